/*
 * Binds the item_view_event_community layout to typed fields, exposing the same views, IDs and
 * lookup order as ItemViewEventBinding while inflating a different layout resource. inflate builds
 * R.layout.item_view_event_community, optionally attaches it, and passes its root to bind. bind
 * searches the root's descendants for each required ID and aborts at the first absent one with a
 * NullPointerException naming it; otherwise it hands every view to the private constructor. The
 * ConstraintLayout root is kept both as rootView and as the public parent field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.views.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * The private constructor leaves inflate and bind as the only entry points, so every instance has
 * passed bind's checks.
 */
public final class ItemViewEventCommunityBinding implements ViewBinding {
  /**
   * The root given to bind; a root of any type other than ConstraintLayout makes bind throw
   * ClassCastException instead of producing an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is set once and never null, because bind rejects a missing view
   * before construction.
   */
  @NonNull
  public final FrameLayout actionAddImage;

  @NonNull
  public final LinearLayout actionButtons;

  @NonNull
  public final ImageView actionComments;

  @NonNull
  public final ImageView actionDislike;

  @NonNull
  public final ImageView actionEnableNotifications;

  @NonNull
  public final TextView actionEventDetails;

  @NonNull
  public final ImageView actionLike;

  @NonNull
  public final LinearLayout actionLikeParent;

  @NonNull
  public final RelativeLayout actionModerator;

  @NonNull
  public final ImageView actionOptionsMenu;

  @NonNull
  public final AppCompatButton actionParticipate;

  @NonNull
  public final AppCompatButton actionViewParticipation;

  @NonNull
  public final AppCompatButton actionViewWinners;

  @NonNull
  public final LinearLayout datesParent;

  /**
   * Typed as the app's ExpandableTextView, so the view under R.id.description must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView eventImage;

  @NonNull
  public final FrameLayout eventImageParent;

  @NonNull
  public final TextView hashtag;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView name;

  /**
   * Set from the root itself rather than from a search, so it is the same object as rootView and
   * as getRoot().
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final LinearLayout reactionParent;

  @NonNull
  public final TextView rewards;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Only stores its arguments; the null checks live in bind, and the parameter order must stay
   * aligned with the argument list in bind's constructor call.
   */
  private ItemViewEventCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionAddImage, @NonNull LinearLayout actionButtons,
      @NonNull ImageView actionComments, @NonNull ImageView actionDislike,
      @NonNull ImageView actionEnableNotifications, @NonNull TextView actionEventDetails,
      @NonNull ImageView actionLike, @NonNull LinearLayout actionLikeParent,
      @NonNull RelativeLayout actionModerator, @NonNull ImageView actionOptionsMenu,
      @NonNull AppCompatButton actionParticipate, @NonNull AppCompatButton actionViewParticipation,
      @NonNull AppCompatButton actionViewWinners, @NonNull LinearLayout datesParent,
      @NonNull ExpandableTextView description, @NonNull TextView displayName,
      @NonNull TextView endDate, @NonNull ImageView eventImage,
      @NonNull FrameLayout eventImageParent, @NonNull TextView hashtag, @NonNull TextView likes,
      @NonNull TextView name, @NonNull ConstraintLayout parent,
      @NonNull ShapeableImageView profilePhoto, @NonNull LinearLayout reactionParent,
      @NonNull TextView rewards, @NonNull TextView startDate,
      @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionAddImage = actionAddImage;
    this.actionButtons = actionButtons;
    this.actionComments = actionComments;
    this.actionDislike = actionDislike;
    this.actionEnableNotifications = actionEnableNotifications;
    this.actionEventDetails = actionEventDetails;
    this.actionLike = actionLike;
    this.actionLikeParent = actionLikeParent;
    this.actionModerator = actionModerator;
    this.actionOptionsMenu = actionOptionsMenu;
    this.actionParticipate = actionParticipate;
    this.actionViewParticipation = actionViewParticipation;
    this.actionViewWinners = actionViewWinners;
    this.datesParent = datesParent;
    this.description = description;
    this.displayName = displayName;
    this.endDate = endDate;
    this.eventImage = eventImage;
    this.eventImageParent = eventImageParent;
    this.hashtag = hashtag;
    this.likes = likes;
    this.name = name;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.reactionParent = reactionParent;
    this.rewards = rewards;
    this.startDate = startDate;
    this.verificationTick = verificationTick;
  }

  /**
   * Gives back the view bind received, identical to the parent field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and has no container to build layout params
   * from; the caller must place getRoot() in a view tree.
   */
  @NonNull
  public static ItemViewEventCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewEventCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, while
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_view_event_community, parent, false);
    // Adding the view here, after inflation, keeps root as the layout root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is absent, bind throws here even though root may already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry the expected IDs. findChildViewById skips the root
   * and returns null on no match. Each result is cast to the local's type when assigned, so a view
   * of the wrong class under an ID raises ClassCastException, not the missing-view error.
   */
  @NonNull
  public static ItemViewEventCommunityBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the exception below; only the return at
    // the end of the block avoids it.
    missingId: {
      // The order here decides which ID is reported. For example, with both description and name
      // absent, the break fires while id is R.id.description, and name is never searched.
      id = R.id.action_add_image;
      FrameLayout actionAddImage = ViewBindings.findChildViewById(rootView, id);
      if (actionAddImage == null) {
        break missingId;
      }

      id = R.id.action_buttons;
      LinearLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.action_comments;
      ImageView actionComments = ViewBindings.findChildViewById(rootView, id);
      if (actionComments == null) {
        break missingId;
      }

      id = R.id.action_dislike;
      ImageView actionDislike = ViewBindings.findChildViewById(rootView, id);
      if (actionDislike == null) {
        break missingId;
      }

      id = R.id.action_enable_notifications;
      ImageView actionEnableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (actionEnableNotifications == null) {
        break missingId;
      }

      id = R.id.action_event_details;
      TextView actionEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (actionEventDetails == null) {
        break missingId;
      }

      id = R.id.action_like;
      ImageView actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.action_like_parent;
      LinearLayout actionLikeParent = ViewBindings.findChildViewById(rootView, id);
      if (actionLikeParent == null) {
        break missingId;
      }

      id = R.id.action_moderator;
      RelativeLayout actionModerator = ViewBindings.findChildViewById(rootView, id);
      if (actionModerator == null) {
        break missingId;
      }

      id = R.id.action_options_menu;
      ImageView actionOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionOptionsMenu == null) {
        break missingId;
      }

      id = R.id.action_participate;
      AppCompatButton actionParticipate = ViewBindings.findChildViewById(rootView, id);
      if (actionParticipate == null) {
        break missingId;
      }

      id = R.id.action_view_participation;
      AppCompatButton actionViewParticipation = ViewBindings.findChildViewById(rootView, id);
      if (actionViewParticipation == null) {
        break missingId;
      }

      id = R.id.action_view_winners;
      AppCompatButton actionViewWinners = ViewBindings.findChildViewById(rootView, id);
      if (actionViewWinners == null) {
        break missingId;
      }

      id = R.id.dates_parent;
      LinearLayout datesParent = ViewBindings.findChildViewById(rootView, id);
      if (datesParent == null) {
        break missingId;
      }

      id = R.id.description;
      ExpandableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_image_parent;
      FrameLayout eventImageParent = ViewBindings.findChildViewById(rootView, id);
      if (eventImageParent == null) {
        break missingId;
      }

      id = R.id.hashtag;
      TextView hashtag = ViewBindings.findChildViewById(rootView, id);
      if (hashtag == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No search or null check is needed because parent is the root itself. A
      // non-ConstraintLayout root throws ClassCastException at this cast, after the earlier
      // lookups succeeded.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.reaction_parent;
      LinearLayout reactionParent = ViewBindings.findChildViewById(rootView, id);
      if (reactionParent == null) {
        break missingId;
      }

      id = R.id.rewards;
      TextView rewards = ViewBindings.findChildViewById(rootView, id);
      if (rewards == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // Runs only once every lookup has returned non-null; casting the root again for rootView
      // yields the same object already stored as parent.
      return new ItemViewEventCommunityBinding((ConstraintLayout) rootView, actionAddImage,
          actionButtons, actionComments, actionDislike, actionEnableNotifications, actionEventDetails,
          actionLike, actionLikeParent, actionModerator, actionOptionsMenu, actionParticipate,
          actionViewParticipation, actionViewWinners, datesParent, description, displayName,
          endDate, eventImage, eventImageParent, hashtag, likes, name, parent, profilePhoto,
          reactionParent, rewards, startDate, verificationTick);
    }
    // id still holds the ID assigned just before the failed lookup; getResourceName renders it as
    // package:id/entry, such as a name ending in id/rewards when rewards is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees callers never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
