/*
 * Wraps one inflated bottom_sheet_chat_contact_options layout in an object whose final fields
 * point at its required child views, so callers reach them without repeated lookups. Both inflate
 * overloads inflate the layout and pass its root to bind. bind finds each child by id, wraps the
 * included loading_error view in its own LoadingErrorOptionMenusBinding, and hands everything to
 * the private constructor. If any child is absent, bind throws instead of returning a partial
 * object, so a returned binding has every field set. The root must be a LinearLayout, because both
 * the private root field and the public parent field hold that same view after a cast.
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
 * Instances come only from bind, since the constructor is private; each instance keeps references
 * into exactly one view tree, and its final fields are never reassigned.
 */
public final class BottomSheetChatContactOptionsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionBlockContact;

  @NonNull
  public final LinearLayout actionCopyUsername;

  @NonNull
  public final LinearLayout actionDeleteContact;

  @NonNull
  public final LinearLayout actionEnableNotifications;

  @NonNull
  public final LinearLayout actionPin;

  @NonNull
  public final LinearLayout actionReportContact;

  @NonNull
  public final LinearLayout actionSetWallpaper;

  @NonNull
  public final ImageView blockUserIcon;

  @NonNull
  public final TextView blockUserText;

  @NonNull
  public final LinearLayout blockingOptions;

  @NonNull
  public final ImageView enableNotificationIcon;

  @NonNull
  public final TextView enableNotificationText;

  /**
   * Nested binding built by LoadingErrorOptionMenusBinding.bind from the child with id
   * loading_error, kept instead of a plain view reference to that child.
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
   * Same object as rootView: bind casts the root itself instead of searching for it, so this field
   * and getRoot return one view.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView pinIcon;

  @NonNull
  public final TextView pinText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reportUserIcon;

  @NonNull
  public final TextView reportUserText;

  @NonNull
  public final ImageView setWallpaperIcon;

  @NonNull
  public final TextView setWallpaperText;

  /**
   * Only stores the arguments; bind has already rejected every null before calling here, so no
   * check is repeated.
   */
  private BottomSheetChatContactOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionBlockContact, @NonNull LinearLayout actionCopyUsername,
      @NonNull LinearLayout actionDeleteContact, @NonNull LinearLayout actionEnableNotifications,
      @NonNull LinearLayout actionPin, @NonNull LinearLayout actionReportContact,
      @NonNull LinearLayout actionSetWallpaper, @NonNull ImageView blockUserIcon,
      @NonNull TextView blockUserText, @NonNull LinearLayout blockingOptions,
      @NonNull ImageView enableNotificationIcon, @NonNull TextView enableNotificationText,
      @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout options,
      @NonNull LinearLayout optionsParent, @NonNull LinearLayout parent, @NonNull ImageView pinIcon,
      @NonNull TextView pinText, @NonNull ProgressBar progressBar,
      @NonNull ImageView reportUserIcon, @NonNull TextView reportUserText,
      @NonNull ImageView setWallpaperIcon, @NonNull TextView setWallpaperText) {
    this.rootView = rootView;
    this.actionBlockContact = actionBlockContact;
    this.actionCopyUsername = actionCopyUsername;
    this.actionDeleteContact = actionDeleteContact;
    this.actionEnableNotifications = actionEnableNotifications;
    this.actionPin = actionPin;
    this.actionReportContact = actionReportContact;
    this.actionSetWallpaper = actionSetWallpaper;
    this.blockUserIcon = blockUserIcon;
    this.blockUserText = blockUserText;
    this.blockingOptions = blockingOptions;
    this.enableNotificationIcon = enableNotificationIcon;
    this.enableNotificationText = enableNotificationText;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.options = options;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.pinIcon = pinIcon;
    this.pinText = pinText;
    this.progressBar = progressBar;
    this.reportUserIcon = reportUserIcon;
    this.reportUserText = reportUserText;
    this.setWallpaperIcon = setWallpaperIcon;
    this.setWallpaperText = setWallpaperText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root's concrete type
   * without a cast.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's layout_* attributes are not turned into
   * LayoutParams; use the three-argument form when the container is known.
   */
  @NonNull
  public static BottomSheetChatContactOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static BottomSheetChatContactOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false: LayoutInflater then returns the layout's own root rather
    // than parent, which is what bind needs, while a non-null parent still supplies matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_contact_options, parent, false);
    // Attaching is done by hand after inflation, which adds the inflated root as parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up once with ViewBindings.findChildViewById, which searches below
   * rootView and returns null when the id is absent; lookups run in a fixed order and stop at the
   * first null.
   */
  @NonNull
  public static BottomSheetChatContactOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The label only names this block; it can share its name with the String declared after it
    // because labels and local variables live in separate namespaces.
    missingId: {
      // id is reassigned before each lookup so that, on break, it holds the id that failed; e.g.
      // if block_user_icon is missing, the seven earlier lookups succeeded and id ends as
      // R.id.block_user_icon.
      id = R.id.action_block_contact;
      LinearLayout actionBlockContact = ViewBindings.findChildViewById(rootView, id);
      if (actionBlockContact == null) {
        break missingId;
      }

      id = R.id.action_copy_username;
      LinearLayout actionCopyUsername = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyUsername == null) {
        break missingId;
      }

      id = R.id.action_delete_contact;
      LinearLayout actionDeleteContact = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteContact == null) {
        break missingId;
      }

      id = R.id.action_enable_notifications;
      LinearLayout actionEnableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (actionEnableNotifications == null) {
        break missingId;
      }

      id = R.id.action_pin;
      LinearLayout actionPin = ViewBindings.findChildViewById(rootView, id);
      if (actionPin == null) {
        break missingId;
      }

      id = R.id.action_report_contact;
      LinearLayout actionReportContact = ViewBindings.findChildViewById(rootView, id);
      if (actionReportContact == null) {
        break missingId;
      }

      id = R.id.action_set_wallpaper;
      LinearLayout actionSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (actionSetWallpaper == null) {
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

      id = R.id.blocking_options;
      LinearLayout blockingOptions = ViewBindings.findChildViewById(rootView, id);
      if (blockingOptions == null) {
        break missingId;
      }

      id = R.id.enable_notification_icon;
      ImageView enableNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationIcon == null) {
        break missingId;
      }

      id = R.id.enable_notification_text;
      TextView enableNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationText == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Fetched as a plain View because only its wrapper binding is kept; the null check comes
      // first so the nested bind never receives null.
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

      // The root is cast rather than looked up: findChildViewById searches only the root's
      // descendants and would never match the root itself.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.pin_icon;
      ImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.pin_text;
      TextView pinText = ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report_user_icon;
      ImageView reportUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportUserIcon == null) {
        break missingId;
      }

      id = R.id.report_user_text;
      TextView reportUserText = ViewBindings.findChildViewById(rootView, id);
      if (reportUserText == null) {
        break missingId;
      }

      id = R.id.set_wallpaper_icon;
      ImageView setWallpaperIcon = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperIcon == null) {
        break missingId;
      }

      id = R.id.set_wallpaper_text;
      TextView setWallpaperText = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is passed twice, once as rootView
      // and once as parent.
      return new BottomSheetChatContactOptionsBinding((LinearLayout) rootView, actionBlockContact,
          actionCopyUsername, actionDeleteContact, actionEnableNotifications, actionPin,
          actionReportContact, actionSetWallpaper, blockUserIcon, blockUserText, blockingOptions,
          enableNotificationIcon, enableNotificationText, binding_loadingError, loadingErrorParent,
          options, optionsParent, parent, pinIcon, pinText, progressBar, reportUserIcon,
          reportUserText, setWallpaperIcon, setWallpaperText);
    }
    // Turns the failing numeric id into its resource name in package:type/entry form, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; when several are missing, only the first in
    // lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
