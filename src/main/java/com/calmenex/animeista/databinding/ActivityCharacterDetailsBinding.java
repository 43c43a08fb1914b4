/*
 * Binds the character details screen's CoordinatorLayout tree to typed fields: the app bar and
 * collapsing toolbar, the love, unlove and share action images, the header views, and a TabLayout
 * and ViewPager2 pair. inflate builds the tree from activity_character_details and gives the root
 * to bind. bind resolves each of the seventeen child IDs in turn and either returns a filled
 * holder or throws a NullPointerException naming the first ID not found. Fields are fixed once the
 * holder is built, and getRoot exposes the root.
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
 * The constructor is private, so an instance only comes from bind, after every field has been
 * checked for null.
 */
public final class ActivityCharacterDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView actionLove;

  @NonNull
  public final ImageView actionShare;

  @NonNull
  public final ImageView actionUnlove;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast; every other field
   * carries its concrete widget type.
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
  public final TextView localeNameBody;

  @NonNull
  public final LinearLayout loveHeartsParent;

  @NonNull
  public final TextView name;

  /**
   * pager and tabLayout are separate fields, and nothing in this class links them, so any
   * connection between tabs and pages has to be set up by whoever holds this binding.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCharacterDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView actionLove, @NonNull ImageView actionShare, @NonNull ImageView actionUnlove,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull View headerBanner,
      @NonNull LinearLayout headerContent, @NonNull ShimmerFrameLayout headerProgressShimmer,
      @NonNull ImageView homeAsUp, @NonNull TextView localeNameBody,
      @NonNull LinearLayout loveHeartsParent, @NonNull TextView name, @NonNull ViewPager2 pager,
      @NonNull ImageView photo, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionLove = actionLove;
    this.actionShare = actionShare;
    this.actionUnlove = actionUnlove;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerBanner = headerBanner;
    this.headerContent = headerContent;
    this.headerProgressShimmer = headerProgressShimmer;
    this.homeAsUp = homeAsUp;
    this.localeNameBody = localeNameBody;
    this.loveHeartsParent = loveHeartsParent;
    this.name = name;
    this.pager = pager;
    this.photo = photo;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only shapes the root's layout parameters, because inflation never attaches.
   * attachToParent true requires a non-null parent, or parent.addView throws.
   */
  @NonNull
  public static ActivityCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_character_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the root is still attached to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityCharacterDetailsBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its ID.
    int id;
    // Each break exits this labeled block with id still set to the lookup that failed. For
    // example, if header_content is missing, the seven earlier lookups succeed, id holds
    // R.id.header_content, and the code after the block reports it.
    missingId: {
      id = R.id.action_love;
      ImageView actionLove = ViewBindings.findChildViewById(rootView, id);
      if (actionLove == null) {
        break missingId;
      }

      id = R.id.action_share;
      ImageView actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.action_unlove;
      ImageView actionUnlove = ViewBindings.findChildViewById(rootView, id);
      if (actionUnlove == null) {
        break missingId;
      }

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

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.header_banner;
      // Looked up as a View with no narrower type, so any widget class at header_banner passes the
      // check; only its presence is verified.
      View headerBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.header_progress_shimmer;
      ShimmerFrameLayout headerProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (headerProgressShimmer == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.locale_name_body;
      TextView localeNameBody = ViewBindings.findChildViewById(rootView, id);
      if (localeNameBody == null) {
        break missingId;
      }

      id = R.id.love_hearts_parent;
      LinearLayout loveHeartsParent = ViewBindings.findChildViewById(rootView, id);
      if (loveHeartsParent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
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

      // Reached only after all seventeen lookups succeed. The cast additionally requires the
      // layout's root to be a CoordinatorLayout, failing with ClassCastException otherwise.
      return new ActivityCharacterDetailsBinding((CoordinatorLayout) rootView, actionLove,
          actionShare, actionUnlove, appBar, appBarTitle, collapsingToolbarLayout, headerBanner,
          headerContent, headerProgressShimmer, homeAsUp, localeNameBody, loveHeartsParent, name,
          pager, photo, tabLayout, toolbar);
    }
    // getResourceName converts the integer ID to a package:id/entry string so the thrown message
    // names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
