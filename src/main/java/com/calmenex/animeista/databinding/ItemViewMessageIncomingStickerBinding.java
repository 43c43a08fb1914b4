/*
 * Wraps the view tree of the incoming sticker message row layout and gives callers typed, non-null
 * references to its named child views. The root is exposed through getRoot and also through
 * messageParent. Callers either inflate the layout with one of the inflate overloads, which hand
 * the new view to bind, or pass an already inflated view straight to bind. bind resolves every id
 * in a fixed order and builds the object only when all of them are found. The first id that cannot
 * be found stops the search and is reported in a NullPointerException. After construction the
 * object holds no other state, and every field is final.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each public field is assigned exactly once, by the private constructor, and bind only reaches
 * that constructor after every lookup has returned a view. So a caller holding an instance can use
 * any field without a null check.
 */
public final class ItemViewMessageIncomingStickerBinding implements ViewBinding {
  /**
   * Kept separate from the public fields so that getRoot can return it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionReactions;

  @NonNull
  public final TextView body;

  @NonNull
  public final ConstraintLayout bodyConstraintLayout;

  @NonNull
  public final LinearLayout bodyContent;

  @NonNull
  public final ConstraintLayout bodyParent;

  @NonNull
  public final TextView deletedMessageBody;

  @NonNull
  public final ImageView deletedMessageIcon;

  @NonNull
  public final LinearLayout deletedMessageParent;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final FrameLayout messageDateParent;

  @NonNull
  public final ImageView messageLabel;

  /**
   * The same object as rootView, not a child: bind casts the root to fill it instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout messageParent;

  @NonNull
  public final FrameLayout messagesHighlight;

  @NonNull
  public final FrameLayout messagesSeparator;

  @NonNull
  public final ShapeableImageView profilePhoto;

  /**
   * The three reaction slots sit next to totalReactions and actionReactions. The binding only
   * holds references to them, so it is the caller that decides what each slot shows.
   */
  @NonNull
  public final TextView reaction1;

  @NonNull
  public final TextView reaction2;

  @NonNull
  public final TextView reaction3;

  @NonNull
  public final TextView replyToAuthorName;

  @NonNull
  public final TextView replyToBody;

  @NonNull
  public final LinearLayout replyToParent;

  /**
   * This is the only view this binding holds that the incoming text binding does not. Code that
   * handles both row types has to treat it separately.
   */
  @NonNull
  public final ImageView sticker;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeParent;

  @NonNull
  public final TextView totalReactions;

  @NonNull
  public final LinearLayout userDisplayParent;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Private, so bind is the only way to get an instance, and its lookups are the only guarantee
   * behind the NonNull annotations. The parameter order must match the argument list in bind's
   * return statement; both use alphabetical field order.
   */
  private ItemViewMessageIncomingStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionReactions, @NonNull TextView body,
      @NonNull ConstraintLayout bodyConstraintLayout, @NonNull LinearLayout bodyContent,
      @NonNull ConstraintLayout bodyParent, @NonNull TextView deletedMessageBody,
      @NonNull ImageView deletedMessageIcon, @NonNull LinearLayout deletedMessageParent,
      @NonNull TextView displayName, @NonNull TextView messageDate,
      @NonNull FrameLayout messageDateParent, @NonNull ImageView messageLabel,
      @NonNull RelativeLayout messageParent, @NonNull FrameLayout messagesHighlight,
      @NonNull FrameLayout messagesSeparator, @NonNull ShapeableImageView profilePhoto,
      @NonNull TextView reaction1, @NonNull TextView reaction2, @NonNull TextView reaction3,
      @NonNull TextView replyToAuthorName, @NonNull TextView replyToBody,
      @NonNull LinearLayout replyToParent, @NonNull ImageView sticker, @NonNull TextView time,
      @NonNull LinearLayout timeParent, @NonNull TextView totalReactions,
      @NonNull LinearLayout userDisplayParent, @NonNull ImageView verificationTick) {
    // rootView and messageParent end up pointing at the same RelativeLayout, because bind passes
    // the cast root for both arguments.
    this.rootView = rootView;
    this.actionReactions = actionReactions;
    this.body = body;
    this.bodyConstraintLayout = bodyConstraintLayout;
    this.bodyContent = bodyContent;
    this.bodyParent = bodyParent;
    this.deletedMessageBody = deletedMessageBody;
    this.deletedMessageIcon = deletedMessageIcon;
    this.deletedMessageParent = deletedMessageParent;
    this.displayName = displayName;
    this.messageDate = messageDate;
    this.messageDateParent = messageDateParent;
    this.messageLabel = messageLabel;
    this.messageParent = messageParent;
    this.messagesHighlight = messagesHighlight;
    this.messagesSeparator = messagesSeparator;
    this.profilePhoto = profilePhoto;
    this.reaction1 = reaction1;
    this.reaction2 = reaction2;
    this.reaction3 = reaction3;
    this.replyToAuthorName = replyToAuthorName;
    this.replyToBody = replyToBody;
    this.replyToParent = replyToParent;
    this.sticker = sticker;
    this.time = time;
    this.timeParent = timeParent;
    this.totalReactions = totalReactions;
    this.userDisplayParent = userDisplayParent;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the inflated or bound top-level view, which is the view a list adapter or parent
    // container would actually show.
    return rootView;
  }

  @NonNull
  public static ItemViewMessageIncomingStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMessageIncomingStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that the inflater can build layout parameters matching that
    // container. attachToParent is then handled by hand so that the top view stays the one bind
    // receives.
    View root = inflater.inflate(R.layout.item_view_message_incoming_sticker, parent, false);
    // When attachToParent is true, parent must be non-null. The Nullable annotation only holds for
    // the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id is reported even if the view has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemViewMessageIncomingStickerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried. When a break leaves the block, it still
    // names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the throw below. Lookups stop at the first missing view, so later ids are
    // never checked.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView. The type on the left is trusted,
      // so a view with this id but a different class would fail with a ClassCastException, not the
      // NullPointerException.
      id = R.id.action_reactions;
      LinearLayout actionReactions = ViewBindings.findChildViewById(rootView, id);
      if (actionReactions == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.body_constraint_layout;
      ConstraintLayout bodyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.body_content;
      LinearLayout bodyContent = ViewBindings.findChildViewById(rootView, id);
      if (bodyContent == null) {
        break missingId;
      }

      id = R.id.body_parent;
      ConstraintLayout bodyParent = ViewBindings.findChildViewById(rootView, id);
      if (bodyParent == null) {
        break missingId;
      }

      id = R.id.deleted_message_body;
      TextView deletedMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (deletedMessageBody == null) {
        break missingId;
      }

      id = R.id.deleted_message_icon;
      ImageView deletedMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (deletedMessageIcon == null) {
        break missingId;
      }

      id = R.id.deleted_message_parent;
      LinearLayout deletedMessageParent = ViewBindings.findChildViewById(rootView, id);
      if (deletedMessageParent == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_date_parent;
      FrameLayout messageDateParent = ViewBindings.findChildViewById(rootView, id);
      if (messageDateParent == null) {
        break missingId;
      }

      id = R.id.message_label;
      ImageView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      // No lookup is made here: the root must itself be a RelativeLayout, or this cast throws
      // ClassCastException. This cast only happens after the twelve lookups above have all
      // succeeded.
      RelativeLayout messageParent = (RelativeLayout) rootView;

      id = R.id.messages_highlight;
      FrameLayout messagesHighlight = ViewBindings.findChildViewById(rootView, id);
      if (messagesHighlight == null) {
        break missingId;
      }

      id = R.id.messages_separator;
      FrameLayout messagesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (messagesSeparator == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.reaction_1;
      TextView reaction1 = ViewBindings.findChildViewById(rootView, id);
      if (reaction1 == null) {
        break missingId;
      }

      id = R.id.reaction_2;
      TextView reaction2 = ViewBindings.findChildViewById(rootView, id);
      if (reaction2 == null) {
        break missingId;
      }

      id = R.id.reaction_3;
      TextView reaction3 = ViewBindings.findChildViewById(rootView, id);
      if (reaction3 == null) {
        break missingId;
      }

      id = R.id.reply_to_author_name;
      TextView replyToAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (replyToAuthorName == null) {
        break missingId;
      }

      id = R.id.reply_to_body;
      TextView replyToBody = ViewBindings.findChildViewById(rootView, id);
      if (replyToBody == null) {
        break missingId;
      }

      id = R.id.reply_to_parent;
      LinearLayout replyToParent = ViewBindings.findChildViewById(rootView, id);
      if (replyToParent == null) {
        break missingId;
      }

      // The sticker image is checked in the same fail-fast chain as every other view. A layout
      // variant without it can never be bound by this class.
      id = R.id.sticker;
      ImageView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_parent;
      LinearLayout timeParent = ViewBindings.findChildViewById(rootView, id);
      if (timeParent == null) {
        break missingId;
      }

      id = R.id.total_reactions;
      TextView totalReactions = ViewBindings.findChildViewById(rootView, id);
      if (totalReactions == null) {
        break missingId;
      }

      id = R.id.user_display_parent;
      LinearLayout userDisplayParent = ViewBindings.findChildViewById(rootView, id);
      if (userDisplayParent == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. Passing rootView both as the root and as
      // messageParent keeps the two fields identical.
      return new ItemViewMessageIncomingStickerBinding((RelativeLayout) rootView, actionReactions,
          body, bodyConstraintLayout, bodyContent, bodyParent, deletedMessageBody, deletedMessageIcon,
          deletedMessageParent, displayName, messageDate, messageDateParent, messageLabel,
          messageParent, messagesHighlight, messagesSeparator, profilePhoto, reaction1, reaction2,
          reaction3, replyToAuthorName, replyToBody, replyToParent, sticker, time, timeParent,
          totalReactions, userDisplayParent, verificationTick);
    }
    // getResourceName turns the numeric id into its full name in the package:type/entry form. For
    // example, if body were absent, id still holds R.id.body and the message ends with the name of
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used even though no null was dereferenced. Callers catching
    // exceptions from bind should expect this type for a layout missing a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
