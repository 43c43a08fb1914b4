/*
 * Exposes the views of the expandable navigation bottom sheet as thirteen public final fields: two
 * RelativeLayout rows, ten ImageViews and one plain View. The inflate overloads build
 * R.layout.bottom_sheet_nav_expandable_menu and hand its root to bind, which may also be called
 * alone on an existing tree. bind resolves each ID beneath the root in a fixed order and calls the
 * private constructor only when all thirteen are present. Unlike the admin sheets, it builds no
 * nested binding, so every field holds a view found directly. A missing ID ends the call with a
 * NullPointerException naming it.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;

/**
 * Instances come only from bind or the inflate methods, since the constructor is private.
 */
public final class BottomSheetNavExpandableMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds whatever view bind was given, after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionHelp;

  @NonNull
  public final ImageView actionHelpArrow;

  @NonNull
  public final ImageView actionNavFacebook;

  @NonNull
  public final ImageView actionNavInstagram;

  @NonNull
  public final ImageView actionNavPlayStore;

  @NonNull
  public final ImageView actionNavTwitter;

  @NonNull
  public final ImageView actionNavWebsite;

  @NonNull
  public final ImageView actionNavYoutube;

  @NonNull
  public final RelativeLayout actionPrivacyPolicy;

  @NonNull
  public final ImageView actionPrivacyPolicyArrow;

  /**
   * Declared as a plain View, so bind accepts any view type under dialog_slider.
   */
  @NonNull
  public final View dialogSlider;

  @NonNull
  public final ImageView navHelpIcon;

  @NonNull
  public final ImageView navPrivacyPolicyIcon;

  /**
   * Called only from bind, once all thirteen lookups have succeeded.
   */
  private BottomSheetNavExpandableMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionHelp, @NonNull ImageView actionHelpArrow,
      @NonNull ImageView actionNavFacebook, @NonNull ImageView actionNavInstagram,
      @NonNull ImageView actionNavPlayStore, @NonNull ImageView actionNavTwitter,
      @NonNull ImageView actionNavWebsite, @NonNull ImageView actionNavYoutube,
      @NonNull RelativeLayout actionPrivacyPolicy, @NonNull ImageView actionPrivacyPolicyArrow,
      @NonNull View dialogSlider, @NonNull ImageView navHelpIcon,
      @NonNull ImageView navPrivacyPolicyIcon) {
    this.rootView = rootView;
    this.actionHelp = actionHelp;
    this.actionHelpArrow = actionHelpArrow;
    this.actionNavFacebook = actionNavFacebook;
    this.actionNavInstagram = actionNavInstagram;
    this.actionNavPlayStore = actionNavPlayStore;
    this.actionNavTwitter = actionNavTwitter;
    this.actionNavWebsite = actionNavWebsite;
    this.actionNavYoutube = actionNavYoutube;
    this.actionPrivacyPolicy = actionPrivacyPolicy;
    this.actionPrivacyPolicyArrow = actionPrivacyPolicyArrow;
    this.dialogSlider = dialogSlider;
    this.navHelpIcon = navHelpIcon;
    this.navPrivacyPolicyIcon = navPrivacyPolicyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNavExpandableMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNavExpandableMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only informs the root's layout parameters, and
    // attaching happens on the next lines if asked.
    View root = inflater.inflate(R.layout.bottom_sheet_nav_expandable_menu, parent, false);
    // With attachToParent true, parent cannot be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding refers to the same root whether or not it was just attached.
    return bind(root);
  }

  @NonNull
  public static BottomSheetNavExpandableMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break lands after this block, skipping the return, and the throw uses whatever id was last
    // assigned; if action_help_arrow and nav_help_icon are both missing, action_help_arrow is
    // reported, since it is checked second, right after action_help.
    missingId: {
      id = R.id.action_help;
      RelativeLayout actionHelp = ViewBindings.findChildViewById(rootView, id);
      if (actionHelp == null) {
        break missingId;
      }

      id = R.id.action_help_arrow;
      ImageView actionHelpArrow = ViewBindings.findChildViewById(rootView, id);
      if (actionHelpArrow == null) {
        break missingId;
      }

      id = R.id.action_nav_facebook;
      ImageView actionNavFacebook = ViewBindings.findChildViewById(rootView, id);
      if (actionNavFacebook == null) {
        break missingId;
      }

      id = R.id.action_nav_instagram;
      ImageView actionNavInstagram = ViewBindings.findChildViewById(rootView, id);
      if (actionNavInstagram == null) {
        break missingId;
      }

      id = R.id.action_nav_play_store;
      ImageView actionNavPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (actionNavPlayStore == null) {
        break missingId;
      }

      id = R.id.action_nav_twitter;
      ImageView actionNavTwitter = ViewBindings.findChildViewById(rootView, id);
      if (actionNavTwitter == null) {
        break missingId;
      }

      id = R.id.action_nav_website;
      ImageView actionNavWebsite = ViewBindings.findChildViewById(rootView, id);
      if (actionNavWebsite == null) {
        break missingId;
      }

      id = R.id.action_nav_youtube;
      ImageView actionNavYoutube = ViewBindings.findChildViewById(rootView, id);
      if (actionNavYoutube == null) {
        break missingId;
      }

      id = R.id.action_privacy_policy;
      RelativeLayout actionPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actionPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.action_privacy_policy_arrow;
      ImageView actionPrivacyPolicyArrow = ViewBindings.findChildViewById(rootView, id);
      if (actionPrivacyPolicyArrow == null) {
        break missingId;
      }

      id = R.id.dialog_slider;
      View dialogSlider = ViewBindings.findChildViewById(rootView, id);
      if (dialogSlider == null) {
        break missingId;
      }

      id = R.id.nav_help_icon;
      ImageView navHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (navHelpIcon == null) {
        break missingId;
      }

      id = R.id.nav_privacy_policy_icon;
      ImageView navPrivacyPolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (navPrivacyPolicyIcon == null) {
        break missingId;
      }

      // The root cast happens only after every lookup, so a missing view is reported before a root
      // of the wrong type is noticed.
      return new BottomSheetNavExpandableMenuBinding((ConstraintLayout) rootView, actionHelp,
          actionHelpArrow, actionNavFacebook, actionNavInstagram, actionNavPlayStore, actionNavTwitter,
          actionNavWebsite, actionNavYoutube, actionPrivacyPolicy, actionPrivacyPolicyArrow,
          dialogSlider, navHelpIcon, navPrivacyPolicyIcon);
    }
    // Turns the failing integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires, so bind never returns a partly
    // filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
