/*
 * Gives typed access to the views of the item_view_message_incoming_text layout. inflate creates
 * the layout without attaching it, then searches for each required child by id in a fixed order,
 * stopping at the first that is absent and throwing with that id's resource name. When every
 * search succeeds it passes the inflated RelativeLayout twice, as rootView and as root, together
 * with the found children to the first constructor. The two further constructors fill the same
 * fields from other widget types, which is why many fields are declared as View or ViewGroup
 * instead of a concrete class, and callers must cast before using type-specific methods.
 */
package app.binding;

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

import androidx.viewbinding.ViewBindings;
import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * All fields are final and have no initializer, so every constructor must assign each of them;
 * adding a field means adding a parameter to all three constructors.
 */
public final class MessageIncomingTextBinding {
    @NonNull
    public final LinearLayout actionReactions;

    @NonNull
    public final TextView body;

    @NonNull
    public final ConstraintLayout bodyConstraintLayout;

    /**
     * A LinearLayout when built by inflate or the second constructor, an ImageView when built by
     * the third.
     */
    @NonNull
    public final View bodyContent;

    @NonNull
    public final ConstraintLayout bodyParent;

    @NonNull
    public final TextView deletedMessageBody;

    /**
     * A LinearLayout from inflate and the second constructor, an ImageView from the third.
     */
    @NonNull
    public final View deletedMessageParent;

    @NonNull
    public final TextView displayName;

    @NonNull
    public final TextView messageDate;

    @NonNull
    public final FrameLayout messageDateParent;

    @NonNull
    public final ImageView messageLabel;

    /**
     * In a binding from inflate this is the same RelativeLayout object as root; the third
     * constructor stores a ProgressBar here instead.
     */
    public final View rootView;

    @NonNull
    public final ViewGroup root;

    /**
     * A FrameLayout from inflate and the second constructor, a TextView from the third.
     */
    @NonNull
    public final View messagesHighlight;

    /**
     * A FrameLayout from inflate and the second constructor, an ImageView from the third.
     */
    @NonNull
    public final View messagesSeparator;

    /**
     * A ShapeableImageView from inflate and the third constructor, a FrameLayout from the second.
     */
    @NonNull
    public final View profilePhoto;

    @NonNull
    public final TextView reaction1;

    @NonNull
    public final TextView reaction2;

    @NonNull
    public final TextView reaction3;

    @NonNull
    public final TextView replyToAuthorName;

    /**
     * A LinearLayout from inflate and the second constructor, a ShapeableImageView from the third.
     */
    @NonNull
    public final View replyToParent;

    @NonNull
    public final TextView replyToBody;

    @NonNull
    public final TextView time;

    /**
     * A LinearLayout from inflate and the second constructor; the third accepts any View.
     */
    @NonNull
    public final View timeParent;

    /**
     * A TextView from inflate and the third constructor, a FrameLayout from the second.
     */
    @NonNull
    public final View totalReactions;

    /**
     * Three different types depending on the constructor: a LinearLayout from inflate, an
     * ImageView from the second, a TextView from the third.
     */
    @NonNull
    public final View userDisplayParent;

    @NonNull
    public final ImageView verificationTick;

    /**
     * The constructor inflate uses; each argument is stored unchanged in the field of the same
     * name, and inflate passes the same RelativeLayout for both rootView and root.
     */
    public MessageIncomingTextBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionReactions,
            @NonNull TextView body, @NonNull ConstraintLayout bodyConstraintLayout,
            @NonNull LinearLayout bodyContent, @NonNull ConstraintLayout bodyParent,
            @NonNull TextView deletedMessageBody, @NonNull LinearLayout deletedMessageParent,
            @NonNull TextView displayName, @NonNull TextView messageDate,
            @NonNull FrameLayout messageDateParent, @NonNull ImageView messageLabel,
            @NonNull RelativeLayout root, @NonNull FrameLayout messagesHighlight,
            @NonNull FrameLayout messagesSeparator, @NonNull ShapeableImageView profilePhoto,
            @NonNull TextView reaction1, @NonNull TextView reaction2, @NonNull TextView reaction3,
            @NonNull TextView replyToAuthorName, @NonNull TextView replyToBody,
            @NonNull LinearLayout replyToParent, @NonNull TextView time, @NonNull LinearLayout timeParent,
            @NonNull TextView totalReactions, @NonNull LinearLayout userDisplayParent,
            @NonNull ImageView verificationTick) {
        this.rootView = rootView;
        this.actionReactions = actionReactions;
        this.body = body;
        this.bodyConstraintLayout = bodyConstraintLayout;
        this.bodyContent = bodyContent;
        this.bodyParent = bodyParent;
        this.deletedMessageBody = deletedMessageBody;
        this.deletedMessageParent = deletedMessageParent;
        this.displayName = displayName;
        this.messageDate = messageDate;
        this.messageDateParent = messageDateParent;
        this.messageLabel = messageLabel;
        this.root = root;
        this.messagesHighlight = messagesHighlight;
        this.messagesSeparator = messagesSeparator;
        this.profilePhoto = profilePhoto;
        this.reaction1 = reaction1;
        this.reaction2 = reaction2;
        this.reaction3 = reaction3;
        this.replyToAuthorName = replyToAuthorName;
        this.replyToBody = replyToBody;
        this.replyToParent = replyToParent;
        this.time = time;
        this.timeParent = timeParent;
        this.totalReactions = totalReactions;
        this.userDisplayParent = userDisplayParent;
        this.verificationTick = verificationTick;
    }

    /**
     * Builds a binding from the layout resource; the result is either fully populated or the
     * method throws, so no field of a returned binding is null. Each search runs only after the
     * previous one succeeded, which is what the deep nesting encodes.
     */
    @NonNull
    public static MessageIncomingTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only lends layout parameters and may be null; the
        // caller must add the returned tree to a parent itself.
        View root = inflater.inflate(R.layout.item_view_message_incoming_text, parent, false);
        // i holds the id of the search in progress: each step sets it before looking, so when a
        // search returns null control falls through to the throw with i naming that child.
        // Example: if action_reactions and body exist but body_constraint_layout does not, i is
        // R.id.body_constraint_layout at the throw.
        int i = R.id.action_reactions;
        // findChildViewById returns null when no child has the id, and casting null succeeds, so
        // absence reaches the null check; a child with the id but of another class throws
        // ClassCastException here instead.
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
                                        i = R.id.display_name;
                                        TextView displayName = (TextView) ViewBindings.findChildViewById(root, R.id.display_name);
                                        if (displayName != null) {
                                            i = R.id.message_date;
                                            TextView messageDate = (TextView) ViewBindings.findChildViewById(root, R.id.message_date);
                                            if (messageDate != null) {
                                                i = R.id.message_date_parent;
                                                FrameLayout messageDateParent = (FrameLayout) ViewBindings.findChildViewById(root, R.id.message_date_parent);
                                                if (messageDateParent != null) {
                                                    i = R.id.message_label;
                                                    ImageView messageLabel = (ImageView) ViewBindings.findChildViewById(root, R.id.message_label);
                                                    if (messageLabel != null) {
                                                        // The root is cast only once the searches up to
                                                        // message_label have succeeded; a top view that is
                                                        // not a RelativeLayout throws ClassCastException
                                                        // here, and this one object later becomes both
                                                        // rootView and root.
                                                        RelativeLayout messageLabelLayout = (RelativeLayout) root;
                                                        i = R.id.messages_highlight;
                                                        FrameLayout messagesHighlight = (FrameLayout) ViewBindings.findChildViewById(root, R.id.messages_highlight);
                                                        if (messagesHighlight != null) {
                                                            i = R.id.messages_separator;
                                                            FrameLayout messagesSeparator = (FrameLayout) ViewBindings.findChildViewById(root, R.id.messages_separator);
                                                            if (messagesSeparator != null) {
                                                                i = R.id.profile_photo;
                                                                // The cast needs the profile_photo view to be a
                                                                // ShapeableImageView; a plain ImageView with that id
                                                                // would throw ClassCastException.
                                                                ShapeableImageView profilePhoto = (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.profile_photo);
                                                                if (profilePhoto != null) {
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
                                                                                TextView replyToAuthorName = (TextView) ViewBindings.findChildViewById(root, R.id.reply_to_author_name);
                                                                                if (replyToAuthorName != null) {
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
                                                                                                    TextView totalReactions = (TextView) ViewBindings.findChildViewById(root, R.id.total_reactions);
                                                                                                    if (totalReactions != null) {
                                                                                                        i = R.id.user_display_parent;
                                                                                                        LinearLayout userDisplayParent = (LinearLayout) ViewBindings.findChildViewById(root, R.id.user_display_parent);
                                                                                                        if (userDisplayParent != null) {
                                                                                                            // Last search: if verification_tick is the only
                                                                                                            // missing child, i is R.id.verification_tick when
                                                                                                            // control reaches the throw.
                                                                                                            i = R.id.verification_tick;
                                                                                                            ImageView verificationTick = (ImageView) ViewBindings.findChildViewById(root, R.id.verification_tick);
                                                                                                            if (verificationTick != null) {
                                                                                                                // Arguments must follow the first constructor's
                                                                                                                // parameter order; messageLabelLayout appears twice,
                                                                                                                // filling rootView as the first argument and root as
                                                                                                                // the thirteenth.
                                                                                                                return new MessageIncomingTextBinding(messageLabelLayout, linearLayout, body, constraintLayout, bodyContent, bodyParent, deletedMessageBody, deletedMessageParent, displayName, messageDate, messageDateParent, messageLabel, messageLabelLayout, messagesHighlight, messagesSeparator, profilePhoto, reaction1, reaction2, reaction3, replyToAuthorName, replyToBody, replyToParent, time, timeParent, totalReactions, userDisplayParent, verificationTick);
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
                }
            }
        }
        // Reached whenever any search returns null; getResourceName turns the numeric id in i into
        // its full package:type/name form for the message, which is thrown as a
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    // Another layout whose views are kept in the same fields.
    public MessageIncomingTextBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout messageDateParent,
            @NonNull LinearLayout actionReactions, @NonNull TextView body,
            @NonNull ConstraintLayout bodyConstraintLayout, @NonNull LinearLayout bodyContent,
            @NonNull ConstraintLayout bodyParent, @NonNull TextView deletedMessageBody,
            @NonNull LinearLayout deletedMessageParent, @NonNull FrameLayout messagesHighlight,
            @NonNull ImageView messageLabel, @NonNull TextView displayName, @NonNull FrameLayout messagesSeparator,
            @NonNull ImageView verificationTick, @NonNull RelativeLayout root, @NonNull ImageView userDisplayParent,
            @NonNull FrameLayout totalReactions, @NonNull FrameLayout profilePhoto, @NonNull TextView messageDate,
            @NonNull TextView reaction1, @NonNull TextView reaction2, @NonNull TextView reaction3,
            @NonNull TextView replyToAuthorName, @NonNull LinearLayout replyToParent, @NonNull TextView replyToBody,
            @NonNull LinearLayout timeParent, @NonNull TextView time) {
        // Parameters come in a different order from the first constructor, with userDisplayParent
        // as an ImageView and profilePhoto and totalReactions as FrameLayouts; arguments must be
        // matched by name and type, not by position.
        this.rootView = rootView;
        this.messageDateParent = messageDateParent;
        this.actionReactions = actionReactions;
        this.body = body;
        this.bodyConstraintLayout = bodyConstraintLayout;
        this.bodyContent = bodyContent;
        this.bodyParent = bodyParent;
        this.deletedMessageBody = deletedMessageBody;
        this.deletedMessageParent = deletedMessageParent;
        this.messagesHighlight = messagesHighlight;
        this.messageLabel = messageLabel;
        this.displayName = displayName;
        this.messagesSeparator = messagesSeparator;
        this.verificationTick = verificationTick;
        this.root = root;
        this.userDisplayParent = userDisplayParent;
        this.totalReactions = totalReactions;
        this.profilePhoto = profilePhoto;
        this.messageDate = messageDate;
        this.reaction1 = reaction1;
        this.reaction2 = reaction2;
        this.reaction3 = reaction3;
        this.replyToAuthorName = replyToAuthorName;
        this.replyToParent = replyToParent;
        this.replyToBody = replyToBody;
        this.timeParent = timeParent;
        this.time = time;
    }

    // A third layout whose views are kept in the same fields.
    public MessageIncomingTextBinding(@NonNull ConstraintLayout bodyConstraintLayout,
            @NonNull ImageView messageLabel, @NonNull TextView body, @NonNull ImageView verificationTick,
            @NonNull TextView deletedMessageBody, @NonNull LinearLayout actionReactions,
            @NonNull ProgressBar rootView, @NonNull RecyclerView root, @NonNull TextView displayName,
            @NonNull TextView messageDate, @NonNull TextView reaction1, @NonNull TextView reaction2,
            @NonNull TextView reaction3, @NonNull TextView replyToAuthorName, @NonNull TextView replyToBody,
            @NonNull ImageView bodyContent, @NonNull ConstraintLayout bodyParent,
            @NonNull ImageView deletedMessageParent, @NonNull ShapeableImageView profilePhoto,
            @NonNull ShapeableImageView replyToParent, @NonNull FrameLayout messageDateParent,
            @NonNull View timeParent, @NonNull TextView time, @NonNull TextView totalReactions,
            @NonNull TextView userDisplayParent, @NonNull TextView messagesHighlight,
            @NonNull ImageView messagesSeparator) {
        // Here rootView is a ProgressBar and root a RecyclerView, so code that treats root and
        // rootView as the same view holds only for bindings made by inflate.
        this.bodyConstraintLayout = bodyConstraintLayout;
        this.messageLabel = messageLabel;
        this.body = body;
        this.verificationTick = verificationTick;
        this.deletedMessageBody = deletedMessageBody;
        this.actionReactions = actionReactions;
        this.rootView = rootView;
        this.root = root;
        this.displayName = displayName;
        this.messageDate = messageDate;
        this.reaction1 = reaction1;
        this.reaction2 = reaction2;
        this.reaction3 = reaction3;
        this.replyToAuthorName = replyToAuthorName;
        this.replyToBody = replyToBody;
        this.bodyContent = bodyContent;
        this.bodyParent = bodyParent;
        this.deletedMessageParent = deletedMessageParent;
        this.profilePhoto = profilePhoto;
        this.replyToParent = replyToParent;
        this.messageDateParent = messageDateParent;
        this.timeParent = timeParent;
        this.time = time;
        this.totalReactions = totalReactions;
        this.userDisplayParent = userDisplayParent;
        this.messagesHighlight = messagesHighlight;
        this.messagesSeparator = messagesSeparator;
    }
}
