/*
 * Gives typed references to every view of the images viewer dialog layout, so callers never look
 * views up themselves. Both inflate overloads inflate the layout and pass its root to bind, and
 * bind can also be called directly on a view that is already inflated. bind finds each required
 * child in a fixed order and either builds the binding from all of them or throws, naming the
 * first ID it could not find. The included loading or error view is wrapped in its own
 * LoadingErrorBinding, and the root ConstraintLayout is reachable through both getRoot and the
 * parent field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class DialogImagesViewerBinding implements ViewBinding {
  /**
   * Same object as parent; kept private and exposed only through getRoot as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionButton1;

  @NonNull
  public final ImageView actionButton1Icon;

  @NonNull
  public final TextView actionButton1Text;

  @NonNull
  public final LinearLayout actionButton2;

  @NonNull
  public final ImageView actionButton2Icon;

  @NonNull
  public final TextView actionButton2Text;

  @NonNull
  public final LinearLayout actionButtonsParent;

  @NonNull
  public final ImageView actionNext;

  @NonNull
  public final ImageView actionPrevious;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final LinearLayout imageParent;

  @NonNull
  public final ViewPager2 imagesViewPager;

  /**
   * Held as a nested binding rather than a plain View, so the included layout's inner views are
   * reached through this field.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  /**
   * Not a separate child view: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has
   * succeeded; every field is therefore non-null.
   */
  private DialogImagesViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionButton1, @NonNull ImageView actionButton1Icon,
      @NonNull TextView actionButton1Text, @NonNull LinearLayout actionButton2,
      @NonNull ImageView actionButton2Icon, @NonNull TextView actionButton2Text,
      @NonNull LinearLayout actionButtonsParent, @NonNull ImageView actionNext,
      @NonNull ImageView actionPrevious, @NonNull View backgroundView,
      @NonNull ShapeableImageView image, @NonNull LinearLayout imageParent,
      @NonNull ViewPager2 imagesViewPager, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ConstraintLayout parent,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton1Icon = actionButton1Icon;
    this.actionButton1Text = actionButton1Text;
    this.actionButton2 = actionButton2;
    this.actionButton2Icon = actionButton2Icon;
    this.actionButton2Text = actionButton2Text;
    this.actionButtonsParent = actionButtonsParent;
    this.actionNext = actionNext;
    this.actionPrevious = actionPrevious;
    this.backgroundView = backgroundView;
    this.image = image;
    this.imageParent = imageParent;
    this.imagesViewPager = imagesViewPager;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.parent = parent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagesViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagesViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself; a given parent
    // only supplies layout parameters, and attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_images_viewer, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogImagesViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID it just tried, which
    // skips construction; on success the method returns from inside the block.
    missingId: {
      // Lookups stop at the first miss, so if both action_next and image were absent, only
      // action_next would be reported.
      id = R.id.action_button_1;
      LinearLayout actionButton1 = ViewBindings.findChildViewById(rootView, R.id.action_button_1);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.action_button_1_icon;
      ImageView actionButton1Icon = ViewBindings.findChildViewById(rootView, R.id.action_button_1_icon);
      if (actionButton1Icon == null) {
        break missingId;
      }

      id = R.id.action_button_1_text;
      TextView actionButton1Text = ViewBindings.findChildViewById(rootView, R.id.action_button_1_text);
      if (actionButton1Text == null) {
        break missingId;
      }

      id = R.id.action_button_2;
      LinearLayout actionButton2 = ViewBindings.findChildViewById(rootView, R.id.action_button_2);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.action_button_2_icon;
      ImageView actionButton2Icon = ViewBindings.findChildViewById(rootView, R.id.action_button_2_icon);
      if (actionButton2Icon == null) {
        break missingId;
      }

      id = R.id.action_button_2_text;
      TextView actionButton2Text = ViewBindings.findChildViewById(rootView, R.id.action_button_2_text);
      if (actionButton2Text == null) {
        break missingId;
      }

      id = R.id.action_buttons_parent;
      LinearLayout actionButtonsParent = ViewBindings.findChildViewById(rootView, R.id.action_buttons_parent);
      if (actionButtonsParent == null) {
        break missingId;
      }

      id = R.id.action_next;
      ImageView actionNext = ViewBindings.findChildViewById(rootView, R.id.action_next);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_previous;
      ImageView actionPrevious = ViewBindings.findChildViewById(rootView, R.id.action_previous);
      if (actionPrevious == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, R.id.background_view);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_parent;
      LinearLayout imageParent = ViewBindings.findChildViewById(rootView, R.id.image_parent);
      if (imageParent == null) {
        break missingId;
      }

      id = R.id.images_view_pager;
      ViewPager2 imagesViewPager = ViewBindings.findChildViewById(rootView, R.id.images_view_pager);
      if (imagesViewPager == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, R.id.loading_error);
      if (loadingError == null) {
        break missingId;
      }
      // Wrapped as soon as its view is found; LoadingErrorBinding.bind resolves the included
      // layout's own views before the lookups here continue.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, R.id.loading_error_parent);
      if (loadingErrorParent == null) {
        break missingId;
      }

      // The root itself fills parent, so there is no lookup and id is not updated; a root that is
      // not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogImagesViewerBinding((ConstraintLayout) rootView, actionButton1,
          actionButton1Icon, actionButton1Text, actionButton2, actionButton2Icon, actionButton2Text,
          actionButtonsParent, actionNext, actionPrevious, backgroundView, image, imageParent,
          imagesViewPager, binding_loadingError, loadingErrorParent, parent, progressBar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
