/*
 * Binds the videos screen layout to typed references, covering a YouTubePlayerView, a collapsing
 * app bar with chips, a refreshable list and loading, error and result states. inflate produces
 * the root, and bind looks up twenty-seven child IDs in a fixed order. It wraps the loading_error
 * view in a LoadingErrorBinding before calling the private constructor. Lookups stop at the first
 * absent ID, which is named in a NullPointerException, so callers either get every reference
 * non-null or no binding at all.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityVideosBinding implements ViewBinding {
  /**
   * Root of the layout, cast in bind and handed out by getRoot; all public fields are views, or
   * one nested binding, found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionScrollToTop;

  @NonNull
  public final RelativeLayout actionTitleOverview;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final Chip chipLatest;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ChipGroup headerChipsGroup;

  @NonNull
  public final TextView heading;

  @NonNull
  public final NestedScrollView headingParent;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageLabel;

  /**
   * A nested binding, not a view: its own fields give access to the children of the view found
   * under loading_error.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout playingVideoParent;

  /**
   * Typed as ShimmerFrameLayout, unlike the plain FrameLayout with the same ID in
   * ActivityVideoReelsBinding, so shimmer start and stop calls can be made on it without a cast.
   */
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
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleInfoParent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView videoTitle;

  /**
   * Stored exactly as found; this class registers it with no lifecycle and never releases it, so
   * that is left to whoever holds the binding.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private and reached only from bind, once all twenty-seven lookups have returned non-null
   * views.
   */
  private ActivityVideosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionScrollToTop, @NonNull RelativeLayout actionTitleOverview,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle, @NonNull Chip chipLatest,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ChipGroup headerChipsGroup, @NonNull TextView heading,
      @NonNull NestedScrollView headingParent, @NonNull ImageView homeAsUp,
      @NonNull ImageView image, @NonNull ImageView imageLabel,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull LinearLayout playingVideoParent, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView recyclerView, @NonNull ImageView resultIcon,
      @NonNull TextView resultMsg, @NonNull LinearLayout resultsParent,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView title,
      @NonNull LinearLayout titleInfoParent, @NonNull Toolbar toolbar, @NonNull TextView type,
      @NonNull TextView videoTitle, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.actionScrollToTop = actionScrollToTop;
    this.actionTitleOverview = actionTitleOverview;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.chipLatest = chipLatest;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerChipsGroup = headerChipsGroup;
    this.heading = heading;
    this.headingParent = headingParent;
    this.homeAsUp = homeAsUp;
    this.image = image;
    this.imageLabel = imageLabel;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.playingVideoParent = playingVideoParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.titleInfoParent = titleInfoParent;
    this.toolbar = toolbar;
    this.type = type;
    this.videoTitle = videoTitle;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the inflated root rather than parent, which bind requires;
    // attaching is done by addView below, so attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideosBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Every break jumps past the return to the throw at the end with id still set to the failing
    // lookup; for example, if everything up to image_label is present but loading_error is not,
    // the message names loading_error.
    missingId: {
      id = R.id.action_scroll_to_top;
      ImageView actionScrollToTop = ViewBindings.findChildViewById(rootView, id);
      if (actionScrollToTop == null) {
        break missingId;
      }

      id = R.id.action_title_overview;
      RelativeLayout actionTitleOverview = ViewBindings.findChildViewById(rootView, id);
      if (actionTitleOverview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.chip_latest;
      Chip chipLatest = ViewBindings.findChildViewById(rootView, id);
      if (chipLatest == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.header_chips_group;
      ChipGroup headerChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerChipsGroup == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.heading_parent;
      NestedScrollView headingParent = ViewBindings.findChildViewById(rootView, id);
      if (headingParent == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_label;
      ImageView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Found as a plain View and only then wrapped by LoadingErrorBinding.bind, whose result is
      // what the loadingError field holds.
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

      id = R.id.playing_video_parent;
      LinearLayout playingVideoParent = ViewBindings.findChildViewById(rootView, id);
      if (playingVideoParent == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      // findChildViewById is generic and the result is converted to the declared type, so a view
      // with this ID of another class fails with ClassCastException here rather than returning
      // null.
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_info_parent;
      LinearLayout titleInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoParent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; the root is cast to CoordinatorLayout, and the
      // arguments follow the constructor's parameter order exactly, so adding a view means
      // changing both this call and the constructor.
      return new ActivityVideosBinding((CoordinatorLayout) rootView, actionScrollToTop,
          actionTitleOverview, appBar, appBarTitle, chipLatest, collapsingToolbarLayout,
          headerChipsGroup, heading, headingParent, homeAsUp, image, imageLabel, binding_loadingError,
          loadingErrorParent, playingVideoParent, progressShimmer, recyclerView, resultIcon,
          resultMsg, resultsParent, swipeRefresh, title, titleInfoParent, toolbar, type, videoTitle,
          youtubePlayerView);
    }
    // Resolves the failing numeric ID to its package-qualified resource name, so the message names
    // the missing view, e.g. package:id/youtube_player_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
