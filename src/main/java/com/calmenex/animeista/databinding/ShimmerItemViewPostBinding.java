/*
 * Inflates or wraps the shimmer_item_view_post layout; the binding holds its LinearLayout root and
 * the footer_right LinearLayout. Each path ends in bind. bind either returns the binding or throws
 * a NullPointerException naming footer_right when that child is not found under the root.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerItemViewPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footerRight;

  private ShimmerItemViewPostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout footerRight) {
    this.rootView = rootView;
    this.footerRight = footerRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the next step attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_view_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.footer_right;
      LinearLayout footerRight = ViewBindings.findChildViewById(rootView, id);
      if (footerRight == null) {
        break missingId;
      }

      // The root is expected to be a LinearLayout. The cast runs only after footer_right has been
      // found, so a wrong root type with the child missing still yields the missing-id message.
      return new ShimmerItemViewPostBinding((LinearLayout) rootView, footerRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
