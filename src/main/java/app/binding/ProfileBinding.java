/*
 * Holds thirty-eight references for two different layouts that share field names. Each constructor
 * writes all thirty-eight fields, but the widget stored under a given name depends on which
 * constructor ran. Field types are therefore widened to the common supertype of both choices, down
 * to Object where one side is a LoadingErrorBinding. Readers must know which layout built the
 * instance and cast to match, since the class stores nothing that records it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.util3.LoadingErrorBinding;

// Shared by two layouts; each constructor fills the fields for one of them.
public final class ProfileBinding {
  /**
   * First variant, built mostly from LinearLayouts: twenty of its arguments are LinearLayout.
   * progressBar receives a real ProgressBar, and stateHolder receives the nested
   * LoadingErrorBinding.
   */
  public ProfileBinding(@NonNull LinearLayout topRow, @NonNull LinearLayout bottomRow,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull LinearLayout footerRow, @NonNull LinearLayout contentRow,
      @NonNull LinearLayout actionRow, @NonNull LinearLayout detailRow,
      @NonNull LinearLayout statusRow, @NonNull LinearLayout bodyGroup,
      @NonNull LinearLayout chipGroup, @NonNull LinearLayout sectionOne,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull LinearLayout sectionFour, @NonNull LinearLayout sectionFive,
      @NonNull LinearLayout sectionSix, @NonNull ImageView iconOne, @NonNull TextView labelOne,
      @NonNull ImageView iconTwo, @NonNull TextView labelTwo, @NonNull ImageView iconThree,
      @NonNull TextView labelThree, @NonNull ImageView iconFour, @NonNull TextView labelFour,
      @NonNull LoadingErrorBinding stateHolder, @NonNull FrameLayout frame,
      @NonNull LinearLayout innerPanel, @NonNull TextView titleLabel,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout bottomPanel,
      @NonNull ImageView iconFive, @NonNull TextView labelFive, @NonNull ImageView iconSix,
      @NonNull TextView labelSix, @NonNull ImageView iconSeven, @NonNull TextView extraView,
      @NonNull LinearLayout tailGroup) {
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerRow = footerRow;
    this.contentRow = contentRow;
    this.actionRow = actionRow;
    this.detailRow = detailRow;
    this.statusRow = statusRow;
    this.bodyGroup = bodyGroup;
    this.chipGroup = chipGroup;
    this.sectionOne = sectionOne;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.sectionSix = sectionSix;
    this.iconOne = iconOne;
    this.labelOne = labelOne;
    this.iconTwo = iconTwo;
    this.labelTwo = labelTwo;
    this.iconThree = iconThree;
    this.labelThree = labelThree;
    this.iconFour = iconFour;
    this.labelFour = labelFour;
    this.stateHolder = stateHolder;
    this.frame = frame;
    this.innerPanel = innerPanel;
    this.titleLabel = titleLabel;
    this.progressBar = progressBar;
    this.bottomPanel = bottomPanel;
    this.iconFive = iconFive;
    this.labelFive = labelFive;
    this.iconSix = iconSix;
    this.labelSix = labelSix;
    this.iconSeven = iconSeven;
    this.extraView = extraView;
    this.tailGroup = tailGroup;
  }

  /**
   * Second variant, where the same names carry RecyclerViews, ShapeableImageViews, RelativeLayouts
   * and ImageViews. sectionThree, sectionSix, tailGroup and extraView receive RecyclerViews, and
   * stateHolder and progressBar receive ImageViews. Code written for the first variant that casts
   * progressBar to ProgressBar therefore throws ClassCastException on an instance built here.
   */
  public ProfileBinding(@NonNull ConstraintLayout bodyGroup, @NonNull RelativeLayout chipGroup,
      @NonNull RelativeLayout sectionOne, @NonNull LinearLayout topRow,
      @NonNull LinearLayout bottomRow, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour, @NonNull ImageView iconFive,
      @NonNull ImageView iconSix, @NonNull RelativeLayout sectionTwo, @NonNull ImageView iconSeven,
      @NonNull LinearLayout leftPanel, @NonNull RecyclerView sectionThree,
      @NonNull ShapeableImageView sectionFour, @NonNull ShapeableImageView sectionFive,
      @NonNull LinearLayout rightPanel, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull LinearLayout footerRow, @NonNull TextView labelFour,
      @NonNull RecyclerView sectionSix, @NonNull TextView titleLabel,
      @NonNull ImageView innerPanel, @NonNull LinearLayout contentRow,
      @NonNull ImageView bottomPanel, @NonNull RecyclerView tailGroup,
      @NonNull RecyclerView extraView, @NonNull LinearLayout actionRow,
      @NonNull FrameLayout frame, @NonNull TextView labelFive,
      @NonNull ImageView stateHolder, @NonNull LinearLayout detailRow,
      @NonNull TextView labelSix, @NonNull LinearLayout statusRow,
      @NonNull ImageView progressBar) {
    this.bodyGroup = bodyGroup;
    this.chipGroup = chipGroup;
    this.sectionOne = sectionOne;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.sectionTwo = sectionTwo;
    this.iconSeven = iconSeven;
    this.leftPanel = leftPanel;
    this.sectionThree = sectionThree;
    this.sectionFour = sectionFour;
    this.sectionFive = sectionFive;
    this.rightPanel = rightPanel;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.footerRow = footerRow;
    this.labelFour = labelFour;
    this.sectionSix = sectionSix;
    this.titleLabel = titleLabel;
    this.innerPanel = innerPanel;
    this.contentRow = contentRow;
    this.bottomPanel = bottomPanel;
    this.tailGroup = tailGroup;
    this.extraView = extraView;
    this.actionRow = actionRow;
    this.frame = frame;
    this.labelFive = labelFive;
    this.stateHolder = stateHolder;
    this.detailRow = detailRow;
    this.labelSix = labelSix;
    this.statusRow = statusRow;
    this.progressBar = progressBar;
  }

  /**
   * These nine LinearLayout fields, topRow through statusRow, get a LinearLayout from both
   * constructors, so they can be used without a cast whichever variant built the instance.
   */
  public final LinearLayout topRow;
  public final LinearLayout bottomRow;
  public final LinearLayout leftPanel;
  public final LinearLayout rightPanel;
  public final LinearLayout footerRow;
  public final LinearLayout contentRow;
  public final LinearLayout actionRow;
  public final LinearLayout detailRow;
  public final LinearLayout statusRow;
  /**
   * Widened to ViewGroup. sectionThree, sectionSix and tailGroup hold a LinearLayout or a
   * RecyclerView, and bodyGroup holds a LinearLayout or a ConstraintLayout. chipGroup, sectionOne
   * and sectionTwo hold a LinearLayout or a RelativeLayout.
   */
  public final ViewGroup bodyGroup;
  public final ViewGroup chipGroup;
  public final ViewGroup sectionOne;
  public final ViewGroup sectionTwo;
  public final ViewGroup sectionThree;
  /**
   * Plain View because the first variant stores a LinearLayout here and the second a
   * ShapeableImageView; the same holds for sectionFive.
   */
  public final View sectionFour;
  public final View sectionFive;
  public final ViewGroup sectionSix;
  /**
   * The icon, label and titleLabel fields keep concrete types because both constructors pass an
   * ImageView or a TextView for each of them.
   */
  public final ImageView iconOne;
  public final TextView labelOne;
  public final ImageView iconTwo;
  public final TextView labelTwo;
  public final ImageView iconThree;
  public final TextView labelThree;
  public final ImageView iconFour;
  public final TextView labelFour;
  /**
   * Object because the first variant stores a LoadingErrorBinding here and the second an
   * ImageView.
   */
  public final Object stateHolder;
  public final FrameLayout frame;
  public final View innerPanel;
  public final TextView titleLabel;
  /**
   * Holds a ProgressBar only when the first constructor ran; the second stores an ImageView.
   */
  public final View progressBar;
  public final View bottomPanel;
  public final ImageView iconFive;
  public final TextView labelFive;
  public final ImageView iconSix;
  public final TextView labelSix;
  public final ImageView iconSeven;
  /**
   * Holds a TextView from the first constructor and a RecyclerView from the second.
   */
  public final View extraView;
  public final ViewGroup tailGroup;
}
