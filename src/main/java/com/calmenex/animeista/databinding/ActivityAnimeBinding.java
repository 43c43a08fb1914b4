/*
 * Wraps the activity_anime layout so callers reach its five child views through typed final fields
 * instead of repeated lookups. Both inflate variants build the view tree and pass its root to
 * bind. bind looks up every required child in a fixed order and either returns a complete binding
 * or throws, naming the first ID it could not find. getRoot returns the same root that bind was
 * given, so the fields and the root always belong to one tree.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Привязка представлений для activity_anime.xml.
 */
public final class ActivityAnimeBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot returns it unchanged.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final FrameLayout navHost;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAnimeBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView actionBack,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle,
      @NonNull FrameLayout navHost, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.navHost = navHost;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand, so bind receives the layout root
    // and not the parent. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_anime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this labeled
    // block, skips the remaining lookups and leaves id naming the missing view.
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, R.id.action_back);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, R.id.app_bar_title);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.nav_host;
      FrameLayout navHost = ViewBindings.findChildViewById(rootView, R.id.nav_host);
      if (navHost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new ActivityAnimeBinding((CoordinatorLayout) rootView, actionBack, appBar, appBarTitle,
          navHost, toolbar);
    }
    // For example, if app_bar is absent, id still holds R.id.app_bar, and the message ends with
    // its full resource name, such as package:id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
