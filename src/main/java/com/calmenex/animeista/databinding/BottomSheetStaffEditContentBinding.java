/*
 * Maps the views of the bottom_sheet_staff_edit_content layout onto typed final fields, so callers
 * can use them without looking them up. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up every required id and only then calls the private constructor.
 * If an id is not found, bind throws a NullPointerException naming it, so a returned instance has
 * every field set. The view under loading_error is reached through its own nested binding.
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

public final class BottomSheetStaffEditContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to ConstraintLayout, so a layout
   * with another outermost type fails there with a ClassCastException.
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
   * A nested binding over the view found at loading_error, giving typed access to the views inside
   * it.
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
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private BottomSheetStaffEditContentBinding(@NonNull ConstraintLayout rootView,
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
  public static BottomSheetStaffEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent there are no layout params, and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStaffEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. attachToRoot stays false
    // because with true the inflater returns the parent, and bind would then search the wrong
    // view. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_staff_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStaffEditContentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    // Each step stores its id before the search, so a break leaves id naming the view that was
    // absent. Ids are checked in alphabetical order, and the first failure wins. Example: with
    // content_info missing, action_edit, admin_info and content pass, and the message names
    // content_info.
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

      // Arguments are positional and several share a type, so swapping two of them would still
      // compile but wire the wrong fields.
      return new BottomSheetStaffEditContentBinding((ConstraintLayout) rootView, actionEdit,
          adminInfo, content, contentInfo, draggingView, binding_loadingError, loadingErrorParent,
          newBodyEditText, newBodyInputLayout, parent, progressBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
