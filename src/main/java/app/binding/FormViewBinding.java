/*
 * Holds references to the views of a form-style layout in public final fields, several declared
 * with broad types such as View and ViewGroup. This lets two constructors store differently typed
 * widgets in the same fields. The constructor used decides which class each field really holds; a
 * name like textView2 or linearLayout1 does not fix its exact class. Readers must know which
 * constructor built the instance, or check with instanceof, before casting to a narrower type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormViewBinding {
  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final ImageView imageView1;

  /**
   * view1 receives a LinearLayout from the first constructor and a TextInputEditText from the
   * second.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView textView1;

  /**
   * viewGroup1 to viewGroup3 hold ConstraintLayout instances from the first constructor and
   * Spinner instances from the second. A cast to Spinner therefore fails on an instance built by
   * the first constructor.
   */
  @NonNull
  public final ViewGroup viewGroup1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ViewGroup viewGroup2;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final TextView textView2;

  /**
   * view6 receives a ShapeableImageView from the first constructor and a FrameLayout from the
   * second.
   */
  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  @NonNull
  public final View view10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view11;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ViewGroup viewGroup3;

  /**
   * Takes 32 arguments, starting with a RelativeLayout. Here view2, view4 and view5 receive
   * TextView arguments and view3 receives a LinearLayout. Same-typed neighbours such as view7 to
   * view10 compile in any order.
   */
  public FormViewBinding(@NonNull RelativeLayout relativeLayout1, @NonNull ImageView imageView1,
      @NonNull LinearLayout view1, @NonNull TextView textView1,
      @NonNull ConstraintLayout viewGroup1, @NonNull LinearLayout linearLayout1,
      @NonNull ConstraintLayout viewGroup2, @NonNull TextView view2,
      @NonNull LinearLayout view3, @NonNull TextView view4, @NonNull TextView view5,
      @NonNull FrameLayout frameLayout1, @NonNull ImageView imageView2,
      @NonNull RelativeLayout relativeLayout2, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout frameLayout3, @NonNull TextView textView2,
      @NonNull ShapeableImageView view6, @NonNull TextView view7, @NonNull TextView view8,
      @NonNull TextView view9, @NonNull TextView view10, @NonNull TextView textView3,
      @NonNull LinearLayout view11, @NonNull ImageView imageView3,
      @NonNull FrameLayout frameLayout4, @NonNull TextView view12, @NonNull LinearLayout view13,
      @NonNull TextView view14, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout viewGroup3) {
    // Every one of the 32 final fields is assigned, as Java requires of each constructor. A null
    // argument is stored, since @NonNull is not enforced.
    this.relativeLayout1 = relativeLayout1;
    this.imageView1 = imageView1;
    this.view1 = view1;
    this.textView1 = textView1;
    this.viewGroup1 = viewGroup1;
    this.linearLayout1 = linearLayout1;
    this.viewGroup2 = viewGroup2;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.frameLayout1 = frameLayout1;
    this.imageView2 = imageView2;
    this.relativeLayout2 = relativeLayout2;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.textView2 = textView2;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
    this.textView3 = textView3;
    this.view11 = view11;
    this.imageView3 = imageView3;
    this.frameLayout4 = frameLayout4;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.linearLayout2 = linearLayout2;
    this.imageView4 = imageView4;
    this.viewGroup3 = viewGroup3;
  }

  /**
   * Starts with a TextView where the other constructor starts with a RelativeLayout, so the
   * compiler tells the two apart by the first argument's type. linearLayout1 and linearLayout2
   * receive TextInputLayout, which extends LinearLayout. textView2 and textView3 receive
   * TextInputEditText, which extends TextView. The declared field types therefore still accept
   * them.
   */
  public FormViewBinding(@NonNull TextView textView1, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout1,
      @NonNull ImageView imageView3, @NonNull TextInputEditText view1,
      @NonNull TextInputLayout linearLayout1, @NonNull ImageView imageView4,
      @NonNull ImageView view3, @NonNull FrameLayout frameLayout2, @NonNull ImageView view11,
      @NonNull TextInputEditText view13, @NonNull TextInputLayout linearLayout2,
      @NonNull ImageView view2, @NonNull ImageView view4, @NonNull FrameLayout frameLayout3,
      @NonNull ImageView view5, @NonNull TextInputEditText textView2,
      @NonNull TextInputLayout view7, @NonNull RelativeLayout relativeLayout1,
      @NonNull ImageView view8, @NonNull ImageView view9, @NonNull FrameLayout frameLayout4,
      @NonNull ImageView view10, @NonNull TextInputEditText textView3,
      @NonNull TextInputLayout view12, @NonNull RelativeLayout relativeLayout2,
      @NonNull Spinner view14, @NonNull Spinner viewGroup1, @NonNull Spinner viewGroup2,
      @NonNull Spinner viewGroup3, @NonNull FrameLayout view6) {
    // All 32 fields are assigned again in this constructor's parameter order; the order has no
    // effect, because nothing is read during construction.
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.frameLayout1 = frameLayout1;
    this.imageView3 = imageView3;
    this.view1 = view1;
    this.linearLayout1 = linearLayout1;
    this.imageView4 = imageView4;
    this.view3 = view3;
    this.frameLayout2 = frameLayout2;
    this.view11 = view11;
    this.view13 = view13;
    this.linearLayout2 = linearLayout2;
    this.view2 = view2;
    this.view4 = view4;
    this.frameLayout3 = frameLayout3;
    this.view5 = view5;
    this.textView2 = textView2;
    this.view7 = view7;
    this.relativeLayout1 = relativeLayout1;
    this.view8 = view8;
    this.view9 = view9;
    this.frameLayout4 = frameLayout4;
    this.view10 = view10;
    this.textView3 = textView3;
    this.view12 = view12;
    this.relativeLayout2 = relativeLayout2;
    this.view14 = view14;
    this.viewGroup1 = viewGroup1;
    this.viewGroup2 = viewGroup2;
    this.viewGroup3 = viewGroup3;
    this.view6 = view6;
  }
}
