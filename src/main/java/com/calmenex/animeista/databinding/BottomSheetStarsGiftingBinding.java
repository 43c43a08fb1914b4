/*
 * Maps the views of the bottom_sheet_stars_gifting layout onto typed final fields. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up every required id and
 * constructs the instance only when all were found. Otherwise it throws a NullPointerException
 * naming the first absent id. Here the parent field is the root view itself rather than a
 * descendant, and the loading_error view is wrapped in a LoadingErrorBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class BottomSheetStarsGiftingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to ConstraintLayout, and that cast also
   * supplies the parent field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionGive;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final LinearLayout content;

  /**
   * A nested binding over the included view found at loading_error. It uses LoadingErrorBinding
   * rather than the options-menu variant used by the staff sheets.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  /**
   * The same object as rootView, so changes made through parent and through getRoot act on one
   * view.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialCheckBox sendConfirmCheckbox;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final TextView starTitle;

  @NonNull
  public final TextView starsErrorTxt;

  /**
   * Private, so bind is the only way to build an instance, after every lookup has succeeded.
   */
  private BottomSheetStarsGiftingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionGive, @NonNull ImageView backgroundImg,
      @NonNull LinearLayout content, @NonNull LoadingErrorBinding loadingError,
      @NonNull FrameLayout loadingErrorParent, @NonNull ConstraintLayout parent,
      @NonNull ProgressBar progressBar, @NonNull MaterialCheckBox sendConfirmCheckbox,
      @NonNull ImageView starIcon, @NonNull TextView starTitle, @NonNull TextView starsErrorTxt) {
    this.rootView = rootView;
    this.actionGive = actionGive;
    this.backgroundImg = backgroundImg;
    this.content = content;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.parent = parent;
    this.progressBar = progressBar;
    this.sendConfirmCheckbox = sendConfirmCheckbox;
    this.starIcon = starIcon;
    this.starTitle = starTitle;
    this.starsErrorTxt = starsErrorTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStarsGiftingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStarsGiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater returns the parent and bind would
    // search the wrong view. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_stars_gifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStarsGiftingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error below.
    int id;
    // Because id is set before each search, a break leaves it naming the view that was absent.
    // Views are checked in alphabetical order of id name, and the first absence wins.
    missingId: {
      id = R.id.action_give;
      MaterialButton actionGive = ViewBindings.findChildViewById(rootView, id);
      if (actionGive == null) {
        break missingId;
      }

      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading_error;
      View loadingError = ViewBindings.findChildViewById(rootView, id);
      if (loadingError == null) {
        break missingId;
      }
      LoadingErrorBinding binding_loadingError = LoadingErrorBinding.bind(loadingError);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      // The root view itself is the parent layout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.send_confirm_checkbox;
      MaterialCheckBox sendConfirmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sendConfirmCheckbox == null) {
        break missingId;
      }

      id = R.id.star_icon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.star_title;
      TextView starTitle = ViewBindings.findChildViewById(rootView, id);
      if (starTitle == null) {
        break missingId;
      }

      id = R.id.stars_error_txt;
      TextView starsErrorTxt = ViewBindings.findChildViewById(rootView, id);
      if (starsErrorTxt == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once inside parent, so both fields refer to
      // the same view.
      return new BottomSheetStarsGiftingBinding((ConstraintLayout) rootView, actionGive,
          backgroundImg, content, binding_loadingError, loadingErrorParent, parent, progressBar,
          sendConfirmCheckbox, starIcon, starTitle, starsErrorTxt);
    }
    // Reached only through a break. getResourceName gives the readable package:type/name form of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
