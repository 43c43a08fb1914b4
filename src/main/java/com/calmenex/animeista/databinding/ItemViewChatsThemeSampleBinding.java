/*
 * Binds the item_view_chats_theme_sample layout to its root and four fields: two FrameLayouts, an
 * ImageView, and parent, which is the root itself. inflate builds the tree and passes it to bind.
 * bind looks up three children by id, takes parent from the root, and constructs the binding only
 * when nothing is missing. Otherwise it throws, naming the first missing id.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class ItemViewChatsThemeSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout incoming;

  @NonNull
  public final FrameLayout outgoing;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView pattern;

  private ItemViewChatsThemeSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout incoming, @NonNull FrameLayout outgoing, @NonNull ConstraintLayout parent,
      @NonNull ImageView pattern) {
    this.rootView = rootView;
    this.incoming = incoming;
    this.outgoing = outgoing;
    this.parent = parent;
    this.pattern = pattern;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewChatsThemeSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewChatsThemeSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching happens below, so the view handed to
    // bind is the item root.
    View root = inflater.inflate(R.layout.item_view_chats_theme_sample, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewChatsThemeSampleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.incoming;
      FrameLayout incoming = ViewBindings.findChildViewById(rootView, id);
      if (incoming == null) {
        break missingId;
      }

      id = R.id.outgoing;
      FrameLayout outgoing = ViewBindings.findChildViewById(rootView, id);
      if (outgoing == null) {
        break missingId;
      }

      // The root carries the parent role, so it is cast rather than looked up. No id is set and no
      // null check is needed.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.pattern;
      ImageView pattern = ViewBindings.findChildViewById(rootView, id);
      if (pattern == null) {
        break missingId;
      }

      // rootView and parent are the same object, so this binding holds four distinct views
      // although the constructor takes five arguments.
      return new ItemViewChatsThemeSampleBinding((ConstraintLayout) rootView, incoming, outgoing,
          parent, pattern);
    }
    // If pattern is missing, incoming and outgoing have already been found, id holds R.id.pattern,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
