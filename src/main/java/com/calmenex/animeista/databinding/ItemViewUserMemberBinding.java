/*
 * Holds references to the views of the item_view_user_member layout: a user row with follow and
 * unfollow controls, online status, labels and an options menu. inflate builds the view tree and
 * passes its root to bind. bind finds the seventeen children by ID in a fixed order and returns a
 * binding only when all are present, so no field of a returned instance is null. The first absent
 * ID stops the search and is reported by resource name in a NullPointerException. parent is a
 * RelativeLayout found inside the root rather than the root itself, and the root must be a
 * ConstraintLayout.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewUserMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionFollow;

  @NonNull
  public final LinearLayout actionFollowParent;

  @NonNull
  public final ImageView actionUnfollow;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout namesParent;

  @NonNull
  public final TextView onlineLastLogin;

  @NonNull
  public final ImageView onlineSign;

  @NonNull
  public final ImageView optionsMenu;

  /**
   * A RelativeLayout child found by the parent ID, not the root; use getRoot for the whole item.
   */
  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShapeableImageView profilePhotoBackground;

  /**
   * A RelativeLayout here, where the detailed mini layout uses a FrameLayout for the same ID, so
   * code written for one binding cannot reuse the other's type.
   */
  @NonNull
  public final RelativeLayout profilePhotoParent;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView userGroupLabel;

  @NonNull
  public final TextView userLabel;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewUserMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionFollow, @NonNull LinearLayout actionFollowParent,
      @NonNull ImageView actionUnfollow, @NonNull TextView displayName,
      @NonNull LinearLayout namesParent, @NonNull TextView onlineLastLogin,
      @NonNull ImageView onlineSign, @NonNull ImageView optionsMenu,
      @NonNull RelativeLayout parent, @NonNull ShapeableImageView profilePhoto,
      @NonNull ShapeableImageView profilePhotoBackground,
      @NonNull RelativeLayout profilePhotoParent, @NonNull View separator,
      @NonNull ImageView userGroupLabel, @NonNull TextView userLabel, @NonNull TextView userName,
      @NonNull ImageView verificationTick) {
    // Only stores references; bind has already made sure each one is non-null.
    this.rootView = rootView;
    this.actionFollow = actionFollow;
    this.actionFollowParent = actionFollowParent;
    this.actionUnfollow = actionUnfollow;
    this.displayName = displayName;
    this.namesParent = namesParent;
    this.onlineLastLogin = onlineLastLogin;
    this.onlineSign = onlineSign;
    this.optionsMenu = optionsMenu;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.separator = separator;
    this.userGroupLabel = userGroupLabel;
    this.userLabel = userLabel;
    this.userName = userName;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have nothing to be resolved
    // against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attaching is done below, so the returned root is the
    // member row and not the parent.
    View root = inflater.inflate(R.layout.item_view_user_member, parent, false);
    // attachToParent true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Each break leaves id at the ID of the failed lookup; falling through to the return means all
    // seventeen views were found.
    missingId: {
      // Order matters only for error reporting: if options_menu and user_label are both missing,
      // options_menu is the one named.
      id = R.id.action_follow;
      MaterialButton actionFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionFollow == null) {
        break missingId;
      }

      id = R.id.action_follow_parent;
      LinearLayout actionFollowParent = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowParent == null) {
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

      id = R.id.names_parent;
      LinearLayout namesParent = ViewBindings.findChildViewById(rootView, id);
      if (namesParent == null) {
        break missingId;
      }

      id = R.id.online_last_login;
      TextView onlineLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (onlineLastLogin == null) {
        break missingId;
      }

      id = R.id.online_sign;
      ImageView onlineSign = ViewBindings.findChildViewById(rootView, id);
      if (onlineSign == null) {
        break missingId;
      }

      id = R.id.options_menu;
      ImageView optionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionsMenu == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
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
      RelativeLayout profilePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoParent == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.user_group_label;
      ImageView userGroupLabel = ViewBindings.findChildViewById(rootView, id);
      if (userGroupLabel == null) {
        break missingId;
      }

      id = R.id.user_label;
      TextView userLabel = ViewBindings.findChildViewById(rootView, id);
      if (userLabel == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // Casting the root can still throw ClassCastException after all lookups succeed if the root
      // is not a ConstraintLayout.
      return new ItemViewUserMemberBinding((ConstraintLayout) rootView, actionFollow,
          actionFollowParent, actionUnfollow, displayName, namesParent, onlineLastLogin,
          onlineSign, optionsMenu, parent, profilePhoto, profilePhotoBackground,
          profilePhotoParent, separator, userGroupLabel, userLabel, userName, verificationTick);
    }
    // Turns the recorded ID into its package:id/name form, so the error points to the exact layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here upholds the rule that every field is non-null, so callers need no null checks
    // on them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
