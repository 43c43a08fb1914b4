/*
 * Gives typed access to the 30 child views of the item_view_review layout under a ConstraintLayout
 * root, so callers use fields rather than id lookups. Both inflate overloads inflate the layout
 * and route the root through bind, which may also be called on a view inflated elsewhere. bind
 * fetches the children one by one in a fixed order and constructs the binding only when all are
 * present. The first absent id stops the search and is reported in a NullPointerException. Every
 * field is final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Constructed only through bind, so each instance corresponds to one inflated tree in which every
 * listed id was found.
 */
public final class ItemViewReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionCancelReport;

  @NonNull
  public final MaterialButton actionDeleteContent;

  @NonNull
  public final ImageView actionOptionMenu;

  @NonNull
  public final TextView actionViewAllReviews;

  @NonNull
  public final ImageView actionVoteDown;

  @NonNull
  public final ImageView actionVoteUp;

  @NonNull
  public final LinearLayout authorRateParent;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final TextView displayDot;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout notSure;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final TextView rate;

  @NonNull
  public final LinearLayout recommended;

  @NonNull
  public final LinearLayout reportActionsParent;

  @NonNull
  public final TextView reportNote;

  @NonNull
  public final TextView reportProblem;

  @NonNull
  public final TextView reportsCount;

  @NonNull
  public final TextView reviewBody;

  @NonNull
  public final TextView reviewDate;

  @NonNull
  public final LinearLayout reviewParent;

  @NonNull
  public final TextView subject;

  @NonNull
  public final LinearLayout subjectParent;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout unrecommended;

  @NonNull
  public final ImageView verificationTick;

  @NonNull
  public final TextView votes;

  @NonNull
  public final LinearLayout votingControls;

  @NonNull
  public final TextView yourReviewLabel;

  /**
   * Stores each looked-up view as given; because this constructor is private, bind is the single
   * place that decides when these arguments are known to be non-null.
   */
  private ItemViewReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionCancelReport, @NonNull MaterialButton actionDeleteContent,
      @NonNull ImageView actionOptionMenu, @NonNull TextView actionViewAllReviews,
      @NonNull ImageView actionVoteDown, @NonNull ImageView actionVoteUp,
      @NonNull LinearLayout authorRateParent, @NonNull View bottomSeparator,
      @NonNull TextView displayDot, @NonNull TextView displayName, @NonNull LinearLayout notSure,
      @NonNull ShapeableImageView profilePhoto, @NonNull TextView rate,
      @NonNull LinearLayout recommended, @NonNull LinearLayout reportActionsParent,
      @NonNull TextView reportNote, @NonNull TextView reportProblem, @NonNull TextView reportsCount,
      @NonNull TextView reviewBody, @NonNull TextView reviewDate, @NonNull LinearLayout reviewParent,
      @NonNull TextView subject, @NonNull LinearLayout subjectParent,
      @NonNull ImageView titleImage, @NonNull TextView type, @NonNull LinearLayout unrecommended,
      @NonNull ImageView verificationTick, @NonNull TextView votes,
      @NonNull LinearLayout votingControls, @NonNull TextView yourReviewLabel) {
    this.rootView = rootView;
    this.actionCancelReport = actionCancelReport;
    this.actionDeleteContent = actionDeleteContent;
    this.actionOptionMenu = actionOptionMenu;
    this.actionViewAllReviews = actionViewAllReviews;
    this.actionVoteDown = actionVoteDown;
    this.actionVoteUp = actionVoteUp;
    this.authorRateParent = authorRateParent;
    this.bottomSeparator = bottomSeparator;
    this.displayDot = displayDot;
    this.displayName = displayName;
    this.notSure = notSure;
    this.profilePhoto = profilePhoto;
    this.rate = rate;
    this.recommended = recommended;
    this.reportActionsParent = reportActionsParent;
    this.reportNote = reportNote;
    this.reportProblem = reportProblem;
    this.reportsCount = reportsCount;
    this.reviewBody = reviewBody;
    this.reviewDate = reviewDate;
    this.reviewParent = reviewParent;
    this.subject = subject;
    this.subjectParent = subjectParent;
    this.titleImage = titleImage;
    this.type = type;
    this.unrecommended = unrecommended;
    this.verificationTick = verificationTick;
    this.votes = votes;
    this.votingControls = votingControls;
    this.yourReviewLabel = yourReviewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, so a caller may add it to a container only once;
    // adding it while it already has a parent makes Android throw IllegalStateException.
    return rootView;
  }

  @NonNull
  public static ItemViewReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container and no attachment, so the layout parameters
    // declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from that
    // container while leaving the add to the check below; inflate then returns the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.item_view_review, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; a null parent in that case throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReviewBinding bind(@NonNull View rootView) {
    // Lives outside the labelled block so its value survives the break and feeds the error
    // message.
    int id;
    missingId: {
      // Setting id before each lookup is what lets a break identify the culprit: if action_vote_up
      // were absent, the five lookups before it succeed, id is left as R.id.action_vote_up, and
      // that name appears in the exception.
      id = R.id.action_cancel_report;
      MaterialButton actionCancelReport = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelReport == null) {
        // A labelled break exits the whole block at once, skipping the remaining lookups and the
        // constructor call.
        break missingId;
      }

      id = R.id.action_delete_content;
      MaterialButton actionDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteContent == null) {
        break missingId;
      }

      id = R.id.action_option_menu;
      ImageView actionOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionMenu == null) {
        break missingId;
      }

      id = R.id.action_view_all_reviews;
      TextView actionViewAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (actionViewAllReviews == null) {
        break missingId;
      }

      id = R.id.action_vote_down;
      ImageView actionVoteDown = ViewBindings.findChildViewById(rootView, id);
      if (actionVoteDown == null) {
        break missingId;
      }

      id = R.id.action_vote_up;
      ImageView actionVoteUp = ViewBindings.findChildViewById(rootView, id);
      if (actionVoteUp == null) {
        break missingId;
      }

      id = R.id.author_rate_parent;
      LinearLayout authorRateParent = ViewBindings.findChildViewById(rootView, id);
      if (authorRateParent == null) {
        break missingId;
      }

      id = R.id.bottom_separator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.display_dot;
      TextView displayDot = ViewBindings.findChildViewById(rootView, id);
      if (displayDot == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.not_sure;
      LinearLayout notSure = ViewBindings.findChildViewById(rootView, id);
      if (notSure == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.recommended;
      LinearLayout recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.report_actions_parent;
      LinearLayout reportActionsParent = ViewBindings.findChildViewById(rootView, id);
      if (reportActionsParent == null) {
        break missingId;
      }

      id = R.id.report_note;
      TextView reportNote = ViewBindings.findChildViewById(rootView, id);
      if (reportNote == null) {
        break missingId;
      }

      id = R.id.report_problem;
      TextView reportProblem = ViewBindings.findChildViewById(rootView, id);
      if (reportProblem == null) {
        break missingId;
      }

      id = R.id.reports_count;
      TextView reportsCount = ViewBindings.findChildViewById(rootView, id);
      if (reportsCount == null) {
        break missingId;
      }

      id = R.id.review_body;
      TextView reviewBody = ViewBindings.findChildViewById(rootView, id);
      if (reviewBody == null) {
        break missingId;
      }

      id = R.id.review_date;
      TextView reviewDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDate == null) {
        break missingId;
      }

      id = R.id.review_parent;
      LinearLayout reviewParent = ViewBindings.findChildViewById(rootView, id);
      if (reviewParent == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subject_parent;
      LinearLayout subjectParent = ViewBindings.findChildViewById(rootView, id);
      if (subjectParent == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.unrecommended;
      LinearLayout unrecommended = ViewBindings.findChildViewById(rootView, id);
      if (unrecommended == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      id = R.id.votes;
      TextView votes = ViewBindings.findChildViewById(rootView, id);
      if (votes == null) {
        break missingId;
      }

      id = R.id.voting_controls;
      LinearLayout votingControls = ViewBindings.findChildViewById(rootView, id);
      if (votingControls == null) {
        break missingId;
      }

      id = R.id.your_review_label;
      TextView yourReviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourReviewLabel == null) {
        break missingId;
      }

      // Runs only after all 30 lookups found a view; the argument order must match the
      // constructor's parameter order, since several neighbouring parameters share a type and a
      // swap would still compile.
      return new ItemViewReviewBinding((ConstraintLayout) rootView, actionCancelReport,
          actionDeleteContent, actionOptionMenu, actionViewAllReviews, actionVoteDown, actionVoteUp,
          authorRateParent, bottomSeparator, displayDot, displayName, notSure, profilePhoto, rate,
          recommended, reportActionsParent, reportNote, reportProblem, reportsCount, reviewBody,
          reviewDate, reviewParent, subject, subjectParent, titleImage, type, unrecommended,
          verificationTick, votes, votingControls, yourReviewLabel);
    }
    // Resolves the id to its full resource name for the message; the String named missingId is a
    // separate local and does not clash with the label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning a partial binding keeps every public field usable
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
