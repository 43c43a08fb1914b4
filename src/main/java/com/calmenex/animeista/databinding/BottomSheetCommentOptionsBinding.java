/*
 * Resolves the views of the bottom_sheet_comment_options layout into typed final fields:
 * LinearLayout sections and action rows, ImageView and TextView pairs, a progress bar and an
 * included loading/error block. Both inflate overloads create the layout and delegate to bind.
 * bind looks up each required child in a fixed order and returns an instance only when every one
 * is present; otherwise it throws a NullPointerException carrying the resource name of the first
 * absent ID. Apart from those view references the class holds no state, and the referenced views
 * belong to the inflated hierarchy.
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

public final class BottomSheetCommentOptionsBinding implements ViewBinding {
  /**
   * getRoot returns this, typed as LinearLayout; it is the same object stored in parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionAdminDeleteComment;

  @NonNull
  public final LinearLayout actionAdminEditComment;

  @NonNull
  public final LinearLayout actionCopyText;

  @NonNull
  public final LinearLayout actionDeleteComment;

  @NonNull
  public final LinearLayout actionEditComment;

  @NonNull
  public final LinearLayout actionReply;

  @NonNull
  public final LinearLayout actionReportComment;

  @NonNull
  public final LinearLayout actionTopicAuthorDeleteComment;

  @NonNull
  public final LinearLayout adminOptions;

  @NonNull
  public final LinearLayout authorOptions;

  @NonNull
  public final LinearLayout copyingParent;

  /**
   * The icon and text views are resolved by their own IDs, independently of the action rows; bind
   * fails if any one of them is absent, even when the neighbouring rows exist.
   */
  @NonNull
  public final ImageView deleteCommentIcon;

  @NonNull
  public final TextView deleteCommentText;

  @NonNull
  public final ImageView editCommentIcon;

  @NonNull
  public final TextView editCommentText;

  /**
   * Nested binding for the view under R.id.loading_error; the included layout's inner views are
   * reached through this object.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout optionsParent;

  /**
   * Filled from the root by a cast rather than by an ID lookup, so this field can never trigger
   * the missing-view exception.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reportCommentIcon;

  @NonNull
  public final TextView reportCommentText;

  @NonNull
  public final LinearLayout reportParent;

  @NonNull
  public final LinearLayout topicAuthorOptions;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every lookup and the cast have succeeded.
   */
  private BottomSheetCommentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAdminDeleteComment,
      @NonNull LinearLayout actionAdminEditComment, @NonNull LinearLayout actionCopyText,
      @NonNull LinearLayout actionDeleteComment, @NonNull LinearLayout actionEditComment,
      @NonNull LinearLayout actionReply, @NonNull LinearLayout actionReportComment,
      @NonNull LinearLayout actionTopicAuthorDeleteComment, @NonNull LinearLayout adminOptions,
      @NonNull LinearLayout authorOptions, @NonNull LinearLayout copyingParent,
      @NonNull ImageView deleteCommentIcon, @NonNull TextView deleteCommentText,
      @NonNull ImageView editCommentIcon, @NonNull TextView editCommentText,
      @NonNull LoadingErrorOptionMenusBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull LinearLayout optionsParent, @NonNull LinearLayout parent,
      @NonNull ProgressBar progressBar, @NonNull ImageView reportCommentIcon,
      @NonNull TextView reportCommentText, @NonNull LinearLayout reportParent,
      @NonNull LinearLayout topicAuthorOptions) {
    this.rootView = rootView;
    this.actionAdminDeleteComment = actionAdminDeleteComment;
    this.actionAdminEditComment = actionAdminEditComment;
    this.actionCopyText = actionCopyText;
    this.actionDeleteComment = actionDeleteComment;
    this.actionEditComment = actionEditComment;
    this.actionReply = actionReply;
    this.actionReportComment = actionReportComment;
    this.actionTopicAuthorDeleteComment = actionTopicAuthorDeleteComment;
    this.adminOptions = adminOptions;
    this.authorOptions = authorOptions;
    this.copyingParent = copyingParent;
    this.deleteCommentIcon = deleteCommentIcon;
    this.deleteCommentText = deleteCommentText;
    this.editCommentIcon = editCommentIcon;
    this.editCommentText = editCommentText;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.progressBar = progressBar;
    this.reportCommentIcon = reportCommentIcon;
    this.reportCommentText = reportCommentText;
    this.reportParent = reportParent;
    this.topicAuthorOptions = topicAuthorOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommentOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, the layout_* attributes on the root are not turned into layout params
    // here; the caller that later adds the view has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCommentOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attachment is done by addView below, so the inflater
    // returns the layout root rather than parent, while parent still shapes the root's layout
    // params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_comment_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws, the view has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommentOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Worked case: if report_parent is the first absent view, every earlier lookup through
    // progress_bar has passed, id is set to R.id.report_parent, the break jumps past the return,
    // and the message reads "Missing required view with ID: <package>:id/report_parent".
    missingId: {
      id = R.id.action_admin_delete_comment;
      LinearLayout actionAdminDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminDeleteComment == null) {
        break missingId;
      }

      id = R.id.action_admin_edit_comment;
      LinearLayout actionAdminEditComment = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminEditComment == null) {
        break missingId;
      }

      id = R.id.action_copy_text;
      LinearLayout actionCopyText = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyText == null) {
        break missingId;
      }

      id = R.id.action_delete_comment;
      LinearLayout actionDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteComment == null) {
        break missingId;
      }

      id = R.id.action_edit_comment;
      LinearLayout actionEditComment = ViewBindings.findChildViewById(rootView, id);
      if (actionEditComment == null) {
        break missingId;
      }

      id = R.id.action_reply;
      LinearLayout actionReply = ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      id = R.id.action_report_comment;
      LinearLayout actionReportComment = ViewBindings.findChildViewById(rootView, id);
      if (actionReportComment == null) {
        break missingId;
      }

      id = R.id.action_topic_author_delete_comment;
      LinearLayout actionTopicAuthorDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (actionTopicAuthorDeleteComment == null) {
        break missingId;
      }

      id = R.id.admin_options;
      LinearLayout adminOptions = ViewBindings.findChildViewById(rootView, id);
      if (adminOptions == null) {
        break missingId;
      }

      id = R.id.author_options;
      LinearLayout authorOptions = ViewBindings.findChildViewById(rootView, id);
      if (authorOptions == null) {
        break missingId;
      }

      id = R.id.copying_parent;
      LinearLayout copyingParent = ViewBindings.findChildViewById(rootView, id);
      if (copyingParent == null) {
        break missingId;
      }

      id = R.id.delete_comment_icon;
      ImageView deleteCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteCommentIcon == null) {
        break missingId;
      }

      id = R.id.delete_comment_text;
      TextView deleteCommentText = ViewBindings.findChildViewById(rootView, id);
      if (deleteCommentText == null) {
        break missingId;
      }

      id = R.id.edit_comment_icon;
      ImageView editCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (editCommentIcon == null) {
        break missingId;
      }

      id = R.id.edit_comment_text;
      TextView editCommentText = ViewBindings.findChildViewById(rootView, id);
      if (editCommentText == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // Runs only after the null check above, so a missing include is reported by
      // R.id.loading_error before the nested binding examines its own children.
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

      // findChildViewById only searches the root's descendants, so the root is obtained by cast.
      // id still holds R.id.options_parent, and a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_comment_icon;
      ImageView reportCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportCommentIcon == null) {
        break missingId;
      }

      id = R.id.report_comment_text;
      TextView reportCommentText = ViewBindings.findChildViewById(rootView, id);
      if (reportCommentText == null) {
        break missingId;
      }

      id = R.id.report_parent;
      LinearLayout reportParent = ViewBindings.findChildViewById(rootView, id);
      if (reportParent == null) {
        break missingId;
      }

      // Last lookup. When several views are absent, the order of these checks decides which ID
      // gets reported, because only the first break runs.
      id = R.id.topic_author_options;
      LinearLayout topicAuthorOptions = ViewBindings.findChildViewById(rootView, id);
      if (topicAuthorOptions == null) {
        break missingId;
      }

      return new BottomSheetCommentOptionsBinding((LinearLayout) rootView,
          actionAdminDeleteComment, actionAdminEditComment, actionCopyText, actionDeleteComment,
          actionEditComment, actionReply, actionReportComment, actionTopicAuthorDeleteComment,
          adminOptions, authorOptions, copyingParent, deleteCommentIcon, deleteCommentText,
          editCommentIcon, editCommentText, binding_loadingError, loadingErrorParent, optionsParent,
          parent, progressBar, reportCommentIcon, reportCommentText, reportParent,
          topicAuthorOptions);
    }
    // getResourceName yields package:type/entry text, so an ID absent from the layout is reported
    // by its layout name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
