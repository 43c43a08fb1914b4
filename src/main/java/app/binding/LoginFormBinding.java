/*
 * Collects the views of one form into public final fields that the constructor sets once. These
 * run from its ConstraintLayout root and input field to the submit button and progress bar, plus
 * one nested LoadingErrorBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.calmenex.animeista.databinding.LoadingErrorBinding;

public final class LoginFormBinding {
  /**
   * Eleven values are passed positionally. inputField and inputLayout are separate arguments, so
   * each must be given its own object from the layout.
   */
  public LoginFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton submitButton,
      @NonNull TextView titleText, @NonNull LinearLayout formContainer,
      @NonNull TextView messageText, @NonNull View dividerView,
      @NonNull LoadingErrorBinding contentBinding, @NonNull FrameLayout containerFrame,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull ProgressBar loadingBar) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.formContainer = formContainer;
    this.messageText = messageText;
    this.dividerView = dividerView;
    this.contentBinding = contentBinding;
    this.containerFrame = containerFrame;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.loadingBar = loadingBar;
  }

  public final ConstraintLayout rootLayout;
  public final MaterialButton submitButton;
  public final TextView titleText;
  public final LinearLayout formContainer;
  public final TextView messageText;
  public final View dividerView;
  /**
   * This LoadingErrorBinding is imported from a different package than the app.util3 type used by
   * PostItemBinding and ProfileBinding. The two are distinct classes, so an instance of one cannot
   * be passed where the other is expected.
   */
  public final LoadingErrorBinding contentBinding;
  public final FrameLayout containerFrame;
  public final TextInputEditText inputField;
  public final TextInputLayout inputLayout;
  public final ProgressBar loadingBar;
}
