/*
 * Gives typed, final references to nine views of the fragment_anime_staff layout, including a
 * list, a result message area, a shimmer loading view and a swipe refresh container. inflate
 * builds the layout and passes its root to bind, and bind can also take a root inflated elsewhere.
 * bind checks each id in a fixed order and throws, naming the first one it cannot find. The root
 * must be a ConstraintLayout, and the included loading_error view is held as a
 * LoadingErrorBinding.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Private root, returned only through getRoot; bind stores it after casting it to
 * ConstraintLayout.
 */
public final class FragmentAnimeStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding that bind creates from the loading_error view right after finding it.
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
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  @NonNull
  public final TextView reviewsHeadTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so only bind can create an instance, and only after it has found every view it passes
   * in.
   */
  private FragmentAnimeStaffBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull TextView reviewsHeadTitle,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.reviewsHeadTitle = reviewsHeadTitle;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnimeStaffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimeStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself and uses parent only for layout parameters;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_anime_staff, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimeStaffBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // loading_error is the first lookup here, so it is wrapped before any other view is checked;
      // each step sets id first, so a break leaves id naming the missing view.
      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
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

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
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

      id = R.id.reviews_head_title;
      TextView reviewsHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewsHeadTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only if all nine lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new FragmentAnimeStaffBinding((ConstraintLayout) rootView, binding_loadingError,
          loadingErrorParent, progressShimmer, recyclerView, resultIcon, resultMsg, resultsParent,
          reviewsHeadTitle, swipeRefresh);
    }
    // Gives the readable package:type/entry name of the missing id, such as
    // com.calmenex.animeista:id/reviews_head_title, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
