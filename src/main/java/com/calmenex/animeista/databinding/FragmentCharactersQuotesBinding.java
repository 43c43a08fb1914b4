/*
 * Binds the fragment_characters_quotes layout to thirteen typed view references. These include a
 * TextInputEditText, two ImageViews, a TextView, several LinearLayouts, a separator, a shimmer
 * container, a RecyclerView, a SwipeRefreshLayout and a nested LoadingErrorBinding. inflate
 * creates the view tree from the layout and passes its root to bind. bind resolves each ID in a
 * fixed order and returns a fully populated binding, or throws a NullPointerException that names
 * the first ID with no matching view. Fields are final and public, and none is null on a returned
 * instance.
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
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentCharactersQuotesBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClear;

  @NonNull
  public final TextInputEditText characterNameEditText;

  @NonNull
  public final LinearLayout clearingParent;

  @NonNull
  public final LinearLayout headerInputTextParent;

  /**
   * A nested binding built from the view under loading_error, giving typed access to that subtree.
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
  public final View separator;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances exist only once bind has found all thirteen views.
   */
  private FragmentCharactersQuotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClear, @NonNull TextInputEditText characterNameEditText,
      @NonNull LinearLayout clearingParent, @NonNull LinearLayout headerInputTextParent,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull View separator,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.actionClear = actionClear;
    this.characterNameEditText = characterNameEditText;
    this.clearingParent = clearingParent;
    this.headerInputTextParent = headerInputTextParent;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.separator = separator;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharactersQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharactersQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root. attachToParent is held
    // false here so the returned view is the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_characters_quotes, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharactersQuotesBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches, so a break leaves the missing view's ID in id. For
    // example, if action_clear and character_name_edit_text resolve but clearing_parent does not,
    // the message names clearing_parent and the ten later IDs are never searched.
    missingId: {
      id = R.id.action_clear;
      ImageView actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.character_name_edit_text;
      TextInputEditText characterNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (characterNameEditText == null) {
        break missingId;
      }

      id = R.id.clearing_parent;
      LinearLayout clearingParent = ViewBindings.findChildViewById(rootView, id);
      if (clearingParent == null) {
        break missingId;
      }

      id = R.id.header_input_text_parent;
      LinearLayout headerInputTextParent = ViewBindings.findChildViewById(rootView, id);
      if (headerInputTextParent == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Fetched as a plain View, since typed access to its contents comes from the nested binding
      // below.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // This nested bind runs before the eight remaining lookups. If one of those is missing, for
      // example result_msg, this binding is discarded and result_msg is reported.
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

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails here with
      // ClassCastException.
      return new FragmentCharactersQuotesBinding((ConstraintLayout) rootView, actionClear,
          characterNameEditText, clearingParent, headerInputTextParent, binding_loadingError,
          loadingErrorParent, progressShimmer, recyclerView, resultIcon, resultMsg, resultsParent,
          separator, swipeRefresh);
    }
    // Only reachable through a break. The int id left by the failing step is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
