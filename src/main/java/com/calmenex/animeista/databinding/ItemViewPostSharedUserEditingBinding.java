/*
 * Wraps the views of the item_view_post_shared_user_editing layout, which shows another user's
 * profile details with a remove action, in an object of typed final fields. Both inflate overloads
 * inflate that layout and hand the root to bind. bind finds each child by id in order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it casts the root to a
 * ConstraintLayout and builds the instance.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewPostSharedUserEditingBinding implements ViewBinding {
  /**
   * Root of the layout; private and reached only through getRoot, typed as the ConstraintLayout it
   * was cast to in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView in this layout, whereas the action_remove view in the anime editing layout is bound
   * as a LinearLayout; each binding casts to its own layout's type.
   */
  @NonNull
  public final TextView actionRemove;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView membership;

  @NonNull
  public final LinearLayout membershipParent;

  @NonNull
  public final ImageView profileCover;

  @NonNull
  public final RelativeLayout profileCoverParent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ItemViewPostSharedUserEditingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionRemove, @NonNull RelativeLayout content,
      @NonNull TextView displayName, @NonNull TextView intro, @NonNull TextView membership,
      @NonNull LinearLayout membershipParent, @NonNull ImageView profileCover,
      @NonNull RelativeLayout profileCoverParent, @NonNull ShapeableImageView profilePhoto,
      @NonNull View separator, @NonNull TextView username, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionRemove = actionRemove;
    this.content = content;
    this.displayName = displayName;
    this.intro = intro;
    this.membership = membership;
    this.membershipParent = membershipParent;
    this.profileCover = profileCover;
    this.profileCoverParent = profileCoverParent;
    this.profilePhoto = profilePhoto;
    this.separator = separator;
    this.username = username;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPostSharedUserEditingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPostSharedUserEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater build layout params for that parent and
    // still return the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.item_view_post_shared_user_editing, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the descendants of rootView. Children are checked in declaration order, so when
   * several are missing the message names the earliest one, for example action_remove before
   * username.
   */
  @NonNull
  public static ItemViewPostSharedUserEditingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id still set
    // to the view just looked up.
    missingId: {
      id = R.id.action_remove;
      TextView actionRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.intro;
      TextView intro = ViewBindings.findChildViewById(rootView, id);
      if (intro == null) {
        break missingId;
      }

      id = R.id.membership;
      TextView membership = ViewBindings.findChildViewById(rootView, id);
      if (membership == null) {
        break missingId;
      }

      id = R.id.membership_parent;
      LinearLayout membershipParent = ViewBindings.findChildViewById(rootView, id);
      if (membershipParent == null) {
        break missingId;
      }

      id = R.id.profile_cover;
      ImageView profileCover = ViewBindings.findChildViewById(rootView, id);
      if (profileCover == null) {
        break missingId;
      }

      id = R.id.profile_cover_parent;
      RelativeLayout profileCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (profileCoverParent == null) {
        break missingId;
      }

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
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

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException
      // follows even when all children exist.
      return new ItemViewPostSharedUserEditingBinding((ConstraintLayout) rootView, actionRemove,
          content, displayName, intro, membership, membershipParent, profileCover,
          profileCoverParent, profilePhoto, separator, username, verificationTick);
    }
    // Turns the numeric id into its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
