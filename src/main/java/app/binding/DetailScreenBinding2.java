/*
 * Gathers thirty view references for a screen that can be built from four different layouts, whose
 * roots are a RelativeLayout, a ConstraintLayout or a CoordinatorLayout. Every constructor takes
 * the root plus twenty-nine other arguments in its own order and types, and assigns all thirty
 * final fields, so one field set serves every variant. Where the variants pass unrelated classes
 * for the same role, the field is typed View, ViewGroup or Object so that any of them fits. Code
 * that reads such a field must check its runtime type before casting, and nothing here finds,
 * inflates or validates views.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import sg.LoadingErrorBinding;
import app.util3.IncludedLayoutBinding;

public final class DetailScreenBinding2 {
  /**
   * Holds the root of whichever layout was used: a RelativeLayout from the first two constructors,
   * a ConstraintLayout from the third and a CoordinatorLayout from the fourth. Each constructor
   * calls this argument rootView but stores it here.
   */
  @NonNull
  public final ViewGroup contentContainer;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final LinearLayout statsRow;

  @NonNull
  public final TextView titleText;

  /**
   * Typed View because the constructors pass a ConstraintLayout (first and second), a LinearLayout
   * (third) or a MaterialButton (fourth). Only a binding built by the fourth constructor can be
   * cast to MaterialButton here.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView captionText;

  /**
   * Typed ViewGroup because constructors one, two and four pass a FrameLayout and the third passes
   * a LinearLayout.
   */
  @NonNull
  public final ViewGroup bodyContainer;

  @NonNull
  public final ImageView coverImage;

  /**
   * Like the other spacer and end-divider fields, this is typed View and receives a different
   * widget per constructor. spacerOne is a TextView from constructors one, two and four but a
   * LinearLayout from the third, so test with instanceof before treating it as text.
   */
  @NonNull
  public final View spacerOne;

  @NonNull
  public final View spacerTwo;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View spacerThree;

  @NonNull
  public final View spacerFour;

  @NonNull
  public final View spacerFive;

  @NonNull
  public final View spacerSix;

  @NonNull
  public final View spacerSeven;

  @NonNull
  public final View spacerEight;

  @NonNull
  public final View spacerNine;

  /**
   * Typed Object rather than View because the first constructor passes an ImageView, the second a
   * TextView, the third a LinearLayout and the fourth a LoadingErrorBinding. Any use needs a type
   * check and a cast.
   */
  @NonNull
  public final Object extraOne;

  /**
   * Also typed Object: the first two constructors pass TextViews, the third an
   * IncludedLayoutBinding and the fourth a ShimmerFrameLayout.
   */
  @NonNull
  public final Object extraTwo;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final View endDividerOne;

  @NonNull
  public final View endDividerTwo;

  /**
   * Receives a different class from each constructor: a FrameLayout, a TextView, a ProgressBar,
   * then a TextInputEditText.
   */
  @NonNull
  public final View endDividerThree;

  /**
   * Receives a ConstraintLayout from the first constructor, a LinearLayout from the second and
   * third, and a SwipeRefreshLayout from the fourth.
   */
  @NonNull
  public final ViewGroup sideContainer;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Variant with a RelativeLayout root. It lists coverImage second and takes the spacers out of
   * numeric order (spacerThree, spacerOne, spacerSeven, spacerEight, and so on), so arguments must
   * follow this parameter list, not the field order. Java separates it from the next constructor,
   * whose root is also a RelativeLayout, by argument types. The second argument is an ImageView
   * here and a FrameLayout there, two classes that no single object can both be.
   */
  public DetailScreenBinding2(@NonNull RelativeLayout rootView,
      @NonNull ImageView coverImage, @NonNull LinearLayout statsRow,
      @NonNull TextView titleText, @NonNull ConstraintLayout dividerTop,
      @NonNull LinearLayout actionRow, @NonNull ConstraintLayout dividerBottom,
      @NonNull TextView subtitleText, @NonNull LinearLayout footerRow,
      @NonNull TextView captionText, @NonNull FrameLayout headerFrame,
      @NonNull ImageView iconImage, @NonNull RelativeLayout spacerTwo,
      @NonNull ImageView badgeImage, @NonNull FrameLayout bodyContainer,
      @NonNull FrameLayout spacerThree, @NonNull TextView spacerOne,
      @NonNull TextView spacerSeven, @NonNull TextView spacerEight,
      @NonNull TextView spacerFour, @NonNull TextView spacerFive,
      @NonNull TextView spacerNine, @NonNull LinearLayout buttonRow,
      @NonNull ImageView extraOne, @NonNull FrameLayout spacerSix,
      @NonNull TextView extraTwo, @NonNull LinearLayout endDividerOne,
      @NonNull TextView endDividerTwo, @NonNull FrameLayout endDividerThree,
      @NonNull ConstraintLayout sideContainer) {
    this.contentContainer = rootView;
    this.coverImage = coverImage;
    this.statsRow = statsRow;
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.actionRow = actionRow;
    this.dividerBottom = dividerBottom;
    this.subtitleText = subtitleText;
    this.footerRow = footerRow;
    this.captionText = captionText;
    this.headerFrame = headerFrame;
    this.iconImage = iconImage;
    this.spacerTwo = spacerTwo;
    this.badgeImage = badgeImage;
    this.bodyContainer = bodyContainer;
    this.spacerThree = spacerThree;
    this.spacerOne = spacerOne;
    this.spacerSeven = spacerSeven;
    this.spacerEight = spacerEight;
    this.spacerFour = spacerFour;
    this.spacerFive = spacerFive;
    this.spacerNine = spacerNine;
    this.buttonRow = buttonRow;
    this.extraOne = extraOne;
    this.spacerSix = spacerSix;
    this.extraTwo = extraTwo;
    this.endDividerOne = endDividerOne;
    this.endDividerTwo = endDividerTwo;
    this.endDividerThree = endDividerThree;
    this.sideContainer = sideContainer;
  }

  /**
   * Second RelativeLayout variant, with parameters closer to the field declaration order. Here
   * spacerThree is a RelativeLayout and spacerSix a ShapeableImageView, whereas the first
   * constructor passes FrameLayouts for both.
   */
  public DetailScreenBinding2(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout headerFrame, @NonNull LinearLayout statsRow,
      @NonNull TextView titleText, @NonNull ConstraintLayout dividerTop,
      @NonNull LinearLayout actionRow, @NonNull ConstraintLayout dividerBottom,
      @NonNull TextView subtitleText, @NonNull LinearLayout footerRow,
      @NonNull TextView captionText, @NonNull FrameLayout bodyContainer,
      @NonNull ImageView coverImage, @NonNull TextView spacerOne,
      @NonNull FrameLayout spacerTwo, @NonNull ImageView iconImage,
      @NonNull RelativeLayout spacerThree, @NonNull FrameLayout spacerFour,
      @NonNull FrameLayout spacerFive, @NonNull ShapeableImageView spacerSix,
      @NonNull TextView spacerSeven, @NonNull TextView spacerEight,
      @NonNull TextView spacerNine, @NonNull TextView extraOne,
      @NonNull TextView extraTwo, @NonNull LinearLayout buttonRow,
      @NonNull TextView endDividerOne, @NonNull LinearLayout endDividerTwo,
      @NonNull TextView endDividerThree, @NonNull LinearLayout sideContainer,
      @NonNull ImageView badgeImage) {
    this.contentContainer = rootView;
    this.headerFrame = headerFrame;
    this.statsRow = statsRow;
    this.titleText = titleText;
    this.dividerTop = dividerTop;
    this.actionRow = actionRow;
    this.dividerBottom = dividerBottom;
    this.subtitleText = subtitleText;
    this.footerRow = footerRow;
    this.captionText = captionText;
    this.bodyContainer = bodyContainer;
    this.coverImage = coverImage;
    this.spacerOne = spacerOne;
    this.spacerTwo = spacerTwo;
    this.iconImage = iconImage;
    this.spacerThree = spacerThree;
    this.spacerFour = spacerFour;
    this.spacerFive = spacerFive;
    this.spacerSix = spacerSix;
    this.spacerSeven = spacerSeven;
    this.spacerEight = spacerEight;
    this.spacerNine = spacerNine;
    this.extraOne = extraOne;
    this.extraTwo = extraTwo;
    this.buttonRow = buttonRow;
    this.endDividerOne = endDividerOne;
    this.endDividerTwo = endDividerTwo;
    this.endDividerThree = endDividerThree;
    this.sideContainer = sideContainer;
    this.badgeImage = badgeImage;
  }

  /**
   * ConstraintLayout variant in which nineteen arguments are LinearLayouts, sixteen of them in an
   * unbroken run right after the root. A shifted or swapped argument inside that run compiles and
   * silently lands in the wrong field.
   */
  public DetailScreenBinding2(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout statsRow, @NonNull LinearLayout actionRow,
      @NonNull LinearLayout footerRow, @NonNull LinearLayout buttonRow,
      @NonNull LinearLayout dividerTop, @NonNull LinearLayout dividerBottom,
      @NonNull LinearLayout spacerTwo, @NonNull LinearLayout spacerThree,
      @NonNull LinearLayout spacerFour, @NonNull LinearLayout spacerFive,
      @NonNull LinearLayout spacerNine, @NonNull LinearLayout spacerOne,
      @NonNull LinearLayout spacerSeven, @NonNull LinearLayout spacerEight,
      @NonNull LinearLayout extraOne, @NonNull LinearLayout bodyContainer,
      @NonNull View spacerSix, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull IncludedLayoutBinding extraTwo,
      @NonNull FrameLayout headerFrame, @NonNull ImageView iconImage,
      @NonNull TextView subtitleText, @NonNull LinearLayout endDividerOne,
      @NonNull LinearLayout endDividerTwo, @NonNull ProgressBar endDividerThree,
      @NonNull ImageView badgeImage, @NonNull TextView captionText,
      @NonNull LinearLayout sideContainer) {
    this.contentContainer = rootView;
    this.statsRow = statsRow;
    this.actionRow = actionRow;
    this.footerRow = footerRow;
    this.buttonRow = buttonRow;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.spacerFour = spacerFour;
    this.spacerFive = spacerFive;
    this.spacerNine = spacerNine;
    this.spacerOne = spacerOne;
    this.spacerSeven = spacerSeven;
    this.spacerEight = spacerEight;
    this.extraOne = extraOne;
    this.bodyContainer = bodyContainer;
    this.spacerSix = spacerSix;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.extraTwo = extraTwo;
    this.headerFrame = headerFrame;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.endDividerOne = endDividerOne;
    this.endDividerTwo = endDividerTwo;
    this.endDividerThree = endDividerThree;
    this.badgeImage = badgeImage;
    this.captionText = captionText;
    this.sideContainer = sideContainer;
  }

  /**
   * CoordinatorLayout variant. It passes MaterialButtons for dividerTop, dividerBottom and
   * spacerTwo through spacerFive, an AppBarLayout for spacerNine, a LoadingErrorBinding for
   * extraOne, and RecyclerViews for both endDividerOne and endDividerTwo.
   */
  public DetailScreenBinding2(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton dividerTop, @NonNull LinearLayout statsRow,
      @NonNull ImageView coverImage, @NonNull MaterialButton dividerBottom,
      @NonNull MaterialButton spacerTwo, @NonNull MaterialButton spacerThree,
      @NonNull MaterialButton spacerFour, @NonNull LinearLayout actionRow,
      @NonNull ImageView iconImage, @NonNull MaterialButton spacerFive,
      @NonNull AppBarLayout spacerNine, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull LinearLayout footerRow,
      @NonNull LoadingErrorBinding extraOne, @NonNull FrameLayout headerFrame,
      @NonNull TextView captionText, @NonNull LinearLayout buttonRow,
      @NonNull ShapeableImageView spacerSix, @NonNull ShimmerFrameLayout extraTwo,
      @NonNull RecyclerView endDividerOne, @NonNull TextInputEditText endDividerThree,
      @NonNull FrameLayout bodyContainer, @NonNull RecyclerView endDividerTwo,
      @NonNull SwipeRefreshLayout sideContainer, @NonNull TextView spacerOne,
      @NonNull TextView spacerSeven, @NonNull ImageView badgeImage,
      @NonNull TextView spacerEight) {
    this.contentContainer = rootView;
    this.dividerTop = dividerTop;
    this.statsRow = statsRow;
    this.coverImage = coverImage;
    this.dividerBottom = dividerBottom;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.spacerFour = spacerFour;
    this.actionRow = actionRow;
    this.iconImage = iconImage;
    this.spacerFive = spacerFive;
    this.spacerNine = spacerNine;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerRow = footerRow;
    this.extraOne = extraOne;
    this.headerFrame = headerFrame;
    this.captionText = captionText;
    this.buttonRow = buttonRow;
    this.spacerSix = spacerSix;
    this.extraTwo = extraTwo;
    this.endDividerOne = endDividerOne;
    this.endDividerThree = endDividerThree;
    this.bodyContainer = bodyContainer;
    this.endDividerTwo = endDividerTwo;
    this.sideContainer = sideContainer;
    this.spacerOne = spacerOne;
    this.spacerSeven = spacerSeven;
    this.badgeImage = badgeImage;
    this.spacerEight = spacerEight;
  }
}
