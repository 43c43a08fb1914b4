/*
 * Builds a typed holder for the help-center screen's views, either by inflating the
 * activity_help_center layout or by binding an already inflated view tree. Both inflate overloads
 * end in bind. bind looks up eight required child views by ID and stores them in final fields, so
 * callers reach each view without repeated findViewById calls. If any view is missing, bind throws
 * instead of returning a partly filled holder.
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

public final class ActivityHelpCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every view field here, this is set once by the constructor and is never null, because
   * bind refuses to construct an instance while any lookup is missing.
   */
  @NonNull
  public final LinearLayout actionContactSupport;

  @NonNull
  public final LinearLayout actionLiveChat;

  @NonNull
  public final LinearLayout actionReportBug;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind after all eight lookups succeeded.
   */
  private ActivityHelpCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionContactSupport, @NonNull LinearLayout actionLiveChat,
      @NonNull LinearLayout actionReportBug, @NonNull AppBarLayout appBar,
      @NonNull TextView appBarTitle, @NonNull RecyclerView faqRecyclerView,
      @NonNull ImageView homeAsUp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionContactSupport = actionContactSupport;
    this.actionLiveChat = actionLiveChat;
    this.actionReportBug = actionReportBug;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.faqRecyclerView = faqRecyclerView;
    this.homeAsUp = homeAsUp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply, but attachToRoot is false so adding happens
    // only below; attachToParent true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each lookup sets id before searching, so when a break leaves this block, id names the view
    // that failed.
    missingId: {
      id = R.id.action_contact_support;
      LinearLayout actionContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (actionContactSupport == null) {
        break missingId;
      }

      id = R.id.action_live_chat;
      LinearLayout actionLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (actionLiveChat == null) {
        break missingId;
      }

      id = R.id.action_report_bug;
      LinearLayout actionReportBug = ViewBindings.findChildViewById(rootView, id);
      if (actionReportBug == null) {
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

      id = R.id.faq_recycler_view;
      RecyclerView faqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqRecyclerView == null) {
        break missingId;
      }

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

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityHelpCenterBinding((CoordinatorLayout) rootView, actionContactSupport,
          actionLiveChat, actionReportBug, appBar, appBarTitle, faqRecyclerView, homeAsUp, toolbar);
    }
    // Example: if the first five views are found but faq_recycler_view is absent, id still holds
    // R.id.faq_recycler_view, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
