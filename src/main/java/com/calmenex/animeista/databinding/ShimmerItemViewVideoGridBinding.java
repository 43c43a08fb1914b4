/*
 * Wraps shimmer_item_view_video_grid, a FrameLayout root with no id-bound children. inflate builds
 * it, and bind null-checks and casts the root for getRoot to return.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmenex.animeista.R;

public final class ShimmerItemViewVideoGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ShimmerItemViewVideoGridBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewVideoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewVideoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added below only if attachToParent is true; passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_view_video_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewVideoGridBinding bind(@NonNull View rootView) {
    // Nothing else is validated: bind does no child lookups, and a root of another type fails at
    // the FrameLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerItemViewVideoGridBinding((FrameLayout) rootView);
  }
}
