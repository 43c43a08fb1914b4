/*
 * Wraps the views of the item_view_reply layout so callers reach each child through a typed field
 * instead of repeated id lookups. Either inflate overload inflates the layout and passes the root
 * to bind. bind can also be called directly on a view already inflated from that layout. bind
 * looks up every child by id and builds the binding only if all are found; otherwise it throws,
 * naming the first id it could not find. Because the constructor is reached only from bind, a
 * binding never holds a null field, and getRoot hands back the ConstraintLayout root.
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
import com.calmenex.animeista.utils.views.SocialTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds one final reference per child view plus the root; instances come only from bind because
 * the constructor is private.
 */
public final class ItemViewReplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionLike;

  @NonNull
  public final FrameLayout actionPlay;

  @NonNull
  public final TextView actionReply;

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
  public final View replyPointer;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewReplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionLike,
      @NonNull FrameLayout actionPlay, @NonNull TextView actionReply, @NonNull TextView actionUnlike,
      @NonNull SocialTextView commentBody, @NonNull LinearLayout commentBodyParent,
      @NonNull TextView commentDate, @NonNull ImageView commentOptionsMenu,
      @NonNull RelativeLayout commentReactionsParent, @NonNull TextView displayDataDot,
      @NonNull TextView displayName, @NonNull ImageView img, @NonNull FrameLayout imgParent,
      @NonNull TextView label, @NonNull LinearLayout parent, @NonNull ShapeableImageView profilePhoto,
      @NonNull FrameLayout reactActionParent, @NonNull ImageView reaction1,
      @NonNull ImageView reaction2, @NonNull ImageView reaction3, @NonNull TextView reactionsCount,
      @NonNull View replyPointer, @NonNull TextView username, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionLike = actionLike;
    this.actionPlay = actionPlay;
    this.actionReply = actionReply;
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
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.reactActionParent = reactActionParent;
    this.reaction1 = reaction1;
    this.reaction2 = reaction2;
    this.reaction3 = reaction3;
    this.reactionsCount = reactionsCount;
    this.replyPointer = replyPointer;
    this.username = username;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached anywhere and the caller must add it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout attributes are resolved
    // against it; the third argument is false, so inflate returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_view_reply, parent, false);
    // Attachment is done here by hand; if attachToParent is true while parent is null, the addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReplyBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the last id tried after a break jumps
    // past the block's end.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result leaves id naming that view; for
      // example, if comment_body is absent, the four views before it are found and id equals
      // R.id.comment_body when the exception is built.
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

      // This view field named parent is a child of the layout and is unrelated to the parent
      // argument of inflate.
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

      id = R.id.reply_pointer;
      View replyPointer = ViewBindings.findChildViewById(rootView, id);
      if (replyPointer == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new ItemViewReplyBinding((ConstraintLayout) rootView, actionLike, actionPlay,
          actionReply, actionUnlike, commentBody, commentBodyParent, commentDate,
          commentOptionsMenu, commentReactionsParent, displayDataDot, displayName, img, imgParent,
          label, parent, profilePhoto, reactActionParent, reaction1, reaction2, reaction3,
          reactionsCount, replyPointer, username, verificationTick);
    }
    // Turns the numeric id into its full resource name so the message names the view rather than a
    // raw integer; the local String may share the label's name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the missing id keeps a partly bound object from reaching callers, who
    // would otherwise hit a null only later when using a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
