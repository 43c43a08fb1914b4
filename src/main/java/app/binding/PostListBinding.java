/*
 * Holds references to the views of a layout rooted at a CoordinatorLayout, gathered into one
 * immutable object so code can reach each view directly, including two separate RecyclerViews.
 * Only a constructor is present, and it stores each argument in the matching final field. The
 * caller must therefore locate every view, and build the nested EmptyStateBinding, before creating
 * an instance.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util3.EmptyStateBinding;

import com.calmenex.animeista.utils.views.ExpandableTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and assigned once in the constructor, so replacing any view requires
 * building a new binding.
 */
public final class PostListBinding {
  /**
   * Root view of the bound layout, as supplied by the caller.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  /**
   * A custom ExpandableTextView from the utils.views package, so its text behaviour is defined
   * there and not by TextView alone.
   */
  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final FrameLayout thumbnailFrame;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView statusText;

  /**
   * A nested binding, not a view: it wraps a sub-layout and exposes that sub-layout's own views
   * through this field.
   */
  @NonNull
  public final EmptyStateBinding stateHolder;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final View actionDivider;

  /**
   * A RecyclerView shows nothing until it has both an adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView countText;

  /**
   * Material ShapeableImageView, whose outline comes from its shape appearance rather than from
   * clipping code.
   */
  @NonNull
  public final ShapeableImageView shapeAvatar;

  /**
   * Shimmer loading container, kept as its own field so its animation can be started and stopped
   * independently of the lists.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View spacerOne;

  @NonNull
  public final View spacerTwo;

  @NonNull
  public final View spacerThree;

  @NonNull
  public final View spacerFour;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View footerDivider;

  /**
   * A second RecyclerView, independent of commentList: it needs its own adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView replyList;

  public PostListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull RelativeLayout topLayout,
      @NonNull ImageView avatarImage, @NonNull ImageView coverImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout infoLayout,
      @NonNull ImageView menuImage, @NonNull AppCompatButton primaryButton,
      @NonNull AppCompatButton secondaryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull View dividerView, @NonNull ExpandableTextView descriptionText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView thumbnailImage,
      @NonNull FrameLayout thumbnailFrame, @NonNull TextView timeText, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull TextView statusText,
      @NonNull EmptyStateBinding stateHolder, @NonNull FrameLayout overlayFrame,
      @NonNull LinearLayout actionLayout, @NonNull View actionDivider,
      @NonNull RecyclerView commentList, @NonNull TextView countText,
      @NonNull ShapeableImageView shapeAvatar, @NonNull ShimmerFrameLayout shimmerLoading,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyText, @NonNull View spacerOne,
      @NonNull View spacerTwo, @NonNull View spacerThree, @NonNull View spacerFour,
      @NonNull TextView moreText, @NonNull LinearLayout bottomLayout, @NonNull ImageView bottomImage,
      @NonNull LinearLayout footerLayout, @NonNull View footerDivider,
      @NonNull RecyclerView replyList) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.topLayout = topLayout;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.badgeImage = badgeImage;
    this.infoLayout = infoLayout;
    this.menuImage = menuImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailFrame = thumbnailFrame;
    this.timeText = timeText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.statusText = statusText;
    this.stateHolder = stateHolder;
    this.overlayFrame = overlayFrame;
    this.actionLayout = actionLayout;
    this.actionDivider = actionDivider;
    this.commentList = commentList;
    this.countText = countText;
    this.shapeAvatar = shapeAvatar;
    this.shimmerLoading = shimmerLoading;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.spacerOne = spacerOne;
    this.spacerTwo = spacerTwo;
    this.spacerThree = spacerThree;
    this.spacerFour = spacerFour;
    this.moreText = moreText;
    this.bottomLayout = bottomLayout;
    this.bottomImage = bottomImage;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
    this.replyList = replyList;
  }
}
