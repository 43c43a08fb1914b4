/*
 * Holds typed references to every view of the support-ticket options bottom sheet, resolved from
 * an inflated tree whose root is a LinearLayout. The inflate overloads inflate
 * bottom_sheet_support_ticket_options and hand the root to bind; bind can also be called on a root
 * that is already inflated. bind looks up twenty-eight required children by id in a fixed order.
 * It aborts at the first absent child with a NullPointerException that names it, and otherwise
 * passes every view to the private constructor. The root doubles as the parent field, and the
 * loading_error child is wrapped in a nested LoadingErrorOptionMenusBinding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class BottomSheetSupportTicketOptionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to LinearLayout twice, once for parent
   * and once for this field, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionClaimTicket;

  @NonNull
  public final LinearLayout actionCopyLink;

  @NonNull
  public final LinearLayout actionModeratorProfile;

  @NonNull
  public final LinearLayout actionSetAsResolved;

  @NonNull
  public final LinearLayout actionSetAsUnresolved;

  @NonNull
  public final LinearLayout actionToggleTicket;

  @NonNull
  public final ImageView claimTicketIcon;

  @NonNull
  public final TextView claimTicketText;

  @NonNull
  public final TextView displayName;

  /**
   * Nested binding created by LoadingErrorOptionMenusBinding.bind from the view found under
   * loading_error, rather than that view itself.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout moderatorParent;

  @NonNull
  public final LinearLayout optionsParent;

  /**
   * Same object as rootView, because bind assigns the cast root here without an id lookup. Changes
   * made through parent and through getRoot() affect one view.
   */
  @NonNull
  public final LinearLayout parent;

  /**
   * The generic lookup casts to ShapeableImageView at assignment, so the layout must put that
   * class, or a subclass, under profile_photo.
   */
  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView resolvedMessage;

  @NonNull
  public final LinearLayout resolvedMessageParent;

  @NonNull
  public final ImageView setAsResolvedIcon;

  @NonNull
  public final TextView setAsResolvedText;

  @NonNull
  public final ImageView setAsUnresolvedIcon;

  /**
   * Declared as plain View, so any widget class under set_as_unresolved_separator passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View setAsUnresolvedSeparator;

  @NonNull
  public final TextView setAsUnresolvedText;

  @NonNull
  public final LinearLayout ticketEveryoneOptions;

  @NonNull
  public final TextView ticketModerator;

  @NonNull
  public final LinearLayout ticketOptions;

  @NonNull
  public final ImageView toggleTicketIcon;

  @NonNull
  public final TextView toggleTicketText;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Private and reached only from bind, which has already checked every view. The thirty arguments
   * are positional, and many share the type LinearLayout, ImageView or TextView, so a swapped pair
   * still compiles but binds the wrong view to a field. This parameter list, the assignments and
   * the call in bind must keep the same order.
   */
  private BottomSheetSupportTicketOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionClaimTicket, @NonNull LinearLayout actionCopyLink,
      @NonNull LinearLayout actionModeratorProfile, @NonNull LinearLayout actionSetAsResolved,
      @NonNull LinearLayout actionSetAsUnresolved, @NonNull LinearLayout actionToggleTicket,
      @NonNull ImageView claimTicketIcon, @NonNull TextView claimTicketText,
      @NonNull TextView displayName, @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout moderatorParent,
      @NonNull LinearLayout optionsParent, @NonNull LinearLayout parent,
      @NonNull ShapeableImageView profilePhoto, @NonNull ProgressBar progressBar,
      @NonNull TextView resolvedMessage, @NonNull LinearLayout resolvedMessageParent,
      @NonNull ImageView setAsResolvedIcon, @NonNull TextView setAsResolvedText,
      @NonNull ImageView setAsUnresolvedIcon, @NonNull View setAsUnresolvedSeparator,
      @NonNull TextView setAsUnresolvedText, @NonNull LinearLayout ticketEveryoneOptions,
      @NonNull TextView ticketModerator, @NonNull LinearLayout ticketOptions,
      @NonNull ImageView toggleTicketIcon, @NonNull TextView toggleTicketText,
      @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionClaimTicket = actionClaimTicket;
    this.actionCopyLink = actionCopyLink;
    this.actionModeratorProfile = actionModeratorProfile;
    this.actionSetAsResolved = actionSetAsResolved;
    this.actionSetAsUnresolved = actionSetAsUnresolved;
    this.actionToggleTicket = actionToggleTicket;
    this.claimTicketIcon = claimTicketIcon;
    this.claimTicketText = claimTicketText;
    this.displayName = displayName;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.moderatorParent = moderatorParent;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.progressBar = progressBar;
    this.resolvedMessage = resolvedMessage;
    this.resolvedMessageParent = resolvedMessageParent;
    this.setAsResolvedIcon = setAsResolvedIcon;
    this.setAsResolvedText = setAsResolvedText;
    this.setAsUnresolvedIcon = setAsUnresolvedIcon;
    this.setAsUnresolvedSeparator = setAsUnresolvedSeparator;
    this.setAsUnresolvedText = setAsUnresolvedText;
    this.ticketEveryoneOptions = ticketEveryoneOptions;
    this.ticketModerator = ticketModerator;
    this.ticketOptions = ticketOptions;
    this.toggleTicketIcon = toggleTicketIcon;
    this.toggleTicketText = toggleTicketText;
    this.verificationTick = verificationTick;
  }

  /**
   * Returns the same instance held in parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSupportTicketOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without any container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSupportTicketOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the view is added manually afterwards, so the
    // returned root is the layout's own root. A null parent combined with attachToParent set to
    // true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_support_ticket_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSupportTicketOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: every failed lookup breaks straight to the error path after it, so the return
    // inside is reached only when nothing is missing.
    missingId: {
      id = R.id.action_claim_ticket;
      LinearLayout actionClaimTicket = ViewBindings.findChildViewById(rootView, id);
      if (actionClaimTicket == null) {
        break missingId;
      }

      id = R.id.action_copy_link;
      LinearLayout actionCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyLink == null) {
        break missingId;
      }

      id = R.id.action_moderator_profile;
      LinearLayout actionModeratorProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionModeratorProfile == null) {
        break missingId;
      }

      id = R.id.action_set_as_resolved;
      LinearLayout actionSetAsResolved = ViewBindings.findChildViewById(rootView, id);
      if (actionSetAsResolved == null) {
        break missingId;
      }

      id = R.id.action_set_as_unresolved;
      LinearLayout actionSetAsUnresolved = ViewBindings.findChildViewById(rootView, id);
      if (actionSetAsUnresolved == null) {
        break missingId;
      }

      id = R.id.action_toggle_ticket;
      LinearLayout actionToggleTicket = ViewBindings.findChildViewById(rootView, id);
      if (actionToggleTicket == null) {
        break missingId;
      }

      id = R.id.claim_ticket_icon;
      ImageView claimTicketIcon = ViewBindings.findChildViewById(rootView, id);
      if (claimTicketIcon == null) {
        break missingId;
      }

      id = R.id.claim_ticket_text;
      TextView claimTicketText = ViewBindings.findChildViewById(rootView, id);
      if (claimTicketText == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.moderator_parent;
      LinearLayout moderatorParent = ViewBindings.findChildViewById(rootView, id);
      if (moderatorParent == null) {
        break missingId;
      }

      id = R.id.options_parent;
      LinearLayout optionsParent = ViewBindings.findChildViewById(rootView, id);
      if (optionsParent == null) {
        break missingId;
      }

      // The root itself serves as parent, with no lookup and no null check, so this step can never
      // trigger the missing-view error. It still requires the root to be a LinearLayout.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resolved_message;
      TextView resolvedMessage = ViewBindings.findChildViewById(rootView, id);
      if (resolvedMessage == null) {
        break missingId;
      }

      id = R.id.resolved_message_parent;
      LinearLayout resolvedMessageParent = ViewBindings.findChildViewById(rootView, id);
      if (resolvedMessageParent == null) {
        break missingId;
      }

      id = R.id.set_as_resolved_icon;
      ImageView setAsResolvedIcon = ViewBindings.findChildViewById(rootView, id);
      if (setAsResolvedIcon == null) {
        break missingId;
      }

      id = R.id.set_as_resolved_text;
      TextView setAsResolvedText = ViewBindings.findChildViewById(rootView, id);
      if (setAsResolvedText == null) {
        break missingId;
      }

      id = R.id.set_as_unresolved_icon;
      ImageView setAsUnresolvedIcon = ViewBindings.findChildViewById(rootView, id);
      if (setAsUnresolvedIcon == null) {
        break missingId;
      }

      id = R.id.set_as_unresolved_separator;
      View setAsUnresolvedSeparator = ViewBindings.findChildViewById(rootView, id);
      if (setAsUnresolvedSeparator == null) {
        break missingId;
      }

      id = R.id.set_as_unresolved_text;
      TextView setAsUnresolvedText = ViewBindings.findChildViewById(rootView, id);
      if (setAsUnresolvedText == null) {
        break missingId;
      }

      id = R.id.ticket_everyone_options;
      LinearLayout ticketEveryoneOptions = ViewBindings.findChildViewById(rootView, id);
      if (ticketEveryoneOptions == null) {
        break missingId;
      }

      id = R.id.ticket_moderator;
      TextView ticketModerator = ViewBindings.findChildViewById(rootView, id);
      if (ticketModerator == null) {
        break missingId;
      }

      id = R.id.ticket_options;
      LinearLayout ticketOptions = ViewBindings.findChildViewById(rootView, id);
      if (ticketOptions == null) {
        break missingId;
      }

      id = R.id.toggle_ticket_icon;
      ImageView toggleTicketIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleTicketIcon == null) {
        break missingId;
      }

      id = R.id.toggle_ticket_text;
      TextView toggleTicketText = ViewBindings.findChildViewById(rootView, id);
      if (toggleTicketText == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned a view. The root is cast again here
      // for the rootView field, so this call and parent point at the same instance.
      return new BottomSheetSupportTicketOptionsBinding((LinearLayout) rootView, actionClaimTicket,
          actionCopyLink, actionModeratorProfile, actionSetAsResolved, actionSetAsUnresolved,
          actionToggleTicket, claimTicketIcon, claimTicketText, displayName, binding_loadingError,
          loadingErrorParent, moderatorParent, optionsParent, parent, profilePhoto, progressBar,
          resolvedMessage, resolvedMessageParent, setAsResolvedIcon, setAsResolvedText,
          setAsUnresolvedIcon, setAsUnresolvedSeparator, setAsUnresolvedText, ticketEveryoneOptions,
          ticketModerator, ticketOptions, toggleTicketIcon, toggleTicketText, verificationTick);
    }
    // id holds the id of the lookup that failed. For example, if moderator_parent and
    // ticket_options were both missing, moderator_parent is checked earlier, so its resource name
    // is reported and ticket_options is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
