/*
 * Binds the staff rules list layout's six views to final fields. inflate inflates the layout and
 * passes its root to bind. bind checks each id in order and either builds the binding through the
 * private constructor or throws with the first missing id's name.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityStaffRulesListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionOk;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  /**
   * Its id is spelled homeAsUp in camel case, unlike the underscored ids here, and the lookup in
   * bind depends on that exact spelling.
   */
  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final RecyclerView rulesRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStaffRulesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionOk, @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle,
      @NonNull ImageView homeAsUp, @NonNull RecyclerView rulesRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionOk = actionOk;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.homeAsUp = homeAsUp;
    this.rulesRecyclerView = rulesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffRulesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffRulesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this root and not the parent; the parent only
    // supplies layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_staff_rules_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffRulesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // Lookups follow field order; if both action_ok and toolbar are missing, action_ok is the id
      // reported.
      id = R.id.action_ok;
      MaterialButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.rules_recycler_view;
      RecyclerView rulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rulesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the layout root is a CoordinatorLayout; another root class throws
      // ClassCastException here.
      return new ActivityStaffRulesListBinding((CoordinatorLayout) rootView, actionOk, appBar,
          appBarTitle, homeAsUp, rulesRecyclerView, toolbar);
    }
    // Reached only through a break, so id names the view not found, in package:type/entry form
    // such as com.calmenex.animeista:id/rules_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
