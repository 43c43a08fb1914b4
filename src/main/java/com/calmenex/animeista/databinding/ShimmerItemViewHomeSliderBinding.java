/*
 * Inflates or wraps the shimmer_item_view_home_slider layout and keeps its ConstraintLayout root
 * plus the body_parent LinearLayout. Both inflate overloads end in bind. bind returns a binding
 * only when body_parent is found under the root; otherwise it throws a NullPointerException naming
 * that id.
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

public final class ShimmerItemViewHomeSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyParent;

  private ShimmerItemViewHomeSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bodyParent) {
    this.rootView = rootView;
    this.bodyParent = bodyParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewHomeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewHomeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root; attaching is left to the next
    // step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_view_home_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewHomeSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, id is always R.id.body_parent when the block is left by break, so the
    // message after it can only name body_parent.
    missingId: {
      id = R.id.body_parent;
      LinearLayout bodyParent = ViewBindings.findChildViewById(rootView, id);
      if (bodyParent == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after body_parent was found, so a wrong root type with
      // the child present gives a ClassCastException, not the missing-id message.
      return new ShimmerItemViewHomeSliderBinding((ConstraintLayout) rootView, bodyParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
