/*
 * Holds typed references to the twenty-one required child views of the activity_anime_details
 * layout, from the app bar and collapsing toolbar to the header texts, the tab layout and the
 * pager. Both inflate routes end in bind, which resolves each child in a fixed order. bind either
 * builds the binding with every field non-null or throws NullPointerException naming the first
 * missing ID. The root is cast to CoordinatorLayout and returned by getRoot, so every field
 * belongs to that one tree.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Привязка представлений для activity_anime_details.xml.
 */
public final class ActivityAnimeDetailsBinding implements ViewBinding {
  /**
   * The root the children were found under; it is exposed only through getRoot, never as a public
   * field.
   */
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionAddFavorite;

  @NonNull
  public final ImageView actionShare;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * headerBanner, statusSeparator and typeSeparator are held as plain View, so callers get only
   * View methods on them unless they cast.
   */
  @NonNull
  public final View headerBanner;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final ShimmerFrameLayout headerProgressShimmer;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView scoredMembers;

  @NonNull
  public final TextView status;

  @NonNull
  public final View statusSeparator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView type;

  @NonNull
  public final View typeSeparator;

  @NonNull
  public final TextView year;

  /**
   * Private, so a binding can only come from bind, which has already checked that every argument
   * was found. The constructor checks nothing itself and only copies the references.
   */
  private ActivityAnimeDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionAddFavorite, @NonNull ImageView actionShare,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull View headerBanner,
      @NonNull LinearLayout headerContent, @NonNull ShimmerFrameLayout headerProgressShimmer,
      @NonNull ImageView homeAsUp, @NonNull ImageView image, @NonNull ViewPager2 pager,
      @NonNull TextView score, @NonNull TextView scoredMembers, @NonNull TextView status,
      @NonNull View statusSeparator, @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView type, @NonNull View typeSeparator,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.actionAddFavorite = actionAddFavorite;
    this.actionShare = actionShare;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerBanner = headerBanner;
    this.headerContent = headerContent;
    this.headerProgressShimmer = headerProgressShimmer;
    this.homeAsUp = homeAsUp;
    this.image = image;
    this.pager = pager;
    this.score = score;
    this.scoredMembers = scoredMembers;
    this.status = status;
    this.statusSeparator = statusSeparator;
    this.tabLayout = tabLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.type = type;
    this.typeSeparator = typeSeparator;
    this.year = year;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnimeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the layout root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnimeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true and then adds the root by
    // hand, so bind always receives the layout root rather than the parent. A true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_anime_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnimeDetailsBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so that when a lookup fails, id identifies exactly that
    // view for the error message.
    int id;
    // Labeled block: any null lookup breaks out to the error path below and skips the lookups
    // after it, while full success returns from inside the block.
    missingId: {
      id = R.id.action_add_favorite;
      ImageView actionAddFavorite = ViewBindings.findChildViewById(rootView, R.id.action_add_favorite);
      if (actionAddFavorite == null) {
        break missingId;
      }

      id = R.id.action_share;
      ImageView actionShare = ViewBindings.findChildViewById(rootView, R.id.action_share);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, R.id.app_bar_title);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar_layout);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.header_banner;
      View headerBanner = ViewBindings.findChildViewById(rootView, R.id.header_banner);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, R.id.header_content);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.header_progress_shimmer;
      ShimmerFrameLayout headerProgressShimmer = ViewBindings.findChildViewById(rootView, R.id.header_progress_shimmer);
      if (headerProgressShimmer == null) {
        break missingId;
      }

      // The lookup uses the ID homeAsUp as spelled, unlike the snake_case IDs around it, so the
      // layout needs a descendant with exactly that ID.
      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, R.id.homeAsUp);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      // The pager is found like any other view; no adapter or tab wiring happens here, so that is
      // left to the code using this binding.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, R.id.score);
      if (score == null) {
        break missingId;
      }

      id = R.id.scored_members;
      TextView scoredMembers = ViewBindings.findChildViewById(rootView, R.id.scored_members);
      if (scoredMembers == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_separator;
      View statusSeparator = ViewBindings.findChildViewById(rootView, R.id.status_separator);
      if (statusSeparator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, R.id.type);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_separator;
      View typeSeparator = ViewBindings.findChildViewById(rootView, R.id.type_separator);
      if (typeSeparator == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, R.id.year);
      if (year == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast throws ClassCastException if
      // the layout root is not a CoordinatorLayout.
      return new ActivityAnimeDetailsBinding((CoordinatorLayout) rootView, actionAddFavorite,
          actionShare, appBar, appBarTitle, collapsingToolbarLayout, headerBanner, headerContent,
          headerProgressShimmer, homeAsUp, image, pager, score, scoredMembers, status,
          statusSeparator, tabLayout, title, toolbar, type, typeSeparator, year);
    }
    // getResourceName turns the numeric ID into a readable name. For example, if tab_layout is
    // absent after the first fifteen lookups succeed, the message ends with a name such as
    // package:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
