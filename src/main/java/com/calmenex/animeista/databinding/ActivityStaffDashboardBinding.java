/*
 * Binds the staff dashboard layout's views to typed, final fields so callers need no repeated id
 * lookups. An instance comes from either inflate overload, which inflates the layout resource and
 * hands its root to bind, or from calling bind directly on a root that is already inflated. bind
 * looks up every required id under that root and stops at the first one that is absent, then
 * throws. When all are present, it passes the found views to the private constructor. The binding
 * keeps no other state: each field is set once and never reassigned.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The constructor is private, so bind is the only place an instance is built. Every public field
 * is a view found under getRoot() and stays the same object for as long as the binding lives.
 */
public final class ActivityStaffDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot, as the ViewBinding interface requires. It is the same view object that
   * bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionAccountsMarkedForDeletion;

  @NonNull
  public final LinearLayout actionActivityLog;

  @NonNull
  public final ImageView actionBack;

  @NonNull
  public final LinearLayout actionFlaggedWords;

  @NonNull
  public final LinearLayout actionMembershipApplications;

  @NonNull
  public final LinearLayout actionReportedContent;

  @NonNull
  public final LinearLayout actionStaffGroup;

  @NonNull
  public final LinearLayout actionStaffRules;

  @NonNull
  public final LinearLayout actionStarTransactionsLog;

  @NonNull
  public final LinearLayout actionStarsWithdrawalRequests;

  /**
   * Unlike the other action rows this is a RelativeLayout. The generic lookup result is cast to
   * the declared type on assignment, so if the layout element's class stops matching, bind fails
   * with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout actionSupportPanel;

  @NonNull
  public final LinearLayout actionUsersPanel;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final TextView memberId;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView membership;

  @NonNull
  public final LinearLayout membershipParent;

  @NonNull
  public final TextView pendingTicketCount;

  @NonNull
  public final ImageView supportPanelIcon;

  @NonNull
  public final TextView supportPanelText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are positional and listed in a different order from the lookups in bind. Adding a
   * view means updating the field, this parameter list, the assignments, the lookup and the
   * constructor call in bind together.
   */
  private ActivityStaffDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionAccountsMarkedForDeletion, @NonNull LinearLayout actionActivityLog, @NonNull ImageView actionBack,
      @NonNull LinearLayout actionFlaggedWords, @NonNull LinearLayout actionMembershipApplications, @NonNull LinearLayout actionReportedContent,
      @NonNull LinearLayout actionStaffGroup, @NonNull LinearLayout actionStaffRules, @NonNull LinearLayout actionStarTransactionsLog, @NonNull LinearLayout actionStarsWithdrawalRequests,
      @NonNull RelativeLayout actionSupportPanel, @NonNull LinearLayout actionUsersPanel,
      @NonNull AppBarLayout appBar, @NonNull TextView appBarTitle, @NonNull TextView memberId,
      @NonNull TextView memberName, @NonNull TextView membership,
      @NonNull LinearLayout membershipParent, @NonNull TextView pendingTicketCount,
      @NonNull ImageView supportPanelIcon, @NonNull TextView supportPanelText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionAccountsMarkedForDeletion = actionAccountsMarkedForDeletion;
    this.actionActivityLog = actionActivityLog;
    this.actionBack = actionBack;
    this.actionFlaggedWords = actionFlaggedWords;
    this.actionMembershipApplications = actionMembershipApplications;
    this.actionReportedContent = actionReportedContent;
    this.actionStaffGroup = actionStaffGroup;
    this.actionStaffRules = actionStaffRules;
    this.actionStarTransactionsLog = actionStarTransactionsLog;
    this.actionStarsWithdrawalRequests = actionStarsWithdrawalRequests;
    this.actionSupportPanel = actionSupportPanel;
    this.actionUsersPanel = actionUsersPanel;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.memberId = memberId;
    this.memberName = memberName;
    this.membership = membership;
    this.membershipParent = membershipParent;
    this.pendingTicketCount = pendingTicketCount;
    this.supportPanelIcon = supportPanelIcon;
    this.supportPanelText = supportPanelText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout that bind cast and stored; every other field is a view inside
   * it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachment is always false here. Attaching by hand below means bind receives the inflated
    // root itself, because inflating with attachment on would return the parent instead.
    View root = inflater.inflate(R.layout.activity_staff_dashboard, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it; with
    // false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent at this point, so if bind throws, the view stays attached
    // even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityStaffDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block straight to the throw after it; only
    // reaching the return inside the block avoids the exception.
    missingId: {
      // Lookups run in this fixed order, not field order; the activity log, membership
      // applications, withdrawal requests and transactions log rows come last. When several ids
      // are missing, the one reported is the first absent in this sequence: with both action_back
      // and toolbar gone, the message names action_back.
      id = R.id.action_accounts_marked_for_deletion;
      LinearLayout actionAccountsMarkedForDeletion = ViewBindings.findChildViewById(rootView, id);
      if (actionAccountsMarkedForDeletion == null) {
        break missingId;
      }

      id = R.id.action_back;
      ImageView actionBack = ViewBindings.findChildViewById(rootView, id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_flagged_words;
      LinearLayout actionFlaggedWords = ViewBindings.findChildViewById(rootView, id);
      if (actionFlaggedWords == null) {
        break missingId;
      }

      id = R.id.action_reported_content;
      LinearLayout actionReportedContent = ViewBindings.findChildViewById(rootView, id);
      if (actionReportedContent == null) {
        break missingId;
      }

      id = R.id.action_staff_group;
      LinearLayout actionStaffGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionStaffGroup == null) {
        break missingId;
      }

      id = R.id.action_staff_rules;
      LinearLayout actionStaffRules = ViewBindings.findChildViewById(rootView, id);
      if (actionStaffRules == null) {
        break missingId;
      }

      id = R.id.action_support_panel;
      RelativeLayout actionSupportPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionSupportPanel == null) {
        break missingId;
      }

      id = R.id.action_users_panel;
      LinearLayout actionUsersPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionUsersPanel == null) {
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

      id = R.id.member_id;
      TextView memberId = ViewBindings.findChildViewById(rootView, id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.membership;
      TextView membership = ViewBindings.findChildViewById(rootView, id);
      if (membership == null) {
        break missingId;
      }

      id = R.id.membership_parent;
      LinearLayout membershipParent = ViewBindings.findChildViewById(rootView, id);
      if (membershipParent == null) {
        break missingId;
      }

      id = R.id.pending_ticket_count;
      TextView pendingTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (pendingTicketCount == null) {
        break missingId;
      }

      id = R.id.support_panel_icon;
      ImageView supportPanelIcon = ViewBindings.findChildViewById(rootView, id);
      if (supportPanelIcon == null) {
        break missingId;
      }

      id = R.id.support_panel_text;
      TextView supportPanelText = ViewBindings.findChildViewById(rootView, id);
      if (supportPanelText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.action_activity_log;
      LinearLayout actionActivityLog = ViewBindings.findChildViewById(rootView, id);
      if (actionActivityLog == null) {
        break missingId;
      }

      id = R.id.action_membership_applications;
      LinearLayout actionMembershipApplications = ViewBindings.findChildViewById(rootView, id);
      if (actionMembershipApplications == null) {
        break missingId;
      }

      id = R.id.action_stars_withdrawal_requests;
      LinearLayout actionStarsWithdrawalRequests = ViewBindings.findChildViewById(rootView, id);
      if (actionStarsWithdrawalRequests == null) {
        break missingId;
      }

      id = R.id.action_star_transactions_log;
      LinearLayout actionStarTransactionsLog = ViewBindings.findChildViewById(rootView, id);
      if (actionStarTransactionsLog == null) {
        break missingId;
      }

      // Assumes the layout's root element is a CoordinatorLayout; any other root class throws
      // ClassCastException here even after every child lookup succeeded.
      return new ActivityStaffDashboardBinding((CoordinatorLayout) rootView,
          actionAccountsMarkedForDeletion, actionActivityLog, actionBack, actionFlaggedWords, actionMembershipApplications, actionReportedContent,
          actionStaffGroup, actionStaffRules, actionStarTransactionsLog, actionStarsWithdrawalRequests, actionSupportPanel, actionUsersPanel, appBar,
          appBarTitle, memberId, memberName, membership, membershipParent, pendingTicketCount,
          supportPanelIcon, supportPanelText, toolbar);
    }
    // Reached only through a break, so id still holds the id that was not found. getResourceName
    // returns the package:type/entry form, so a missing toolbar gives "Missing required view with
    // ID: com.calmenex.animeista:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and propagates out of both inflate overloads as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
