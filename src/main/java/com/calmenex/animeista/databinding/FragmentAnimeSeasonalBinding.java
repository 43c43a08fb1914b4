/*
 * Gives typed, final references to eighteen views of the fragment_anime_seasonal layout. Among
 * them are the season arrows and labels, a ViewPager2, a result message area and a shimmer loading
 * view. inflate builds the layout and passes its root to bind, and bind may also be called on a
 * root inflated elsewhere. bind looks up the views one by one in a fixed order, stops at the first
 * missing id, and throws with that id's resource name. On success, the included loading_error view
 * is exposed as a LoadingErrorBinding, and the root must be a ConstraintLayout.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentAnimeSeasonalBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; bind casts the inflated root to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionChangeListStyle;

  @NonNull
  public final ImageView actionSeasonNext;

  @NonNull
  public final ImageView actionSeasonPrevious;

  @NonNull
  public final TextView currentSeason;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final View headerSeparator;

  /**
   * A nested binding, built by bind from the loading_error view as soon as that view is found.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView nextSeason;

  @NonNull
  public final TextView previousSeason;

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
  public final LinearLayout seasonsControl;

  @NonNull
  public final ViewPager2 seasonsPager;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so bind is the only way to create an instance, and it passes all nineteen arguments
   * only after checking that each found view is non-null.
   */
  private FragmentAnimeSeasonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionChangeListStyle, @NonNull ImageView actionSeasonNext,
      @NonNull ImageView actionSeasonPrevious, @NonNull TextView currentSeason,
      @NonNull RelativeLayout header, @NonNull View headerSeparator,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull TextView nextSeason, @NonNull TextView previousSeason,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull LinearLayout seasonsControl,
      @NonNull ViewPager2 seasonsPager, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionChangeListStyle = actionChangeListStyle;
    this.actionSeasonNext = actionSeasonNext;
    this.actionSeasonPrevious = actionSeasonPrevious;
    this.currentSeason = currentSeason;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.nextSeason = nextSeason;
    this.previousSeason = previousSeason;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.seasonsControl = seasonsControl;
    this.seasonsPager = seasonsPager;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind; this is the view to place on screen, and every other field
    // lies inside it.
    return rootView;
  }

  @NonNull
  public static FragmentAnimeSeasonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimeSeasonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater use parent only for layout parameters and return the
    // layout root itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_anime_seasonal, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from fragment_anime_seasonal; a root of another class fails at the
   * ConstraintLayout cast after all lookups pass.
   */
  @NonNull
  public static FragmentAnimeSeasonalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // id is set before each search, so when a check breaks out, id still holds the id of the
      // view that was not found.
      id = R.id.action_change_list_style;
      ImageView actionChangeListStyle = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeListStyle == null) {
        break missingId;
      }

      id = R.id.action_season_next;
      ImageView actionSeasonNext = ViewBindings.findChildViewById(rootView, id);
      if (actionSeasonNext == null) {
        break missingId;
      }

      id = R.id.action_season_previous;
      ImageView actionSeasonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (actionSeasonPrevious == null) {
        break missingId;
      }

      id = R.id.current_season;
      TextView currentSeason = ViewBindings.findChildViewById(rootView, id);
      if (currentSeason == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The wrapper is made at once, so the constructor receives a LoadingErrorBinding and the
      // bare View is dropped.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      // Order decides what is reported: if next_season is absent, the eight lookups above succeed,
      // id becomes R.id.next_season, and the break skips the nine checks below and the
      // constructor.
      id = R.id.next_season;
      TextView nextSeason = ViewBindings.findChildViewById(rootView, id);
      if (nextSeason == null) {
        break missingId;
      }

      id = R.id.previous_season;
      TextView previousSeason = ViewBindings.findChildViewById(rootView, id);
      if (previousSeason == null) {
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

      id = R.id.seasons_control;
      LinearLayout seasonsControl = ViewBindings.findChildViewById(rootView, id);
      if (seasonsControl == null) {
        break missingId;
      }

      id = R.id.seasons_pager;
      ViewPager2 seasonsPager = ViewBindings.findChildViewById(rootView, id);
      if (seasonsPager == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new FragmentAnimeSeasonalBinding((ConstraintLayout) rootView, actionChangeListStyle,
          actionSeasonNext, actionSeasonPrevious, currentSeason, header, headerSeparator,
          binding_loadingError, loadingErrorParent, nextSeason, previousSeason, progressShimmer,
          recyclerView, resultIcon, resultMsg, resultsParent, seasonsControl, seasonsPager,
          swipeRefresh);
    }
    // Converts the numeric id into a readable name such as
    // com.calmenex.animeista:id/seasons_pager, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view, instead of returning a binding whose non-null
    // fields would hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
