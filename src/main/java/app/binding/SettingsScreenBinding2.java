/*
 * Holds fifty-five view references as public final fields, set once by a constructor that copies
 * its arguments in declaration order. Nothing here finds, inflates or validates the views; the
 * caller must pass each one in the slot of the matching name and type. Most of the parameter list
 * alternates section layouts, labels, icons, switches and dividers, so correctness depends on
 * positions rather than types.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class SettingsScreenBinding2 {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final LinearLayout headerRow;

  /**
   * primaryProgress and secondaryProgress are adjacent ProgressBar parameters. loadingProgress and
   * bottomProgress are the other two ProgressBars, so four slots accept the same widget type.
   */
  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final ProgressBar secondaryProgress;

  /**
   * titleText through footerText are six consecutive TextView parameters, and a swap anywhere in
   * that run compiles without complaint.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * The nine sections are RelativeLayouts and mostly sit side by side in the parameter list (third
   * and fourth, fifth to seventh, eighth and ninth). Their order among themselves is not checked
   * by the compiler.
   */
  @NonNull
  public final RelativeLayout firstSection;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final RelativeLayout secondSection;

  @NonNull
  public final RelativeLayout thirdSection;

  @NonNull
  public final RelativeLayout fourthSection;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final RelativeLayout fifthSection;

  @NonNull
  public final RelativeLayout sixthSection;

  @NonNull
  public final RelativeLayout seventhSection;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final RelativeLayout eighthSection;

  @NonNull
  public final RelativeLayout ninthSection;

  @NonNull
  public final TextView sectionLabel;

  /**
   * The seven divider fields are typed View, so they accept any widget, including a
   * MaterialSwitch. If a caller holds both a divider and its neighbouring switch as MaterialSwitch
   * references, passing them swapped still compiles.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final MaterialSwitch firstSwitch;

  @NonNull
  public final TextView firstRowLabel;

  @NonNull
  public final ImageView firstRowIcon;

  @NonNull
  public final TextView secondRowLabel;

  @NonNull
  public final ImageView secondRowIcon;

  @NonNull
  public final TextView thirdRowLabel;

  /**
   * listView is the only RecyclerView parameter, so it is one slot that no other argument of this
   * constructor can fill by mistake.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ImageView fourthRowIcon;

  @NonNull
  public final TextView fourthRowLabel;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final MaterialSwitch secondSwitch;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final MaterialSwitch thirdSwitch;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final MaterialSwitch fourthSwitch;

  @NonNull
  public final ImageView fifthRowIcon;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final MaterialSwitch fifthSwitch;

  @NonNull
  public final TextView fifthRowLabel;

  @NonNull
  public final ImageView sixthRowIcon;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final MaterialSwitch sixthSwitch;

  /**
   * sixthSwitch and seventhSwitch are adjacent MaterialSwitch parameters with no divider between
   * them, so their order is not checked by type.
   */
  @NonNull
  public final MaterialSwitch seventhSwitch;

  @NonNull
  public final ImageView seventhRowIcon;

  @NonNull
  public final TextView seventhRowLabel;

  @NonNull
  public final View seventhDivider;

  @NonNull
  public final ImageView eighthRowIcon;

  @NonNull
  public final TextView eighthRowLabel;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ProgressBar bottomProgress;

  /**
   * Takes all fifty-five views positionally, in the same order as the field declarations above.
   */
  public SettingsScreenBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout headerRow, @NonNull ProgressBar primaryProgress,
      @NonNull ProgressBar secondaryProgress, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView summaryText, @NonNull TextView valueText,
      @NonNull TextView hintText, @NonNull TextView footerText,
      @NonNull RelativeLayout firstSection, @NonNull MaterialButton firstButton,
      @NonNull RelativeLayout secondSection, @NonNull RelativeLayout thirdSection,
      @NonNull RelativeLayout fourthSection, @NonNull MaterialButton secondButton,
      @NonNull RelativeLayout fifthSection, @NonNull RelativeLayout sixthSection,
      @NonNull RelativeLayout seventhSection, @NonNull TextView sectionTitle,
      @NonNull RelativeLayout eighthSection, @NonNull RelativeLayout ninthSection,
      @NonNull TextView sectionLabel, @NonNull View firstDivider,
      @NonNull MaterialSwitch firstSwitch, @NonNull TextView firstRowLabel,
      @NonNull ImageView firstRowIcon, @NonNull TextView secondRowLabel,
      @NonNull ImageView secondRowIcon, @NonNull TextView thirdRowLabel,
      @NonNull RecyclerView listView, @NonNull ImageView fourthRowIcon,
      @NonNull TextView fourthRowLabel, @NonNull View secondDivider,
      @NonNull MaterialSwitch secondSwitch, @NonNull View thirdDivider,
      @NonNull MaterialSwitch thirdSwitch, @NonNull View fourthDivider,
      @NonNull MaterialSwitch fourthSwitch, @NonNull ImageView fifthRowIcon,
      @NonNull View fifthDivider, @NonNull MaterialSwitch fifthSwitch,
      @NonNull TextView fifthRowLabel, @NonNull ImageView sixthRowIcon,
      @NonNull ProgressBar loadingProgress, @NonNull View sixthDivider,
      @NonNull MaterialSwitch sixthSwitch, @NonNull MaterialSwitch seventhSwitch,
      @NonNull ImageView seventhRowIcon, @NonNull TextView seventhRowLabel,
      @NonNull View seventhDivider, @NonNull ImageView eighthRowIcon,
      @NonNull TextView eighthRowLabel, @NonNull LinearLayout bottomContainer,
      @NonNull ProgressBar bottomProgress) {
    // The parameter rootView is stored in rootLayout, the only assignment where parameter and
    // field names differ. Every other line copies the argument of the same name.
    this.rootLayout = rootView;
    this.headerRow = headerRow;
    this.primaryProgress = primaryProgress;
    this.secondaryProgress = secondaryProgress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.firstSection = firstSection;
    this.firstButton = firstButton;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.secondButton = secondButton;
    this.fifthSection = fifthSection;
    this.sixthSection = sixthSection;
    this.seventhSection = seventhSection;
    this.sectionTitle = sectionTitle;
    this.eighthSection = eighthSection;
    this.ninthSection = ninthSection;
    this.sectionLabel = sectionLabel;
    this.firstDivider = firstDivider;
    this.firstSwitch = firstSwitch;
    this.firstRowLabel = firstRowLabel;
    this.firstRowIcon = firstRowIcon;
    this.secondRowLabel = secondRowLabel;
    this.secondRowIcon = secondRowIcon;
    this.thirdRowLabel = thirdRowLabel;
    this.listView = listView;
    this.fourthRowIcon = fourthRowIcon;
    this.fourthRowLabel = fourthRowLabel;
    this.secondDivider = secondDivider;
    this.secondSwitch = secondSwitch;
    this.thirdDivider = thirdDivider;
    this.thirdSwitch = thirdSwitch;
    this.fourthDivider = fourthDivider;
    this.fourthSwitch = fourthSwitch;
    this.fifthRowIcon = fifthRowIcon;
    this.fifthDivider = fifthDivider;
    this.fifthSwitch = fifthSwitch;
    this.fifthRowLabel = fifthRowLabel;
    this.sixthRowIcon = sixthRowIcon;
    this.loadingProgress = loadingProgress;
    this.sixthDivider = sixthDivider;
    this.sixthSwitch = sixthSwitch;
    this.seventhSwitch = seventhSwitch;
    this.seventhRowIcon = seventhRowIcon;
    this.seventhRowLabel = seventhRowLabel;
    this.seventhDivider = seventhDivider;
    this.eighthRowIcon = eighthRowIcon;
    this.eighthRowLabel = eighthRowLabel;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
  }
}
