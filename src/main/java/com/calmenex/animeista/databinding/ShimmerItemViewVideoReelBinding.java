/*
 * Binds shimmer_item_view_video_reel, whose ConstraintLayout root must contain a LinearLayout with
 * id shimmer_reactions_parent. inflate builds the tree and defers to bind. bind resolves that one
 * child and either wraps both views or throws a NullPointerException carrying the id's resource
 * name.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerItemViewVideoReelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout shimmerReactionsParent;

  private ShimmerItemViewVideoReelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout shimmerReactionsParent) {
    this.rootView = rootView;
    this.shimmerReactionsParent = shimmerReactionsParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewVideoReelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewVideoReelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach the view. addView below
    // attaches it when requested and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.shimmer_item_view_video_reel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewVideoReelBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, the label has one break. id is set first so the error path
    // after the block has an id to name.
    missingId: {
      id = R.id.shimmer_reactions_parent;
      LinearLayout shimmerReactionsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerReactionsParent == null) {
        break missingId;
      }
      return new ShimmerItemViewVideoReelBinding((ConstraintLayout) rootView, shimmerReactionsParent
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
