/*
 * Binds shimmer_item_view_video_pv2, a ConstraintLayout root with a FrameLayout shimmer_img_parent
 * and a TextView shimmer_video_title. The inflate overloads create the tree and pass it to bind.
 * bind looks up both children in order and builds the binding only if each is found; otherwise it
 * throws naming the first missing id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerItemViewVideoPv2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout shimmerImgParent;

  @NonNull
  public final TextView shimmerVideoTitle;

  private ShimmerItemViewVideoPv2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout shimmerImgParent, @NonNull TextView shimmerVideoTitle) {
    this.rootView = rootView;
    this.shimmerImgParent = shimmerImgParent;
    this.shimmerVideoTitle = shimmerVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewVideoPv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewVideoPv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_view_video_pv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewVideoPv2Binding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure exit. break skips the constructor call with id left at the
    // lookup that came back null, for example R.id.shimmer_video_title when only the title is
    // absent.
    missingId: {
      id = R.id.shimmer_img_parent;
      // findChildViewById searches under rootView. The cast assumes the layout declares this id on
      // a FrameLayout; otherwise ClassCastException is thrown instead of the missing-view error.
      FrameLayout shimmerImgParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerImgParent == null) {
        break missingId;
      }
      id = R.id.shimmer_video_title;
      TextView shimmerVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shimmerVideoTitle == null) {
        break missingId;
      }
      return new ShimmerItemViewVideoPv2Binding((ConstraintLayout) rootView, shimmerImgParent,
          shimmerVideoTitle);
    }
    // The id becomes its full resource name so the exception message identifies the view, not just
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
