/*
 * Binds the paging_loading_state layout, rooted in a FrameLayout, to final fields for an error
 * message, its LinearLayout container, a ShimmerFrameLayout and a retry button. Both inflate
 * overloads inflate the layout unattached, attach it only when asked, and pass the root to bind.
 * bind finds the four children by id in field-name order and builds the instance only if each one
 * exists. Otherwise it throws a NullPointerException that names the first missing id.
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

public final class PagingLoadingStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorMsg;

  /**
   * Found as a child by id, unlike LoadingErrorSmallBinding, where errorParent is the root itself.
   */
  @NonNull
  public final LinearLayout errorParent;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  /**
   * Declared as a plain Button, while LoadingErrorSmallBinding types the same retry_button id as
   * MaterialButton. Since R ids are shared across layouts, each binding's type only has to match
   * the view in its own layout.
   */
  @NonNull
  public final Button retryButton;

  private PagingLoadingStateBinding(@NonNull final FrameLayout rootView,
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

  @NonNull
  public static PagingLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the FrameLayout root that bind casts. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.paging_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagingLoadingStateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the id that failed. If error_msg exists but error_parent does not,
    // the message names error_parent.
    missingId: {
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
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root cast to FrameLayout happens only after the four lookups succeed, so a wrong root
      // type throws ClassCastException and not the missing-id exception.
      return new PagingLoadingStateBinding((FrameLayout) rootView, errorMsg, errorParent,
          progressShimmer, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
