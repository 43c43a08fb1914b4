/*
 * Inflates the dialog_user_chat_note layout and wraps its FrameLayout root; no child views are
 * looked up, so bind only checks for null and casts.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calmenex.animeista.R;

public final class DialogUserChatNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogUserChatNoteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserChatNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserChatNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final var view = inflater.inflate(R.layout.dialog_user_chat_note, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogUserChatNoteBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is bind's only validation, and a null root fails
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new DialogUserChatNoteBinding((FrameLayout) rootView);
  }
}
