/*
 * Turns the bottom_sheet_post_option layout into one object that holds a typed, non-null reference
 * to each of its named views. Either inflate overload builds the view tree and passes its root to
 * bind. bind looks up the ids one at a time in a fixed order and calls the private constructor
 * only once every lookup has succeeded. The first id that yields no view ends the search and
 * becomes an exception naming that resource, so a returned instance never has a null field. The
 * root must be a LinearLayout, and it is exposed through both getRoot and the public parent field.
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
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class BottomSheetPostOptionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind fills it with the same LinearLayout object that it
   * also stores in the public parent field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each action* view is typed LinearLayout, not a button. The icon and text for the same option
   * are held in separate fields and are found by their own ids, searched from the root rather than
   * from this view.
   */
  @NonNull
  public final LinearLayout actionAdminDeletePost;

  @NonNull
  public final LinearLayout actionAdminEditPost;

  @NonNull
  public final LinearLayout actionCopyLink;

  @NonNull
  public final LinearLayout actionCopyText;

  @NonNull
  public final LinearLayout actionDeletePost;

  @NonNull
  public final LinearLayout actionEditPost;

  @NonNull
  public final LinearLayout actionEnableComments;

  @NonNull
  public final LinearLayout actionFollowAuthor;

  @NonNull
  public final LinearLayout actionHidePost;

  @NonNull
  public final LinearLayout actionPinPost;

  @NonNull
  public final LinearLayout actionReportPost;

  @NonNull
  public final LinearLayout actionRestorePost;

  @NonNull
  public final LinearLayout actionSavePost;

  @NonNull
  public final LinearLayout adminOptions;

  @NonNull
  public final LinearLayout authorOnlyOptions;

  @NonNull
  public final LinearLayout copyingParent;

  @NonNull
  public final ImageView deletePostIcon;

  @NonNull
  public final TextView deletePostText;

  @NonNull
  public final ImageView editPostIcon;

  @NonNull
  public final TextView editPostText;

  @NonNull
  public final ImageView enableCommentsIcon;

  @NonNull
  public final TextView enableCommentsText;

  @NonNull
  public final ImageView followAuthorIcon;

  @NonNull
  public final TextView followAuthorText;

  @NonNull
  public final ImageView hidePostIcon;

  @NonNull
  public final TextView hidePostText;

  /**
   * Holds a nested binding rather than a view: LoadingErrorOptionMenusBinding.bind builds it from
   * the included loading_error view, and that view's children are reached through it.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout optionsParent;

  /**
   * Not found by id: bind casts the root view itself into this field, so it is the same object as
   * rootView and as the result of getRoot().
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView pinPostIcon;

  @NonNull
  public final TextView pinPostText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reportParent;

  @NonNull
  public final ImageView reportPostIcon;

  @NonNull
  public final TextView reportPostText;

  @NonNull
  public final ImageView restorePostIcon;

  @NonNull
  public final TextView restorePostText;

  @NonNull
  public final ImageView savePostIcon;

  @NonNull
  public final TextView savePostText;

  @NonNull
  public final LinearLayout viewerOnlyOptions;

  /**
   * Private, so bind is the only way to get an instance; it only stores its arguments and relies
   * on bind to have rejected any null first. The argument order must match the call in bind
   * exactly, because many parameters share a type and a swap would still compile while binding the
   * wrong view.
   */
  private BottomSheetPostOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAdminDeletePost, @NonNull LinearLayout actionAdminEditPost,
      @NonNull LinearLayout actionCopyLink, @NonNull LinearLayout actionCopyText,
      @NonNull LinearLayout actionDeletePost, @NonNull LinearLayout actionEditPost,
      @NonNull LinearLayout actionEnableComments, @NonNull LinearLayout actionFollowAuthor,
      @NonNull LinearLayout actionHidePost, @NonNull LinearLayout actionPinPost,
      @NonNull LinearLayout actionReportPost, @NonNull LinearLayout actionRestorePost,
      @NonNull LinearLayout actionSavePost, @NonNull LinearLayout adminOptions,
      @NonNull LinearLayout authorOnlyOptions, @NonNull LinearLayout copyingParent,
      @NonNull ImageView deletePostIcon, @NonNull TextView deletePostText,
      @NonNull ImageView editPostIcon, @NonNull TextView editPostText,
      @NonNull ImageView enableCommentsIcon, @NonNull TextView enableCommentsText,
      @NonNull ImageView followAuthorIcon, @NonNull TextView followAuthorText,
      @NonNull ImageView hidePostIcon, @NonNull TextView hidePostText,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout optionsParent,
      @NonNull LinearLayout parent, @NonNull ImageView pinPostIcon, @NonNull TextView pinPostText,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout reportParent,
      @NonNull ImageView reportPostIcon, @NonNull TextView reportPostText,
      @NonNull ImageView restorePostIcon, @NonNull TextView restorePostText,
      @NonNull ImageView savePostIcon, @NonNull TextView savePostText,
      @NonNull LinearLayout viewerOnlyOptions) {
    this.rootView = rootView;
    this.actionAdminDeletePost = actionAdminDeletePost;
    this.actionAdminEditPost = actionAdminEditPost;
    this.actionCopyLink = actionCopyLink;
    this.actionCopyText = actionCopyText;
    this.actionDeletePost = actionDeletePost;
    this.actionEditPost = actionEditPost;
    this.actionEnableComments = actionEnableComments;
    this.actionFollowAuthor = actionFollowAuthor;
    this.actionHidePost = actionHidePost;
    this.actionPinPost = actionPinPost;
    this.actionReportPost = actionReportPost;
    this.actionRestorePost = actionRestorePost;
    this.actionSavePost = actionSavePost;
    this.adminOptions = adminOptions;
    this.authorOnlyOptions = authorOnlyOptions;
    this.copyingParent = copyingParent;
    this.deletePostIcon = deletePostIcon;
    this.deletePostText = deletePostText;
    this.editPostIcon = editPostIcon;
    this.editPostText = editPostText;
    this.enableCommentsIcon = enableCommentsIcon;
    this.enableCommentsText = enableCommentsText;
    this.followAuthorIcon = followAuthorIcon;
    this.followAuthorText = followAuthorText;
    this.hidePostIcon = hidePostIcon;
    this.hidePostText = hidePostText;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.pinPostIcon = pinPostIcon;
    this.pinPostText = pinPostText;
    this.progressBar = progressBar;
    this.reportParent = reportParent;
    this.reportPostIcon = reportPostIcon;
    this.reportPostText = reportPostText;
    this.restorePostIcon = restorePostIcon;
    this.restorePostText = restorePostText;
    this.savePostIcon = savePostIcon;
    this.savePostText = savePostText;
    this.viewerOnlyOptions = viewerOnlyOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPostOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the inflater has no container to
    // derive the root's layout parameters from, and the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPostOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and, when asked, adds the view afterwards with
    // addView, so bind runs on the layout's own root rather than on the parent that an attaching
    // inflate would return. Passing a parent here still lets the inflater build layout parameters
    // that suit it.
    View root = inflater.inflate(R.layout.bottom_sheet_post_option, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPostOptionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is then reported.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id that failed.
    // The checks run in field-name order, so when several views are missing only the first one in
    // that order is reported. For example, with both delete_post_icon and save_post_text absent,
    // the message names delete_post_icon.
    missingId: {
      id = R.id.action_admin_delete_post;
      // findChildViewById searches the tree under rootView, and the result takes the local
      // variable's type. A view with that id but of a different class fails here with a
      // ClassCastException instead of the missing-view exception.
      LinearLayout actionAdminDeletePost = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminDeletePost == null) {
        break missingId;
      }

      id = R.id.action_admin_edit_post;
      LinearLayout actionAdminEditPost = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminEditPost == null) {
        break missingId;
      }

      id = R.id.action_copy_link;
      LinearLayout actionCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyLink == null) {
        break missingId;
      }

      id = R.id.action_copy_text;
      LinearLayout actionCopyText = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyText == null) {
        break missingId;
      }

      id = R.id.action_delete_post;
      LinearLayout actionDeletePost = ViewBindings.findChildViewById(rootView, id);
      if (actionDeletePost == null) {
        break missingId;
      }

      id = R.id.action_edit_post;
      LinearLayout actionEditPost = ViewBindings.findChildViewById(rootView, id);
      if (actionEditPost == null) {
        break missingId;
      }

      id = R.id.action_enable_comments;
      LinearLayout actionEnableComments = ViewBindings.findChildViewById(rootView, id);
      if (actionEnableComments == null) {
        break missingId;
      }

      id = R.id.action_follow_author;
      LinearLayout actionFollowAuthor = ViewBindings.findChildViewById(rootView, id);
      if (actionFollowAuthor == null) {
        break missingId;
      }

      id = R.id.action_hide_post;
      LinearLayout actionHidePost = ViewBindings.findChildViewById(rootView, id);
      if (actionHidePost == null) {
        break missingId;
      }

      id = R.id.action_pin_post;
      LinearLayout actionPinPost = ViewBindings.findChildViewById(rootView, id);
      if (actionPinPost == null) {
        break missingId;
      }

      id = R.id.action_report_post;
      LinearLayout actionReportPost = ViewBindings.findChildViewById(rootView, id);
      if (actionReportPost == null) {
        break missingId;
      }

      id = R.id.action_restore_post;
      LinearLayout actionRestorePost = ViewBindings.findChildViewById(rootView, id);
      if (actionRestorePost == null) {
        break missingId;
      }

      id = R.id.action_save_post;
      LinearLayout actionSavePost = ViewBindings.findChildViewById(rootView, id);
      if (actionSavePost == null) {
        break missingId;
      }

      id = R.id.admin_options;
      LinearLayout adminOptions = ViewBindings.findChildViewById(rootView, id);
      if (adminOptions == null) {
        break missingId;
      }

      id = R.id.author_only_options;
      LinearLayout authorOnlyOptions = ViewBindings.findChildViewById(rootView, id);
      if (authorOnlyOptions == null) {
        break missingId;
      }

      id = R.id.copying_parent;
      LinearLayout copyingParent = ViewBindings.findChildViewById(rootView, id);
      if (copyingParent == null) {
        break missingId;
      }

      id = R.id.delete_post_icon;
      ImageView deletePostIcon = ViewBindings.findChildViewById(rootView, id);
      if (deletePostIcon == null) {
        break missingId;
      }

      id = R.id.delete_post_text;
      TextView deletePostText = ViewBindings.findChildViewById(rootView, id);
      if (deletePostText == null) {
        break missingId;
      }

      id = R.id.edit_post_icon;
      ImageView editPostIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPostIcon == null) {
        break missingId;
      }

      id = R.id.edit_post_text;
      TextView editPostText = ViewBindings.findChildViewById(rootView, id);
      if (editPostText == null) {
        break missingId;
      }

      id = R.id.enable_comments_icon;
      ImageView enableCommentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (enableCommentsIcon == null) {
        break missingId;
      }

      id = R.id.enable_comments_text;
      TextView enableCommentsText = ViewBindings.findChildViewById(rootView, id);
      if (enableCommentsText == null) {
        break missingId;
      }

      id = R.id.follow_author_icon;
      ImageView followAuthorIcon = ViewBindings.findChildViewById(rootView, id);
      if (followAuthorIcon == null) {
        break missingId;
      }

      id = R.id.follow_author_text;
      TextView followAuthorText = ViewBindings.findChildViewById(rootView, id);
      if (followAuthorText == null) {
        break missingId;
      }

      id = R.id.hide_post_icon;
      ImageView hidePostIcon = ViewBindings.findChildViewById(rootView, id);
      if (hidePostIcon == null) {
        break missingId;
      }

      id = R.id.hide_post_text;
      TextView hidePostText = ViewBindings.findChildViewById(rootView, id);
      if (hidePostText == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The included view is bound by its own binding class before the search goes on. If that
      // nested bind fails, its own exception leaves this method before any later id here is
      // checked.
      LoadingErrorOptionMenusBinding loadingErrorBinding = LoadingErrorOptionMenusBinding.bind(loadingError);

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

      // The root is cast, not searched for. A root that is not a LinearLayout throws
      // ClassCastException here, after the earlier ids have been found and before pin_post_icon is
      // checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.pin_post_icon;
      ImageView pinPostIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinPostIcon == null) {
        break missingId;
      }

      id = R.id.pin_post_text;
      TextView pinPostText = ViewBindings.findChildViewById(rootView, id);
      if (pinPostText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_parent;
      LinearLayout reportParent = ViewBindings.findChildViewById(rootView, id);
      if (reportParent == null) {
        break missingId;
      }

      id = R.id.report_post_icon;
      ImageView reportPostIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportPostIcon == null) {
        break missingId;
      }

      id = R.id.report_post_text;
      TextView reportPostText = ViewBindings.findChildViewById(rootView, id);
      if (reportPostText == null) {
        break missingId;
      }

      id = R.id.restore_post_icon;
      ImageView restorePostIcon = ViewBindings.findChildViewById(rootView, id);
      if (restorePostIcon == null) {
        break missingId;
      }

      id = R.id.restore_post_text;
      TextView restorePostText = ViewBindings.findChildViewById(rootView, id);
      if (restorePostText == null) {
        break missingId;
      }

      id = R.id.save_post_icon;
      ImageView savePostIcon = ViewBindings.findChildViewById(rootView, id);
      if (savePostIcon == null) {
        break missingId;
      }

      id = R.id.save_post_text;
      TextView savePostText = ViewBindings.findChildViewById(rootView, id);
      if (savePostText == null) {
        break missingId;
      }

      id = R.id.viewer_only_options;
      LinearLayout viewerOnlyOptions = ViewBindings.findChildViewById(rootView, id);
      if (viewerOnlyOptions == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view, so each constructor argument is
      // non-null; rootView is cast again for the private root field.
      return new BottomSheetPostOptionBinding((LinearLayout) rootView, actionAdminDeletePost,
          actionAdminEditPost, actionCopyLink, actionCopyText, actionDeletePost, actionEditPost,
          actionEnableComments, actionFollowAuthor, actionHidePost, actionPinPost, actionReportPost,
          actionRestorePost, actionSavePost, adminOptions, authorOnlyOptions, copyingParent,
          deletePostIcon, deletePostText, editPostIcon, editPostText, enableCommentsIcon,
          enableCommentsText, followAuthorIcon, followAuthorText, hidePostIcon, hidePostText,
          loadingErrorBinding, loadingErrorParent, optionsParent, parent, pinPostIcon, pinPostText,
          progressBar, reportParent, reportPostIcon, reportPostText, restorePostIcon,
          restorePostText, savePostIcon, savePostText, viewerOnlyOptions);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. A
    // caller that wants to handle a missing view must catch NullPointerException, the type thrown
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
