/*
 * Holds typed references to the views of the activity_images_viewer layout, which has no nested
 * bindings. inflate loads the layout and hands its root to bind. bind resolves five required
 * descendants by ID, reuses the root itself as the parent field, and constructs the holder only
 * when every lookup has succeeded; otherwise it throws a NullPointerException that names the first
 * missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityImagesViewerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final ImageView actionSaveImg;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager2 imgsPager;

  @NonNull
  public final TextView pagerCounter;

  /**
   * Always the same object as the root returned by getRoot, since bind assigns the cast root view
   * to it.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImagesViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionBack, @NonNull ImageView actionSaveImg,
      @NonNull AppBarLayout appbar, @NonNull ViewPager2 imgsPager,
      @NonNull TextView pagerCounter, @NonNull CoordinatorLayout parent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSaveImg = actionSaveImg;
    this.appbar = appbar;
    this.imgsPager = imgsPager;
    this.pagerCounter = pagerCounter;
    this.parent = parent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_images_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesViewerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_save_img;
      ImageView actionSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (actionSaveImg == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.imgs_pager;
      ViewPager2 imgsPager = ViewBindings.findChildViewById(rootView, id);
      if (imgsPager == null) {
        break missingId;
      }

      id = R.id.pager_counter;
      TextView pagerCounter = ViewBindings.findChildViewById(rootView, id);
      if (pagerCounter == null) {
        break missingId;
      }

      // The root needs no lookup. This cast runs before the toolbar check, so a root that is not a
      // CoordinatorLayout fails with ClassCastException even if toolbar is also absent.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and parent are the same CoordinatorLayout: one backs getRoot and the other is a
      // public field.
      return new ActivityImagesViewerBinding((CoordinatorLayout) rootView, actionBack,
          actionSaveImg, appbar, imgsPager, pagerCounter, parent, toolbar);
    }
    // id still holds the ID whose lookup returned null. For example, it is R.id.toolbar when the
    // five earlier lookups passed but the toolbar was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
