/*
 * Wraps the views of the fragment_message_reactions layout in one object whose fields are set once
 * and then read directly. Both inflate overloads lead into bind, which looks up six required views
 * under the root in a fixed order. It stops at the first view it cannot find and reports that view
 * by resource name in a NullPointerException. The loading-error include is passed through
 * LoadingErrorBinding.bind, so callers reach its contents through a nested binding rather than a
 * raw View. The constructor is private, so bind is the only way to get an instance.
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

public final class FragmentMessageReactionsBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the result of LoadingErrorBinding.bind on the included view, not the view itself.
   */
  @NonNull
  public final LoadingErrorBinding loadingErrorContent;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  private FragmentMessageReactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingErrorBinding loadingErrorContent, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull TextView resultMsg, @NonNull LinearLayout resultsParent) {
    this.rootView = rootView;
    this.loadingErrorContent = loadingErrorContent;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageReactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageReactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps root pointing at
    // the inflated layout, because LayoutInflater returns the parent instead when it attaches.
    // Passing parent still lets the root take parent-specific layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_message_reactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageReactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loading_error_content;
      View loadingErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorContent == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it has already happened even if a
      // later view turns out to be missing.
      LoadingErrorBinding binding_loadingErrorContent = LoadingErrorBinding.bind(loadingErrorContent);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.result_msg;
      TextView resultMsg = ViewBindings.findChildViewById(rootView, id);
      if (resultMsg == null) {
        break missingId;
      }

      id = R.id.results_parent;
      LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, id);
      if (resultsParent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new FragmentMessageReactionsBinding((ConstraintLayout) rootView,
          binding_loadingErrorContent, loadingErrorParent, progressShimmer, recyclerView,
          resultMsg, resultsParent);
    }
    // Reached only through a break, so id holds the last ID tried. For example, if recycler_view
    // is absent, the three earlier lookups succeed and the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
