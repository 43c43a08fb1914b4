/*
 * Holds direct references to the views of the activity_user_reviews layout, so callers can reach
 * them without repeating ID lookups. An instance comes either from inflate, which inflates the
 * layout and hands its root to bind, or from bind called on a tree that is already inflated. bind
 * looks up eighteen required child views by ID in a fixed order, wraps the loading_error view in a
 * nested LoadingErrorBinding, and passes everything to the private constructor. The first missing
 * ID aborts the lookup with a NullPointerException that names that resource. Every field is final,
 * and getRoot returns the CoordinatorLayout under which all of these views were found.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityUserReviewsBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, as the ViewBinding interface requires.
   * Like every field here, it is final and set once by the constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final ImageView homeAsUp;

  /**
   * Unlike the other fields, this is not a view but a nested binding that bind builds from the
   * view with ID loading_error, so that view's own children are reached through this object.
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
  public final Toolbar toolbar;

  @NonNull
  public final Button typeAll;

  @NonNull
  public final Button typeAnime;

  @NonNull
  public final Button typeManga;

  @NonNull
  public final MaterialButtonToggleGroup typesButtonsToggleGroup;

  @NonNull
  public final HorizontalScrollView typesButtonsToggleScrollView;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already checked that every argument was found. Arguments are stored exactly as given, in the
   * same order as the fields.
   */
  private ActivityUserReviewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle, @NonNull ImageView homeAsUp,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull TextView reviewsHeadTitle,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar, @NonNull Button typeAll,
      @NonNull Button typeAnime, @NonNull Button typeManga,
      @NonNull MaterialButtonToggleGroup typesButtonsToggleGroup,
      @NonNull HorizontalScrollView typesButtonsToggleScrollView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.homeAsUp = homeAsUp;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.reviewsHeadTitle = reviewsHeadTitle;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.typeAll = typeAll;
    this.typeAnime = typeAnime;
    this.typeManga = typeManga;
    this.typesButtonsToggleGroup = typesButtonsToggleGroup;
    this.typesButtonsToggleScrollView = typesButtonsToggleScrollView;
  }

  /**
   * Returns the same root instance that was passed to bind, so any change made through it affects
   * the live view hierarchy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent, so layout parameters declared on the XML root are not
   * applied and nothing is attached; the caller must place getRoot itself.
   */
  @NonNull
  public static ActivityUserReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets the inflater build the root's layout parameters from the
   * parent's type. Passing false keeps inflate from returning parent instead of the layout root,
   * so bind always receives the root itself. Attaching is done separately with addView, which
   * means a true flag needs a non-null parent.
   */
  @NonNull
  public static ActivityUserReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserReviewsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after any break it
    // still holds the ID that failed. For example, if app_bar is found but app_bar_title is not,
    // id equals R.id.app_bar_title when control reaches the throw.
    int id;
    // Each break leaves this block at the first missing view and skips every lookup after it, so
    // only one missing ID is reported even when several are absent.
    missingId: {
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

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // This is looked up as a plain View because it only serves as the root handed to
      // LoadingErrorBinding.bind.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_all;
      Button typeAll = ViewBindings.findChildViewById(rootView, id);
      if (typeAll == null) {
        break missingId;
      }

      id = R.id.type_anime;
      Button typeAnime = ViewBindings.findChildViewById(rootView, id);
      if (typeAnime == null) {
        break missingId;
      }

      id = R.id.type_manga;
      Button typeManga = ViewBindings.findChildViewById(rootView, id);
      if (typeManga == null) {
        break missingId;
      }

      id = R.id.types_buttons_toggle_group;
      MaterialButtonToggleGroup typesButtonsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesButtonsToggleGroup == null) {
        break missingId;
      }

      id = R.id.types_buttons_toggle_scroll_view;
      HorizontalScrollView typesButtonsToggleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (typesButtonsToggleScrollView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout. A root of any other type
      // fails here with a ClassCastException, even after every child lookup has succeeded.
      return new ActivityUserReviewsBinding((CoordinatorLayout) rootView, appBar, appBarTitle,
          homeAsUp, binding_loadingError, loadingErrorParent, progressShimmer, recyclerView,
          resultIcon, resultMsg, resultsParent, reviewsHeadTitle, swipeRefresh, toolbar, typeAll,
          typeAnime, typeManga, typesButtonsToggleGroup, typesButtonsToggleScrollView);
    }
    // This is reached only through a break. The numeric ID is turned into its resource name, so
    // the exception message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
