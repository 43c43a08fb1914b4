/*
 * Binds the views of the support contact screen layout to typed fields, so callers can reach them
 * without their own findViewById calls. Callers get an instance from one of the inflate methods,
 * which inflate R.layout.activity_support_contact and pass the root to bind, or by calling bind
 * directly on a view that is already inflated. bind looks up each required id in a fixed order. It
 * builds the instance through the private constructor only when all of them are present, and
 * otherwise throws, naming the first id it could not find. The view with id loading_error is
 * wrapped in its own LoadingErrorBinding, so its children are reached through that object rather
 * than through fields here.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds final references to views of one inflated tree; since none of them can be reassigned, a
 * new tree needs a fresh inflate or bind.
 */
public final class ActivitySupportContactBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the very view passed to bind, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionAttachPhotos;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final MaterialButton actionCancelNewTicket;

  @NonNull
  public final MaterialButton actionClear;

  @NonNull
  public final MaterialButton actionOpenNewTicket;

  @NonNull
  public final MaterialButton actionSubmitTicket;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final TextInputEditText emailInputEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView headerHint2;

  @NonNull
  public final LinearLayout headerParent;

  @NonNull
  public final TextView hint1;

  /**
   * Not a View but a nested binding over the view with id loading_error, so that layout's children
   * are reached through it; the included view itself gets no separate field here.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  /**
   * Distinct from loadingError: this FrameLayout is found under its own id loading_error_parent,
   * and the lookup runs after the nested binding is built.
   */
  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextInputEditText nameInputEditText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextView noRecentTickets;

  /**
   * ShimmerFrameLayout from the Shimmer library, found like any other view; nothing in this class
   * starts or stops it.
   */
  @NonNull
  public final ShimmerFrameLayout recentTicketsProgressShimmer;

  @NonNull
  public final RecyclerView recentTicketsRecyclerView;

  @NonNull
  public final RecyclerView screenshotsRecyclerView;

  @NonNull
  public final LinearLayout supportTicketTypesParent;

  @NonNull
  public final TextInputEditText ticketBodyEditText;

  @NonNull
  public final TextInputLayout ticketBodyInputLayout;

  @NonNull
  public final LinearLayout ticketSendingParent;

  @NonNull
  public final TextInputEditText ticketSubjectInputEditText;

  @NonNull
  public final TextInputLayout ticketSubjectInputLayout;

  @NonNull
  public final LinearLayout ticketSubmitParent;

  /**
   * The seven ticket type radio buttons are stored as separate fields; this class neither groups
   * nor checks them, so any exclusive selection between them is left to the layout or its callers.
   */
  @NonNull
  public final RadioButton ticketTypeBillingRadioButton;

  @NonNull
  public final RadioButton ticketTypeBusinessRadioButton;

  @NonNull
  public final RadioButton ticketTypeDmcaLegalRadioButton;

  @NonNull
  public final RadioButton ticketTypeOtherRadioButton;

  @NonNull
  public final RadioButton ticketTypeSuggestionRadioButton;

  @NonNull
  public final RadioButton ticketTypeTechnicalRadioButton;

  @NonNull
  public final RadioButton ticketTypeUserReportRadioButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only path to an instance, and every argument has already passed a null
   * check there. The parameter order must stay in step with the call in bind: many neighbours
   * share a type, so a swap would still compile and silently cross two fields.
   */
  private ActivitySupportContactBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionAttachPhotos, @NonNull ImageView actionBack,
      @NonNull MaterialButton actionCancelNewTicket, @NonNull MaterialButton actionClear,
      @NonNull MaterialButton actionOpenNewTicket, @NonNull MaterialButton actionSubmitTicket,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle,
      @NonNull TextInputEditText emailInputEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView headerHint2, @NonNull LinearLayout headerParent, @NonNull TextView hint1,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull TextInputEditText nameInputEditText, @NonNull TextInputLayout nameInputLayout,
      @NonNull TextView noRecentTickets,
      @NonNull ShimmerFrameLayout recentTicketsProgressShimmer,
      @NonNull RecyclerView recentTicketsRecyclerView,
      @NonNull RecyclerView screenshotsRecyclerView,
      @NonNull LinearLayout supportTicketTypesParent,
      @NonNull TextInputEditText ticketBodyEditText,
      @NonNull TextInputLayout ticketBodyInputLayout, @NonNull LinearLayout ticketSendingParent,
      @NonNull TextInputEditText ticketSubjectInputEditText,
      @NonNull TextInputLayout ticketSubjectInputLayout, @NonNull LinearLayout ticketSubmitParent,
      @NonNull RadioButton ticketTypeBillingRadioButton,
      @NonNull RadioButton ticketTypeBusinessRadioButton,
      @NonNull RadioButton ticketTypeDmcaLegalRadioButton,
      @NonNull RadioButton ticketTypeOtherRadioButton,
      @NonNull RadioButton ticketTypeSuggestionRadioButton,
      @NonNull RadioButton ticketTypeTechnicalRadioButton,
      @NonNull RadioButton ticketTypeUserReportRadioButton, @NonNull Toolbar toolbar) {
    // Plain assignments with no checks of their own; the @NonNull promises rest on bind having
    // rejected every missing view before calling here.
    this.rootView = rootView;
    this.actionAttachPhotos = actionAttachPhotos;
    this.actionBack = actionBack;
    this.actionCancelNewTicket = actionCancelNewTicket;
    this.actionClear = actionClear;
    this.actionOpenNewTicket = actionOpenNewTicket;
    this.actionSubmitTicket = actionSubmitTicket;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.emailInputEditText = emailInputEditText;
    this.emailInputLayout = emailInputLayout;
    this.headerHint2 = headerHint2;
    this.headerParent = headerParent;
    this.hint1 = hint1;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.nameInputEditText = nameInputEditText;
    this.nameInputLayout = nameInputLayout;
    this.noRecentTickets = noRecentTickets;
    this.recentTicketsProgressShimmer = recentTicketsProgressShimmer;
    this.recentTicketsRecyclerView = recentTicketsRecyclerView;
    this.screenshotsRecyclerView = screenshotsRecyclerView;
    this.supportTicketTypesParent = supportTicketTypesParent;
    this.ticketBodyEditText = ticketBodyEditText;
    this.ticketBodyInputLayout = ticketBodyInputLayout;
    this.ticketSendingParent = ticketSendingParent;
    this.ticketSubjectInputEditText = ticketSubjectInputEditText;
    this.ticketSubjectInputLayout = ticketSubjectInputLayout;
    this.ticketSubmitParent = ticketSubmitParent;
    this.ticketTypeBillingRadioButton = ticketTypeBillingRadioButton;
    this.ticketTypeBusinessRadioButton = ticketTypeBusinessRadioButton;
    this.ticketTypeDmcaLegalRadioButton = ticketTypeDmcaLegalRadioButton;
    this.ticketTypeOtherRadioButton = ticketTypeOtherRadioButton;
    this.ticketTypeSuggestionRadioButton = ticketTypeSuggestionRadioButton;
    this.ticketTypeTechnicalRadioButton = ticketTypeTechnicalRadioButton;
    this.ticketTypeUserReportRadioButton = ticketTypeUserReportRadioButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns rootView, the same view that was passed to bind, now typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, for when the caller
   * places the root itself. Without a parent, the inflater has no container from which to build
   * layout params for the root.
   */
  @NonNull
  public static ActivitySupportContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind needs the root. A
    // given parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_support_contact, parent, false);
    // Attaching is done by hand after inflating; a true flag requires a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so the lookups search the freshly
    // inflated tree either way.
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as well as on one from inflate. rootView must be the
   * CoordinatorLayout root of this layout, since it is cast to that type once every child has been
   * found.
   */
  @NonNull
  public static ActivitySupportContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw, with id still holding the id that failed. Lookups run in a fixed order and
    // stop at the first miss, so if both action_back and toolbar are absent, only action_back is
    // reported.
    missingId: {
      id = R.id.action_attach_photos;
      // ViewBindings.findChildViewById returns null when no view with that id exists under
      // rootView, and that is the case each null check below tests.
      LinearLayout actionAttachPhotos = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachPhotos == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_cancel_new_ticket;
      MaterialButton actionCancelNewTicket = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelNewTicket == null) {
        break missingId;
      }

      id = R.id.action_clear;
      MaterialButton actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.action_open_new_ticket;
      MaterialButton actionOpenNewTicket = ViewBindings.findChildViewById(rootView, id);
      if (actionOpenNewTicket == null) {
        break missingId;
      }

      id = R.id.action_submit_ticket;
      MaterialButton actionSubmitTicket = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmitTicket == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.email_input_edit_text;
      TextInputEditText emailInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailInputEditText == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.header_hint_2;
      TextView headerHint2 = ViewBindings.findChildViewById(rootView, id);
      if (headerHint2 == null) {
        break missingId;
      }

      id = R.id.header_parent;
      LinearLayout headerParent = ViewBindings.findChildViewById(rootView, id);
      if (headerParent == null) {
        break missingId;
      }

      id = R.id.hint_1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Fetched as a plain View because this id names an included layout that has its own binding
      // class; only the null check happens here.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Built right away from the view just found, so the nested binding resolves its own children
      // from that subtree before the remaining lookups in this method run.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.name_input_edit_text;
      TextInputEditText nameInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameInputEditText == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.no_recent_tickets;
      TextView noRecentTickets = ViewBindings.findChildViewById(rootView, id);
      if (noRecentTickets == null) {
        break missingId;
      }

      id = R.id.recent_tickets_progress_shimmer;
      ShimmerFrameLayout recentTicketsProgressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (recentTicketsProgressShimmer == null) {
        break missingId;
      }

      id = R.id.recent_tickets_recycler_view;
      RecyclerView recentTicketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentTicketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.screenshots_recycler_view;
      RecyclerView screenshotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.support_ticket_types_parent;
      LinearLayout supportTicketTypesParent = ViewBindings.findChildViewById(rootView, id);
      if (supportTicketTypesParent == null) {
        break missingId;
      }

      id = R.id.ticket_body_edit_text;
      TextInputEditText ticketBodyEditText = ViewBindings.findChildViewById(rootView, id);
      if (ticketBodyEditText == null) {
        break missingId;
      }

      id = R.id.ticket_body_input_layout;
      TextInputLayout ticketBodyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketBodyInputLayout == null) {
        break missingId;
      }

      id = R.id.ticket_sending_parent;
      LinearLayout ticketSendingParent = ViewBindings.findChildViewById(rootView, id);
      if (ticketSendingParent == null) {
        break missingId;
      }

      id = R.id.ticket_subject_input_edit_text;
      TextInputEditText ticketSubjectInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (ticketSubjectInputEditText == null) {
        break missingId;
      }

      id = R.id.ticket_subject_input_layout;
      TextInputLayout ticketSubjectInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketSubjectInputLayout == null) {
        break missingId;
      }

      id = R.id.ticket_submit_parent;
      LinearLayout ticketSubmitParent = ViewBindings.findChildViewById(rootView, id);
      if (ticketSubmitParent == null) {
        break missingId;
      }

      id = R.id.ticket_type_billing_radio_button;
      RadioButton ticketTypeBillingRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeBillingRadioButton == null) {
        break missingId;
      }

      id = R.id.ticket_type_business_radio_button;
      RadioButton ticketTypeBusinessRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeBusinessRadioButton == null) {
        break missingId;
      }

      id = R.id.ticket_type_dmca_legal_radio_button;
      RadioButton ticketTypeDmcaLegalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeDmcaLegalRadioButton == null) {
        break missingId;
      }

      id = R.id.ticket_type_other_radio_button;
      RadioButton ticketTypeOtherRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeOtherRadioButton == null) {
        break missingId;
      }

      id = R.id.ticket_type_suggestion_radio_button;
      RadioButton ticketTypeSuggestionRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeSuggestionRadioButton == null) {
        break missingId;
      }

      id = R.id.ticket_type_technical_radio_button;
      RadioButton ticketTypeTechnicalRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeTechnicalRadioButton == null) {
        break missingId;
      }

      id = R.id.ticket_type_user_report_radio_button;
      RadioButton ticketTypeUserReportRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeUserReportRadioButton == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every one of the 36 ids was found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new ActivitySupportContactBinding((CoordinatorLayout) rootView, actionAttachPhotos,
          actionBack, actionCancelNewTicket, actionClear, actionOpenNewTicket, actionSubmitTicket,
          appBar, appBarTitle, emailInputEditText, emailInputLayout, headerHint2, headerParent,
          hint1, binding_loadingError, loadingErrorParent, nameInputEditText, nameInputLayout,
          noRecentTickets, recentTicketsProgressShimmer, recentTicketsRecyclerView,
          screenshotsRecyclerView, supportTicketTypesParent, ticketBodyEditText,
          ticketBodyInputLayout, ticketSendingParent, ticketSubjectInputEditText,
          ticketSubjectInputLayout, ticketSubmitParent, ticketTypeBillingRadioButton,
          ticketTypeBusinessRadioButton, ticketTypeDmcaLegalRadioButton,
          ticketTypeOtherRadioButton, ticketTypeSuggestionRadioButton,
          ticketTypeTechnicalRadioButton, ticketTypeUserReportRadioButton, toolbar);
    }
    // Resolves the failing id to its full name, e.g. "com.calmenex.animeista:id/toolbar"
    // when the toolbar is absent. That gives a readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break out of missingId, never after the return; the message is the
    // fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
