/*
 * Holds typed references to the views of the GIF item layout: a play container, a remove button,
 * an image and a label, plus the root FrameLayout exposed a second time as gifParent. Bind checks
 * the four children in declaration order and throws naming the first missing one. Both inflate
 * methods end in bind.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewGifBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as FrameLayout, so the view with id action_play must be a FrameLayout or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout actionPlay;

  @NonNull
  public final ImageView actionRemoveGif;

  @NonNull
  public final FrameLayout gifParent;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView label;

  private ItemViewGifBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout actionPlay,
      @NonNull ImageView actionRemoveGif, @NonNull FrameLayout gifParent, @NonNull ImageView img,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.actionPlay = actionPlay;
    this.actionRemoveGif = actionRemoveGif;
    this.gifParent = gifParent;
    this.img = img;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns the new root for bind rather than
    // parent.
    View root = inflater.inflate(R.layout.item_view_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewGifBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_play;
      FrameLayout actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.action_remove_gif;
      ImageView actionRemoveGif = ViewBindings.findChildViewById(rootView, id);
      if (actionRemoveGif == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById only searches below the root;
      // this step leaves id at R.id.action_remove_gif, but it cannot trigger a break.
      FrameLayout gifParent = (FrameLayout) rootView;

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

      // rootView and gifParent are the same object.
      return new ItemViewGifBinding((FrameLayout) rootView, actionPlay, actionRemoveGif, gifParent,
          img, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
