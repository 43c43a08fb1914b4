/*
 * Holds typed references to the views of the fragment_companies_list layout under a
 * ConstraintLayout root: two RecyclerView lists, a SwipeRefreshLayout, a ShimmerFrameLayout,
 * header and side LinearLayouts, two separator views and a nested LoadingErrorBinding. inflate
 * builds the tree and passes it to bind. bind can also be called on a tree built elsewhere; it
 * finds each view by ID in a fixed order and then calls the private constructor. The first absent
 * ID stops the lookups and is reported in a NullPointerException.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class FragmentCompaniesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionSearch;

  @NonNull
  public final RecyclerView alphabetsRecyclerView;

  @NonNull
  public final View centerSeparator;

  @NonNull
  public final RelativeLayout header;

  /**
   * A nested binding rather than a View: bind wraps the view found under loading_error with
   * LoadingErrorBinding.bind, so that view's own children are reached through this field.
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
  public final LinearLayout sideAlphabets;

  @NonNull
  public final LinearLayout sideAlphabetsParent;

  @NonNull
  public final View sideSeparator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so an instance only comes from bind, after all twelve lookups have returned non-null
   * views.
   */
  private FragmentCompaniesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionSearch, @NonNull RecyclerView alphabetsRecyclerView,
      @NonNull View centerSeparator, @NonNull RelativeLayout header,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sideAlphabets, @NonNull LinearLayout sideAlphabetsParent,
      @NonNull View sideSeparator, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.alphabetsRecyclerView = alphabetsRecyclerView;
    this.centerSeparator = centerSeparator;
    this.header = header;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.sideAlphabets = sideAlphabets;
    this.sideAlphabetsParent = sideAlphabetsParent;
    this.sideSeparator = sideSeparator;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompaniesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have nothing to resolve against
    // and are not applied; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompaniesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here and only uses parent for layout params; the manual addView
    // below needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_companies_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompaniesListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_search;
      // findChildViewById searches the root's descendants and yields null when no view has this
      // ID. The result is cast to the declared type, so a view of another class throws
      // ClassCastException instead of reaching the missing-ID path.
      LinearLayout actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.alphabets_recycler_view;
      RecyclerView alphabetsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alphabetsRecyclerView == null) {
        break missingId;
      }

      id = R.id.center_separator;
      View centerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (centerSeparator == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Built as soon as the included view is found, before the remaining lookups; if a later ID
      // is missing, this nested binding is simply dropped.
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

      id = R.id.side_alphabets;
      LinearLayout sideAlphabets = ViewBindings.findChildViewById(rootView, id);
      if (sideAlphabets == null) {
        break missingId;
      }

      id = R.id.side_alphabets_parent;
      LinearLayout sideAlphabetsParent = ViewBindings.findChildViewById(rootView, id);
      if (sideAlphabetsParent == null) {
        break missingId;
      }

      id = R.id.side_separator;
      View sideSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sideSeparator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a root of another class fails with
      // ClassCastException, not the missing-ID message.
      return new FragmentCompaniesListBinding((ConstraintLayout) rootView, actionSearch,
          alphabetsRecyclerView, centerSeparator, header, binding_loadingError, loadingErrorParent,
          progressShimmer, recyclerView, sideAlphabets, sideAlphabetsParent, sideSeparator,
          swipeRefresh);
    }
    // id still holds the ID whose lookup broke out, for example side_separator if only that view
    // is absent. getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
