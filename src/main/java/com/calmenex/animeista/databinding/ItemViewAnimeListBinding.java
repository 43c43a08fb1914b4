/*
 * Binds the item_view_anime_list layout, rooted in a RelativeLayout, to typed fields. inflate
 * builds the tree and passes its root to bind. bind looks up seventeen children by id in a fixed
 * order and uses the root itself as the parent field. It then returns a binding or throws a
 * NullPointerException naming the first id not found. Every field is set once in the private
 * constructor, and getRoot returns the same RelativeLayout as parent.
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

public final class ItemViewAnimeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout controlsParent;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLabel;

  /**
   * A separate RelativeLayout child found under image_parent, distinct from parent, which is the
   * root.
   */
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

  @NonNull
  public final TextView longInfo1;

  @NonNull
  public final TextView longInfo2;

  /**
   * Same object as rootView: bind fills it by casting the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final TextView score;

  @NonNull
  public final LinearLayout scoreParent;

  @NonNull
  public final TextView title;

  /**
   * FrameLayout found under title_parent; title is looked up from the root, not from inside this
   * view.
   */
  @NonNull
  public final FrameLayout titleParent;

  /**
   * Private, so bind is the only caller and receives views that already passed their null checks.
   */
  private ItemViewAnimeListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout controlsParent,
      @NonNull ImageView image, @NonNull ImageView imageLabel, @NonNull RelativeLayout imageParent,
      @NonNull TextView info1, @NonNull View info1Separator, @NonNull TextView info2,
      @NonNull View info2Separator, @NonNull TextView info3, @NonNull LinearLayout infoParent,
      @NonNull TextView longInfo1, @NonNull TextView longInfo2, @NonNull RelativeLayout parent,
      @NonNull TextView score, @NonNull LinearLayout scoreParent, @NonNull TextView title,
      @NonNull FrameLayout titleParent) {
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
    this.longInfo1 = longInfo1;
    this.longInfo2 = longInfo2;
    this.parent = parent;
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
  public static ItemViewAnimeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_* attributes have no parent
    // to become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAnimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off because with true the inflater would return the parent instead of
    // this layout's root, and bind must receive the root. The parent only supplies layout params,
    // and the add is done below.
    View root = inflater.inflate(R.layout.item_view_anime_list, parent, false);
    // true requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAnimeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the failing view. With several
      // absent, the first in this order is reported, e.g. action_delete ahead of title_parent.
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

      id = R.id.long_info_1;
      TextView longInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (longInfo1 == null) {
        break missingId;
      }

      id = R.id.long_info_2;
      TextView longInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (longInfo2 == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only beneath the root. It
      // is placed before the score lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if score, score_parent, title or title_parent is missing.
      RelativeLayout parent = (RelativeLayout) rootView;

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

      // rootView and parent receive the same cast root, so both fields hold one object.
      return new ItemViewAnimeListBinding((RelativeLayout) rootView, actionDelete, controlsParent,
          image, imageLabel, imageParent, info1, info1Separator, info2, info2Separator, info3,
          infoParent, longInfo1, longInfo2, parent, score, scoreParent, title, titleParent);
    }
    // Reached only by a break. getResourceName turns the saved id into package:type/entry form for
    // the message, e.g. com.calmenex.animeista:id/long_info_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
