/*
 * Wraps the view tree of the item_view_user_reaction_emoji layout with typed fields for its nine
 * named child views, where reaction is a text view rather than an image. Callers use inflate to
 * build the tree and bind it in one step, or bind to wrap a tree that already exists. bind checks
 * each view in alphabetical ID order and returns only once all are present; otherwise it throws,
 * naming the first absent ID. Each binding holds final references to a single tree and nothing
 * more.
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

public final class ItemViewUserReactionEmojiBinding implements ViewBinding {
  /**
   * The view passed to bind, typed as ConstraintLayout by the cast there and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout namesParent;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final ShapeableImageView profilePhotoBackground;

  @NonNull
  public final FrameLayout profilePhotoParent;

  /**
   * A TextView here, though the mini user row binds the same ID name as an ImageView.
   */
  @NonNull
  public final TextView reaction;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewUserReactionEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayName, @NonNull LinearLayout namesParent,
      @NonNull RelativeLayout parent, @NonNull ShapeableImageView profilePhoto,
      @NonNull ShapeableImageView profilePhotoBackground,
      @NonNull FrameLayout profilePhotoParent, @NonNull TextView reaction,
      @NonNull TextView userName, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.namesParent = namesParent;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.profilePhotoBackground = profilePhotoBackground;
    this.profilePhotoParent = profilePhotoParent;
    this.reaction = reaction;
    this.userName = userName;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewUserReactionEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewUserReactionEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the new root instead of the container; the
    // explicit addView then attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_view_user_reaction_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewUserReactionEmojiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The final return runs only if all nine lookups find their view; any break exits with id
    // holding the ID that failed.
    missingId: {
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
      FrameLayout profilePhotoParent = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoParent == null) {
        break missingId;
      }

      id = R.id.reaction;
      // If a view with this ID is not a TextView, such as an ImageView, the assignment throws
      // ClassCastException before the null check.
      TextView reaction = ViewBindings.findChildViewById(rootView, id);
      if (reaction == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout; the cast comes after
      // every child lookup.
      return new ItemViewUserReactionEmojiBinding((ConstraintLayout) rootView, displayName,
          namesParent, parent, profilePhoto, profilePhotoBackground, profilePhotoParent, reaction,
          userName, verificationTick);
    }
    // With profile_photo and reaction both missing, for example, the block breaks at
    // profile_photo, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
