/*
 * Binds the fragment_user_favorites layout to final, typed fields. Both inflate overloads, and
 * callers that already hold a root, converge on bind. bind looks up each of the twelve required
 * ids in turn and wraps the loading_error view in a LoadingErrorBinding. It constructs the
 * instance only after all twelve lookups succeed; a missing id ends in a NullPointerException
 * carrying that id's resource name, so no half-filled binding is returned.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentUserFavoritesBinding implements ViewBinding {
  /**
   * The same object bind received; getRoot hands it back typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionCharactersLoved;

  @NonNull
  public final FrameLayout actionCharactersUnloved;

  @NonNull
  public final LinearLayout charactersLoveToggle;

  @NonNull
  public final LinearLayout charactersLoveToggleParent;

  /**
   * Holds a LoadingErrorBinding rather than a View; it is built over the view whose id is
   * loading_error.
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
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final NestedScrollView resultsParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentUserFavoritesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionCharactersLoved, @NonNull FrameLayout actionCharactersUnloved,
      @NonNull LinearLayout charactersLoveToggle,
      @NonNull LinearLayout charactersLoveToggleParent, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView recyclerView, @NonNull ImageView resultIcon,
      @NonNull TextView resultMsg, @NonNull NestedScrollView resultsParent,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionCharactersLoved = actionCharactersLoved;
    this.actionCharactersUnloved = actionCharactersUnloved;
    this.charactersLoveToggle = charactersLoveToggle;
    this.charactersLoveToggleParent = charactersLoveToggleParent;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the inflated root gets no parent-derived LayoutParams and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build LayoutParams; attachToRoot stays false
    // so inflate returns the layout's own root, which bind expects, instead of returning parent.
    View root = inflater.inflate(R.layout.fragment_user_favorites, parent, false);
    // With attachToParent true, a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserFavoritesBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up, so after a break it names the first view that
    // was missing.
    int id;
    // Checks run in the order below. For example, if characters_love_toggle is missing, the two
    // action_characters lookups have already passed and nothing after it is attempted.
    missingId: {
      id = R.id.action_characters_loved;
      FrameLayout actionCharactersLoved = ViewBindings.findChildViewById(rootView, id);
      if (actionCharactersLoved == null) {
        break missingId;
      }

      id = R.id.action_characters_unloved;
      FrameLayout actionCharactersUnloved = ViewBindings.findChildViewById(rootView, id);
      if (actionCharactersUnloved == null) {
        break missingId;
      }

      id = R.id.characters_love_toggle;
      LinearLayout charactersLoveToggle = ViewBindings.findChildViewById(rootView, id);
      if (charactersLoveToggle == null) {
        break missingId;
      }

      id = R.id.characters_love_toggle_parent;
      LinearLayout charactersLoveToggleParent = ViewBindings.findChildViewById(rootView, id);
      if (charactersLoveToggleParent == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly, skipping the
      // remaining checks and the message built below.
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

      id = R.id.result_icon;
      ImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.result_msg;
      TextView resultMsg = ViewBindings.findChildViewById(rootView, id);
      if (resultMsg == null) {
        break missingId;
      }

      id = R.id.results_parent;
      NestedScrollView resultsParent = ViewBindings.findChildViewById(rootView, id);
      if (resultsParent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root element is not a ConstraintLayout.
      return new FragmentUserFavoritesBinding((ConstraintLayout) rootView, actionCharactersLoved,
          actionCharactersUnloved, charactersLoveToggle, charactersLoveToggleParent,
          binding_loadingError, loadingErrorParent, progressShimmer, recyclerView, resultIcon,
          resultMsg, resultsParent, swipeRefresh);
    }
    // The name comes from the Resources of the bound view and is reported in full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
