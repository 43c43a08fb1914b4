/*
 * Gives typed access to the views of the item_view_character_most_favorited_list layout, which has
 * rank and crown views but no delete controls. The inflate overloads create the tree and hand its
 * root to bind. bind resolves nine children by id, reuses the root as parent, and builds the
 * binding only after all of them are found. On the first failed lookup it throws
 * NullPointerException with that view's resource name, so a partly bound instance never exists.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewCharacterMostFavoritedListBinding implements ViewBinding {
  /**
   * This private reference backs getRoot. The public parent field holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView localeName;

  @NonNull
  public final TextView loves;

  @NonNull
  public final TextView name;

  /**
   * parent is filled from the root itself, not found by id. It therefore always equals getRoot,
   * and its type depends on the root being a ConstraintLayout.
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

  @NonNull
  public final TextView role;

  private ItemViewCharacterMostFavoritedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView localeName, @NonNull TextView loves, @NonNull TextView name,
      @NonNull ConstraintLayout parent, @NonNull ImageView photo, @NonNull ImageView photoLabel,
      @NonNull RelativeLayout photoParent, @NonNull TextView rank,
      @NonNull ImageView rankCrownIcon, @NonNull TextView role) {
    this.rootView = rootView;
    this.localeName = localeName;
    this.loves = loves;
    this.name = name;
    this.parent = parent;
    this.photo = photo;
    this.photoLabel = photoLabel;
    this.photoParent = photoParent;
    this.rank = rank;
    this.rankCrownIcon = rankCrownIcon;
    this.role = role;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCharacterMostFavoritedListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no container, so the caller must attach the root and supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCharacterMostFavoritedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // while keeping it detached. The optional addView afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_view_character_most_favorited_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCharacterMostFavoritedListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this block with id still set, so the throw below knows
    // which view was missing.
    missingId: {
      id = R.id.locale_name;
      TextView localeName = ViewBindings.findChildViewById(rootView, id);
      if (localeName == null) {
        break missingId;
      }

      id = R.id.loves;
      TextView loves = ViewBindings.findChildViewById(rootView, id);
      if (loves == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast is unchecked and sets no id. A root of any other type throws ClassCastException
      // here rather than the missing-view error.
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
      // The result is cast to ImageView on assignment, so a view with this id of another class
      // throws ClassCastException instead of being reported as missing.
      ImageView rankCrownIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankCrownIcon == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      // Several arguments share a type: five TextViews and two ImageViews. Their order must match
      // the constructor's parameters, or views end up in the wrong fields without any error.
      return new ItemViewCharacterMostFavoritedListBinding((ConstraintLayout) rootView, localeName,
          loves, name, parent, photo, photoLabel, photoParent, rank, rankCrownIcon, role);
    }
    // Only the first absent view in lookup order appears in the message. For example, if rank and
    // role are both missing, rank is named and role is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
