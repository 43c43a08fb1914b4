/*
 * Stores 44 public final references, all set once by a single positional constructor: 43 are
 * Android, AndroidX, Material or Shimmer views and one is an EmptyStateBinding object. The
 * constructor copies each argument into the same-named field in declaration order and does no
 * lookup, setup or check. Callers pass every reference in that order and afterwards read the
 * fields directly; none is ever reassigned.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.util3.EmptyStateBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Final with no methods besides the constructor, so it holds references only and never changes a
 * view itself.
 */
public final class TabbedScreenBinding {
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout headerBar;

  @NonNull
  public final TextView headerSubtitle;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final LinearLayout tabHeader;

  @NonNull
  public final LinearLayout footerBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout listRow;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout summaryRow;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout loadingRow;

  /**
   * One of two ShimmerFrameLayout fields, with contentShimmer; nothing here starts or stops either
   * shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final LinearLayout contentBlock;

  @NonNull
  public final ShimmerFrameLayout contentShimmer;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final FrameLayout pagerFrame;

  /**
   * Typed EmptyStateBinding from app.util3 rather than a view class imported here; the object is
   * stored as passed, so anything it holds is reached through footerView.
   */
  @NonNull
  public final EmptyStateBinding footerView;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView footerCaption;

  /**
   * A ViewPager2 shows nothing until an adapter is set, and none is set here.
   */
  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final ImageView pagerIcon;

  @NonNull
  public final TextView pagerTitle;

  @NonNull
  public final LinearLayout pagerRow;

  @NonNull
  public final TextView pagerSubtitle;

  @NonNull
  public final TextView pagerNote;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final TextView bottomCaption;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView bottomNote;

  /**
   * Last field and last parameter; nothing here links this TabLayout to contentPager, so tabs and
   * pages stay independent until the caller connects them, for example with TabLayoutMediator.
   */
  @NonNull
  public final TabLayout tabLayout;

  public TabbedScreenBinding(@NonNull CoordinatorLayout coordinator, @NonNull TextView headerTitle,
      @NonNull LinearLayout headerBar, @NonNull TextView headerSubtitle,
      @NonNull TextView emptyText, @NonNull LinearLayout emptyContainer,
      @NonNull TextView primaryLabel, @NonNull TextView secondaryLabel,
      @NonNull LinearLayout actionRow, @NonNull TextView actionLabel,
      @NonNull LinearLayout tabHeader, @NonNull LinearLayout footerBar,
      @NonNull ImageView avatarImage, @NonNull LinearLayout cardContainer,
      @NonNull ImageView iconImage, @NonNull LinearLayout listRow, @NonNull TextView countText,
      @NonNull LinearLayout summaryRow, @NonNull TextView summaryText,
      @NonNull LinearLayout loadingRow, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull TextView loadingText, @NonNull LinearLayout contentRow,
      @NonNull LinearLayout contentBlock, @NonNull ShimmerFrameLayout contentShimmer,
      @NonNull ImageView bannerImage, @NonNull FrameLayout pagerFrame,
      @NonNull EmptyStateBinding footerView, @NonNull TextView footerText,
      @NonNull LinearLayout footerRow, @NonNull TextView footerLabel,
      @NonNull TextView footerCaption, @NonNull ViewPager2 contentPager,
      @NonNull ImageView pagerIcon, @NonNull TextView pagerTitle,
      @NonNull LinearLayout pagerRow, @NonNull TextView pagerSubtitle,
      @NonNull TextView pagerNote, @NonNull LinearLayout bottomRow,
      @NonNull TextView bottomLabel, @NonNull TextView bottomCaption,
      @NonNull LinearLayout bottomBar, @NonNull TextView bottomNote, @NonNull TabLayout tabLayout) {
    // One assignment per parameter; Java requires each final field to be set exactly once here, so
    // a new field needs both a parameter and a line.
    this.coordinator = coordinator;
    this.headerTitle = headerTitle;
    this.headerBar = headerBar;
    this.headerSubtitle = headerSubtitle;
    this.emptyText = emptyText;
    this.emptyContainer = emptyContainer;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.actionRow = actionRow;
    this.actionLabel = actionLabel;
    this.tabHeader = tabHeader;
    this.footerBar = footerBar;
    this.avatarImage = avatarImage;
    this.cardContainer = cardContainer;
    this.iconImage = iconImage;
    this.listRow = listRow;
    this.countText = countText;
    this.summaryRow = summaryRow;
    this.summaryText = summaryText;
    this.loadingRow = loadingRow;
    this.loadingShimmer = loadingShimmer;
    this.loadingText = loadingText;
    this.contentRow = contentRow;
    this.contentBlock = contentBlock;
    this.contentShimmer = contentShimmer;
    this.bannerImage = bannerImage;
    this.pagerFrame = pagerFrame;
    this.footerView = footerView;
    this.footerText = footerText;
    this.footerRow = footerRow;
    this.footerLabel = footerLabel;
    this.footerCaption = footerCaption;
    this.contentPager = contentPager;
    this.pagerIcon = pagerIcon;
    this.pagerTitle = pagerTitle;
    this.pagerRow = pagerRow;
    this.pagerSubtitle = pagerSubtitle;
    this.pagerNote = pagerNote;
    this.bottomRow = bottomRow;
    this.bottomLabel = bottomLabel;
    this.bottomCaption = bottomCaption;
    this.bottomBar = bottomBar;
    this.bottomNote = bottomNote;
    // Final assignment; once the constructor returns, every field stays set for the life of the
    // instance.
    this.tabLayout = tabLayout;
  }

}
