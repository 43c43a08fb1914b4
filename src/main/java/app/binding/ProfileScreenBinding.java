/*
 * Holds eighty-two view references as public final fields, all supplied through a single
 * constructor. The class does no inflation, lookup or checking, so whoever builds it must find
 * each view first. Fields, constructor parameters and assignments share one order, and each
 * argument is copied to the field of the same name. The @NonNull annotations are not checked in
 * the constructor, so a null argument is stored as is and only fails later, where that field is
 * used.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import sg.LoadingErrorBinding;

public final class ProfileScreenBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * MaterialButton is a TextView subclass, so a button argument also fits every TextView parameter
   * below and the compiler will not flag it in the wrong slot.
   */
  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final MaterialButton messageButton;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final LinearLayout tabsRow;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final FloatingActionButton addFab;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final RelativeLayout actionsBar;

  @NonNull
  public final MaterialButton mapButton;

  @NonNull
  public final RecyclerView postsList;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout detailsRow;

  /**
   * ShapeableImageView extends ImageView, so this argument and avatarImage's could be swapped
   * without a compile error, and only the shapeable one can be cast back to ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView profileAvatar;

  @NonNull
  public final ImageView verifiedImage;

  @NonNull
  public final RelativeLayout statsBar;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final LinearLayout linksRow;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout emptyRow;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final TextView postsText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView viewsText;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout footerBar;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final ImageView linkIcon;

  /**
   * Typed View, so this slot accepts any widget and the compiler cannot catch a wrong argument
   * here; footerDivider has the same property.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The only field whose type is not a widget from the imported Android, AndroidX, Material or
   * Shimmer packages.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout sheetFrame;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout statusBar;

  @NonNull
  public final TextView joinedText;

  @NonNull
  public final TextView activeText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout photosRow;

  @NonNull
  public final TextView photosText;

  @NonNull
  public final LinearLayout reelsRow;

  @NonNull
  public final TextView reelsText;

  @NonNull
  public final ImageView reelsIcon;

  @NonNull
  public final LinearLayout highlightsRow;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout tagsRow;

  @NonNull
  public final TextView tagsText;

  @NonNull
  public final ImageView tagsIcon;

  @NonNull
  public final ImageView taggedIcon;

  @NonNull
  public final ImageView savedIcon;

  @NonNull
  public final RelativeLayout savedRow;

  @NonNull
  public final LinearLayout savedList;

  @NonNull
  public final ShapeableImageView storyAvatar;

  @NonNull
  public final ShapeableImageView highlightAvatar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ImageView previewIcon;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView previewTitle;

  @NonNull
  public final TextView previewSubtitle;

  @NonNull
  public final LinearLayout previewRow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final FrameLayout popupFrame;

  @NonNull
  public final TextView popupText;

  @NonNull
  public final ImageView popupIcon;

  @NonNull
  public final LinearLayout popupRow;

  /**
   * Arguments bind strictly by position. Runs of same-typed parameters therefore compile even when
   * two are swapped, for example avatarImage, bannerImage and backImage, three ImageViews in a
   * row.
   */
  public ProfileScreenBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull MaterialButton followButton, @NonNull ImageView avatarImage,
      @NonNull ImageView bannerImage, @NonNull ImageView backImage,
      @NonNull MaterialButton messageButton, @NonNull ImageView shareImage,
      @NonNull MaterialButton editButton, @NonNull LinearLayout tabsRow,
      @NonNull LinearLayout infoRow, @NonNull FloatingActionButton addFab,
      @NonNull ImageView menuImage, @NonNull MaterialButton moreButton,
      @NonNull MaterialButton callButton, @NonNull RelativeLayout actionsBar,
      @NonNull MaterialButton mapButton, @NonNull RecyclerView postsList,
      @NonNull RecyclerView mediaList, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout headerRow, @NonNull TextView nameText,
      @NonNull LinearLayout detailsRow, @NonNull ShapeableImageView profileAvatar,
      @NonNull ImageView verifiedImage, @NonNull RelativeLayout statsBar,
      @NonNull ImageView cameraImage, @NonNull TextView bioText, @NonNull LinearLayout linksRow,
      @NonNull FrameLayout overlayFrame, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout emptyRow, @NonNull TextView followersText,
      @NonNull TextView followingText, @NonNull TextView postsText, @NonNull TextView likesText,
      @NonNull TextView viewsText, @NonNull ImageView shareIcon, @NonNull RelativeLayout footerBar,
      @NonNull TextView locationText, @NonNull TextView websiteText, @NonNull ImageView linkIcon,
      @NonNull View divider, @NonNull ConstraintLayout contentLayout,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout sheetFrame,
      @NonNull TextView countText, @NonNull RelativeLayout statusBar, @NonNull TextView joinedText,
      @NonNull TextView activeText, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout photosRow, @NonNull TextView photosText,
      @NonNull LinearLayout reelsRow, @NonNull TextView reelsText, @NonNull ImageView reelsIcon,
      @NonNull LinearLayout highlightsRow, @NonNull ViewPager2 pager,
      @NonNull LinearLayout tagsRow, @NonNull TextView tagsText, @NonNull ImageView tagsIcon,
      @NonNull ImageView taggedIcon, @NonNull ImageView savedIcon,
      @NonNull RelativeLayout savedRow, @NonNull LinearLayout savedList,
      @NonNull ShapeableImageView storyAvatar, @NonNull ShapeableImageView highlightAvatar,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ImageView previewIcon,
      @NonNull TextView previewText, @NonNull TextView previewTitle,
      @NonNull TextView previewSubtitle, @NonNull LinearLayout previewRow,
      @NonNull TabLayout tabLayout, @NonNull ImageView tabIcon,
      @NonNull ConstraintLayout footerLayout, @NonNull View footerDivider,
      @NonNull ImageView footerIcon, @NonNull TextView footerText,
      @NonNull FrameLayout popupFrame, @NonNull TextView popupText,
      @NonNull ImageView popupIcon, @NonNull LinearLayout popupRow) {
    // Assignments mirror the parameter list one to one. Adding a view means adding a field, a
    // parameter at the matching position and an assignment here. Because every field is final,
    // leaving one unassigned fails compilation.
    this.rootLayout = rootLayout;
    this.followButton = followButton;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.backImage = backImage;
    this.messageButton = messageButton;
    this.shareImage = shareImage;
    this.editButton = editButton;
    this.tabsRow = tabsRow;
    this.infoRow = infoRow;
    this.addFab = addFab;
    this.menuImage = menuImage;
    this.moreButton = moreButton;
    this.callButton = callButton;
    this.actionsBar = actionsBar;
    this.mapButton = mapButton;
    // postsList and mediaList are adjacent RecyclerView parameters, so swapped arguments compile
    // and each field would hold the other's list.
    this.postsList = postsList;
    this.mediaList = mediaList;
    this.appBar = appBar;
    this.headerRow = headerRow;
    this.nameText = nameText;
    this.detailsRow = detailsRow;
    this.profileAvatar = profileAvatar;
    this.verifiedImage = verifiedImage;
    this.statsBar = statsBar;
    this.cameraImage = cameraImage;
    this.bioText = bioText;
    this.linksRow = linksRow;
    this.overlayFrame = overlayFrame;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyRow = emptyRow;
    // followersText through viewsText are five consecutive TextView parameters, the longest
    // same-typed run in this constructor. Passing them out of order would show, for example, a
    // likes value in the followers field without any error.
    this.followersText = followersText;
    this.followingText = followingText;
    this.postsText = postsText;
    this.likesText = likesText;
    this.viewsText = viewsText;
    this.shareIcon = shareIcon;
    this.footerBar = footerBar;
    this.locationText = locationText;
    this.websiteText = websiteText;
    this.linkIcon = linkIcon;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.loadingError = loadingError;
    this.sheetFrame = sheetFrame;
    this.countText = countText;
    this.statusBar = statusBar;
    this.joinedText = joinedText;
    this.activeText = activeText;
    this.scrollView = scrollView;
    this.photosRow = photosRow;
    this.photosText = photosText;
    this.reelsRow = reelsRow;
    this.reelsText = reelsText;
    this.reelsIcon = reelsIcon;
    this.highlightsRow = highlightsRow;
    this.pager = pager;
    this.tagsRow = tagsRow;
    this.tagsText = tagsText;
    this.tagsIcon = tagsIcon;
    this.taggedIcon = taggedIcon;
    this.savedIcon = savedIcon;
    this.savedRow = savedRow;
    this.savedList = savedList;
    // storyAvatar and highlightAvatar are adjacent ShapeableImageView parameters, another pair the
    // compiler cannot tell apart.
    this.storyAvatar = storyAvatar;
    this.highlightAvatar = highlightAvatar;
    this.shimmerLayout = shimmerLayout;
    this.previewIcon = previewIcon;
    // previewText, previewTitle and previewSubtitle are three TextViews in a row, so their
    // argument order must match exactly.
    this.previewText = previewText;
    this.previewTitle = previewTitle;
    this.previewSubtitle = previewSubtitle;
    this.previewRow = previewRow;
    this.tabLayout = tabLayout;
    this.tabIcon = tabIcon;
    this.footerLayout = footerLayout;
    this.footerDivider = footerDivider;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
    this.popupFrame = popupFrame;
    this.popupText = popupText;
    this.popupIcon = popupIcon;
    this.popupRow = popupRow;
  }
}
