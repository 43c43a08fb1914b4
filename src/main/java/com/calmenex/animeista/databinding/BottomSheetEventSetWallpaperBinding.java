/*
 * Wraps the bottom_sheet_event_set_wallpaper layout and exposes its add-image frame, delete and
 * set buttons, event image, name views, a dragging view, a progress bar and a nested loading/error
 * binding. Both inflate methods create the root and pass it to bind. bind finds each required
 * child by id in a fixed order and builds the instance only when all of them are present;
 * otherwise it throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout and is stored twice, as the private root and as parentBackground.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetEventSetWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionAddImage;

  @NonNull
  public final MaterialButton actionDelete;

  @NonNull
  public final AppCompatButton actionSet;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View draggingView;

  @NonNull
  public final ImageView eventImage;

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

  /**
   * Here parent is a real child found by the id parent, while the root is exposed as
   * parentBackground.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * The same object that getRoot returns; bind assigns the cast root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout parentBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView setEventWallpaper;

  private BottomSheetEventSetWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionAddImage, @NonNull MaterialButton actionDelete,
      @NonNull AppCompatButton actionSet, @NonNull LinearLayout content,
      @NonNull View draggingView, @NonNull ImageView eventImage,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull TextView name, @NonNull View nameView,
      @NonNull LinearLayout parent, @NonNull ConstraintLayout parentBackground,
      @NonNull ProgressBar progressBar, @NonNull TextView setEventWallpaper) {
    this.rootView = rootView;
    this.actionAddImage = actionAddImage;
    this.actionDelete = actionDelete;
    this.actionSet = actionSet;
    this.content = content;
    this.draggingView = draggingView;
    this.eventImage = eventImage;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.name = name;
    this.nameView = nameView;
    this.parent = parent;
    this.parentBackground = parentBackground;
    this.progressBar = progressBar;
    this.setEventWallpaper = setEventWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetEventSetWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEventSetWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_event_set_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing child, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetEventSetWallpaperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing leaves the block
    // with its id still set, for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with action_add_image present and
      // action_delete absent, the break leaves id at R.id.action_delete and later children are not
      // searched.
      id = R.id.action_add_image;
      FrameLayout actionAddImage = ViewBindings.findChildViewById(rootView, id);
      if (actionAddImage == null) {
        break missingId;
      }

      id = R.id.action_delete;
      MaterialButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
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
      // Typed as a plain View, so any view class under this id is accepted.
      View draggingView = ViewBindings.findChildViewById(rootView, id);
      if (draggingView == null) {
        break missingId;
      }

      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and is passed to the constructor
      // in place of the raw child.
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

      // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here, after the earlier children have been found.
      ConstraintLayout parentBackground = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.set_event_wallpaper;
      TextView setEventWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (setEventWallpaper == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Several pairs share a type, such as TextView
      // name and setEventWallpaper or View draggingView and nameView, so swapping a pair would
      // still compile.
      return new BottomSheetEventSetWallpaperBinding((ConstraintLayout) rootView, actionAddImage,
          actionDelete, actionSet, content, draggingView, eventImage, binding_loadingError,
          loadingErrorParent, name, nameView, parent, parentBackground, progressBar,
          setEventWallpaper);
    }
    // Reached only through a break; getResourceName expands the first missing id into
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
