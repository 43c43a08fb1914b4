/*
 * Wraps the bottom_sheet_app_first_start layout so callers get typed references to its views. The
 * inflate overloads create the tree and pass its root to bind, which checks each required child by
 * ID in a fixed order and passes them to the private constructor. The root is a ConstraintLayout
 * and fills both rootView and parent, since no separate lookup is made for parent.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetAppFirstStartBinding implements ViewBinding {
  /**
   * Set once by the constructor and returned by getRoot; it is the same object as parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionAppLanguage;

  @NonNull
  public final RelativeLayout actionCommunityLanguage;

  @NonNull
  public final MaterialButton actionContinue;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView appLanguageSelected;

  @NonNull
  public final TextView communityLanguageSelected;

  @NonNull
  public final LinearLayout content;

  /**
   * Not found by ID: bind assigns the root view itself, so parent and getRoot always refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView starTitle;

  private BottomSheetAppFirstStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionAppLanguage, @NonNull RelativeLayout actionCommunityLanguage,
      @NonNull MaterialButton actionContinue, @NonNull TextView agreementText,
      @NonNull TextView appLanguageSelected, @NonNull TextView communityLanguageSelected,
      @NonNull LinearLayout content, @NonNull ConstraintLayout parent,
      @NonNull TextView starTitle) {
    this.rootView = rootView;
    this.actionAppLanguage = actionAppLanguage;
    this.actionCommunityLanguage = actionCommunityLanguage;
    this.actionContinue = actionContinue;
    this.agreementText = agreementText;
    this.appLanguageSelected = appLanguageSelected;
    this.communityLanguageSelected = communityLanguageSelected;
    this.content = content;
    this.parent = parent;
    this.starTitle = starTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAppFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it; otherwise the
   * parent only supplies layout params for the root.
   */
  @NonNull
  public static BottomSheetAppFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view instead of the parent, which bind
    // needs for its casts.
    View root = inflater.inflate(R.layout.bottom_sheet_app_first_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if action_continue is absent while both language rows exist, the exception names
   * action_continue, and the later IDs, including star_title, are never checked.
   */
  @NonNull
  public static BottomSheetAppFirstStartBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.action_app_language;
      RelativeLayout actionAppLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionAppLanguage == null) {
        break missingId;
      }

      id = R.id.action_community_language;
      RelativeLayout actionCommunityLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionCommunityLanguage == null) {
        break missingId;
      }

      id = R.id.action_continue;
      MaterialButton actionContinue = ViewBindings.findChildViewById(rootView, id);
      if (actionContinue == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.app_language_selected;
      TextView appLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (appLanguageSelected == null) {
        break missingId;
      }

      id = R.id.community_language_selected;
      TextView communityLanguageSelected = ViewBindings.findChildViewById(rootView, id);
      if (communityLanguageSelected == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This cast runs before the star_title lookup, so a root of another type throws
      // ClassCastException before star_title is ever checked.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.star_title;
      TextView starTitle = ViewBindings.findChildViewById(rootView, id);
      if (starTitle == null) {
        break missingId;
      }

      return new BottomSheetAppFirstStartBinding((ConstraintLayout) rootView, actionAppLanguage,
          actionCommunityLanguage, actionContinue, agreementText, appLanguageSelected,
          communityLanguageSelected, content, parent, starTitle);
    }
    // id still holds the last attempted ID here, because every exit from the block is a break
    // right after its failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
