/*
 * Binds the fragment_characters_list layout to twelve typed view references: layouts, two
 * RecyclerViews, separators, a shimmer container, a SwipeRefreshLayout and a nested
 * LoadingErrorBinding. inflate builds the tree and hands its root to bind. bind checks the twelve
 * IDs one by one in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Only when all of them are present does it call the private
 * constructor, so every public field of a returned binding is non-null.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentCharactersListBinding implements ViewBinding {
  /**
   * Returned by getRoot and never exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionSearch;

  @NonNull
  public final RecyclerView alphabetsRecyclerView;

  @NonNull
  public final View centerSeparator;

  @NonNull
  public final RelativeLayout header;

  /**
   * Holds a nested binding rather than a raw View. It is built in bind from the view found under
   * the loading_error ID.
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
  public final LinearLayout sideAlphabets;

  @NonNull
  public final LinearLayout sideAlphabetsParent;

  @NonNull
  public final View sideSeparator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private FragmentCharactersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionSearch, @NonNull RecyclerView alphabetsRecyclerView,
      @NonNull View centerSeparator, @NonNull RelativeLayout header,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sideAlphabets, @NonNull LinearLayout sideAlphabetsParent,
      @NonNull View sideSeparator, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.alphabetsRecyclerView = alphabetsRecyclerView;
    this.centerSeparator = centerSeparator;
    this.header = header;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.sideAlphabets = sideAlphabets;
    this.sideAlphabetsParent = sideAlphabetsParent;
    this.sideSeparator = sideSeparator;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharactersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharactersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that container.
    // attachToParent is kept false here so that the returned root is the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_characters_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharactersListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single failure exit. Each step stores its ID in id before
    // searching, so a break leaves id pointing at the missing view, and views after it are never
    // looked up.
    missingId: {
      id = R.id.action_search;
      LinearLayout actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.alphabets_recycler_view;
      RecyclerView alphabetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alphabetsRecyclerView == null) {
        break missingId;
      }

      id = R.id.center_separator;
      View centerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (centerSeparator == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Looked up as a plain View, because its typed access comes from the nested binding built
      // next.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If a later view such as recycler_view
      // is missing, this nested binding is discarded and the exception names recycler_view
      // instead.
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

      id = R.id.side_alphabets;
      LinearLayout sideAlphabets = ViewBindings.findChildViewById(rootView, id);
      if (sideAlphabets == null) {
        break missingId;
      }

      id = R.id.side_alphabets_parent;
      LinearLayout sideAlphabetsParent = ViewBindings.findChildViewById(rootView, id);
      if (sideAlphabetsParent == null) {
        break missingId;
      }

      id = R.id.side_separator;
      View sideSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sideSeparator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means a layout with any other root type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new FragmentCharactersListBinding((ConstraintLayout) rootView, actionSearch,
          alphabetsRecyclerView, centerSeparator, header, binding_loadingError, loadingErrorParent,
          progressShimmer, recyclerView, sideAlphabets, sideAlphabetsParent, sideSeparator,
          swipeRefresh);
    }
    // Converts the int id stored by the last step into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
