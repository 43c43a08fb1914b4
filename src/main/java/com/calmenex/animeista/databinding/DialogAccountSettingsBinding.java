/*
 * Gives typed access to the views of the account settings dialog layout, whose root is a
 * CoordinatorLayout holding an app bar with a toolbar, account information rows, a devices list,
 * profile privacy switches and a saving progress row. Instances come only from bind, which both
 * inflate overloads call after inflating R.layout.dialog_account_settings. bind looks up each
 * required child by ID in a fixed order, throws at the first one missing, and otherwise passes all
 * of them to the private constructor. Fields are final and public, so callers read views straight
 * off the binding.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogAccountSettingsBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot(). Unlike the child fields it is not found by
   * ID but cast from the view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each child field holds the view found under the ID whose snake_case form matches its name, for
   * example R.id.account_country for accountCountry. homeAsUp is the exception and is found under
   * R.id.homeAsUp.
   */
  @NonNull
  public final TextView accountCountry;

  @NonNull
  public final ImageView accountDevicesIcon;

  @NonNull
  public final TextView accountEmail;

  @NonNull
  public final TextView accountGender;

  @NonNull
  public final ImageView accountInformationIcon;

  @NonNull
  public final TextView accountLanguage;

  @NonNull
  public final TextView accountUsername;

  @NonNull
  public final LinearLayout actionChangeEmail;

  @NonNull
  public final LinearLayout actionChangeGender;

  /**
   * The action rows mix LinearLayout and RelativeLayout. Each declared type must match the class
   * used for that ID in the layout, because findChildViewById's generic result is cast on
   * assignment, and a mismatch throws ClassCastException during bind.
   */
  @NonNull
  public final RelativeLayout actionChangePassword;

  @NonNull
  public final RelativeLayout actionHideBirthday;

  @NonNull
  public final RelativeLayout actionLockProfile;

  @NonNull
  public final LinearLayout actionSelectCountry;

  @NonNull
  public final LinearLayout actionSelectLanguage;

  @NonNull
  public final TextView appBarTitle;

  @NonNull
  public final TextView appBarUsername;

  /**
   * Material AppBarLayout. The toolbar and app bar texts are looked up from the root, not from
   * this view, so they are found wherever they sit under the root.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView birthdayStatusIcon;

  @NonNull
  public final ImageView changePasswordIcon;

  @NonNull
  public final TextView changePasswordText;

  /**
   * bind only finds this list and sets neither an adapter nor a layout manager, so the caller must
   * supply both before it can show any items.
   */
  @NonNull
  public final RecyclerView devicesRecyclerView;

  @NonNull
  public final ImageView emailArrowIcon;

  /**
   * Typed as plain View, so only View methods are available here. bind still requires the view to
   * exist and fails without it.
   */
  @NonNull
  public final View hideBirthdaySeparator;

  /**
   * AppCompat SwitchCompat, as imported, not the framework Switch. The layout must use that class
   * for the ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat hideBirthdaySwitch;

  @NonNull
  public final ImageView homeAsUp;

  @NonNull
  public final SwitchCompat lockProfileSwitch;

  @NonNull
  public final TextView postingProgressText;

  @NonNull
  public final ImageView profileHideBirthdayIcon;

  @NonNull
  public final TextView profileHideBirthdayText;

  @NonNull
  public final ImageView profileLockIcon;

  @NonNull
  public final View profileLockSeparator;

  @NonNull
  public final ImageView profileStatusIcon;

  @NonNull
  public final TextView profileStatusText;

  /**
   * Found and stored as is; this class never changes its visibility, so it starts in whatever
   * state the layout gives it.
   */
  @NonNull
  public final LinearLayout savingProgress;

  /**
   * The AndroidX AppCompat Toolbar from the import. The layout must use that class for
   * R.id.toolbar, or bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView usernameArrowIcon;

  /**
   * Private, so bind is the only way to build a binding. Each argument goes to the field of the
   * same name, and the order must match bind's return statement, since many parameters share a
   * type and a swapped pair would compile silently.
   */
  private DialogAccountSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView accountCountry, @NonNull ImageView accountDevicesIcon,
      @NonNull TextView accountEmail, @NonNull TextView accountGender,
      @NonNull ImageView accountInformationIcon, @NonNull TextView accountLanguage,
      @NonNull TextView accountUsername, @NonNull LinearLayout actionChangeEmail,
      @NonNull LinearLayout actionChangeGender, @NonNull RelativeLayout actionChangePassword,
      @NonNull RelativeLayout actionHideBirthday, @NonNull RelativeLayout actionLockProfile,
      @NonNull LinearLayout actionSelectCountry, @NonNull LinearLayout actionSelectLanguage,
      @NonNull TextView appBarTitle, @NonNull TextView appBarUsername,
      @NonNull AppBarLayout appbar, @NonNull ImageView birthdayStatusIcon,
      @NonNull ImageView changePasswordIcon, @NonNull TextView changePasswordText,
      @NonNull RecyclerView devicesRecyclerView, @NonNull ImageView emailArrowIcon,
      @NonNull View hideBirthdaySeparator, @NonNull SwitchCompat hideBirthdaySwitch,
      @NonNull ImageView homeAsUp, @NonNull SwitchCompat lockProfileSwitch,
      @NonNull TextView postingProgressText, @NonNull ImageView profileHideBirthdayIcon,
      @NonNull TextView profileHideBirthdayText, @NonNull ImageView profileLockIcon,
      @NonNull View profileLockSeparator, @NonNull ImageView profileStatusIcon,
      @NonNull TextView profileStatusText, @NonNull LinearLayout savingProgress,
      @NonNull Toolbar toolbar, @NonNull ImageView usernameArrowIcon) {
    this.rootView = rootView;
    this.accountCountry = accountCountry;
    this.accountDevicesIcon = accountDevicesIcon;
    this.accountEmail = accountEmail;
    this.accountGender = accountGender;
    this.accountInformationIcon = accountInformationIcon;
    this.accountLanguage = accountLanguage;
    this.accountUsername = accountUsername;
    this.actionChangeEmail = actionChangeEmail;
    this.actionChangeGender = actionChangeGender;
    this.actionChangePassword = actionChangePassword;
    this.actionHideBirthday = actionHideBirthday;
    this.actionLockProfile = actionLockProfile;
    this.actionSelectCountry = actionSelectCountry;
    this.actionSelectLanguage = actionSelectLanguage;
    this.appBarTitle = appBarTitle;
    this.appBarUsername = appBarUsername;
    this.appbar = appbar;
    this.birthdayStatusIcon = birthdayStatusIcon;
    this.changePasswordIcon = changePasswordIcon;
    this.changePasswordText = changePasswordText;
    this.devicesRecyclerView = devicesRecyclerView;
    this.emailArrowIcon = emailArrowIcon;
    this.hideBirthdaySeparator = hideBirthdaySeparator;
    this.hideBirthdaySwitch = hideBirthdaySwitch;
    this.homeAsUp = homeAsUp;
    this.lockProfileSwitch = lockProfileSwitch;
    this.postingProgressText = postingProgressText;
    this.profileHideBirthdayIcon = profileHideBirthdayIcon;
    this.profileHideBirthdayText = profileHideBirthdayText;
    this.profileLockIcon = profileLockIcon;
    this.profileLockSeparator = profileLockSeparator;
    this.profileStatusIcon = profileStatusIcon;
    this.profileStatusText = profileStatusText;
    this.savingProgress = savingProgress;
    this.toolbar = toolbar;
    this.usernameArrowIcon = usernameArrowIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout stored by bind, narrowed from View so callers can use it
    // without a cast.
    return rootView;
  }

  @NonNull
  public static DialogAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater always receives false for attaching, so it returns the inflated root rather
    // than the parent, and parent, when given, only supplies layout params. The view is added by
    // hand only when attachToParent is true, and parent must then be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_account_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSettingsBinding bind(@NonNull View rootView) {
    // Each lookup first stores its resource ID in id, so the first null result can break out of
    // the labeled block missingId with id still naming the absent view.
    int id;
    missingId: {
      id = R.id.account_country;
      TextView accountCountry = ViewBindings.findChildViewById(rootView, id);
      if (accountCountry == null) {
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

      id = R.id.account_gender;
      TextView accountGender = ViewBindings.findChildViewById(rootView, id);
      if (accountGender == null) {
        break missingId;
      }

      id = R.id.account_information_icon;
      ImageView accountInformationIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountInformationIcon == null) {
        break missingId;
      }

      id = R.id.account_language;
      TextView accountLanguage = ViewBindings.findChildViewById(rootView, id);
      if (accountLanguage == null) {
        break missingId;
      }

      id = R.id.account_username;
      TextView accountUsername = ViewBindings.findChildViewById(rootView, id);
      if (accountUsername == null) {
        break missingId;
      }

      id = R.id.action_change_email;
      LinearLayout actionChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeEmail == null) {
        break missingId;
      }

      id = R.id.action_change_gender;
      LinearLayout actionChangeGender = ViewBindings.findChildViewById(rootView, id);
      if (actionChangeGender == null) {
        break missingId;
      }

      id = R.id.action_change_password;
      RelativeLayout actionChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (actionChangePassword == null) {
        break missingId;
      }

      id = R.id.action_hide_birthday;
      RelativeLayout actionHideBirthday = ViewBindings.findChildViewById(rootView, id);
      if (actionHideBirthday == null) {
        break missingId;
      }

      id = R.id.action_lock_profile;
      RelativeLayout actionLockProfile = ViewBindings.findChildViewById(rootView, id);
      if (actionLockProfile == null) {
        break missingId;
      }

      id = R.id.action_select_country;
      LinearLayout actionSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectCountry == null) {
        break missingId;
      }

      id = R.id.action_select_language;
      LinearLayout actionSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectLanguage == null) {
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

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.birthday_status_icon;
      ImageView birthdayStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (birthdayStatusIcon == null) {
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

      id = R.id.hide_birthday_separator;
      View hideBirthdaySeparator = ViewBindings.findChildViewById(rootView, id);
      if (hideBirthdaySeparator == null) {
        break missingId;
      }

      id = R.id.hide_birthday_switch;
      SwitchCompat hideBirthdaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideBirthdaySwitch == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the others, and the layout must use exactly
      // R.id.homeAsUp for this lookup to succeed.
      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      id = R.id.lock_profile_switch;
      SwitchCompat lockProfileSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockProfileSwitch == null) {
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

      id = R.id.profile_hide_birthday_text;
      TextView profileHideBirthdayText = ViewBindings.findChildViewById(rootView, id);
      if (profileHideBirthdayText == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.username_arrow_icon;
      ImageView usernameArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (usernameArrowIcon == null) {
        break missingId;
      }

      // All lookups succeeded. The root is still cast here, so a root that is not a
      // CoordinatorLayout throws ClassCastException even though every child was found.
      return new DialogAccountSettingsBinding((CoordinatorLayout) rootView, accountCountry,
          accountDevicesIcon, accountEmail, accountGender, accountInformationIcon, accountLanguage,
          accountUsername, actionChangeEmail, actionChangeGender, actionChangePassword,
          actionHideBirthday, actionLockProfile, actionSelectCountry, actionSelectLanguage,
          appBarTitle, appBarUsername, appbar, birthdayStatusIcon, changePasswordIcon,
          changePasswordText, devicesRecyclerView, emailArrowIcon, hideBirthdaySeparator,
          hideBirthdaySwitch, homeAsUp, lockProfileSwitch, postingProgressText,
          profileHideBirthdayIcon, profileHideBirthdayText, profileLockIcon, profileLockSeparator,
          profileStatusIcon, profileStatusText, savingProgress, toolbar, usernameArrowIcon);
    }
    // Reached only through a break, and views later in the order are never checked, so only the
    // first missing one is reported. Example: if every ID before email_arrow_icon is found but
    // that one is not, id holds R.id.email_arrow_icon and the message ends with
    // "<package>:id/email_arrow_icon", the form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
