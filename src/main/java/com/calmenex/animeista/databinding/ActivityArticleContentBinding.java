/*
 * Builds a typed holder for the article content screen's view tree, giving each required child of
 * a CoordinatorLayout root its own public final field. The two inflate methods create the tree
 * from the activity_article_content layout and pass the root to bind. bind looks up each child by
 * ID and either returns a filled holder or throws, naming the first ID it could not find. Two
 * sections are wrapped in their own nested bindings rather than kept as raw views.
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

/**
 * All fields point into the one tree under rootView. Because the constructor is private, bind
 * (called directly or through inflate) is the only way to create an instance, and that is what
 * lets every field be marked non-null.
 */
public final class ActivityArticleContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout rather
   * than as a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
   * Not a raw view: bind wraps the view found at header_loading_error with
   * LoadingErrorSmallBinding.bind, so its inner views are reached through this nested holder.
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
  public final TextView heading;

  @NonNull
  public final ImageView homeAsUp;

  /**
   * Also a nested holder, built from the view at loading_error by LoadingErrorBinding.bind. The
   * FrameLayout found at loading_error_parent is kept as a separate field, loadingErrorParent,
   * under its own ID.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView metaData;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView verificationTick;

  @NonNull
  public final WebView webView;

  /**
   * Only stores references. bind has already checked every argument for null, so no validation is
   * repeated here.
   */
  private ActivityArticleContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton actionCommentsFab, @NonNull TextView actionFollow,
      @NonNull TextView actionFollowDot, @NonNull FloatingActionButton actionSaveFab,
      @NonNull FloatingActionButton actionShareFab, @NonNull ImageView actionUnfollow,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle, @NonNull LinearLayout author,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView displayName,
      @NonNull LoadingErrorSmallBinding headerLoadingError,
      @NonNull FrameLayout headerLoadingErrorParent, @NonNull RelativeLayout headerParent,
      @NonNull ShimmerFrameLayout headerProgressShimmer, @NonNull TextView heading,
      @NonNull ImageView homeAsUp, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull TextView metaData,
      @NonNull ShapeableImageView profilePhoto, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull Toolbar toolbar, @NonNull TextView topic, @NonNull TextView type,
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
    this.heading = heading;
    this.homeAsUp = homeAsUp;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.metaData = metaData;
    this.profilePhoto = profilePhoto;
    this.progressShimmer = progressShimmer;
    this.toolbar = toolbar;
    this.topic = topic;
    this.type = type;
    this.verificationTick = verificationTick;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no parent view; it is the same as inflate(inflater, null, false).
   */
  @NonNull
  public static ActivityArticleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called on it. With a null parent and a false flag, the tree is inflated standalone.
   */
  @NonNull
  public static ActivityArticleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. A given parent
    // therefore only supplies layout parameters for the root, and attachment happens in one
    // explicit step below.
    View root = inflater.inflate(R.layout.activity_article_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityArticleContentBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its ID.
    int id;
    // The labeled block is the single exit for failures: each lookup that returns null breaks out,
    // skipping the return, and control falls to the throw after the block with id still holding
    // the failing ID.
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the ID of the view
      // that was not found. Swapping these two lines would report the previous view's ID instead.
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
      View headerLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (headerLoadingError == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before the remaining lookups. Whatever
      // LoadingErrorSmallBinding.bind does with the view therefore happens before
      // header_loading_error_parent and the later views are checked.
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

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Same ordering as the header case: LoadingErrorBinding.bind receives the view before
      // loading_error_parent is looked up.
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

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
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

      // Reached only when all twenty-seven lookups succeeded. The cast throws ClassCastException
      // if rootView is not a CoordinatorLayout, which the ID checks alone do not catch.
      return new ActivityArticleContentBinding((CoordinatorLayout) rootView, actionCommentsFab,
          actionFollow, actionFollowDot, actionSaveFab, actionShareFab, actionUnfollow, appBar,
          appBarTitle, author, collapsingToolbarLayout, displayName, binding_headerLoadingError,
          headerLoadingErrorParent, headerParent, headerProgressShimmer, heading, homeAsUp,
          binding_loadingError, loadingErrorParent, metaData, profilePhoto, progressShimmer,
          toolbar, topic, type, verificationTick, webView);
    }
    // getResourceName turns the integer ID into a readable name of the form package:id/entry. For
    // example, a layout lacking web_view reaches here after the other twenty-six lookups succeed,
    // and the message ends in id/web_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException at bind time, so a missing view fails here rather than as a
    // later null dereference through one of the non-null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
