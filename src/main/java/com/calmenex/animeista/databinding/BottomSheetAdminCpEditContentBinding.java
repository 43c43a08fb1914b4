/*
 * Exposes the views of the edit-content bottom sheet layout, including the newBody text field, as
 * eleven public final fields. The inflate overloads build
 * R.layout.bottom_sheet_admin_cp_edit_content and pass its root to bind; bind may also be given an
 * already inflated tree. bind finds each view by ID beneath the root and turns loading_error into
 * a LoadingErrorOptionMenusBinding. It calls the private constructor once every lookup has
 * succeeded. Any absent ID aborts the bind with a NullPointerException that names it.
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
 * Only the static factory methods create instances, because the constructor is private.
 */
public final class BottomSheetAdminCpEditContentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind performs the one cast
   * when constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionEdit;

  @NonNull
  public final TextView adminInfo;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView contentInfo;

  @NonNull
  public final View draggingView;

  /**
   * Stores the LoadingErrorOptionMenusBinding built from loading_error, not the view.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextInputEditText newBodyEditText;

  @NonNull
  public final TextInputLayout newBodyInputLayout;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Every argument has already been checked for null by bind, which is the only caller.
   */
  private BottomSheetAdminCpEditContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionEdit, @NonNull TextView adminInfo,
      @NonNull LinearLayout content, @NonNull TextView contentInfo, @NonNull View draggingView,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull TextInputEditText newBodyEditText,
      @NonNull TextInputLayout newBodyInputLayout, @NonNull LinearLayout parent,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionEdit = actionEdit;
    this.adminInfo = adminInfo;
    this.content = content;
    this.contentInfo = contentInfo;
    this.draggingView = draggingView;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.newBodyEditText = newBodyEditText;
    this.newBodyInputLayout = newBodyInputLayout;
    this.parent = parent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAdminCpEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAdminCpEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies the root's
    // layout parameters here.
    View root = inflater.inflate(R.layout.bottom_sheet_admin_cp_edit_content, parent, false);
    // Requires parent to be non-null when true, as addView is invoked on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAdminCpEditContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw below, bypassing the return, and id
    // is left on the failing ID; if both new_body_edit_text and progress_bar are missing,
    // new_body_edit_text is reported because it is checked first.
    missingId: {
      id = R.id.action_edit;
      MaterialButton actionEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionEdit == null) {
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
      // Wraps loading_error right away, ahead of the later lookups, so this runs even if one of
      // them fails.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.new_body_edit_text;
      TextInputEditText newBodyEditText = ViewBindings.findChildViewById(rootView, id);
      if (newBodyEditText == null) {
        break missingId;
      }

      id = R.id.new_body_input_layout;
      TextInputLayout newBodyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newBodyInputLayout == null) {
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

      // The root is cast here; a layout whose root is not a ConstraintLayout fails with a
      // ClassCastException.
      return new BottomSheetAdminCpEditContentBinding((ConstraintLayout) rootView, actionEdit,
          adminInfo, content, contentInfo, draggingView, binding_loadingError, loadingErrorParent,
          newBodyEditText, newBodyInputLayout, parent, progressBar);
    }
    // The resource name replaces the raw integer ID in the message so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
