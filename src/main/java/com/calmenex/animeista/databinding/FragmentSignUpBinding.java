/*
 * Holds typed references to the views of the sign-up layout, so a screen can reach its text
 * inputs, birth-date spinners, date picker and actions without repeated lookups. Both inflate
 * overloads build the view tree from R.layout.fragment_sign_up and hand its root to bind. bind
 * looks up each required child by id in a fixed order. It either builds the binding from all of
 * them or throws, naming the first id it could not find. Once an instance exists, every public
 * field refers to a view found under the root returned by getRoot. The fields are final, so a
 * fresh tree needs a fresh binding.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private; that path ensures no field is null.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before storing it; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionSignIn;

  @NonNull
  public final FrameLayout actionSignUp;

  @NonNull
  public final ImageView datePicker;

  @NonNull
  public final Spinner displayDataDayOfBirthSpinner;

  @NonNull
  public final Spinner displayDataMonthOfBirthSpinner;

  @NonNull
  public final Spinner displayDataYearOfBirthSpinner;

  /**
   * The year spinner and this frame are bound from two different ids, and bind requires both to be
   * present.
   */
  @NonNull
  public final FrameLayout displayDataYearOfBirthSpinnerFrame;

  /**
   * Each text field is bound twice, as its edit text and as its TextInputLayout, through two
   * separate ids and two independent lookups.
   */
  @NonNull
  public final TextInputEditText signUpEmailInputEditText;

  @NonNull
  public final TextInputLayout signUpEmailInputLayout;

  @NonNull
  public final TextView signUpHeading;

  @NonNull
  public final LinearLayout signUpInputs;

  @NonNull
  public final TextInputEditText signUpPasswordInputEditText;

  @NonNull
  public final TextInputLayout signUpPasswordInputLayout;

  @NonNull
  public final ProgressBar signUpProgressBar;

  @NonNull
  public final TextView signUpTextView;

  @NonNull
  public final TextView signUpUserAgreement;

  @NonNull
  public final TextInputEditText signUpUsernameInputEditText;

  @NonNull
  public final TextInputLayout signUpUsernameInputLayout;

  /**
   * Only stores the references and checks nothing itself; bind has already rejected any null
   * before calling it.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionSignIn,
      @NonNull FrameLayout actionSignUp, @NonNull ImageView datePicker,
      @NonNull Spinner displayDataDayOfBirthSpinner, @NonNull Spinner displayDataMonthOfBirthSpinner,
      @NonNull Spinner displayDataYearOfBirthSpinner,
      @NonNull FrameLayout displayDataYearOfBirthSpinnerFrame,
      @NonNull TextInputEditText signUpEmailInputEditText,
      @NonNull TextInputLayout signUpEmailInputLayout, @NonNull TextView signUpHeading,
      @NonNull LinearLayout signUpInputs, @NonNull TextInputEditText signUpPasswordInputEditText,
      @NonNull TextInputLayout signUpPasswordInputLayout, @NonNull ProgressBar signUpProgressBar,
      @NonNull TextView signUpTextView, @NonNull TextView signUpUserAgreement,
      @NonNull TextInputEditText signUpUsernameInputEditText,
      @NonNull TextInputLayout signUpUsernameInputLayout) {
    this.rootView = rootView;
    this.actionSignIn = actionSignIn;
    this.actionSignUp = actionSignUp;
    this.datePicker = datePicker;
    this.displayDataDayOfBirthSpinner = displayDataDayOfBirthSpinner;
    this.displayDataMonthOfBirthSpinner = displayDataMonthOfBirthSpinner;
    this.displayDataYearOfBirthSpinner = displayDataYearOfBirthSpinner;
    this.displayDataYearOfBirthSpinnerFrame = displayDataYearOfBirthSpinnerFrame;
    this.signUpEmailInputEditText = signUpEmailInputEditText;
    this.signUpEmailInputLayout = signUpEmailInputLayout;
    this.signUpHeading = signUpHeading;
    this.signUpInputs = signUpInputs;
    this.signUpPasswordInputEditText = signUpPasswordInputEditText;
    this.signUpPasswordInputLayout = signUpPasswordInputLayout;
    this.signUpProgressBar = signUpProgressBar;
    this.signUpTextView = signUpTextView;
    this.signUpUserAgreement = signUpUserAgreement;
    this.signUpUsernameInputEditText = signUpUsernameInputEditText;
    this.signUpUsernameInputLayout = signUpUsernameInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance that was passed to bind, on every call.
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root. attachToRoot is false so that
    // the call returns the layout root itself rather than the parent; attaching, when asked for,
    // is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it still names the view that
    // was not found.
    int id;
    // Each break jumps past the return to the error path, so lookups stop at the first missing
    // view. For example, if action_sign_in is found but action_sign_up is not, no later id is
    // searched and the message names action_sign_up.
    missingId: {
      id = R.id.action_sign_in;
      // findChildViewById searches below rootView rather than rootView itself. Assigning the
      // result to a specific type means that a view of another class under this id throws
      // ClassCastException.
      TextView actionSignIn = ViewBindings.findChildViewById(rootView, id);
      if (actionSignIn == null) {
        break missingId;
      }

      id = R.id.action_sign_up;
      FrameLayout actionSignUp = ViewBindings.findChildViewById(rootView, id);
      if (actionSignUp == null) {
        break missingId;
      }

      id = R.id.date_picker;
      ImageView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.display_data_day_of_birth_spinner;
      Spinner displayDataDayOfBirthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (displayDataDayOfBirthSpinner == null) {
        break missingId;
      }

      id = R.id.display_data_month_of_birth_spinner;
      Spinner displayDataMonthOfBirthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (displayDataMonthOfBirthSpinner == null) {
        break missingId;
      }

      id = R.id.display_data_year_of_birth_spinner;
      Spinner displayDataYearOfBirthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (displayDataYearOfBirthSpinner == null) {
        break missingId;
      }

      id = R.id.display_data_year_of_birth_spinner_frame;
      FrameLayout displayDataYearOfBirthSpinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (displayDataYearOfBirthSpinnerFrame == null) {
        break missingId;
      }

      id = R.id.sign_up_email_input_edit_text;
      TextInputEditText signUpEmailInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailInputEditText == null) {
        break missingId;
      }

      id = R.id.sign_up_email_input_layout;
      TextInputLayout signUpEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_heading;
      TextView signUpHeading = ViewBindings.findChildViewById(rootView, id);
      if (signUpHeading == null) {
        break missingId;
      }

      id = R.id.sign_up_inputs;
      LinearLayout signUpInputs = ViewBindings.findChildViewById(rootView, id);
      if (signUpInputs == null) {
        break missingId;
      }

      id = R.id.sign_up_password_input_edit_text;
      TextInputEditText signUpPasswordInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordInputEditText == null) {
        break missingId;
      }

      id = R.id.sign_up_password_input_layout;
      TextInputLayout signUpPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_progress_bar;
      ProgressBar signUpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (signUpProgressBar == null) {
        break missingId;
      }

      id = R.id.sign_up_text_view;
      TextView signUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpTextView == null) {
        break missingId;
      }

      id = R.id.sign_up_user_agreement;
      TextView signUpUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (signUpUserAgreement == null) {
        break missingId;
      }

      id = R.id.sign_up_username_input_edit_text;
      TextInputEditText signUpUsernameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (signUpUsernameInputEditText == null) {
        break missingId;
      }

      id = R.id.sign_up_username_input_layout;
      TextInputLayout signUpUsernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpUsernameInputLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast still needs the layout root to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, actionSignIn, actionSignUp,
          datePicker, displayDataDayOfBirthSpinner, displayDataMonthOfBirthSpinner,
          displayDataYearOfBirthSpinner, displayDataYearOfBirthSpinnerFrame,
          signUpEmailInputEditText, signUpEmailInputLayout, signUpHeading, signUpInputs,
          signUpPasswordInputEditText, signUpPasswordInputLayout, signUpProgressBar, signUpTextView,
          signUpUserAgreement, signUpUsernameInputEditText, signUpUsernameInputLayout);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message reads as
    // a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
