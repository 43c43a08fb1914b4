/*
 * Binds the paging_loading_state_comments layout to the same four typed children as
 * PagingLoadingStateBinding: an error TextView, its LinearLayout container, a ShimmerFrameLayout
 * and a Button, all under a FrameLayout root. The two bindings differ only in the layout resource
 * they inflate. Because they read identical ids, both layouts must declare error_msg,
 * error_parent, progress_shimmer and retry_button with compatible types. bind checks those ids in
 * order and throws a NullPointerException naming the first one absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class PagingLoadingStateCommentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorMsg;

  /**
   * A child found by id rather than the root, so the FrameLayout root and this container are
   * different objects.
   */
  @NonNull
  public final LinearLayout errorParent;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final Button retryButton;

  private PagingLoadingStateCommentsBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView errorMsg, @NonNull final LinearLayout errorParent,
      @NonNull final ShimmerFrameLayout progressShimmer, @NonNull final Button retryButton) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.errorParent = errorParent;
    this.progressShimmer = progressShimmer;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the root without parent layout params
   * until a caller adds it.
   */
  @NonNull
  public static PagingLoadingStateCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingLoadingStateCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns this layout's root, which bind then casts to FrameLayout.
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.paging_loading_state_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagingLoadingStateCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here are the same constants PagingLoadingStateBinding uses, since R ids are
      // app-wide, so one lookup order serves both layouts.
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.error_parent;
      LinearLayout errorParent = ViewBindings.findChildViewById(rootView, id);
      if (errorParent == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.retry_button;
      // The cast to Button happens on assignment, so a view under retry_button that is not a
      // Button throws ClassCastException here rather than breaking out.
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only once all four lookups return non-null views, which the private constructor
      // relies on for its non-null fields.
      return new PagingLoadingStateCommentsBinding((FrameLayout) rootView, errorMsg, errorParent,
          progressShimmer, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
