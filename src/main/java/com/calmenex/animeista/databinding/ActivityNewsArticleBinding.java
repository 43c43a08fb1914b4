/*
 * Holds typed references to every view of the news-article screen, including two included
 * sub-layouts that are wrapped in their own binding objects. Both inflate overloads inflate
 * activity_news_article and hand the result to bind. bind searches for 27 required views in a
 * fixed order and keeps each one, or its nested binding, in a final field. The first view it
 * cannot find stops the search and raises an exception naming that view's resource ID. An instance
 * therefore exists only when the whole layout matched.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityNewsArticleBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every other field is a descendant found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field and the next two use FloatingActionButton, so callers get its API without casting.
   */
  @NonNull
  public final FloatingActionButton actionCommentsFab;

  @NonNull
  public final TextView actionFollow;

  @NonNull
  public final TextView actionFollowDot;

  @NonNull
  public final FloatingActionButton actionSaveFab;

  @NonNull
  public final FloatingActionButton actionShareFab;

  @NonNull
  public final ImageView actionUnfollow;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final LinearLayout author;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView displayName;

  /**
   * Holds a LoadingErrorSmallBinding for the included layout, not the raw view. Its children are
   * reached through that binding's own fields.
   */
  @NonNull
  public final LoadingErrorSmallBinding headerLoadingError;

  @NonNull
  public final FrameLayout headerLoadingErrorParent;

  @NonNull
  public final RelativeLayout headerParent;

  @NonNull
  public final ShimmerFrameLayout headerProgressShimmer;

  @NonNull
  public final ImageView homeAsUp;

  /**
   * Like headerLoadingError, this is a nested binding, here of type LoadingErrorBinding, built
   * from the view found under R.id.loading_error.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView metaData;

  @NonNull
  public final TextView newsHeading;

  @NonNull
  public final TextView newsTopic;

  @NonNull
  public final TextView newsType;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Typed as WebView, so callers can load content and change settings directly through this field.
   */
  @NonNull
  public final WebView webView;

  /**
   * Takes the root plus the 27 found views or nested bindings, in the same order as the fields. It
   * is private, so only bind can call it, after every lookup passed.
   */
  private ActivityNewsArticleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton actionCommentsFab, @NonNull TextView actionFollow,
      @NonNull TextView actionFollowDot, @NonNull FloatingActionButton actionSaveFab,
      @NonNull FloatingActionButton actionShareFab, @NonNull ImageView actionUnfollow,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle, @NonNull LinearLayout author,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView displayName,
      @NonNull LoadingErrorSmallBinding headerLoadingError,
      @NonNull FrameLayout headerLoadingErrorParent, @NonNull RelativeLayout headerParent,
      @NonNull ShimmerFrameLayout headerProgressShimmer, @NonNull ImageView homeAsUp,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull TextView metaData, @NonNull TextView newsHeading, @NonNull TextView newsTopic,
      @NonNull TextView newsType, @NonNull ShapeableImageView profilePhoto,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull Toolbar toolbar,
      @NonNull ImageView verificationTick, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionCommentsFab = actionCommentsFab;
    this.actionFollow = actionFollow;
    this.actionFollowDot = actionFollowDot;
    this.actionSaveFab = actionSaveFab;
    this.actionShareFab = actionShareFab;
    this.actionUnfollow = actionUnfollow;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.author = author;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.displayName = displayName;
    this.headerLoadingError = headerLoadingError;
    this.headerLoadingErrorParent = headerLoadingErrorParent;
    this.headerParent = headerParent;
    this.headerProgressShimmer = headerProgressShimmer;
    this.homeAsUp = homeAsUp;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.metaData = metaData;
    this.newsHeading = newsHeading;
    this.newsTopic = newsTopic;
    this.newsType = newsType;
    this.profilePhoto = profilePhoto;
    this.progressShimmer = progressShimmer;
    this.toolbar = toolbar;
    this.verificationTick = verificationTick;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsArticleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookups run in alphabetical order of ID name, not layout order. When several views are
    // missing, the ID reported is the first one in that sequence.
    missingId: {
      id = R.id.action_comments_fab;
      FloatingActionButton actionCommentsFab = ViewBindings.findChildViewById(rootView, id);
      if (actionCommentsFab == null) {
        break missingId;
      }

      id = R.id.action_follow;
      TextView actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_follow_dot;
      TextView actionFollowDot = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowDot == null) {
        break missingId;
      }

      id = R.id.action_save_fab;
      FloatingActionButton actionSaveFab = ViewBindings.findChildViewById(rootView, id);
      if (actionSaveFab == null) {
        break missingId;
      }

      id = R.id.action_share_fab;
      FloatingActionButton actionShareFab = ViewBindings.findChildViewById(rootView, id);
      if (actionShareFab == null) {
        break missingId;
      }

      id = R.id.action_unfollow;
      ImageView actionUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (actionUnfollow == null) {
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

      id = R.id.author;
      LinearLayout author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.header_loading_error;
      // Found as a plain View because the included layout's root can be any view type. Only the
      // binding built from it on the next line is kept.
      View headerLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (headerLoadingError == null) {
        break missingId;
      }
      // Wraps the included layout's root in its own binding. If that call throws, the exception
      // leaves bind directly and does not go through the missingId report below.
      LoadingErrorSmallBinding binding_headerLoadingError = LoadingErrorSmallBinding.bind(headerLoadingError);

      id = R.id.header_loading_error_parent;
      FrameLayout headerLoadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (headerLoadingErrorParent == null) {
        break missingId;
      }

      id = R.id.header_parent;
      RelativeLayout headerParent = ViewBindings.findChildViewById(rootView, id);
      if (headerParent == null) {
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

      id = R.id.loading_error;
      // Found only under R.id.loading_error. This is a different ID from header_loading_error, so
      // the two nested bindings cover separate copies of their layouts.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Built before the later lookups run, so a failure inside LoadingErrorBinding.bind surfaces
      // before toolbar or webView is ever searched for.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.meta_data;
      TextView metaData = ViewBindings.findChildViewById(rootView, id);
      if (metaData == null) {
        break missingId;
      }

      id = R.id.news_heading;
      TextView newsHeading = ViewBindings.findChildViewById(rootView, id);
      if (newsHeading == null) {
        break missingId;
      }

      id = R.id.news_topic;
      TextView newsTopic = ViewBindings.findChildViewById(rootView, id);
      if (newsTopic == null) {
        break missingId;
      }

      id = R.id.news_type;
      TextView newsType = ViewBindings.findChildViewById(rootView, id);
      if (newsType == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException even
      // though all 27 lookups succeeded.
      return new ActivityNewsArticleBinding((CoordinatorLayout) rootView, actionCommentsFab,
          actionFollow, actionFollowDot, actionSaveFab, actionShareFab, actionUnfollow, appBar,
          appBarTitle, author, collapsingToolbarLayout, displayName, binding_headerLoadingError,
          headerLoadingErrorParent, headerParent, headerProgressShimmer, homeAsUp,
          binding_loadingError, loadingErrorParent, metaData, newsHeading, newsTopic, newsType,
          profilePhoto, progressShimmer, toolbar, verificationTick, webView);
    }
    // Example: if every view through meta_data is found but news_heading is missing, id still
    // holds R.id.news_heading, and getResourceName turns it into the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
