/*
 * Binds the fragment_characters_most_favorited layout to five typed references: a nested
 * LoadingErrorBinding, its FrameLayout parent, a shimmer container, a RecyclerView and a
 * SwipeRefreshLayout. inflate turns the layout into views and passes the root to bind. bind finds
 * each view by ID in a fixed order and builds the binding only when all five are present;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentCharactersMostFavoritedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the view found under loading_error, not the raw View.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private FragmentCharactersMostFavoritedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharactersMostFavoritedBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment; the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharactersMostFavoritedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Attachment is handled separately
    // below, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_characters_most_favorited, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called on the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharactersMostFavoritedBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID to id before the lookup, so a break leaves the missing view's ID
    // there. For example, if progress_shimmer is absent, the message names progress_shimmer, and
    // recycler_view and swipe_refresh are not searched.
    missingId: {
      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Bound before the other lookups. A later missing view discards this nested binding and is
      // the one reported.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new FragmentCharactersMostFavoritedBinding((ConstraintLayout) rootView,
          binding_loadingError, loadingErrorParent, progressShimmer, recyclerView, swipeRefresh);
    }
    // Reached only via a break, and it turns the stored numeric ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
