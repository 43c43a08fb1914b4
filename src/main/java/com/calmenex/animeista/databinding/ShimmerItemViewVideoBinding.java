/*
 * Binds shimmer_item_view_video, whose RelativeLayout root is also exposed as the parent field,
 * plus a FrameLayout video and a TextView video_title found by id. inflate hands the new root to
 * bind. bind checks the two children in that order and throws on the first absent one, naming it.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerItemViewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final FrameLayout video;

  @NonNull
  public final TextView videoTitle;

  private ShimmerItemViewVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout parent, @NonNull FrameLayout video, @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.parent = parent;
    this.video = video;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here. Attaching is left to the addView call,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewVideoBinding bind(@NonNull View rootView) {
    int id;
    // If video is missing, id still holds R.id.video when break leaves the block, so the message
    // names video and video_title is never searched.
    missingId: {
      // parent comes from casting the root, not from a lookup, so it cannot trigger the
      // missing-view path. A root that is not a RelativeLayout throws ClassCastException before
      // any id is checked.
      RelativeLayout parent = (RelativeLayout) rootView;
      id = R.id.video;
      FrameLayout video = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }
      id = R.id.video_title;
      TextView videoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }
      return new ShimmerItemViewVideoBinding((RelativeLayout) rootView, parent, video, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
