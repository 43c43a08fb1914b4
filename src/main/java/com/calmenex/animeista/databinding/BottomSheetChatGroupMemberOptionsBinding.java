/*
 * Binds the bottom_sheet_chat_group_member_options layout, exposing its root LinearLayout and
 * thirteen required descendants as final fields, with the included loading_error view wrapped as
 * LoadingErrorOptionMenusBinding. Both inflate overloads end in bind, which looks up each child in
 * a fixed order and only then calls the private constructor. A missing child makes bind throw, so
 * any returned binding is complete. The public parent field is the root itself after a cast, so
 * the root must be a LinearLayout.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

/**
 * Each instance references a single view tree; the private constructor leaves bind as the only way
 * to obtain one.
 */
public final class BottomSheetChatGroupMemberOptionsBinding implements ViewBinding {
  /**
   * Cast from the view given to bind and also stored in parent, so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionRemove;

  @NonNull
  public final LinearLayout actionSetAsGroupMod;

  @NonNull
  public final LinearLayout actionTransferGroupAdmin;

  @NonNull
  public final LinearLayout adminOptions;

  /**
   * Nested binding for the loading_error child, produced by LoadingErrorOptionMenusBinding.bind
   * once that child is known to exist.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final LinearLayout optionsParent;

  /**
   * Not looked up: bind assigns the root here, since findChildViewById searches only the root's
   * descendants.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView setSetAsGroupModIcon;

  @NonNull
  public final TextView setSetAsGroupModText;

  @NonNull
  public final ImageView transferGroupAdminIcon;

  @NonNull
  public final TextView transferGroupAdminText;

  /**
   * Stores the references as given; bind has already checked each one for null.
   */
  private BottomSheetChatGroupMemberOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionRemove, @NonNull LinearLayout actionSetAsGroupMod,
      @NonNull LinearLayout actionTransferGroupAdmin, @NonNull LinearLayout adminOptions,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout options,
      @NonNull LinearLayout optionsParent, @NonNull LinearLayout parent,
      @NonNull ProgressBar progressBar, @NonNull ImageView setSetAsGroupModIcon,
      @NonNull TextView setSetAsGroupModText, @NonNull ImageView transferGroupAdminIcon,
      @NonNull TextView transferGroupAdminText) {
    this.rootView = rootView;
    this.actionRemove = actionRemove;
    this.actionSetAsGroupMod = actionSetAsGroupMod;
    this.actionTransferGroupAdmin = actionTransferGroupAdmin;
    this.adminOptions = adminOptions;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.options = options;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.progressBar = progressBar;
    this.setSetAsGroupModIcon = setSetAsGroupModIcon;
    this.setSetAsGroupModText = setSetAsGroupModText;
    this.transferGroupAdminIcon = transferGroupAdminIcon;
    this.transferGroupAdminText = transferGroupAdminText;
  }

  /**
   * Covariant override returning the concrete LinearLayout root instead of a plain View.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes produce no LayoutParams until the view is
   * added somewhere.
   */
  @NonNull
  public static BottomSheetChatGroupMemberOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static BottomSheetChatGroupMemberOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root rather than
    // parent, and still uses parent, if given, to build LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_group_member_options, parent, false);
    // Attachment is done here by hand, so the inflated root becomes parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up thirteen children with ViewBindings.findChildViewById, which returns null for an
   * absent id, and stops at the first null.
   */
  @NonNull
  public static BottomSheetChatGroupMemberOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Label and String share a name legally because Java keeps labels apart from variables;
    // breaking out leaves id set to the failing lookup.
    missingId: {
      // Example: with action_transfer_group_admin missing, two lookups succeed, the third breaks,
      // and id stays R.id.action_transfer_group_admin.
      id = R.id.action_remove;
      LinearLayout actionRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.action_set_as_group_mod;
      LinearLayout actionSetAsGroupMod = ViewBindings.findChildViewById(rootView, id);
      if (actionSetAsGroupMod == null) {
        break missingId;
      }

      id = R.id.action_transfer_group_admin;
      LinearLayout actionTransferGroupAdmin = ViewBindings.findChildViewById(rootView, id);
      if (actionTransferGroupAdmin == null) {
        break missingId;
      }

      id = R.id.admin_options;
      LinearLayout adminOptions = ViewBindings.findChildViewById(rootView, id);
      if (adminOptions == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives an existing view.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.options;
      LinearLayout options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.options_parent;
      LinearLayout optionsParent = ViewBindings.findChildViewById(rootView, id);
      if (optionsParent == null) {
        break missingId;
      }

      // Cast instead of a lookup, because the root is not among the views findChildViewById can
      // return.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.set_set_as_group_mod_icon;
      ImageView setSetAsGroupModIcon = ViewBindings.findChildViewById(rootView, id);
      if (setSetAsGroupModIcon == null) {
        break missingId;
      }

      id = R.id.set_set_as_group_mod_text;
      TextView setSetAsGroupModText = ViewBindings.findChildViewById(rootView, id);
      if (setSetAsGroupModText == null) {
        break missingId;
      }

      id = R.id.transfer_group_admin_icon;
      ImageView transferGroupAdminIcon = ViewBindings.findChildViewById(rootView, id);
      if (transferGroupAdminIcon == null) {
        break missingId;
      }

      id = R.id.transfer_group_admin_text;
      TextView transferGroupAdminText = ViewBindings.findChildViewById(rootView, id);
      if (transferGroupAdminText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed both as the private root and
      // as the public parent.
      return new BottomSheetChatGroupMemberOptionsBinding((LinearLayout) rootView, actionRemove,
          actionSetAsGroupMod, actionTransferGroupAdmin, adminOptions, binding_loadingError,
          loadingErrorParent, options, optionsParent, parent, progressBar, setSetAsGroupModIcon,
          setSetAsGroupModText, transferGroupAdminIcon, transferGroupAdminText);
    }
    // Maps the failing id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, even when several ids are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
