/*
 * Inflates or wraps the shimmer_item_view_ticket_reply layout and keeps its LinearLayout root and
 * a parent reference. It also keeps the display_name and user_metadata TextViews and the
 * profile_photo ShapeableImageView. bind looks up the three children by id and takes parent from
 * the root itself. It throws a NullPointerException naming the first id it could not find.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ShimmerItemViewTicketReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ShapeableImageView profilePhoto;

  @NonNull
  public final TextView userMetadata;

  private ShimmerItemViewTicketReplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView displayName, @NonNull LinearLayout parent,
      @NonNull ShapeableImageView profilePhoto, @NonNull TextView userMetadata) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.parent = parent;
    this.profilePhoto = profilePhoto;
    this.userMetadata = userMetadata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewTicketReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewTicketReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflated root; the next step attaches it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_item_view_ticket_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewTicketReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      // parent is the root view cast to LinearLayout rather than a lookup, so parent and getRoot
      // refer to the same object and parent never produces the missing-id message. The cast sits
      // between lookups, so a root of another type fails here only after display_name was found.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.profile_photo;
      ShapeableImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }

      id = R.id.user_metadata;
      TextView userMetadata = ViewBindings.findChildViewById(rootView, id);
      if (userMetadata == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it is the same object already
      // assigned to parent above.
      return new ShimmerItemViewTicketReplyBinding((LinearLayout) rootView, displayName, parent,
          profilePhoto, userMetadata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
