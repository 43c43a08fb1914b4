/*
 * Holds typed references to the views of the item_view_video_pv_latest layout, whose root is a
 * LinearLayout. Callers get an instance from either inflate overload, which inflates the layout
 * and passes the new root to bind, or by calling bind on a view inflated elsewhere. bind looks up
 * nine child ids in a fixed order and stops at the first one it cannot find, so any binding it
 * returns has every field set. A missing view ends in a NullPointerException naming that id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewVideoPvLatestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionPlay;

  @NonNull
  public final LinearLayout animeInfoParent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLabel;

  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout imgParent;

  /**
   * bind does not look this up by id: it is the root view itself, so parent and getRoot() return
   * one object.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView videoTitle;

  /**
   * The constructor is private, so instances come only from bind, after each lookup has passed its
   * null check.
   */
  private ItemViewVideoPvLatestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionPlay, @NonNull LinearLayout animeInfoParent,
      @NonNull ImageView image, @NonNull ImageView imageLabel, @NonNull ImageView img,
      @NonNull FrameLayout imgParent, @NonNull LinearLayout parent, @NonNull TextView title,
      @NonNull TextView type, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.animeInfoParent = animeInfoParent;
    this.image = image;
    this.imageLabel = imageLabel;
    this.img = img;
    this.imgParent = imgParent;
    this.parent = parent;
    this.title = title;
    this.type = type;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVideoPvLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so layout_*
    // attributes on the XML root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVideoPvLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent still supplies layout params while
    // addView below does the attaching. Passing attachToParent straight through would make inflate
    // return the parent, and bind would then search the wrong tree. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_view_video_pv_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVideoPvLatestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so after a break it names the missing view. Only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.action_play;
      // findChildViewById searches the descendants of rootView but not rootView itself. That is
      // why the root's own view is taken by a cast further down rather than by a lookup.
      ImageView actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.anime_info_parent;
      LinearLayout animeInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (animeInfoParent == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_label;
      ImageView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_parent;
      FrameLayout imgParent = ViewBindings.findChildViewById(rootView, id);
      if (imgParent == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout's root element is not a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      return new ItemViewVideoPvLatestBinding((LinearLayout) rootView, actionPlay, animeInfoParent,
          image, imageLabel, img, imgParent, parent, title, type, videoTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable. For example, if the title view was absent, id still equals R.id.title
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
