/*
 * Gives typed access to the views of the item_view_support_ticket_reply layout. Both inflate
 * overloads build the view tree and hand its root to bind. bind finds each required child by ID
 * and throws if any is absent, so a returned binding has every field non-null. getRoot returns the
 * LinearLayout root so it can be placed in a hierarchy, while the public fields carry the reply's
 * text, images and attachment list.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemViewSupportTicketReplyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a root of any other class fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attachments;

  @NonNull
  public final LinearLayout attachmentsParent;

  /**
   * Found by ID only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView attachmentsRecyclerView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView membership;

  /**
   * Not a separate child: bind stores the root itself here, so parent and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final TextView replyBody;

  @NonNull
  public final TextView userMetadata;

  @NonNull
  public final ImageView verificationTick;

  private ItemViewSupportTicketReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView attachments, @NonNull LinearLayout attachmentsParent,
      @NonNull RecyclerView attachmentsRecyclerView, @NonNull TextView displayName,
      @NonNull TextView membership, @NonNull LinearLayout parent,
      @NonNull ShapeableImageView profilePhoto, @NonNull TextView replyBody,
      @NonNull TextView userMetadata, @NonNull ImageView verificationTick) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.attachmentsParent = attachmentsParent;
    this.attachmentsRecyclerView = attachmentsRecyclerView;
    this.displayName = displayName;
    this.membership = membership;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.replyBody = replyBody;
    this.userMetadata = userMetadata;
    this.verificationTick = verificationTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSupportTicketReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSupportTicketReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply LayoutParams for the
    // root, while attachment happens only through the addView below. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_view_support_ticket_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSupportTicketReplyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id holds the ID of the most recent lookup, so after any break it names the view that was not
    // found. For example, if attachments and attachments_parent exist but
    // attachments_recycler_view does not, id is R.id.attachments_recycler_view when control leaves
    // this block.
    missingId: {
      id = R.id.attachments;
      TextView attachments = ViewBindings.findChildViewById(rootView, id);
      if (attachments == null) {
        break missingId;
      }

      id = R.id.attachments_parent;
      LinearLayout attachmentsParent = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsParent == null) {
        break missingId;
      }

      id = R.id.attachments_recycler_view;
      RecyclerView attachmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.membership;
      TextView membership = ViewBindings.findChildViewById(rootView, id);
      if (membership == null) {
        break missingId;
      }

      // The root itself fills the parent field, so this step does no lookup and cannot break.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.reply_body;
      TextView replyBody = ViewBindings.findChildViewById(rootView, id);
      if (replyBody == null) {
        break missingId;
      }

      id = R.id.user_metadata;
      TextView userMetadata = ViewBindings.findChildViewById(rootView, id);
      if (userMetadata == null) {
        break missingId;
      }

      id = R.id.verification_tick;
      ImageView verificationTick = ViewBindings.findChildViewById(rootView, id);
      if (verificationTick == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every argument is non-null.
      return new ItemViewSupportTicketReplyBinding((LinearLayout) rootView, attachments,
          attachmentsParent, attachmentsRecyclerView, displayName, membership, parent,
          profilePhoto, replyBody, userMetadata, verificationTick);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in, for example, id/attachments_recycler_view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
