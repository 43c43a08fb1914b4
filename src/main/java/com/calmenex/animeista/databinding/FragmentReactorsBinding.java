/*
 * Holds typed references to the views of the fragment_reactors layout, so callers reach them
 * without repeated id lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds each required view by id and calls the private constructor
 * only when all of them are present, throwing otherwise.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentReactorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingErrorBinding loadingErrorContent;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final RecyclerView reactorsRecyclerView;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  private FragmentReactorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingErrorBinding loadingErrorContent,
      @NonNull FrameLayout loadingErrorParent, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView reactorsRecyclerView, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent) {
    this.rootView = rootView;
    this.loadingErrorContent = loadingErrorContent;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.reactorsRecyclerView = reactorsRecyclerView;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // attaching happens separately below; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reactors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactorsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null, so if progress_shimmer and result_msg
      // are both absent, only progress_shimmer is reported.
      View loadingErrorContent = ViewBindings.findChildViewById(rootView, R.id.loading_error_content);
      if (loadingErrorContent == null) {
        id = R.id.loading_error_content;
        break missingId;
      }
      // Bound as soon as its view is found, so anything LoadingErrorBinding.bind throws escapes
      // before the remaining lookups run.
      LoadingErrorBinding binding_loadingErrorContent = LoadingErrorBinding.bind(loadingErrorContent);

      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, R.id.loading_error_parent);
      if (loadingErrorParent == null) {
        id = R.id.loading_error_parent;
        break missingId;
      }

      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, R.id.progress_shimmer);
      if (progressShimmer == null) {
        id = R.id.progress_shimmer;
        break missingId;
      }

      RecyclerView reactorsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.reactors_recycler_view);
      if (reactorsRecyclerView == null) {
        id = R.id.reactors_recycler_view;
        break missingId;
      }

      TextView resultMsg = ViewBindings.findChildViewById(rootView, R.id.result_msg);
      if (resultMsg == null) {
        id = R.id.result_msg;
        break missingId;
      }

      LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, R.id.results_parent);
      if (resultsParent == null) {
        id = R.id.results_parent;
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentReactorsBinding((ConstraintLayout) rootView, binding_loadingErrorContent,
          loadingErrorParent, progressShimmer, reactorsRecyclerView, resultMsg, resultsParent);
    }
    // getResourceName gives the full package:id/name form, so a missing result_msg yields a
    // message ending in :id/result_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
