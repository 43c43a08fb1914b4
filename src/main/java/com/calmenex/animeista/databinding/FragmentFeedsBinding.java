/*
 * Holds typed references to the views of the fragment_feeds layout so callers need no lookups of
 * their own. Both inflate overloads end in bind, and bind can also be given a root that is already
 * inflated. bind resolves every required id below the root in a fixed order and wraps the included
 * loading-error view in its own LoadingErrorBinding. It builds the instance only after all of that
 * succeeds, so an instance that exists has every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Immutable once built: the constructor is private and every field is final, so bind is the only
 * way to get an instance.
 */
public final class FragmentFeedsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout heading;

  @NonNull
  public final View headingSeparator;

  /**
   * Holds the nested binding for the included loading_error_content view, not the raw view, so
   * that section's children are reached through this object.
   */
  @NonNull
  public final LoadingErrorBinding loadingErrorContent;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final RecyclerView postsListRecyclerView;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final NestedScrollView resultsParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView todayHashtagsRecyclerView;

  /**
   * Only stores the references; the null and type checks have already happened in bind.
   */
  private FragmentFeedsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headTitle,
      @NonNull LinearLayout header, @NonNull LinearLayout heading, @NonNull View headingSeparator,
      @NonNull LoadingErrorBinding loadingErrorContent, @NonNull FrameLayout loadingErrorParent,
      @NonNull RecyclerView postsListRecyclerView, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull NestedScrollView resultsParent, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView todayHashtagsRecyclerView) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.header = header;
    this.heading = heading;
    this.headingSeparator = headingSeparator;
    this.loadingErrorContent = loadingErrorContent;
    this.loadingErrorParent = loadingErrorParent;
    this.postsListRecyclerView = postsListRecyclerView;
    this.progressShimmer = progressShimmer;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.swipeRefresh = swipeRefresh;
    this.todayHashtagsRecyclerView = todayHashtagsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater creates no LayoutParams for the root, so its layout_
   * attributes are dropped.
   */
  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent; the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_feeds, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, and ClassCastException if a found view
   * or the root is not of the expected class.
   */
  @NonNull
  public static FragmentFeedsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break skips the return at the end of this block and lands on the throw below, with id
    // still holding the failed lookup. Lookups run in this order, so if head_title and header are
    // both absent, the message names only head_title.
    missingId: {
      id = R.id.head_title;
      TextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.heading;
      LinearLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.heading_separator;
      View headingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headingSeparator == null) {
        break missingId;
      }

      id = R.id.loading_error_content;
      View loadingErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorContent == null) {
        break missingId;
      }
      // The include is null-checked as a plain View before it is wrapped, so a missing include is
      // reported under its own id.
      LoadingErrorBinding binding_loadingErrorContent = LoadingErrorBinding.bind(loadingErrorContent);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.posts_list_recycler_view;
      RecyclerView postsListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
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
      NestedScrollView resultsParent = ViewBindings.findChildViewById(rootView, id);
      if (resultsParent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.today_hashtags_recycler_view;
      RecyclerView todayHashtagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (todayHashtagsRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here after all lookups succeed.
      return new FragmentFeedsBinding((ConstraintLayout) rootView, headTitle, header, heading,
          headingSeparator, binding_loadingErrorContent, loadingErrorParent, postsListRecyclerView,
          progressShimmer, resultIcon, resultMsg, resultsParent, swipeRefresh,
          todayHashtagsRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
