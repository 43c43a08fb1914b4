/*
 * Holds typed references to the search screen's views, so callers can reach them without repeated
 * id lookups. Among them are a text input, recent-search and trending-hashtag lists with their
 * parent layouts, tabs, a pager, and several action icons. Either inflate overload inflates
 * R.layout.activity_search and hands the root to bind. bind checks seventeen ids in a fixed order
 * and either builds the instance through the private constructor or throws, naming the first id
 * missing. Because the fields are final and set only there, a binding never changes which view it
 * points to.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CoordinatorLayout to
   * match the cast in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionClear;

  @NonNull
  public final TextView actionClearSearchHistory;

  @NonNull
  public final TextView actionCloseSearchHistory;

  @NonNull
  public final ImageView actionFilter;

  @NonNull
  public final ImageView actionSort;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout recentSearchParent;

  @NonNull
  public final LinearLayout recentSearchesDialog;

  @NonNull
  public final RecyclerView recentSearchesRecyclerView;

  @NonNull
  public final EditText searchBarInputText;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout trendingHashtagsParent;

  @NonNull
  public final RecyclerView trendingHashtagsRecyclerView;

  /**
   * Private, so bind, with its null checks on all seventeen views, is the only way to build an
   * instance.
   */
  private ActivitySearchBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView actionClear,
      @NonNull TextView actionClearSearchHistory, @NonNull TextView actionCloseSearchHistory,
      @NonNull ImageView actionFilter, @NonNull ImageView actionSort, @NonNull AppBarLayout appBar,
      @NonNull ImageView homeAsUp, @NonNull ViewPager2 pager,
      @NonNull LinearLayout recentSearchParent, @NonNull LinearLayout recentSearchesDialog,
      @NonNull RecyclerView recentSearchesRecyclerView, @NonNull EditText searchBarInputText,
      @NonNull View separator, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull LinearLayout trendingHashtagsParent,
      @NonNull RecyclerView trendingHashtagsRecyclerView) {
    this.rootView = rootView;
    this.actionClear = actionClear;
    this.actionClearSearchHistory = actionClearSearchHistory;
    this.actionCloseSearchHistory = actionCloseSearchHistory;
    this.actionFilter = actionFilter;
    this.actionSort = actionSort;
    this.appBar = appBar;
    this.homeAsUp = homeAsUp;
    this.pager = pager;
    this.recentSearchParent = recentSearchParent;
    this.recentSearchesDialog = recentSearchesDialog;
    this.recentSearchesRecyclerView = recentSearchesRecyclerView;
    this.searchBarInputText = searchBarInputText;
    this.separator = separator;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.trendingHashtagsParent = trendingHashtagsParent;
    this.trendingHashtagsRecyclerView = trendingHashtagsRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while leaving the adding to the branch below. When attachToParent is true, parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout whose descendants carry all seventeen ids; otherwise this
   * method throws.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // On success the block returns from inside, so the code after it runs only when a break
    // occurred. Lookups run in the order shown, so if only trending_hashtags_recycler_view is
    // missing, all sixteen earlier lookups succeed before the break, and id ends as that last id.
    missingId: {
      id = R.id.action_clear;
      ImageView actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.action_clear_search_history;
      TextView actionClearSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (actionClearSearchHistory == null) {
        break missingId;
      }

      id = R.id.action_close_search_history;
      TextView actionCloseSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseSearchHistory == null) {
        break missingId;
      }

      id = R.id.action_filter;
      ImageView actionFilter = ViewBindings.findChildViewById(rootView, id);
      if (actionFilter == null) {
        break missingId;
      }

      id = R.id.action_sort;
      ImageView actionSort = ViewBindings.findChildViewById(rootView, id);
      if (actionSort == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recent_search_parent;
      LinearLayout recentSearchParent = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchParent == null) {
        break missingId;
      }

      id = R.id.recent_searches_dialog;
      LinearLayout recentSearchesDialog = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesDialog == null) {
        break missingId;
      }

      id = R.id.recent_searches_recycler_view;
      RecyclerView recentSearchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesRecyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar_input_text;
      // The result is typed as EditText, so the view with this id has to be an EditText or a
      // subclass for the assignment to hold.
      EditText searchBarInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarInputText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trending_hashtags_parent;
      LinearLayout trendingHashtagsParent = ViewBindings.findChildViewById(rootView, id);
      if (trendingHashtagsParent == null) {
        break missingId;
      }

      id = R.id.trending_hashtags_recycler_view;
      RecyclerView trendingHashtagsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendingHashtagsRecyclerView == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root of another class fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivitySearchBinding((CoordinatorLayout) rootView, actionClear,
          actionClearSearchHistory, actionCloseSearchHistory, actionFilter, actionSort, appBar,
          homeAsUp, pager, recentSearchParent, recentSearchesDialog, recentSearchesRecyclerView,
          searchBarInputText, separator, tabLayout, toolbar, trendingHashtagsParent,
          trendingHashtagsRecyclerView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
