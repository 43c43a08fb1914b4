/*
 * Holds typed references to the ten child views of the item_view_user_winner_input layout, one of
 * them a TextInputEditText, and its ConstraintLayout root. inflate creates the hierarchy and
 * passes its root to bind, which can also be called directly on a root inflated elsewhere. bind
 * resolves each id in field order and throws on the first one that is absent. Every field is final
 * and non-null once construction succeeds.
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
import com.google.android.material.textfield.TextInputEditText;

public final class ItemViewUserWinnerInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionRemove;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final RelativeLayout parent;

  /**
   * Typed as TextInputEditText, so the layout must declare place_edit_text as that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText placeEditText;

  @NonNull
  public final LinearLayout placeParent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShapeableImageView profilePhotoBackground;

  @NonNull
  public final FrameLayout profilePhotoParent;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Only bind calls this constructor. Its argument order must match this parameter list, since
   * several parameters share a type, such as the two ShapeableImageViews and the two TextViews.
   */
  private ItemViewUserWinnerInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionRemove, @NonNull TextView displayName,
      @NonNull RelativeLayout parent, @NonNull TextInputEditText placeEditText,
      @NonNull LinearLayout placeParent, @NonNull ShapeableImageView profilePhoto,
      @NonNull ShapeableImageView profilePhotoBackground, @NonNull FrameLayout profilePhotoParent,
      @NonNull TextView userName, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionRemove = actionRemove;
    this.displayName = displayName;
    this.parent = parent;
    this.placeEditText = placeEditText;
    this.placeParent = placeParent;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.userName = userName;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserWinnerInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserWinnerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns this layout's root. Attaching, if
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.item_view_user_winner_input, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserWinnerInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A break leaves id holding the id that was not found. Code after the block runs only on that
    // path.
    missingId: {
      id = R.id.action_remove;
      ImageView actionRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // Looked up among the root's descendants, so it is a RelativeLayout inside the root rather
      // than the root itself.
      id = R.id.parent;
      RelativeLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.place_edit_text;
      // A view with this id but another class throws ClassCastException on this assignment, not
      // the missing-id exception.
      TextInputEditText placeEditText = ViewBindings.findChildViewById(rootView, id);
      if (placeEditText == null) {
        break missingId;
      }

      id = R.id.place_parent;
      LinearLayout placeParent = ViewBindings.findChildViewById(rootView, id);
      if (placeParent == null) {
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

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups have succeeded.
      return new ItemViewUserWinnerInputBinding((ConstraintLayout) rootView, actionRemove,
          displayName, parent, placeEditText, placeParent, profilePhoto, profilePhotoBackground,
          profilePhotoParent, userName, verificationTick);
    }
    // getResourceName gives the package:id/name form of the missing id. For example, a missing
    // action_remove yields a message ending in id/action_remove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
