/*
 * Stores 71 public final references: 70 are Android, AndroidX, Material or Shimmer views and one
 * is a LoadingErrorBinding object. Its only constructor copies each argument into the field of the
 * same name, in declaration order, and does nothing else: it finds no views, configures none and
 * checks nothing. Whoever creates it must already hold every reference and pass them in that exact
 * order, because neighbouring parameters often share a type and a swapped pair still compiles. The
 * fields are never reassigned, so a rebuilt view tree needs a new instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import common.LoadingErrorBinding;

/**
 * Declared final, with no method besides the constructor, so it never reads, inflates or alters a
 * view; every change to the screen happens in code that reads these public fields.
 */
public final class DetailScreenBinding {
  /**
   * A NestedScrollView, the AndroidX scroll container that can host nested scrolling children such
   * as the RecyclerView fields below; this class sets up no scrolling behaviour of its own.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final ImageView sixthIcon;

  /**
   * Typed MaterialButton rather than Button, so Material setters for icon, stroke and corner
   * radius are available without a cast; no click listener is attached here.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleRow;

  @NonNull
  public final ImageView leadIcon;

  /**
   * None of the ten RecyclerView fields gets an adapter or layout manager in this class; a
   * RecyclerView without a layout manager lays out no items, so the caller must set both.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout noteRow;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView fourthList;

  @NonNull
  public final TextView caption;

  /**
   * Declared as plain View, so only View methods such as visibility, background and layout params
   * are reachable without a cast.
   */
  @NonNull
  public final View dividerView;

  /**
   * The one field whose type is not a view class imported here: it keeps the LoadingErrorBinding
   * object exactly as passed in, and this class never reaches into it.
   */
  @NonNull
  public final LoadingErrorBinding toolbarView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView introSubtext;

  @NonNull
  public final TextView introNote;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ImageView heroBadge;

  @NonNull
  public final TextView heroTitle;

  @NonNull
  public final TextView heroSubtitle;

  @NonNull
  public final LinearLayout heroRow;

  @NonNull
  public final TextView heroCaption;

  /**
   * The Shimmer library's ShimmerFrameLayout; nothing here starts or stops its shimmer, so the
   * animation follows its layout attributes and whatever the caller does later.
   */
  @NonNull
  public final ShimmerFrameLayout heroShimmer;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final ProgressBar firstSpinner;

  @NonNull
  public final TextView detailThree;

  @NonNull
  public final LinearLayout detailBlock;

  @NonNull
  public final RecyclerView fifthList;

  @NonNull
  public final RecyclerView sixthList;

  @NonNull
  public final LinearLayout sevenRow;

  @NonNull
  public final LinearLayout eightRow;

  @NonNull
  public final RecyclerView seventhList;

  @NonNull
  public final RecyclerView eighthList;

  /**
   * A TextInputEditText; no text watcher, filter or IME action is attached here, so any validation
   * or reaction to typed text has to be added by the code holding the binding.
   */
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final LinearLayout inputRow;

  @NonNull
  public final TextView inputHint;

  @NonNull
  public final LinearLayout inputFooter;

  @NonNull
  public final TextView inputError;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final ProgressBar secondSpinner;

  @NonNull
  public final RecyclerView ninthList;

  @NonNull
  public final TextView tenthLabel;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final RecyclerView tenthList;

  @NonNull
  public final TextView eleventhLabel;

  @NonNull
  public final TextView twelfthLabel;

  @NonNull
  public final LinearLayout thirteenthRow;

  @NonNull
  public final ImageView trailIcon;

  @NonNull
  public final TextView fourteenthLabel;

  @NonNull
  public final TextView fifteenthLabel;

  @NonNull
  public final TextView sixteenthLabel;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final TextView seventeenthLabel;

  @NonNull
  public final TextView eighteenthLabel;

  public DetailScreenBinding(@NonNull NestedScrollView scrollView,
      @NonNull RelativeLayout contentRoot, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon, @NonNull TextView firstLabel,
      @NonNull ImageView fourthIcon, @NonNull ImageView fifthIcon, @NonNull ImageView sixthIcon,
      @NonNull MaterialButton actionButton, @NonNull TextView titleText,
      @NonNull LinearLayout titleRow, @NonNull ImageView leadIcon, @NonNull RecyclerView firstList,
      @NonNull TextView subtitleText, @NonNull TextView footerText,
      @NonNull RecyclerView secondList, @NonNull LinearLayout footerRow,
      @NonNull TextView noteText, @NonNull LinearLayout noteRow,
      @NonNull LinearLayout buttonRow, @NonNull RecyclerView thirdList,
      @NonNull TextView statusText, @NonNull RecyclerView fourthList, @NonNull TextView caption,
      @NonNull View dividerView, @NonNull LoadingErrorBinding toolbarView,
      @NonNull FrameLayout overlayFrame, @NonNull TextView introText,
      @NonNull TextView introSubtext, @NonNull TextView introNote,
      @NonNull ImageView heroImage, @NonNull ImageView heroBadge,
      @NonNull TextView heroTitle, @NonNull TextView heroSubtitle,
      @NonNull LinearLayout heroRow, @NonNull TextView heroCaption,
      @NonNull ShimmerFrameLayout heroShimmer, @NonNull TextView detailOne,
      @NonNull TextView detailTwo, @NonNull ProgressBar firstSpinner,
      @NonNull TextView detailThree, @NonNull LinearLayout detailBlock,
      @NonNull RecyclerView fifthList, @NonNull RecyclerView sixthList,
      @NonNull LinearLayout sevenRow, @NonNull LinearLayout eightRow,
      @NonNull RecyclerView seventhList, @NonNull RecyclerView eighthList,
      @NonNull TextInputEditText inputField, @NonNull LinearLayout inputRow,
      @NonNull TextView inputHint, @NonNull LinearLayout inputFooter,
      @NonNull TextView inputError, @NonNull FrameLayout loadingFrame,
      @NonNull ProgressBar secondSpinner, @NonNull RecyclerView ninthList,
      @NonNull TextView tenthLabel, @NonNull View secondDivider, @NonNull RecyclerView tenthList,
      @NonNull TextView eleventhLabel, @NonNull TextView twelfthLabel,
      @NonNull LinearLayout thirteenthRow, @NonNull ImageView trailIcon,
      @NonNull TextView fourteenthLabel, @NonNull TextView fifteenthLabel,
      @NonNull TextView sixteenthLabel, @NonNull LinearLayout bottomRow,
      @NonNull RelativeLayout bottomPanel, @NonNull TextView seventeenthLabel,
      @NonNull TextView eighteenthLabel) {
    // Each parameter goes into its same-named field, one line per field; Java requires every final
    // field to be assigned exactly once in the constructor, so adding a field means adding both a
    // parameter and a line here.
    this.scrollView = scrollView;
    this.contentRoot = contentRoot;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.firstLabel = firstLabel;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.titleRow = titleRow;
    this.leadIcon = leadIcon;
    this.firstList = firstList;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.secondList = secondList;
    this.footerRow = footerRow;
    this.noteText = noteText;
    this.noteRow = noteRow;
    this.buttonRow = buttonRow;
    this.thirdList = thirdList;
    this.statusText = statusText;
    this.fourthList = fourthList;
    this.caption = caption;
    this.dividerView = dividerView;
    // Kept as the LoadingErrorBinding object itself, not unwrapped; code that needs what it holds
    // goes through toolbarView.
    this.toolbarView = toolbarView;
    this.overlayFrame = overlayFrame;
    this.introText = introText;
    this.introSubtext = introSubtext;
    this.introNote = introNote;
    this.heroImage = heroImage;
    this.heroBadge = heroBadge;
    this.heroTitle = heroTitle;
    this.heroSubtitle = heroSubtitle;
    this.heroRow = heroRow;
    this.heroCaption = heroCaption;
    this.heroShimmer = heroShimmer;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.firstSpinner = firstSpinner;
    this.detailThree = detailThree;
    this.detailBlock = detailBlock;
    this.fifthList = fifthList;
    this.sixthList = sixthList;
    this.sevenRow = sevenRow;
    this.eightRow = eightRow;
    this.seventhList = seventhList;
    this.eighthList = eighthList;
    this.inputField = inputField;
    this.inputRow = inputRow;
    this.inputHint = inputHint;
    this.inputFooter = inputFooter;
    this.inputError = inputError;
    this.loadingFrame = loadingFrame;
    this.secondSpinner = secondSpinner;
    this.ninthList = ninthList;
    this.tenthLabel = tenthLabel;
    this.secondDivider = secondDivider;
    this.tenthList = tenthList;
    this.eleventhLabel = eleventhLabel;
    this.twelfthLabel = twelfthLabel;
    this.thirteenthRow = thirteenthRow;
    this.trailIcon = trailIcon;
    this.fourteenthLabel = fourteenthLabel;
    this.fifteenthLabel = fifteenthLabel;
    this.sixteenthLabel = sixteenthLabel;
    this.bottomRow = bottomRow;
    this.bottomPanel = bottomPanel;
    this.seventeenthLabel = seventeenthLabel;
    // Last assignment: once the constructor returns every field is set and none can change, so a
    // recreated view tree needs a new DetailScreenBinding.
    this.eighteenthLabel = eighteenthLabel;
  }

}
