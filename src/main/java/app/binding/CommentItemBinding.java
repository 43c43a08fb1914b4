/*
 * Wraps one inflated comment-item layout and exposes its child views as final fields, so code that
 * shows a comment can reach each view without repeated lookups. The static inflate method creates
 * the layout without attaching it, finds each required child by resource ID in a fixed order, and
 * passes the views it keeps to the constructor, which only stores them. If any lookup comes back
 * null, control leaves a labeled block and an exception names the ID that was missing. An instance
 * holds no state beyond these references, so it stays tied to the one view tree it was built from.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.views.SocialTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Immutable holder: every field is final and set once by the constructor, so there is no later
 * rebinding to another view tree.
 */
public final class CommentItemBinding {
  /**
   * The root returned by inflate; because inflate never attaches it, the caller must add this view
   * to a parent (or hand it to a list adapter) before it can appear on screen.
   */
  public final ConstraintLayout rootView;

  public final MaterialButton actionCancelReport;

  public final MaterialButton actionDeleteContent;

  public final TextView actionLike;

  public final FrameLayout actionPlay;

  public final TextView actionReply;

  public final TextView actionReplyTo;

  public final TextView actionShowMoreReplies;

  public final LinearLayout actionShowRepliesParent;

  public final TextView actionUnlike;

  public final SocialTextView commentBody;

  public final TextView commentDate;

  public final ImageView commentOptionsMenu;

  public final RelativeLayout commentReactionsParent;

  public final TextView displayName;

  public final ImageView image;

  public final FrameLayout imageParent;

  public final ImageView levelBadge;

  public final LinearLayout parent;

  public final ShapeableImageView profilePhoto;

  public final FrameLayout reactActionParent;

  public final ImageView reaction1;

  public final ImageView reaction2;

  public final ImageView reaction3;

  public final TextView reactionsCount;

  public final LinearLayout repliesListParent;

  public final View replyPointer;

  public final ShapeableImageView replyProfilePhoto;

  public final View replySeparator;

  public final View replyToPointer;

  public final LinearLayout reportActionsParent;

  public final TextView reportNote;

  public final TextView reportProblem;

  public final TextView reportsCount;

  public final ImageView verificationTick;

  /**
   * Stores each argument unchanged, with no null or type checks. inflate only calls it after every
   * lookup succeeded, but a direct caller could pass null and the field would keep it. Many
   * parameters share a type (TextView, ImageView, FrameLayout, LinearLayout, View), and inflate
   * passes them by position, so swapping two same-typed arguments still compiles and silently
   * binds the wrong view.
   */
  public CommentItemBinding(ConstraintLayout rootView,
      MaterialButton actionCancelReport, MaterialButton actionDeleteContent,
      TextView actionLike, FrameLayout actionPlay,
      TextView actionReply, TextView actionReplyTo,
      TextView actionShowMoreReplies, LinearLayout actionShowRepliesParent,
      TextView actionUnlike, SocialTextView commentBody,
      TextView commentDate, ImageView commentOptionsMenu,
      RelativeLayout commentReactionsParent, TextView displayName,
      ImageView image, FrameLayout imageParent, ImageView levelBadge,
      LinearLayout parent, ShapeableImageView profilePhoto,
      FrameLayout reactActionParent, ImageView reaction1,
      ImageView reaction2, ImageView reaction3,
      TextView reactionsCount, LinearLayout repliesListParent,
      View replyPointer, ShapeableImageView replyProfilePhoto,
      View replySeparator, View replyToPointer,
      LinearLayout reportActionsParent, TextView reportNote,
      TextView reportProblem, TextView reportsCount,
      ImageView verificationTick) {
    this.rootView = rootView;
    this.actionCancelReport = actionCancelReport;
    this.actionDeleteContent = actionDeleteContent;
    this.actionLike = actionLike;
    this.actionPlay = actionPlay;
    this.actionReply = actionReply;
    this.actionReplyTo = actionReplyTo;
    this.actionShowMoreReplies = actionShowMoreReplies;
    this.actionShowRepliesParent = actionShowRepliesParent;
    this.actionUnlike = actionUnlike;
    this.commentBody = commentBody;
    this.commentDate = commentDate;
    this.commentOptionsMenu = commentOptionsMenu;
    this.commentReactionsParent = commentReactionsParent;
    this.displayName = displayName;
    this.image = image;
    this.imageParent = imageParent;
    this.levelBadge = levelBadge;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.reactActionParent = reactActionParent;
    this.reaction1 = reaction1;
    this.reaction2 = reaction2;
    this.reaction3 = reaction3;
    this.reactionsCount = reactionsCount;
    this.repliesListParent = repliesListParent;
    this.replyPointer = replyPointer;
    this.replyProfilePhoto = replyProfilePhoto;
    this.replySeparator = replySeparator;
    this.replyToPointer = replyToPointer;
    this.reportActionsParent = reportActionsParent;
    this.reportNote = reportNote;
    this.reportProblem = reportProblem;
    this.reportsCount = reportsCount;
    this.verificationTick = verificationTick;
  }

  // Inflates the comment item without attaching it and looks up every required child view;
  // throws if one of them is missing.
  public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup container) {
    // With attachToParent false, the container only provides layout parameters for the root, and
    // the returned view is the layout root itself, not the container. A null container is accepted
    // by the platform, but then the root gets no parent layout parameters.
    View rootView = inflater.inflate(R.layout.item_view_comment, container, false);
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error path then turns into a name.
    int id;
    // Any break jumps past the return to the code after the block, and finishing the block always
    // returns. So the code after the block runs only when a view is missing. Lookups stop at the
    // first absent view, so only that one ID is reported even if several are missing.
    missingId: {
      id = R.id.action_cancel_report;
      // findChildViewById searches the descendants of rootView for the ID. If a view is found but
      // has a different class than the cast, a ClassCastException is thrown here instead of the
      // missing-view message below.
      MaterialButton actionCancelReport = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionCancelReport == null) {
        break missingId;
      }

      id = R.id.action_delete_content;
      MaterialButton actionDeleteContent = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteContent == null) {
        break missingId;
      }

      // actionLike and actionUnlike are separate views with separate IDs, so each must exist on
      // its own for inflation to succeed.
      id = R.id.action_like;
      TextView actionLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.action_play;
      FrameLayout actionPlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.action_reply;
      TextView actionReply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      id = R.id.action_reply_to;
      TextView actionReplyTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionReplyTo == null) {
        break missingId;
      }

      id = R.id.action_show_more_replies;
      TextView actionShowMoreReplies = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionShowMoreReplies == null) {
        break missingId;
      }

      id = R.id.action_show_replies_parent;
      LinearLayout actionShowRepliesParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionShowRepliesParent == null) {
        break missingId;
      }

      id = R.id.action_unlike;
      TextView actionUnlike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionUnlike == null) {
        break missingId;
      }

      id = R.id.comment_body;
      SocialTextView commentBody = (SocialTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentBody == null) {
        break missingId;
      }

      id = R.id.comment_body_parent;
      LinearLayout commentBodyParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentBodyParent == null) {
        break missingId;
      }

      id = R.id.comment_date;
      TextView commentDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      id = R.id.comment_options_menu;
      ImageView commentOptionsMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commentOptionsMenu == null) {
        break missingId;
      }

      id = R.id.comment_reactions_parent;
      RelativeLayout commentReactionsParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentReactionsParent == null) {
        break missingId;
      }

      id = R.id.display_data_dot;
      TextView displayDataDot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (displayDataDot == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_parent;
      FrameLayout imageParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageParent == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.level_badge;
      ImageView levelBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.react_action_parent;
      FrameLayout reactActionParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (reactActionParent == null) {
        break missingId;
      }

      // The three reaction views are looked up by distinct IDs, each checked on its own; any one
      // of them missing aborts inflation.
      id = R.id.reaction_1;
      ImageView reaction1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reaction1 == null) {
        break missingId;
      }

      id = R.id.reaction_2;
      ImageView reaction2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reaction2 == null) {
        break missingId;
      }

      id = R.id.reaction_3;
      ImageView reaction3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reaction3 == null) {
        break missingId;
      }

      id = R.id.reactions_count;
      TextView reactionsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reactionsCount == null) {
        break missingId;
      }

      id = R.id.replies_list_parent;
      LinearLayout repliesListParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (repliesListParent == null) {
        break missingId;
      }

      id = R.id.replies_recycler_view;
      RecyclerView repliesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (repliesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reply_pointer;
      // Kept as a plain View with no cast, so any view class placed under this ID in the layout
      // satisfies the lookup; the same holds for the reply separator and reply-to pointer below.
      View replyPointer = ViewBindings.findChildViewById(rootView, id);
      if (replyPointer == null) {
        break missingId;
      }

      id = R.id.reply_profile_photo;
      ShapeableImageView replyProfilePhoto = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (replyProfilePhoto == null) {
        break missingId;
      }

      id = R.id.reply_separator;
      View replySeparator = ViewBindings.findChildViewById(rootView, id);
      if (replySeparator == null) {
        break missingId;
      }

      id = R.id.reply_to_pointer;
      View replyToPointer = ViewBindings.findChildViewById(rootView, id);
      if (replyToPointer == null) {
        break missingId;
      }

      id = R.id.report_actions_parent;
      LinearLayout reportActionsParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (reportActionsParent == null) {
        break missingId;
      }

      id = R.id.report_note;
      TextView reportNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportNote == null) {
        break missingId;
      }

      id = R.id.report_problem;
      TextView reportProblem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportProblem == null) {
        break missingId;
      }

      id = R.id.reports_count;
      TextView reportsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportsCount == null) {
        break missingId;
      }

      id = R.id.show_replies_action_progress;
      ProgressBar showRepliesActionProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (showRepliesActionProgress == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one, otherwise
      // this throws ClassCastException after all lookups passed. The argument order must match the
      // constructor's parameter order exactly.
      return new CommentItemBinding((ConstraintLayout) rootView, actionCancelReport,
          actionDeleteContent, actionLike, actionPlay, actionReply, actionReplyTo,
          actionShowMoreReplies, actionShowRepliesParent, actionUnlike, commentBody, commentDate,
          commentOptionsMenu, commentReactionsParent, displayName, image, imageParent, levelBadge,
          parent, profilePhoto, reactActionParent, reaction1, reaction2, reaction3, reactionsCount,
          repliesListParent, replyPointer, replyProfilePhoto, replySeparator, replyToPointer,
          reportActionsParent, reportNote, reportProblem, reportsCount, verificationTick);
    }
    // getResourceName turns the integer ID into its full resource name of the form
    // package:type/entry. For example, if the level_badge lookup failed, the message ends with the
    // app package followed by :id/level_badge.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at creation time, means a returned binding never has a null view field, so
    // callers need no null checks when they use the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
