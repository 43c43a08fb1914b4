/*
 * Gives typed access to the views of the item_view_message_outgoing_text layout, following the
 * same pattern as the incoming message binding but with a message_status image and without display
 * name, profile photo, user display or verification children. inflate creates the layout
 * unattached, searches for each required child by id in a fixed order and throws naming the first
 * one that is absent; on success the first constructor receives the RelativeLayout root twice plus
 * the found children. The two other constructors fill the same fields from different widget and
 * binding types, so several fields are declared as View, ViewGroup or even Object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import app.util3.EmptyStateBinding;
import widgets.LoadingErrorBinding;

/**
 * Every field is final without an initializer, so each of the three constructors must assign all
 * of them; a new field needs a parameter in each.
 */
public final class MessageOutgoingTextBinding {
    /**
     * A RelativeLayout in all three constructors; from inflate it is the same object as root.
     */
    public final RelativeLayout rootView;

    @NonNull
    public final ViewGroup actionReactions;

    @NonNull
    public final TextView body;

    /**
     * A ConstraintLayout from inflate, a FloatingActionButton from the second constructor, a
     * LinearLayout from the third.
     */
    @NonNull
    public final View bodyConstraintLayout;

    /**
     * A LinearLayout from inflate and the third constructor, a FloatingActionButton from the
     * second.
     */
    @NonNull
    public final View bodyContent;

    /**
     * A ConstraintLayout from inflate, a FloatingActionButton from the second constructor, a
     * RelativeLayout from the third.
     */
    @NonNull
    public final View bodyParent;

    @NonNull
    public final TextView deletedMessageBody;

    /**
     * A LinearLayout from inflate and the third constructor, an ImageView from the second.
     */
    @NonNull
    public final View deletedMessageParent;

    @NonNull
    public final TextView messageDate;

    /**
     * A FrameLayout from inflate and the second constructor, a LinearLayout from the third.
     */
    @NonNull
    public final ViewGroup messageDateParent;

    @NonNull
    public final ImageView messageLabel;

    /**
     * Declared as Object because it holds a RelativeLayout from inflate, an EmptyStateBinding from
     * the second constructor and a LinearLayout from the third; callers must check the type or
     * cast before use.
     */
    @NonNull
    public final Object root;

    /**
     * An ImageView from inflate and the second constructor, a LinearLayout from the third.
     */
    @NonNull
    public final View messageStatus;

    @NonNull
    public final ViewGroup messagesHighlight;

    /**
     * A FrameLayout from inflate, a ShimmerFrameLayout from the second constructor, a
     * RelativeLayout from the third.
     */
    @NonNull
    public final ViewGroup messagesSeparator;

    @NonNull
    public final TextView reaction1;

    @NonNull
    public final TextView reaction2;

    @NonNull
    public final TextView reaction3;

    @NonNull
    public final TextView replyToAuthorName;

    /**
     * A TextView from inflate and the second constructor, a RelativeLayout from the third, so
     * setting text needs a cast.
     */
    @NonNull
    public final View replyToBody;

    /**
     * A LinearLayout from inflate, a ShimmerFrameLayout from the second constructor, a
     * RelativeLayout from the third.
     */
    @NonNull
    public final ViewGroup replyToParent;

    /**
     * Declared as Object: a TextView from inflate, a LoadingErrorBinding from the second
     * constructor, a LinearLayout from the third; setting its text requires casting to TextView
     * first.
     */
    @NonNull
    public final Object time;

    /**
     * A LinearLayout from inflate and the third constructor, a ShapeableImageView from the second.
     */
    @NonNull
    public final View timeParent;

    /**
     * A TextView from inflate, a WebView from the second constructor, a LinearLayout from the
     * third.
     */
    @NonNull
    public final View totalReactions;

    /**
     * The constructor inflate uses; each argument is stored unchanged in the same-named field, and
     * inflate passes one RelativeLayout as both rootView and root.
     */
    public MessageOutgoingTextBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionReactions,
            @NonNull TextView body, @NonNull ConstraintLayout bodyConstraintLayout,
            @NonNull LinearLayout bodyContent, @NonNull ConstraintLayout bodyParent,
            @NonNull TextView deletedMessageBody, @NonNull LinearLayout deletedMessageParent,
            @NonNull TextView messageDate, @NonNull FrameLayout messageDateParent,
            @NonNull ImageView messageLabel, @NonNull RelativeLayout root, @NonNull ImageView messageStatus,
            @NonNull FrameLayout messagesHighlight, @NonNull FrameLayout messagesSeparator,
            @NonNull TextView reaction1, @NonNull TextView reaction2, @NonNull TextView reaction3,
            @NonNull TextView replyToAuthorName, @NonNull TextView replyToBody,
            @NonNull LinearLayout replyToParent, @NonNull TextView time, @NonNull LinearLayout timeParent,
            @NonNull TextView totalReactions) {
        this.rootView = rootView;
        this.actionReactions = actionReactions;
        this.body = body;
        this.bodyConstraintLayout = bodyConstraintLayout;
        this.bodyContent = bodyContent;
        this.bodyParent = bodyParent;
        this.deletedMessageBody = deletedMessageBody;
        this.deletedMessageParent = deletedMessageParent;
        this.messageDate = messageDate;
        this.messageDateParent = messageDateParent;
        this.messageLabel = messageLabel;
        this.root = root;
        this.messageStatus = messageStatus;
        this.messagesHighlight = messagesHighlight;
        this.messagesSeparator = messagesSeparator;
        this.reaction1 = reaction1;
        this.reaction2 = reaction2;
        this.reaction3 = reaction3;
        this.replyToAuthorName = replyToAuthorName;
        this.replyToBody = replyToBody;
        this.replyToParent = replyToParent;
        this.time = time;
        this.timeParent = timeParent;
        this.totalReactions = totalReactions;
    }

    /**
     * Builds a binding from the layout resource; it either returns with every field set or throws,
     * and each search runs only after the previous one succeeded.
     */
    @NonNull
    public static MessageOutgoingTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only lends layout parameters and may be null; adding
        // the returned tree to a parent is left to the caller.
        View root = inflater.inflate(R.layout.item_view_message_outgoing_text, parent, false);
        // i is set to each id before its search, so when a search returns null the throw below
        // names that child. Example: with every child present up to message_label but no
        // message_status, i is R.id.message_status at the throw.
        int i = R.id.action_reactions;
        // A missing id yields null and reaches the null check; a view with the id but of another
        // class throws ClassCastException at the cast instead.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.action_reactions);
        if (linearLayout != null) {
            i = R.id.body;
            TextView body = (TextView) ViewBindings.findChildViewById(root, R.id.body);
            if (body != null) {
                i = R.id.body_constraint_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.body_constraint_layout);
                if (constraintLayout != null) {
                    i = R.id.body_content;
                    LinearLayout bodyContent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.body_content);
                    if (bodyContent != null) {
                        i = R.id.body_parent;
                        ConstraintLayout bodyParent = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.body_parent);
                        if (bodyParent != null) {
                            i = R.id.deleted_message_body;
                            TextView deletedMessageBody = (TextView) ViewBindings.findChildViewById(root, R.id.deleted_message_body);
                            if (deletedMessageBody != null) {
                                i = R.id.deleted_message_icon;
                                // The icon is required like every other child: a layout without
                                // deleted_message_icon makes inflate throw at this step.
                                ImageView deletedMessageIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.deleted_message_icon);
                                if (deletedMessageIcon != null) {
                                    i = R.id.deleted_message_parent;
                                    LinearLayout deletedMessageParent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.deleted_message_parent);
                                    if (deletedMessageParent != null) {
                                        i = R.id.message_date;
                                        TextView messageDate = (TextView) ViewBindings.findChildViewById(root, R.id.message_date);
                                        if (messageDate != null) {
                                            i = R.id.message_date_parent;
                                            FrameLayout messageDateParent = (FrameLayout) ViewBindings.findChildViewById(root, R.id.message_date_parent);
                                            if (messageDateParent != null) {
                                                i = R.id.message_label;
                                                ImageView messageLabel = (ImageView) ViewBindings.findChildViewById(root, R.id.message_label);
                                                if (messageLabel != null) {
                                                    // Cast only after the searches up to message_label
                                                    // succeed; a top view that is not a RelativeLayout
                                                    // throws ClassCastException here, and this object
                                                    // later fills both rootView and root.
                                                    RelativeLayout messageStatusLayout = (RelativeLayout) root;
                                                    i = R.id.message_status;
                                                    ImageView messageStatus = (ImageView) ViewBindings.findChildViewById(root, R.id.message_status);
                                                    if (messageStatus != null) {
                                                        i = R.id.messages_highlight;
                                                        FrameLayout messagesHighlight = (FrameLayout) ViewBindings.findChildViewById(root, R.id.messages_highlight);
                                                        if (messagesHighlight != null) {
                                                            i = R.id.messages_separator;
                                                            FrameLayout messagesSeparator = (FrameLayout) ViewBindings.findChildViewById(root, R.id.messages_separator);
                                                            if (messagesSeparator != null) {
                                                                i = R.id.reaction_1;
                                                                TextView reaction1 = (TextView) ViewBindings.findChildViewById(root, R.id.reaction_1);
                                                                if (reaction1 != null) {
                                                                    i = R.id.reaction_2;
                                                                    TextView reaction2 = (TextView) ViewBindings.findChildViewById(root, R.id.reaction_2);
                                                                    if (reaction2 != null) {
                                                                        i = R.id.reaction_3;
                                                                        TextView reaction3 = (TextView) ViewBindings.findChildViewById(root, R.id.reaction_3);
                                                                        if (reaction3 != null) {
                                                                            i = R.id.reply_to_author_name;
                                                                            TextView replyToAuthor = (TextView) ViewBindings.findChildViewById(root, R.id.reply_to_author_name);
                                                                            if (replyToAuthor != null) {
                                                                                i = R.id.reply_to_body;
                                                                                TextView replyToBody = (TextView) ViewBindings.findChildViewById(root, R.id.reply_to_body);
                                                                                if (replyToBody != null) {
                                                                                    i = R.id.reply_to_parent;
                                                                                    LinearLayout replyToParent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.reply_to_parent);
                                                                                    if (replyToParent != null) {
                                                                                        i = R.id.time;
                                                                                        TextView time = (TextView) ViewBindings.findChildViewById(root, R.id.time);
                                                                                        if (time != null) {
                                                                                            i = R.id.time_parent;
                                                                                            LinearLayout timeParent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.time_parent);
                                                                                            if (timeParent != null) {
                                                                                                i = R.id.total_reactions;
                                                                                                // Last search: if total_reactions is the only
                                                                                                // missing child, i is R.id.total_reactions when
                                                                                                // control reaches the throw.
                                                                                                TextView totalReactions = (TextView) ViewBindings.findChildViewById(root, R.id.total_reactions);
                                                                                                if (totalReactions != null) {
                                                                                                    // Arguments must follow the first constructor's
                                                                                                    // parameter order; messageStatusLayout appears
                                                                                                    // twice, as rootView first and as root twelfth.
                                                                                                    return new MessageOutgoingTextBinding(messageStatusLayout, linearLayout, body, constraintLayout, bodyContent, bodyParent, deletedMessageBody, deletedMessageParent, messageDate, messageDateParent, messageLabel, messageStatusLayout, messageStatus, messagesHighlight, messagesSeparator, reaction1, reaction2, reaction3, replyToAuthor, replyToBody, replyToParent, time, timeParent, totalReactions);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any search returns null; getResourceName turns the id in i into its
        // package:type/name form, and the message is thrown as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    // Another layout whose views are kept in the same fields.
    public MessageOutgoingTextBinding(@NonNull CoordinatorLayout actionReactions,
            @NonNull FloatingActionButton bodyConstraintLayout, @NonNull TextView body,
            @NonNull TextView deletedMessageBody, @NonNull FloatingActionButton bodyContent,
            @NonNull FloatingActionButton bodyParent, @NonNull ImageView messageLabel,
            @NonNull TextView messageDate, @NonNull TextView reaction1, @NonNull EmptyStateBinding root,
            @NonNull FrameLayout messageDateParent, @NonNull RelativeLayout rootView,
            @NonNull ShimmerFrameLayout messagesSeparator, @NonNull TextView reaction2,
            @NonNull ImageView messageStatus, @NonNull LoadingErrorBinding time,
            @NonNull FrameLayout messagesHighlight, @NonNull TextView reaction3,
            @NonNull ShapeableImageView timeParent, @NonNull ShimmerFrameLayout replyToParent,
            @NonNull TextView replyToAuthorName, @NonNull TextView replyToBody,
            @NonNull ImageView deletedMessageParent, @NonNull WebView totalReactions) {
        // Parameters here mix widgets with EmptyStateBinding and LoadingErrorBinding, which land
        // in the Object fields root and time; the order differs from the first constructor, so
        // arguments must be matched by name and type.
        this.actionReactions = actionReactions;
        this.bodyConstraintLayout = bodyConstraintLayout;
        this.body = body;
        this.deletedMessageBody = deletedMessageBody;
        this.bodyContent = bodyContent;
        this.bodyParent = bodyParent;
        this.messageLabel = messageLabel;
        this.messageDate = messageDate;
        this.reaction1 = reaction1;
        this.root = root;
        this.messageDateParent = messageDateParent;
        this.rootView = rootView;
        this.messagesSeparator = messagesSeparator;
        this.reaction2 = reaction2;
        this.messageStatus = messageStatus;
        this.time = time;
        this.messagesHighlight = messagesHighlight;
        this.reaction3 = reaction3;
        this.timeParent = timeParent;
        this.replyToParent = replyToParent;
        this.replyToAuthorName = replyToAuthorName;
        this.replyToBody = replyToBody;
        this.deletedMessageParent = deletedMessageParent;
        this.totalReactions = totalReactions;
    }

    // A third layout whose views are kept in the same fields.
    public MessageOutgoingTextBinding(@NonNull CoordinatorLayout actionReactions,
            @NonNull LinearLayout bodyConstraintLayout, @NonNull ImageView messageLabel,
            @NonNull LinearLayout bodyContent, @NonNull RelativeLayout rootView, @NonNull RelativeLayout bodyParent,
            @NonNull RelativeLayout replyToBody, @NonNull LinearLayout messageStatus,
            @NonNull LinearLayout deletedMessageParent, @NonNull LinearLayout root,
            @NonNull LinearLayout messageDateParent, @NonNull LinearLayout messagesHighlight,
            @NonNull RelativeLayout messagesSeparator, @NonNull RelativeLayout replyToParent,
            @NonNull LinearLayout time, @NonNull TextView body, @NonNull TextView deletedMessageBody,
            @NonNull TextView messageDate, @NonNull LinearLayout timeParent, @NonNull TextView reaction1,
            @NonNull TextView reaction2, @NonNull TextView reaction3, @NonNull TextView replyToAuthorName,
            @NonNull LinearLayout totalReactions) {
        // Most container fields receive a LinearLayout or RelativeLayout here, and root is a
        // LinearLayout distinct from the RelativeLayout rootView, so root and rootView are the
        // same object only in bindings made by inflate.
        this.actionReactions = actionReactions;
        this.bodyConstraintLayout = bodyConstraintLayout;
        this.messageLabel = messageLabel;
        this.bodyContent = bodyContent;
        this.rootView = rootView;
        this.bodyParent = bodyParent;
        this.replyToBody = replyToBody;
        this.messageStatus = messageStatus;
        this.deletedMessageParent = deletedMessageParent;
        this.root = root;
        this.messageDateParent = messageDateParent;
        this.messagesHighlight = messagesHighlight;
        this.messagesSeparator = messagesSeparator;
        this.replyToParent = replyToParent;
        this.time = time;
        this.body = body;
        this.deletedMessageBody = deletedMessageBody;
        this.messageDate = messageDate;
        this.timeParent = timeParent;
        this.reaction1 = reaction1;
        this.reaction2 = reaction2;
        this.reaction3 = reaction3;
        this.replyToAuthorName = replyToAuthorName;
        this.totalReactions = totalReactions;
    }
}
