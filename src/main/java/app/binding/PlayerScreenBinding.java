/*
 * Stores view references for a player screen that can be built through any of three constructors,
 * each taking a differently shaped set of views. Fields are declared with broad types (View,
 * ViewGroup, Object) that every constructor's arguments fit, so the concrete class of a field
 * depends on which constructor created the instance. Callers must check or cast a field before
 * using type-specific methods. All fields are final, so an instance never changes after
 * construction.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import shared.LoadingErrorBinding;

// Holds the views of several layouts; each constructor fills the shared fields from one of them.
public final class PlayerScreenBinding {
  /**
   * A ConstraintLayout from the first two constructors and a CoordinatorLayout from the third.
   */
  public final ViewGroup rootView;

  public final ViewGroup contentLayout;

  /**
   * thumbnail, iconPrimary and iconSecondary receive an ImageView in all three constructors, and
   * title, subtitle and duration a TextView, so these six can be used without a cast whichever
   * constructor was used.
   */
  public final ImageView thumbnail;

  public final View infoContainer;

  public final View headerView;

  public final TextView title;

  public final ImageView iconPrimary;

  public final ImageView iconSecondary;

  public final View tagsView;

  public final TextView subtitle;

  public final TextView duration;

  /**
   * Typed Object because the third constructor passes a LoadingErrorBinding, which is not a View,
   * while the others pass an ImageView or TextView; casting this field to View fails for instances
   * from the third constructor.
   */
  public final Object imageParent;

  public final View frameContainer;

  public final View shimmerLayout;

  public final View recyclerView;

  public final View swipeRefresh;

  public final View youtubePlayer;

  /**
   * First form: a ConstraintLayout root where most slots hold plain ImageView or TextView
   * instances. For example, youtubePlayer receives an ImageView and recyclerView a TextView, so
   * casts to the player or list classes fail here.
   */
  public PlayerScreenBinding(ConstraintLayout rootView, LinearLayout contentLayout,
      ImageView thumbnail, RelativeLayout infoContainer, ShapeableImageView headerView,
      TextView title, ImageView iconPrimary, ImageView iconSecondary, ImageView tagsView,
      TextView subtitle, TextView duration, ImageView imageParent, ImageView frameContainer,
      TextView shimmerLayout, TextView recyclerView, LinearLayout swipeRefresh,
      ImageView youtubePlayer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.thumbnail = thumbnail;
    this.infoContainer = infoContainer;
    this.headerView = headerView;
    this.title = title;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.tagsView = tagsView;
    this.subtitle = subtitle;
    this.duration = duration;
    this.imageParent = imageParent;
    this.frameContainer = frameContainer;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.youtubePlayer = youtubePlayer;
  }

  /**
   * Second form: same root type as the first but a different parameter order, with title second
   * and thumbnail fourth. Slot types also differ: infoContainer is a TextView here but a
   * RelativeLayout in the first form, and contentLayout is a ConstraintLayout.
   */
  public PlayerScreenBinding(ConstraintLayout rootView, TextView title, TextView subtitle,
      ImageView thumbnail, ImageView iconPrimary, TextView duration, TextView infoContainer,
      ImageView iconSecondary, ImageView headerView, TextView tagsView, TextView imageParent,
      ImageView frameContainer, ConstraintLayout contentLayout, ShapeableImageView shimmerLayout,
      ShapeableImageView recyclerView, View swipeRefresh, ImageView youtubePlayer) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.thumbnail = thumbnail;
    this.iconPrimary = iconPrimary;
    this.duration = duration;
    this.infoContainer = infoContainer;
    this.iconSecondary = iconSecondary;
    this.headerView = headerView;
    this.tagsView = tagsView;
    this.imageParent = imageParent;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.youtubePlayer = youtubePlayer;
  }

  /**
   * Third form: the only constructor that passes a CoordinatorLayout root, a RecyclerView, a
   * SwipeRefreshLayout, a ShimmerFrameLayout and a YouTubePlayerView. Only instances built here
   * can be cast to those classes.
   */
  public PlayerScreenBinding(CoordinatorLayout rootView, ImageView thumbnail,
      RelativeLayout infoContainer, AppBarLayout headerView, ChipGroup tagsView,
      ImageView iconPrimary, ImageView iconSecondary, LoadingErrorBinding imageParent,
      FrameLayout frameContainer, LinearLayout contentLayout, ShimmerFrameLayout shimmerLayout,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView title,
      TextView subtitle, TextView duration, YouTubePlayerView youtubePlayer) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.infoContainer = infoContainer;
    this.headerView = headerView;
    this.tagsView = tagsView;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.imageParent = imageParent;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.subtitle = subtitle;
    this.duration = duration;
    this.youtubePlayer = youtubePlayer;
  }
}
