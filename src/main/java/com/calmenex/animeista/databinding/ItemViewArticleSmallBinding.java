/*
 * Gives typed access to the item_view_article_small layout: a root plus seven child views found by
 * id. inflate creates the view tree and calls bind. bind checks each id in sequence, casts the
 * root to serve as the parent field, and calls the private constructor once all lookups succeed. A
 * missing id ends bind with an exception that carries that id's resource name.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewArticleSmallBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; getRoot returns it.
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
   * This is the same object as rootView, filled by casting the root rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView publishedAt;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView type;

  /**
   * Called only from bind after every lookup succeeded, so each field holds a non-null view.
   */
  private ItemViewArticleSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionOptionsMenu, @NonNull TextView heading, @NonNull ImageView image,
      @NonNull ConstraintLayout parent, @NonNull TextView publishedAt, @NonNull View separator,
      @NonNull TextView topic, @NonNull TextView type) {
    this.rootView = rootView;
    this.actionOptionsMenu = actionOptionsMenu;
    this.heading = heading;
    this.image = image;
    this.parent = parent;
    this.publishedAt = publishedAt;
    this.separator = separator;
    this.topic = topic;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewArticleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewArticleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value, and a non-null parent contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.item_view_article_small, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewArticleSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips the return below, so the code after the block runs with id holding the
    // failed lookup.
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

      // Follows three lookups; if the root is not a ConstraintLayout, ClassCastException is thrown
      // here.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.published_at;
      TextView publishedAt = ViewBindings.findChildViewById(rootView, id);
      if (publishedAt == null) {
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

      // All seven lookups returned views; rootView and parent get the same cast root.
      return new ItemViewArticleSmallBinding((ConstraintLayout) rootView, actionOptionsMenu,
          heading, image, parent, publishedAt, separator, topic, type);
    }
    // Example: if type is the only missing id, the six earlier lookups pass, id is set to type,
    // and this resolves its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
