/*
 * Holds 29 public final references and has two constructors, each of which fills every field from
 * a different set of widget types. Many fields are declared with broad types (View, ViewGroup or
 * even Object), which lets one field take a different concrete widget depending on the
 * constructor: firstDivider receives a MaterialButton from the first and a RelativeLayout from the
 * second. Code reading such a field gets only its declared type and must know which constructor
 * built the instance before casting. Neither constructor does anything but assign.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.LoadingErrorBinding;

/**
 * Final with no methods besides the two constructors, and no field records which constructor ran,
 * so code that may see instances from either one must test with instanceof before casting a
 * broadly typed field.
 */
public final class SettingsScreenBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * Declared View: it holds a MaterialButton from the first constructor and a RelativeLayout from
   * the second; go by the constructor, not the name.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final ViewGroup firstGroup;

  @NonNull
  public final LinearLayout formRow;

  /**
   * Typed Object, which allows the first constructor to store a LoadingErrorBinding here and the
   * second a RelativeLayout; any use beyond Object methods needs a cast to the right one.
   */
  @NonNull
  public final Object holder;

  @NonNull
  public final ViewGroup secondGroup;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final ViewGroup thirdGroup;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ViewGroup fourthGroup;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final View seventhDivider;

  @NonNull
  public final View eighthDivider;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final RadioButton optionFour;

  @NonNull
  public final RadioButton optionFive;

  /**
   * A LinearLayout from the first constructor and a MaterialSwitch from the second; casting to
   * MaterialSwitch to read its checked state throws ClassCastException on an instance built by the
   * first.
   */
  @NonNull
  public final View toggleRow;

  /**
   * Declared TextView: the first constructor passes a RadioButton, which is a TextView subclass,
   * and the second a plain TextView, so text methods work on either without a cast.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final View footerDivider;

  /**
   * Takes 29 arguments in field declaration order. Several parameter types are narrower than their
   * fields, such as MaterialButton into View or TextInputLayout into ViewGroup, and that narrower
   * type is lost once stored.
   */
  public SettingsScreenBinding(@NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout headerBar, @NonNull ImageView logoImage,
      @NonNull MaterialButton saveButton, @NonNull MaterialButton firstDivider,
      @NonNull MaterialButton secondDivider, @NonNull MaterialButton thirdDivider,
      @NonNull TextInputEditText fourthDivider, @NonNull TextInputLayout firstGroup,
      @NonNull LinearLayout formRow, @NonNull LoadingErrorBinding holder,
      @NonNull FrameLayout secondGroup, @NonNull TextInputEditText fifthDivider,
      @NonNull TextInputLayout thirdGroup, @NonNull TextView infoText,
      @NonNull ShimmerFrameLayout fourthGroup, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull TextInputEditText sixthDivider,
      @NonNull LinearLayout seventhDivider, @NonNull TextInputEditText eighthDivider,
      @NonNull LinearLayout toggleRow, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo, @NonNull RadioButton optionThree,
      @NonNull RadioButton optionFour, @NonNull RadioButton optionFive, @NonNull RadioButton hintText,
      @NonNull RadioButton footerDivider) {
    // Each line widens the argument to the field's declared type; Java requires every final field
    // to be assigned exactly once in each constructor, so both constructors must change when a
    // field is added.
    this.coordinator = coordinator;
    this.headerBar = headerBar;
    this.logoImage = logoImage;
    this.saveButton = saveButton;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.firstGroup = firstGroup;
    this.formRow = formRow;
    this.holder = holder;
    this.secondGroup = secondGroup;
    this.fifthDivider = fifthDivider;
    this.thirdGroup = thirdGroup;
    this.infoText = infoText;
    this.fourthGroup = fourthGroup;
    this.firstList = firstList;
    this.secondList = secondList;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
    this.eighthDivider = eighthDivider;
    this.toggleRow = toggleRow;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
    this.hintText = hintText;
    this.footerDivider = footerDivider;
  }

  /**
   * Also takes 29 arguments, but in an order unlike the field declarations and with other types.
   * Its second parameter is a RelativeLayout where the first constructor takes a LinearLayout, and
   * that difference lets the compiler pick one overload from the argument types. Match arguments
   * by parameter name, not by position in the field list.
   */
  public SettingsScreenBinding(@NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout firstDivider, @NonNull ImageView logoImage,
      @NonNull RelativeLayout secondDivider, @NonNull MaterialButton saveButton,
      @NonNull ImageView sixthDivider, @NonNull RelativeLayout thirdDivider,
      @NonNull RelativeLayout fourthDivider, @NonNull RelativeLayout firstGroup,
      @NonNull RelativeLayout holder, @NonNull RelativeLayout secondGroup,
      @NonNull RelativeLayout fifthDivider, @NonNull RelativeLayout thirdGroup,
      @NonNull RelativeLayout fourthGroup, @NonNull MaterialSwitch toggleRow,
      @NonNull TextView infoText, @NonNull RecyclerView firstList, @NonNull TextView hintText,
      @NonNull ImageView seventhDivider, @NonNull LinearLayout headerBar,
      @NonNull RecyclerView secondList, @NonNull RadioButton optionOne,
      @NonNull RadioButton optionTwo, @NonNull RadioButton optionThree,
      @NonNull ImageView eighthDivider, @NonNull LinearLayout formRow,
      @NonNull RecyclerView footerDivider, @NonNull RadioButton optionFour,
      @NonNull RadioButton optionFive) {
    this.coordinator = coordinator;
    this.firstDivider = firstDivider;
    this.logoImage = logoImage;
    this.secondDivider = secondDivider;
    this.saveButton = saveButton;
    this.sixthDivider = sixthDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.firstGroup = firstGroup;
    this.holder = holder;
    this.secondGroup = secondGroup;
    this.fifthDivider = fifthDivider;
    this.thirdGroup = thirdGroup;
    this.fourthGroup = fourthGroup;
    // toggleRow gets a MaterialSwitch here, while the first constructor gives it a LinearLayout.
    this.toggleRow = toggleRow;
    this.infoText = infoText;
    this.firstList = firstList;
    this.hintText = hintText;
    this.seventhDivider = seventhDivider;
    this.headerBar = headerBar;
    this.secondList = secondList;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.eighthDivider = eighthDivider;
    this.formRow = formRow;
    this.footerDivider = footerDivider;
    this.optionFour = optionFour;
    this.optionFive = optionFive;
  }

}
