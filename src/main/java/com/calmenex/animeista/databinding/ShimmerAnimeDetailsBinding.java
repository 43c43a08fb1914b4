/*
 * Holds only the root LinearLayout of the anime details shimmer layout, with no child references.
 * bind therefore just checks and casts the root, and inflate funnels into it.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmenex.animeista.R;

public final class ShimmerAnimeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerAnimeDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAnimeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAnimeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attached; it must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.shimmer_anime_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAnimeDetailsBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup touches rootView; without it, casting null would
    // succeed and build a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws.
    return new ShimmerAnimeDetailsBinding((LinearLayout) rootView);
  }
}
