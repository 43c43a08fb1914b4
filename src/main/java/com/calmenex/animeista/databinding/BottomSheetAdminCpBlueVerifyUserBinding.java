/*
 * Gives typed access to the views of the blue-verify bottom sheet layout through public final
 * fields. Callers start at an inflate overload, which builds the tree from
 * R.layout.bottom_sheet_admin_cp_blue_verify_user and hands its root to bind; bind can also be
 * called alone on a tree inflated elsewhere. bind resolves thirteen views by ID under that root,
 * wraps the loading_error view in a LoadingErrorOptionMenusBinding, and passes them all to the
 * private constructor. A returned object therefore has every field set, while a missing view ends
 * the call with an exception naming its ID.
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

/**
 * Final with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class BottomSheetAdminCpBlueVerifyUserBinding implements ViewBinding {
  /**
   * Kept as a ConstraintLayout because bind casts the root to that type; a root of any other type
   * fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionUnverify;

  @NonNull
  public final MaterialButton actionVerify;

  @NonNull
  public final TextView adminInfo;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View draggingView;

  /**
   * Holds the binding built from the loading_error view, not the view itself.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextInputEditText noteEditText;

  @NonNull
  public final TextInputLayout noteInputLayout;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView systemNote;

  @NonNull
  public final TextView userInfo;

  private BottomSheetAdminCpBlueVerifyUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionUnverify, @NonNull MaterialButton actionVerify,
      @NonNull TextView adminInfo, @NonNull LinearLayout content, @NonNull View draggingView,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull TextInputEditText noteEditText,
      @NonNull TextInputLayout noteInputLayout, @NonNull LinearLayout parent,
      @NonNull ProgressBar progressBar, @NonNull TextView systemNote, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.actionUnverify = actionUnverify;
    this.actionVerify = actionVerify;
    this.adminInfo = adminInfo;
    this.content = content;
    this.draggingView = draggingView;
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static BottomSheetAdminCpBlueVerifyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAdminCpBlueVerifyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater take layout parameters from parent without
    // attaching; attaching is done below, only on request.
    View root = inflater.inflate(R.layout.bottom_sheet_admin_cp_blue_verify_user, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAdminCpBlueVerifyUserBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every break jumps past the return at the end of this block to the throw, with id still
    // holding the ID that failed; because checks run in field order, admin_info and user_info
    // missing together are reported as admin_info.
    missingId: {
      id = R.id.action_unverify;
      MaterialButton actionUnverify = ViewBindings.findChildViewById(rootView, id);
      if (actionUnverify == null) {
        break missingId;
      }

      id = R.id.action_verify;
      MaterialButton actionVerify = ViewBindings.findChildViewById(rootView, id);
      if (actionVerify == null) {
        break missingId;
      }

      id = R.id.admin_info;
      TextView adminInfo = ViewBindings.findChildViewById(rootView, id);
      if (adminInfo == null) {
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

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Built as soon as loading_error is found, so this nested binding is created even when a
      // view checked after it turns out to be missing.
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

      return new BottomSheetAdminCpBlueVerifyUserBinding((ConstraintLayout) rootView,
          actionUnverify, actionVerify, adminInfo, content, draggingView, binding_loadingError,
          loadingErrorParent, noteEditText, noteInputLayout, parent, progressBar, systemNote,
          userInfo);
    }
    // Converts the numeric ID into its full resource name so the message identifies the view in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return promise of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
