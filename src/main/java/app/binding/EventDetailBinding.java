/*
 * Keeps direct references to thirty-six views of one layout, so callers reach them as fields
 * instead of repeating lookups. The only way in is the constructor, which copies each argument
 * into the public final field of the same name, in the same order. There is no bind method here,
 * so whoever builds it must already have found every view. Once built, the references cannot be
 * swapped, though the views they point to stay mutable.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class EventDetailBinding {
  public EventDetailBinding(@NonNull RelativeLayout headerRow, @NonNull LinearLayout infoRow,
      @NonNull TextView titleText, @NonNull ConstraintLayout cardOne,
      @NonNull LinearLayout rowTwo, @NonNull ConstraintLayout cardTwo,
      @NonNull TextView subtitleText, @NonNull LinearLayout rowThree,
      @NonNull TextView captionText, @NonNull ImageView iconA, @NonNull ImageView iconB,
      @NonNull ImageView iconC, @NonNull LinearLayout rowFour, @NonNull ImageView iconD,
      @NonNull ImageView iconE, @NonNull FrameLayout frameA, @NonNull ConstraintLayout cardThree,
      @NonNull ConstraintLayout cardFour, @NonNull TextView labelA, @NonNull FrameLayout frameB,
      @NonNull ImageView iconF, @NonNull RelativeLayout headerBar, @NonNull FrameLayout frameC,
      @NonNull FrameLayout frameD, @NonNull ShapeableImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView countText, @NonNull TextView statusText, @NonNull LinearLayout rowFive,
      @NonNull TextView valueText, @NonNull LinearLayout rowSix, @NonNull TextView footerText,
      @NonNull LinearLayout rowSeven, @NonNull ImageView badgeIcon) {
    this.headerRow = headerRow;
    this.infoRow = infoRow;
    this.titleText = titleText;
    this.cardOne = cardOne;
    this.rowTwo = rowTwo;
    this.cardTwo = cardTwo;
    this.subtitleText = subtitleText;
    this.rowThree = rowThree;
    this.captionText = captionText;
    this.iconA = iconA;
    this.iconB = iconB;
    this.iconC = iconC;
    this.rowFour = rowFour;
    this.iconD = iconD;
    this.iconE = iconE;
    this.frameA = frameA;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.labelA = labelA;
    this.frameB = frameB;
    this.iconF = iconF;
    this.headerBar = headerBar;
    this.frameC = frameC;
    this.frameD = frameD;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.countText = countText;
    this.statusText = statusText;
    this.rowFive = rowFive;
    this.valueText = valueText;
    this.rowSix = rowSix;
    this.footerText = footerText;
    this.rowSeven = rowSeven;
    this.badgeIcon = badgeIcon;
  }

  /**
   * Field order mirrors the constructor parameters. Adding a field means adding both a parameter
   * and an assignment, because Java rejects a final field that the constructor leaves unassigned.
   */
  public final RelativeLayout headerRow;
  public final LinearLayout infoRow;
  public final TextView titleText;
  public final ConstraintLayout cardOne;
  public final LinearLayout rowTwo;
  public final ConstraintLayout cardTwo;
  public final TextView subtitleText;
  public final LinearLayout rowThree;
  public final TextView captionText;
  public final ImageView iconA;
  public final ImageView iconB;
  public final ImageView iconC;
  public final LinearLayout rowFour;
  public final ImageView iconD;
  public final ImageView iconE;
  public final FrameLayout frameA;
  public final ConstraintLayout cardThree;
  public final ConstraintLayout cardFour;
  public final TextView labelA;
  public final FrameLayout frameB;
  public final ImageView iconF;
  public final RelativeLayout headerBar;
  public final FrameLayout frameC;
  public final FrameLayout frameD;
  /**
   * Declared as ShapeableImageView rather than ImageView, so its shape appearance can be changed
   * without a cast.
   */
  public final ShapeableImageView avatarImage;
  public final TextView nameText;
  public final TextView dateText;
  public final TextView timeText;
  public final TextView countText;
  public final TextView statusText;
  public final LinearLayout rowFive;
  public final TextView valueText;
  public final LinearLayout rowSix;
  public final TextView footerText;
  public final LinearLayout rowSeven;
  public final ImageView badgeIcon;
}
