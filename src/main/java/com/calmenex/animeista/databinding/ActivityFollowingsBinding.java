/*
 * Exposes the views of activity_followings, including a nested binding for the included
 * loading_error layout. inflate creates the tree and hands it to bind, which checks each required
 * id in alphabetical order. bind stops at the first id that is absent and throws with its resource
 * name. The private constructor only stores what bind found, so a binding always has every field
 * set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of activity_followings (the followers / following list of a user). */
public final class ActivityFollowingsBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final ImageView actionBack;
  @NonNull public final TextView appBarTitle;
  /**
   * Held as a binding object, not a view, so its children are reached through that binding's own
   * fields.
   */
  @NonNull public final LoadingErrorBinding loadingError;
  @NonNull public final FrameLayout loadingErrorParent;
  @NonNull public final ShimmerFrameLayout progressShimmer;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final LinearLayout resultsParent;
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  @NonNull public final Toolbar toolbar;

  private ActivityFollowingsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView actionBack,
      @NonNull TextView appBarTitle, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout resultsParent,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.appBarTitle = appBarTitle;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultsParent = resultsParent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below, so true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_followings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowingsBinding bind(@NonNull View rootView) {
    // Tracks the id currently sought, so the throw below reports the view that was missing.
    int id;
    // A missing view breaks out of this block; a full set returns from inside it.
    missingId: {
      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) break missingId;
      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) break missingId;
      id = R.id.loading_error;
      // The include is fetched as a plain View and wrapped in its own binding; anything
      // LoadingErrorBinding.bind throws escapes before the later ids are checked.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) break missingId;
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);
      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) break missingId;
      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) break missingId;
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) break missingId;
      id = R.id.results_parent;
      LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, id);
      if (resultsParent == null) break missingId;
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) break missingId;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) break missingId;
      // The root must be a CoordinatorLayout; otherwise the cast throws ClassCastException.
      return new ActivityFollowingsBinding((CoordinatorLayout) rootView, actionBack, appBarTitle,
          binding_loadingError, loadingErrorParent, progressShimmer, recyclerView, resultsParent,
          swipeRefresh, toolbar);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
