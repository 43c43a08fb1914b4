/*
 * Binds the ranked person list row layout to typed child fields; unlike the other person rows, it
 * has no delete action and adds rank and crown views. inflate produces the root and passes it to
 * bind. bind checks nine ids in a fixed sequence and throws on the first that resolves to nothing.
 * Only a full match reaches the private constructor, so every field of an instance is non-null.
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

public final class ItemViewPersonTopListBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView favorites;

  @NonNull
  public final LinearLayout favoritesParent;

  @NonNull
  public final TextView jpName;

  @NonNull
  public final TextView name;

  /**
   * Points at the root view itself, set in bind without an id lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoLabel;

  @NonNull
  public final RelativeLayout photoParent;

  @NonNull
  public final TextView rank;

  @NonNull
  public final ImageView rankCrownIcon;

  private ItemViewPersonTopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView favorites, @NonNull LinearLayout favoritesParent, @NonNull TextView jpName,
      @NonNull TextView name, @NonNull ConstraintLayout parent, @NonNull ImageView photo,
      @NonNull ImageView photoLabel, @NonNull RelativeLayout photoParent, @NonNull TextView rank,
      @NonNull ImageView rankCrownIcon) {
    this.rootView = rootView;
    this.favorites = favorites;
    this.favoritesParent = favoritesParent;
    this.jpName = jpName;
    this.name = name;
    this.parent = parent;
    this.photo = photo;
    this.photoLabel = photoLabel;
    this.photoParent = photoParent;
    this.rank = rank;
    this.rankCrownIcon = rankCrownIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPersonTopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a container, the root's layout_ attributes are dropped and the row is not attached;
    // the caller adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPersonTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container supplies layout params. A false attach keeps inflate's return value as the row
    // root rather than the container, so bind gets the row; any attaching is done by the branch
    // below.
    View root = inflater.inflate(R.layout.item_view_person_top_list, parent, false);
    // A null parent with a true flag cannot work, so a container is required whenever attaching is
    // asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPersonTopListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.favorites;
      TextView favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.favorites_parent;
      LinearLayout favoritesParent = ViewBindings.findChildViewById(rootView, id);
      if (favoritesParent == null) {
        break missingId;
      }

      id = R.id.jp_name;
      TextView jpName = ViewBindings.findChildViewById(rootView, id);
      if (jpName == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Cast instead of lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here, before photo, photoLabel, photoParent, rank and rankCrownIcon are checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_label;
      ImageView photoLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoLabel == null) {
        break missingId;
      }

      id = R.id.photo_parent;
      RelativeLayout photoParent = ViewBindings.findChildViewById(rootView, id);
      if (photoParent == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_crown_icon;
      ImageView rankCrownIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankCrownIcon == null) {
        break missingId;
      }

      // All nine lookups have found their views.
      return new ItemViewPersonTopListBinding((ConstraintLayout) rootView, favorites,
          favoritesParent, jpName, name, parent, photo, photoLabel, photoParent, rank,
          rankCrownIcon);
    }
    // Only the first missing view is reported. If rank and rankCrownIcon are both absent, the
    // sequence ends at rank, so the exception names rank's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
