/*
 * Holds typed references to the views of the support ticket replies layout, so an activity can use
 * them without its own lookups. Either inflate method builds the view tree from
 * R.layout.activity_support_ticket_replies and hands the root to bind. bind looks up each required
 * id, wraps the included loading_error view in its own LoadingErrorBinding, and passes all results
 * to the private constructor. If any lookup comes back null, bind throws instead of returning a
 * partly filled binding, so every public field of a returned object is non-null.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySupportTicketRepliesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton actionAddReply;

  @NonNull
  public final LinearLayout actionAttachPhotos;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final MaterialButton actionCancelReply;

  @NonNull
  public final MaterialButton actionClaimTicket;

  @NonNull
  public final MaterialButton actionClear;

  @NonNull
  public final MaterialButton actionCloseTicket;

  @NonNull
  public final LinearLayout actionModeratorProfile;

  @NonNull
  public final ImageView actionOptionsMenu;

  @NonNull
  public final MaterialButton actionSubmitReply;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout header;

  /**
   * Unlike the other fields this is a nested binding for the included loading_error view, not the
   * view itself; the views inside that include are reached through this object.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView modStatus;

  @NonNull
  public final LinearLayout moderatorParent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText replyBodyEditText;

  @NonNull
  public final FrameLayout replyEditingParent;

  @NonNull
  public final RecyclerView screenshotsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextInputLayout ticketBodyInputLayout;

  @NonNull
  public final LinearLayout ticketControlsParent;

  @NonNull
  public final TextView ticketModerator;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final TextView ticketSubject;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once from a
   * non-null argument and never changes; the argument order must match the call in bind exactly,
   * because many arguments share a type and a swap would still compile while pointing fields at
   * the wrong views.
   */
  private ActivitySupportTicketRepliesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionAddReply, @NonNull LinearLayout actionAttachPhotos,
      @NonNull ImageView actionBack, @NonNull MaterialButton actionCancelReply,
      @NonNull MaterialButton actionClaimTicket, @NonNull MaterialButton actionClear,
      @NonNull MaterialButton actionCloseTicket, @NonNull LinearLayout actionModeratorProfile,
      @NonNull ImageView actionOptionsMenu, @NonNull MaterialButton actionSubmitReply,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RelativeLayout content,
      @NonNull TextView displayName, @NonNull LinearLayout header,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull TextView modStatus, @NonNull LinearLayout moderatorParent,
      @NonNull ShapeableImageView profilePhoto, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView recyclerView, @NonNull TextInputEditText replyBodyEditText,
      @NonNull FrameLayout replyEditingParent, @NonNull RecyclerView screenshotsRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextInputLayout ticketBodyInputLayout,
      @NonNull LinearLayout ticketControlsParent, @NonNull TextView ticketModerator,
      @NonNull TextView ticketStatus, @NonNull TextView ticketSubject, @NonNull Toolbar toolbar,
      @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionAddReply = actionAddReply;
    this.actionAttachPhotos = actionAttachPhotos;
    this.actionBack = actionBack;
    this.actionCancelReply = actionCancelReply;
    this.actionClaimTicket = actionClaimTicket;
    this.actionClear = actionClear;
    this.actionCloseTicket = actionCloseTicket;
    this.actionModeratorProfile = actionModeratorProfile;
    this.actionOptionsMenu = actionOptionsMenu;
    this.actionSubmitReply = actionSubmitReply;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.displayName = displayName;
    this.header = header;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.modStatus = modStatus;
    this.moderatorParent = moderatorParent;
    this.profilePhoto = profilePhoto;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.replyBodyEditText = replyBodyEditText;
    this.replyEditingParent = replyEditingParent;
    this.screenshotsRecyclerView = screenshotsRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.ticketBodyInputLayout = ticketBodyInputLayout;
    this.ticketControlsParent = ticketControlsParent;
    this.ticketModerator = ticketModerator;
    this.ticketStatus = ticketStatus;
    this.ticketSubject = ticketSubject;
    this.toolbar = toolbar;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportTicketRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree whose root gets no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportTicketRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent, when given, supply layout params for
    // the root without attaching it; attaching through addView below keeps bind working on the
    // layout's own root, whereas LayoutInflater returns the parent instead when asked to attach.
    View root = inflater.inflate(R.layout.activity_support_ticket_replies, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required id makes bind throw here, so this method either returns a
    // complete binding or throws.
    return bind(root);
  }

  @NonNull
  public static ActivitySupportTicketRepliesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, so a break from any check leaves id naming the view
    // that was not found; the checks run in the fixed order below and stop at the first miss, so
    // only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.action_add_reply;
      // findChildViewById searches the views under rootView and returns null rather than throwing
      // when the id is absent; if a view of another class carried this id, the assignment to the
      // typed local would fail with a ClassCastException.
      MaterialButton actionAddReply = ViewBindings.findChildViewById(rootView, id);
      if (actionAddReply == null) {
        break missingId;
      }

      id = R.id.action_attach_photos;
      LinearLayout actionAttachPhotos = ViewBindings.findChildViewById(rootView, id);
      if (actionAttachPhotos == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_cancel_reply;
      MaterialButton actionCancelReply = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelReply == null) {
        break missingId;
      }

      id = R.id.action_claim_ticket;
      MaterialButton actionClaimTicket = ViewBindings.findChildViewById(rootView, id);
      if (actionClaimTicket == null) {
        break missingId;
      }

      id = R.id.action_clear;
      MaterialButton actionClear = ViewBindings.findChildViewById(rootView, id);
      if (actionClear == null) {
        break missingId;
      }

      id = R.id.action_close_ticket;
      MaterialButton actionCloseTicket = ViewBindings.findChildViewById(rootView, id);
      if (actionCloseTicket == null) {
        break missingId;
      }

      id = R.id.action_moderator_profile;
      LinearLayout actionModeratorProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionModeratorProfile == null) {
        break missingId;
      }

      id = R.id.action_options_menu;
      ImageView actionOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionsMenu == null) {
        break missingId;
      }

      id = R.id.action_submit_reply;
      MaterialButton actionSubmitReply = ViewBindings.findChildViewById(rootView, id);
      if (actionSubmitReply == null) {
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

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // This include is fetched as a plain View because its typed fields live in
      // LoadingErrorBinding, not in this class.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Wrapping happens at once, before the remaining ids are checked, so any failure raised by
      // LoadingErrorBinding.bind for the included layout surfaces ahead of a missing id further
      // down this list.
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.mod_status;
      TextView modStatus = ViewBindings.findChildViewById(rootView, id);
      if (modStatus == null) {
        break missingId;
      }

      id = R.id.moderator_parent;
      LinearLayout moderatorParent = ViewBindings.findChildViewById(rootView, id);
      if (moderatorParent == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reply_body_edit_text;
      TextInputEditText replyBodyEditText = ViewBindings.findChildViewById(rootView, id);
      if (replyBodyEditText == null) {
        break missingId;
      }

      id = R.id.reply_editing_parent;
      FrameLayout replyEditingParent = ViewBindings.findChildViewById(rootView, id);
      if (replyEditingParent == null) {
        break missingId;
      }

      id = R.id.screenshots_recycler_view;
      RecyclerView screenshotsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotsRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.ticket_body_input_layout;
      TextInputLayout ticketBodyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketBodyInputLayout == null) {
        break missingId;
      }

      id = R.id.ticket_controls_parent;
      LinearLayout ticketControlsParent = ViewBindings.findChildViewById(rootView, id);
      if (ticketControlsParent == null) {
        break missingId;
      }

      id = R.id.ticket_moderator;
      TextView ticketModerator = ViewBindings.findChildViewById(rootView, id);
      if (ticketModerator == null) {
        break missingId;
      }

      id = R.id.ticket_status;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.ticket_subject;
      TextView ticketSubject = ViewBindings.findChildViewById(rootView, id);
      if (ticketSubject == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeeded; the cast still assumes the view passed in is a
      // CoordinatorLayout, so binding any other kind of view fails here even when every id is
      // found.
      return new ActivitySupportTicketRepliesBinding((CoordinatorLayout) rootView, actionAddReply,
          actionAttachPhotos, actionBack, actionCancelReply, actionClaimTicket, actionClear,
          actionCloseTicket, actionModeratorProfile, actionOptionsMenu, actionSubmitReply, appBar,
          appBarTitle, collapsingToolbar, content, displayName, header, binding_loadingError,
          loadingErrorParent, modStatus, moderatorParent, profilePhoto, progressShimmer,
          recyclerView, replyBodyEditText, replyEditingParent, screenshotsRecyclerView,
          swipeRefresh, ticketBodyInputLayout, ticketControlsParent, ticketModerator, ticketStatus,
          ticketSubject, toolbar, verificationTick);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, of the form package:id/entry, so the message names the missing view instead of showing
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this path always throws, bind never returns null, and the caller learns only the
    // first missing id in check order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
