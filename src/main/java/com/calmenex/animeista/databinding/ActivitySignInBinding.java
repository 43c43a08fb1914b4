/*
 * Connects the activity_sign_in layout to typed references for its widgets. inflate builds the
 * view tree and hands the root to bind. bind looks up each required child by id and passes them
 * all to the private constructor, so a binding exists only once every view has been found. Callers
 * then use getRoot for the whole tree and the public final fields for single widgets, none of
 * which is reassigned after construction. A failed lookup ends bind with a NullPointerException
 * naming the absent id instead of returning a partial binding.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts whatever view it receives to CoordinatorLayout, so a
   * layout with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionCreateAccount;

  @NonNull
  public final FrameLayout actionGoogleLogin;

  @NonNull
  public final FrameLayout actionLogin;

  @NonNull
  public final TextView forgotPasswordButton;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final ImageView loginGoogleIcon;

  @NonNull
  public final ProgressBar loginGoogleProgressBar;

  @NonNull
  public final TextView loginGoogleTextView;

  @NonNull
  public final TextView loginOr;

  @NonNull
  public final TextInputEditText loginPasswordInputEditText;

  @NonNull
  public final TextInputLayout loginPasswordInputLayout;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final ScrollView loginScroller;

  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final TextInputEditText loginUsernameInputEditText;

  @NonNull
  public final TextInputLayout loginUsernameInputLayout;

  @NonNull
  public final LinearLayout middleParent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which reaches this call only after all 18 child
   * lookups returned non-null views.
   */
  private ActivitySignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionCreateAccount, @NonNull FrameLayout actionGoogleLogin,
      @NonNull FrameLayout actionLogin, @NonNull TextView forgotPasswordButton,
      @NonNull ImageView homeAsUp, @NonNull ImageView loginGoogleIcon,
      @NonNull ProgressBar loginGoogleProgressBar, @NonNull TextView loginGoogleTextView,
      @NonNull TextView loginOr, @NonNull TextInputEditText loginPasswordInputEditText,
      @NonNull TextInputLayout loginPasswordInputLayout, @NonNull ProgressBar loginProgressBar,
      @NonNull ScrollView loginScroller, @NonNull TextView loginTextView,
      @NonNull TextInputEditText loginUsernameInputEditText,
      @NonNull TextInputLayout loginUsernameInputLayout, @NonNull LinearLayout middleParent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionCreateAccount = actionCreateAccount;
    this.actionGoogleLogin = actionGoogleLogin;
    this.actionLogin = actionLogin;
    this.forgotPasswordButton = forgotPasswordButton;
    this.homeAsUp = homeAsUp;
    this.loginGoogleIcon = loginGoogleIcon;
    this.loginGoogleProgressBar = loginGoogleProgressBar;
    this.loginGoogleTextView = loginGoogleTextView;
    this.loginOr = loginOr;
    this.loginPasswordInputEditText = loginPasswordInputEditText;
    this.loginPasswordInputLayout = loginPasswordInputLayout;
    this.loginProgressBar = loginProgressBar;
    this.loginScroller = loginScroller;
    this.loginTextView = loginTextView;
    this.loginUsernameInputEditText = loginUsernameInputEditText;
    this.loginUsernameInputLayout = loginUsernameInputLayout;
    this.middleParent = middleParent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the exact view that was given to bind, the top of the whole sign-in layout, not any
    // of the child views held in the fields.
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be generated from it; attaching is
    // done separately below, so root stays the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    // attachToParent requires a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout is checked for every required id just
    // like a view passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found; only the path where every view is present reaches the return.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the first one in this
      // sequence is the one reported.
      id = R.id.action_create_account;
      TextView actionCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (actionCreateAccount == null) {
        break missingId;
      }

      id = R.id.action_google_login;
      FrameLayout actionGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (actionGoogleLogin == null) {
        break missingId;
      }

      id = R.id.action_login;
      FrameLayout actionLogin = ViewBindings.findChildViewById(rootView, id);
      if (actionLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password_button;
      TextView forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButton == null) {
        break missingId;
      }

      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.login_google_icon;
      ImageView loginGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleIcon == null) {
        break missingId;
      }

      id = R.id.login_google_progress_bar;
      ProgressBar loginGoogleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleProgressBar == null) {
        break missingId;
      }

      id = R.id.login_google_text_view;
      TextView loginGoogleTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogleTextView == null) {
        break missingId;
      }

      id = R.id.login_or;
      TextView loginOr = ViewBindings.findChildViewById(rootView, id);
      if (loginOr == null) {
        break missingId;
      }

      id = R.id.login_password_input_edit_text;
      TextInputEditText loginPasswordInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordInputEditText == null) {
        break missingId;
      }

      id = R.id.login_password_input_layout;
      TextInputLayout loginPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.login_progress_bar;
      ProgressBar loginProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.login_scroller;
      ScrollView loginScroller = ViewBindings.findChildViewById(rootView, id);
      if (loginScroller == null) {
        break missingId;
      }

      id = R.id.login_text_view;
      TextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.login_username_input_edit_text;
      TextInputEditText loginUsernameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameInputEditText == null) {
        break missingId;
      }

      id = R.id.login_username_input_layout;
      TextInputLayout loginUsernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameInputLayout == null) {
        break missingId;
      }

      id = R.id.middle_parent;
      LinearLayout middleParent = ViewBindings.findChildViewById(rootView, id);
      if (middleParent == null) {
        break missingId;
      }

      // The last check; passing it means all 18 child views were found and the binding can be
      // built.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only the root is cast; each child already has its field type from the typed
      // findChildViewById call.
      return new ActivitySignInBinding((CoordinatorLayout) rootView, actionCreateAccount,
          actionGoogleLogin, actionLogin, forgotPasswordButton, homeAsUp, loginGoogleIcon,
          loginGoogleProgressBar, loginGoogleTextView, loginOr, loginPasswordInputEditText,
          loginPasswordInputLayout, loginProgressBar, loginScroller, loginTextView,
          loginUsernameInputEditText, loginUsernameInputLayout, middleParent, toolbar);
    }
    // Example: if forgot_password_button is absent, the first four lookups pass, the fourth breaks
    // out, and getResourceName turns its id into a name of the form
    // package:id/forgot_password_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
