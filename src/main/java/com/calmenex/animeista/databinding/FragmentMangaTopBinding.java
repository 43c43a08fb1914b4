/*
 * Exposes the views of the fragment_manga_top layout as typed final fields: a header with a
 * separator, ten Button fields, a MaterialButtonToggleGroup, a list with refresh and shimmer
 * views, and an included loading-error section. Both inflate overloads inflate without attaching,
 * add the root to the parent if asked, and pass it to bind. bind looks up all nineteen required
 * children in field order and wraps the include in a LoadingErrorBinding. It constructs the object
 * only when none is missing; otherwise it throws, naming the first absent id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * There are no setters and no public constructor, so the set of views is fixed once bind succeeds.
 */
public final class FragmentMangaTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionChangeListStyle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final View headerSeparator;

  /**
   * Nested binding for the included loading_error view, giving access to that section's own
   * children.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  /**
   * Declared as plain Button, so a MaterialButton found under this id also passes the type check
   * in bind.
   */
  @NonNull
  public final Button mostFavorited;

  @NonNull
  public final Button mostPopular;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Button topAll;

  @NonNull
  public final Button topDoujinshi;

  @NonNull
  public final Button topLightNovel;

  @NonNull
  public final Button topManga;

  @NonNull
  public final Button topManhua;

  @NonNull
  public final Button topManhwa;

  @NonNull
  public final Button topNovel;

  @NonNull
  public final Button topOneShot;

  /**
   * The view under types_buttons_toggle_group must be a MaterialButtonToggleGroup or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButtonToggleGroup typesButtonsToggleGroup;

  /**
   * Takes the views in the same order bind looks them up; adding a view means adding a field, a
   * parameter here and a lookup in bind.
   */
  private FragmentMangaTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionChangeListStyle, @NonNull RelativeLayout header,
      @NonNull View headerSeparator, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull Button mostFavorited,
      @NonNull Button mostPopular, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Button topAll, @NonNull Button topDoujinshi, @NonNull Button topLightNovel,
      @NonNull Button topManga, @NonNull Button topManhua, @NonNull Button topManhwa,
      @NonNull Button topNovel, @NonNull Button topOneShot,
      @NonNull MaterialButtonToggleGroup typesButtonsToggleGroup) {
    this.rootView = rootView;
    this.actionChangeListStyle = actionChangeListStyle;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.mostFavorited = mostFavorited;
    this.mostPopular = mostPopular;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.topAll = topAll;
    this.topDoujinshi = topDoujinshi;
    this.topLightNovel = topLightNovel;
    this.topManga = topManga;
    this.topManhua = topManhua;
    this.topManhwa = topManhwa;
    this.topNovel = topNovel;
    this.topOneShot = topOneShot;
    this.typesButtonsToggleGroup = typesButtonsToggleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parentless form leaves the root without LayoutParams built from its layout_ attributes.
   */
  @NonNull
  public static FragmentMangaTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMangaTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the layout root rather than the parent; bind
    // needs that root to search its children and to cast it.
    View root = inflater.inflate(R.layout.fragment_manga_top, parent, false);
    // Requesting attachment with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only the root's descendants; the root itself is never a match, and a root
   * that is not a ViewGroup finds nothing, so bind throws naming action_change_list_style.
   */
  @NonNull
  public static FragmentMangaTopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // With nineteen checks in sequence, the first absent id wins: if top_all and top_novel are
    // both missing, the break at top_all leaves id equal to R.id.top_all, and the message names
    // only that one.
    missingId: {
      id = R.id.action_change_list_style;
      ImageView actionChangeListStyle = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeListStyle == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      // If the include is absent, the break fires before LoadingErrorBinding.bind is reached, so
      // its own checks never run.
      id = R.id.loading_error;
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

      id = R.id.most_favorited;
      Button mostFavorited = ViewBindings.findChildViewById(rootView, id);
      if (mostFavorited == null) {
        break missingId;
      }

      id = R.id.most_popular;
      Button mostPopular = ViewBindings.findChildViewById(rootView, id);
      if (mostPopular == null) {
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_all;
      Button topAll = ViewBindings.findChildViewById(rootView, id);
      if (topAll == null) {
        break missingId;
      }

      id = R.id.top_doujinshi;
      Button topDoujinshi = ViewBindings.findChildViewById(rootView, id);
      if (topDoujinshi == null) {
        break missingId;
      }

      id = R.id.top_light_novel;
      Button topLightNovel = ViewBindings.findChildViewById(rootView, id);
      if (topLightNovel == null) {
        break missingId;
      }

      id = R.id.top_manga;
      Button topManga = ViewBindings.findChildViewById(rootView, id);
      if (topManga == null) {
        break missingId;
      }

      id = R.id.top_manhua;
      Button topManhua = ViewBindings.findChildViewById(rootView, id);
      if (topManhua == null) {
        break missingId;
      }

      id = R.id.top_manhwa;
      Button topManhwa = ViewBindings.findChildViewById(rootView, id);
      if (topManhwa == null) {
        break missingId;
      }

      id = R.id.top_novel;
      Button topNovel = ViewBindings.findChildViewById(rootView, id);
      if (topNovel == null) {
        break missingId;
      }

      id = R.id.top_one_shot;
      Button topOneShot = ViewBindings.findChildViewById(rootView, id);
      if (topOneShot == null) {
        break missingId;
      }

      id = R.id.types_buttons_toggle_group;
      MaterialButtonToggleGroup typesButtonsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesButtonsToggleGroup == null) {
        break missingId;
      }

      // Reachable only after every check has passed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentMangaTopBinding((ConstraintLayout) rootView, actionChangeListStyle, header,
          headerSeparator, binding_loadingError, loadingErrorParent, mostFavorited, mostPopular,
          progressShimmer, recyclerView, swipeRefresh, topAll, topDoujinshi, topLightNovel, topManga,
          topManhua, topManhwa, topNovel, topOneShot, typesButtonsToggleGroup);
    }
    // Resolves the stored id to its full resource name, in package:type/entry form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
