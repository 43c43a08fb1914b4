/*
 * Wraps the item_view_anime_my_list layout, whose root must be a RelativeLayout, in an object with
 * one final, non-null field per required child view. The path matches the other bindings: inflate
 * creates the view tree, bind checks and collects every required child, and the private
 * constructor stores them. Compared with the list-with-meta binding, this layout also requires
 * three action ImageViews with their LinearLayout container, a progress TextView and two
 * progress-bar views. It lacks the two long-info text views. Each of these required views must be
 * present, or bind throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewAnimeMyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final ImageView actionProgressDown;

  @NonNull
  public final ImageView actionProgressUp;

  @NonNull
  public final LinearLayout controlsParent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLabel;

  @NonNull
  public final RelativeLayout imageParent;

  @NonNull
  public final TextView info1;

  @NonNull
  public final View info1Separator;

  @NonNull
  public final TextView info2;

  @NonNull
  public final View info2Separator;

  @NonNull
  public final TextView info3;

  @NonNull
  public final LinearLayout infoParent;

  /**
   * Filled from the root itself, not by an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView progress;

  @NonNull
  public final LinearLayout progressBarParent;

  /**
   * Typed as plain View, so callers can use only View methods on it without a cast. The same holds
   * for the two separator fields.
   */
  @NonNull
  public final View progressBarView;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreParent;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleParent;

  /**
   * Reachable only through bind. The argument order must match the call at the end of bind
   * exactly, because several parameters share a type, and swapping two of the same type would
   * still compile.
   */
  private ItemViewAnimeMyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionDelete, @NonNull ImageView actionProgressDown,
      @NonNull ImageView actionProgressUp, @NonNull LinearLayout controlsParent,
      @NonNull ImageView image, @NonNull ImageView imageLabel, @NonNull RelativeLayout imageParent,
      @NonNull TextView info1, @NonNull View info1Separator, @NonNull TextView info2,
      @NonNull View info2Separator, @NonNull TextView info3, @NonNull LinearLayout infoParent,
      @NonNull RelativeLayout parent, @NonNull TextView progress,
      @NonNull LinearLayout progressBarParent, @NonNull View progressBarView,
      @NonNull TextView score, @NonNull LinearLayout scoreParent, @NonNull TextView title,
      @NonNull FrameLayout titleParent) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionProgressDown = actionProgressDown;
    this.actionProgressUp = actionProgressUp;
    this.controlsParent = controlsParent;
    this.image = image;
    this.imageLabel = imageLabel;
    this.imageParent = imageParent;
    this.info1 = info1;
    this.info1Separator = info1Separator;
    this.info2 = info2;
    this.info2Separator = info2Separator;
    this.info3 = info3;
    this.infoParent = infoParent;
    this.parent = parent;
    this.progress = progress;
    this.progressBarParent = progressBarParent;
    this.progressBarView = progressBarView;
    this.score = score;
    this.scoreParent = scoreParent;
    this.title = title;
    this.titleParent = titleParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAnimeMyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container. The result is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAnimeMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the container's
    // layout params while still returning the root itself. Attaching is done by hand afterwards,
    // so bind always gets the layout root. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_anime_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAnimeMyListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Twenty-one lookups run inside this block. Any break leaves id set to the view that was not
    // found, and falling out to the throw below is the only way the block ends without returning.
    missingId: {
      id = R.id.action_delete;
      ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_progress_down;
      ImageView actionProgressDown = ViewBindings.findChildViewById(rootView, id);
      if (actionProgressDown == null) {
        break missingId;
      }

      id = R.id.action_progress_up;
      ImageView actionProgressUp = ViewBindings.findChildViewById(rootView, id);
      if (actionProgressUp == null) {
        break missingId;
      }

      id = R.id.controls_parent;
      LinearLayout controlsParent = ViewBindings.findChildViewById(rootView, id);
      if (controlsParent == null) {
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

      id = R.id.image_parent;
      RelativeLayout imageParent = ViewBindings.findChildViewById(rootView, id);
      if (imageParent == null) {
        break missingId;
      }

      id = R.id.info_1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info_1_separator;
      View info1Separator = ViewBindings.findChildViewById(rootView, id);
      if (info1Separator == null) {
        break missingId;
      }

      id = R.id.info_2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info_2_separator;
      View info2Separator = ViewBindings.findChildViewById(rootView, id);
      if (info2Separator == null) {
        break missingId;
      }

      id = R.id.info_3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info_parent;
      LinearLayout infoParent = ViewBindings.findChildViewById(rootView, id);
      if (infoParent == null) {
        break missingId;
      }

      // The root is cast directly because it is the view being bound, not a child of it. A root
      // that is not a RelativeLayout throws ClassCastException here, even if later children exist.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar_parent;
      LinearLayout progressBarParent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarParent == null) {
        break missingId;
      }

      id = R.id.progress_bar_view;
      View progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_parent;
      LinearLayout scoreParent = ViewBindings.findChildViewById(rootView, id);
      if (scoreParent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_parent;
      FrameLayout titleParent = ViewBindings.findChildViewById(rootView, id);
      if (titleParent == null) {
        break missingId;
      }

      // Every local is non-null at this point. The root is cast again for the rootView parameter,
      // giving the same object that was passed as parent.
      return new ItemViewAnimeMyListBinding((RelativeLayout) rootView, actionDelete,
          actionProgressDown, actionProgressUp, controlsParent, image, imageLabel, imageParent,
          info1, info1Separator, info2, info2Separator, info3, infoParent, parent, progress,
          progressBarParent, progressBarView, score, scoreParent, title, titleParent);
    }
    // Turns the numeric id into a readable name for the message. For example, when action_delete
    // is missing it is reported even if other views are missing too, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
