/*
 * Inflates the dialog_user_email_verify layout and binds its ConstraintLayout root plus eight
 * child views: four buttons, a linear layout, an image view, a frame layout and a progress bar.
 * The inflate overloads funnel into bind, which resolves each child by id. bind throws a
 * NullPointerException naming the first id not found, and otherwise hands all views to the private
 * constructor. The parent field is not a separate view: bind fills it with the root itself, so
 * parent and getRoot return the same object.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class DialogUserEmailVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAccountSettings;

  @NonNull
  public final MaterialButton actionClose;

  @NonNull
  public final MaterialButton actionResendVerification;

  @NonNull
  public final MaterialButton actionSignOut;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final FrameLayout loadingErrorParent;

  /**
   * Holds the same instance as rootView, as set in bind.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  private DialogUserEmailVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAccountSettings, @NonNull MaterialButton actionClose,
      @NonNull MaterialButton actionResendVerification, @NonNull MaterialButton actionSignOut,
      @NonNull LinearLayout content, @NonNull ImageView errorIcon,
      @NonNull FrameLayout loadingErrorParent, @NonNull ConstraintLayout parent,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionAccountSettings = actionAccountSettings;
    this.actionClose = actionClose;
    this.actionResendVerification = actionResendVerification;
    this.actionSignOut = actionSignOut;
    this.content = content;
    this.errorIcon = errorIcon;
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
  public static DialogUserEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a given parent only shapes the root's layout params. Attachment
    // follows through addView, which needs a non-null parent when attachToParent is true.
    final var view = inflater.inflate(R.layout.dialog_user_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogUserEmailVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id, which the code after
    // the block reports.
    missingId: {
      id = R.id.action_account_settings;
      MaterialButton actionAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionAccountSettings == null) {
        break missingId;
      }

      id = R.id.action_close;
      MaterialButton actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_resend_verification;
      MaterialButton actionResendVerification = ViewBindings.findChildViewById(rootView, id);
      if (actionResendVerification == null) {
        break missingId;
      }

      id = R.id.action_sign_out;
      MaterialButton actionSignOut = ViewBindings.findChildViewById(rootView, id);
      if (actionSignOut == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so id is not updated here; the next step
      // reassigns id before any break can happen.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView is cast a second time here; if the layout root is not a ConstraintLayout, the
      // earlier cast already threw ClassCastException before the progress bar lookup.
      return new DialogUserEmailVerifyBinding((ConstraintLayout) rootView, actionAccountSettings,
          actionClose, actionResendVerification, actionSignOut, content, errorIcon,
          loadingErrorParent, parent, progressBar);
    }
    // Resolves the failing id to its resource name, so an absent sign-out button gives a message
    // ending in id/action_sign_out.
    final var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
