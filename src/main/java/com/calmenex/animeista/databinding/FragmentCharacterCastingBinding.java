/*
 * Binds the nine required child views of the fragment_character_casting layout to typed final
 * fields, plus the root. Both inflate overloads build the view tree and hand its root to bind.
 * bind checks each id in order and wraps the included loading_error view in a LoadingErrorBinding.
 * It constructs the instance only when all lookups succeed, and otherwise throws with the missing
 * view's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentCharacterCastingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView castingTitle;

  /**
   * Nested binding built from the view at R.id.loading_error; that view's children are reached
   * through it, not through a raw View field.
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
  public final LinearLayout resultsParent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so the only way to get an instance is through bind after all its null checks pass.
   */
  private FragmentCharacterCastingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView castingTitle, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView recyclerView, @NonNull ImageView resultIcon,
      @NonNull TextView resultMsg, @NonNull LinearLayout resultsParent,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.castingTitle = castingTitle;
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
  public static FragmentCharacterCastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharacterCastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's root; parent only supplies
    // layout params here, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_character_casting, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharacterCastingBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup breaks out, id still names the view that was
    // not found.
    int id;
    // A null result at any step breaks to the throw below; only when all nine lookups pass does
    // the return inside run.
    missingId: {
      id = R.id.casting_title;
      TextView castingTitle = ViewBindings.findChildViewById(rootView, id);
      if (castingTitle == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Wrapped right after its own null check; the raw view is discarded and only this binding is
      // passed on.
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
      LinearLayout resultsParent = ViewBindings.findChildViewById(rootView, id);
      if (resultsParent == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the given root is not a ConstraintLayout, even
      // though every child was found.
      return new FragmentCharacterCastingBinding((ConstraintLayout) rootView, castingTitle,
          binding_loadingError, loadingErrorParent, progressShimmer, recyclerView, resultIcon,
          resultMsg, resultsParent, swipeRefresh);
    }
    // The resource name replaces the bare integer in the message; for example, a missing title
    // gives a name ending in ":id/casting_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
