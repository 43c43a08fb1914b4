/*
 * Gives callers typed references to the views of the video post layout, so they do not have to
 * look them up again. Either inflate overload builds the tree from R.layout.item_view_post_video
 * and passes its root to bind. bind finds each required child in a fixed order, wraps the header
 * and footer sub-layouts in their own binding objects, and returns a filled instance. If a child
 * is absent it throws instead. Every field is final and is set once in the private constructor, so
 * an instance always describes exactly one inflated tree.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewPostVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout actionPlay;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView playButton;

  /**
   * Nested binding for the footer sub-layout, built from the view found under R.id.post_footer.
   */
  @NonNull
  public final ItemViewPostFooterBinding postFooter;

  @NonNull
  public final ItemViewPostHeaderBinding postHeader;

  /**
   * The root LinearLayout itself, obtained by a cast in bind, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout postParent;

  @NonNull
  public final ImageView thumbnail;

  private ItemViewPostVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout actionPlay, @NonNull LinearLayout parent,
      @NonNull ImageView playButton, @NonNull ItemViewPostFooterBinding postFooter,
      @NonNull ItemViewPostHeaderBinding postHeader, @NonNull LinearLayout postParent,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.parent = parent;
    this.playButton = playButton;
    this.postFooter = postFooter;
    this.postHeader = postHeader;
    this.postParent = postParent;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPostVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that has no parent-derived layout params; the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own top view rather than
    // the parent. The parent only supplies layout params, and the manual addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_view_post_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view. For example, if action_play and parent exist but play_button does not, the message
    // names play_button and the later lookups never run.
    missingId: {
      id = R.id.action_play;
      ConstraintLayout actionPlay = ViewBindings.findChildViewById(rootView, R.id.action_play);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, R.id.parent);
      if (parent == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, R.id.play_button);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.post_footer;
      View postFooter = ViewBindings.findChildViewById(rootView, R.id.post_footer);
      if (postFooter == null) {
        break missingId;
      }
      ItemViewPostFooterBinding binding_postFooter = ItemViewPostFooterBinding.bind(postFooter);

      id = R.id.post_header;
      View postHeader = ViewBindings.findChildViewById(rootView, R.id.post_header);
      if (postHeader == null) {
        break missingId;
      }
      ItemViewPostHeaderBinding binding_postHeader = ItemViewPostHeaderBinding.bind(postHeader);

      // No lookup is done here: rootView must be a LinearLayout, or this cast throws
      // ClassCastException instead of the missing-view error.
      LinearLayout postParent = (LinearLayout) rootView;

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
      if (thumbnail == null) {
        break missingId;
      }

      return new ItemViewPostVideoBinding((LinearLayout) rootView, actionPlay, parent, playButton,
          binding_postFooter, binding_postHeader, postParent, thumbnail);
    }
    // Reached only through a break; it converts the numeric ID into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
