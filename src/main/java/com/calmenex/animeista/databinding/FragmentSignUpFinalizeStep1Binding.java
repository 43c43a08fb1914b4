/*
 * Binds the views of the first sign-up finalization step to typed final fields: a display-name
 * edit text and its layout, a footer, a next action, and that action's progress bar and label.
 * inflate builds R.layout.fragment_sign_up_finalize_step1 and passes its root to bind. bind
 * resolves the six ids one after another and builds the binding only when every one is found;
 * otherwise it throws with the name of the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignUpFinalizeStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionNext;

  @NonNull
  public final TextInputEditText displayNameInputEditText;

  @NonNull
  public final TextInputLayout displayNameInputLayout;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ProgressBar nextProgressBar;

  @NonNull
  public final TextView nextTextView;

  /**
   * Private, so instances arise only through bind, which has checked every argument for null
   * first.
   */
  private FragmentSignUpFinalizeStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionNext, @NonNull TextInputEditText displayNameInputEditText,
      @NonNull TextInputLayout displayNameInputLayout, @NonNull LinearLayout footer,
      @NonNull ProgressBar nextProgressBar, @NonNull TextView nextTextView) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.displayNameInputEditText = displayNameInputEditText;
    this.displayNameInputLayout = displayNameInputLayout;
    this.footer = footer;
    this.nextProgressBar = nextProgressBar;
    this.nextTextView = nextTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpFinalizeStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpFinalizeStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. The parent only supplies
    // layout params here, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_sign_up_finalize_step1, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpFinalizeStep1Binding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break skips the return while id still holds that lookup's id.
    // For example, if footer is missing, then action_next and both display-name views were already
    // found, and the message names footer.
    missingId: {
      id = R.id.action_next;
      FrameLayout actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.display_name_input_edit_text;
      TextInputEditText displayNameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameInputEditText == null) {
        break missingId;
      }

      id = R.id.display_name_input_layout;
      TextInputLayout displayNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayNameInputLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.next_progress_bar;
      ProgressBar nextProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (nextProgressBar == null) {
        break missingId;
      }

      id = R.id.next_text_view;
      TextView nextTextView = ViewBindings.findChildViewById(rootView, id);
      if (nextTextView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout layout root; any other root class throws
      // ClassCastException even though all children were found.
      return new FragmentSignUpFinalizeStep1Binding((ConstraintLayout) rootView, actionNext,
          displayNameInputEditText, displayNameInputLayout, footer, nextProgressBar, nextTextView);
    }
    // getResourceName turns the id into its readable package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
