/*
 * Binds the views of the bottom_sheet_chat_message_options layout to typed final fields so callers
 * reach them without repeated lookups. Both inflate overloads create the layout and hand its root
 * to bind. bind resolves every required child in one pass and either returns a fully populated
 * instance or throws a NullPointerException naming the first ID it could not find. The instance
 * keeps no other state; its fields point straight into the inflated hierarchy, and the included
 * loading/error block is exposed as its own LoadingErrorOptionMenusBinding rather than as a bare
 * view.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

public final class BottomSheetChatMessageOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionAdminDeleteMessage;

  @NonNull
  public final LinearLayout actionCopy;

  @NonNull
  public final LinearLayout actionDeleteMessage;

  @NonNull
  public final LinearLayout actionEditMessage;

  @NonNull
  public final LinearLayout actionRemoveFromGroup;

  @NonNull
  public final LinearLayout actionReply;

  @NonNull
  public final LinearLayout authorOptions;

  @NonNull
  public final LinearLayout everyoneOptions;

  @NonNull
  public final LinearLayout groupAdminOptions;

  /**
   * Wraps the included layout found under R.id.loading_error, so its inner views are reached
   * through this nested binding instead of through a plain View.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout optionsParent;

  /**
   * Not filled by a child lookup: bind casts the root itself into this field, so it is the same
   * object that getRoot returns and it needs no missing-view check.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reached only from bind, after every argument has been found non-null, so no instance exists
   * with a missing view.
   */
  private BottomSheetChatMessageOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAdminDeleteMessage, @NonNull LinearLayout actionCopy,
      @NonNull LinearLayout actionDeleteMessage, @NonNull LinearLayout actionEditMessage,
      @NonNull LinearLayout actionRemoveFromGroup, @NonNull LinearLayout actionReply,
      @NonNull LinearLayout authorOptions, @NonNull LinearLayout everyoneOptions,
      @NonNull LinearLayout groupAdminOptions, @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout optionsParent,
      @NonNull LinearLayout parent, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.actionAdminDeleteMessage = actionAdminDeleteMessage;
    this.actionCopy = actionCopy;
    this.actionDeleteMessage = actionDeleteMessage;
    this.actionEditMessage = actionEditMessage;
    this.actionRemoveFromGroup = actionRemoveFromGroup;
    this.actionReply = actionReply;
    this.authorOptions = authorOptions;
    this.everyoneOptions = everyoneOptions;
    this.groupAdminOptions = groupAdminOptions;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChatMessageOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are not turned into layout params here;
    // whoever later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChatMessageOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; passing parent still lets
    // the inflater build layout params of the parent's type from the root's attributes. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_message_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChatMessageOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Example: if action_copy is absent, id was last set to R.id.action_copy, the break skips the
    // return, and the exception below reads "Missing required view with ID:
    // <package>:id/action_copy".
    missingId: {
      id = R.id.action_admin_delete_message;
      LinearLayout actionAdminDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminDeleteMessage == null) {
        break missingId;
      }

      id = R.id.action_copy;
      LinearLayout actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.action_delete_message;
      LinearLayout actionDeleteMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteMessage == null) {
        break missingId;
      }

      id = R.id.action_edit_message;
      LinearLayout actionEditMessage = ViewBindings.findChildViewById(rootView, id);
      if (actionEditMessage == null) {
        break missingId;
      }

      id = R.id.action_remove_from_group;
      LinearLayout actionRemoveFromGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionRemoveFromGroup == null) {
        break missingId;
      }

      id = R.id.action_reply;
      LinearLayout actionReply = ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      id = R.id.author_options;
      LinearLayout authorOptions = ViewBindings.findChildViewById(rootView, id);
      if (authorOptions == null) {
        break missingId;
      }

      id = R.id.everyone_options;
      LinearLayout everyoneOptions = ViewBindings.findChildViewById(rootView, id);
      if (everyoneOptions == null) {
        break missingId;
      }

      id = R.id.group_admin_options;
      LinearLayout groupAdminOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupAdminOptions == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Fetched as a plain View and passed to the nested bind only after the null check, so a
      // missing include is reported here under its own ID.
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

      id = R.id.options_parent;
      LinearLayout optionsParent = ViewBindings.findChildViewById(rootView, id);
      if (optionsParent == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches below the root, not the root itself, so the root
      // is taken by cast; id still holds R.id.options_parent here, and a root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view message.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new BottomSheetChatMessageOptionsBinding((LinearLayout) rootView,
          actionAdminDeleteMessage, actionCopy, actionDeleteMessage, actionEditMessage,
          actionRemoveFromGroup, actionReply, authorOptions, everyoneOptions, groupAdminOptions,
          binding_loadingError, loadingErrorParent, optionsParent, parent, progressBar);
    }
    // getResourceName turns the numeric ID into package:type/entry text, so the failure names the
    // layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
