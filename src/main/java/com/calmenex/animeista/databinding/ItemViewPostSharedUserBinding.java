/*
 * Wraps the views of the item_view_post_shared_user layout for a post that shows another user's
 * profile, with typed fields for the follow and unfollow buttons, profile texts and images, and
 * two nested bindings for the post header and footer. inflate builds the layout and passes its
 * root to bind. bind checks each child by id in a fixed order, wraps the header and footer views
 * in their own bindings, and uses the root itself as postParent. A missing child ends in a
 * NullPointerException naming its id. A root that is not a LinearLayout ends in a
 * ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewPostSharedUserBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot typed as a LinearLayout; it is the same object held in
   * postParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionSharedUserFollow;

  @NonNull
  public final com.google.android.material.button.MaterialButton actionSharedUserUnfollow;

  @NonNull
  public final RelativeLayout parent;

  /**
   * Holds the footer as its own binding rather than as a plain view, so callers reach the footer's
   * children through this object.
   */
  @NonNull
  public final ItemViewPostFooterBinding postFooter;

  @NonNull
  public final ItemViewPostHeaderBinding postHeader;

  /**
   * Same view as rootView, because bind takes the root itself rather than searching for it by id.
   */
  @NonNull
  public final LinearLayout postParent;

  @NonNull
  public final TextView sharedUserDisplayName;

  @NonNull
  public final TextView sharedUserIntro;

  @NonNull
  public final TextView sharedUserMembership;

  @NonNull
  public final LinearLayout sharedUserMembershipParent;

  @NonNull
  public final ImageView sharedUserProfileCover;

  @NonNull
  public final RelativeLayout sharedUserProfileCoverParent;

  @NonNull
  public final ShapeableImageView sharedUserProfilePhoto;

  @NonNull
  public final TextView sharedUserUsername;

  @NonNull
  public final ImageView sharedUserVerificationTick;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * only after each one has been found.
   */
  private ItemViewPostSharedUserBinding(@NonNull LinearLayout rootView,
      @NonNull com.google.android.material.button.MaterialButton actionSharedUserFollow,
      @NonNull com.google.android.material.button.MaterialButton actionSharedUserUnfollow,
      @NonNull RelativeLayout parent, @NonNull ItemViewPostFooterBinding postFooter,
      @NonNull ItemViewPostHeaderBinding postHeader, @NonNull LinearLayout postParent,
      @NonNull TextView sharedUserDisplayName, @NonNull TextView sharedUserIntro,
      @NonNull TextView sharedUserMembership, @NonNull LinearLayout sharedUserMembershipParent,
      @NonNull ImageView sharedUserProfileCover,
      @NonNull RelativeLayout sharedUserProfileCoverParent,
      @NonNull ShapeableImageView sharedUserProfilePhoto, @NonNull TextView sharedUserUsername,
      @NonNull ImageView sharedUserVerificationTick) {
    this.rootView = rootView;
    this.actionSharedUserFollow = actionSharedUserFollow;
    this.actionSharedUserUnfollow = actionSharedUserUnfollow;
    this.parent = parent;
    this.postFooter = postFooter;
    this.postHeader = postHeader;
    this.postParent = postParent;
    this.sharedUserDisplayName = sharedUserDisplayName;
    this.sharedUserIntro = sharedUserIntro;
    this.sharedUserMembership = sharedUserMembership;
    this.sharedUserMembershipParent = sharedUserMembershipParent;
    this.sharedUserProfileCover = sharedUserProfileCover;
    this.sharedUserProfileCoverParent = sharedUserProfileCoverParent;
    this.sharedUserProfilePhoto = sharedUserProfilePhoto;
    this.sharedUserUsername = sharedUserUsername;
    this.sharedUserVerificationTick = sharedUserVerificationTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPostSharedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostSharedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params fitted to that
    // parent, while the call still returns the root rather than the parent.
    View root = inflater.inflate(R.layout.item_view_post_shared_user, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPostSharedUserBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Any break out of this block jumps to the throw after it, reporting the id set just before
    // the failed lookup.
    missingId: {
      id = R.id.action_shared_user_follow;
      com.google.android.material.button.MaterialButton actionSharedUserFollow = ViewBindings.findChildViewById(rootView, id);
      if (actionSharedUserFollow == null) {
        break missingId;
      }

      id = R.id.action_shared_user_unfollow;
      com.google.android.material.button.MaterialButton actionSharedUserUnfollow = ViewBindings.findChildViewById(rootView, id);
      if (actionSharedUserUnfollow == null) {
        break missingId;
      }

      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.post_footer;
      // Only the presence of the footer view is checked here, so it is fetched as a plain View;
      // its own children are left to ItemViewPostFooterBinding.bind.
      View postFooter = ViewBindings.findChildViewById(rootView, id);
      if (postFooter == null) {
        break missingId;
      }
      // Built straight away, before the header is checked, so the footer binding is created even
      // when a later lookup in this method fails.
      ItemViewPostFooterBinding binding_postFooter = ItemViewPostFooterBinding.bind(postFooter);

      id = R.id.post_header;
      View postHeader = ViewBindings.findChildViewById(rootView, id);
      if (postHeader == null) {
        break missingId;
      }
      // The header follows the same two steps as the footer: find it by id, then wrap it in its
      // own binding.
      ItemViewPostHeaderBinding binding_postHeader = ItemViewPostHeaderBinding.bind(postHeader);

      // Not looked up by id, because findChildViewById searches only below rootView. The root is
      // cast instead, which requires it to be a LinearLayout.
      LinearLayout postParent = (LinearLayout) rootView;

      id = R.id.shared_user_display_name;
      TextView sharedUserDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (sharedUserDisplayName == null) {
        break missingId;
      }

      id = R.id.shared_user_intro;
      TextView sharedUserIntro = ViewBindings.findChildViewById(rootView, id);
      if (sharedUserIntro == null) {
        break missingId;
      }

      id = R.id.shared_user_membership;
      TextView sharedUserMembership = ViewBindings.findChildViewById(rootView, id);
      if (sharedUserMembership == null) {
        break missingId;
      }

      id = R.id.shared_user_membership_parent;
      LinearLayout sharedUserMembershipParent = ViewBindings.findChildViewById(rootView, id);
      if (sharedUserMembershipParent == null) {
        break missingId;
      }

      id = R.id.shared_user_profile_cover;
      ImageView sharedUserProfileCover = ViewBindings.findChildViewById(rootView, id);
      if (sharedUserProfileCover == null) {
        break missingId;
      }

      id = R.id.shared_user_profile_cover_parent;
      RelativeLayout sharedUserProfileCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (sharedUserProfileCoverParent == null) {
        break missingId;
      }

      id = R.id.shared_user_profile_photo;
      ShapeableImageView sharedUserProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (sharedUserProfilePhoto == null) {
        break missingId;
      }

      id = R.id.shared_user_username;
      TextView sharedUserUsername = ViewBindings.findChildViewById(rootView, id);
      if (sharedUserUsername == null) {
        break missingId;
      }

      id = R.id.shared_user_verification_tick;
      ImageView sharedUserVerificationTick = ViewBindings.findChildViewById(rootView, id);
      if (sharedUserVerificationTick == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; nested bindings are passed here,
      // not the raw header and footer views.
      return new ItemViewPostSharedUserBinding((LinearLayout) rootView, actionSharedUserFollow, actionSharedUserUnfollow, parent, binding_postFooter, binding_postHeader, postParent, sharedUserDisplayName, sharedUserIntro, sharedUserMembership, sharedUserMembershipParent, sharedUserProfileCover, sharedUserProfileCoverParent, sharedUserProfilePhoto, sharedUserUsername, sharedUserVerificationTick);
    }
    // getResourceName gives the package:type/entry form of the id, so the message points to the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
