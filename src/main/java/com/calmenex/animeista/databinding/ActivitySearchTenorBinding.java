/*
 * Binds the views of the layout activity_search_tenor to typed fields so callers reach them
 * without their own id lookups. A caller gets an instance through inflate, which builds the view
 * tree from the layout and hands its root to bind, or through bind directly with a tree inflated
 * elsewhere. bind looks up each required id under the root in a fixed order. It then either builds
 * the binding with all twenty-one public fields plus the root, or throws for the first id it
 * cannot find. Every field is final, so one binding refers to one view tree for its whole life.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds no state beyond the references handed to the private constructor, and instances come only
 * from bind, so a binding never exists with a missing view.
 */
public final class ActivitySearchTenorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionClear;

  @NonNull
  public final TextView actionClearGifHistory;

  @NonNull
  public final TextView actionCloseGifHistory;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ChipGroup categoryChipsGroup;

  @NonNull
  public final LinearLayout clearingParent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ScrollView gifHistoryParent;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final ChipGroup keywordsChipsGroup;

  @NonNull
  public final HorizontalScrollView keywordsParent;

  /**
   * Unlike the other public fields this is a nested binding for the included loading_error_content
   * view, so that layout's own children are reached through it rather than through this class.
   */
  @NonNull
  public final LoadingErrorBinding loadingErrorContent;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final LinearLayout resultsParent;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ProgressBar searchProgress;

  /**
   * Typed as a plain View, so bind accepts any kind of view carrying the separator id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchTenorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionClear, @NonNull TextView actionClearGifHistory,
      @NonNull TextView actionCloseGifHistory, @NonNull AppBarLayout appBar,
      @NonNull ChipGroup categoryChipsGroup, @NonNull LinearLayout clearingParent,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ScrollView gifHistoryParent, @NonNull ImageView homeAsUp,
      @NonNull ChipGroup keywordsChipsGroup, @NonNull HorizontalScrollView keywordsParent,
      @NonNull LoadingErrorBinding loadingErrorContent, @NonNull FrameLayout loadingErrorParent,
      @NonNull RecyclerView recentRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull LinearLayout resultsParent,
      @NonNull EditText searchBar, @NonNull ProgressBar searchProgress, @NonNull View separator,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionClear = actionClear;
    this.actionClearGifHistory = actionClearGifHistory;
    this.actionCloseGifHistory = actionCloseGifHistory;
    this.appBar = appBar;
    this.categoryChipsGroup = categoryChipsGroup;
    this.clearingParent = clearingParent;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.gifHistoryParent = gifHistoryParent;
    this.homeAsUp = homeAsUp;
    this.keywordsChipsGroup = keywordsChipsGroup;
    this.keywordsParent = keywordsParent;
    this.loadingErrorContent = loadingErrorContent;
    this.loadingErrorParent = loadingErrorParent;
    this.recentRecyclerView = recentRecyclerView;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultsParent = resultsParent;
    this.searchBar = searchBar;
    this.searchProgress = searchProgress;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that was bound, already typed as CoordinatorLayout, so callers need no
   * cast of their own.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchTenorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchTenorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. A non-null parent still
    // supplies layout params for the root, and attaching is done separately below, so the returned
    // root is the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_tenor, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // bind then checks the freshly inflated tree. A layout missing any required id throws here,
    // after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchTenorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path with a
    // single break, leaving id set to the id that failed.
    missingId: {
      // Lookups run in field-name order. When several views are missing, only the first in this
      // order is named in the exception; for example, action_clear would be reported before
      // app_bar.
      id = R.id.action_clear;
      ImageView actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.action_clear_gif_history;
      TextView actionClearGifHistory = ViewBindings.findChildViewById(rootView, id);
      if (actionClearGifHistory == null) {
        break missingId;
      }

      id = R.id.action_close_gif_history;
      TextView actionCloseGifHistory = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseGifHistory == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.category_chips_group;
      ChipGroup categoryChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryChipsGroup == null) {
        break missingId;
      }

      id = R.id.clearing_parent;
      LinearLayout clearingParent = ViewBindings.findChildViewById(rootView, id);
      if (clearingParent == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.gif_history_parent;
      ScrollView gifHistoryParent = ViewBindings.findChildViewById(rootView, id);
      if (gifHistoryParent == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.keywords_chips_group;
      ChipGroup keywordsChipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (keywordsChipsGroup == null) {
        break missingId;
      }

      id = R.id.keywords_parent;
      HorizontalScrollView keywordsParent = ViewBindings.findChildViewById(rootView, id);
      if (keywordsParent == null) {
        break missingId;
      }

      id = R.id.loading_error_content;
      // The included layout is looked up as a plain View and then wrapped, since this id refers to
      // the root of the included layout rather than to a single widget.
      View loadingErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorContent == null) {
        break missingId;
      }
      // Called only after the null check, so LoadingErrorBinding.bind never receives null from
      // here.
      LoadingErrorBinding binding_loadingErrorContent = LoadingErrorBinding.bind(loadingErrorContent);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.recent_recycler_view;
      RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyclerView == null) {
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

      id = R.id.results_parent;
      LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, id);
      if (resultsParent == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast unchecked here. A layout whose top view is not a CoordinatorLayout fails
      // with a ClassCastException even when every child id is present.
      return new ActivitySearchTenorBinding((CoordinatorLayout) rootView, actionClear,
          actionClearGifHistory, actionCloseGifHistory, appBar, categoryChipsGroup, clearingParent,
          collapsingToolbarLayout, gifHistoryParent, homeAsUp, keywordsChipsGroup, keywordsParent,
          binding_loadingErrorContent, loadingErrorParent, recentRecyclerView, recyclerView,
          resultIcon, resultsParent, searchBar, searchProgress, separator, toolbar);
    }
    // Reached only through a break above, where id still holds the failing lookup. For the search
    // bar the message would read "Missing required view with ID:
    // com.calmenex.animeista:id/search_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Because NullPointerException is unchecked, neither inflate nor bind declares it and callers
    // need no catch. getResourceName turns the numeric id into its package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
