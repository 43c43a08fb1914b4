/*
 * Binds the bottom_sheet_picker_search layout: an EditText, three ImageViews, two TextViews, a
 * ProgressBar, a RecyclerView, several containers, a plain View, and an included loading-error
 * layout wrapped by LoadingErrorBinding. inflate creates the tree and passes it to bind. bind
 * looks up each of the thirteen child ids in turn and builds the object only when all of them are
 * present. The first missing id ends the search and is reported by resource name in a
 * NullPointerException, so later ids are never checked.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class BottomSheetPickerSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionClear;

  @NonNull
  public final LinearLayout clearingParent;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultMsg;

  @NonNull
  public final LinearLayout resultsParent;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ImageView searchLens;

  @NonNull
  public final ProgressBar searchProgress;

  /**
   * Declared as plain View, so a widget of any class carrying the separator id satisfies the
   * lookup.
   */
  @NonNull
  public final View separator;

  private BottomSheetPickerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionClear, @NonNull LinearLayout clearingParent,
      @NonNull TextView heading, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull RecyclerView recyclerView,
      @NonNull ImageView resultIcon, @NonNull TextView resultMsg,
      @NonNull LinearLayout resultsParent, @NonNull EditText searchBar,
      @NonNull ImageView searchLens, @NonNull ProgressBar searchProgress,
      @NonNull View separator) {
    this.rootView = rootView;
    this.actionClear = actionClear;
    this.clearingParent = clearingParent;
    this.heading = heading;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.recyclerView = recyclerView;
    this.resultIcon = resultIcon;
    this.resultMsg = resultMsg;
    this.resultsParent = resultsParent;
    this.searchBar = searchBar;
    this.searchLens = searchLens;
    this.searchProgress = searchProgress;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPickerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the root take the parent's layout params without being
    // attached. The manual addView below therefore requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bottom_sheet_picker_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPickerSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, and each break leaves this block for the error code below.
    // That way the reported id is always the one whose lookup just failed.
    missingId: {
      id = R.id.action_clear;
      // The generic lookup result is cast to the declared type on assignment. A view with this id
      // but another class therefore throws ClassCastException instead of reaching the missing-id
      // error.
      ImageView actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.clearing_parent;
      LinearLayout clearingParent = ViewBindings.findChildViewById(rootView, id);
      if (clearingParent == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Looked up as a plain View because it is the root of an included layout, then wrapped by
      // LoadingErrorBinding.bind. Anything that call throws propagates before the remaining
      // lookups run.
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

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_lens;
      ImageView searchLens = ViewBindings.findChildViewById(rootView, id);
      if (searchLens == null) {
        break missingId;
      }

      id = R.id.search_progress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.separator;
      // This is the last of the thirteen lookups; passing it means every required view was found.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout whose root is another type fails with
      // ClassCastException even after all children are found.
      return new BottomSheetPickerSearchBinding((LinearLayout) rootView, actionClear,
          clearingParent, heading, binding_loadingError, loadingErrorParent, recyclerView,
          resultIcon, resultMsg, resultsParent, searchBar, searchLens, searchProgress, separator);
    }
    // Example: if search_bar is missing, the lookups up to results_parent have succeeded and id
    // holds R.id.search_bar. The message then ends with its name in package:id/search_bar form,
    // and search_lens, search_progress and separator are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
