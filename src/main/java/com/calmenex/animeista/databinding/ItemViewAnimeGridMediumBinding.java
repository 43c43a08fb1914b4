/*
 * Binds the item_view_anime_grid_medium layout, rooted in a ConstraintLayout, to typed fields.
 * inflate builds the tree and passes its root to bind. bind looks up eleven children by id in a
 * fixed order and reuses the root as the parent field. It then returns a binding or throws naming
 * the first missing id. Unlike ItemViewAnimeGridBinding, bind here looks up no action_delete,
 * controls_parent or info_parent, so a layout without those views still binds.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemViewAnimeGridMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLabel;

  @NonNull
  public final RelativeLayout imageParent;

  @NonNull
  public final TextView info1;

  /**
   * Plain View type, like info2Separator, so only View methods apply unless cast.
   */
  @NonNull
  public final View info1Separator;

  @NonNull
  public final TextView info2;

  @NonNull
  public final View info2Separator;

  @NonNull
  public final TextView info3;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreParent;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind constructs an instance, after every lookup has succeeded.
   */
  private ItemViewAnimeGridMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView imageLabel, @NonNull RelativeLayout imageParent,
      @NonNull TextView info1, @NonNull View info1Separator, @NonNull TextView info2,
      @NonNull View info2Separator, @NonNull TextView info3, @NonNull ConstraintLayout parent,
      @NonNull TextView score, @NonNull LinearLayout scoreParent, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.imageLabel = imageLabel;
    this.imageParent = imageParent;
    this.info1 = info1;
    this.info1Separator = info1Separator;
    this.info2 = info2;
    this.info2Separator = info2Separator;
    this.info3 = info3;
    this.parent = parent;
    this.score = score;
    this.scoreParent = scoreParent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAnimeGridMediumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout_* attributes have no
    // parent to turn into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAnimeGridMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off because with true the inflater would return the parent, not this
    // layout's root. The parent only shapes layout params, and the add is done by hand below.
    View root = inflater.inflate(R.layout.item_view_anime_grid_medium, parent, false);
    // true needs a non-null parent, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAnimeGridMediumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step records id before searching, so after a break id names the failing view. If
      // image and title are both missing, image is the one reported.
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

      // The root is taken by cast since findChildViewById looks only below the root. This comes
      // before the score lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if score, score_parent or title is absent.
      ConstraintLayout parent = (ConstraintLayout) rootView;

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

      return new ItemViewAnimeGridMediumBinding((ConstraintLayout) rootView, image, imageLabel,
          imageParent, info1, info1Separator, info2, info2Separator, info3, parent, score,
          scoreParent, title);
    }
    // Reached only by a break. getResourceName expands the saved id into package:type/entry form
    // for the message, e.g. com.calmenex.animeista:id/score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
