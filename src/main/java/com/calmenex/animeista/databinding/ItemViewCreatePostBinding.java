/*
 * Gives typed access to the views of the item_view_create_post layout: three attach icons, for a
 * GIF, an image and a video, plus a create-post action. inflate builds the layout and passes its
 * root to bind; bind also accepts a root inflated elsewhere. bind requires all four children by id
 * and throws a NullPointerException naming the first missing one. Its root is a LinearLayout,
 * exposed both through getRoot and as createPostParent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewCreatePostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionAttachGif;

  @NonNull
  public final ImageView actionAttachImg;

  @NonNull
  public final ImageView actionAttachVideo;

  @NonNull
  public final LinearLayout actionCreatePost;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout createPostParent;

  private ItemViewCreatePostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionAttachGif, @NonNull ImageView actionAttachImg,
      @NonNull ImageView actionAttachVideo, @NonNull LinearLayout actionCreatePost,
      @NonNull LinearLayout createPostParent) {
    this.rootView = rootView;
    this.actionAttachGif = actionAttachGif;
    this.actionAttachImg = actionAttachImg;
    this.actionAttachVideo = actionAttachVideo;
    this.actionCreatePost = actionCreatePost;
    this.createPostParent = createPostParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below. With attachToParent true, a null parent
    // makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.item_view_create_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCreatePostBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, the code after the block knows which view
    // was missing.
    missingId: {
      id = R.id.action_attach_gif;
      ImageView actionAttachGif = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachGif == null) {
        break missingId;
      }

      id = R.id.action_attach_img;
      ImageView actionAttachImg = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachImg == null) {
        break missingId;
      }

      id = R.id.action_attach_video;
      ImageView actionAttachVideo = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachVideo == null) {
        break missingId;
      }

      id = R.id.action_create_post;
      LinearLayout actionCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (actionCreatePost == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-id exception.
      LinearLayout createPostParent = (LinearLayout) rootView;

      return new ItemViewCreatePostBinding((LinearLayout) rootView, actionAttachGif, actionAttachImg, actionAttachVideo, actionCreatePost, createPostParent);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
