/*
 * Exposes the views of the fragment_reviews layout as typed, non-null fields. Each inflate
 * overload builds the tree from that layout and ends in bind. bind looks up sixteen ids in a fixed
 * order, wraps the loading_error view in its own LoadingErrorBinding, and reaches the private
 * constructor only if none is missing. A missing id stops bind with a NullPointerException naming
 * it, so no instance ever exists with an absent view.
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

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentReviewsBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot; it is typed ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAddReview;

  @NonNull
  public final ImageView actionTopicTitleBack;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView image;

  /**
   * A binding object, not a widget: bind creates it from the view under loading_error, which is
   * not stored on its own.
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

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final RelativeLayout topicTitleParent;

  /**
   * Declared as plain View, so bind accepts whatever widget class sits under
   * topic_title_parent_separator.
   */
  @NonNull
  public final View topicTitleParentSeparator;

  private FragmentReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAddReview, @NonNull ImageView actionTopicTitleBack,
      @NonNull RelativeLayout header, @NonNull ImageView image,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull TextView reviewsHeadTitle,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView topicTitle,
      @NonNull RelativeLayout topicTitleParent, @NonNull View topicTitleParentSeparator) {
    this.rootView = rootView;
    this.actionAddReview = actionAddReview;
    this.actionTopicTitleBack = actionTopicTitleBack;
    this.header = header;
    this.image = image;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.reviewsHeadTitle = reviewsHeadTitle;
    this.swipeRefresh = swipeRefresh;
    this.topicTitle = topicTitle;
    this.topicTitleParent = topicTitleParent;
    this.topicTitleParentSeparator = topicTitleParentSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by hand below, so the root
    // reaches bind whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    // Requires a non-null parent when true; a null parent with true throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in field order and the first null ends the search: with both header and
      // swipe_refresh absent, the exception names header.
      MaterialButton actionAddReview = ViewBindings.findChildViewById(rootView, R.id.action_add_review);
      if (actionAddReview == null) {
        id = R.id.action_add_review;
        break missingId;
      }

      ImageView actionTopicTitleBack = ViewBindings.findChildViewById(rootView, R.id.action_topic_title_back);
      if (actionTopicTitleBack == null) {
        id = R.id.action_topic_title_back;
        break missingId;
      }

      // findChildViewById is generic, so the declared type acts as a cast; a view of another class
      // under this id throws ClassCastException at this line.
      RelativeLayout header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        id = R.id.header;
        break missingId;
      }

      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        id = R.id.image;
        break missingId;
      }

      // Fetched as plain View because it is only handed to LoadingErrorBinding.bind on the next
      // step, not kept.
      View loadingError = ViewBindings.findChildViewById(rootView, R.id.loading_error);
      if (loadingError == null) {
        id = R.id.loading_error;
        break missingId;
      }
      // Bound immediately, so anything LoadingErrorBinding.bind throws surfaces before the eleven
      // lookups that follow run.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, R.id.loading_error_parent);
      if (loadingErrorParent == null) {
        id = R.id.loading_error_parent;
        break missingId;
      }

      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, R.id.progress_shimmer);
      if (progressShimmer == null) {
        id = R.id.progress_shimmer;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      ImageView resultIcon = ViewBindings.findChildViewById(rootView, R.id.result_icon);
      if (resultIcon == null) {
        id = R.id.result_icon;
        break missingId;
      }

      TextView resultMsg = ViewBindings.findChildViewById(rootView, R.id.result_msg);
      if (resultMsg == null) {
        id = R.id.result_msg;
        break missingId;
      }

      LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, R.id.results_parent);
      if (resultsParent == null) {
        id = R.id.results_parent;
        break missingId;
      }

      TextView reviewsHeadTitle = ViewBindings.findChildViewById(rootView, R.id.reviews_head_title);
      if (reviewsHeadTitle == null) {
        id = R.id.reviews_head_title;
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipe_refresh);
      if (swipeRefresh == null) {
        id = R.id.swipe_refresh;
        break missingId;
      }

      TextView topicTitle = ViewBindings.findChildViewById(rootView, R.id.topic_title);
      if (topicTitle == null) {
        id = R.id.topic_title;
        break missingId;
      }

      RelativeLayout topicTitleParent = ViewBindings.findChildViewById(rootView, R.id.topic_title_parent);
      if (topicTitleParent == null) {
        id = R.id.topic_title_parent;
        break missingId;
      }

      View topicTitleParentSeparator = ViewBindings.findChildViewById(rootView, R.id.topic_title_parent_separator);
      if (topicTitleParentSeparator == null) {
        id = R.id.topic_title_parent_separator;
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast throws
      // ClassCastException if the layout's root is some other class.
      return new FragmentReviewsBinding((ConstraintLayout) rootView, actionAddReview,
          actionTopicTitleBack, header, image, binding_loadingError, loadingErrorParent,
          progressShimmer, recyclerView, resultIcon, resultMsg, resultsParent, reviewsHeadTitle,
          swipeRefresh, topicTitle, topicTitleParent, topicTitleParentSeparator);
    }
    // getResourceName returns package:id/name, so a missing topic_title is reported with a message
    // ending in :id/topic_title rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
