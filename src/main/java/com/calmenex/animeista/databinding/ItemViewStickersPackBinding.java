/*
 * Binds the item_view_stickers_pack layout, a ConstraintLayout root with nine required
 * descendants: three TextViews, two ImageViews, three LinearLayouts and a RecyclerView. bind looks
 * each one up in field order and throws on the first that is absent. On success, every reference,
 * plus the root stored again as parent, is kept in final fields. The inflate overloads build the
 * tree and then defer entirely to bind.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewStickersPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView level;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final LinearLayout levelParent;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView ownedIcon;

  @NonNull
  public final LinearLayout ownedParent;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceParent;

  /**
   * This binding only holds the RecyclerView reference and sets no adapter on it, so populating
   * the list stays with the caller.
   */
  @NonNull
  public final RecyclerView stickersRecyclerView;

  private ItemViewStickersPackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView level,
      @NonNull ImageView levelBadge, @NonNull LinearLayout levelParent, @NonNull TextView name,
      @NonNull ImageView ownedIcon, @NonNull LinearLayout ownedParent,
      @NonNull ConstraintLayout parent, @NonNull TextView price,
      @NonNull LinearLayout priceParent, @NonNull RecyclerView stickersRecyclerView) {
    this.rootView = rootView;
    this.level = level;
    this.levelBadge = levelBadge;
    this.levelParent = levelParent;
    this.name = name;
    this.ownedIcon = ownedIcon;
    this.ownedParent = ownedParent;
    this.parent = parent;
    this.price = price;
    this.priceParent = priceParent;
    this.stickersRecyclerView = stickersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewStickersPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewStickersPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_stickers_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewStickersPackBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // Each step stores the id before searching. On a miss, the shared error path after the block
      // can then report exactly which view failed.
      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_badge;
      ImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.level_parent;
      LinearLayout levelParent = ViewBindings.findChildViewById(rootView, id);
      if (levelParent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.owned_icon;
      ImageView ownedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownedIcon == null) {
        break missingId;
      }

      id = R.id.owned_parent;
      LinearLayout ownedParent = ViewBindings.findChildViewById(rootView, id);
      if (ownedParent == null) {
        break missingId;
      }

      // Reached only after the six lookups above succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here, and the three remaining ids are never checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_parent;
      LinearLayout priceParent = ViewBindings.findChildViewById(rootView, id);
      if (priceParent == null) {
        break missingId;
      }

      id = R.id.stickers_recycler_view;
      // Only the RecyclerView itself must exist when bind runs. Items added to it later play no
      // part in this check.
      RecyclerView stickersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stickersRecyclerView == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type (three TextViews, two ImageViews, three
      // LinearLayouts). A swapped pair would still compile and would bind views to the wrong
      // fields.
      return new ItemViewStickersPackBinding((ConstraintLayout) rootView, level, levelBadge,
          levelParent, name, ownedIcon, ownedParent, parent, price, priceParent,
          stickersRecyclerView);
    }
    // Example: a layout missing only price_parent passes the first seven lookups. id then holds
    // R.id.price_parent, the message ends with that resource's name, and stickers_recycler_view is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
