/*
 * Binds the shimmer_item_view_chat_group_home layout, a ConstraintLayout root with one FrameLayout
 * child, group_icon_parent, exposed as a field. Inflating goes through bind, which fails with a
 * NullPointerException naming that ID if the child is absent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ShimmerItemViewChatGroupHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout groupIconParent;

  private ShimmerItemViewChatGroupHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout groupIconParent) {
    this.rootView = rootView;
    this.groupIconParent = groupIconParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerItemViewChatGroupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerItemViewChatGroupHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.shimmer_item_view_chat_group_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerItemViewChatGroupHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error message can only ever name group_icon_parent.
      id = R.id.group_icon_parent;
      FrameLayout groupIconParent = ViewBindings.findChildViewById(rootView, id);
      if (groupIconParent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ShimmerItemViewChatGroupHomeBinding((ConstraintLayout) rootView, groupIconParent);
    }
    // getResourceName gives com.calmenex.animeista:id/group_icon_parent for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
