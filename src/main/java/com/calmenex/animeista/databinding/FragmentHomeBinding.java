/*
 * Finds every view that R.layout.fragment_home needs and packs the references into one holder
 * object whose fields are all final. A caller either inflates the layout through one of the two
 * inflate methods, which pass the new view on to bind, or passes an already inflated view straight
 * to bind. bind works through a fixed list of resource ids and resolves each one beneath the root
 * view. It returns a binding only when every lookup succeeds; otherwise it stops at the first id
 * with no view and throws, naming that id. Two entries are not views but binding objects, made by
 * handing a found view to another binding class's bind.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds one final field for each required view, and its constructor is private. The only way to
 * get an instance is through bind, directly or through inflate, so a caller holding one can rely
 * on every field having been found. The references are captured once and are not refreshed if the
 * view tree changes afterwards.
 */
public
final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; outside
   * code reaches it only through getRoot.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight action TextViews come first, in the same order bind checks them. Fields are declared
   * in the order bind resolves them, so an absent id here ends bind before any later field is
   * tried.
   */
  @androidx.annotation.NonNull
  public final TextView actionMoreArticles;

  @androidx.annotation.NonNull
  public final TextView actionMoreSeasonalAnime;

  @androidx.annotation.NonNull
  public final TextView actionMoreTopAnime;

  @androidx.annotation.NonNull
  public final TextView actionMoreTopGenres;

  @androidx.annotation.NonNull
  public final TextView actionMoreVideos;

  @androidx.annotation.NonNull
  public final TextView actionTopAiringAnime;

  @androidx.annotation.NonNull
  public final TextView actionTopAllAnime;

  @androidx.annotation.NonNull
  public final TextView actionTopUpcomingAnime;

  /**
   * The ad container and its separator are two separate lookups. Both ids must be present in the
   * layout or bind fails, whatever visibility they are given later.
   */
  @androidx.annotation.NonNull
  public final LinearLayout adSection;

  @androidx.annotation.NonNull
  public final View adSectionSeparator;

  /**
   * Not a view but a second binding object, built by ItemViewCreatePostBinding.bind from the view
   * under the create_post_content id; that raw view is not kept in a field of its own.
   */
  @androidx.annotation.NonNull
  public final ItemViewCreatePostBinding createPostContent;

  /**
   * The current-season block is resolved as independent references: a RecyclerView, a LinearLayout
   * and a ShimmerFrameLayout, plus the icon and title below. The binding records no link between
   * them, so any showing or hiding is left to the caller.
   */
  @androidx.annotation.NonNull
  public final RecyclerView currentSeasonAnimeRecyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout currentSeasonAnimeSection;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout currentSeasonAnimeShimmer;

  @androidx.annotation.NonNull
  public final ImageView currentSeasonIcon;

  @androidx.annotation.NonNull
  public final TextView currentSeasonTitle;

  @androidx.annotation.NonNull
  public final TextView expProgress;

  @androidx.annotation.NonNull
  public final LinearLayout headerParent;

  /**
   * Found as a descendant of the root like every other view, so this NestedScrollView is never the
   * root object itself.
   */
  @androidx.annotation.NonNull
  public final NestedScrollView homeScrollViewParent;

  @androidx.annotation.NonNull
  public final RecyclerView latestArticlesRecyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout latestArticlesSection;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout latestArticlesShimmer;

  /**
   * The level group runs through levelProgressParent. levelProgress is held only as a plain View,
   * so code that needs a narrower type must cast it.
   */
  @androidx.annotation.NonNull
  public final TextView level;

  @androidx.annotation.NonNull
  public final ImageView levelBadge;

  @androidx.annotation.NonNull
  public final LinearLayout levelBadgeParent;

  @androidx.annotation.NonNull
  public final LinearLayout levelParent;

  @androidx.annotation.NonNull
  public final View levelProgress;

  @androidx.annotation.NonNull
  public final LinearLayout levelProgressParent;

  /**
   * Like createPostContent, a nested binding made from the view under the loading_error id. The
   * FrameLayout under loading_error_parent that follows is a separate lookup and is not derived
   * from this one.
   */
  @androidx.annotation.NonNull
  public final LoadingErrorBinding loadingError;

  @androidx.annotation.NonNull
  public final FrameLayout loadingErrorParent;

  @androidx.annotation.NonNull
  public final RecyclerView recentlyActiveGroupsRecyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout recentlyActiveGroupsSection;

  @androidx.annotation.NonNull
  public final View recentlyActiveGroupsSeparator;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout recentlyActiveGroupsShimmer;

  @androidx.annotation.NonNull
  public final RecyclerView recentlyOnlineRecyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout recentlyOnlineSection;

  @androidx.annotation.NonNull
  public final View recentlyOnlineSeparator;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout recentlyOnlineShimmer;

  /**
   * Resolved by id like the rest, so the SwipeRefreshLayout sits somewhere inside the root. The
   * binding attaches no listener and does not connect it to the scroll view.
   */
  @androidx.annotation.NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @androidx.annotation.NonNull
  public final RecyclerView topAnimeRecyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout topAnimeSection;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout topAnimeShimmer;

  @androidx.annotation.NonNull
  public final RecyclerView topAnimeTrailersRecyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout topAnimeTrailersSection;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout topAnimeTrailersShimmer;

  @androidx.annotation.NonNull
  public final RecyclerView topGenresRecyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout topGenresSection;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout topGenresShimmer;

  /**
   * The top navigation pair has a RecyclerView and a LinearLayout but, unlike most other sections,
   * no ShimmerFrameLayout.
   */
  @androidx.annotation.NonNull
  public final RecyclerView topNavRecyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout topNavSection;

  /**
   * The trending block holds two scrolling views, this RecyclerView and the ViewPager2 below, plus
   * a section layout and a shimmer. The binding sets no adapter on either.
   */
  @androidx.annotation.NonNull
  public final RecyclerView trendingProgressIndicatorRecyclerView;

  @androidx.annotation.NonNull
  public final LinearLayout trendingSection;

  @androidx.annotation.NonNull
  public final ShimmerFrameLayout trendingShimmer;

  @androidx.annotation.NonNull
  public final ViewPager2 trendingViewPager;

  @androidx.annotation.NonNull
  public final View userDashboardSeparator;

  /**
   * A second ConstraintLayout inside the root. It is not the same object as rootView, which
   * getRoot returns.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout userLevelDashboard;

  @androidx.annotation.NonNull
  public final TextView xpTitle;

  /**
   * Takes its parameters in the same order as the fields, and bind passes them positionally.
   * Adding a field means changing the parameter list, the assignments and the call in bind
   * together. Two swapped arguments of the same type, such as two TextViews, would still compile
   * and quietly put references in the wrong fields.
   */
  private FragmentHomeBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView actionMoreArticles,
      @androidx.annotation.NonNull TextView actionMoreSeasonalAnime,
      @androidx.annotation.NonNull TextView actionMoreTopAnime,
      @androidx.annotation.NonNull TextView actionMoreTopGenres,
      @androidx.annotation.NonNull TextView actionMoreVideos,
      @androidx.annotation.NonNull TextView actionTopAiringAnime,
      @androidx.annotation.NonNull TextView actionTopAllAnime,
      @androidx.annotation.NonNull TextView actionTopUpcomingAnime,
      @androidx.annotation.NonNull LinearLayout adSection,
      @androidx.annotation.NonNull View adSectionSeparator,
      @androidx.annotation.NonNull ItemViewCreatePostBinding createPostContent,
      @androidx.annotation.NonNull RecyclerView currentSeasonAnimeRecyclerView,
      @androidx.annotation.NonNull LinearLayout currentSeasonAnimeSection,
      @androidx.annotation.NonNull ShimmerFrameLayout currentSeasonAnimeShimmer,
      @androidx.annotation.NonNull ImageView currentSeasonIcon,
      @androidx.annotation.NonNull TextView currentSeasonTitle, @androidx.annotation.NonNull TextView expProgress, @androidx.annotation.NonNull LinearLayout headerParent,
      @androidx.annotation.NonNull NestedScrollView homeScrollViewParent,
      @androidx.annotation.NonNull RecyclerView latestArticlesRecyclerView,
      @androidx.annotation.NonNull LinearLayout latestArticlesSection,
      @androidx.annotation.NonNull ShimmerFrameLayout latestArticlesShimmer,
      @androidx.annotation.NonNull TextView level, @androidx.annotation.NonNull ImageView levelBadge,
      @androidx.annotation.NonNull LinearLayout levelBadgeParent,
      @androidx.annotation.NonNull LinearLayout levelParent, @androidx.annotation.NonNull View levelProgress,
      @androidx.annotation.NonNull LinearLayout levelProgressParent,
      @androidx.annotation.NonNull LoadingErrorBinding loadingError,
      @androidx.annotation.NonNull FrameLayout loadingErrorParent,
      @androidx.annotation.NonNull RecyclerView recentlyActiveGroupsRecyclerView,
      @androidx.annotation.NonNull LinearLayout recentlyActiveGroupsSection, @androidx.annotation.NonNull View recentlyActiveGroupsSeparator,
      @androidx.annotation.NonNull ShimmerFrameLayout recentlyActiveGroupsShimmer,
      @androidx.annotation.NonNull RecyclerView recentlyOnlineRecyclerView,
      @androidx.annotation.NonNull LinearLayout recentlyOnlineSection, @androidx.annotation.NonNull View recentlyOnlineSeparator,
      @androidx.annotation.NonNull ShimmerFrameLayout recentlyOnlineShimmer,
      @androidx.annotation.NonNull SwipeRefreshLayout swipeRefresh,
      @androidx.annotation.NonNull RecyclerView topAnimeRecyclerView,
      @androidx.annotation.NonNull LinearLayout topAnimeSection,
      @androidx.annotation.NonNull ShimmerFrameLayout topAnimeShimmer,
      @androidx.annotation.NonNull RecyclerView topAnimeTrailersRecyclerView,
      @androidx.annotation.NonNull LinearLayout topAnimeTrailersSection,
      @androidx.annotation.NonNull ShimmerFrameLayout topAnimeTrailersShimmer,
      @androidx.annotation.NonNull RecyclerView topGenresRecyclerView,
      @androidx.annotation.NonNull LinearLayout topGenresSection,
      @androidx.annotation.NonNull ShimmerFrameLayout topGenresShimmer,
      @androidx.annotation.NonNull RecyclerView topNavRecyclerView,
      @androidx.annotation.NonNull LinearLayout topNavSection,
      @androidx.annotation.NonNull RecyclerView trendingProgressIndicatorRecyclerView,
      @androidx.annotation.NonNull LinearLayout trendingSection,
      @androidx.annotation.NonNull ShimmerFrameLayout trendingShimmer,
      @androidx.annotation.NonNull ViewPager2 trendingViewPager,
      @androidx.annotation.NonNull View userDashboardSeparator,
      @androidx.annotation.NonNull ConstraintLayout userLevelDashboard,
      @androidx.annotation.NonNull TextView xpTitle) {
    // Plain assignments with no null checks. The NonNull promise rests on bind, which calls this
    // constructor only after every lookup has returned a view.
    this.rootView = rootView;
    this.actionMoreArticles = actionMoreArticles;
    this.actionMoreSeasonalAnime = actionMoreSeasonalAnime;
    this.actionMoreTopAnime = actionMoreTopAnime;
    this.actionMoreTopGenres = actionMoreTopGenres;
    this.actionMoreVideos = actionMoreVideos;
    this.actionTopAiringAnime = actionTopAiringAnime;
    this.actionTopAllAnime = actionTopAllAnime;
    this.actionTopUpcomingAnime = actionTopUpcomingAnime;
    this.adSection = adSection;
    this.adSectionSeparator = adSectionSeparator;
    // Stores the nested binding object, not the view it was built from.
    this.createPostContent = createPostContent;
    this.currentSeasonAnimeRecyclerView = currentSeasonAnimeRecyclerView;
    this.currentSeasonAnimeSection = currentSeasonAnimeSection;
    this.currentSeasonAnimeShimmer = currentSeasonAnimeShimmer;
    this.currentSeasonIcon = currentSeasonIcon;
    this.currentSeasonTitle = currentSeasonTitle;
    this.expProgress = expProgress;
    this.headerParent = headerParent;
    this.homeScrollViewParent = homeScrollViewParent;
    this.latestArticlesRecyclerView = latestArticlesRecyclerView;
    this.latestArticlesSection = latestArticlesSection;
    this.latestArticlesShimmer = latestArticlesShimmer;
    this.level = level;
    this.levelBadge = levelBadge;
    this.levelBadgeParent = levelBadgeParent;
    this.levelParent = levelParent;
    this.levelProgress = levelProgress;
    this.levelProgressParent = levelProgressParent;
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.recentlyActiveGroupsRecyclerView = recentlyActiveGroupsRecyclerView;
    this.recentlyActiveGroupsSection = recentlyActiveGroupsSection;
    this.recentlyActiveGroupsSeparator = recentlyActiveGroupsSeparator;
    this.recentlyActiveGroupsShimmer = recentlyActiveGroupsShimmer;
    this.recentlyOnlineRecyclerView = recentlyOnlineRecyclerView;
    this.recentlyOnlineSection = recentlyOnlineSection;
    this.recentlyOnlineSeparator = recentlyOnlineSeparator;
    this.recentlyOnlineShimmer = recentlyOnlineShimmer;
    this.swipeRefresh = swipeRefresh;
    this.topAnimeRecyclerView = topAnimeRecyclerView;
    this.topAnimeSection = topAnimeSection;
    this.topAnimeShimmer = topAnimeShimmer;
    this.topAnimeTrailersRecyclerView = topAnimeTrailersRecyclerView;
    this.topAnimeTrailersSection = topAnimeTrailersSection;
    this.topAnimeTrailersShimmer = topAnimeTrailersShimmer;
    this.topGenresRecyclerView = topGenresRecyclerView;
    this.topGenresSection = topGenresSection;
    this.topGenresShimmer = topGenresShimmer;
    this.topNavRecyclerView = topNavRecyclerView;
    this.topNavSection = topNavSection;
    this.trendingProgressIndicatorRecyclerView = trendingProgressIndicatorRecyclerView;
    this.trendingSection = trendingSection;
    this.trendingShimmer = trendingShimmer;
    this.trendingViewPager = trendingViewPager;
    this.userDashboardSeparator = userDashboardSeparator;
    this.userLevelDashboard = userLevelDashboard;
    this.xpTitle = xpTitle;
  }

  /**
   * Returns the same view that bind received, typed as the ConstraintLayout it was cast to.
   */
  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for callers without a container: inflates with no parent and no attachment.
   */
  @androidx.annotation.NonNull
  public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to generate layout parameters from. The
    // root's layout width and height attributes are therefore not turned into layout parameters at
    // this point.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_home and then binds it. parent may be null only when attachToParent
   * is false.
   */
  @androidx.annotation.NonNull
  public static FragmentHomeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not parent.
    // A non-null parent still supplies layout parameters for that root. Passing true would hand
    // parent to bind, and the cast at the end of bind would then act on the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching by hand keeps root pointing at the inflated view. If attachToParent is true and
    // parent is null, the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment. Its lookups search only beneath root, so attaching does not
    // change what they find.
    return bind(root);
  }

  /**
   * Resolves every required id under rootView in a fixed order and builds the binding. It throws
   * NullPointerException naming the first id that has no view. A view found under an id whose
   * class does not fit the local it is assigned to causes a ClassCastException instead.
   */
  @androidx.annotation.NonNull
  public static FragmentHomeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message below.
    int id;
    // Every failed lookup leaves this block through break missingId; the only normal exit is the
    // return at its end.
    missingId: {
      // Each step first stores the id and then searches the descendants of rootView for it.
      // ViewBindings.findChildViewById returns null when no descendant carries the id, and that
      // null sends control out of the block.
      id = R.id.action_more_articles;
      TextView actionMoreArticles = ViewBindings.findChildViewById(rootView, id);
      if (actionMoreArticles == null) {
        break missingId;
      }

      id = R.id.action_more_seasonal_anime;
      TextView actionMoreSeasonalAnime = ViewBindings.findChildViewById(rootView, id);
      if (actionMoreSeasonalAnime == null) {
        break missingId;
      }

      id = R.id.action_more_top_anime;
      TextView actionMoreTopAnime = ViewBindings.findChildViewById(rootView, id);
      if (actionMoreTopAnime == null) {
        break missingId;
      }

      id = R.id.action_more_top_genres;
      TextView actionMoreTopGenres = ViewBindings.findChildViewById(rootView, id);
      if (actionMoreTopGenres == null) {
        break missingId;
      }

      id = R.id.action_more_videos;
      TextView actionMoreVideos = ViewBindings.findChildViewById(rootView, id);
      if (actionMoreVideos == null) {
        break missingId;
      }

      id = R.id.action_top_airing_anime;
      TextView actionTopAiringAnime = ViewBindings.findChildViewById(rootView, id);
      if (actionTopAiringAnime == null) {
        break missingId;
      }

      id = R.id.action_top_all_anime;
      TextView actionTopAllAnime = ViewBindings.findChildViewById(rootView, id);
      if (actionTopAllAnime == null) {
        break missingId;
      }

      id = R.id.action_top_upcoming_anime;
      TextView actionTopUpcomingAnime = ViewBindings.findChildViewById(rootView, id);
      if (actionTopUpcomingAnime == null) {
        break missingId;
      }

      // The ad section is the first LinearLayout checked. A layout missing both it and a later
      // section reports ad_section.
      id = R.id.ad_section;
      LinearLayout adSection = ViewBindings.findChildViewById(rootView, id);
      if (adSection == null) {
        break missingId;
      }

      id = R.id.ad_section_separator;
      View adSectionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adSectionSeparator == null) {
        break missingId;
      }

      id = R.id.create_post_content;
      // Found as a plain View because it is passed to another binding's bind rather than stored
      // directly.
      View createPostContentView = ViewBindings.findChildViewById(rootView, id);
      if (createPostContentView == null) {
        break missingId;
      }
      // Reached only when the view exists. Whatever ItemViewCreatePostBinding.bind requires of
      // that view happens inside it, and anything it throws leaves this method uncaught.
      ItemViewCreatePostBinding createPostContent = ItemViewCreatePostBinding.bind(createPostContentView);

      // The current-season lookups run recycler view, then section, then shimmer, matching the
      // field order. A layout missing both the section and the shimmer reports
      // current_season_anime_section.
      id = R.id.current_season_anime_recycler_view;
      RecyclerView currentSeasonAnimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currentSeasonAnimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.current_season_anime_section;
      LinearLayout currentSeasonAnimeSection = ViewBindings.findChildViewById(rootView, id);
      if (currentSeasonAnimeSection == null) {
        break missingId;
      }

      id = R.id.current_season_anime_shimmer;
      ShimmerFrameLayout currentSeasonAnimeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (currentSeasonAnimeShimmer == null) {
        break missingId;
      }

      id = R.id.current_season_icon;
      ImageView currentSeasonIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentSeasonIcon == null) {
        break missingId;
      }

      id = R.id.current_season_title;
      TextView currentSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentSeasonTitle == null) {
        break missingId;
      }

      id = R.id.exp_progress;
      TextView expProgress = ViewBindings.findChildViewById(rootView, id);
      if (expProgress == null) {
        break missingId;
      }

      id = R.id.header_parent;
      LinearLayout headerParent = ViewBindings.findChildViewById(rootView, id);
      if (headerParent == null) {
        break missingId;
      }

      // Looked up from rootView and not from swipeRefresh, so how the two are nested in the layout
      // does not affect the search.
      id = R.id.home_scroll_view_parent;
      NestedScrollView homeScrollViewParent = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollViewParent == null) {
        break missingId;
      }

      id = R.id.latest_articles_recycler_view;
      RecyclerView latestArticlesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (latestArticlesRecyclerView == null) {
        break missingId;
      }

      id = R.id.latest_articles_section;
      LinearLayout latestArticlesSection = ViewBindings.findChildViewById(rootView, id);
      if (latestArticlesSection == null) {
        break missingId;
      }

      id = R.id.latest_articles_shimmer;
      ShimmerFrameLayout latestArticlesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (latestArticlesShimmer == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_badge;
      ImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.level_badge_parent;
      LinearLayout levelBadgeParent = ViewBindings.findChildViewById(rootView, id);
      if (levelBadgeParent == null) {
        break missingId;
      }

      id = R.id.level_parent;
      LinearLayout levelParent = ViewBindings.findChildViewById(rootView, id);
      if (levelParent == null) {
        break missingId;
      }

      // Typed as View, so a view of any class under level_progress passes this step.
      id = R.id.level_progress;
      View levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.level_progress_parent;
      LinearLayout levelProgressParent = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressParent == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // Same pattern as create_post_content: a plain View lookup, then conversion into a nested
      // binding.
      View loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }
      LoadingErrorBinding loadingError = LoadingErrorBinding.bind(loadingErrorView);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.recently_active_groups_recycler_view;
      RecyclerView recentlyActiveGroupsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyActiveGroupsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recently_active_groups_section;
      LinearLayout recentlyActiveGroupsSection = ViewBindings.findChildViewById(rootView, id);
      if (recentlyActiveGroupsSection == null) {
        break missingId;
      }

      id = R.id.recently_active_groups_separator;
      View recentlyActiveGroupsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recentlyActiveGroupsSeparator == null) {
        break missingId;
      }

      id = R.id.recently_active_groups_shimmer;
      ShimmerFrameLayout recentlyActiveGroupsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (recentlyActiveGroupsShimmer == null) {
        break missingId;
      }

      id = R.id.recently_online_recycler_view;
      RecyclerView recentlyOnlineRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyOnlineRecyclerView == null) {
        break missingId;
      }

      id = R.id.recently_online_section;
      LinearLayout recentlyOnlineSection = ViewBindings.findChildViewById(rootView, id);
      if (recentlyOnlineSection == null) {
        break missingId;
      }

      id = R.id.recently_online_separator;
      View recentlyOnlineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (recentlyOnlineSeparator == null) {
        break missingId;
      }

      id = R.id.recently_online_shimmer;
      ShimmerFrameLayout recentlyOnlineShimmer = ViewBindings.findChildViewById(rootView, id);
      if (recentlyOnlineShimmer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_anime_recycler_view;
      RecyclerView topAnimeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topAnimeRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_anime_section;
      LinearLayout topAnimeSection = ViewBindings.findChildViewById(rootView, id);
      if (topAnimeSection == null) {
        break missingId;
      }

      id = R.id.top_anime_shimmer;
      ShimmerFrameLayout topAnimeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (topAnimeShimmer == null) {
        break missingId;
      }

      id = R.id.top_anime_trailers_recycler_view;
      RecyclerView topAnimeTrailersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topAnimeTrailersRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_anime_trailers_section;
      LinearLayout topAnimeTrailersSection = ViewBindings.findChildViewById(rootView, id);
      if (topAnimeTrailersSection == null) {
        break missingId;
      }

      id = R.id.top_anime_trailers_shimmer;
      ShimmerFrameLayout topAnimeTrailersShimmer = ViewBindings.findChildViewById(rootView, id);
      if (topAnimeTrailersShimmer == null) {
        break missingId;
      }

      id = R.id.top_genres_recycler_view;
      RecyclerView topGenresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topGenresRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_genres_section;
      LinearLayout topGenresSection = ViewBindings.findChildViewById(rootView, id);
      if (topGenresSection == null) {
        break missingId;
      }

      id = R.id.top_genres_shimmer;
      ShimmerFrameLayout topGenresShimmer = ViewBindings.findChildViewById(rootView, id);
      if (topGenresShimmer == null) {
        break missingId;
      }

      id = R.id.top_nav_recycler_view;
      RecyclerView topNavRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topNavRecyclerView == null) {
        break missingId;
      }

      id = R.id.top_nav_section;
      LinearLayout topNavSection = ViewBindings.findChildViewById(rootView, id);
      if (topNavSection == null) {
        break missingId;
      }

      id = R.id.trending_progress_indicator_recycler_view;
      RecyclerView trendingProgressIndicatorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendingProgressIndicatorRecyclerView == null) {
        break missingId;
      }

      id = R.id.trending_section;
      LinearLayout trendingSection = ViewBindings.findChildViewById(rootView, id);
      if (trendingSection == null) {
        break missingId;
      }

      id = R.id.trending_shimmer;
      ShimmerFrameLayout trendingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (trendingShimmer == null) {
        break missingId;
      }

      // Checked after the trending RecyclerView, section and shimmer. Whatever view carries this
      // id is cast to ViewPager2 on assignment.
      id = R.id.trending_view_pager;
      ViewPager2 trendingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (trendingViewPager == null) {
        break missingId;
      }

      id = R.id.user_dashboard_separator;
      View userDashboardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (userDashboardSeparator == null) {
        break missingId;
      }

      id = R.id.user_level_dashboard;
      // Must be a ConstraintLayout found among the root's descendants. findChildViewById does not
      // test rootView itself, so the root cannot satisfy this id.
      ConstraintLayout userLevelDashboard = ViewBindings.findChildViewById(rootView, id);
      if (userLevelDashboard == null) {
        break missingId;
      }

      id = R.id.xp_title;
      // Last lookup. Reaching the return below means every required id, including the two used for
      // nested bindings, has resolved to a view.
      TextView xpTitle = ViewBindings.findChildViewById(rootView, id);
      if (xpTitle == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly. A layout whose top view is not a
      // ConstraintLayout fails here with ClassCastException, even after every child lookup has
      // succeeded.
      return new FragmentHomeBinding((ConstraintLayout) rootView, actionMoreArticles,
          actionMoreSeasonalAnime, actionMoreTopAnime, actionMoreTopGenres, actionMoreVideos,
          actionTopAiringAnime, actionTopAllAnime, actionTopUpcomingAnime, adSection,
          adSectionSeparator, createPostContent, currentSeasonAnimeRecyclerView,
          currentSeasonAnimeSection, currentSeasonAnimeShimmer, currentSeasonIcon,
          currentSeasonTitle, expProgress, headerParent, homeScrollViewParent,
          latestArticlesRecyclerView, latestArticlesSection, latestArticlesShimmer, level,
          levelBadge, levelBadgeParent, levelParent, levelProgress, levelProgressParent, loadingError,
          loadingErrorParent, recentlyActiveGroupsRecyclerView, recentlyActiveGroupsSection,
          recentlyActiveGroupsSeparator, recentlyActiveGroupsShimmer, recentlyOnlineRecyclerView,
          recentlyOnlineSection, recentlyOnlineSeparator, recentlyOnlineShimmer, swipeRefresh,
          topAnimeRecyclerView, topAnimeSection, topAnimeShimmer, topAnimeTrailersRecyclerView,
          topAnimeTrailersSection, topAnimeTrailersShimmer, topGenresRecyclerView, topGenresSection,
          topGenresShimmer, topNavRecyclerView, topNavSection,
          trendingProgressIndicatorRecyclerView, trendingSection, trendingShimmer, trendingViewPager,
          userDashboardSeparator, userLevelDashboard, xpTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name. Checks run in declaration order, so if both level and xp_title were
    // absent the message would name level; once level is supplied, the next run would report
    // xp_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
