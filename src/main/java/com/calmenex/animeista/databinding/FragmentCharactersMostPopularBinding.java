/*
 * Binds the fragment_characters_most_popular layout to typed references for the same five IDs,
 * checked in the same order, as FragmentCharactersMostFavoritedBinding. Those are a nested
 * LoadingErrorBinding, a FrameLayout, a shimmer container, a RecyclerView and a
 * SwipeRefreshLayout. inflate builds the view tree and passes the root to bind. bind returns a
 * binding only when every ID resolves, and otherwise throws a NullPointerException naming the
 * first one that did not.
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

public final class FragmentCharactersMostPopularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found under loading_error in its own binding type.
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
   * Private; only bind creates instances, and only after all five lookups succeed.
   */
  private FragmentCharactersMostPopularBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCharactersMostPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharactersMostPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape the root's layout params. The root is not
    // attached by the inflater, so the view handed to bind is the layout's root.
    View root = inflater.inflate(R.layout.fragment_characters_most_popular, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharactersMostPopularBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the failing ID in id. For example, a
    // missing swipe_refresh after the other four are found reports swipe_refresh.
    missingId: {
      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Built before the remaining lookups. If one of those later lookups fails, this nested
      // binding is dropped unused.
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentCharactersMostPopularBinding((ConstraintLayout) rootView,
          binding_loadingError, loadingErrorParent, progressShimmer, recyclerView, swipeRefresh);
    }
    // Only reached through a break. It resolves the stored ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
