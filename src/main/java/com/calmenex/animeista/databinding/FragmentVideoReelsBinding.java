/*
 * Binds the fragment_video_reels layout to typed fields. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by id, then either returns
 * a binding holding all of them or throws naming the first id it could not find. The constructor
 * is private, so bind is the only way to get an instance, and every field points at a view found
 * under the same CoordinatorLayout root that getRoot returns.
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

public final class FragmentVideoReelsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final RelativeLayout header;

  /**
   * A nested binding rather than a view: bind finds the loading_error child and wraps it with
   * LoadingErrorBinding.bind, so that layout's own views are reached through this object.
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
  public final ViewPager2 videoReelsRecyclerView;

  private FragmentVideoReelsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView appBarTitle, @NonNull RelativeLayout header,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull FrameLayout progressShimmer, @NonNull ImageView resultIcon,
      @NonNull TextView resultMsg, @NonNull LinearLayout resultsParent,
      @NonNull ViewPager2 videoReelsRecyclerView) {
    this.rootView = rootView;
    this.appBarTitle = appBarTitle;
    this.header = header;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.videoReelsRecyclerView = videoReelsRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoReelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and leaves it unattached, so the root's layout_* attributes
    // have no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, because with true the inflater would return the parent
    // instead of the layout's root. The parent is passed only to shape layout params, and the add
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_video_reels, parent, false);
    // Passing true requires a non-null parent, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoReelsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names exactly the view that
      // failed. Lookups run in this order, so if both app_bar_title and header are missing, only
      // app_bar_title is reported.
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

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested binding always starts from a view
      // that exists.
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

      id = R.id.video_reels_recycler_view;
      ViewPager2 videoReelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoReelsRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups pass, so a root that is not a
      // CoordinatorLayout throws ClassCastException here instead of the missing-view error.
      return new FragmentVideoReelsBinding((CoordinatorLayout) rootView, appBarTitle, header,
          binding_loadingError, loadingErrorParent, progressShimmer, resultIcon, resultMsg,
          resultsParent, videoReelsRecyclerView);
    }
    // getResourceName returns the full package:type/entry name, so a missing header ends the
    // message with com.calmenex.animeista:id/header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
