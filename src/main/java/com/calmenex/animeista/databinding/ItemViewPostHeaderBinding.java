/*
 * Gives typed access to the post header layout's views: profile photo stack, names, follow
 * controls, date, level and verification icons, event participation strip, notification line and
 * two ExpandableTextView bodies. Objects are built only by bind. bind is reached directly, through
 * the inflate overloads, or from ItemViewPostGifBinding.bind for its nested header. bind checks
 * the children in a fixed order and throws at the first absent one, naming it; the root doubles as
 * headerParent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.calmenex.animeista.utils.views.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewPostHeaderBinding implements ViewBinding {
  /**
   * The same LinearLayout as headerParent, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionFollow;

  @NonNull
  public final TextView actionFollowDot;

  @NonNull
  public final ImageView actionUnfollow;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout eventParticipationParent;

  /**
   * Typed only as View, so callers get the base View API without a cast, and any view class under
   * this id passes bind.
   */
  @NonNull
  public final View eventParticipationRectangle;

  @NonNull
  public final View eventParticipationSeparator;

  @NonNull
  public final TextView eventParticipationTitle;

  @NonNull
  public final LinearLayout headerParent;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final ExpandableTextView postBody;

  @NonNull
  public final ExpandableTextView postBodyColored;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final TextView postHeaderNotificationBody;

  @NonNull
  public final LinearLayout postHeaderNotificationParent;

  @NonNull
  public final ImageView postLabel;

  @NonNull
  public final ImageView postLabel2;

  @NonNull
  public final ImageView postOptionsMenu;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShapeableImageView profilePhotoBackground;

  @NonNull
  public final FrameLayout profilePhotoParent;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userNameDot;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Private; bind passes the root twice, once as rootView and once as headerParent.
   */
  private ItemViewPostHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionFollow, @NonNull TextView actionFollowDot,
      @NonNull ImageView actionUnfollow, @NonNull TextView displayName,
      @NonNull LinearLayout eventParticipationParent, @NonNull View eventParticipationRectangle,
      @NonNull View eventParticipationSeparator, @NonNull TextView eventParticipationTitle,
      @NonNull LinearLayout headerParent, @NonNull ImageView levelBadge,
      @NonNull ExpandableTextView postBody, @NonNull ExpandableTextView postBodyColored,
      @NonNull TextView postDate, @NonNull TextView postHeaderNotificationBody,
      @NonNull LinearLayout postHeaderNotificationParent, @NonNull ImageView postLabel,
      @NonNull ImageView postLabel2, @NonNull ImageView postOptionsMenu,
      @NonNull ShapeableImageView profilePhoto,
      @NonNull ShapeableImageView profilePhotoBackground,
      @NonNull FrameLayout profilePhotoParent, @NonNull TextView userName,
      @NonNull TextView userNameDot, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionFollow = actionFollow;
    this.actionFollowDot = actionFollowDot;
    this.actionUnfollow = actionUnfollow;
    this.displayName = displayName;
    this.eventParticipationParent = eventParticipationParent;
    this.eventParticipationRectangle = eventParticipationRectangle;
    this.eventParticipationSeparator = eventParticipationSeparator;
    this.eventParticipationTitle = eventParticipationTitle;
    this.headerParent = headerParent;
    this.levelBadge = levelBadge;
    this.postBody = postBody;
    this.postBodyColored = postBodyColored;
    this.postDate = postDate;
    this.postHeaderNotificationBody = postHeaderNotificationBody;
    this.postHeaderNotificationParent = postHeaderNotificationParent;
    this.postLabel = postLabel;
    this.postLabel2 = postLabel2;
    this.postOptionsMenu = postOptionsMenu;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.userName = userName;
    this.userNameDot = userNameDot;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same instance on every call; nothing is re-inflated.
    return rootView;
  }

  @NonNull
  public static ItemViewPostHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the addView branch is skipped and the
    // caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as this layout's root; with attachToRoot true the
    // inflater would return parent, and bind would search the wrong tree. Passing parent still
    // lets layout params be built for that container.
    View root = inflater.inflate(R.layout.item_view_post_header, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be a LinearLayout with every child id below among its descendants.
   */
  @NonNull
  public static ItemViewPostHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the error path, with id left at the failed lookup.
    missingId: {
      id = R.id.action_follow;
      TextView actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_follow_dot;
      TextView actionFollowDot = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowDot == null) {
        break missingId;
      }

      id = R.id.action_unfollow;
      ImageView actionUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (actionUnfollow == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.event_participation_parent;
      LinearLayout eventParticipationParent = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipationParent == null) {
        break missingId;
      }

      id = R.id.event_participation_rectangle;
      View eventParticipationRectangle = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipationRectangle == null) {
        break missingId;
      }

      id = R.id.event_participation_separator;
      View eventParticipationSeparator = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipationSeparator == null) {
        break missingId;
      }

      id = R.id.event_participation_title;
      TextView eventParticipationTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventParticipationTitle == null) {
        break missingId;
      }

      // The root is reused, not looked up, and throws ClassCastException here if it is not a
      // LinearLayout, before any later child is checked.
      LinearLayout headerParent = (LinearLayout) rootView;

      id = R.id.level_badge;
      ImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.post_body;
      // A view of another class under post_body fails the assignment cast with ClassCastException
      // rather than the missing-view error.
      ExpandableTextView postBody = ViewBindings.findChildViewById(rootView, id);
      if (postBody == null) {
        break missingId;
      }

      id = R.id.post_body_colored;
      ExpandableTextView postBodyColored = ViewBindings.findChildViewById(rootView, id);
      if (postBodyColored == null) {
        break missingId;
      }

      id = R.id.post_date;
      TextView postDate = ViewBindings.findChildViewById(rootView, id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.post_header_notification_body;
      TextView postHeaderNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (postHeaderNotificationBody == null) {
        break missingId;
      }

      id = R.id.post_header_notification_parent;
      LinearLayout postHeaderNotificationParent = ViewBindings.findChildViewById(rootView, id);
      if (postHeaderNotificationParent == null) {
        break missingId;
      }

      id = R.id.post_label;
      ImageView postLabel = ViewBindings.findChildViewById(rootView, id);
      if (postLabel == null) {
        break missingId;
      }

      id = R.id.post_label_2;
      ImageView postLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (postLabel2 == null) {
        break missingId;
      }

      id = R.id.post_options_menu;
      ImageView postOptionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (postOptionsMenu == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.profile_photo_background;
      ShapeableImageView profilePhotoBackground = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoBackground == null) {
        break missingId;
      }

      id = R.id.profile_photo_parent;
      FrameLayout profilePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoParent == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_dot;
      TextView userNameDot = ViewBindings.findChildViewById(rootView, id);
      if (userNameDot == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // Reached only after all children are found; the cast repeats the one for headerParent, so
      // both fields share one object.
      return new ItemViewPostHeaderBinding((LinearLayout) rootView, actionFollow, actionFollowDot,
          actionUnfollow, displayName, eventParticipationParent, eventParticipationRectangle,
          eventParticipationSeparator, eventParticipationTitle, headerParent, levelBadge, postBody,
          postBodyColored, postDate, postHeaderNotificationBody, postHeaderNotificationParent,
          postLabel, postLabel2, postOptionsMenu, profilePhoto, profilePhotoBackground,
          profilePhotoParent, userName, userNameDot, verificationTick);
    }
    // If user_name_dot were absent, every earlier lookup would succeed, id would end as
    // R.id.user_name_dot, and verification_tick would never be checked. The message would then end
    // in id/user_name_dot.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than a null returned, so callers of bind or inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
