/*
 * Binds the GIF post item: a root LinearLayout holding image, play and delete views, a label, and
 * two nested sections bound by ItemViewPostFooterBinding and ItemViewPostHeaderBinding. bind
 * checks its own views in order, then hands the footer and header roots to their own bind methods,
 * so one call yields typed access to the whole item.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewPostGifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionDelete;

  @NonNull
  public final FrameLayout actionPlay;

  @NonNull
  public final FrameLayout gifParent;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout parent;

  /**
   * A nested binding rather than a view; its getRoot() is the view with id post_footer inside this
   * layout.
   */
  @NonNull
  public final ItemViewPostFooterBinding postFooter;

  @NonNull
  public final ItemViewPostHeaderBinding postHeader;

  @NonNull
  public final LinearLayout postParent;

  private ItemViewPostGifBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionDelete,
      @NonNull FrameLayout actionPlay, @NonNull FrameLayout gifParent, @NonNull ImageView img,
      @NonNull TextView label, @NonNull LinearLayout parent,
      @NonNull ItemViewPostFooterBinding postFooter,
      @NonNull ItemViewPostHeaderBinding postHeader, @NonNull LinearLayout postParent) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionPlay = actionPlay;
    this.gifParent = gifParent;
    this.img = img;
    this.label = label;
    this.parent = parent;
    this.postFooter = postFooter;
    this.postHeader = postHeader;
    this.postParent = postParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPostGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind gets this layout's root even when a parent
    // is supplied.
    View root = inflater.inflate(R.layout.item_view_post_gif, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostGifBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_delete;
      ImageView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_play;
      FrameLayout actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.gif_parent;
      FrameLayout gifParent = ViewBindings.findChildViewById(rootView, id);
      if (gifParent == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.post_footer;
      // Found as a plain View because the nested bind does its own typing; it must be a
      // LinearLayout holding all footer children.
      View postFooter = ViewBindings.findChildViewById(rootView, id);
      if (postFooter == null) {
        break missingId;
      }
      // If any footer child is absent, the nested bind throws with that child's name before the
      // header is looked up, so a broken footer hides a broken header.
      ItemViewPostFooterBinding binding_postFooter = ItemViewPostFooterBinding.bind(postFooter);

      id = R.id.post_header;
      View postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }
      ItemViewPostHeaderBinding binding_postHeader = ItemViewPostHeaderBinding.bind(postHeader);

      // The root itself, the same object that getRoot returns.
      LinearLayout postParent = (LinearLayout) rootView;

      return new ItemViewPostGifBinding((LinearLayout) rootView, actionDelete, actionPlay,
          gifParent, img, label, parent, binding_postFooter, binding_postHeader, postParent);
    }
    // Only the ids this method looks up directly reach here; failures inside the nested sections
    // are thrown by their own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
