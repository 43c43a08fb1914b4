/*
 * Wraps the bottom_sheet_event_set_winners layout and exposes an add-winner button, a set button,
 * a list view, name views, a dragging view, a progress bar and a nested loading/error binding.
 * Either inflate method creates the root and hands it to bind, which looks up each required child
 * by id in a fixed order. The instance is built only when every child is found; otherwise bind
 * throws a NullPointerException naming the first missing id. The root must be a ConstraintLayout
 * and doubles as parentBackground.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetEventSetWinnersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAddWinner;

  @NonNull
  public final AppCompatButton actionSet;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View draggingView;

  /**
   * Wraps the loading_error child; that layout's own views are reached through this object.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView name;

  @NonNull
  public final View nameView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ConstraintLayout parentBackground;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound as-is: nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the id set_event_wallpaper, the same id the wallpaper sheet uses for its field of
   * this name.
   */
  @NonNull
  public final TextView setEventWallpaper;

  private BottomSheetEventSetWinnersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAddWinner, @NonNull AppCompatButton actionSet,
      @NonNull LinearLayout content, @NonNull View draggingView,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull TextView name, @NonNull View nameView,
      @NonNull LinearLayout parent, @NonNull ConstraintLayout parentBackground,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView setEventWallpaper) {
    this.rootView = rootView;
    this.actionAddWinner = actionAddWinner;
    this.actionSet = actionSet;
    this.content = content;
    this.draggingView = draggingView;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.name = name;
    this.nameView = nameView;
    this.parent = parent;
    this.parentBackground = parentBackground;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.setEventWallpaper = setEventWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEventSetWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEventSetWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and the view is added below, so parent must be non-null when
    // attachToParent is true; bind then runs on the attached root.
    View root = inflater.inflate(R.layout.bottom_sheet_event_set_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetEventSetWinnersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id still set, for the error below.
    int id;
    missingId: {
      // Lookup order sets the reported id: if action_add_winner exists but action_set does not, id
      // holds R.id.action_set at the break and no later children are searched.
      id = R.id.action_add_winner;
      MaterialButton actionAddWinner = ViewBindings.findChildViewById(rootView, id);
      if (actionAddWinner == null) {
        break missingId;
      }

      id = R.id.action_set;
      AppCompatButton actionSet = ViewBindings.findChildViewById(rootView, id);
      if (actionSet == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dragging_view;
      View draggingView = ViewBindings.findChildViewById(rootView, id);
      if (draggingView == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found and goes to the constructor in
      // place of the raw child.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_view;
      View nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // A cast of the root, with no null check; a root of any other class throws
      // ClassCastException here, before progress_bar and recycler_view are looked up.
      ConstraintLayout parentBackground = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.set_event_wallpaper;
      TextView setEventWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (setEventWallpaper == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly; name and setEventWallpaper are both
      // TextView, so swapping them would still compile.
      return new BottomSheetEventSetWinnersBinding((ConstraintLayout) rootView, actionAddWinner,
          actionSet, content, draggingView, binding_loadingError, loadingErrorParent, name, nameView,
          parent, parentBackground, progressBar, recyclerView, setEventWallpaper);
    }
    // Only a break reaches this line, so id names the first missing child; getResourceName turns
    // it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
