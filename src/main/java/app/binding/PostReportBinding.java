/*
 * Collects the views for a post's reaction, comment, star-gift, share and report controls. The
 * static bind method looks up each required child by resource id under a given root. It stops at
 * the first one that is missing and throws an exception naming that id; otherwise it passes the
 * found views to the first constructor. Three further constructors fill the same fields from other
 * view sets with different widget types, which is why most fields are declared as View, ViewGroup
 * or Object. Readers must check a field's runtime type before casting it.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.util3.LoadingErrorBinding;

public final class PostReportBinding {

    /**
     * A MaterialButton when built by bind, a LinearLayout from the second and fourth constructors,
     * and a TextInputLayout from the third.
     */
    public final View cancelReportButton;

    public final View deleteContentButton;

    /**
     * A TextView via bind, a LoadingErrorBinding from the second and third constructors, and a
     * plain View from the fourth. It needs an instanceof test before any use.
     */
    public final Object reportProblem;

    public final View reportNote;

    public final View reportActionsParent;

    public final LinearLayout commentsAction;

    /**
     * Declared ViewGroup since it receives a LinearLayout in most constructors but a
     * ConstraintLayout in the third.
     */
    public final ViewGroup giftStarAction;

    public final View likeAction;

    public final View shareAction;

    public final View unlikeAction;

    public final View reactionsParent;

    public final TextView commentsCount;

    public final TextView reactionsCount;

    public final TextView starsCount;

    /**
     * An ImageView via bind but a ProgressBar in the other three constructors.
     */
    public final View sendStarIcon;

    public final ImageView reaction1Icon;

    public final ImageView reaction2Icon;

    /**
     * A TextView via bind and a FrameLayout in every other constructor, so text can only be set on
     * instances created by bind.
     */
    public final View reportsCount;

    /**
     * A RelativeLayout via bind, a LinearLayout from the second and fourth constructors, and a
     * TextInputEditText from the third.
     */
    public final View reactionsStats;

    public final View reaction3Icon;

    public final View reactionName;

    public final View reactionIcon;

    /**
     * The constructor bind uses; every argument is assigned unchanged to its same-named field.
     */
    public PostReportBinding(MaterialButton cancelReportButton, LinearLayout commentsAction,
            MaterialButton deleteContentButton, LinearLayout giftStarAction, LinearLayout likeAction,
            LinearLayout shareAction, LinearLayout unlikeAction, TextView commentsCount,
            TextView reactionsCount, LinearLayout reactionsParent, RelativeLayout reactionsStats,
            TextView starsCount, ImageView reaction1Icon, ImageView reaction2Icon,
            ImageView reaction3Icon, ImageView reactionIcon, TextView reactionName,
            LinearLayout reportActionsParent, TextView reportNote, TextView reportProblem,
            TextView reportsCount, ImageView sendStarIcon) {
        this.cancelReportButton = cancelReportButton;
        this.commentsAction = commentsAction;
        this.deleteContentButton = deleteContentButton;
        this.giftStarAction = giftStarAction;
        this.likeAction = likeAction;
        this.shareAction = shareAction;
        this.unlikeAction = unlikeAction;
        this.commentsCount = commentsCount;
        this.reactionsCount = reactionsCount;
        this.reactionsParent = reactionsParent;
        this.reactionsStats = reactionsStats;
        this.starsCount = starsCount;
        this.reaction1Icon = reaction1Icon;
        this.reaction2Icon = reaction2Icon;
        this.reaction3Icon = reaction3Icon;
        this.reactionIcon = reactionIcon;
        this.reactionName = reactionName;
        this.reportActionsParent = reportActionsParent;
        this.reportNote = reportNote;
        this.reportProblem = reportProblem;
        this.reportsCount = reportsCount;
        this.sendStarIcon = sendStarIcon;
    }

    /**
     * Resolves each child with ViewBindings.findChildViewById, which searches the root's
     * descendants for the id; the generic result is typed by the variable it is assigned to.
     * rootView must be the inflated layout that contains every id listed below, or the call throws
     * instead of returning.
     */
    public static PostReportBinding bind(View rootView) {
        // Always holds the resource id of the lookup in progress, so after a break it names
        // exactly the view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the exception. Only when all lookups succeed does control reach the
        // constructor call. The lookups run in this fixed order, so if both action_like and
        // reaction_2 are absent, the message names action_like.
        missingId: {
            id = R.id.action_cancel_report;
            MaterialButton cancelReportButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelReportButton == null) break missingId;

            id = R.id.action_comments;
            LinearLayout commentsAction = ViewBindings.findChildViewById(rootView, id);
            if (commentsAction == null) break missingId;

            id = R.id.action_delete_content;
            MaterialButton deleteContentButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteContentButton == null) break missingId;

            id = R.id.action_gift_star;
            LinearLayout giftStarAction = ViewBindings.findChildViewById(rootView, id);
            if (giftStarAction == null) break missingId;

            id = R.id.action_like;
            LinearLayout likeAction = ViewBindings.findChildViewById(rootView, id);
            if (likeAction == null) break missingId;

            id = R.id.action_share;
            LinearLayout shareAction = ViewBindings.findChildViewById(rootView, id);
            if (shareAction == null) break missingId;

            id = R.id.action_unlike;
            LinearLayout unlikeAction = ViewBindings.findChildViewById(rootView, id);
            if (unlikeAction == null) break missingId;

            id = R.id.post_comments_count;
            TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
            if (commentsCount == null) break missingId;

            // The root view must be a LinearLayout
            LinearLayout root = (android.widget.LinearLayout) rootView;

            // post_reactions must exist for binding to succeed, but the view found here is only
            // null-checked. The reactionsStats field is filled from the post_reactions_stats
            // lookup a few steps later.
            id = R.id.post_reactions;
            RelativeLayout reactionsStats = ViewBindings.findChildViewById(rootView, id);
            if (reactionsStats == null) break missingId;

            id = R.id.post_reactions_count;
            TextView reactionsCount = ViewBindings.findChildViewById(rootView, id);
            if (reactionsCount == null) break missingId;

            id = R.id.post_reactions_parent;
            LinearLayout reactionsParent = ViewBindings.findChildViewById(rootView, id);
            if (reactionsParent == null) break missingId;

            // This lookup supplies the value passed in the reactionsStats position of the
            // constructor call.
            id = R.id.post_reactions_stats;
            RelativeLayout postReactionsStats = ViewBindings.findChildViewById(rootView, id);
            if (postReactionsStats == null) break missingId;

            id = R.id.post_stars_count;
            TextView starsCount = ViewBindings.findChildViewById(rootView, id);
            if (starsCount == null) break missingId;

            id = R.id.reaction_1;
            ImageView reaction1Icon = ViewBindings.findChildViewById(rootView, id);
            if (reaction1Icon == null) break missingId;

            id = R.id.reaction_2;
            ImageView reaction2Icon = ViewBindings.findChildViewById(rootView, id);
            if (reaction2Icon == null) break missingId;

            id = R.id.reaction_3;
            ImageView reaction3Icon = ViewBindings.findChildViewById(rootView, id);
            if (reaction3Icon == null) break missingId;

            id = R.id.reaction_icon;
            ImageView reactionIcon = ViewBindings.findChildViewById(rootView, id);
            if (reactionIcon == null) break missingId;

            id = R.id.reaction_name;
            TextView reactionName = ViewBindings.findChildViewById(rootView, id);
            if (reactionName == null) break missingId;

            id = R.id.report_actions_parent;
            LinearLayout reportActionsParent = ViewBindings.findChildViewById(rootView, id);
            if (reportActionsParent == null) break missingId;

            id = R.id.report_note;
            TextView reportNote = ViewBindings.findChildViewById(rootView, id);
            if (reportNote == null) break missingId;

            id = R.id.report_problem;
            TextView reportProblem = ViewBindings.findChildViewById(rootView, id);
            if (reportProblem == null) break missingId;

            id = R.id.reports_count;
            TextView reportsCount = ViewBindings.findChildViewById(rootView, id);
            if (reportsCount == null) break missingId;

            id = R.id.send_star_icon;
            ImageView sendStarIcon = ViewBindings.findChildViewById(rootView, id);
            if (sendStarIcon == null) break missingId;

            // Arguments follow the first constructor's signature rather than the lookup order. For
            // example, postReactionsStats sits in the eleventh slot, which that constructor stores
            // as reactionsStats.
            return new PostReportBinding(cancelReportButton,
                    commentsAction, deleteContentButton, giftStarAction, likeAction, shareAction,
                    unlikeAction, commentsCount, reactionsCount, reactionsParent,
                    postReactionsStats, starsCount, reaction1Icon, reaction2Icon, reaction3Icon,
                    reactionIcon, reactionName, reportActionsParent, reportNote, reportProblem,
                    reportsCount, sendStarIcon);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message, and itself throws Resources.NotFoundException if
        // the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller receives either a fully populated binding or this exception, never a
        // partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant where reportProblem is a LoadingErrorBinding, reportsCount a FrameLayout,
     * sendStarIcon a ProgressBar and both report buttons LinearLayouts. Each argument is assigned
     * unchanged.
     */
    public PostReportBinding(LinearLayout commentsAction, LinearLayout giftStarAction, LinearLayout likeAction,
            LinearLayout shareAction, LinearLayout unlikeAction, LinearLayout reactionsParent,
            LinearLayout reportActionsParent, LinearLayout cancelReportButton, LinearLayout deleteContentButton,
            ImageView reaction1Icon, TextView commentsCount, ImageView reaction2Icon, TextView reactionsCount,
            LoadingErrorBinding reportProblem, FrameLayout reportsCount, LinearLayout reactionsStats,
            ImageView reaction3Icon, TextView starsCount, ProgressBar sendStarIcon, TextView reactionName,
            ImageView reactionIcon, TextView reportNote) {
        this.commentsAction = commentsAction;
        this.giftStarAction = giftStarAction;
        this.likeAction = likeAction;
        this.shareAction = shareAction;
        this.unlikeAction = unlikeAction;
        this.reactionsParent = reactionsParent;
        this.reportActionsParent = reportActionsParent;
        this.cancelReportButton = cancelReportButton;
        this.deleteContentButton = deleteContentButton;
        this.reaction1Icon = reaction1Icon;
        this.commentsCount = commentsCount;
        this.reaction2Icon = reaction2Icon;
        this.reactionsCount = reactionsCount;
        this.reportProblem = reportProblem;
        this.reportsCount = reportsCount;
        this.reactionsStats = reactionsStats;
        this.reaction3Icon = reaction3Icon;
        this.starsCount = starsCount;
        this.sendStarIcon = sendStarIcon;
        this.reactionName = reactionName;
        this.reactionIcon = reactionIcon;
        this.reportNote = reportNote;
    }

    /**
     * Variant rooted in a ConstraintLayout with MaterialButtons for like, share and unlike. Here
     * reportActionsParent, deleteContentButton, reactionsStats, reaction3Icon and reactionIcon
     * receive TextInputEditText views, and cancelReportButton and reactionName receive
     * TextInputLayout views.
     */
    public PostReportBinding(ConstraintLayout giftStarAction, MaterialButton likeAction, TextView commentsCount,
            MaterialButton shareAction, MaterialButton unlikeAction, TextView reactionsCount,
            LinearLayout commentsAction, View reactionsParent, ImageView reaction1Icon,
            LoadingErrorBinding reportProblem, FrameLayout reportsCount, TextInputEditText reportActionsParent,
            TextInputLayout cancelReportButton, TextInputEditText deleteContentButton,
            TextInputEditText reactionsStats, TextInputEditText reaction3Icon, TextInputEditText reactionIcon,
            TextInputLayout reactionName, ImageView reaction2Icon, ShapeableImageView reportNote,
            ProgressBar sendStarIcon, TextView starsCount) {
        this.giftStarAction = giftStarAction;
        this.likeAction = likeAction;
        this.commentsCount = commentsCount;
        this.shareAction = shareAction;
        this.unlikeAction = unlikeAction;
        this.reactionsCount = reactionsCount;
        this.commentsAction = commentsAction;
        this.reactionsParent = reactionsParent;
        this.reaction1Icon = reaction1Icon;
        this.reportProblem = reportProblem;
        this.reportsCount = reportsCount;
        this.reportActionsParent = reportActionsParent;
        this.cancelReportButton = cancelReportButton;
        this.deleteContentButton = deleteContentButton;
        this.reactionsStats = reactionsStats;
        this.reaction3Icon = reaction3Icon;
        this.reactionIcon = reactionIcon;
        this.reactionName = reactionName;
        this.reaction2Icon = reaction2Icon;
        this.reportNote = reportNote;
        this.sendStarIcon = sendStarIcon;
        this.starsCount = starsCount;
    }

    /**
     * Variant close to the second constructor but with reportNote as a ShapeableImageView and
     * reportProblem as a plain View. Like every constructor here, it assigns all 22 final fields
     * exactly once, so adding a field means updating all four constructors.
     */
    public PostReportBinding(LinearLayout commentsAction, LinearLayout giftStarAction, LinearLayout likeAction,
            LinearLayout shareAction, LinearLayout unlikeAction, LinearLayout reactionsParent,
            LinearLayout reportActionsParent, ImageView reaction1Icon, TextView commentsCount,
            TextView reactionsCount, FrameLayout reportsCount, LinearLayout cancelReportButton,
            ShapeableImageView reportNote, ProgressBar sendStarIcon, LinearLayout deleteContentButton,
            ImageView reaction2Icon, TextView starsCount, View reportProblem, LinearLayout reactionsStats,
            ImageView reaction3Icon, TextView reactionName, ImageView reactionIcon) {
        this.commentsAction = commentsAction;
        this.giftStarAction = giftStarAction;
        this.likeAction = likeAction;
        this.shareAction = shareAction;
        this.unlikeAction = unlikeAction;
        this.reactionsParent = reactionsParent;
        this.reportActionsParent = reportActionsParent;
        this.reaction1Icon = reaction1Icon;
        this.commentsCount = commentsCount;
        this.reactionsCount = reactionsCount;
        this.reportsCount = reportsCount;
        this.cancelReportButton = cancelReportButton;
        this.reportNote = reportNote;
        this.sendStarIcon = sendStarIcon;
        this.deleteContentButton = deleteContentButton;
        this.reaction2Icon = reaction2Icon;
        this.starsCount = starsCount;
        this.reportProblem = reportProblem;
        this.reactionsStats = reactionsStats;
        this.reaction3Icon = reaction3Icon;
        this.reactionName = reactionName;
        this.reactionIcon = reactionIcon;
    }
}
