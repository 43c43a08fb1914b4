/*
 * Binds the messenger info dialog layout: two buttons, a content container and a star icon under a
 * root ConstraintLayout. Views are obtained through inflate, which builds the layout and calls
 * bind, or through bind on an existing view. bind checks each required child in turn and throws
 * with the missing view's resource name instead of returning a partial binding.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class DialogMessengerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionContactSupport;

  @NonNull
  public final MaterialButton actionOk;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ImageView starIcon;

  private DialogMessengerInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionContactSupport, @NonNull MaterialButton actionOk,
      @NonNull LinearLayout content, @NonNull ConstraintLayout parent,
      @NonNull ImageView starIcon) {
    this.rootView = rootView;
    this.actionContactSupport = actionContactSupport;
    this.actionOk = actionOk;
    this.content = content;
    this.parent = parent;
    this.starIcon = starIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; passing attachToParent as
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_messenger_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessengerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Each miss breaks here with id holding the last ID tried; only a full run reaches the
    // constructor.
    missingId: {
      id = R.id.action_contact_support;
      MaterialButton actionContactSupport = ViewBindings.findChildViewById(rootView, R.id.action_contact_support);
      if (actionContactSupport == null) {
        break missingId;
      }

      id = R.id.action_ok;
      MaterialButton actionOk = ViewBindings.findChildViewById(rootView, R.id.action_ok);
      if (actionOk == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      // The root doubles as parent, so id is not touched; star_icon is checked after this, and if
      // it alone is missing id names star_icon.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, R.id.star_icon);
      if (starIcon == null) {
        break missingId;
      }

      return new DialogMessengerInfoBinding((ConstraintLayout) rootView, actionContactSupport,
          actionOk, content, parent, starIcon);
    }
    // getResourceName resolves the recorded numeric ID to its package:type/entry form so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
