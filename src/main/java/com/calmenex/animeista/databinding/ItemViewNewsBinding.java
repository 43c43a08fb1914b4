/*
 * Exposes the views of one item_view_news layout as typed final fields: an options icon, an image,
 * several text labels and a separator. inflate builds the layout and calls bind, and bind finds
 * each child by id before calling the private constructor. The parent field is not looked up; it
 * is the root itself. A missing required child makes bind throw instead of returning a partial
 * binding.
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

public final class ItemViewNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionOptionsMenu;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView image;

  /**
   * This is the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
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

  /**
   * Private; bind is the only caller, and the root is passed both as rootView and as parent.
   */
  private ItemViewNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionOptionsMenu, @NonNull TextView heading, @NonNull ImageView image,
      @NonNull ConstraintLayout parent, @NonNull TextView publishedAt,
      @NonNull TextView separatingDot2, @NonNull View separator, @NonNull TextView topic,
      @NonNull TextView type) {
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
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; the root is attached on the next
    // line, and only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewNewsBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Any break leaves this block with id set to the lookup that failed, and control reaches the
    // throw after it. For example, if heading is absent, action_options_menu has already been
    // found, id equals R.id.heading, and that name appears in the message.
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

      // The root is used directly as the parent view, so no id is recorded and this step cannot
      // end in the missing-view error. A root of another type fails this cast with
      // ClassCastException.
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

      // Runs only when every lookup succeeded. rootView and parent refer to the same view.
      return new ItemViewNewsBinding((ConstraintLayout) rootView, actionOptionsMenu, heading, image,
          parent, publishedAt, separatingDot2, separator, topic, type);
    }
    // The failed numeric id is resolved to its resource name so the exception shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
