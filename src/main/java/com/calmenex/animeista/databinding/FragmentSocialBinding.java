/*
 * Binds the views of the fragment_social layout to typed final fields, covering two RecyclerViews,
 * a NestedScrollView results area, a shimmer placeholder and a swipe-to-refresh container. inflate
 * creates the layout from its resource and delegates to bind. bind finds each required view under
 * the root, nests a LoadingErrorBinding for the included content, and builds the instance through
 * the private constructor. If any view is absent, no instance is returned and bind throws instead.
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

public final class FragmentSocialBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, after being cast to ConstraintLayout.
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
   * Holds a binding over the included layout, created in bind from the view with id
   * loading_error_content, instead of a raw view.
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
   * Only bind calls this constructor. It assigns each reference as given, so whatever it receives
   * must already have passed the lookups in bind.
   */
  private FragmentSocialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headTitle,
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

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attachment, so the returned root is not in any
    // view hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed to the inflater as false, and the root is added by
    // hand on the next line; parent must be non-null whenever attachToParent is true. Either way,
    // bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Leaving this block by break lands on the throw, with id naming the last view that was
    // searched for. For example, a layout lacking posts_list_recycler_view gets past the first six
    // lookups, and the exception reports posts_list_recycler_view. Views later in the order are
    // never searched once an earlier one fails.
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
      // The included view becomes a LoadingErrorBinding right after it is found, and that binding,
      // not the raw view, is stored in loadingErrorContent.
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

      // Reached only when all thirteen lookups succeed. The root must be a ConstraintLayout for
      // this cast to succeed.
      return new FragmentSocialBinding((ConstraintLayout) rootView, headTitle, header, heading,
          headingSeparator, binding_loadingErrorContent, loadingErrorParent, postsListRecyclerView,
          progressShimmer, resultIcon, resultMsg, resultsParent, swipeRefresh,
          todayHashtagsRecyclerView);
    }
    // getResourceName turns the stored id back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
