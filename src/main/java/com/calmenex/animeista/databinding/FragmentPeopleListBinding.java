/*
 * Binds the fragment_people_list layout, the largest of these bindings, with twelve required views
 * under a ConstraintLayout root. The two inflate overloads inflate the tree detached and pass it
 * to bind. bind checks each ID in turn and stops at the first absent one, throwing a
 * NullPointerException that names it. The loading-error include is wrapped in a nested
 * LoadingErrorBinding. Two RecyclerView fields, recyclerView and alphabetsRecyclerView, come from
 * distinct IDs and are never the same view. Every field is final and set only by the private
 * constructor.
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

public final class FragmentPeopleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionSearch;

  /**
   * A second list, separate from recyclerView; its ID is checked second, before any of the others
   * except action_search.
   */
  @NonNull
  public final RecyclerView alphabetsRecyclerView;

  /**
   * Typed as plain View, so this lookup only checks that the ID exists, not what widget carries
   * it.
   */
  @NonNull
  public final View centerSeparator;

  @NonNull
  public final RelativeLayout header;

  /**
   * A nested binding built from the included view, giving access to the views inside the include.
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

  /**
   * Like centerSeparator, accepted as any View type.
   */
  @NonNull
  public final View sideSeparator;

  /**
   * Looked up last of the twelve views, so its absence is reported only when all eleven others
   * were found.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentPeopleListBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout root; the attach
    // branch then adds it manually. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_people_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_search;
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
      // Any View subclass with this ID passes; only a missing ID stops bind.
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
      // Fetched as a plain View because it is only handed to LoadingErrorBinding.bind, whose
      // result is what gets stored.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so it has already happened even if a
      // later view turns out to be missing.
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
      // sideAlphabets and sideAlphabetsParent are two separate lookups; both must exist, even if
      // one contains the other.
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

      // Arguments follow lookup order, with the nested binding in place of the raw loading_error
      // view. The cast requires a ConstraintLayout root or throws ClassCastException.
      return new FragmentPeopleListBinding((ConstraintLayout) rootView, actionSearch,
          alphabetsRecyclerView, centerSeparator, header, binding_loadingError, loadingErrorParent,
          progressShimmer, recyclerView, sideAlphabets, sideAlphabetsParent, sideSeparator,
          swipeRefresh);
    }
    // id still holds the ID that broke out. For example, if side_separator is missing, ten lookups
    // have passed, swipe_refresh is never tried, and the message names side_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
