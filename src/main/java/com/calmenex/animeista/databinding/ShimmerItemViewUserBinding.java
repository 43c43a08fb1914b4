/*
 * Wraps the shimmer_item_view_user layout, whose ConstraintLayout root has no child views bound by
 * id. inflate builds the tree and passes its root to bind, which only null-checks and casts it, so
 * the binding exposes nothing beyond getRoot.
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

public final class ShimmerItemViewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShimmerItemViewUserBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_item_view_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewUserBinding bind(@NonNull View rootView) {
    // bind looks up no child views, so a null root is the only failure it reports itself; a root
    // of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerItemViewUserBinding((ConstraintLayout) rootView);
  }
}
