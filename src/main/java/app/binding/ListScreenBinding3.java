/*
 * Stores 52 public final references: views from Android, AndroidX and the Shimmer library,
 * including nine RecyclerViews, a SwipeRefreshLayout and a ViewPager2, plus one HeaderBinding and
 * one LoadingErrorBinding object. The single constructor copies each argument into the same-named
 * field in declaration order and does nothing more, so it neither finds nor configures any view.
 * An instance is built once with every reference supplied and is then only read.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import util.HeaderBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import common.LoadingErrorBinding;

/**
 * Final with no methods besides the constructor; all fields are public and final, so the object is
 * a fixed record of the references it was given.
 */
public final class ListScreenBinding3 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final View dividerView;

  /**
   * Typed HeaderBinding from the util package rather than a view class imported here; the object
   * is stored as given, so whatever it holds is reached through headerView.
   */
  @NonNull
  public final HeaderBinding headerView;

  /**
   * Like the other eight RecyclerView fields, it gets no adapter or layout manager here; the
   * caller must set both before it shows items.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * One of eight ShimmerFrameLayout fields; there is no seventhShimmer, so shimmer numbers do not
   * line up with the list and row numbers. Nothing here starts or stops any shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout firstShimmer;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout detailRow;

  @NonNull
  public final NestedScrollView scrollArea;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ShimmerFrameLayout secondShimmer;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LoadingErrorBinding toolbarView;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final RecyclerView thirdList;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ShimmerFrameLayout thirdShimmer;

  @NonNull
  public final RecyclerView fourthList;

  @NonNull
  public final LinearLayout fourthRow;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final ShimmerFrameLayout fourthShimmer;

  /**
   * A SwipeRefreshLayout; no refresh listener is attached and setRefreshing is never called here,
   * so the pull-to-refresh indicator stays as the caller leaves it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView fifthList;

  @NonNull
  public final LinearLayout fifthRow;

  @NonNull
  public final ShimmerFrameLayout fifthShimmer;

  @NonNull
  public final RecyclerView sixthList;

  @NonNull
  public final LinearLayout sixthRow;

  @NonNull
  public final ShimmerFrameLayout sixthShimmer;

  @NonNull
  public final RecyclerView seventhList;

  @NonNull
  public final LinearLayout seventhRow;

  /**
   * Sits between seventhRow and eighthList in both the field list and the parameter list; keep the
   * two orders aligned when editing, since a misplaced argument of a matching type still compiles.
   */
  @NonNull
  public final ShimmerFrameLayout eighthShimmer;

  @NonNull
  public final RecyclerView eighthList;

  @NonNull
  public final LinearLayout eighthRow;

  @NonNull
  public final RecyclerView ninthList;

  @NonNull
  public final LinearLayout ninthRow;

  @NonNull
  public final ShimmerFrameLayout ninthShimmer;

  /**
   * A ViewPager2 shows no pages until an adapter is set, and none is set here.
   */
  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomLayout;

  public ListScreenBinding3(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView dateText, @NonNull TextView timeText,
      @NonNull TextView priceText, @NonNull TextView ratingText, @NonNull TextView statusText,
      @NonNull TextView badgeText, @NonNull View dividerView, @NonNull HeaderBinding headerView,
      @NonNull RecyclerView itemList, @NonNull LinearLayout emptyLayout,
      @NonNull ShimmerFrameLayout firstShimmer, @NonNull ImageView thumbImage,
      @NonNull TextView captionText, @NonNull TextView detailText, @NonNull LinearLayout detailRow,
      @NonNull NestedScrollView scrollArea, @NonNull RecyclerView secondList,
      @NonNull LinearLayout secondRow, @NonNull ShimmerFrameLayout secondShimmer,
      @NonNull TextView secondText, @NonNull ImageView secondImage, @NonNull View secondDivider,
      @NonNull LoadingErrorBinding toolbarView, @NonNull FrameLayout overlayFrame,
      @NonNull RecyclerView thirdList, @NonNull LinearLayout thirdRow,
      @NonNull ShimmerFrameLayout thirdShimmer, @NonNull RecyclerView fourthList,
      @NonNull LinearLayout fourthRow, @NonNull View fourthDivider,
      @NonNull ShimmerFrameLayout fourthShimmer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView fifthList, @NonNull LinearLayout fifthRow,
      @NonNull ShimmerFrameLayout fifthShimmer, @NonNull RecyclerView sixthList,
      @NonNull LinearLayout sixthRow, @NonNull ShimmerFrameLayout sixthShimmer,
      @NonNull RecyclerView seventhList, @NonNull LinearLayout seventhRow,
      @NonNull ShimmerFrameLayout eighthShimmer, @NonNull RecyclerView eighthList,
      @NonNull LinearLayout eighthRow, @NonNull RecyclerView ninthList,
      @NonNull LinearLayout ninthRow, @NonNull ShimmerFrameLayout ninthShimmer,
      @NonNull ViewPager2 pagerView, @NonNull View bottomDivider,
      @NonNull ConstraintLayout bottomLayout) {
    // One assignment per parameter into the same-named field; Java requires each final field to be
    // set exactly once here, so a new field needs both a parameter and a line in this block.
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.statusText = statusText;
    this.badgeText = badgeText;
    this.dividerView = dividerView;
    this.headerView = headerView;
    this.itemList = itemList;
    this.emptyLayout = emptyLayout;
    this.firstShimmer = firstShimmer;
    this.thumbImage = thumbImage;
    this.captionText = captionText;
    this.detailText = detailText;
    this.detailRow = detailRow;
    this.scrollArea = scrollArea;
    this.secondList = secondList;
    this.secondRow = secondRow;
    this.secondShimmer = secondShimmer;
    this.secondText = secondText;
    this.secondImage = secondImage;
    this.secondDivider = secondDivider;
    // Stores the LoadingErrorBinding object itself; this class never reaches into it.
    this.toolbarView = toolbarView;
    this.overlayFrame = overlayFrame;
    this.thirdList = thirdList;
    this.thirdRow = thirdRow;
    this.thirdShimmer = thirdShimmer;
    this.fourthList = fourthList;
    this.fourthRow = fourthRow;
    this.fourthDivider = fourthDivider;
    this.fourthShimmer = fourthShimmer;
    this.refreshLayout = refreshLayout;
    this.fifthList = fifthList;
    this.fifthRow = fifthRow;
    this.fifthShimmer = fifthShimmer;
    this.sixthList = sixthList;
    this.sixthRow = sixthRow;
    this.sixthShimmer = sixthShimmer;
    this.seventhList = seventhList;
    this.seventhRow = seventhRow;
    this.eighthShimmer = eighthShimmer;
    this.eighthList = eighthList;
    this.eighthRow = eighthRow;
    this.ninthList = ninthList;
    this.ninthRow = ninthRow;
    this.ninthShimmer = ninthShimmer;
    this.pagerView = pagerView;
    this.bottomDivider = bottomDivider;
    // Last assignment; the instance is complete once the constructor returns, and its fields never
    // change afterwards.
    this.bottomLayout = bottomLayout;
  }

}
