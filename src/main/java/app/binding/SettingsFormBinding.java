/*
 * Collects view references for a settings or form screen that comes in three layout variants, with
 * one constructor per variant. Each constructor assigns every field once, in its own parameter
 * order. Fields use types that all three variants' arguments fit, so some fields (container,
 * actionsRow, progressContainer and the TextView fields) are usable as declared, while the View,
 * ViewGroup and Object ones need a check or cast that depends on the constructor used. There is no
 * root field and no lookup logic; callers supply views already found.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.IncludedLayoutBinding;

// Holds the views of several layouts; each constructor fills the shared fields from one of them.
public final class SettingsFormBinding {
  /**
   * A LinearLayout in every variant, so it can be used without a cast.
   */
  public final LinearLayout container;

  public final View primaryButton;

  public final View secondaryButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View tertiaryButton;

  public final TextView helperText;

  public final TextView errorText;

  public final LinearLayout actionsRow;

  public final View labelText;

  public final View passwordInput;

  /**
   * A LinearLayout in the first two variants and a ConstraintLayout, passed as the first argument,
   * in the third; only ViewGroup methods are safe to call without checking.
   */
  public final ViewGroup optionsRow;

  public final View trailingText;

  public final View extraText;

  public final View confirmInput;

  public final View formRow;

  /**
   * Typed TextView because the first two variants pass a TextView and the third a
   * TextInputEditText, which extends TextView, so its text can be read or set without a cast in
   * every variant.
   */
  public final TextView emailInput;

  public final FrameLayout progressContainer;

  public final View captionText;

  public final View footerRow;

  /**
   * A FrameLayout in the first variant and a RecyclerView in the other two, so check the class
   * before using it as a list.
   */
  public final ViewGroup listView;

  /**
   * An ImageView in the first variant and a ProgressBar in the other two.
   */
  public final View loadingBar;

  /**
   * Typed Object because the third variant passes an IncludedLayoutBinding, which is not a View,
   * while the first two pass a TextView.
   */
  public final Object dataHolder;

  public final View iconView;

  public final View extraInput;

  /**
   * First variant: primaryButton is a RelativeLayout, secondaryButton and tertiaryButton are
   * ConstraintLayouts, and the input slots hold layouts or images. The slot names therefore do not
   * match the classes, and casts to button or input classes fail for this variant.
   */
  public SettingsFormBinding(RelativeLayout primaryButton, LinearLayout container,
      TextView titleText, ConstraintLayout secondaryButton, LinearLayout actionsRow,
      ConstraintLayout tertiaryButton, TextView subtitleText, LinearLayout optionsRow,
      TextView helperText, FrameLayout progressContainer, ImageView iconView,
      RelativeLayout passwordInput, ImageView confirmInput, FrameLayout extraInput,
      FrameLayout listView, TextView errorText, TextView labelText, TextView trailingText,
      TextView extraText, TextView emailInput, LinearLayout formRow, ImageView loadingBar,
      TextView captionText, LinearLayout footerRow, TextView dataHolder) {
    this.primaryButton = primaryButton;
    this.container = container;
    this.titleText = titleText;
    this.secondaryButton = secondaryButton;
    this.actionsRow = actionsRow;
    this.tertiaryButton = tertiaryButton;
    this.subtitleText = subtitleText;
    this.optionsRow = optionsRow;
    this.helperText = helperText;
    this.progressContainer = progressContainer;
    this.iconView = iconView;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.extraInput = extraInput;
    this.listView = listView;
    this.errorText = errorText;
    this.labelText = labelText;
    this.trailingText = trailingText;
    this.extraText = extraText;
    this.emailInput = emailInput;
    this.formRow = formRow;
    this.loadingBar = loadingBar;
    this.captionText = captionText;
    this.footerRow = footerRow;
    this.dataHolder = dataHolder;
  }

  /**
   * Second variant: the only one where all three button slots receive a MaterialButton. The
   * password, confirm and extra inputs are TextInputEditText, while iconView receives a TextView
   * rather than an image.
   */
  public SettingsFormBinding(LinearLayout container, MaterialButton primaryButton,
      MaterialButton secondaryButton, TextView titleText, TextView subtitleText,
      MaterialButton tertiaryButton, TextView helperText, TextView errorText,
      LinearLayout actionsRow, TextView labelText, TextInputEditText passwordInput,
      LinearLayout optionsRow, TextView trailingText, TextView extraText,
      TextInputEditText confirmInput, LinearLayout formRow, TextView emailInput,
      FrameLayout progressContainer, TextView captionText, LinearLayout footerRow,
      RecyclerView listView, ProgressBar loadingBar, TextView dataHolder, TextView iconView,
      TextInputEditText extraInput) {
    this.container = container;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tertiaryButton = tertiaryButton;
    this.helperText = helperText;
    this.errorText = errorText;
    this.actionsRow = actionsRow;
    this.labelText = labelText;
    this.passwordInput = passwordInput;
    this.optionsRow = optionsRow;
    this.trailingText = trailingText;
    this.extraText = extraText;
    this.confirmInput = confirmInput;
    this.formRow = formRow;
    this.emailInput = emailInput;
    this.progressContainer = progressContainer;
    this.captionText = captionText;
    this.footerRow = footerRow;
    this.listView = listView;
    this.loadingBar = loadingBar;
    this.dataHolder = dataHolder;
    this.iconView = iconView;
    this.extraInput = extraInput;
  }

  /**
   * Third variant: its first argument, a ConstraintLayout, goes to optionsRow, not container. Each
   * TextInputEditText is passed next to a TextInputLayout (passwordInput with labelText,
   * confirmInput with trailingText, extraInput with extraText, emailInput with captionText). Here
   * formRow and secondaryButton hold MaterialSwitch instances, and footerRow holds an
   * AppCompatButton.
   */
  public SettingsFormBinding(ConstraintLayout optionsRow, MaterialButton primaryButton,
      MaterialSwitch formRow, AppCompatButton footerRow, LinearLayout container,
      MaterialSwitch secondaryButton, LinearLayout actionsRow, TextView titleText,
      View tertiaryButton, TextView subtitleText, TextInputEditText passwordInput,
      TextInputLayout labelText, TextInputEditText confirmInput, TextInputLayout trailingText,
      TextInputEditText extraInput, TextInputLayout extraText, TextView helperText,
      TextInputEditText emailInput, TextInputLayout captionText, IncludedLayoutBinding dataHolder,
      FrameLayout progressContainer, TextView errorText, RecyclerView listView,
      ConstraintLayout iconView, ProgressBar loadingBar) {
    this.optionsRow = optionsRow;
    this.primaryButton = primaryButton;
    this.formRow = formRow;
    this.footerRow = footerRow;
    this.container = container;
    this.secondaryButton = secondaryButton;
    this.actionsRow = actionsRow;
    this.titleText = titleText;
    this.tertiaryButton = tertiaryButton;
    this.subtitleText = subtitleText;
    this.passwordInput = passwordInput;
    this.labelText = labelText;
    this.confirmInput = confirmInput;
    this.trailingText = trailingText;
    this.extraInput = extraInput;
    this.extraText = extraText;
    this.helperText = helperText;
    this.emailInput = emailInput;
    this.captionText = captionText;
    this.dataHolder = dataHolder;
    this.progressContainer = progressContainer;
    this.errorText = errorText;
    this.listView = listView;
    this.iconView = iconView;
    this.loadingBar = loadingBar;
  }
}
