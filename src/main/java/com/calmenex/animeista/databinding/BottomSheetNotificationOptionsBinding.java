/*
 * Binds the bottom_sheet_notification_options layout. bind resolves three action rows, the option
 * and loading containers, a progress bar and a nested loading_error include into final fields.
 * Lookups run in a fixed order and stop at the first missing id, which becomes a
 * NullPointerException naming that id. The include is wrapped by
 * LoadingErrorOptionMenusBinding.bind, so that binding's own work runs inside this one. The parent
 * field refers to the same LinearLayout as the root.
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

public final class BottomSheetNotificationOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionDeleteAllNotifications;

  @NonNull
  public final LinearLayout actionDeleteNotification;

  @NonNull
  public final LinearLayout actionMarkAllAsRead;

  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout optionsParent;

  /**
   * Same object as rootView. It is public, while rootView is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout singleModeOptionsParent;

  private BottomSheetNotificationOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionDeleteAllNotifications,
      @NonNull LinearLayout actionDeleteNotification, @NonNull LinearLayout actionMarkAllAsRead,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout optionsParent,
      @NonNull LinearLayout parent, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout singleModeOptionsParent) {
    this.rootView = rootView;
    this.actionDeleteAllNotifications = actionDeleteAllNotifications;
    this.actionDeleteNotification = actionDeleteNotification;
    this.actionMarkAllAsRead = actionMarkAllAsRead;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.progressBar = progressBar;
    this.singleModeOptionsParent = singleModeOptionsParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNotificationOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNotificationOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized from parent's layout params but attached by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_notification_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNotificationOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every missing view. Each break skips the return and
    // falls through to the error below, with id already set to the lookup that failed.
    missingId: {
      id = R.id.action_delete_all_notifications;
      LinearLayout actionDeleteAllNotifications = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteAllNotifications == null) {
        break missingId;
      }

      id = R.id.action_delete_notification;
      LinearLayout actionDeleteNotification = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteNotification == null) {
        break missingId;
      }

      id = R.id.action_mark_all_as_read;
      LinearLayout actionMarkAllAsRead = ViewBindings.findChildViewById(rootView, id);
      if (actionMarkAllAsRead == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // This view is fetched as a plain View because it is the root of an included layout, which
      // is then handed to its own binding. Anything LoadingErrorOptionMenusBinding.bind throws
      // propagates from here unchanged, before the later lookups run.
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

      // parent needs no lookup because it is the root itself, so this step cannot break and leaves
      // id unchanged. A root that is not a LinearLayout fails this cast before any binding object
      // is made.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.single_mode_options_parent;
      LinearLayout singleModeOptionsParent = ViewBindings.findChildViewById(rootView, id);
      if (singleModeOptionsParent == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The root cast repeats the one
      // made for parent.
      return new BottomSheetNotificationOptionsBinding((LinearLayout) rootView,
          actionDeleteAllNotifications, actionDeleteNotification, actionMarkAllAsRead,
          binding_loadingError, loadingErrorParent, optionsParent, parent, progressBar,
          singleModeOptionsParent);
    }
    // Example: with the three action rows found but loading_error absent, id still holds
    // R.id.loading_error, so the message names loading_error. Later views such as progress_bar are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
