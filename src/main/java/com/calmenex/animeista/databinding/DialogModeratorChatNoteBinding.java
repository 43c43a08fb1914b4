/*
 * Binds the moderator chat note dialog layout: three buttons and a content container under a root
 * ConstraintLayout. Callers get an instance from inflate, which builds the layout and passes its
 * root to bind, or from bind directly. bind finds each child in a fixed order, stops at the first
 * one missing, and throws with that view's resource name.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class DialogModeratorChatNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionBack;

  @NonNull
  public final MaterialButton actionOpenChat;

  @NonNull
  public final MaterialButton actionSupport;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ConstraintLayout parent;

  private DialogModeratorChatNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionBack, @NonNull MaterialButton actionOpenChat,
      @NonNull MaterialButton actionSupport, @NonNull LinearLayout content,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionOpenChat = actionOpenChat;
    this.actionSupport = actionSupport;
    this.content = content;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeratorChatNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeratorChatNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root is returned; a non-null parent is needed when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_moderator_chat_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeratorChatNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // A break skips construction and falls through to the exception, with id left on the ID that
    // was not found.
    missingId: {
      // If action_open_chat and content were both absent, only action_open_chat would be reported,
      // since it is checked first.
      id = R.id.action_back;
      MaterialButton actionBack = ViewBindings.findChildViewById(rootView, R.id.action_back);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_open_chat;
      MaterialButton actionOpenChat = ViewBindings.findChildViewById(rootView, R.id.action_open_chat);
      if (actionOpenChat == null) {
        break missingId;
      }

      id = R.id.action_support;
      MaterialButton actionSupport = ViewBindings.findChildViewById(rootView, R.id.action_support);
      if (actionSupport == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      // The root serves as parent without a lookup; it must be a ConstraintLayout or this cast
      // throws ClassCastException.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new DialogModeratorChatNoteBinding((ConstraintLayout) rootView, actionBack,
          actionOpenChat, actionSupport, content, parent);
    }
    // Reached only after a break; the numeric ID is turned into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
