/*
 * Binds the admin ban-user bottom sheet, whose root is a ConstraintLayout, exposing its length
 * choices, ban and unban buttons, note and length inputs, progress bar and an included loading
 * error layout. inflate produces the tree and bind resolves every ID in a fixed sequence, wrapping
 * the included layout in LoadingErrorOptionMenusBinding. If any ID is absent, bind stops at that
 * one and throws with its resource name, so a partly filled binding is never returned. Fields are
 * final and set once by the private constructor.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BottomSheetAdminCpBanUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These length choices are plain TextViews, not buttons, so any click handling must be attached
   * to them by the caller.
   */
  @NonNull
  public final TextView action24Length;

  @NonNull
  public final TextView action48Length;

  @NonNull
  public final TextView action96Length;

  @NonNull
  public final MaterialButton actionBan;

  @NonNull
  public final TextView actionInfinityLength;

  @NonNull
  public final MaterialButton actionUnban;

  @NonNull
  public final TextView adminInfo;

  @NonNull
  public final LinearLayout banLengthParent;

  @NonNull
  public final LinearLayout content;

  /**
   * Bound as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View draggingView;

  @NonNull
  public final TextInputEditText lengthEditText;

  /**
   * Binding for the included layout; this sheet uses LoadingErrorOptionMenusBinding, while the
   * support report screen uses LoadingErrorBinding.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextInputEditText noteEditText;

  @NonNull
  public final TextInputLayout noteInputLayout;

  /**
   * Unrelated to the parent argument of inflate: that one is the ViewGroup the sheet may be
   * attached to, while this is a LinearLayout inside the sheet.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView systemNote;

  @NonNull
  public final TextView userInfo;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BottomSheetAdminCpBanUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action24Length, @NonNull TextView action48Length,
      @NonNull TextView action96Length, @NonNull MaterialButton actionBan,
      @NonNull TextView actionInfinityLength, @NonNull MaterialButton actionUnban,
      @NonNull TextView adminInfo, @NonNull LinearLayout banLengthParent,
      @NonNull LinearLayout content, @NonNull View draggingView,
      @NonNull TextInputEditText lengthEditText, @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull TextInputEditText noteEditText,
      @NonNull TextInputLayout noteInputLayout, @NonNull LinearLayout parent,
      @NonNull ProgressBar progressBar, @NonNull TextView systemNote, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.action24Length = action24Length;
    this.action48Length = action48Length;
    this.action96Length = action96Length;
    this.actionBan = actionBan;
    this.actionInfinityLength = actionInfinityLength;
    this.actionUnban = actionUnban;
    this.adminInfo = adminInfo;
    this.banLengthParent = banLengthParent;
    this.content = content;
    this.draggingView = draggingView;
    this.lengthEditText = lengthEditText;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.noteEditText = noteEditText;
    this.noteInputLayout = noteInputLayout;
    this.parent = parent;
    this.progressBar = progressBar;
    this.systemNote = systemNote;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAdminCpBanUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot, and the root's XML layout params are not
    // applied without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAdminCpBanUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; the tree is not attached at
    // this point.
    View root = inflater.inflate(R.layout.bottom_sheet_admin_cp_ban_user, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAdminCpBanUserBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's ID.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null and breaks, id names
    // exactly that view, for example R.id.note_input_layout.
    missingId: {
      id = R.id.action_24_length;
      TextView action24Length = ViewBindings.findChildViewById(rootView, id);
      if (action24Length == null) {
        break missingId;
      }

      id = R.id.action_48_length;
      TextView action48Length = ViewBindings.findChildViewById(rootView, id);
      if (action48Length == null) {
        break missingId;
      }

      id = R.id.action_96_length;
      TextView action96Length = ViewBindings.findChildViewById(rootView, id);
      if (action96Length == null) {
        break missingId;
      }

      id = R.id.action_ban;
      MaterialButton actionBan = ViewBindings.findChildViewById(rootView, id);
      if (actionBan == null) {
        break missingId;
      }

      id = R.id.action_infinity_length;
      TextView actionInfinityLength = ViewBindings.findChildViewById(rootView, id);
      if (actionInfinityLength == null) {
        break missingId;
      }

      id = R.id.action_unban;
      MaterialButton actionUnban = ViewBindings.findChildViewById(rootView, id);
      if (actionUnban == null) {
        break missingId;
      }

      id = R.id.admin_info;
      TextView adminInfo = ViewBindings.findChildViewById(rootView, id);
      if (adminInfo == null) {
        break missingId;
      }

      id = R.id.ban_length_parent;
      LinearLayout banLengthParent = ViewBindings.findChildViewById(rootView, id);
      if (banLengthParent == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dragging_view;
      View draggingView = ViewBindings.findChildViewById(rootView, id);
      if (draggingView == null) {
        break missingId;
      }

      id = R.id.length_edit_text;
      TextInputEditText lengthEditText = ViewBindings.findChildViewById(rootView, id);
      if (lengthEditText == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding before lookups continue with
      // loading_error_parent.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.note_edit_text;
      TextInputEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.note_input_layout;
      TextInputLayout noteInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteInputLayout == null) {
        break missingId;
      }

      // This local parent is the LinearLayout found by R.id.parent and has nothing to do with
      // inflate's parent argument.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.system_note;
      TextView systemNote = ViewBindings.findChildViewById(rootView, id);
      if (systemNote == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new BottomSheetAdminCpBanUserBinding((ConstraintLayout) rootView, action24Length,
          action48Length, action96Length, actionBan, actionInfinityLength, actionUnban, adminInfo,
          banLengthParent, content, draggingView, lengthEditText, binding_loadingError,
          loadingErrorParent, noteEditText, noteInputLayout, parent, progressBar, systemNote,
          userInfo);
    }
    // getResourceName turns the failing ID into a readable name, so the message ends in, for
    // instance, id/user_info rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
