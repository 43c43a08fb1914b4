/*
 * Wraps shimmer_user_statistics, a ConstraintLayout root with no children bound by id. inflate
 * makes the tree, bind null-checks and casts its root, and getRoot returns it.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calmenex.animeista.R;

public final class ShimmerUserStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShimmerUserStatisticsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerUserStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerUserStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so layout params come from parent, then add the view only when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.shimmer_user_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerUserStatisticsBinding bind(@NonNull View rootView) {
    // A null root is the one case bind rejects with its own message; any other mismatch shows up
    // as a ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerUserStatisticsBinding((ConstraintLayout) rootView);
  }
}
