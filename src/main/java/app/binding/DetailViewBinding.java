/*
 * Holds references to the views of a layout in public final fields, filled by one of two
 * constructors. Both constructors take the same 34 fields, but in different orders and with
 * different concrete types. view1 to view5 are declared as View and receive different widget
 * classes depending on the constructor used. Code that reads them must know which constructor
 * built the instance, or test with instanceof, before casting. The class does no lookups or checks
 * of its own.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmenex.animeista.utils.views.audio_wave.AudioWaveView;
import com.google.android.material.imageview.ShapeableImageView;

public final class DetailViewBinding {
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView10;

  /**
   * The first constructor passes ImageView, ImageView, ConstraintLayout, ImageView and ImageView
   * for view3, view4, view1, view2 and view5. The second passes TextView, TextView,
   * ShapeableImageView, ProgressBar and AudioWaveView. So casting view2 to ProgressBar throws
   * ClassCastException on an instance from the first constructor.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view5;

  /**
   * Arguments start with relativeLayout1, linearLayout1 and textView1, with view3 and view4 right
   * after linearLayout4. Same-typed neighbours such as textView4 to textView8 compile in any
   * order, so a swap binds the wrong view without any error.
   */
  public DetailViewBinding(@NonNull RelativeLayout relativeLayout1,
      @NonNull LinearLayout linearLayout1, @NonNull TextView textView1,
      @NonNull ConstraintLayout constraintLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2,
      @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull LinearLayout linearLayout4, @NonNull ImageView view3,
      @NonNull ImageView view4, @NonNull FrameLayout frameLayout1,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout view1,
      @NonNull TextView textView3, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView view2, @NonNull RelativeLayout relativeLayout2,
      @NonNull ImageView view5, @NonNull FrameLayout frameLayout3,
      @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull LinearLayout linearLayout5, @NonNull TextView textView9,
      @NonNull LinearLayout linearLayout6, @NonNull TextView textView10) {
    // Every one of the 34 final fields is assigned, as Java requires of each constructor. @NonNull
    // is not enforced here, so a null argument is stored as is.
    this.relativeLayout1 = relativeLayout1;
    this.linearLayout1 = linearLayout1;
    this.textView1 = textView1;
    this.constraintLayout1 = constraintLayout1;
    this.linearLayout2 = linearLayout2;
    this.constraintLayout2 = constraintLayout2;
    this.textView2 = textView2;
    this.linearLayout3 = linearLayout3;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout4 = linearLayout4;
    this.view3 = view3;
    this.view4 = view4;
    this.frameLayout1 = frameLayout1;
    this.constraintLayout3 = constraintLayout3;
    this.view1 = view1;
    this.textView3 = textView3;
    this.frameLayout2 = frameLayout2;
    this.view2 = view2;
    this.relativeLayout2 = relativeLayout2;
    this.view5 = view5;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.linearLayout5 = linearLayout5;
    this.textView9 = textView9;
    this.linearLayout6 = linearLayout6;
    this.textView10 = textView10;
  }

  /**
   * Both constructors take 34 arguments, and the compiler chooses between them by argument types.
   * They already differ at the second position: a FrameLayout there selects this constructor, a
   * LinearLayout selects the other. An argument list written for one cannot be reused for the
   * other.
   */
  public DetailViewBinding(@NonNull RelativeLayout relativeLayout1,
      @NonNull FrameLayout frameLayout1, @NonNull LinearLayout linearLayout1,
      @NonNull TextView textView1, @NonNull ConstraintLayout constraintLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView textView2, @NonNull LinearLayout linearLayout3,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView1,
      @NonNull RelativeLayout relativeLayout2, @NonNull FrameLayout frameLayout3,
      @NonNull FrameLayout frameLayout4, @NonNull ImageView imageView2,
      @NonNull FrameLayout frameLayout5, @NonNull ShapeableImageView view1,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull LinearLayout linearLayout4, @NonNull ProgressBar view2,
      @NonNull TextView textView10, @NonNull LinearLayout linearLayout5, @NonNull TextView view3,
      @NonNull LinearLayout linearLayout6, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView view4,
      @NonNull AudioWaveView view5) {
    // These assignments follow this constructor's own parameter order. As in the other
    // constructor, the order among them has no effect.
    this.relativeLayout1 = relativeLayout1;
    this.frameLayout1 = frameLayout1;
    this.linearLayout1 = linearLayout1;
    this.textView1 = textView1;
    this.constraintLayout1 = constraintLayout1;
    this.linearLayout2 = linearLayout2;
    this.constraintLayout2 = constraintLayout2;
    this.textView2 = textView2;
    this.linearLayout3 = linearLayout3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.frameLayout2 = frameLayout2;
    this.imageView1 = imageView1;
    this.relativeLayout2 = relativeLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.imageView2 = imageView2;
    this.frameLayout5 = frameLayout5;
    this.view1 = view1;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.linearLayout4 = linearLayout4;
    this.view2 = view2;
    this.textView10 = textView10;
    this.linearLayout5 = linearLayout5;
    this.view3 = view3;
    this.linearLayout6 = linearLayout6;
    this.imageView3 = imageView3;
    this.constraintLayout3 = constraintLayout3;
    this.view4 = view4;
    this.view5 = view5;
  }
}
