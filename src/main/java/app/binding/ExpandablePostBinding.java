/*
 * Groups references to the views of an expandable post item (header, media area, description text,
 * action buttons, tags, footer) into one immutable object. It has only a constructor that stores
 * each argument as given, so whoever builds the view tree must find the children and pass them in
 * the declared parameter order. No lookup, null check or type check happens here.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calmenex.animeista.utils.views.ExpandableTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ExpandablePostBinding {
  /**
   * Root of the post item; the remaining fields are meant to point at views inside it, but nothing
   * here verifies that.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout bodyLayout;

  public final ImageView bookmarkIcon;

  public final ImageView coverImage;

  public final ImageView moreIcon;

  public final TextView dateText;

  public final ImageView shareIcon;

  public final LinearLayout headerLayout;

  public final RelativeLayout mediaContainer;

  public final ImageView thumbnail;

  /**
   * The like, comment and share buttons are all AppCompatButton and are adjacent in the parameter
   * list, so their order is easy to mix up.
   */
  public final AppCompatButton likeButton;

  public final AppCompatButton commentButton;

  public final AppCompatButton shareButton;

  public final ExpandableTextView descriptionText;

  public final TextView nameText;

  public final TextView subtitleText;

  public final ImageView verifiedIcon;

  public final FrameLayout tagsContainer;

  public final TextView titleText;

  public final TextView viewsText;

  public final TextView statusText;

  public final ConstraintLayout footerContainer;

  public final ShapeableImageView profilePhoto;

  public final TextView labelText;

  public final TextView extraText;

  public final ImageView actionIcon;

  /**
   * Copies each argument into the field of the same name, with nothing else. Several parameters
   * share a type (ImageView, TextView, AppCompatButton), so passing two of them in swapped order
   * compiles and only shows up as the wrong view being updated at runtime.
   */
  public ExpandablePostBinding(ConstraintLayout rootView, FrameLayout bodyLayout,
      ImageView bookmarkIcon, ImageView coverImage, ImageView moreIcon, TextView dateText,
      ImageView shareIcon, LinearLayout headerLayout, RelativeLayout mediaContainer,
      ImageView thumbnail, AppCompatButton likeButton, AppCompatButton commentButton,
      AppCompatButton shareButton, ExpandableTextView descriptionText, TextView nameText,
      TextView subtitleText, ImageView verifiedIcon, FrameLayout tagsContainer,
      TextView titleText, TextView viewsText, TextView statusText,
      ConstraintLayout footerContainer, ShapeableImageView profilePhoto, TextView labelText,
      TextView extraText, ImageView actionIcon) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bookmarkIcon = bookmarkIcon;
    this.coverImage = coverImage;
    this.moreIcon = moreIcon;
    this.dateText = dateText;
    this.shareIcon = shareIcon;
    this.headerLayout = headerLayout;
    this.mediaContainer = mediaContainer;
    this.thumbnail = thumbnail;
    this.likeButton = likeButton;
    this.commentButton = commentButton;
    this.shareButton = shareButton;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.verifiedIcon = verifiedIcon;
    this.tagsContainer = tagsContainer;
    this.titleText = titleText;
    this.viewsText = viewsText;
    this.statusText = statusText;
    this.footerContainer = footerContainer;
    this.profilePhoto = profilePhoto;
    this.labelText = labelText;
    this.extraText = extraText;
    this.actionIcon = actionIcon;
  }
}
