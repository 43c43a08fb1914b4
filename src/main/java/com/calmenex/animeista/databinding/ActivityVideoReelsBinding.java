/*
 * Binds the video-reels screen layout to typed references. inflate passes the inflated root to
 * bind, which looks up ten children in a fixed order. Along the way it wraps the loading_error
 * view in its own LoadingErrorBinding, then passes everything to the private constructor. The
 * first child not found stops the search and is reported by resource name in a
 * NullPointerException, so no partly filled binding is ever returned.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;

public final class ActivityVideoReelsBinding implements ViewBinding {
  /**
   * The CoordinatorLayout returned by getRoot; the other fields are views, or a nested binding,
   * found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView homeAsUp;

  /**
   * Nested binding rather than a view: it wraps the view found under loading_error, and that
   * view's own children are reached through its fields.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final FrameLayout progressShimmer;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  @NonNull
  public final ViewPager2 videoReelsViewPager;

  /**
   * Only bind calls this, after each lookup has succeeded.
   */
  private ActivityVideoReelsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView appBarTitle, @NonNull RelativeLayout header, @NonNull ImageView homeAsUp,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull FrameLayout progressShimmer, @NonNull ImageView resultIcon,
      @NonNull TextView resultMsg, @NonNull LinearLayout resultsParent,
      @NonNull ViewPager2 videoReelsViewPager) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.header = header;
    this.homeAsUp = homeAsUp;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.videoReelsViewPager = videoReelsViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoReelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given and nothing is attached, so the caller decides where
    // getRoot() is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the new root itself, not parent;
    // attachment happens on the next lines instead and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_video_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoReelsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each break exits to the throw below with id still set to the lookup that failed; on success,
    // the return inside the block skips the throw.
    missingId: {
      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Looked up as a plain View because its typed children are reached through
      // LoadingErrorBinding.bind on the next line, not directly from this root.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything it throws is raised before
      // loading_error_parent and the later IDs are checked.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      FrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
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

      id = R.id.video_reels_view_pager;
      ViewPager2 videoReelsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoReelsViewPager == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast fails; binding_loadingError, not the raw
      // view, goes into the loadingError field.
      return new ActivityVideoReelsBinding((CoordinatorLayout) rootView, appBarTitle, header,
          homeAsUp, binding_loadingError, loadingErrorParent, progressShimmer, resultIcon,
          resultMsg, resultsParent, videoReelsViewPager);
    }
    // Converts the numeric ID into its resource name, so the message reads, for example,
    // package:id/result_msg instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
