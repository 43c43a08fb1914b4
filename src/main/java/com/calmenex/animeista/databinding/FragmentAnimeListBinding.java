/*
 * Gives typed, final references to fourteen views of the fragment_anime_list layout, so callers
 * use fields instead of repeated id lookups. The two inflate methods build the layout and pass its
 * root to bind. bind can also be called directly on a root that is already inflated. bind looks up
 * every view in a fixed order and either builds the instance or throws, naming the first id it
 * could not find. The root must be a ConstraintLayout, and the included loading_error view is held
 * as its own LoadingErrorBinding.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class FragmentAnimeListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionChangeListStyle;

  @NonNull
  public final ImageView actionFilter;

  @NonNull
  public final LinearLayout actionSearch;

  @NonNull
  public final RecyclerView alphabetsRecyclerView;

  @NonNull
  public final View centerSeparator;

  @NonNull
  public final RelativeLayout header;

  /**
   * Holds a nested binding rather than a View, because bind wraps the loading_error view in a
   * LoadingErrorBinding as soon as it is found.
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
   * Private, so instances come only from bind, which has already null-checked every argument; all
   * fields are final and set once here.
   */
  private FragmentAnimeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionChangeListStyle, @NonNull ImageView actionFilter,
      @NonNull LinearLayout actionSearch, @NonNull RecyclerView alphabetsRecyclerView,
      @NonNull View centerSeparator, @NonNull RelativeLayout header,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sideAlphabets, @NonNull LinearLayout sideAlphabetsParent,
      @NonNull View sideSeparator, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionChangeListStyle = actionChangeListStyle;
    this.actionFilter = actionFilter;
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
    // Returns the same root that bind received, the one view to hand to whatever displays this
    // layout.
    return rootView;
  }

  @NonNull
  public static FragmentAnimeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build the root's layout parameters
    // and returns the inflated root itself rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_anime_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from fragment_anime_list, not only one made by inflate, as long as
   * its root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentAnimeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Each step sets id before searching, so after a break id still names the view that was
      // missing; because the order is fixed, only the first absent view is reported.
      id = R.id.action_change_list_style;
      ImageView actionChangeListStyle = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeListStyle == null) {
        break missingId;
      }

      id = R.id.action_filter;
      ImageView actionFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionFilter == null) {
        break missingId;
      }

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
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Wrapped right after its null check; the raw loading_error View itself is not stored.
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

      // Reached only when all fourteen lookups found a view; the cast throws ClassCastException if
      // the root is another kind of layout.
      return new FragmentAnimeListBinding((ConstraintLayout) rootView, actionChangeListStyle,
          actionFilter, actionSearch, alphabetsRecyclerView, centerSeparator, header,
          binding_loadingError, loadingErrorParent, progressShimmer, recyclerView, sideAlphabets,
          sideAlphabetsParent, sideSeparator, swipeRefresh);
    }
    // Turns the numeric id into its package:type/entry name, for example
    // com.calmenex.animeista:id/swipe_refresh if the swipe refresh view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field, since every public field is
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
