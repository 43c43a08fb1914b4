/*
 * Gives typed, final access to the views of the second finalization step: a pick action, a profile
 * photo image with its parent frame and its own progress bar, a save action with its progress bar
 * and label, and a welcome message. inflate builds R.layout.fragment_sign_up_finalize_step2 and
 * hands the root to bind. bind looks up the eight ids in a fixed order and constructs the binding
 * only when all are present. Any missing view ends in an exception naming its id, so no instance
 * ever has a null field.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Created only by bind, since the constructor is private.
 */
public final class FragmentSignUpFinalizeStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionPick;

  @NonNull
  public final FrameLayout actionSave;

  /**
   * Typed as ShapeableImageView rather than ImageView. Because bind assigns the lookup to this
   * type, a plain ImageView under this id throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView profilePhotoImageView;

  @NonNull
  public final FrameLayout profilePhotoParent;

  /**
   * The photo and save actions each have their own progress bar, found under two different ids, so
   * one can be shown or hidden without the other.
   */
  @NonNull
  public final ProgressBar profilePhotoProgressBar;

  @NonNull
  public final ProgressBar saveProgressBar;

  @NonNull
  public final TextView saveTextView;

  @NonNull
  public final TextView welcomeMessage;

  /**
   * Stores the references only; null checks and the root cast were already done in bind.
   */
  private FragmentSignUpFinalizeStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionPick, @NonNull FrameLayout actionSave,
      @NonNull ShapeableImageView profilePhotoImageView,
      @NonNull FrameLayout profilePhotoParent, @NonNull ProgressBar profilePhotoProgressBar,
      @NonNull ProgressBar saveProgressBar, @NonNull TextView saveTextView,
      @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.actionPick = actionPick;
    this.actionSave = actionSave;
    this.profilePhotoImageView = profilePhotoImageView;
    this.profilePhotoParent = profilePhotoParent;
    this.profilePhotoProgressBar = profilePhotoProgressBar;
    this.saveProgressBar = saveProgressBar;
    this.saveTextView = saveTextView;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpFinalizeStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpFinalizeStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned; the parent is used
    // only for layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sign_up_finalize_step2, parent, false);
    if (attachToParent) {
      // Passing true together with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpFinalizeStep2Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so on failure it holds the id of the view that was not found.
    int id;
    // A break leaves the block at the first missing view, and later ids are not searched. For
    // example, if profile_photo_parent is absent, the three lookups before it succeeded and the
    // message names profile_photo_parent.
    missingId: {
      id = R.id.action_pick;
      ImageView actionPick = ViewBindings.findChildViewById(rootView, id);
      if (actionPick == null) {
        break missingId;
      }

      id = R.id.action_save;
      FrameLayout actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      id = R.id.profile_photo_image_view;
      ShapeableImageView profilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoImageView == null) {
        break missingId;
      }

      id = R.id.profile_photo_parent;
      FrameLayout profilePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoParent == null) {
        break missingId;
      }

      id = R.id.profile_photo_progress_bar;
      ProgressBar profilePhotoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoProgressBar == null) {
        break missingId;
      }

      id = R.id.save_progress_bar;
      ProgressBar saveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (saveProgressBar == null) {
        break missingId;
      }

      id = R.id.save_text_view;
      TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.welcome_message;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentSignUpFinalizeStep2Binding((ConstraintLayout) rootView, actionPick,
          actionSave, profilePhotoImageView, profilePhotoParent, profilePhotoProgressBar,
          saveProgressBar, saveTextView, welcomeMessage);
    }
    // The full resource name makes the exception identify the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
