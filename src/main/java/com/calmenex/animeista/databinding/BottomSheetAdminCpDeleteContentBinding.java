/*
 * Exposes the views of the delete-content bottom sheet layout as eleven public final fields. Both
 * inflate overloads build R.layout.bottom_sheet_admin_cp_delete_content and route its root through
 * bind, which also works alone on a tree inflated elsewhere. bind looks each ID up under the root
 * in a fixed order and converts the loading_error view into a LoadingErrorOptionMenusBinding. It
 * calls the private constructor only after the last lookup succeeds. If any ID is absent, nothing
 * is returned and a NullPointerException names that ID.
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

public final class BottomSheetAdminCpDeleteContentBinding implements ViewBinding {
  /**
   * getRoot returns this field; its type relies on the cast in bind, so the layout root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionDelete;

  @NonNull
  public final TextView adminInfo;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView contentInfo;

  @NonNull
  public final View draggingView;

  /**
   * A nested binding made from the loading_error view, stored in place of the raw view.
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

  /**
   * Private so that only bind, holding all eleven resolved references, can build an instance.
   */
  private BottomSheetAdminCpDeleteContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionDelete, @NonNull TextView adminInfo,
      @NonNull LinearLayout content, @NonNull TextView contentInfo, @NonNull View draggingView,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull TextInputEditText noteEditText,
      @NonNull TextInputLayout noteInputLayout, @NonNull LinearLayout parent,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.adminInfo = adminInfo;
    this.content = content;
    this.contentInfo = contentInfo;
    this.draggingView = draggingView;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.noteEditText = noteEditText;
    this.noteInputLayout = noteInputLayout;
    this.parent = parent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAdminCpDeleteContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout parameters and without
    // being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAdminCpDeleteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching root itself, while a non-null parent still
    // supplies layout parameters; the optional attach follows.
    View root = inflater.inflate(R.layout.bottom_sheet_admin_cp_delete_content, parent, false);
    // A true flag needs a real parent, because addView is called on parent here without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind looks only inside root, so the attach step above does not change what it finds.
    return bind(root);
  }

  @NonNull
  public static BottomSheetAdminCpDeleteContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed check breaks to the code after this block, skipping the return, and id keeps the
    // failing ID; if content_info alone is missing, action_delete, admin_info and content pass, id
    // is left at R.id.content_info, and that name is reported.
    missingId: {
      id = R.id.action_delete;
      MaterialButton actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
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

      id = R.id.content_info;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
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
      // Created immediately after the lookup, before the remaining views are checked.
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

      // The cast is unchecked before this point, so a root of another type fails here rather than
      // in the lookups.
      return new BottomSheetAdminCpDeleteContentBinding((ConstraintLayout) rootView, actionDelete,
          adminInfo, content, contentInfo, draggingView, binding_loadingError, loadingErrorParent,
          noteEditText, noteInputLayout, parent, progressBar);
    }
    // getResourceName gives the full package:type/entry name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
