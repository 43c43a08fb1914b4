/*
 * Inflates or wraps the bottom_sheet_chat_groups_options layout and keeps a typed, final reference
 * to each of its named views, so callers can reach them without their own lookups. The two inflate
 * overloads end in bind, which finds each child by its R.id value, wraps the included
 * loading_error view in its own LoadingErrorOptionMenusBinding, and then passes every result to
 * the private constructor. bind either returns a binding in which no field is null or throws a
 * NullPointerException naming the first id it could not find. The root view must be a
 * LinearLayout, because bind casts it for both rootView and parent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

/**
 * Holds the root LinearLayout and every required descendant view as final fields. Each call to
 * bind creates a new instance over whatever view tree it is given, so two bindings over the same
 * root share the same view objects.
 */
public final class BottomSheetChatGroupsOptionsBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after it is cast to LinearLayout, and returned by getRoot;
   * the parent field below refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below comes from the id with the matching snake_case name in bind, and none
   * can be null once the constructor has run.
   */
  @NonNull
  public final LinearLayout actionAboutGroup;

  @NonNull
  public final LinearLayout actionAddMember;

  @NonNull
  public final LinearLayout actionAdminDeleteGroup;

  @NonNull
  public final LinearLayout actionAdminEditGroup;

  @NonNull
  public final LinearLayout actionChangeGroupLanguage;

  @NonNull
  public final LinearLayout actionChangeGroupType;

  @NonNull
  public final LinearLayout actionCopyLink;

  @NonNull
  public final LinearLayout actionDeleteGroup;

  @NonNull
  public final LinearLayout actionDeleteGroupMessages;

  /**
   * The three separator fields are typed as plain View, so only View methods such as setVisibility
   * are available without a cast.
   */
  @NonNull
  public final View actionDeleteGroupMessagesSeparator;

  @NonNull
  public final View actionDeleteGroupSeparator;

  @NonNull
  public final LinearLayout actionEditGroup;

  @NonNull
  public final LinearLayout actionEnableNotifications;

  @NonNull
  public final LinearLayout actionExitGroup;

  @NonNull
  public final View actionExitGroupSeparator;

  @NonNull
  public final LinearLayout actionPin;

  @NonNull
  public final LinearLayout actionSetIcon;

  @NonNull
  public final LinearLayout actionSetPublicWallpaper;

  @NonNull
  public final LinearLayout actionSetWallpaper;

  @NonNull
  public final LinearLayout adminOptions;

  @NonNull
  public final LinearLayout adminSettings;

  @NonNull
  public final ImageView enableNotificationIcon;

  @NonNull
  public final TextView enableNotificationText;

  @NonNull
  public final LinearLayout everyoneOptions;

  @NonNull
  public final ImageView exitGroupIcon;

  @NonNull
  public final TextView exitGroupText;

  @NonNull
  public final LinearLayout groupAdminOptions;

  @NonNull
  public final TextView groupLanguage;

  /**
   * A nested binding for the included layout rather than a view; bind checks its children through
   * LoadingErrorOptionMenusBinding.bind.
   */
  @NonNull
  public final LoadingErrorOptionMenusBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final LinearLayout memberOptions;

  @NonNull
  public final LinearLayout modsOptions;

  @NonNull
  public final LinearLayout optionsParent;

  /**
   * Not found by id: bind assigns the cast root view here, so parent and getRoot() return the same
   * LinearLayout.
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
  public final ImageView setPublicWallpaperIcon;

  @NonNull
  public final TextView setPublicWallpaperText;

  @NonNull
  public final ImageView setWallpaperIcon;

  @NonNull
  public final TextView setWallpaperText;

  @NonNull
  public final RadioButton typePrivateRadioButton;

  @NonNull
  public final RadioButton typePublicRadioButton;

  /**
   * Private so that only bind can build an instance, and bind calls it only after every lookup has
   * returned non-null.
   */
  private BottomSheetChatGroupsOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAboutGroup, @NonNull LinearLayout actionAddMember,
      @NonNull LinearLayout actionAdminDeleteGroup, @NonNull LinearLayout actionAdminEditGroup,
      @NonNull LinearLayout actionChangeGroupLanguage, @NonNull LinearLayout actionChangeGroupType,
      @NonNull LinearLayout actionCopyLink, @NonNull LinearLayout actionDeleteGroup,
      @NonNull LinearLayout actionDeleteGroupMessages,
      @NonNull View actionDeleteGroupMessagesSeparator, @NonNull View actionDeleteGroupSeparator,
      @NonNull LinearLayout actionEditGroup, @NonNull LinearLayout actionEnableNotifications,
      @NonNull LinearLayout actionExitGroup, @NonNull View actionExitGroupSeparator,
      @NonNull LinearLayout actionPin, @NonNull LinearLayout actionSetIcon,
      @NonNull LinearLayout actionSetPublicWallpaper, @NonNull LinearLayout actionSetWallpaper,
      @NonNull LinearLayout adminOptions, @NonNull LinearLayout adminSettings,
      @NonNull ImageView enableNotificationIcon, @NonNull TextView enableNotificationText,
      @NonNull LinearLayout everyoneOptions, @NonNull ImageView exitGroupIcon,
      @NonNull TextView exitGroupText, @NonNull LinearLayout groupAdminOptions,
      @NonNull TextView groupLanguage, @NonNull LoadingErrorOptionMenusBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull LinearLayout memberOptions,
      @NonNull LinearLayout modsOptions, @NonNull LinearLayout optionsParent,
      @NonNull LinearLayout parent, @NonNull ImageView pinIcon, @NonNull TextView pinText,
      @NonNull ProgressBar progressBar, @NonNull ImageView setPublicWallpaperIcon,
      @NonNull TextView setPublicWallpaperText, @NonNull ImageView setWallpaperIcon,
      @NonNull TextView setWallpaperText, @NonNull RadioButton typePrivateRadioButton,
      @NonNull RadioButton typePublicRadioButton) {
    // Plain assignments with no null checks; the guarantee comes from bind, which breaks out to
    // the throw before reaching the constructor if any view is absent.
    this.rootView = rootView;
    this.actionAboutGroup = actionAboutGroup;
    this.actionAddMember = actionAddMember;
    this.actionAdminDeleteGroup = actionAdminDeleteGroup;
    this.actionAdminEditGroup = actionAdminEditGroup;
    this.actionChangeGroupLanguage = actionChangeGroupLanguage;
    this.actionChangeGroupType = actionChangeGroupType;
    this.actionCopyLink = actionCopyLink;
    this.actionDeleteGroup = actionDeleteGroup;
    this.actionDeleteGroupMessages = actionDeleteGroupMessages;
    this.actionDeleteGroupMessagesSeparator = actionDeleteGroupMessagesSeparator;
    this.actionDeleteGroupSeparator = actionDeleteGroupSeparator;
    this.actionEditGroup = actionEditGroup;
    this.actionEnableNotifications = actionEnableNotifications;
    this.actionExitGroup = actionExitGroup;
    this.actionExitGroupSeparator = actionExitGroupSeparator;
    this.actionPin = actionPin;
    this.actionSetIcon = actionSetIcon;
    this.actionSetPublicWallpaper = actionSetPublicWallpaper;
    this.actionSetWallpaper = actionSetWallpaper;
    this.adminOptions = adminOptions;
    this.adminSettings = adminSettings;
    this.enableNotificationIcon = enableNotificationIcon;
    this.enableNotificationText = enableNotificationText;
    this.everyoneOptions = everyoneOptions;
    this.exitGroupIcon = exitGroupIcon;
    this.exitGroupText = exitGroupText;
    this.groupAdminOptions = groupAdminOptions;
    this.groupLanguage = groupLanguage;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.memberOptions = memberOptions;
    this.modsOptions = modsOptions;
    this.optionsParent = optionsParent;
    this.parent = parent;
    this.pinIcon = pinIcon;
    this.pinText = pinText;
    this.progressBar = progressBar;
    this.setPublicWallpaperIcon = setPublicWallpaperIcon;
    this.setPublicWallpaperText = setPublicWallpaperText;
    this.setWallpaperIcon = setWallpaperIcon;
    this.setWallpaperText = setWallpaperText;
    this.typePrivateRadioButton = typePrivateRadioButton;
    this.typePublicRadioButton = typePublicRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outermost view of the inflated layout, which is what a caller adds to a window
    // or sheet.
    return rootView;
  }

  @NonNull
  public static BottomSheetChatGroupsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container to build the root's LayoutParams
    // from, so the root's layout_* attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChatGroupsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // still passed so the root gets LayoutParams generated by that container, and attaching is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.bottom_sheet_chat_groups_options, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a freshly inflated tree is checked with the same lookups
    // as a view that is passed straight to bind.
    return bind(root);
  }

  /**
   * Finds each required view under rootView by id, in a fixed order, and returns a complete
   * binding. If a lookup returns null, control breaks out of the labelled block and a
   * NullPointerException is thrown that names that id. The lookups stop at the first missing view,
   * so only one missing id is reported per call.
   */
  @NonNull
  public static BottomSheetChatGroupsOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Labelled block: every break missingId skips the return at the end of the block and lands on
    // the throw. The throw can be reached only through one of these breaks, with id still holding
    // the value that failed.
    missingId: {
      id = R.id.action_about_group;
      // findChildViewById returns null when no descendant of rootView has this id, and its generic
      // return type is inferred from the local variable's declared type.
      LinearLayout actionAboutGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionAboutGroup == null) {
        break missingId;
      }

      id = R.id.action_add_member;
      LinearLayout actionAddMember = ViewBindings.findChildViewById(rootView, id);
      if (actionAddMember == null) {
        break missingId;
      }

      id = R.id.action_admin_delete_group;
      LinearLayout actionAdminDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminDeleteGroup == null) {
        break missingId;
      }

      id = R.id.action_admin_edit_group;
      LinearLayout actionAdminEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionAdminEditGroup == null) {
        break missingId;
      }

      id = R.id.action_change_group_language;
      LinearLayout actionChangeGroupLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeGroupLanguage == null) {
        break missingId;
      }

      id = R.id.action_change_group_type;
      LinearLayout actionChangeGroupType = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeGroupType == null) {
        break missingId;
      }

      id = R.id.action_copy_link;
      LinearLayout actionCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (actionCopyLink == null) {
        break missingId;
      }

      id = R.id.action_delete_group;
      LinearLayout actionDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteGroup == null) {
        break missingId;
      }

      id = R.id.action_delete_group_messages;
      LinearLayout actionDeleteGroupMessages = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteGroupMessages == null) {
        break missingId;
      }

      id = R.id.action_delete_group_messages_separator;
      // Looked up as plain View, so there is no type assumption about what the layout uses for
      // this separator.
      View actionDeleteGroupMessagesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteGroupMessagesSeparator == null) {
        break missingId;
      }

      id = R.id.action_delete_group_separator;
      View actionDeleteGroupSeparator = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteGroupSeparator == null) {
        break missingId;
      }

      id = R.id.action_edit_group;
      LinearLayout actionEditGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionEditGroup == null) {
        break missingId;
      }

      id = R.id.action_enable_notifications;
      LinearLayout actionEnableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (actionEnableNotifications == null) {
        break missingId;
      }

      id = R.id.action_exit_group;
      LinearLayout actionExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionExitGroup == null) {
        break missingId;
      }

      id = R.id.action_exit_group_separator;
      View actionExitGroupSeparator = ViewBindings.findChildViewById(rootView, id);
      if (actionExitGroupSeparator == null) {
        break missingId;
      }

      id = R.id.action_pin;
      LinearLayout actionPin = ViewBindings.findChildViewById(rootView, id);
      if (actionPin == null) {
        break missingId;
      }

      id = R.id.action_set_icon;
      LinearLayout actionSetIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionSetIcon == null) {
        break missingId;
      }

      id = R.id.action_set_public_wallpaper;
      LinearLayout actionSetPublicWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (actionSetPublicWallpaper == null) {
        break missingId;
      }

      id = R.id.action_set_wallpaper;
      LinearLayout actionSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (actionSetWallpaper == null) {
        break missingId;
      }

      id = R.id.admin_options;
      LinearLayout adminOptions = ViewBindings.findChildViewById(rootView, id);
      if (adminOptions == null) {
        break missingId;
      }

      id = R.id.admin_settings;
      LinearLayout adminSettings = ViewBindings.findChildViewById(rootView, id);
      if (adminSettings == null) {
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

      id = R.id.everyone_options;
      LinearLayout everyoneOptions = ViewBindings.findChildViewById(rootView, id);
      if (everyoneOptions == null) {
        break missingId;
      }

      id = R.id.exit_group_icon;
      ImageView exitGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (exitGroupIcon == null) {
        break missingId;
      }

      id = R.id.exit_group_text;
      TextView exitGroupText = ViewBindings.findChildViewById(rootView, id);
      if (exitGroupText == null) {
        break missingId;
      }

      id = R.id.group_admin_options;
      LinearLayout groupAdminOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupAdminOptions == null) {
        break missingId;
      }

      id = R.id.group_language;
      TextView groupLanguage = ViewBindings.findChildViewById(rootView, id);
      if (groupLanguage == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Found as a plain View first, because the included layout is represented by a nested
      // binding rather than by a view field.
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      // The nested bind does its own child lookups and throws its own NullPointerException if one
      // of them is missing. That failure escapes from here directly instead of through the break,
      // so it is reported with the nested layout's id, not R.id.loading_error.
      LoadingErrorOptionMenusBinding binding_loadingError = LoadingErrorOptionMenusBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.member_options;
      LinearLayout memberOptions = ViewBindings.findChildViewById(rootView, id);
      if (memberOptions == null) {
        break missingId;
      }

      id = R.id.mods_options;
      LinearLayout modsOptions = ViewBindings.findChildViewById(rootView, id);
      if (modsOptions == null) {
        break missingId;
      }

      id = R.id.options_parent;
      LinearLayout optionsParent = ViewBindings.findChildViewById(rootView, id);
      if (optionsParent == null) {
        break missingId;
      }

      // The root is cast instead of being looked up, and id is left unchanged. If the root is not
      // a LinearLayout, a ClassCastException is thrown here rather than the missing-view
      // exception.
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
      // The ProgressBar is required like every other view. A layout that drops it fails at this
      // point with progress_bar in the message, before the type radio buttons are even looked up.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.set_public_wallpaper_icon;
      ImageView setPublicWallpaperIcon = ViewBindings.findChildViewById(rootView, id);
      if (setPublicWallpaperIcon == null) {
        break missingId;
      }

      id = R.id.set_public_wallpaper_text;
      TextView setPublicWallpaperText = ViewBindings.findChildViewById(rootView, id);
      if (setPublicWallpaperText == null) {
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

      id = R.id.type_private_radio_button;
      RadioButton typePrivateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (typePrivateRadioButton == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id from action_about_group through
      // type_public_radio_button resolved to a non-null view.
      id = R.id.type_public_radio_button;
      RadioButton typePublicRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (typePublicRadioButton == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and parent hold the same reference. The
      // argument order must match the constructor's parameter list exactly, because many
      // neighbouring parameters share a type and a swap would still compile.
      return new BottomSheetChatGroupsOptionsBinding((LinearLayout) rootView, actionAboutGroup,
          actionAddMember, actionAdminDeleteGroup, actionAdminEditGroup,
          actionChangeGroupLanguage, actionChangeGroupType, actionCopyLink, actionDeleteGroup,
          actionDeleteGroupMessages, actionDeleteGroupMessagesSeparator, actionDeleteGroupSeparator,
          actionEditGroup, actionEnableNotifications, actionExitGroup, actionExitGroupSeparator,
          actionPin, actionSetIcon, actionSetPublicWallpaper, actionSetWallpaper, adminOptions,
          adminSettings, enableNotificationIcon, enableNotificationText, everyoneOptions,
          exitGroupIcon, exitGroupText, groupAdminOptions, groupLanguage, binding_loadingError,
          loadingErrorParent, memberOptions, modsOptions, optionsParent, parent, pinIcon, pinText,
          progressBar, setPublicWallpaperIcon, setPublicWallpaperText, setWallpaperIcon,
          setWallpaperText, typePrivateRadioButton, typePublicRadioButton);
    }
    // Converts the int id that failed into its full resource name, in package:type/entry form, so
    // the message shows for example an entry ending in id/pin_icon instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that inflate this sheet see a missing layout
    // view as an immediate crash naming the first absent id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
