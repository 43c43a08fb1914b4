/*
 * Binds a grid video tile rooted in a FrameLayout: an option-menu image, a thumbnail image, and
 * the root itself exposed as actionPlay. inflate builds the tree, and bind resolves the two images
 * in order, throwing NullPointerException for the first one that is missing. actionPlay and
 * getRoot refer to the same view, so anything set on one is seen on the other.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewVideoGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionOptionMenu;

  /**
   * Alias of rootView rather than a child; bind takes it by a cast.
   */
  @NonNull
  public final FrameLayout actionPlay;

  @NonNull
  public final ImageView thumbnail;

  private ItemViewVideoGridBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionOptionMenu, @NonNull FrameLayout actionPlay,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.actionOptionMenu = actionOptionMenu;
    this.actionPlay = actionPlay;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent by hand only when asked to.
    View root = inflater.inflate(R.layout.item_view_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVideoGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.action_option_menu;
      ImageView actionOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionMenu == null) {
        break missingId;
      }

      // The root is cast between the two lookups. id still holds R.id.action_option_menu here, but
      // it is overwritten before the thumbnail lookup can fail.
      FrameLayout actionPlay = (FrameLayout) rootView;

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The two ImageView arguments sit next to each other, so swapping actionOptionMenu and
      // thumbnail would still compile.
      return new ItemViewVideoGridBinding((FrameLayout) rootView, actionOptionMenu, actionPlay,
          thumbnail);
    }
    // For example, a tile layout missing thumbnail reaches this line with id equal to
    // R.id.thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
