/*
 * Inflates or wraps the shimmer_item_view_sticker layout; the binding wraps only its
 * ConstraintLayout root, with no child fields, so bind performs no id lookups.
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

public final class ShimmerItemViewStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShimmerItemViewStickerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is supplied; attaching is a separate step below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_view_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewStickerBinding bind(@NonNull View rootView) {
    // This null check is the only guard; a root that is not a ConstraintLayout fails at the cast
    // with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerItemViewStickerBinding((ConstraintLayout) rootView);
  }
}
