/*
 * Wraps the view tree of the item_view_user_online layout with typed fields for its six named
 * child views, including onlineSign and onlineLastLogin2. Either inflate overload builds the tree
 * and forwards the root to bind, which resolves every view or throws at the first one missing.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewUserOnlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView onlineLastLogin2;

  @NonNull
  public final ImageView onlineSign;

  /**
   * A LinearLayout here, unlike the RelativeLayout bound to the same ID name in the other user row
   * bindings.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewUserOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayName, @NonNull TextView onlineLastLogin2,
      @NonNull ImageView onlineSign, @NonNull LinearLayout parent,
      @NonNull ShapeableImageView profilePhoto, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.onlineLastLogin2 = onlineLastLogin2;
    this.onlineSign = onlineSign;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container only shapes layout params during inflation; attaching is done by the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_user_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserOnlineBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Reaching the return at the end requires all six lookups to find a view; a break leaves with
    // id naming the missing one.
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.online_last_login2;
      // A view with this ID that is not a TextView makes the assignment throw ClassCastException
      // rather than yield null.
      TextView onlineLastLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (onlineLastLogin2 == null) {
        break missingId;
      }

      id = R.id.online_sign;
      ImageView onlineSign = ViewBindings.findChildViewById(rootView, id);
      if (onlineSign == null) {
        break missingId;
      }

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

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a tree whose root is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemViewUserOnlineBinding((ConstraintLayout) rootView, displayName,
          onlineLastLogin2, onlineSign, parent, profilePhoto, verificationTick);
    }
    // The qualified resource name goes into the message; a missing online_sign, for example, is
    // reported with a name ending in id/online_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
