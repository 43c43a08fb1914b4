/*
 * Wraps the shimmer_item_view_chat_group layout and exposes only its ConstraintLayout root; bind
 * has no child views to find, so it just checks the root for null and casts it.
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

public final class ShimmerItemViewChatGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ShimmerItemViewChatGroupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_item_view_chat_group, parent, false);
    // Attaching needs a non-null parent; the inflater itself was told not to attach, so the view
    // is added once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewChatGroupBinding bind(@NonNull View rootView) {
    // This check is the only failure path besides the cast below, as no IDs are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerItemViewChatGroupBinding((ConstraintLayout) rootView);
  }
}
