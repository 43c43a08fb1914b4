/*
 * Gives typed access to every required view in the account settings layout, so callers use fields
 * instead of repeated id lookups. The two inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind finds each required child by id, in the same order as
 * the fields, and passes all of them to the private constructor. If an id is not found, bind stops
 * at the first such id and throws a NullPointerException that names it. getRoot returns the
 * CoordinatorLayout at the top of the tree. The fields are final and set once, so a binding always
 * refers to the tree it was built from.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ActivityUserAccountSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is CoordinatorLayout because bind
   * casts the root to that class before it builds the binding, so a root of any other class never
   * reaches this field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is final and assigned once by the constructor. None is null on a
   * built binding, because bind throws before construction if any id is missing. The fields hold
   * references to views inside the tree under rootView, not copies, so changes made through a
   * field show on screen.
   */
  @NonNull
  public final LinearLayout accountDeletionAlertBox;

  @NonNull
  public final ProgressBar accountDeletionHeaderProgressBar;

  @NonNull
  public final ProgressBar accountDeletionProgressBar;

  @NonNull
  public final TextView accountDeletionScheduleHeaderNote;

  @NonNull
  public final TextView accountDeletionScheduleNote;

  @NonNull
  public final ImageView accountDevicesIcon;

  @NonNull
  public final TextView accountEmail;

  @NonNull
  public final TextView accountEmailVerificationStatus;

  @NonNull
  public final TextView accountGender;

  @NonNull
  public final TextView accountUsername;

  /**
   * Declared as MaterialButton, so the view with this id must be that class or a subclass. A view
   * of another class under the same id makes bind throw a ClassCastException at the lookup, not
   * the missing-view exception.
   */
  @NonNull
  public final MaterialButton actionCancelAccountDeletion;

  /**
   * These clickable rows are found here and nothing more. The binding sets no listeners, text or
   * visibility on them, so all of their behaviour comes from the code that holds the binding.
   */
  @NonNull
  public final RelativeLayout actionChangeEmail;

  @NonNull
  public final RelativeLayout actionChangePassword;

  @NonNull
  public final RelativeLayout actionChangeUserName;

  @NonNull
  public final MaterialButton actionDeleteAccount;

  @NonNull
  public final RelativeLayout actionHideBirthday;

  @NonNull
  public final RelativeLayout actionHideFavorites;

  @NonNull
  public final RelativeLayout actionHideMyList;

  @NonNull
  public final RelativeLayout actionHideStatus;

  @NonNull
  public final TextView actionLinkApple;

  @NonNull
  public final TextView actionLinkGoogle;

  @NonNull
  public final RelativeLayout actionLockChat;

  @NonNull
  public final RelativeLayout actionLockProfile;

  @NonNull
  public final RelativeLayout actionSelectGender;

  @NonNull
  public final TextView actionVerifyEmail;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final TextView appBarUsername;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout appleAccountParent;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final ImageView birthdayStatusIcon;

  @NonNull
  public final TextView birthdayStatusText;

  @NonNull
  public final ImageView changePasswordIcon;

  @NonNull
  public final TextView changePasswordText;

  @NonNull
  public final ImageView chatStatusIcon;

  @NonNull
  public final TextView chatStatusText;

  /**
   * The binding only finds this list. Nothing here sets an adapter or layout manager, and a
   * RecyclerView shows no items until both are set by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView devicesRecyclerView;

  @NonNull
  public final ImageView emailArrowIcon;

  @NonNull
  public final ImageView favoritesStatusIcon;

  @NonNull
  public final TextView favoritesStatusText;

  @NonNull
  public final ImageView genderArrowIcon;

  @NonNull
  public final RelativeLayout googleAccountParent;

  /**
   * Separators are typed as plain View, so a view of any class under these ids passes bind. Only
   * their presence is checked, not their type.
   */
  @NonNull
  public final View hideBirthdaySeparator;

  /**
   * Each switch, its row, its separator and its icons are separate fields. No link between them is
   * kept here, so code that reacts to a switch must update the matching text and icon fields
   * itself.
   */
  @NonNull
  public final MaterialSwitch hideBirthdaySwitch;

  @NonNull
  public final View hideFavoritesSeparator;

  @NonNull
  public final MaterialSwitch hideFavoritesSwitch;

  @NonNull
  public final View hideMyListSeparator;

  @NonNull
  public final MaterialSwitch hideMyListSwitch;

  @NonNull
  public final ImageView hideStatusIcon;

  @NonNull
  public final View hideStatusSeparator;

  @NonNull
  public final MaterialSwitch hideStatusSwitch;

  @NonNull
  public final TextView hideStatusText;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final ProgressBar linkGoogleProgressBar;

  @NonNull
  public final ImageView linkedAppleIcon;

  @NonNull
  public final ImageView linkedGoogleIcon;

  @NonNull
  public final ImageView lockChatIcon;

  @NonNull
  public final View lockChatSeparator;

  @NonNull
  public final MaterialSwitch lockChatSwitch;

  @NonNull
  public final MaterialSwitch lockProfileSwitch;

  @NonNull
  public final ImageView myListStatusIcon;

  @NonNull
  public final TextView myListStatusText;

  @NonNull
  public final TextView postingProgressText;

  @NonNull
  public final ImageView profileHideBirthdayIcon;

  @NonNull
  public final ImageView profileHideFavoritesIcon;

  @NonNull
  public final ImageView profileHideMyListIcon;

  @NonNull
  public final ImageView profileHideStatusIcon;

  @NonNull
  public final ImageView profileLockIcon;

  @NonNull
  public final View profileLockSeparator;

  @NonNull
  public final ImageView profileStatusIcon;

  @NonNull
  public final TextView profileStatusText;

  @NonNull
  public final LinearLayout savingProgress;

  /**
   * This is the androidx appcompat Toolbar, not the platform android.widget.Toolbar. A platform
   * Toolbar under this id would fail the type check in bind with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView userNameArrowIcon;

  @NonNull
  public final LinearLayout verifyActionParent;

  @NonNull
  public final ProgressBar verifyEmailProgressBar;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as the
   * field declarations. The constructor does no null checks of its own; it relies on bind having
   * rejected any missing view before it gets here.
   */
  private ActivityUserAccountSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accountDeletionAlertBox,
      @NonNull ProgressBar accountDeletionHeaderProgressBar,
      @NonNull ProgressBar accountDeletionProgressBar,
      @NonNull TextView accountDeletionScheduleHeaderNote,
      @NonNull TextView accountDeletionScheduleNote, @NonNull ImageView accountDevicesIcon,
      @NonNull TextView accountEmail, @NonNull TextView accountEmailVerificationStatus,
      @NonNull TextView accountGender, @NonNull TextView accountUsername,
      @NonNull MaterialButton actionCancelAccountDeletion,
      @NonNull RelativeLayout actionChangeEmail, @NonNull RelativeLayout actionChangePassword,
      @NonNull RelativeLayout actionChangeUserName, @NonNull MaterialButton actionDeleteAccount,
      @NonNull RelativeLayout actionHideBirthday, @NonNull RelativeLayout actionHideFavorites,
      @NonNull RelativeLayout actionHideMyList, @NonNull RelativeLayout actionHideStatus,
      @NonNull TextView actionLinkApple, @NonNull TextView actionLinkGoogle,
      @NonNull RelativeLayout actionLockChat, @NonNull RelativeLayout actionLockProfile,
      @NonNull RelativeLayout actionSelectGender, @NonNull TextView actionVerifyEmail,
      @NonNull TextView appBarTitle, @NonNull TextView appBarUsername, @NonNull AppBarLayout appbar,
      @NonNull RelativeLayout appleAccountParent, @NonNull ImageView bannerIcon,
      @NonNull ImageView birthdayStatusIcon, @NonNull TextView birthdayStatusText,
      @NonNull ImageView changePasswordIcon, @NonNull TextView changePasswordText,
      @NonNull ImageView chatStatusIcon, @NonNull TextView chatStatusText,
      @NonNull RecyclerView devicesRecyclerView, @NonNull ImageView emailArrowIcon,
      @NonNull ImageView favoritesStatusIcon, @NonNull TextView favoritesStatusText,
      @NonNull ImageView genderArrowIcon, @NonNull RelativeLayout googleAccountParent,
      @NonNull View hideBirthdaySeparator, @NonNull MaterialSwitch hideBirthdaySwitch,
      @NonNull View hideFavoritesSeparator, @NonNull MaterialSwitch hideFavoritesSwitch,
      @NonNull View hideMyListSeparator, @NonNull MaterialSwitch hideMyListSwitch,
      @NonNull ImageView hideStatusIcon, @NonNull View hideStatusSeparator,
      @NonNull MaterialSwitch hideStatusSwitch, @NonNull TextView hideStatusText,
      @NonNull ImageView homeAsUp, @NonNull ProgressBar linkGoogleProgressBar,
      @NonNull ImageView linkedAppleIcon, @NonNull ImageView linkedGoogleIcon,
      @NonNull ImageView lockChatIcon, @NonNull View lockChatSeparator,
      @NonNull MaterialSwitch lockChatSwitch, @NonNull MaterialSwitch lockProfileSwitch,
      @NonNull ImageView myListStatusIcon, @NonNull TextView myListStatusText,
      @NonNull TextView postingProgressText, @NonNull ImageView profileHideBirthdayIcon,
      @NonNull ImageView profileHideFavoritesIcon, @NonNull ImageView profileHideMyListIcon,
      @NonNull ImageView profileHideStatusIcon, @NonNull ImageView profileLockIcon,
      @NonNull View profileLockSeparator, @NonNull ImageView profileStatusIcon,
      @NonNull TextView profileStatusText, @NonNull LinearLayout savingProgress,
      @NonNull Toolbar toolbar, @NonNull ImageView userNameArrowIcon,
      @NonNull LinearLayout verifyActionParent, @NonNull ProgressBar verifyEmailProgressBar) {
    // Plain reference assignments. Each field ends up pointing at the same object bind found in
    // the inflated tree.
    this.rootView = rootView;
    this.accountDeletionAlertBox = accountDeletionAlertBox;
    this.accountDeletionHeaderProgressBar = accountDeletionHeaderProgressBar;
    this.accountDeletionProgressBar = accountDeletionProgressBar;
    this.accountDeletionScheduleHeaderNote = accountDeletionScheduleHeaderNote;
    this.accountDeletionScheduleNote = accountDeletionScheduleNote;
    this.accountDevicesIcon = accountDevicesIcon;
    this.accountEmail = accountEmail;
    this.accountEmailVerificationStatus = accountEmailVerificationStatus;
    this.accountGender = accountGender;
    this.accountUsername = accountUsername;
    this.actionCancelAccountDeletion = actionCancelAccountDeletion;
    this.actionChangeEmail = actionChangeEmail;
    this.actionChangePassword = actionChangePassword;
    this.actionChangeUserName = actionChangeUserName;
    this.actionDeleteAccount = actionDeleteAccount;
    this.actionHideBirthday = actionHideBirthday;
    this.actionHideFavorites = actionHideFavorites;
    this.actionHideMyList = actionHideMyList;
    this.actionHideStatus = actionHideStatus;
    this.actionLinkApple = actionLinkApple;
    this.actionLinkGoogle = actionLinkGoogle;
    this.actionLockChat = actionLockChat;
    this.actionLockProfile = actionLockProfile;
    this.actionSelectGender = actionSelectGender;
    this.actionVerifyEmail = actionVerifyEmail;
    this.appBarTitle = appBarTitle;
    this.appBarUsername = appBarUsername;
    this.appbar = appbar;
    this.appleAccountParent = appleAccountParent;
    this.bannerIcon = bannerIcon;
    this.birthdayStatusIcon = birthdayStatusIcon;
    this.birthdayStatusText = birthdayStatusText;
    this.changePasswordIcon = changePasswordIcon;
    this.changePasswordText = changePasswordText;
    this.chatStatusIcon = chatStatusIcon;
    this.chatStatusText = chatStatusText;
    this.devicesRecyclerView = devicesRecyclerView;
    this.emailArrowIcon = emailArrowIcon;
    this.favoritesStatusIcon = favoritesStatusIcon;
    this.favoritesStatusText = favoritesStatusText;
    this.genderArrowIcon = genderArrowIcon;
    this.googleAccountParent = googleAccountParent;
    this.hideBirthdaySeparator = hideBirthdaySeparator;
    this.hideBirthdaySwitch = hideBirthdaySwitch;
    this.hideFavoritesSeparator = hideFavoritesSeparator;
    this.hideFavoritesSwitch = hideFavoritesSwitch;
    this.hideMyListSeparator = hideMyListSeparator;
    this.hideMyListSwitch = hideMyListSwitch;
    this.hideStatusIcon = hideStatusIcon;
    this.hideStatusSeparator = hideStatusSeparator;
    this.hideStatusSwitch = hideStatusSwitch;
    this.hideStatusText = hideStatusText;
    this.homeAsUp = homeAsUp;
    this.linkGoogleProgressBar = linkGoogleProgressBar;
    this.linkedAppleIcon = linkedAppleIcon;
    this.linkedGoogleIcon = linkedGoogleIcon;
    this.lockChatIcon = lockChatIcon;
    this.lockChatSeparator = lockChatSeparator;
    this.lockChatSwitch = lockChatSwitch;
    this.lockProfileSwitch = lockProfileSwitch;
    this.myListStatusIcon = myListStatusIcon;
    this.myListStatusText = myListStatusText;
    this.postingProgressText = postingProgressText;
    this.profileHideBirthdayIcon = profileHideBirthdayIcon;
    this.profileHideFavoritesIcon = profileHideFavoritesIcon;
    this.profileHideMyListIcon = profileHideMyListIcon;
    this.profileHideStatusIcon = profileHideStatusIcon;
    this.profileLockIcon = profileLockIcon;
    this.profileLockSeparator = profileLockSeparator;
    this.profileStatusIcon = profileStatusIcon;
    this.profileStatusText = profileStatusText;
    this.savingProgress = savingProgress;
    this.toolbar = toolbar;
    this.userNameArrowIcon = userNameArrowIcon;
    this.verifyActionParent = verifyActionParent;
    this.verifyEmailProgressBar = verifyEmailProgressBar;
  }

  /**
   * The ViewBinding interface declares getRoot as returning View. The return type is narrowed here
   * to CoordinatorLayout, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. As LayoutInflater works, the layout_ attributes on
   * the XML root are then not turned into layout params, and the returned root has no parent until
   * the caller adds it to one.
   */
  @NonNull
  public static ActivityUserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and attachToParent
   * true, the addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityUserAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // from the wrong view and cast the parent. Passing parent still lets the inflater build layout
    // params that fit it.
    View root = inflater.inflate(R.layout.activity_user_account_settings, parent, false);
    // Attaching is done by hand after inflating, so root is still the layout's own top view when
    // it is handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the tree has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the top of a tree that holds every required id, and it must itself be a
   * CoordinatorLayout. A missing id ends in the NullPointerException below. A root of another
   * class passes every lookup and then fails the cast when the binding is built. findChildViewById
   * searches the views under rootView by id; each result goes into a typed local, so a view of the
   * wrong class throws a ClassCastException at that lookup.
   */
  @NonNull
  public static ActivityUserAccountSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the lookup
    // and its id is reported below.
    int id;
    // A labelled block: break missingId jumps straight to the code after the block. The block only
    // ends normally through the return, so the lines after it run only when a view was not found.
    missingId: {
      // id is set before every lookup, so at a break it still holds the id that failed. Example:
      // if account_deletion_alert_box is found but account_deletion_header_progress_bar is not,
      // the break at the second check leaves id equal to
      // R.id.account_deletion_header_progress_bar, and the message names that id.
      id = R.id.account_deletion_alert_box;
      LinearLayout accountDeletionAlertBox = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionAlertBox == null) {
        break missingId;
      }

      id = R.id.account_deletion_header_progress_bar;
      ProgressBar accountDeletionHeaderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionHeaderProgressBar == null) {
        break missingId;
      }

      id = R.id.account_deletion_progress_bar;
      ProgressBar accountDeletionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionProgressBar == null) {
        break missingId;
      }

      id = R.id.account_deletion_schedule_header_note;
      TextView accountDeletionScheduleHeaderNote = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionScheduleHeaderNote == null) {
        break missingId;
      }

      id = R.id.account_deletion_schedule_note;
      TextView accountDeletionScheduleNote = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionScheduleNote == null) {
        break missingId;
      }

      id = R.id.account_devices_icon;
      ImageView accountDevicesIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountDevicesIcon == null) {
        break missingId;
      }

      id = R.id.account_email;
      TextView accountEmail = ViewBindings.findChildViewById(rootView, id);
      if (accountEmail == null) {
        break missingId;
      }

      id = R.id.account_email_verification_status;
      TextView accountEmailVerificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailVerificationStatus == null) {
        break missingId;
      }

      id = R.id.account_gender;
      TextView accountGender = ViewBindings.findChildViewById(rootView, id);
      if (accountGender == null) {
        break missingId;
      }

      id = R.id.account_username;
      TextView accountUsername = ViewBindings.findChildViewById(rootView, id);
      if (accountUsername == null) {
        break missingId;
      }

      id = R.id.action_cancel_account_deletion;
      MaterialButton actionCancelAccountDeletion = ViewBindings.findChildViewById(rootView, id);
      if (actionCancelAccountDeletion == null) {
        break missingId;
      }

      id = R.id.action_change_email;
      RelativeLayout actionChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeEmail == null) {
        break missingId;
      }

      id = R.id.action_change_password;
      RelativeLayout actionChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (actionChangePassword == null) {
        break missingId;
      }

      id = R.id.action_change_user_name;
      RelativeLayout actionChangeUserName = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeUserName == null) {
        break missingId;
      }

      id = R.id.action_delete_account;
      MaterialButton actionDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteAccount == null) {
        break missingId;
      }

      id = R.id.action_hide_birthday;
      RelativeLayout actionHideBirthday = ViewBindings.findChildViewById(rootView, id);
      if (actionHideBirthday == null) {
        break missingId;
      }

      id = R.id.action_hide_favorites;
      RelativeLayout actionHideFavorites = ViewBindings.findChildViewById(rootView, id);
      if (actionHideFavorites == null) {
        break missingId;
      }

      id = R.id.action_hide_my_list;
      RelativeLayout actionHideMyList = ViewBindings.findChildViewById(rootView, id);
      if (actionHideMyList == null) {
        break missingId;
      }

      id = R.id.action_hide_status;
      RelativeLayout actionHideStatus = ViewBindings.findChildViewById(rootView, id);
      if (actionHideStatus == null) {
        break missingId;
      }

      id = R.id.action_link_apple;
      TextView actionLinkApple = ViewBindings.findChildViewById(rootView, id);
      if (actionLinkApple == null) {
        break missingId;
      }

      id = R.id.action_link_google;
      TextView actionLinkGoogle = ViewBindings.findChildViewById(rootView, id);
      if (actionLinkGoogle == null) {
        break missingId;
      }

      id = R.id.action_lock_chat;
      RelativeLayout actionLockChat = ViewBindings.findChildViewById(rootView, id);
      if (actionLockChat == null) {
        break missingId;
      }

      id = R.id.action_lock_profile;
      RelativeLayout actionLockProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionLockProfile == null) {
        break missingId;
      }

      id = R.id.action_select_gender;
      RelativeLayout actionSelectGender = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectGender == null) {
        break missingId;
      }

      id = R.id.action_verify_email;
      TextView actionVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (actionVerifyEmail == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.app_bar_username;
      TextView appBarUsername = ViewBindings.findChildViewById(rootView, id);
      if (appBarUsername == null) {
        break missingId;
      }

      // appbar and app_bar_title are different ids, so both must be present. A layout that has
      // only one of them stops bind at the other.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.apple_account_parent;
      RelativeLayout appleAccountParent = ViewBindings.findChildViewById(rootView, id);
      if (appleAccountParent == null) {
        break missingId;
      }

      id = R.id.banner_icon;
      ImageView bannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.birthday_status_icon;
      ImageView birthdayStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (birthdayStatusIcon == null) {
        break missingId;
      }

      id = R.id.birthday_status_text;
      TextView birthdayStatusText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayStatusText == null) {
        break missingId;
      }

      id = R.id.change_password_icon;
      ImageView changePasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordIcon == null) {
        break missingId;
      }

      id = R.id.change_password_text;
      TextView changePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordText == null) {
        break missingId;
      }

      id = R.id.chat_status_icon;
      ImageView chatStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatStatusIcon == null) {
        break missingId;
      }

      id = R.id.chat_status_text;
      TextView chatStatusText = ViewBindings.findChildViewById(rootView, id);
      if (chatStatusText == null) {
        break missingId;
      }

      // Only the RecyclerView is looked up, not the item views inside it. Those are created later
      // by its adapter and are not part of this binding.
      id = R.id.devices_recycler_view;
      RecyclerView devicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (devicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.email_arrow_icon;
      ImageView emailArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailArrowIcon == null) {
        break missingId;
      }

      id = R.id.favorites_status_icon;
      ImageView favoritesStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesStatusIcon == null) {
        break missingId;
      }

      id = R.id.favorites_status_text;
      TextView favoritesStatusText = ViewBindings.findChildViewById(rootView, id);
      if (favoritesStatusText == null) {
        break missingId;
      }

      id = R.id.gender_arrow_icon;
      ImageView genderArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderArrowIcon == null) {
        break missingId;
      }

      id = R.id.google_account_parent;
      RelativeLayout googleAccountParent = ViewBindings.findChildViewById(rootView, id);
      if (googleAccountParent == null) {
        break missingId;
      }

      // Assigning to a plain View means no class check applies to this lookup, unlike the typed
      // lookups around it. Only the null check can fail here.
      id = R.id.hide_birthday_separator;
      View hideBirthdaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (hideBirthdaySeparator == null) {
        break missingId;
      }

      id = R.id.hide_birthday_switch;
      MaterialSwitch hideBirthdaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideBirthdaySwitch == null) {
        break missingId;
      }

      id = R.id.hide_favorites_separator;
      View hideFavoritesSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hideFavoritesSeparator == null) {
        break missingId;
      }

      id = R.id.hide_favorites_switch;
      MaterialSwitch hideFavoritesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideFavoritesSwitch == null) {
        break missingId;
      }

      id = R.id.hide_my_list_separator;
      View hideMyListSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hideMyListSeparator == null) {
        break missingId;
      }

      id = R.id.hide_my_list_switch;
      MaterialSwitch hideMyListSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideMyListSwitch == null) {
        break missingId;
      }

      id = R.id.hide_status_icon;
      ImageView hideStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (hideStatusIcon == null) {
        break missingId;
      }

      id = R.id.hide_status_separator;
      View hideStatusSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hideStatusSeparator == null) {
        break missingId;
      }

      id = R.id.hide_status_switch;
      MaterialSwitch hideStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideStatusSwitch == null) {
        break missingId;
      }

      id = R.id.hide_status_text;
      TextView hideStatusText = ViewBindings.findChildViewById(rootView, id);
      if (hideStatusText == null) {
        break missingId;
      }

      // home_as_up is a separate ImageView in this layout and is found like any other child. It is
      // not taken from the toolbar's own navigation icon.
      id = R.id.home_as_up;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.link_google_progress_bar;
      ProgressBar linkGoogleProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linkGoogleProgressBar == null) {
        break missingId;
      }

      id = R.id.linked_apple_icon;
      ImageView linkedAppleIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkedAppleIcon == null) {
        break missingId;
      }

      id = R.id.linked_google_icon;
      ImageView linkedGoogleIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkedGoogleIcon == null) {
        break missingId;
      }

      id = R.id.lock_chat_icon;
      ImageView lockChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockChatIcon == null) {
        break missingId;
      }

      id = R.id.lock_chat_separator;
      View lockChatSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lockChatSeparator == null) {
        break missingId;
      }

      id = R.id.lock_chat_switch;
      MaterialSwitch lockChatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockChatSwitch == null) {
        break missingId;
      }

      id = R.id.lock_profile_switch;
      MaterialSwitch lockProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockProfileSwitch == null) {
        break missingId;
      }

      id = R.id.my_list_status_icon;
      ImageView myListStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (myListStatusIcon == null) {
        break missingId;
      }

      id = R.id.my_list_status_text;
      TextView myListStatusText = ViewBindings.findChildViewById(rootView, id);
      if (myListStatusText == null) {
        break missingId;
      }

      id = R.id.posting_progress_text;
      TextView postingProgressText = ViewBindings.findChildViewById(rootView, id);
      if (postingProgressText == null) {
        break missingId;
      }

      id = R.id.profile_hide_birthday_icon;
      ImageView profileHideBirthdayIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileHideBirthdayIcon == null) {
        break missingId;
      }

      id = R.id.profile_hide_favorites_icon;
      ImageView profileHideFavoritesIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileHideFavoritesIcon == null) {
        break missingId;
      }

      id = R.id.profile_hide_my_list_icon;
      ImageView profileHideMyListIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileHideMyListIcon == null) {
        break missingId;
      }

      id = R.id.profile_hide_status_icon;
      ImageView profileHideStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileHideStatusIcon == null) {
        break missingId;
      }

      id = R.id.profile_lock_icon;
      ImageView profileLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileLockIcon == null) {
        break missingId;
      }

      id = R.id.profile_lock_separator;
      View profileLockSeparator = ViewBindings.findChildViewById(rootView, id);
      if (profileLockSeparator == null) {
        break missingId;
      }

      id = R.id.profile_status_icon;
      ImageView profileStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileStatusIcon == null) {
        break missingId;
      }

      id = R.id.profile_status_text;
      TextView profileStatusText = ViewBindings.findChildViewById(rootView, id);
      if (profileStatusText == null) {
        break missingId;
      }

      id = R.id.saving_progress;
      LinearLayout savingProgress = ViewBindings.findChildViewById(rootView, id);
      if (savingProgress == null) {
        break missingId;
      }

      // Assigning to the androidx Toolbar type adds a class check at this line. A view with this
      // id of another class throws here, before the remaining lookups run.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_name_arrow_icon;
      ImageView userNameArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (userNameArrowIcon == null) {
        break missingId;
      }

      id = R.id.verify_action_parent;
      LinearLayout verifyActionParent = ViewBindings.findChildViewById(rootView, id);
      if (verifyActionParent == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means that every required id was found
      // with a compatible class.
      id = R.id.verify_email_progress_bar;
      ProgressBar verifyEmailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailProgressBar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only here, after all lookups. A root of another
      // class therefore runs every lookup and then throws a ClassCastException, not the
      // missing-view exception. The argument order must match the constructor's parameters
      // exactly; several neighbours share a type, so a swap would still compile but bind the wrong
      // views.
      return new ActivityUserAccountSettingsBinding((CoordinatorLayout) rootView,
          accountDeletionAlertBox, accountDeletionHeaderProgressBar, accountDeletionProgressBar,
          accountDeletionScheduleHeaderNote, accountDeletionScheduleNote, accountDevicesIcon,
          accountEmail, accountEmailVerificationStatus, accountGender, accountUsername,
          actionCancelAccountDeletion, actionChangeEmail, actionChangePassword,
          actionChangeUserName, actionDeleteAccount, actionHideBirthday, actionHideFavorites,
          actionHideMyList, actionHideStatus, actionLinkApple, actionLinkGoogle, actionLockChat,
          actionLockProfile, actionSelectGender, actionVerifyEmail, appBarTitle, appBarUsername,
          appbar, appleAccountParent, bannerIcon, birthdayStatusIcon, birthdayStatusText,
          changePasswordIcon, changePasswordText, chatStatusIcon, chatStatusText,
          devicesRecyclerView, emailArrowIcon, favoritesStatusIcon, favoritesStatusText,
          genderArrowIcon, googleAccountParent, hideBirthdaySeparator, hideBirthdaySwitch,
          hideFavoritesSeparator, hideFavoritesSwitch, hideMyListSeparator, hideMyListSwitch,
          hideStatusIcon, hideStatusSeparator, hideStatusSwitch, hideStatusText, homeAsUp,
          linkGoogleProgressBar, linkedAppleIcon, linkedGoogleIcon, lockChatIcon,
          lockChatSeparator, lockChatSwitch, lockProfileSwitch, myListStatusIcon, myListStatusText,
          postingProgressText, profileHideBirthdayIcon, profileHideFavoritesIcon,
          profileHideMyListIcon, profileHideStatusIcon, profileLockIcon, profileLockSeparator,
          profileStatusIcon, profileStatusText, savingProgress, toolbar, userNameArrowIcon,
          verifyActionParent, verifyEmailProgressBar);
    }
    // getResourceName turns the int id into a readable name in package:type/entry form, such as a
    // name ending in id/account_email. This gives a message that can be traced back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that a layout without a required view fails at bind time, rather than later when a
    // field would be used. Callers that catch it get no binding and no partly filled fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
