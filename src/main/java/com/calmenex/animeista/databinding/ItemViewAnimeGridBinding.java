/*
 * Binds the item_view_anime_grid layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the tree and hands the root to bind. bind looks up fourteen children by id in a
 * fixed order and takes the root itself as the parent field. It either returns a binding or throws
 * naming the first id that was not found. Callers then read the public fields directly, and
 * getRoot returns the same ConstraintLayout as parent.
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

public final class ItemViewAnimeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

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

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for info2Separator.
   */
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
   * The same object as rootView, not a separate child, so reading parent or calling getRoot
   * reaches one view.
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
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ItemViewAnimeGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout controlsParent,
      @NonNull ImageView image, @NonNull ImageView imageLabel, @NonNull RelativeLayout imageParent,
      @NonNull TextView info1, @NonNull View info1Separator, @NonNull TextView info2,
      @NonNull View info2Separator, @NonNull TextView info3, @NonNull LinearLayout infoParent,
      @NonNull ConstraintLayout parent, @NonNull TextView score, @NonNull LinearLayout scoreParent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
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
  public static ItemViewAnimeGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root's layout_* attributes have
    // nothing to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAnimeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off because with true the inflater would return the parent rather than
    // this layout's root. The parent only supplies layout params, and the add happens below.
    View root = inflater.inflate(R.layout.item_view_anime_grid, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAnimeGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the failing view. When several
      // are missing, the earliest in this order wins, e.g. action_delete before title.
      id = R.id.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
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

      // Cast instead of looked up, because findChildViewById searches only the root's descendants,
      // never the root itself. The cast sits before the score lookup, so a root of the wrong type
      // throws ClassCastException even when score, score_parent or title is also missing. A
      // missing view earlier in the order still breaks out first.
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

      return new ItemViewAnimeGridBinding((ConstraintLayout) rootView, actionDelete, controlsParent,
          image, imageLabel, imageParent, info1, info1Separator, info2, info2Separator, info3,
          infoParent, parent, score, scoreParent, title);
    }
    // Reached only through a break. getResourceName turns the saved id into its package:type/entry
    // name for the NullPointerException message, e.g. com.calmenex.animeista:id/info_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
