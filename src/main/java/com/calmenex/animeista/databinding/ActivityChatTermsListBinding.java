/*
 * Holds typed references to the views of the activity_chat_terms_list layout: a back icon, OK and
 * support buttons, an app bar with its title and toolbar, a footer row and four RecyclerViews.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id in a fixed order. It either returns a fully populated binding or throws,
 * naming the first id it could not find. Every reference is final, so one binding describes one
 * inflated tree for its whole life.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityChatTermsListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as CoordinatorLayout so callers get the
   * layout's root without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final MaterialButton actionOk;

  @NonNull
  public final MaterialButton actionSupport;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RecyclerView terms1RecyclerView;

  @NonNull
  public final RecyclerView terms2RecyclerView;

  @NonNull
  public final RecyclerView terms3RecyclerView;

  @NonNull
  public final RecyclerView terms4RecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityChatTermsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionBack, @NonNull MaterialButton actionOk,
      @NonNull MaterialButton actionSupport, @NonNull AppBarLayout appBar,
      @NonNull TextView appBarTitle, @NonNull LinearLayout footer,
      @NonNull RecyclerView terms1RecyclerView, @NonNull RecyclerView terms2RecyclerView,
      @NonNull RecyclerView terms3RecyclerView, @NonNull RecyclerView terms4RecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionOk = actionOk;
    this.actionSupport = actionSupport;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.footer = footer;
    this.terms1RecyclerView = terms1RecyclerView;
    this.terms2RecyclerView = terms2RecyclerView;
    this.terms3RecyclerView = terms3RecyclerView;
    this.terms4RecyclerView = terms4RecyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root on every call; this is the view to hand to whatever displays the layout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root have no container to be
   * resolved against.
   */
  @NonNull
  public static ActivityChatTermsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatTermsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards; passing the
    // parent still lets the inflater build layout parameters for it. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_chat_terms_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the view has already been added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatTermsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by its resource name.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path below; the return
    // inside the block runs only when all eleven lookups succeed.
    missingId: {
      id = R.id.action_back;
      // findChildViewById searches the views under rootView, and its result type is inferred from
      // the variable. A view of another class carrying this id therefore fails here with
      // ClassCastException rather than yielding null.
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_ok;
      MaterialButton actionOk = ViewBindings.findChildViewById(rootView, id);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.action_support;
      MaterialButton actionSupport = ViewBindings.findChildViewById(rootView, id);
      if (actionSupport == null) {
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

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.terms_1_recycler_view;
      RecyclerView terms1RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (terms1RecyclerView == null) {
        break missingId;
      }

      id = R.id.terms_2_recycler_view;
      RecyclerView terms2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (terms2RecyclerView == null) {
        break missingId;
      }

      id = R.id.terms_3_recycler_view;
      RecyclerView terms3RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (terms3RecyclerView == null) {
        break missingId;
      }

      id = R.id.terms_4_recycler_view;
      RecyclerView terms4RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (terms4RecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new ActivityChatTermsListBinding((CoordinatorLayout) rootView, actionBack, actionOk,
          actionSupport, appBar, appBarTitle, footer, terms1RecyclerView, terms2RecyclerView,
          terms3RecyclerView, terms4RecyclerView, toolbar);
    }
    // id still holds the value set just before the failed lookup, so the message names that view;
    // a missing toolbar, for example, is reported as package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
