/*
 * Binds the views of the event-creation bottom sheet layout to typed, non-null fields so callers
 * can reach every control without their own lookups. Callers either inflate the layout through one
 * of the inflate methods or pass an already inflated root to bind; both paths end in bind. bind
 * looks up each required child by ID in a fixed order and stops at the first one that is absent,
 * reporting that ID in an exception instead of returning a partial binding. A bound instance holds
 * only references to views that belong to the one inflated hierarchy, and its fields never change
 * after construction.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per required view; instances come only from bind, so any object a caller
 * receives has every field set.
 */
public final class BottomSheetEventCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as parentBackground.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAddModerators;

  @NonNull
  public final MaterialSwitch actionAllowNotificationsSubscription;

  @NonNull
  public final AppCompatButton actionCreate;

  @NonNull
  public final LinearLayout actionSelectEndDate;

  @NonNull
  public final LinearLayout actionSelectStartDate;

  @NonNull
  public final MaterialSwitch actionShowParticipationButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView createEventTitle;

  @NonNull
  public final RelativeLayout creationParent;

  @NonNull
  public final View draggingView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextInputEditText eventDescriptionEditText;

  @NonNull
  public final TextInputLayout eventDescriptionInputLayout;

  @NonNull
  public final TextInputEditText eventHashtagsEditText;

  @NonNull
  public final TextInputLayout eventHashtagsInputLayout;

  @NonNull
  public final TextInputEditText eventNameEditText;

  @NonNull
  public final TextInputLayout eventNameInputLayout;

  @NonNull
  public final TextView eventPrice;

  @NonNull
  public final TextInputEditText eventRewardsEditText;

  @NonNull
  public final TextInputLayout eventRewardsInputLayout;

  /**
   * Holds the nested binding built over the view found with the loading_error ID, not the view
   * itself, so its children are reached through this object.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout membersParent;

  @NonNull
  public final TextView moderatorsOfTotal;

  @NonNull
  public final RecyclerView moderatorsRecyclerView;

  @NonNull
  public final LinearLayout parent;

  /**
   * Not a separate child: bind assigns it the root cast to ConstraintLayout, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout parentBackground;

  @NonNull
  public final LinearLayout priceParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView startDate;

  /**
   * Private so that bind is the only way to build an instance, which keeps the all-views-present
   * rule in one place.
   */
  private BottomSheetEventCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAddModerators,
      @NonNull MaterialSwitch actionAllowNotificationsSubscription,
      @NonNull AppCompatButton actionCreate, @NonNull LinearLayout actionSelectEndDate,
      @NonNull LinearLayout actionSelectStartDate,
      @NonNull MaterialSwitch actionShowParticipationButton, @NonNull LinearLayout content,
      @NonNull TextView createEventTitle, @NonNull RelativeLayout creationParent,
      @NonNull View draggingView, @NonNull TextView endDate,
      @NonNull TextInputEditText eventDescriptionEditText,
      @NonNull TextInputLayout eventDescriptionInputLayout,
      @NonNull TextInputEditText eventHashtagsEditText,
      @NonNull TextInputLayout eventHashtagsInputLayout,
      @NonNull TextInputEditText eventNameEditText, @NonNull TextInputLayout eventNameInputLayout,
      @NonNull TextView eventPrice, @NonNull TextInputEditText eventRewardsEditText,
      @NonNull TextInputLayout eventRewardsInputLayout,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout membersParent,
      @NonNull TextView moderatorsOfTotal, @NonNull RecyclerView moderatorsRecyclerView,
      @NonNull LinearLayout parent, @NonNull ConstraintLayout parentBackground,
      @NonNull LinearLayout priceParent, @NonNull ProgressBar progressBar,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.actionAddModerators = actionAddModerators;
    this.actionAllowNotificationsSubscription = actionAllowNotificationsSubscription;
    this.actionCreate = actionCreate;
    this.actionSelectEndDate = actionSelectEndDate;
    this.actionSelectStartDate = actionSelectStartDate;
    this.actionShowParticipationButton = actionShowParticipationButton;
    this.content = content;
    this.createEventTitle = createEventTitle;
    this.creationParent = creationParent;
    this.draggingView = draggingView;
    this.endDate = endDate;
    this.eventDescriptionEditText = eventDescriptionEditText;
    this.eventDescriptionInputLayout = eventDescriptionInputLayout;
    this.eventHashtagsEditText = eventHashtagsEditText;
    this.eventHashtagsInputLayout = eventHashtagsInputLayout;
    this.eventNameEditText = eventNameEditText;
    this.eventNameInputLayout = eventNameInputLayout;
    this.eventPrice = eventPrice;
    this.eventRewardsEditText = eventRewardsEditText;
    this.eventRewardsInputLayout = eventRewardsInputLayout;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.membersParent = membersParent;
    this.moderatorsOfTotal = moderatorsOfTotal;
    this.moderatorsRecyclerView = moderatorsRecyclerView;
    this.parent = parent;
    this.parentBackground = parentBackground;
    this.priceParent = priceParent;
    this.progressBar = progressBar;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, so a caller can add it to a dialog or container after
    // inflating.
    return rootView;
  }

  @NonNull
  public static BottomSheetEventCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetEventCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the root's layout parameters can be built from it, but always with
    // attachment off; attaching is done by hand on the next lines so the root view, not the
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.bottom_sheet_event_create, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required ID fails the same way whether
    // inflated or supplied.
    return bind(root);
  }

  @NonNull
  public static BottomSheetEventCreateBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a failed lookup it still names the view
    // that was absent and the error path can report it.
    int id;
    // Each successful lookup falls through to the next; any null result breaks out of this block,
    // skipping the return and reaching the exception below.
    missingId: {
      id = R.id.action_add_moderators;
      // ViewBindings.findChildViewById searches the descendants of rootView, and the result is
      // typed by the local variable, so a view with this ID but a different class would fail the
      // assignment with a ClassCastException rather than take the missing-ID path.
      MaterialButton actionAddModerators = ViewBindings.findChildViewById(rootView, id);
      if (actionAddModerators == null) {
        break missingId;
      }

      id = R.id.action_allow_notifications_subscription;
      MaterialSwitch actionAllowNotificationsSubscription = ViewBindings.findChildViewById(rootView, id);
      if (actionAllowNotificationsSubscription == null) {
        break missingId;
      }

      id = R.id.action_create;
      AppCompatButton actionCreate = ViewBindings.findChildViewById(rootView, id);
      if (actionCreate == null) {
        break missingId;
      }

      id = R.id.action_select_end_date;
      LinearLayout actionSelectEndDate = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectEndDate == null) {
        break missingId;
      }

      id = R.id.action_select_start_date;
      LinearLayout actionSelectStartDate = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectStartDate == null) {
        break missingId;
      }

      id = R.id.action_show_participation_button;
      MaterialSwitch actionShowParticipationButton = ViewBindings.findChildViewById(rootView, id);
      if (actionShowParticipationButton == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several IDs are absent only the first one is
      // reported; for example, with both action_create and end_date missing, the message names
      // action_create.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_event_title;
      TextView createEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (createEventTitle == null) {
        break missingId;
      }

      id = R.id.creation_parent;
      RelativeLayout creationParent = ViewBindings.findChildViewById(rootView, id);
      if (creationParent == null) {
        break missingId;
      }

      id = R.id.dragging_view;
      // Typed as plain View, so any widget with this ID is accepted.
      View draggingView = ViewBindings.findChildViewById(rootView, id);
      if (draggingView == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.event_description_edit_text;
      TextInputEditText eventDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.event_description_input_layout;
      TextInputLayout eventDescriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionInputLayout == null) {
        break missingId;
      }

      id = R.id.event_hashtags_edit_text;
      TextInputEditText eventHashtagsEditText = ViewBindings.findChildViewById(rootView, id);
      if (eventHashtagsEditText == null) {
        break missingId;
      }

      id = R.id.event_hashtags_input_layout;
      TextInputLayout eventHashtagsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventHashtagsInputLayout == null) {
        break missingId;
      }

      id = R.id.event_name_edit_text;
      TextInputEditText eventNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (eventNameEditText == null) {
        break missingId;
      }

      id = R.id.event_name_input_layout;
      TextInputLayout eventNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventNameInputLayout == null) {
        break missingId;
      }

      id = R.id.event_price;
      TextView eventPrice = ViewBindings.findChildViewById(rootView, id);
      if (eventPrice == null) {
        break missingId;
      }

      id = R.id.event_rewards_edit_text;
      TextInputEditText eventRewardsEditText = ViewBindings.findChildViewById(rootView, id);
      if (eventRewardsEditText == null) {
        break missingId;
      }

      id = R.id.event_rewards_input_layout;
      TextInputLayout eventRewardsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventRewardsInputLayout == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Fetched as a plain View because it is wrapped in its own binding on the next line rather
      // than stored directly.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.members_parent;
      LinearLayout membersParent = ViewBindings.findChildViewById(rootView, id);
      if (membersParent == null) {
        break missingId;
      }

      id = R.id.moderators_of_total;
      TextView moderatorsOfTotal = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsOfTotal == null) {
        break missingId;
      }

      id = R.id.moderators_recycler_view;
      RecyclerView moderatorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsRecyclerView == null) {
        break missingId;
      }

      // The local named parent is a child LinearLayout and is distinct from the ViewGroup
      // parameter of inflate.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      // Needs no lookup and can never break out of the block; if the root is not a
      // ConstraintLayout the cast throws ClassCastException instead of the missing-ID exception.
      ConstraintLayout parentBackground = (ConstraintLayout) rootView;

      id = R.id.price_parent;
      LinearLayout priceParent = ViewBindings.findChildViewById(rootView, id);
      if (priceParent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast once more here, so the
      // rootView and parentBackground fields point to the same ConstraintLayout.
      return new BottomSheetEventCreateBinding((ConstraintLayout) rootView, actionAddModerators,
          actionAllowNotificationsSubscription, actionCreate, actionSelectEndDate,
          actionSelectStartDate, actionShowParticipationButton, content, createEventTitle,
          creationParent, draggingView, endDate, eventDescriptionEditText,
          eventDescriptionInputLayout, eventHashtagsEditText, eventHashtagsInputLayout,
          eventNameEditText, eventNameInputLayout, eventPrice, eventRewardsEditText,
          eventRewardsInputLayout, binding_loadingError, loadingErrorParent, membersParent,
          moderatorsOfTotal, moderatorsRecyclerView, parent, parentBackground, priceParent,
          progressBar, startDate);
    }
    // Turns the numeric ID left in id into its resource name, in the form package:type/entry, so
    // the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required view fails at bind
    // time, with a message naming that view, rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
