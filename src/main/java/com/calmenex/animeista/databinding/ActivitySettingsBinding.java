/*
 * Gives typed, non-null references to every view that the settings layout must contain, so callers
 * read fields instead of searching the tree by id. Creation goes through one path. inflate builds
 * the tree from R.layout.activity_settings and passes its root to bind, and bind can also be
 * called directly on a tree that is already inflated. bind looks up 46 ids in a fixed order and
 * stops at the first one it cannot find, throwing an exception that names that id. Because of
 * this, a binding either exists with all fields filled or is never built. The root must itself be
 * a CoordinatorLayout, because bind casts it to that type before calling the private constructor.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * Immutable holder: every field is final and is assigned exactly once in the private constructor,
 * so the set of views bound to an instance never changes after bind returns.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * CoordinatorLayout so callers need no cast.
   */
  private final CoordinatorLayout rootView;

  /**
   * Each public view field below is non-null in any instance, because bind refuses to call the
   * constructor while any lookup has returned null.
   */
  public final ImageView accountSettingsGoArrow;

  public final ImageView accountSettingsIcon;

  public final RelativeLayout actionAccountSettings;

  public final ImageView actionAppInfo;

  public final RelativeLayout actionAppLanguage;

  public final MaterialButton actionAskNotificationPermission;

  public final RelativeLayout actionDarkMode;

  public final RelativeLayout actionHelp;

  public final RelativeLayout actionPrivacyOptions;

  public final RelativeLayout actionPrivacyPolicy;

  public final RelativeLayout actionShare;

  public final RelativeLayout actionTermsOfService;

  public final RelativeLayout actionVerifyMembership;

  public final AppBarLayout appBar;

  public final TextView appBarTitle;

  public final TextView appDarkModeHint;

  public final ImageView appDarkModeIcon;

  /**
   * Only the view is bound here; nothing in this class reads or sets the switch's checked state.
   */
  public final MaterialSwitch appDarkModeSwitch;

  public final ImageView appLanguageIcon;

  public final TextView appLanguageSelected;

  /**
   * bind only finds this list and notificationsSettingsRecyclerView below; nothing here gives
   * either one an adapter or a layout manager, so both stay empty until a caller supplies them.
   */
  public final RecyclerView appThemeSamplesRecyclerView;

  public final TextView appVersion;

  public final ImageView helpGoArrow;

  public final ImageView helpIcon;

  public final ImageView homeAsUp;

  public final LinearLayout notificationPermissionGrant;

  public final RecyclerView notificationsSettingsRecyclerView;

  public final RelativeLayout onStartUp;

  public final ImageView onStartUpIcon;

  public final RadioButton onStartupChatsRadioButton;

  public final RadioButton onStartupCommunityRadioButton;

  public final RadioButton onStartupHomeRadioButton;

  public final ImageView privacyOptionsGoArrow;

  public final ImageView privacyOptionsIcon;

  public final LinearLayout privacyOptionsParent;

  public final ImageView privacyPolicyGoArrow;

  public final ImageView privacyPolicyIcon;

  public final ImageView shareGoArrow;

  public final ImageView shareIcon;

  public final ImageView termsOfServiceGoArrow;

  public final ImageView termsOfServiceIcon;

  public final RelativeLayout titlesLanguage;

  public final RadioButton titlesLanguageEnglishRadioButton;

  public final ImageView titlesLanguageIcon;

  public final RadioButton titlesLanguageJapaneseRadioButton;

  public final Toolbar toolbar;

  /**
   * Private so that bind is the only way in, which keeps the all-fields-non-null rule. Arguments
   * are positional and many share a type (ImageView, RelativeLayout, RadioButton), so swapping two
   * of the same type still compiles but silently binds the wrong views. actionVerifyMembership
   * comes after actionTermsOfService here, even though bind looks it up last, so the order of the
   * call in bind must follow this list and not the lookup order.
   */
  private ActivitySettingsBinding(CoordinatorLayout rootView, ImageView accountSettingsGoArrow,
      ImageView accountSettingsIcon, RelativeLayout actionAccountSettings, ImageView actionAppInfo,
      RelativeLayout actionAppLanguage, MaterialButton actionAskNotificationPermission,
      RelativeLayout actionDarkMode, RelativeLayout actionHelp,
      RelativeLayout actionPrivacyOptions, RelativeLayout actionPrivacyPolicy,
      RelativeLayout actionShare, RelativeLayout actionTermsOfService, RelativeLayout actionVerifyMembership, AppBarLayout appBar,
      TextView appBarTitle, TextView appDarkModeHint, ImageView appDarkModeIcon,
      MaterialSwitch appDarkModeSwitch, ImageView appLanguageIcon, TextView appLanguageSelected,
      RecyclerView appThemeSamplesRecyclerView, TextView appVersion, ImageView helpGoArrow,
      ImageView helpIcon, ImageView homeAsUp, LinearLayout notificationPermissionGrant,
      RecyclerView notificationsSettingsRecyclerView, RelativeLayout onStartUp,
      ImageView onStartUpIcon, RadioButton onStartupChatsRadioButton,
      RadioButton onStartupCommunityRadioButton, RadioButton onStartupHomeRadioButton,
      ImageView privacyOptionsGoArrow, ImageView privacyOptionsIcon,
      LinearLayout privacyOptionsParent, ImageView privacyPolicyGoArrow,
      ImageView privacyPolicyIcon, ImageView shareGoArrow, ImageView shareIcon,
      ImageView termsOfServiceGoArrow, ImageView termsOfServiceIcon, RelativeLayout titlesLanguage,
      RadioButton titlesLanguageEnglishRadioButton, ImageView titlesLanguageIcon,
      RadioButton titlesLanguageJapaneseRadioButton, Toolbar toolbar) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from bind having
    // tested each value before the call.
    this.rootView = rootView;
    this.accountSettingsGoArrow = accountSettingsGoArrow;
    this.accountSettingsIcon = accountSettingsIcon;
    this.actionAccountSettings = actionAccountSettings;
    this.actionAppInfo = actionAppInfo;
    this.actionAppLanguage = actionAppLanguage;
    this.actionAskNotificationPermission = actionAskNotificationPermission;
    this.actionDarkMode = actionDarkMode;
    this.actionHelp = actionHelp;
    this.actionPrivacyOptions = actionPrivacyOptions;
    this.actionPrivacyPolicy = actionPrivacyPolicy;
    this.actionShare = actionShare;
    this.actionTermsOfService = actionTermsOfService;
    this.actionVerifyMembership = actionVerifyMembership;
    this.appBar = appBar;
    this.appBarTitle = appBarTitle;
    this.appDarkModeHint = appDarkModeHint;
    this.appDarkModeIcon = appDarkModeIcon;
    this.appDarkModeSwitch = appDarkModeSwitch;
    this.appLanguageIcon = appLanguageIcon;
    this.appLanguageSelected = appLanguageSelected;
    this.appThemeSamplesRecyclerView = appThemeSamplesRecyclerView;
    this.appVersion = appVersion;
    this.helpGoArrow = helpGoArrow;
    this.helpIcon = helpIcon;
    this.homeAsUp = homeAsUp;
    this.notificationPermissionGrant = notificationPermissionGrant;
    this.notificationsSettingsRecyclerView = notificationsSettingsRecyclerView;
    this.onStartUp = onStartUp;
    this.onStartUpIcon = onStartUpIcon;
    this.onStartupChatsRadioButton = onStartupChatsRadioButton;
    this.onStartupCommunityRadioButton = onStartupCommunityRadioButton;
    this.onStartupHomeRadioButton = onStartupHomeRadioButton;
    this.privacyOptionsGoArrow = privacyOptionsGoArrow;
    this.privacyOptionsIcon = privacyOptionsIcon;
    this.privacyOptionsParent = privacyOptionsParent;
    this.privacyPolicyGoArrow = privacyPolicyGoArrow;
    this.privacyPolicyIcon = privacyPolicyIcon;
    this.shareGoArrow = shareGoArrow;
    this.shareIcon = shareIcon;
    this.termsOfServiceGoArrow = termsOfServiceGoArrow;
    this.termsOfServiceIcon = termsOfServiceIcon;
    this.titlesLanguage = titlesLanguage;
    this.titlesLanguageEnglishRadioButton = titlesLanguageEnglishRadioButton;
    this.titlesLanguageIcon = titlesLanguageIcon;
    this.titlesLanguageJapaneseRadioButton = titlesLanguageJapaneseRadioButton;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding.getRoot with the covariant CoordinatorLayout type.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the case with no parent: the tree is built detached, and with a null parent the
   * root's own layout parameters are not generated against any container.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it;
   * passing a null parent with true fails there before bind runs.
   */
  public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false for the attach flag, even when the caller asked to attach.
    // LayoutInflater.inflate returns the parent instead of the new layout root when it attaches,
    // so letting it attach would hand bind the parent, and the cast to CoordinatorLayout would
    // then fail. Passing parent still lets the inflater build layout parameters suited to that
    // container.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching after inflation keeps root pointing at the layout's own root while still adding it
    // to the caller's container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same checks as a tree passed straight to bind.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout that contains all 46 ids below. If one id
   * is absent, a NullPointerException names it; if all are found but the root is some other type,
   * the cast at the end throws ClassCastException instead.
   */
  public static ActivitySettingsBinding bind(View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed and the error message can name it.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // below. The block ends in a return, so control reaches the throw only through a break.
    missingId: {
      id = R.id.account_settings_go_arrow;
      // ViewBindings.findChildViewById searches only the descendants of rootView and returns null
      // when no view has the id, which the following test turns into a break.
      ImageView accountSettingsGoArrow = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsGoArrow == null) {
        break missingId;
      }

      id = R.id.account_settings_icon;
      ImageView accountSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsIcon == null) {
        break missingId;
      }

      id = R.id.action_account_settings;
      RelativeLayout actionAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (actionAccountSettings == null) {
        break missingId;
      }

      id = R.id.action_app_info;
      ImageView actionAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionAppInfo == null) {
        break missingId;
      }

      id = R.id.action_app_language;
      RelativeLayout actionAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionAppLanguage == null) {
        break missingId;
      }

      id = R.id.action_ask_notification_permission;
      MaterialButton actionAskNotificationPermission = ViewBindings.findChildViewById(rootView, id);
      if (actionAskNotificationPermission == null) {
        break missingId;
      }

      id = R.id.action_dark_mode;
      RelativeLayout actionDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (actionDarkMode == null) {
        break missingId;
      }

      id = R.id.action_help;
      RelativeLayout actionHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionHelp == null) {
        break missingId;
      }

      id = R.id.action_privacy_options;
      RelativeLayout actionPrivacyOptions = ViewBindings.findChildViewById(rootView, id);
      if (actionPrivacyOptions == null) {
        break missingId;
      }

      id = R.id.action_privacy_policy;
      RelativeLayout actionPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actionPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.action_share;
      RelativeLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.action_terms_of_service;
      RelativeLayout actionTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (actionTermsOfService == null) {
        break missingId;
      }

      // Only the id is matched; a view that has this id but is not an AppBarLayout is not caught
      // by the null test and fails later with a ClassCastException wherever the assignment casts
      // it.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_title;
      TextView appBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appBarTitle == null) {
        break missingId;
      }

      id = R.id.app_dark_mode_hint;
      TextView appDarkModeHint = ViewBindings.findChildViewById(rootView, id);
      if (appDarkModeHint == null) {
        break missingId;
      }

      id = R.id.app_dark_mode_icon;
      ImageView appDarkModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (appDarkModeIcon == null) {
        break missingId;
      }

      id = R.id.app_dark_mode_switch;
      MaterialSwitch appDarkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (appDarkModeSwitch == null) {
        break missingId;
      }

      id = R.id.app_language_icon;
      ImageView appLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageIcon == null) {
        break missingId;
      }

      id = R.id.app_language_selected;
      TextView appLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageSelected == null) {
        break missingId;
      }

      id = R.id.app_theme_samples_recycler_view;
      RecyclerView appThemeSamplesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (appThemeSamplesRecyclerView == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.help_go_arrow;
      ImageView helpGoArrow = ViewBindings.findChildViewById(rootView, id);
      if (helpGoArrow == null) {
        break missingId;
      }

      id = R.id.help_icon;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      // The resource id is written in camel case, unlike the other ids, so any error message for
      // it shows that form of the name.
      id = R.id.homeAsUp;
      ImageView homeAsUp = ViewBindings.findChildViewById(rootView, id);
      if (homeAsUp == null) {
        break missingId;
      }

      // A view that has the id but is hidden (GONE or INVISIBLE) is still found and bound; the
      // test checks only that the view exists.
      id = R.id.notification_permission_grant;
      LinearLayout notificationPermissionGrant = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionGrant == null) {
        break missingId;
      }

      id = R.id.notifications_settings_recycler_view;
      RecyclerView notificationsSettingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.on_start_up;
      RelativeLayout onStartUp = ViewBindings.findChildViewById(rootView, id);
      if (onStartUp == null) {
        break missingId;
      }

      id = R.id.on_start_up_icon;
      ImageView onStartUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (onStartUpIcon == null) {
        break missingId;
      }

      id = R.id.on_startup_chats_radio_button;
      RadioButton onStartupChatsRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onStartupChatsRadioButton == null) {
        break missingId;
      }

      id = R.id.on_startup_community_radio_button;
      RadioButton onStartupCommunityRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onStartupCommunityRadioButton == null) {
        break missingId;
      }

      id = R.id.on_startup_home_radio_button;
      RadioButton onStartupHomeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onStartupHomeRadioButton == null) {
        break missingId;
      }

      id = R.id.privacy_options_go_arrow;
      ImageView privacyOptionsGoArrow = ViewBindings.findChildViewById(rootView, id);
      if (privacyOptionsGoArrow == null) {
        break missingId;
      }

      id = R.id.privacy_options_icon;
      ImageView privacyOptionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyOptionsIcon == null) {
        break missingId;
      }

      id = R.id.privacy_options_parent;
      LinearLayout privacyOptionsParent = ViewBindings.findChildViewById(rootView, id);
      if (privacyOptionsParent == null) {
        break missingId;
      }

      id = R.id.privacy_policy_go_arrow;
      ImageView privacyPolicyGoArrow = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyGoArrow == null) {
        break missingId;
      }

      id = R.id.privacy_policy_icon;
      ImageView privacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyIcon == null) {
        break missingId;
      }

      id = R.id.share_go_arrow;
      ImageView shareGoArrow = ViewBindings.findChildViewById(rootView, id);
      if (shareGoArrow == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.terms_of_service_go_arrow;
      ImageView termsOfServiceGoArrow = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceGoArrow == null) {
        break missingId;
      }

      id = R.id.terms_of_service_icon;
      ImageView termsOfServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceIcon == null) {
        break missingId;
      }

      id = R.id.titles_language;
      RelativeLayout titlesLanguage = ViewBindings.findChildViewById(rootView, id);
      if (titlesLanguage == null) {
        break missingId;
      }

      id = R.id.titles_language_english_radio_button;
      RadioButton titlesLanguageEnglishRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (titlesLanguageEnglishRadioButton == null) {
        break missingId;
      }

      id = R.id.titles_language_icon;
      ImageView titlesLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (titlesLanguageIcon == null) {
        break missingId;
      }

      id = R.id.titles_language_japanese_radio_button;
      RadioButton titlesLanguageJapaneseRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (titlesLanguageJapaneseRadioButton == null) {
        break missingId;
      }

      // The order of the lookups decides which id gets reported. If both toolbar and
      // action_verify_membership are missing, the error names toolbar, because the first break
      // wins and the later lookup never runs.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up last, after toolbar. For example, if only this view is absent, the 45 earlier
      // lookups all succeed, this one returns null, id still holds R.id.action_verify_membership,
      // and the message names that entry.
      id = R.id.action_verify_membership;
      RelativeLayout actionVerifyMembership = ViewBindings.findChildViewById(rootView, id);
      if (actionVerifyMembership == null) {
        break missingId;
      }

      // Reached only when all 46 lookups returned non-null. The cast is not guarded, and this
      // argument order must match the constructor's parameter list, where actionVerifyMembership
      // sits between actionTermsOfService and appBar.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, accountSettingsGoArrow,
          accountSettingsIcon, actionAccountSettings, actionAppInfo, actionAppLanguage,
          actionAskNotificationPermission, actionDarkMode, actionHelp, actionPrivacyOptions,
          actionPrivacyPolicy, actionShare, actionTermsOfService, actionVerifyMembership, appBar, appBarTitle,
          appDarkModeHint, appDarkModeIcon, appDarkModeSwitch, appLanguageIcon, appLanguageSelected,
          appThemeSamplesRecyclerView, appVersion, helpGoArrow, helpIcon, homeAsUp,
          notificationPermissionGrant, notificationsSettingsRecyclerView, onStartUp, onStartUpIcon,
          onStartupChatsRadioButton, onStartupCommunityRadioButton, onStartupHomeRadioButton,
          privacyOptionsGoArrow, privacyOptionsIcon, privacyOptionsParent, privacyPolicyGoArrow,
          privacyPolicyIcon, shareGoArrow, shareIcon, termsOfServiceGoArrow, termsOfServiceIcon,
          titlesLanguage, titlesLanguageEnglishRadioButton, titlesLanguageIcon,
          titlesLanguageJapaneseRadioButton, toolbar);
    }
    // Turns the saved numeric id into its full resource name in package:type/entry form, so the
    // message shows a readable entry such as one ending in id/toolbar and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of returning null, so a layout that lacks a required view fails at bind time
    // with the missing name, not later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
