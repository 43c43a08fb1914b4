/*
 * Holds typed references to the views of the fragment_anime_top layout, so callers do not have to
 * look each view up again. A caller gets an instance from inflate, which inflates the layout and
 * passes its root to bind, or calls bind directly on a root that is already inflated. bind finds
 * each required child by ID, wraps the nested loading-error view in its own binding, and hands
 * everything to the private constructor. If any child is absent, bind throws instead of returning
 * a partial binding, so every field of a returned instance is set.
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

public final class FragmentAnimeTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionChangeListStyle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final View headerSeparator;

  /**
   * Unlike the other fields this is a binding object, not a view. The views inside the
   * loading-error layout are reached through it rather than from this class.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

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
  public final Button topAiring;

  @NonNull
  public final Button topAll;

  @NonNull
  public final Button topMovies;

  @NonNull
  public final Button topOnas;

  @NonNull
  public final Button topOvas;

  @NonNull
  public final Button topSpecials;

  @NonNull
  public final Button topTvs;

  @NonNull
  public final Button topUpcoming;

  @NonNull
  public final MaterialButtonToggleGroup typesButtonsToggleGroup;

  /**
   * Private, so instances come only from bind, which passes a value for every parameter only after
   * all lookups have succeeded.
   */
  private FragmentAnimeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionChangeListStyle, @NonNull RelativeLayout header,
      @NonNull View headerSeparator, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull Button mostFavorited,
      @NonNull Button mostPopular, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Button topAiring, @NonNull Button topAll, @NonNull Button topMovies,
      @NonNull Button topOnas, @NonNull Button topOvas, @NonNull Button topSpecials,
      @NonNull Button topTvs, @NonNull Button topUpcoming,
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
    this.topAiring = topAiring;
    this.topAll = topAll;
    this.topMovies = topMovies;
    this.topOnas = topOnas;
    this.topOvas = topOvas;
    this.topSpecials = topSpecials;
    this.topTvs = topTvs;
    this.topUpcoming = topUpcoming;
    this.typesButtonsToggleGroup = typesButtonsToggleGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view on every call, which is the view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentAnimeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The root is then built without a
    // parent, so its layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards if asked, so root stays the inflated
    // layout itself. With attachToParent true, LayoutInflater would return the parent instead.
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_anime_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnimeTopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was not
    // found. The only return is at the end of the block, so reaching the code after it always
    // means one view was missing.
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

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding right away, before the lookups that follow.
      // The constructor then receives that binding rather than the raw view.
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

      id = R.id.top_airing;
      Button topAiring = ViewBindings.findChildViewById(rootView, id);
      if (topAiring == null) {
        break missingId;
      }

      id = R.id.top_all;
      Button topAll = ViewBindings.findChildViewById(rootView, id);
      if (topAll == null) {
        break missingId;
      }

      id = R.id.top_movies;
      Button topMovies = ViewBindings.findChildViewById(rootView, id);
      if (topMovies == null) {
        break missingId;
      }

      id = R.id.top_onas;
      Button topOnas = ViewBindings.findChildViewById(rootView, id);
      if (topOnas == null) {
        break missingId;
      }

      id = R.id.top_ovas;
      Button topOvas = ViewBindings.findChildViewById(rootView, id);
      if (topOvas == null) {
        break missingId;
      }

      id = R.id.top_specials;
      Button topSpecials = ViewBindings.findChildViewById(rootView, id);
      if (topSpecials == null) {
        break missingId;
      }

      id = R.id.top_tvs;
      Button topTvs = ViewBindings.findChildViewById(rootView, id);
      if (topTvs == null) {
        break missingId;
      }

      id = R.id.top_upcoming;
      Button topUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (topUpcoming == null) {
        break missingId;
      }

      id = R.id.types_buttons_toggle_group;
      MaterialButtonToggleGroup typesButtonsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesButtonsToggleGroup == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. A root of any other
      // type would throw ClassCastException here, even after every lookup had succeeded.
      return new FragmentAnimeTopBinding((ConstraintLayout) rootView, actionChangeListStyle, header,
          headerSeparator, binding_loadingError, loadingErrorParent, mostFavorited, mostPopular,
          progressShimmer, recyclerView, swipeRefresh, topAiring, topAll, topMovies, topOnas,
          topOvas, topSpecials, topTvs, topUpcoming, typesButtonsToggleGroup);
    }
    // Converts the numeric ID into its full resource name, so the message names the view. For
    // example, if top_tvs were missing, the name would end in id/top_tvs instead of showing a bare
    // integer. getResourceName throws Resources.NotFoundException if the ID is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
