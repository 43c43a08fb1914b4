/*
 * Holds typed references to the support center layout: six named views under a CoordinatorLayout
 * root, among them a RecyclerView with id faq_recycler_view. inflate builds the tree without
 * attaching it, adds it to a parent when asked, then calls bind. bind checks each required view in
 * field-name order and builds the binding only when all six are present. When one is missing it
 * throws, so every field of a returned instance is non-null.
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

public final class ActivitySupportCenterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionContactSupport;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after every argument has been checked against
   * null.
   */
  private ActivitySupportCenterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionBack, @NonNull LinearLayout actionContactSupport,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle,
      @NonNull RecyclerView faqRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionContactSupport = actionContactSupport;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.faqRecyclerView = faqRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params and attaches in a separate step, so bind
    // receives the layout's root rather than the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_support_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block past the return, with id still holding the
    // failing id, so only the first missing view is reported.
    missingId: {
      id = R.id.action_back;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; a match of the wrong class throws ClassCastException instead.
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_contact_support;
      LinearLayout actionContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (actionContactSupport == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // CoordinatorLayout.
      return new ActivitySupportCenterBinding((CoordinatorLayout) rootView, actionBack,
          actionContactSupport, appBar, appBarTitle, faqRecyclerView, toolbar);
    }
    // Turns the failing id into its full resource name, for example one ending in
    // id/faq_recycler_view, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
