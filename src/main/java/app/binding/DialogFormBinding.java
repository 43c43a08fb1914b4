/*
 * Holds references to the views of a form-style layout in 33 public final fields, with a
 * CoordinatorLayout first. A single constructor sets all of them, and they never change
 * afterwards. The class performs no lookups, checks or behaviour: the code that builds it supplies
 * every view, and the code that uses it reads the fields directly.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogFormBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView3;

  /**
   * A TextInputLayout shows the text passed to setError as an error below its field; passing null
   * clears it.
   */
  @NonNull
  public final TextInputLayout inputLayout1;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ImageView imageView1;

  /**
   * spinner1 to spinner3 show no choices until a SpinnerAdapter is set. getSelectedItem returns
   * null while nothing is selected.
   */
  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextInputEditText inputEditText1;

  @NonNull
  public final TextInputLayout inputLayout2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextInputEditText inputEditText2;

  @NonNull
  public final TextInputEditText inputEditText3;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final TextView textView4;

  /**
   * progressBar1 to progressBar3 are three separate ProgressBar references, and each one's
   * visibility is controlled on its own.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final ShapeableImageView shapeableImage;

  @NonNull
  public final MaterialButton button5;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final FrameLayout frameLayout2;

  public DialogFormBinding(@NonNull CoordinatorLayout coordinatorLayout,
      @NonNull MaterialButton button1, @NonNull MaterialButton button2,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView textView3, @NonNull TextInputLayout inputLayout1,
      @NonNull LinearLayout linearLayout5, @NonNull ImageView imageView1,
      @NonNull Spinner spinner1, @NonNull TextInputEditText inputEditText1,
      @NonNull TextInputLayout inputLayout2, @NonNull ImageView imageView2,
      @NonNull TextInputEditText inputEditText2, @NonNull TextInputEditText inputEditText3,
      @NonNull Spinner spinner2, @NonNull ImageView imageView3, @NonNull MaterialButton button3,
      @NonNull TextView textView4, @NonNull ProgressBar progressBar1,
      @NonNull MaterialButton button4, @NonNull ShapeableImageView shapeableImage,
      @NonNull MaterialButton button5, @NonNull FrameLayout frameLayout1,
      @NonNull ProgressBar progressBar2, @NonNull TextView textView5,
      @NonNull ProgressBar progressBar3, @NonNull Spinner spinner3,
      @NonNull FrameLayout frameLayout2) {
    // Each field takes the argument of the same name. All 33 final fields must be assigned here
    // for the class to compile, and the order of the assignments has no effect.
    this.coordinatorLayout = coordinatorLayout;
    this.button1 = button1;
    this.button2 = button2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.textView3 = textView3;
    this.inputLayout1 = inputLayout1;
    this.linearLayout5 = linearLayout5;
    this.imageView1 = imageView1;
    this.spinner1 = spinner1;
    this.inputEditText1 = inputEditText1;
    this.inputLayout2 = inputLayout2;
    this.imageView2 = imageView2;
    this.inputEditText2 = inputEditText2;
    this.inputEditText3 = inputEditText3;
    this.spinner2 = spinner2;
    this.imageView3 = imageView3;
    this.button3 = button3;
    this.textView4 = textView4;
    this.progressBar1 = progressBar1;
    this.button4 = button4;
    this.shapeableImage = shapeableImage;
    this.button5 = button5;
    this.frameLayout1 = frameLayout1;
    this.progressBar2 = progressBar2;
    this.textView5 = textView5;
    this.progressBar3 = progressBar3;
    this.spinner3 = spinner3;
    this.frameLayout2 = frameLayout2;
  }
}
