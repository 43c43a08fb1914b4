/*
 * Holds direct references to the views of the password update layout, which has current, new and
 * confirm password fields, an update action and a forgot-password action. The inflate overloads
 * inflate R.layout.activity_user_password_update and pass the root to bind. bind looks up all 16
 * required children by id in a fixed order and constructs the binding only when every one is
 * found. If any is missing, it throws with that view's resource name. Every reference is final and
 * assigned once, so an instance stays tied to the one view tree it was bound from.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The private constructor means bind, directly or through inflate, is the only way to obtain an
 * instance.
 */
public final class ActivityUserPasswordUpdateBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind's cast requires the layout root to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionForgotPassword;

  @NonNull
  public final FrameLayout actionUpdatePassword;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Each of the three password fields is reached through two references, an edit text and a
   * TextInputLayout, each found by its own id.
   */
  @NonNull
  public final TextInputEditText confirmNewPasswordInputEditText;

  @NonNull
  public final TextInputLayout confirmNewPasswordInputLayout;

  @NonNull
  public final TextInputEditText currentPasswordInputEditText;

  @NonNull
  public final TextInputLayout currentPasswordInputLayout;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final TextInputEditText newPasswordInputEditText;

  @NonNull
  public final TextInputLayout newPasswordInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView updatePasswordHint;

  @NonNull
  public final TextView updatePasswordNote;

  @NonNull
  public final ProgressBar updatePasswordProgressBar;

  @NonNull
  public final TextView updatePasswordTextView;

  /**
   * Called only from bind after all lookups succeed, so no argument is null; the parameter order
   * must match that call.
   */
  private ActivityUserPasswordUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionForgotPassword, @NonNull FrameLayout actionUpdatePassword,
      @NonNull TextView appBarTitle, @NonNull AppBarLayout appbar,
      @NonNull TextInputEditText confirmNewPasswordInputEditText,
      @NonNull TextInputLayout confirmNewPasswordInputLayout,
      @NonNull TextInputEditText currentPasswordInputEditText,
      @NonNull TextInputLayout currentPasswordInputLayout, @NonNull ImageView homeAsUp,
      @NonNull TextInputEditText newPasswordInputEditText,
      @NonNull TextInputLayout newPasswordInputLayout, @NonNull Toolbar toolbar,
      @NonNull TextView updatePasswordHint, @NonNull TextView updatePasswordNote,
      @NonNull ProgressBar updatePasswordProgressBar, @NonNull TextView updatePasswordTextView) {
    this.rootView = rootView;
    this.actionForgotPassword = actionForgotPassword;
    this.actionUpdatePassword = actionUpdatePassword;
    this.appBarTitle = appBarTitle;
    this.appbar = appbar;
    this.confirmNewPasswordInputEditText = confirmNewPasswordInputEditText;
    this.confirmNewPasswordInputLayout = confirmNewPasswordInputLayout;
    this.currentPasswordInputEditText = currentPasswordInputEditText;
    this.currentPasswordInputLayout = currentPasswordInputLayout;
    this.homeAsUp = homeAsUp;
    this.newPasswordInputEditText = newPasswordInputEditText;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.toolbar = toolbar;
    this.updatePasswordHint = updatePasswordHint;
    this.updatePasswordNote = updatePasswordNote;
    this.updatePasswordProgressBar = updatePasswordProgressBar;
    this.updatePasswordTextView = updatePasswordTextView;
  }

  /**
   * Returns the same view that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the layout root as the returned view; parent is used only
    // so the inflater can produce matching layout params.
    View root = inflater.inflate(R.layout.activity_user_password_update, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception from bind occurs after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserPasswordUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block, skips the constructor and falls through to the
    // error code with id naming the view that was not found.
    missingId: {
      // Setting id before each search is what lets the failure report name the right view.
      id = R.id.action_forgot_password;
      TextView actionForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (actionForgotPassword == null) {
        break missingId;
      }

      id = R.id.action_update_password;
      FrameLayout actionUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdatePassword == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_input_edit_text;
      TextInputEditText confirmNewPasswordInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordInputEditText == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_input_layout;
      TextInputLayout confirmNewPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.current_password_input_edit_text;
      TextInputEditText currentPasswordInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInputEditText == null) {
        break missingId;
      }

      id = R.id.current_password_input_layout;
      TextInputLayout currentPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.new_password_input_edit_text;
      TextInputEditText newPasswordInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputEditText == null) {
        break missingId;
      }

      id = R.id.new_password_input_layout;
      TextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_password_hint;
      TextView updatePasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordHint == null) {
        break missingId;
      }

      id = R.id.update_password_note;
      TextView updatePasswordNote = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordNote == null) {
        break missingId;
      }

      id = R.id.update_password_progress_bar;
      ProgressBar updatePasswordProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordProgressBar == null) {
        break missingId;
      }

      id = R.id.update_password_text_view;
      TextView updatePasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordTextView == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeed; the cast throws ClassCastException if rootView
      // is not a CoordinatorLayout.
      return new ActivityUserPasswordUpdateBinding((CoordinatorLayout) rootView,
          actionForgotPassword, actionUpdatePassword, appBarTitle, appbar,
          confirmNewPasswordInputEditText, confirmNewPasswordInputLayout,
          currentPasswordInputEditText, currentPasswordInputLayout, homeAsUp,
          newPasswordInputEditText, newPasswordInputLayout, toolbar, updatePasswordHint,
          updatePasswordNote, updatePasswordProgressBar, updatePasswordTextView);
    }
    // For example, if update_password_hint is absent, id still equals R.id.update_password_hint
    // here, so the message carries that view's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees that callers never receive a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
