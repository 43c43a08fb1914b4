/*
 * Holds direct, typed references to every view in the poll-editing layout, so callers reach each
 * widget through a field instead of searching the view tree again. Control runs from either
 * inflate overload into bind. bind looks up each required child by resource ID in a fixed order.
 * Only when all thirty-four are found does it pass them to the private constructor, together with
 * the root cast to LinearLayout. The first lookup that returns null ends the search and becomes a
 * NullPointerException naming that ID. Once built, the fields never change and getRoot returns the
 * same root on every call.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root view.
 * Every public field is final and non-null, assigned once in the private constructor, and bind is
 * the only caller of that constructor.
 */
public final class ItemViewPostPollEditingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose covariant return type gives callers a
   * LinearLayout without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field below, this refers to a view inside rootView's tree; inflating the layout
   * again needs a new binding, because these references cannot be reassigned.
   */
  @NonNull
  public final TextView actionRemovePoll;

  /**
   * Choice 1 is covered by seven fields of fixed types: three ImageViews, a FrameLayout, a
   * TextInputEditText, a TextInputLayout and a RelativeLayout. Choices 2, 3 and 4 repeat the same
   * seven in the same order, and bind looks them up in that order.
   */
  @NonNull
  public final ImageView pollChoice1AddChoice;

  @NonNull
  public final ImageView pollChoice1Icon;

  @NonNull
  public final FrameLayout pollChoice1IconParent;

  @NonNull
  public final ImageView pollChoice1IconSelect;

  @NonNull
  public final TextInputEditText pollChoice1InputEditText;

  @NonNull
  public final TextInputLayout pollChoice1InputText;

  @NonNull
  public final RelativeLayout pollChoice1Parent;

  @NonNull
  public final ImageView pollChoice2AddChoice;

  @NonNull
  public final ImageView pollChoice2Icon;

  @NonNull
  public final FrameLayout pollChoice2IconParent;

  @NonNull
  public final ImageView pollChoice2IconSelect;

  @NonNull
  public final TextInputEditText pollChoice2InputEditText;

  @NonNull
  public final TextInputLayout pollChoice2InputText;

  @NonNull
  public final RelativeLayout pollChoice2Parent;

  @NonNull
  public final ImageView pollChoice3AddChoice;

  @NonNull
  public final ImageView pollChoice3Icon;

  @NonNull
  public final FrameLayout pollChoice3IconParent;

  @NonNull
  public final ImageView pollChoice3IconSelect;

  @NonNull
  public final TextInputEditText pollChoice3InputEditText;

  @NonNull
  public final TextInputLayout pollChoice3InputText;

  @NonNull
  public final RelativeLayout pollChoice3Parent;

  @NonNull
  public final ImageView pollChoice4AddChoice;

  @NonNull
  public final ImageView pollChoice4Icon;

  @NonNull
  public final FrameLayout pollChoice4IconParent;

  @NonNull
  public final ImageView pollChoice4IconSelect;

  @NonNull
  public final TextInputEditText pollChoice4InputEditText;

  @NonNull
  public final TextInputLayout pollChoice4InputText;

  @NonNull
  public final RelativeLayout pollChoice4Parent;

  /**
   * The duration is held as three separate spinners for days, hours and minutes; this class only
   * stores the widgets, so any combined value has to be built by the caller.
   */
  @NonNull
  public final Spinner pollDurationDaysSpinner;

  @NonNull
  public final Spinner pollDurationHoursSpinner;

  @NonNull
  public final Spinner pollDurationMinutesSpinner;

  /**
   * The spinner and its FrameLayout holder are bound separately, so a caller can act on the holder
   * without touching the spinner's selection.
   */
  @NonNull
  public final Spinner pollSubjectSpinner;

  @NonNull
  public final FrameLayout pollSubjectSpinnerParent;

  /**
   * Arguments arrive in the order bind finds them, with the root first. They are stored without
   * checks because bind has already rejected every null before calling.
   */
  private ItemViewPostPollEditingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionRemovePoll, @NonNull ImageView pollChoice1AddChoice,
      @NonNull ImageView pollChoice1Icon, @NonNull FrameLayout pollChoice1IconParent,
      @NonNull ImageView pollChoice1IconSelect, @NonNull TextInputEditText pollChoice1InputEditText,
      @NonNull TextInputLayout pollChoice1InputText, @NonNull RelativeLayout pollChoice1Parent,
      @NonNull ImageView pollChoice2AddChoice, @NonNull ImageView pollChoice2Icon,
      @NonNull FrameLayout pollChoice2IconParent, @NonNull ImageView pollChoice2IconSelect,
      @NonNull TextInputEditText pollChoice2InputEditText,
      @NonNull TextInputLayout pollChoice2InputText, @NonNull RelativeLayout pollChoice2Parent,
      @NonNull ImageView pollChoice3AddChoice, @NonNull ImageView pollChoice3Icon,
      @NonNull FrameLayout pollChoice3IconParent, @NonNull ImageView pollChoice3IconSelect,
      @NonNull TextInputEditText pollChoice3InputEditText,
      @NonNull TextInputLayout pollChoice3InputText, @NonNull RelativeLayout pollChoice3Parent,
      @NonNull ImageView pollChoice4AddChoice, @NonNull ImageView pollChoice4Icon,
      @NonNull FrameLayout pollChoice4IconParent, @NonNull ImageView pollChoice4IconSelect,
      @NonNull TextInputEditText pollChoice4InputEditText,
      @NonNull TextInputLayout pollChoice4InputText, @NonNull RelativeLayout pollChoice4Parent,
      @NonNull Spinner pollDurationDaysSpinner, @NonNull Spinner pollDurationHoursSpinner,
      @NonNull Spinner pollDurationMinutesSpinner, @NonNull Spinner pollSubjectSpinner,
      @NonNull FrameLayout pollSubjectSpinnerParent) {
    this.rootView = rootView;
    this.actionRemovePoll = actionRemovePoll;
    this.pollChoice1AddChoice = pollChoice1AddChoice;
    this.pollChoice1Icon = pollChoice1Icon;
    this.pollChoice1IconParent = pollChoice1IconParent;
    this.pollChoice1IconSelect = pollChoice1IconSelect;
    this.pollChoice1InputEditText = pollChoice1InputEditText;
    this.pollChoice1InputText = pollChoice1InputText;
    this.pollChoice1Parent = pollChoice1Parent;
    this.pollChoice2AddChoice = pollChoice2AddChoice;
    this.pollChoice2Icon = pollChoice2Icon;
    this.pollChoice2IconParent = pollChoice2IconParent;
    this.pollChoice2IconSelect = pollChoice2IconSelect;
    this.pollChoice2InputEditText = pollChoice2InputEditText;
    this.pollChoice2InputText = pollChoice2InputText;
    this.pollChoice2Parent = pollChoice2Parent;
    this.pollChoice3AddChoice = pollChoice3AddChoice;
    this.pollChoice3Icon = pollChoice3Icon;
    this.pollChoice3IconParent = pollChoice3IconParent;
    this.pollChoice3IconSelect = pollChoice3IconSelect;
    this.pollChoice3InputEditText = pollChoice3InputEditText;
    this.pollChoice3InputText = pollChoice3InputText;
    this.pollChoice3Parent = pollChoice3Parent;
    this.pollChoice4AddChoice = pollChoice4AddChoice;
    this.pollChoice4Icon = pollChoice4Icon;
    this.pollChoice4IconParent = pollChoice4IconParent;
    this.pollChoice4IconSelect = pollChoice4IconSelect;
    this.pollChoice4InputEditText = pollChoice4InputEditText;
    this.pollChoice4InputText = pollChoice4InputText;
    this.pollChoice4Parent = pollChoice4Parent;
    this.pollDurationDaysSpinner = pollDurationDaysSpinner;
    this.pollDurationHoursSpinner = pollDurationHoursSpinner;
    this.pollDurationMinutesSpinner = pollDurationMinutesSpinner;
    this.pollSubjectSpinner = pollSubjectSpinner;
    this.pollSubjectSpinnerParent = pollSubjectSpinnerParent;
  }

  /**
   * Returns the very object that bind received, so the view placed on screen and the views in
   * these fields belong to one tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's own layout attributes have no container to be resolved
   * against, and the caller must add the returned root to a parent itself.
   */
  @NonNull
  public static ItemViewPostPollEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostPollEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: a given parent only supplies layout parameters for the root, and
    // attaching is done separately below. With attach set to true here, inflate would return the
    // parent instead of the inflated root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.item_view_post_poll_editing, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown while
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required IDs, so it can also wrap a root inflated
   * elsewhere. rootView must be a LinearLayout, or the cast at the end throws a
   * ClassCastException.
   */
  @NonNull
  public static ItemViewPostPollEditingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    // The labeled block replaces a return on failure: each null check breaks out to the throw
    // after the block, and a successful run never reaches that throw because the block ends in a
    // return.
    missingId: {
      // The lookups search beneath rootView and stop at the first null, so only the first missing
      // ID is reported even when several are absent.
      id = R.id.action_remove_poll;
      // The generic result is cast to the variable's type at the assignment, so a view of another
      // class under this ID fails with a ClassCastException, not with the missing-view error.
      TextView actionRemovePoll = ViewBindings.findChildViewById(rootView, id);
      if (actionRemovePoll == null) {
        break missingId;
      }

      // These are choice 1's seven views, looked up in field order. Choices 2, 3 and 4 follow the
      // same pattern under IDs that differ only in the number.
      id = R.id.poll_choice_1_add_choice;
      ImageView pollChoice1AddChoice = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1AddChoice == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_icon;
      ImageView pollChoice1Icon = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1Icon == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_icon_parent;
      FrameLayout pollChoice1IconParent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1IconParent == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_icon_select;
      ImageView pollChoice1IconSelect = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1IconSelect == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_input_edit_text;
      TextInputEditText pollChoice1InputEditText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1InputEditText == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_input_text;
      TextInputLayout pollChoice1InputText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1InputText == null) {
        break missingId;
      }

      id = R.id.poll_choice_1_parent;
      RelativeLayout pollChoice1Parent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice1Parent == null) {
        break missingId;
      }

      // Reaching choice 2 means every view of choice 1 was found.
      id = R.id.poll_choice_2_add_choice;
      ImageView pollChoice2AddChoice = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2AddChoice == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_icon;
      ImageView pollChoice2Icon = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2Icon == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_icon_parent;
      FrameLayout pollChoice2IconParent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2IconParent == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_icon_select;
      ImageView pollChoice2IconSelect = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2IconSelect == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_input_edit_text;
      TextInputEditText pollChoice2InputEditText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2InputEditText == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_input_text;
      TextInputLayout pollChoice2InputText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2InputText == null) {
        break missingId;
      }

      id = R.id.poll_choice_2_parent;
      RelativeLayout pollChoice2Parent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice2Parent == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_add_choice;
      ImageView pollChoice3AddChoice = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3AddChoice == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_icon;
      ImageView pollChoice3Icon = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3Icon == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_icon_parent;
      FrameLayout pollChoice3IconParent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3IconParent == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_icon_select;
      ImageView pollChoice3IconSelect = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3IconSelect == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_input_edit_text;
      TextInputEditText pollChoice3InputEditText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3InputEditText == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_input_text;
      TextInputLayout pollChoice3InputText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3InputText == null) {
        break missingId;
      }

      id = R.id.poll_choice_3_parent;
      RelativeLayout pollChoice3Parent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice3Parent == null) {
        break missingId;
      }

      // Choice 4 is required just like the first three, so the layout must always contain all four
      // rows, however many choices are in use.
      id = R.id.poll_choice_4_add_choice;
      ImageView pollChoice4AddChoice = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4AddChoice == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_icon;
      ImageView pollChoice4Icon = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4Icon == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_icon_parent;
      FrameLayout pollChoice4IconParent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4IconParent == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_icon_select;
      ImageView pollChoice4IconSelect = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4IconSelect == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_input_edit_text;
      TextInputEditText pollChoice4InputEditText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4InputEditText == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_input_text;
      TextInputLayout pollChoice4InputText = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4InputText == null) {
        break missingId;
      }

      id = R.id.poll_choice_4_parent;
      RelativeLayout pollChoice4Parent = ViewBindings.findChildViewById(rootView, id);
      if (pollChoice4Parent == null) {
        break missingId;
      }

      // Each of the three duration spinners is required on its own; a layout with only some of
      // them fails here.
      id = R.id.poll_duration_days_spinner;
      Spinner pollDurationDaysSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pollDurationDaysSpinner == null) {
        break missingId;
      }

      id = R.id.poll_duration_hours_spinner;
      Spinner pollDurationHoursSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pollDurationHoursSpinner == null) {
        break missingId;
      }

      id = R.id.poll_duration_minutes_spinner;
      Spinner pollDurationMinutesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pollDurationMinutesSpinner == null) {
        break missingId;
      }

      // The subject spinner and its FrameLayout holder are separate lookups, and both must exist.
      id = R.id.poll_subject_spinner;
      Spinner pollSubjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (pollSubjectSpinner == null) {
        break missingId;
      }

      id = R.id.poll_subject_spinner_parent;
      FrameLayout pollSubjectSpinnerParent = ViewBindings.findChildViewById(rootView, id);
      if (pollSubjectSpinnerParent == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. The root is cast only here, so a root
      // that is not a LinearLayout fails with a ClassCastException after every child has been
      // found.
      return new ItemViewPostPollEditingBinding((LinearLayout) rootView, actionRemovePoll,
          pollChoice1AddChoice, pollChoice1Icon, pollChoice1IconParent, pollChoice1IconSelect,
          pollChoice1InputEditText, pollChoice1InputText, pollChoice1Parent, pollChoice2AddChoice,
          pollChoice2Icon, pollChoice2IconParent, pollChoice2IconSelect, pollChoice2InputEditText,
          pollChoice2InputText, pollChoice2Parent, pollChoice3AddChoice, pollChoice3Icon,
          pollChoice3IconParent, pollChoice3IconSelect, pollChoice3InputEditText,
          pollChoice3InputText, pollChoice3Parent, pollChoice4AddChoice, pollChoice4Icon,
          pollChoice4IconParent, pollChoice4IconSelect, pollChoice4InputEditText,
          pollChoice4InputText, pollChoice4Parent, pollDurationDaysSpinner,
          pollDurationHoursSpinner, pollDurationMinutesSpinner, pollSubjectSpinner,
          pollSubjectSpinnerParent);
    }
    // id still holds the last ID assigned, which belongs to the lookup that returned null.
    // getResourceName turns it into a string of the form package:type/name, such as
    // com.calmenex.animeista:id/poll_choice_3_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without poll_choice_3_icon passes the sixteen earlier lookups, breaks on
    // the seventeenth and throws a message ending in id/poll_choice_3_icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
