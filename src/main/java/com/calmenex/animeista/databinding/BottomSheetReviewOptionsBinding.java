/*
 * Gives typed access to the views of the bottom_sheet_review_options layout: edit, delete and
 * report action rows with their icons and labels, grouping containers, a progress bar, and a
 * nested binding for an included loading-error block. Both inflate overloads expand the layout and
 * pass its root to bind. bind resolves each required child by id in a fixed order and wraps the
 * included block through LoadingErrorOptionMenusBinding.bind. It creates an instance only after
 * every lookup succeeds; a missing child ends the sequence with a NullPointerException that names
 * that id.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

/**
 * A view binding helper class for the layout file bottom_sheet_review_options.xml.
 */
public final class BottomSheetReviewOptionsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also stored in parent, so both fields hold
   * the same object.
   */
  private final LinearLayout rootView;

  public final LinearLayout actionAdminDeleteReview;

  public final LinearLayout actionAdminEditReview;

  public final LinearLayout actionDeleteReview;

  public final LinearLayout actionEditReview;

  public final LinearLayout actionReportReview;

  public final LinearLayout adminOptions;

  public final LinearLayout authorOnlyOptions;

  public final ImageView deleteReviewIcon;

  public final TextView deleteReviewText;

  public final ImageView editReviewIcon;

  public final TextView editReviewText;

  /**
   * Holds a binding object for the included block rather than the raw View, so its inner views are
   * reached through that binding's own fields.
   */
  public final LoadingErrorOptionMenusBinding loadingError;

  public final FrameLayout loadingErrorParent;

  public final LinearLayout optionsParent;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it aliases rootView.
   */
  public final LinearLayout parent;

  public final ProgressBar progressBar;

  public final LinearLayout reportParent;

  public final ImageView reportReviewIcon;

  public final TextView reportReviewText;

  /**
   * Called only from bind once all lookups succeed, so every field is non-null.
   */
  private BottomSheetReviewOptionsBinding(LinearLayout rootView,
      LinearLayout actionAdminDeleteReview, LinearLayout actionAdminEditReview,
      LinearLayout actionDeleteReview, LinearLayout actionEditReview,
      LinearLayout actionReportReview, LinearLayout adminOptions,
      LinearLayout authorOnlyOptions, ImageView deleteReviewIcon,
      TextView deleteReviewText, ImageView editReviewIcon,
      TextView editReviewText, LoadingErrorOptionMenusBinding loadingError,
      FrameLayout loadingErrorParent, LinearLayout optionsParent,
      LinearLayout parent, ProgressBar progressBar,
      LinearLayout reportParent, ImageView reportReviewIcon,
      TextView reportReviewText) {
    this.rootView = rootView;
    this.actionAdminDeleteReview = actionAdminDeleteReview;
    this.actionAdminEditReview = actionAdminEditReview;
    this.actionDeleteReview = actionDeleteReview;
    this.actionEditReview = actionEditReview;
    this.actionReportReview = actionReportReview;
    this.adminOptions = adminOptions;
    this.authorOnlyOptions = authorOnlyOptions;
    this.deleteReviewIcon = deleteReviewIcon;
    this.deleteReviewText = deleteReviewText;
    this.editReviewIcon = editReviewIcon;
    this.editReviewText = editReviewText;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.progressBar = progressBar;
    this.reportParent = reportParent;
    this.reportReviewIcon = reportReviewIcon;
    this.reportReviewText = reportReviewText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the returned root where it
   * belongs.
   */
  public static BottomSheetReviewOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetReviewOptionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the inflated root that bind expects; attaching is done manually below.
    View root = inflater.inflate(R.layout.bottom_sheet_review_options, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in declaration order and fails at the first absent
   * one. rootView must be a LinearLayout, since it is cast for both the root and the parent field.
   */
  public static BottomSheetReviewOptionsBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the final return, so the code after it runs only on
    // a failed lookup, with id still set to the id that was not found.
    missingId: {
      id = R.id.action_admin_delete_review;
      LinearLayout actionAdminDeleteReview = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminDeleteReview == null) {
        break missingId;
      }

      id = R.id.action_admin_edit_review;
      LinearLayout actionAdminEditReview = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminEditReview == null) {
        break missingId;
      }

      id = R.id.action_delete_review;
      LinearLayout actionDeleteReview = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteReview == null) {
        break missingId;
      }

      id = R.id.action_edit_review;
      LinearLayout actionEditReview = ViewBindings.findChildViewById(rootView, id);
      if (actionEditReview == null) {
        break missingId;
      }

      id = R.id.action_report_review;
      LinearLayout actionReportReview = ViewBindings.findChildViewById(rootView, id);
      if (actionReportReview == null) {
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

      id = R.id.delete_review_icon;
      ImageView deleteReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteReviewIcon == null) {
        break missingId;
      }

      id = R.id.delete_review_text;
      TextView deleteReviewText = ViewBindings.findChildViewById(rootView, id);
      if (deleteReviewText == null) {
        break missingId;
      }

      id = R.id.edit_review_icon;
      ImageView editReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (editReviewIcon == null) {
        break missingId;
      }

      id = R.id.edit_review_text;
      TextView editReviewText = ViewBindings.findChildViewById(rootView, id);
      if (editReviewText == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Found as a plain View because its concrete type is left to LoadingErrorOptionMenusBinding,
      // which is handed this subtree next.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so whatever it requires of that
      // subtree is checked before any later lookup in this method.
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

      // The root stands in for this field, so no lookup is made and id keeps the previous value.
      LinearLayout parent = (LinearLayout) rootView;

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

      id = R.id.report_review_icon;
      ImageView reportReviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportReviewIcon == null) {
        break missingId;
      }

      id = R.id.report_review_text;
      TextView reportReviewText = ViewBindings.findChildViewById(rootView, id);
      if (reportReviewText == null) {
        break missingId;
      }

      // Reached only when every lookup above, including the nested bind, has completed.
      return new BottomSheetReviewOptionsBinding((LinearLayout) rootView, actionAdminDeleteReview,
          actionAdminEditReview, actionDeleteReview, actionEditReview, actionReportReview,
          adminOptions, authorOnlyOptions, deleteReviewIcon, deleteReviewText, editReviewIcon,
          editReviewText, binding_loadingError, loadingErrorParent, optionsParent, parent,
          progressBar, reportParent, reportReviewIcon, reportReviewText);
    }
    // Converts the id left by the failed lookup into its full resource name, e.g. a missing
    // report_parent yields a name of the form package:id/report_parent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller either gets a fully populated binding or none
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
