/*
 * Binds the item_view_article layout, collecting references to nine of its child views plus the
 * root. Both inflate methods create the tree and route it through bind. bind looks up each id in
 * turn and breaks out at the first missing one to throw an exception that names it. Only after
 * every lookup succeeds does bind build the instance through the private constructor. The root
 * itself fills the parent field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewArticleBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionOptionsMenu;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView image;

  /**
   * This is the same reference as rootView, set by casting the root rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView publishedAt;

  @NonNull
  public final TextView separatingDot2;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout typeParent;

  /**
   * Private so that every instance comes from bind, which guarantees none of these arguments is
   * null.
   */
  private ItemViewArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionOptionsMenu, @NonNull TextView heading, @NonNull ImageView image,
      @NonNull ConstraintLayout parent, @NonNull TextView publishedAt,
      @NonNull TextView separatingDot2, @NonNull View separator, @NonNull TextView topic,
      @NonNull TextView type, @NonNull LinearLayout typeParent) {
    this.rootView = rootView;
    this.actionOptionsMenu = actionOptionsMenu;
    this.heading = heading;
    this.image = image;
    this.parent = parent;
    this.publishedAt = publishedAt;
    this.separatingDot2 = separatingDot2;
    this.separator = separator;
    this.topic = topic;
    this.type = type;
    this.typeParent = typeParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root keeps no parent-derived layout parameters and the
   * caller must attach it.
   */
  @NonNull
  public static ItemViewArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root even when attaching, while a
    // non-null parent still provides layout parameters.
    View root = inflater.inflate(R.layout.item_view_article, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order below fixes which id is reported when several are absent: the first missing
   * one in this sequence.
   */
  @NonNull
  public static ItemViewArticleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block bypasses the return, leaving id set to the lookup that failed for
    // the code after it.
    missingId: {
      id = R.id.action_options_menu;
      ImageView actionOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionsMenu == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast runs after the first three lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-id exception.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.published_at;
      TextView publishedAt = ViewBindings.findChildViewById(rootView, id);
      if (publishedAt == null) {
        break missingId;
      }

      id = R.id.separating_dot_2;
      TextView separatingDot2 = ViewBindings.findChildViewById(rootView, id);
      if (separatingDot2 == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_parent;
      LinearLayout typeParent = ViewBindings.findChildViewById(rootView, id);
      if (typeParent == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; rootView and parent are set from the
      // same cast root.
      return new ItemViewArticleBinding((ConstraintLayout) rootView, actionOptionsMenu, heading,
          image, parent, publishedAt, separatingDot2, separator, topic, type, typeParent);
    }
    // Example: with separating_dot_2 absent, action_options_menu through published_at are found,
    // id becomes separating_dot_2, and this resolves that id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
