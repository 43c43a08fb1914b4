/*
 * Holds direct references to the views of the password reset layout so callers can use them
 * without repeated lookups. Both inflate overloads inflate R.layout.activity_user_password_reset
 * and pass the resulting root to bind. bind looks up every required child by id in a fixed order
 * and builds an instance only when all of them are found; otherwise it throws with the missing
 * view's resource name. All references are final and set once in the private constructor, so an
 * instance always matches the one view tree it was bound from, including a nested
 * LoadingErrorBinding built from the loading_error view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate; the class keeps no state beyond the view references.
 */
public final class ActivityUserPasswordResetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to
   * CoordinatorLayout, so the layout root must be of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionResendCode;

  @NonNull
  public final FrameLayout actionResetPassword;

  @NonNull
  public final FrameLayout actionValidateCode;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextInputEditText codeInputEditText;

  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView homeAsUp;

  /**
   * Unlike the other fields, this is a binding rather than a view, created by
   * LoadingErrorBinding.bind from the loading_error view before this object is constructed.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resetPasswordNote;

  @NonNull
  public final ProgressBar resetPasswordProgressBar;

  @NonNull
  public final TextView resetPasswordTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText usernameInputEditText;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  @NonNull
  public final LinearLayout usernameInputsParent;

  @NonNull
  public final ProgressBar validateCodeProgressBar;

  @NonNull
  public final TextView validateCodeTextView;

  @NonNull
  public final LinearLayout verificationCodeInputsParent;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * as annotated; the argument order must match the call in bind exactly.
   */
  private ActivityUserPasswordResetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionResendCode, @NonNull FrameLayout actionResetPassword,
      @NonNull FrameLayout actionValidateCode, @NonNull TextView appBarTitle,
      @NonNull AppBarLayout appbar, @NonNull TextInputEditText codeInputEditText,
      @NonNull TextInputLayout codeInputLayout, @NonNull LinearLayout content,
      @NonNull ImageView homeAsUp, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ProgressBar progressBar,
      @NonNull TextView resetPasswordNote, @NonNull ProgressBar resetPasswordProgressBar,
      @NonNull TextView resetPasswordTextView, @NonNull Toolbar toolbar,
      @NonNull TextInputEditText usernameInputEditText,
      @NonNull TextInputLayout usernameInputLayout, @NonNull LinearLayout usernameInputsParent,
      @NonNull ProgressBar validateCodeProgressBar, @NonNull TextView validateCodeTextView,
      @NonNull LinearLayout verificationCodeInputsParent) {
    this.rootView = rootView;
    this.actionResendCode = actionResendCode;
    this.actionResetPassword = actionResetPassword;
    this.actionValidateCode = actionValidateCode;
    this.appBarTitle = appBarTitle;
    this.appbar = appbar;
    this.codeInputEditText = codeInputEditText;
    this.codeInputLayout = codeInputLayout;
    this.content = content;
    this.homeAsUp = homeAsUp;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.progressBar = progressBar;
    this.resetPasswordNote = resetPasswordNote;
    this.resetPasswordProgressBar = resetPasswordProgressBar;
    this.resetPasswordTextView = resetPasswordTextView;
    this.toolbar = toolbar;
    this.usernameInputEditText = usernameInputEditText;
    this.usernameInputLayout = usernameInputLayout;
    this.usernameInputsParent = usernameInputsParent;
    this.validateCodeProgressBar = validateCodeProgressBar;
    this.validateCodeTextView = validateCodeTextView;
    this.verificationCodeInputsParent = verificationCodeInputsParent;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's root class.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent; parent is still passed so LayoutInflater can create layout params that suit that
    // container.
    View root = inflater.inflate(R.layout.activity_user_password_reset, parent, false);
    // Attachment is done by hand instead; a true attachToParent with a null parent throws a
    // NullPointerException at this line, so callers must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserPasswordResetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skips the constructor call and falls
    // through to the error code below, with id still holding the id that was not found.
    missingId: {
      // id is assigned before each search, which lets the error path name the right view; moving
      // an assignment after its search would make a failure report the previous view instead.
      id = R.id.action_resend_code;
      MaterialButton actionResendCode = ViewBindings.findChildViewById(rootView, id);
      if (actionResendCode == null) {
        break missingId;
      }

      id = R.id.action_reset_password;
      FrameLayout actionResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (actionResetPassword == null) {
        break missingId;
      }

      id = R.id.action_validate_code;
      FrameLayout actionValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (actionValidateCode == null) {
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

      id = R.id.code_input_edit_text;
      TextInputEditText codeInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeInputEditText == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Fetched as a plain View because its only use is to build the nested binding on the next
      // line.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Built right away from the found view, before the remaining lookups run.
      LoadingErrorBinding binding__loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_password_note;
      TextView resetPasswordNote = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordNote == null) {
        break missingId;
      }

      id = R.id.reset_password_progress_bar;
      ProgressBar resetPasswordProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordProgressBar == null) {
        break missingId;
      }

      id = R.id.reset_password_text_view;
      TextView resetPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username_input_edit_text;
      TextInputEditText usernameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputEditText == null) {
        break missingId;
      }

      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      id = R.id.username_inputs_parent;
      LinearLayout usernameInputsParent = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputsParent == null) {
        break missingId;
      }

      id = R.id.validate_code_progress_bar;
      ProgressBar validateCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeProgressBar == null) {
        break missingId;
      }

      id = R.id.validate_code_text_view;
      TextView validateCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeTextView == null) {
        break missingId;
      }

      id = R.id.verification_code_inputs_parent;
      LinearLayout verificationCodeInputsParent = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeInputsParent == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeed; the cast throws ClassCastException if rootView
      // is not a CoordinatorLayout.
      return new ActivityUserPasswordResetBinding((CoordinatorLayout) rootView, actionResendCode,
          actionResetPassword, actionValidateCode, appBarTitle, appbar, codeInputEditText,
          codeInputLayout, content, homeAsUp, binding__loadingError, loadingErrorParent, progressBar,
          resetPasswordNote, resetPasswordProgressBar, resetPasswordTextView, toolbar,
          usernameInputEditText, usernameInputLayout, usernameInputsParent, validateCodeProgressBar,
          validateCodeTextView, verificationCodeInputsParent);
    }
    // Turns the numeric id into its full resource name in package:type/entry form; for example, if
    // progress_bar is absent, id equals R.id.progress_bar here, and the message ends with that
    // view's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
