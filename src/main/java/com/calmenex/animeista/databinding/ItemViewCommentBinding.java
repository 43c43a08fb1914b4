/*
 * Holds typed references to a comment item: a ConstraintLayout root and thirty-nine child views
 * found by ID beneath it. An instance comes from either inflate overload, which inflates
 * R.layout.item_view_comment and passes the root to bind, or from bind on a view the caller
 * already holds. bind looks up every child in a fixed order and builds the binding only when all
 * are present with matching types, so each public field is non-null once an instance exists. On
 * the first absent child it throws instead, naming that child's resource ID.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.views.SocialTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * This class holds a reference to the views in item_view_comment.xml file.
 */
@SuppressWarnings("all")
public final class ItemViewCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionCancelReport;

    @NonNull
    public final MaterialButton actionDeleteContent;

    @NonNull
    public final TextView actionLike;

    @NonNull
    public final FrameLayout actionPlay;

    @NonNull
    public final TextView actionReply;

    @NonNull
    public final TextView actionReplyTo;

    @NonNull
    public final TextView actionShowMoreReplies;

    @NonNull
    public final LinearLayout actionShowRepliesParent;

    @NonNull
    public final TextView actionUnlike;

    @NonNull
    public final SocialTextView commentBody;

    @NonNull
    public final LinearLayout commentBodyParent;

    @NonNull
    public final TextView commentDate;

    @NonNull
    public final ImageView commentOptionsMenu;

    @NonNull
    public final RelativeLayout commentReactionsParent;

    @NonNull
    public final TextView displayDataDot;

    @NonNull
    public final TextView displayName;

    @NonNull
    public final ImageView img;

    @NonNull
    public final FrameLayout imgParent;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView levelBadge;

    @NonNull
    public final LinearLayout parent;

    @NonNull
    public final ShapeableImageView profilePhoto;

    @NonNull
    public final FrameLayout reactActionParent;

    @NonNull
    public final ImageView reaction1;

    @NonNull
    public final ImageView reaction2;

    @NonNull
    public final ImageView reaction3;

    @NonNull
    public final TextView reactionsCount;

    @NonNull
    public final LinearLayout repliesListParent;

    @NonNull
    public final RecyclerView repliesRecyclerView;

    @NonNull
    public final View replyPointer;

    @NonNull
    public final ShapeableImageView replyProfilePhoto;

    @NonNull
    public final View replySeparator;

    @NonNull
    public final View replyToPointer;

    @NonNull
    public final LinearLayout reportActionsParent;

    @NonNull
    public final TextView reportNote;

    @NonNull
    public final TextView reportProblem;

    @NonNull
    public final TextView reportsCount;

    @NonNull
    public final ProgressBar showRepliesActionProgress;

    @NonNull
    public final ImageView verificationTick;

    /**
     * Private, so every instance comes from bind, which has already checked that each argument was
     * found; the constructor itself only stores them.
     */
    private ItemViewCommentBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull MaterialButton actionCancelReport,
                                   @NonNull MaterialButton actionDeleteContent,
                                   @NonNull TextView actionLike,
                                   @NonNull FrameLayout actionPlay,
                                   @NonNull TextView actionReply,
                                   @NonNull TextView actionReplyTo,
                                   @NonNull TextView actionShowMoreReplies,
                                   @NonNull LinearLayout actionShowRepliesParent,
                                   @NonNull TextView actionUnlike,
                                   @NonNull SocialTextView commentBody,
                                   @NonNull LinearLayout commentBodyParent,
                                   @NonNull TextView commentDate,
                                   @NonNull ImageView commentOptionsMenu,
                                   @NonNull RelativeLayout commentReactionsParent,
                                   @NonNull TextView displayDataDot,
                                   @NonNull TextView displayName,
                                   @NonNull ImageView img,
                                   @NonNull FrameLayout imgParent,
                                   @NonNull TextView label,
                                   @NonNull ImageView levelBadge,
                                   @NonNull LinearLayout parent,
                                   @NonNull ShapeableImageView profilePhoto,
                                   @NonNull FrameLayout reactActionParent,
                                   @NonNull ImageView reaction1,
                                   @NonNull ImageView reaction2,
                                   @NonNull ImageView reaction3,
                                   @NonNull TextView reactionsCount,
                                   @NonNull LinearLayout repliesListParent,
                                   @NonNull RecyclerView repliesRecyclerView,
                                   @NonNull View replyPointer,
                                   @NonNull ShapeableImageView replyProfilePhoto,
                                   @NonNull View replySeparator,
                                   @NonNull View replyToPointer,
                                   @NonNull LinearLayout reportActionsParent,
                                   @NonNull TextView reportNote,
                                   @NonNull TextView reportProblem,
                                   @NonNull TextView reportsCount,
                                   @NonNull ProgressBar showRepliesActionProgress,
                                   @NonNull ImageView verificationTick) {
        // All fields are final, so one binding stays tied to the views of the one root it was
        // built from; a different root needs its own bind call.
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
        this.commentBodyParent = commentBodyParent;
        this.commentDate = commentDate;
        this.commentOptionsMenu = commentOptionsMenu;
        this.commentReactionsParent = commentReactionsParent;
        this.displayDataDot = displayDataDot;
        this.displayName = displayName;
        this.img = img;
        this.imgParent = imgParent;
        this.label = label;
        this.levelBadge = levelBadge;
        this.parent = parent;
        this.profilePhoto = profilePhoto;
        this.reactActionParent = reactActionParent;
        this.reaction1 = reaction1;
        this.reaction2 = reaction2;
        this.reaction3 = reaction3;
        this.reactionsCount = reactionsCount;
        this.repliesListParent = repliesListParent;
        this.repliesRecyclerView = repliesRecyclerView;
        this.replyPointer = replyPointer;
        this.replyProfilePhoto = replyProfilePhoto;
        this.replySeparator = replySeparator;
        this.replyToPointer = replyToPointer;
        this.reportActionsParent = reportActionsParent;
        this.reportNote = reportNote;
        this.reportProblem = reportProblem;
        this.reportsCount = reportsCount;
        this.showRepliesActionProgress = showRepliesActionProgress;
        this.verificationTick = verificationTick;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout object that bind received, already typed so callers
        // need no cast.
        return rootView;
    }

    @NonNull
    public static ItemViewCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached;
        // use the three-argument form when a parent exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is false even when a parent is given: the parent still shapes the root's
        // layout params, and the return value stays the inflated ConstraintLayout rather than the
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.item_view_comment, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent or this throws NullPointerException;
            // attaching happens before bind, so if bind then throws, the view remains added to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fills the binding by ID lookups beneath rootView; an absent view leaves the labeled block by
     * break, while a present view of the wrong class throws ClassCastException at its typed
     * assignment.
     */
    @NonNull
    public static ItemViewCommentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its ID is reported after the block.
        int id;
        // The labeled block lets any failed lookup skip the return with break; id is declared
        // outside it so the code after the block can read whichever ID was assigned last.
        missingId: {
            // Lookups run in this fixed order, so when several views are absent only the first one
            // checked is reported.
            id = R.id.action_cancel_report;
            // findChildViewById returns null when no view with this ID exists beneath rootView,
            // and null is the only case that takes the break.
            MaterialButton actionCancelReport = ViewBindings.findChildViewById(rootView, id);
            if (actionCancelReport == null) {
                break missingId;
            }

            // Every step assigns id before its lookup, so at any break id names exactly the view
            // that was not found.
            id = R.id.action_delete_content;
            MaterialButton actionDeleteContent = ViewBindings.findChildViewById(rootView, id);
            if (actionDeleteContent == null) {
                break missingId;
            }

            // Example: if action_cancel_report and action_delete_content are found but action_like
            // is absent, id holds R.id.action_like, the break skips the remaining thirty-six
            // lookups, and the error names action_like.
            id = R.id.action_like;
            TextView actionLike = ViewBindings.findChildViewById(rootView, id);
            if (actionLike == null) {
                break missingId;
            }

            id = R.id.action_play;
            FrameLayout actionPlay = ViewBindings.findChildViewById(rootView, id);
            if (actionPlay == null) {
                break missingId;
            }

            id = R.id.action_reply;
            TextView actionReply = ViewBindings.findChildViewById(rootView, id);
            if (actionReply == null) {
                break missingId;
            }

            id = R.id.action_reply_to;
            TextView actionReplyTo = ViewBindings.findChildViewById(rootView, id);
            if (actionReplyTo == null) {
                break missingId;
            }

            id = R.id.action_show_more_replies;
            TextView actionShowMoreReplies = ViewBindings.findChildViewById(rootView, id);
            if (actionShowMoreReplies == null) {
                break missingId;
            }

            id = R.id.action_show_replies_parent;
            LinearLayout actionShowRepliesParent = ViewBindings.findChildViewById(rootView, id);
            if (actionShowRepliesParent == null) {
                break missingId;
            }

            id = R.id.action_unlike;
            TextView actionUnlike = ViewBindings.findChildViewById(rootView, id);
            if (actionUnlike == null) {
                break missingId;
            }

            id = R.id.comment_body;
            SocialTextView commentBody = ViewBindings.findChildViewById(rootView, id);
            if (commentBody == null) {
                break missingId;
            }

            id = R.id.comment_body_parent;
            LinearLayout commentBodyParent = ViewBindings.findChildViewById(rootView, id);
            if (commentBodyParent == null) {
                break missingId;
            }

            id = R.id.comment_date;
            TextView commentDate = ViewBindings.findChildViewById(rootView, id);
            if (commentDate == null) {
                break missingId;
            }

            id = R.id.comment_options_menu;
            ImageView commentOptionsMenu = ViewBindings.findChildViewById(rootView, id);
            if (commentOptionsMenu == null) {
                break missingId;
            }

            id = R.id.comment_reactions_parent;
            RelativeLayout commentReactionsParent = ViewBindings.findChildViewById(rootView, id);
            if (commentReactionsParent == null) {
                break missingId;
            }

            id = R.id.display_data_dot;
            TextView displayDataDot = ViewBindings.findChildViewById(rootView, id);
            if (displayDataDot == null) {
                break missingId;
            }

            id = R.id.display_name;
            TextView displayName = ViewBindings.findChildViewById(rootView, id);
            if (displayName == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.img_parent;
            FrameLayout imgParent = ViewBindings.findChildViewById(rootView, id);
            if (imgParent == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.level_badge;
            ImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
            if (levelBadge == null) {
                break missingId;
            }

            id = R.id.parent;
            LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.profile_photo;
            ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
            if (profilePhoto == null) {
                break missingId;
            }

            id = R.id.react_action_parent;
            FrameLayout reactActionParent = ViewBindings.findChildViewById(rootView, id);
            if (reactActionParent == null) {
                break missingId;
            }

            id = R.id.reaction_1;
            ImageView reaction1 = ViewBindings.findChildViewById(rootView, id);
            if (reaction1 == null) {
                break missingId;
            }

            id = R.id.reaction_2;
            ImageView reaction2 = ViewBindings.findChildViewById(rootView, id);
            if (reaction2 == null) {
                break missingId;
            }

            id = R.id.reaction_3;
            ImageView reaction3 = ViewBindings.findChildViewById(rootView, id);
            if (reaction3 == null) {
                break missingId;
            }

            id = R.id.reactions_count;
            TextView reactionsCount = ViewBindings.findChildViewById(rootView, id);
            if (reactionsCount == null) {
                break missingId;
            }

            id = R.id.replies_list_parent;
            LinearLayout repliesListParent = ViewBindings.findChildViewById(rootView, id);
            if (repliesListParent == null) {
                break missingId;
            }

            id = R.id.replies_recycler_view;
            RecyclerView repliesRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (repliesRecyclerView == null) {
                break missingId;
            }

            id = R.id.reply_pointer;
            // Lookups typed as plain View, like this one and the two below, accept any view class,
            // so they can fail only when the ID is absent.
            View replyPointer = ViewBindings.findChildViewById(rootView, id);
            if (replyPointer == null) {
                break missingId;
            }

            id = R.id.reply_profile_photo;
            ShapeableImageView replyProfilePhoto = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.show_replies_action_progress;
            ProgressBar showRepliesActionProgress = ViewBindings.findChildViewById(rootView, id);
            if (showRepliesActionProgress == null) {
                break missingId;
            }

            id = R.id.verification_tick;
            // Last lookup; reaching the return below means all thirty-nine children exist with
            // their declared types.
            ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
            if (verificationTick == null) {
                break missingId;
            }

            // The root is cast only here, after every child is found, so an absent child is
            // reported before a wrong root type would be.
            return new ItemViewCommentBinding((ConstraintLayout) rootView, actionCancelReport,
                    actionDeleteContent, actionLike, actionPlay, actionReply, actionReplyTo,
                    actionShowMoreReplies, actionShowRepliesParent, actionUnlike, commentBody,
                    commentBodyParent, commentDate, commentOptionsMenu, commentReactionsParent,
                    displayDataDot, displayName, img, imgParent, label, levelBadge, parent,
                    profilePhoto, reactActionParent, reaction1, reaction2, reaction3, reactionsCount,
                    repliesListParent, repliesRecyclerView, replyPointer, replyProfilePhoto,
                    replySeparator, replyToPointer, reportActionsParent, reportNote, reportProblem,
                    reportsCount, showRepliesActionProgress, verificationTick);
        }
        // Reached only through a break, with id holding the failed ID; getResourceName turns it
        // into a full name of the form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by that full name, for example one ending in
        // id/action_like, so the log shows which layout ID is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
