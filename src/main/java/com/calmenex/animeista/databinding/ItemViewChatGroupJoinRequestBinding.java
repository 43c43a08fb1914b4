/*
 * Binds the item_view_chat_group_join_request layout: it holds the root plus eleven typed
 * references, covering two MaterialButtons, the text views, the photo and the tick. inflate
 * creates the tree and hands it to bind. bind resolves ten children by id in declaration order and
 * takes parent straight from the root. The private constructor runs only after every lookup has
 * returned non-null. If any lookup fails, bind throws a NullPointerException naming the first
 * missing id, and no partial binding is returned.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewChatGroupJoinRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionAccept;

  @NonNull
  public final MaterialButton actionDeny;

  @NonNull
  public final LinearLayout displayData;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final TextView requestDate;

  @NonNull
  public final LinearLayout requestStatusParent;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView verificationTick;

  /**
   * Receives the same root object twice, once as rootView and once as parent, so getRoot() and the
   * parent field always refer to one view.
   */
  private ItemViewChatGroupJoinRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionAccept, @NonNull MaterialButton actionDeny,
      @NonNull LinearLayout displayData, @NonNull TextView displayName,
      @NonNull TextView groupName, @NonNull ConstraintLayout parent,
      @NonNull ShapeableImageView profilePhoto, @NonNull TextView requestDate,
      @NonNull LinearLayout requestStatusParent, @NonNull TextView status,
      @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.actionAccept = actionAccept;
    this.actionDeny = actionDeny;
    this.displayData = displayData;
    this.displayName = displayName;
    this.groupName = groupName;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.requestDate = requestDate;
    this.requestStatusParent = requestStatusParent;
    this.status = status;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatGroupJoinRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives the root no parent, so no layout params are built from the root's
    // layout_ attributes at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatGroupJoinRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. That keeps the returned view as the item root,
    // which bind needs in order to search its children and cast it.
    View root = inflater.inflate(R.layout.item_view_chat_group_join_request, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatGroupJoinRequestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break carries the id that failed. Because the
      // checks run in this order, a missing action_accept is reported even if later views are
      // missing too.
      id = R.id.action_accept;
      MaterialButton actionAccept = ViewBindings.findChildViewById(rootView, id);
      if (actionAccept == null) {
        break missingId;
      }

      id = R.id.action_deny;
      MaterialButton actionDeny = ViewBindings.findChildViewById(rootView, id);
      if (actionDeny == null) {
        break missingId;
      }

      id = R.id.display_data;
      LinearLayout displayData = ViewBindings.findChildViewById(rootView, id);
      if (displayData == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // parent is the root view itself, so it is obtained by casting rootView instead of by a
      // lookup. id is left unchanged and there is nothing to check for null here.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.request_date;
      TextView requestDate = ViewBindings.findChildViewById(rootView, id);
      if (requestDate == null) {
        break missingId;
      }

      id = R.id.request_status_parent;
      LinearLayout requestStatusParent = ViewBindings.findChildViewById(rootView, id);
      if (requestStatusParent == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout has already thrown ClassCastException at the earlier
      // cast, before this point is reached.
      return new ItemViewChatGroupJoinRequestBinding((ConstraintLayout) rootView, actionAccept,
          actionDeny, displayData, displayName, groupName, parent, profilePhoto, requestDate,
          requestStatusParent, status, verificationTick);
    }
    // Only a break reaches this point, because the success path returns inside the block. A
    // missing status, for instance, leaves id at R.id.status, and the message ends with its
    // id/status resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
