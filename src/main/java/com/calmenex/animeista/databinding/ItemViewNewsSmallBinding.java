/*
 * Gives typed access to the views of the item_view_news_small layout. It has the same field set as
 * ItemViewNewsBinding, except that its dot label uses the id separating_dot. inflate inflates the
 * layout resource and passes the root to bind. bind checks each child id in turn, takes the root
 * itself as parent, and builds the instance. The first absent child ends binding with an exception
 * that carries that view's resource name.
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

public final class ItemViewNewsSmallBinding implements ViewBinding {
  /**
   * Backs getRoot and refers to the same ConstraintLayout that the parent field holds.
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
   * This is not a separate child view: bind assigns the root cast to ConstraintLayout, so parent
   * and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView publishedAt;

  @NonNull
  public final TextView separatingDot;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView type;

  /**
   * Private constructor; it only stores references and relies on bind to have found every one
   * first.
   */
  private ItemViewNewsSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionOptionsMenu, @NonNull TextView heading, @NonNull ImageView image,
      @NonNull ConstraintLayout parent, @NonNull TextView publishedAt,
      @NonNull TextView separatingDot, @NonNull View separator, @NonNull TextView topic,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.actionOptionsMenu = actionOptionsMenu;
    this.heading = heading;
    this.image = image;
    this.parent = parent;
    this.publishedAt = publishedAt;
    this.separatingDot = separatingDot;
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
  public static ItemViewNewsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNewsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent stays false lets the root get the parent's layout
    // params without being added to it. The explicit addView below then attaches it only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_news_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNewsSmallBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, with id left at the view
    // that was not found. For example, a layout missing separating_dot fails after published_at
    // succeeds, and the error names separating_dot.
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

      // No lookup happens for parent, since it is the root cast to ConstraintLayout. id is not
      // changed here, and a root of any other class throws ClassCastException at this cast.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.published_at;
      TextView publishedAt = ViewBindings.findChildViewById(rootView, id);
      if (publishedAt == null) {
        break missingId;
      }

      id = R.id.separating_dot;
      TextView separatingDot = ViewBindings.findChildViewById(rootView, id);
      if (separatingDot == null) {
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

      // Reached only after all eight child lookups succeed.
      return new ItemViewNewsSmallBinding((ConstraintLayout) rootView, actionOptionsMenu, heading,
          image, parent, publishedAt, separatingDot, separator, topic, type);
    }
    // The id left by the failed lookup is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
