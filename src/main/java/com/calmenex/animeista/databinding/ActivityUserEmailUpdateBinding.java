/*
 * Wraps the view tree of the activity_user_email_update layout in an object whose final fields
 * point at eleven named children. These include toolbar views, several TextViews, a
 * TextInputLayout with its TextInputEditText, a ProgressBar and a FrameLayout. inflate builds the
 * tree and hands it to bind, which finds every child by id before the private constructor runs. An
 * instance therefore exists only when all eleven are present and the root is a CoordinatorLayout.
 * A missing child ends bind with a NullPointerException naming its id.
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

public final class ActivityUserEmailUpdateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout actionUpdateEmail;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView changeEmailNote;

  @NonNull
  public final TextView currentEmail;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final TextInputEditText newEmailInputEditText;

  @NonNull
  public final TextInputLayout newEmailInputLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar updateEmailProgressBar;

  @NonNull
  public final TextView updateEmailTextView;

  /**
   * Private, so bind is the only way to build an instance; the views are stored unchecked because
   * bind has already found each one.
   */
  private ActivityUserEmailUpdateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout actionUpdateEmail, @NonNull TextView appBarTitle,
      @NonNull AppBarLayout appbar, @NonNull TextView changeEmailNote,
      @NonNull TextView currentEmail, @NonNull ImageView homeAsUp,
      @NonNull TextInputEditText newEmailInputEditText, @NonNull TextInputLayout newEmailInputLayout,
      @NonNull Toolbar toolbar, @NonNull ProgressBar updateEmailProgressBar,
      @NonNull TextView updateEmailTextView) {
    this.rootView = rootView;
    this.actionUpdateEmail = actionUpdateEmail;
    this.appBarTitle = appBarTitle;
    this.appbar = appbar;
    this.changeEmailNote = changeEmailNote;
    this.currentEmail = currentEmail;
    this.homeAsUp = homeAsUp;
    this.newEmailInputEditText = newEmailInputEditText;
    this.newEmailInputLayout = newEmailInputLayout;
    this.toolbar = toolbar;
    this.updateEmailProgressBar = updateEmailProgressBar;
    this.updateEmailTextView = updateEmailTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEmailUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_* attributes have no container to
    // produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEmailUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root for bind.
    // Attaching is done afterward by addView, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_user_email_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEmailUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the exception code after it. Example: if
    // current_email is missing, four lookups have passed, id holds R.id.current_email, and the
    // message ends with ":id/current_email".
    missingId: {
      id = R.id.action_update_email;
      // The view type comes from the variable, so a view of another class under this id throws
      // ClassCastException here rather than returning null.
      FrameLayout actionUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdateEmail == null) {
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

      id = R.id.change_email_note;
      TextView changeEmailNote = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailNote == null) {
        break missingId;
      }

      id = R.id.current_email;
      TextView currentEmail = ViewBindings.findChildViewById(rootView, id);
      if (currentEmail == null) {
        break missingId;
      }

      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.new_email_input_edit_text;
      // The edit text is found by its own id from rootView, not taken from the TextInputLayout, so
      // both ids must exist in the layout.
      TextInputEditText newEmailInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (newEmailInputEditText == null) {
        break missingId;
      }

      id = R.id.new_email_input_layout;
      TextInputLayout newEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_email_progress_bar;
      ProgressBar updateEmailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailProgressBar == null) {
        break missingId;
      }

      id = R.id.update_email_text_view;
      TextView updateEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailTextView == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported first; a root of another
      // type then fails here with ClassCastException.
      return new ActivityUserEmailUpdateBinding((CoordinatorLayout) rootView, actionUpdateEmail,
          appBarTitle, appbar, changeEmailNote, currentEmail, homeAsUp, newEmailInputEditText,
          newEmailInputLayout, toolbar, updateEmailProgressBar, updateEmailTextView);
    }
    // Reached only through a break, so id still holds the first id not found, which
    // getResourceName turns into a "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
