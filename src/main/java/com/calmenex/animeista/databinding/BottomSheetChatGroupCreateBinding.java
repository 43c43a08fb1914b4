/*
 * Binds the bottom_sheet_chat_group_create layout: its root LinearLayout plus fifteen required
 * children, among them two MaterialButtons, two TextInputEditText and TextInputLayout pairs, a
 * RecyclerView and the included loading_error view wrapped as LoadingErrorOptionMenusBinding.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up every
 * child by id before calling the private constructor and throws on the first one missing, so no
 * partly filled binding is ever returned. Unlike the other two bindings in this package, no public
 * field holds the root; it is reached only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds view references only; it sets no listeners, text or adapters, so all behaviour is wired up
 * by whoever receives the instance.
 */
public final class BottomSheetChatGroupCreateBinding implements ViewBinding {
  /**
   * Private root of the bound tree; bind casts the incoming view to LinearLayout, so any other
   * root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionAddMember;

  @NonNull
  public final MaterialButton actionCreateGroup;

  @NonNull
  public final LinearLayout editingParent;

  @NonNull
  public final TextView groupCreationCost;

  @NonNull
  public final LinearLayout groupCreationCostParent;

  @NonNull
  public final TextInputEditText groupIntroEditText;

  @NonNull
  public final TextInputLayout groupIntroInputLayout;

  @NonNull
  public final TextInputEditText groupNameEditText;

  @NonNull
  public final TextInputLayout groupNameInputLayout;

  /**
   * Wrapper binding for the child with id loading_error, created by
   * LoadingErrorOptionMenusBinding.bind during bind.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView membersOfTotal;

  @NonNull
  public final LinearLayout membersParent;

  /**
   * Only bound here; no adapter or layout manager is set, so the caller must supply both before
   * any item is shown.
   */
  @NonNull
  public final RecyclerView membersRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Plain assignment; callers reach it only through bind, which guarantees that no argument is
   * null.
   */
  private BottomSheetChatGroupCreateBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton actionAddMember, @NonNull MaterialButton actionCreateGroup,
      @NonNull LinearLayout editingParent, @NonNull TextView groupCreationCost,
      @NonNull LinearLayout groupCreationCostParent, @NonNull TextInputEditText groupIntroEditText,
      @NonNull TextInputLayout groupIntroInputLayout, @NonNull TextInputEditText groupNameEditText,
      @NonNull TextInputLayout groupNameInputLayout,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull TextView membersOfTotal,
      @NonNull LinearLayout membersParent, @NonNull RecyclerView membersRecyclerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionAddMember = actionAddMember;
    this.actionCreateGroup = actionCreateGroup;
    this.editingParent = editingParent;
    this.groupCreationCost = groupCreationCost;
    this.groupCreationCostParent = groupCreationCostParent;
    this.groupIntroEditText = groupIntroEditText;
    this.groupIntroInputLayout = groupIntroInputLayout;
    this.groupNameEditText = groupNameEditText;
    this.groupNameInputLayout = groupNameInputLayout;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.membersOfTotal = membersOfTotal;
    this.membersParent = membersParent;
    this.membersRecyclerView = membersRecyclerView;
    this.progressBar = progressBar;
  }

  /**
   * Returns the LinearLayout root, narrowing the View type declared by ViewBinding.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout_* attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static BottomSheetChatGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it without a
   * check.
   */
  @NonNull
  public static BottomSheetChatGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root itself, not parent; a
    // supplied parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_group_create, parent, false);
    // Manual attach happens only after inflation, and the root is appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids; each child is found by
   * ViewBindings.findChildViewById, which yields null for an absent id and never matches rootView
   * itself.
   */
  @NonNull
  public static BottomSheetChatGroupCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The block exits early through break, leaving id set to the last id tried; falling out of it
    // means a required view was not found.
    missingId: {
      // Example: if only group_name_edit_text is missing, seven lookups succeed and the break
      // leaves id equal to R.id.group_name_edit_text.
      id = R.id.action_add_member;
      MaterialButton actionAddMember = ViewBindings.findChildViewById(rootView, id);
      if (actionAddMember == null) {
        break missingId;
      }

      id = R.id.action_create_group;
      MaterialButton actionCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionCreateGroup == null) {
        break missingId;
      }

      id = R.id.editing_parent;
      LinearLayout editingParent = ViewBindings.findChildViewById(rootView, id);
      if (editingParent == null) {
        break missingId;
      }

      id = R.id.group_creation_cost;
      TextView groupCreationCost = ViewBindings.findChildViewById(rootView, id);
      if (groupCreationCost == null) {
        break missingId;
      }

      id = R.id.group_creation_cost_parent;
      LinearLayout groupCreationCostParent = ViewBindings.findChildViewById(rootView, id);
      if (groupCreationCostParent == null) {
        break missingId;
      }

      id = R.id.group_intro_edit_text;
      TextInputEditText groupIntroEditText = ViewBindings.findChildViewById(rootView, id);
      if (groupIntroEditText == null) {
        break missingId;
      }

      id = R.id.group_intro_input_layout;
      TextInputLayout groupIntroInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupIntroInputLayout == null) {
        break missingId;
      }

      id = R.id.group_name_edit_text;
      TextInputEditText groupNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (groupNameEditText == null) {
        break missingId;
      }

      id = R.id.group_name_input_layout;
      TextInputLayout groupNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupNameInputLayout == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Built only after the null check above, so the nested bind always gets an existing view.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.members_of_total;
      TextView membersOfTotal = ViewBindings.findChildViewById(rootView, id);
      if (membersOfTotal == null) {
        break missingId;
      }

      id = R.id.members_parent;
      LinearLayout membersParent = ViewBindings.findChildViewById(rootView, id);
      if (membersParent == null) {
        break missingId;
      }

      id = R.id.members_recycler_view;
      RecyclerView membersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (membersRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast here, so every field of
      // the new instance is non-null.
      return new BottomSheetChatGroupCreateBinding((LinearLayout) rootView, actionAddMember,
          actionCreateGroup, editingParent, groupCreationCost, groupCreationCostParent,
          groupIntroEditText, groupIntroInputLayout, groupNameEditText, groupNameInputLayout,
          binding_loadingError, loadingErrorParent, membersOfTotal, membersParent,
          membersRecyclerView, progressBar);
    }
    // Resolves the failing id to its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
