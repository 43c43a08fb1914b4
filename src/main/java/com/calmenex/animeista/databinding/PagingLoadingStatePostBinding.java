/*
 * Binds the paging load-state layout to typed view references: a FrameLayout root holding a
 * shimmer placeholder, plus an error group with a message text and a retry button. Both inflate
 * overloads end in bind. bind looks up each required child by ID and throws if any is absent, so a
 * returned binding holds all four views and never a null field.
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

public final class PagingLoadingStatePostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final LinearLayout errorParent;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final Button retryButton;

  /**
   * Private, so instances come only from bind, which checks every reference before calling it.
   */
  private PagingLoadingStatePostBinding(@NonNull FrameLayout rootView,
      @NonNull TextView errorMsg, @NonNull LinearLayout errorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull Button retryButton) {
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
  public static PagingLoadingStatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater still uses parent to build layout params but
   * returns the layout's own root; it then adds the view itself only when asked. parent must be
   * non-null whenever attachToParent is true, because it is dereferenced.
   */
  @NonNull
  public static PagingLoadingStatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paging_loading_state_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagingLoadingStatePostBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is set before
    // each lookup, so after a break it names the first missing view; for example, if error_msg is
    // found but error_parent is not, id holds R.id.error_parent and the lookups stop there.
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, R.id.error_msg);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.error_parent;
      LinearLayout errorParent = ViewBindings.findChildViewById(rootView, R.id.error_parent);
      if (errorParent == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, R.id.progress_shimmer);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_button);
      if (retryButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new PagingLoadingStatePostBinding((FrameLayout) rootView, errorMsg, errorParent,
          progressShimmer, retryButton);
    }
    // getResourceName returns the package-qualified entry name rather than the raw integer, so the
    // message points at the XML ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
