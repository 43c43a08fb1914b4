/*
 * Gives typed access to the views of the bottom_sheet_user_options layout. Both inflate overloads
 * inflate the layout and hand the root to bind. bind finds each required view by resource ID,
 * stops at the first one that is absent and throws, and otherwise passes every reference to the
 * private constructor. The loading_error view is wrapped in its own
 * LoadingErrorOptionMenusBinding, so this binding holds another binding rather than a plain view
 * there. Instances only hold references and never change the views themselves.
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
 * Every field is final and set once by the private constructor. A view added to the layout and
 * wanted here needs a matching field, constructor parameter, assignment and lookup in bind, all
 * kept in the same order.
 */
public final class BottomSheetUserOptionsBinding implements ViewBinding {
  /**
   * Holds the same object as the public parent field, because bind casts rootView for both; it is
   * reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionAccountSettings;

  @NonNull
  public final LinearLayout actionAdminBanUser;

  @NonNull
  public final LinearLayout actionAdminVerifyUser;

  @NonNull
  public final LinearLayout actionBlock;

  @NonNull
  public final LinearLayout actionCopyProfileLink;

  @NonNull
  public final LinearLayout actionCopyUsername;

  @NonNull
  public final LinearLayout actionEditProfile;

  @NonNull
  public final LinearLayout actionMarkAccountDeletion;

  @NonNull
  public final LinearLayout actionReport;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final LinearLayout actionSignOut;

  /**
   * adminOptions, adminSuperOptions, ownerOptions and visitorOptions are separate containers, each
   * found by its own ID. This class never shows or hides them, so any choice between them happens
   * in the caller.
   */
  @NonNull
  public final LinearLayout adminOptions;

  @NonNull
  public final LinearLayout adminSuperOptions;

  @NonNull
  public final View blockSeparator;

  @NonNull
  public final ImageView blockUserIcon;

  @NonNull
  public final TextView blockUserText;

  /**
   * Holds a nested binding object, not a View; the included layout's root view is reached through
   * loadingError.getRoot().
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final ImageView markAccountDeletionIcon;

  @NonNull
  public final TextView markAccountDeletionText;

  @NonNull
  public final LinearLayout options;

  @NonNull
  public final LinearLayout optionsParent;

  @NonNull
  public final LinearLayout ownerOptions;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reportIcon;

  @NonNull
  public final TextView reportText;

  @NonNull
  public final LinearLayout visitorOptions;

  /**
   * Private, so bind is the only way to get an instance. bind checks each lookup for null before
   * calling here, so every field of a built instance refers to a real view or nested binding.
   */
  private BottomSheetUserOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAccountSettings, @NonNull LinearLayout actionAdminBanUser,
      @NonNull LinearLayout actionAdminVerifyUser, @NonNull LinearLayout actionBlock,
      @NonNull LinearLayout actionCopyProfileLink, @NonNull LinearLayout actionCopyUsername,
      @NonNull LinearLayout actionEditProfile, @NonNull LinearLayout actionMarkAccountDeletion,
      @NonNull LinearLayout actionReport, @NonNull LinearLayout actionShare,
      @NonNull LinearLayout actionSignOut, @NonNull LinearLayout adminOptions,
      @NonNull LinearLayout adminSuperOptions, @NonNull View blockSeparator,
      @NonNull ImageView blockUserIcon, @NonNull TextView blockUserText,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ImageView markAccountDeletionIcon,
      @NonNull TextView markAccountDeletionText, @NonNull LinearLayout options,
      @NonNull LinearLayout optionsParent, @NonNull LinearLayout ownerOptions,
      @NonNull LinearLayout parent, @NonNull ProgressBar progressBar,
      @NonNull ImageView reportIcon, @NonNull TextView reportText,
      @NonNull LinearLayout visitorOptions) {
    this.rootView = rootView;
    this.actionAccountSettings = actionAccountSettings;
    this.actionAdminBanUser = actionAdminBanUser;
    this.actionAdminVerifyUser = actionAdminVerifyUser;
    this.actionBlock = actionBlock;
    this.actionCopyProfileLink = actionCopyProfileLink;
    this.actionCopyUsername = actionCopyUsername;
    this.actionEditProfile = actionEditProfile;
    this.actionMarkAccountDeletion = actionMarkAccountDeletion;
    this.actionReport = actionReport;
    this.actionShare = actionShare;
    this.actionSignOut = actionSignOut;
    this.adminOptions = adminOptions;
    this.adminSuperOptions = adminSuperOptions;
    this.blockSeparator = blockSeparator;
    this.blockUserIcon = blockUserIcon;
    this.blockUserText = blockUserText;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.markAccountDeletionIcon = markAccountDeletionIcon;
    this.markAccountDeletionText = markAccountDeletionText;
    this.options = options;
    this.optionsParent = optionsParent;
    this.ownerOptions = ownerOptions;
    this.parent = parent;
    this.progressBar = progressBar;
    this.reportIcon = reportIcon;
    this.reportText = reportText;
    this.visitorOptions = visitorOptions;
  }

  /**
   * Returns the root LinearLayout that contains the views held by all the other fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout params until
   * the caller places the view somewhere.
   */
  @NonNull
  public static BottomSheetUserOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static BottomSheetUserOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the call returns the inflated root rather than parent. When
    // parent is given, it still supplies the root's layout params, and the add to parent is done
    // by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_user_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Resolves the views in a fixed order. The first lookup that finds nothing ends the search and
   * becomes the error. Only when every lookup succeeds does the return inside the labeled block
   * run.
   */
  @NonNull
  public static BottomSheetUserOptionsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and goes to the throw below. id is
    // assigned before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.action_account_settings;
      LinearLayout actionAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionAccountSettings == null) {
        break missingId;
      }

      id = R.id.action_admin_ban_user;
      LinearLayout actionAdminBanUser = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminBanUser == null) {
        break missingId;
      }

      id = R.id.action_admin_verify_user;
      LinearLayout actionAdminVerifyUser = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminVerifyUser == null) {
        break missingId;
      }

      id = R.id.action_block;
      LinearLayout actionBlock = ViewBindings.findChildViewById(rootView, id);
      if (actionBlock == null) {
        break missingId;
      }

      id = R.id.action_copy_profile_link;
      LinearLayout actionCopyProfileLink = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyProfileLink == null) {
        break missingId;
      }

      id = R.id.action_copy_username;
      LinearLayout actionCopyUsername = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyUsername == null) {
        break missingId;
      }

      id = R.id.action_edit_profile;
      LinearLayout actionEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionEditProfile == null) {
        break missingId;
      }

      id = R.id.action_mark_account_deletion;
      LinearLayout actionMarkAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (actionMarkAccountDeletion == null) {
        break missingId;
      }

      id = R.id.action_report;
      LinearLayout actionReport = ViewBindings.findChildViewById(rootView, id);
      if (actionReport == null) {
        break missingId;
      }

      id = R.id.action_share;
      LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.action_sign_out;
      LinearLayout actionSignOut = ViewBindings.findChildViewById(rootView, id);
      if (actionSignOut == null) {
        break missingId;
      }

      id = R.id.admin_options;
      LinearLayout adminOptions = ViewBindings.findChildViewById(rootView, id);
      if (adminOptions == null) {
        break missingId;
      }

      id = R.id.admin_super_options;
      LinearLayout adminSuperOptions = ViewBindings.findChildViewById(rootView, id);
      if (adminSuperOptions == null) {
        break missingId;
      }

      id = R.id.block_separator;
      View blockSeparator = ViewBindings.findChildViewById(rootView, id);
      if (blockSeparator == null) {
        break missingId;
      }

      id = R.id.block_user_icon;
      ImageView blockUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (blockUserIcon == null) {
        break missingId;
      }

      id = R.id.block_user_text;
      TextView blockUserText = ViewBindings.findChildViewById(rootView, id);
      if (blockUserText == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The nested bind runs before loading_error_parent and the later views are looked up, so a
      // failure inside it surfaces before those checks.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.mark_account_deletion_icon;
      ImageView markAccountDeletionIcon = ViewBindings.findChildViewById(rootView, id);
      if (markAccountDeletionIcon == null) {
        break missingId;
      }

      id = R.id.mark_account_deletion_text;
      TextView markAccountDeletionText = ViewBindings.findChildViewById(rootView, id);
      if (markAccountDeletionText == null) {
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

      id = R.id.owner_options;
      LinearLayout ownerOptions = ViewBindings.findChildViewById(rootView, id);
      if (ownerOptions == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root fails here with ClassCastException rather
      // than with the missing-view message.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_icon;
      ImageView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.report_text;
      TextView reportText = ViewBindings.findChildViewById(rootView, id);
      if (reportText == null) {
        break missingId;
      }

      id = R.id.visitor_options;
      LinearLayout visitorOptions = ViewBindings.findChildViewById(rootView, id);
      if (visitorOptions == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most of them are LinearLayouts,
      // so swapping two would still compile and bind the wrong views to fields.
      return new BottomSheetUserOptionsBinding((LinearLayout) rootView, actionAccountSettings,
          actionAdminBanUser, actionAdminVerifyUser, actionBlock, actionCopyProfileLink,
          actionCopyUsername, actionEditProfile, actionMarkAccountDeletion, actionReport,
          actionShare, actionSignOut, adminOptions, adminSuperOptions, blockSeparator,
          blockUserIcon, blockUserText, binding_loadingError, loadingErrorParent,
          markAccountDeletionIcon, markAccountDeletionText, options, optionsParent, ownerOptions,
          parent, progressBar, reportIcon, reportText, visitorOptions);
    }
    // For example, if the layout has no report_icon, every lookup up to progress_bar succeeds. id
    // is left as R.id.report_icon, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
