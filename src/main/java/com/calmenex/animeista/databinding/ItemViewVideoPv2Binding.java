/*
 * Binds a video card layout rooted in a ConstraintLayout, with a title block, an image area and a
 * play action. inflate creates the tree, and bind resolves ten descendants in field order, taking
 * parent from the root itself, before it calls the private constructor. The first null lookup ends
 * binding with NullPointerException naming that id. Four fields are ImageViews and three are
 * TextViews, so the compiler cannot catch argument swaps among them.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewVideoPv2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as an ImageView here, while ItemViewVideoBinding binds action_play as a
   * ConstraintLayout, so the same id name does not imply the same class across layouts.
   */
  @NonNull
  public final ImageView actionPlay;

  @NonNull
  public final RelativeLayout actionTitleOverview;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLabel;

  /**
   * Distinct from image. Each has its own id and its own lookup in bind.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final FrameLayout imgParent;

  /**
   * Same object as rootView, taken by a cast because the child search never matches the root.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleInfoParent;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView videoTitle;

  /**
   * Twelve parameters in a fixed order; bind must pass them in exactly this order, because several
   * of them share a type.
   */
  private ItemViewVideoPv2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionPlay, @NonNull RelativeLayout actionTitleOverview,
      @NonNull ImageView image, @NonNull ImageView imageLabel, @NonNull ImageView img,
      @NonNull FrameLayout imgParent, @NonNull ConstraintLayout parent, @NonNull TextView title,
      @NonNull LinearLayout titleInfoParent, @NonNull TextView type, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.actionTitleOverview = actionTitleOverview;
    this.image = image;
    this.imageLabel = imageLabel;
    this.img = img;
    this.imgParent = imgParent;
    this.parent = parent;
    this.title = title;
    this.titleInfoParent = titleInfoParent;
    this.type = type;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVideoPv2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVideoPv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. attachToParent is honoured afterwards with
    // addView, so bind always receives this layout's top view.
    View root = inflater.inflate(R.layout.item_view_video_pv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVideoPv2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.action_play;
      ImageView actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.action_title_overview;
      RelativeLayout actionTitleOverview = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleOverview == null) {
        break missingId;
      }

      // Generic ids such as image, title and type resolve only against this layout, because the
      // search is limited to views under rootView.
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

      // Requires the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_info_parent;
      LinearLayout titleInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoParent == null) {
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

      // Argument order mirrors the constructor. Swapping image and img, or title and videoTitle,
      // would compile and bind the wrong views.
      return new ItemViewVideoPv2Binding((ConstraintLayout) rootView, actionPlay,
          actionTitleOverview, image, imageLabel, img, imgParent, parent, title, titleInfoParent,
          type, videoTitle);
    }
    // For example, if every view up to type resolves but video_title does not, id is
    // R.id.video_title here and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
