/*
 * Gives typed access to the VIP membership screen's views, whose root is a CoordinatorLayout. Both
 * inflate overloads create the layout and hand it to bind, which looks up ten required children by
 * id. bind stops with a NullPointerException naming the first child it cannot find. A returned
 * instance only holds these references and exposes the root through getRoot.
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

public final class ActivityVipMembershipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionSubscribe;

  @NonNull
  public final LinearLayout actionVipInfo;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView featuresRecyclerView;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView vipBackground;

  @NonNull
  public final TextView vipCost;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipText;

  /**
   * Private, so bind is the only way to build one, and each reference has already been checked for
   * null.
   */
  private ActivityVipMembershipBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionSubscribe, @NonNull LinearLayout actionVipInfo,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView featuresRecyclerView,
      @NonNull ImageView homeAsUp, @NonNull Toolbar toolbar, @NonNull ImageView vipBackground,
      @NonNull TextView vipCost, @NonNull ImageView vipIcon, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.actionSubscribe = actionSubscribe;
    this.actionVipInfo = actionVipInfo;
    this.appBar = appBar;
    this.featuresRecyclerView = featuresRecyclerView;
    this.homeAsUp = homeAsUp;
    this.toolbar = toolbar;
    this.vipBackground = vipBackground;
    this.vipCost = vipCost;
    this.vipIcon = vipIcon;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; the root is
    // attached manually, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vip_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipMembershipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break from any check leaves id naming the view that
    // was missing. Only the return leaves the block normally.
    missingId: {
      id = R.id.action_subscribe;
      MaterialButton actionSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (actionSubscribe == null) {
        break missingId;
      }

      id = R.id.action_vip_info;
      LinearLayout actionVipInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionVipInfo == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.features_recycler_view;
      RecyclerView featuresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuresRecyclerView == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other ids, and the field name follows it as
      // it is.
      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vip_background;
      ImageView vipBackground = ViewBindings.findChildViewById(rootView, id);
      if (vipBackground == null) {
        break missingId;
      }

      id = R.id.vip_cost;
      TextView vipCost = ViewBindings.findChildViewById(rootView, id);
      if (vipCost == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all lookups. A root of another type
      // passes every id check and then throws ClassCastException.
      return new ActivityVipMembershipBinding((CoordinatorLayout) rootView, actionSubscribe,
          actionVipInfo, appBar, featuresRecyclerView, homeAsUp, toolbar, vipBackground, vipCost,
          vipIcon, vipText);
    }
    // For example, if action_subscribe and action_vip_info are found but app_bar is not, id still
    // holds R.id.app_bar when the break lands here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
