/*
 * Wraps the view tree of the fragment_anime_details layout, whose root is a NestedScrollView, in
 * one object with a final, typed field for each child view it names. Either inflate overload
 * builds the tree with LayoutInflater, may add it to a parent, and passes the root to bind. bind
 * looks up every child by R.id in a fixed order and stops at the first id with no match, throwing
 * a NullPointerException that names that id. Otherwise it hands all found views to the private
 * constructor. The loading_error subtree is wrapped in its own LoadingErrorBinding, and getRoot
 * returns the NestedScrollView.
 */
package com.calmenex.animeista.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances come only from bind, since the constructor is private. No field changes after
 * construction, so one instance stays tied to the single view tree it was bound from. Inflating
 * the layout again gives a separate tree, which needs a new binding.
 */
public final class FragmentAnimeDetailsBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView. bind casts the view it was given to this type, and
   * getRoot returns it unchanged.
   */
  private final NestedScrollView rootView;

  /**
   * Every public field below is set once in the constructor from the view bind found under the
   * matching snake_case id, here R.id.action_add_to_my_list. bind throws before construction when
   * any lookup returns null, so none of these fields is null on a built instance.
   */
  public final RelativeLayout actionAddToMyList;

  public final ImageView actionDeleteUserReview;

  public final ImageView actionEditUserReview;

  public final ImageView actionMarkSpoiler;

  public final TextView actionMoreCharacters;

  public final TextView actionMoreStaff;

  public final ImageView actionMusicVideosNext;

  public final ImageView actionMusicVideosPrevious;

  public final ImageView actionSendReview;

  public final ImageView actionSynopsisExpand;

  public final ImageView actionTrailersNext;

  public final ImageView actionTrailersPrevious;

  /**
   * Declared as MaterialButton, so the view with id action_update_my_list must be that class or a
   * subclass. The lookup's generic result is cast when bind assigns it, and a different type fails
   * there with ClassCastException.
   */
  public final MaterialButton actionUpdateMyList;

  public final TextView actionViewRatingStats;

  public final LinearLayout adSection;

  public final TextView aired;

  public final TextView airedTitle;

  public final ImageView animeistaRankingIcon;

  /**
   * One of twelve RecyclerView fields. This class only holds the views: no adapter or layout
   * manager is set on any of them here.
   */
  public final RecyclerView charactersRecyclerView;

  public final LinearLayout content;

  public final TextView duration;

  public final TextView englishTitle;

  public final LinearLayout englishTitleParent;

  public final TextView episodes;

  public final LinearLayout externalLinks;

  public final RecyclerView externalLinksRecyclerView;

  public final TextView favorites;

  public final RecyclerView genresRecyclerView;

  public final TextView hideRatingStats;

  public final RecyclerView licensorsRecyclerView;

  public final TextView licensorsUnknown;

  /**
   * Unlike the other public fields, this holds a nested binding rather than a view. Its root is
   * the view bind found under R.id.loading_error.
   */
  public final LoadingErrorBinding loadingError;

  /**
   * Found by its own lookup, separate from loadingError. The class does not check whether one of
   * the two views contains the other.
   */
  public final FrameLayout loadingErrorParent;

  public final TextView malFavorites;

  public final TextView malPopularity;

  public final TextView malRank;

  public final ImageView malRankingIcon;

  /**
   * musicVideosPager and trailersPager are the two ViewPager2 fields. Each has ImageView fields
   * named next and previous beside it, but this class wires no link between them.
   */
  public final ViewPager2 musicVideosPager;

  public final LinearLayout musicVideosParent;

  public final ImageView myListPlus;

  public final TextView myListTitle;

  public final TextView noCharactersMessage;

  public final TextView noStaffMessage;

  public final LinearLayout notSure;

  public final TextView popularity;

  public final TextView premiered;

  public final LinearLayout premieredParent;

  /**
   * Typed as plain View, so any view class carrying the id premiered_separator passes the lookup.
   * The same holds for spoilerSeparator.
   */
  public final View premieredSeparator;

  public final TextView premieredTitle;

  public final RecyclerView producersRecyclerView;

  public final TextView producersUnknown;

  /**
   * The layout must declare progress_shimmer as a ShimmerFrameLayout or a subclass, because bind
   * casts the found view to this type.
   */
  public final ShimmerFrameLayout progressShimmer;

  public final TextView rank;

  public final TextView rating;

  public final LinearLayout ratingAndReviews;

  public final TextView ratingRequiredMessage;

  public final LinearLayout ratingStatsParent;

  public final RecyclerView ratingStatsRecyclerView;

  public final RecyclerView ratingsRecyclerView;

  public final LinearLayout recommended;

  public final LinearLayout relations;

  public final RecyclerView relationsRecyclerView;

  public final RecyclerView relationsTabsRecyclerView;

  /**
   * The only TextInputEditText among the fields. Like the others it is bound as found, with no
   * listener or text set here.
   */
  public final TextInputEditText reviewEditText;

  public final LinearLayout reviewMetadataParent;

  public final TextView secondaryTitle;

  public final LinearLayout secondaryTitleParent;

  public final TextView secondaryTitleType;

  public final FrameLayout sendActionParent;

  /**
   * The only ProgressBar field. progressShimmer is a ShimmerFrameLayout, a different class, and
   * the two are looked up independently.
   */
  public final ProgressBar sendReviewActionProgress;

  public final TextView source;

  public final View spoilerSeparator;

  public final LinearLayout staffCasting;

  public final RecyclerView staffRecyclerView;

  public final LinearLayout stats;

  public final RecyclerView statsRecyclerView;

  public final RecyclerView studiosRecyclerView;

  public final TextView studiosUnknown;

  public final TextView synopsis;

  public final TextView totalMembers;

  public final LinearLayout trailers;

  public final ViewPager2 trailersPager;

  public final TextView trailersTitle;

  public final LinearLayout unrecommended;

  public final ImageView userRecommendationStar;

  public final TextView userRecommendationText;

  public final TextView userReviewBody;

  public final LinearLayout userReviewControls;

  public final TextView userReviewDate;

  public final LinearLayout userReviewEditorParent;

  public final RelativeLayout userReviewViewerParent;

  /**
   * Stores each argument in the field of the same name, with no checks. Its only caller is bind,
   * which passes only non-null views. Arguments are positional and many share a type, with more
   * than thirty TextView parameters. The call in bind must therefore list them in exactly this
   * order: swapping two TextView arguments would still compile and would bind each field to the
   * other's view.
   */
  private FragmentAnimeDetailsBinding(NestedScrollView rootView,
      RelativeLayout actionAddToMyList, ImageView actionDeleteUserReview,
      ImageView actionEditUserReview, ImageView actionMarkSpoiler,
      TextView actionMoreCharacters, TextView actionMoreStaff,
      ImageView actionMusicVideosNext, ImageView actionMusicVideosPrevious,
      ImageView actionSendReview, ImageView actionSynopsisExpand,
      ImageView actionTrailersNext, ImageView actionTrailersPrevious,
      MaterialButton actionUpdateMyList, TextView actionViewRatingStats,
      LinearLayout adSection, TextView aired,
      TextView airedTitle, ImageView animeistaRankingIcon,
      RecyclerView charactersRecyclerView, LinearLayout content,
      TextView duration, TextView englishTitle,
      LinearLayout englishTitleParent, TextView episodes,
      LinearLayout externalLinks,
      RecyclerView externalLinksRecyclerView, TextView favorites,
      RecyclerView genresRecyclerView, TextView hideRatingStats,
      RecyclerView licensorsRecyclerView, TextView licensorsUnknown,
      LoadingErrorBinding loadingError, FrameLayout loadingErrorParent,
      TextView malFavorites, TextView malPopularity,
      TextView malRank, ImageView malRankingIcon,
      ViewPager2 musicVideosPager, LinearLayout musicVideosParent,
      ImageView myListPlus, TextView myListTitle,
      TextView noCharactersMessage, TextView noStaffMessage,
      LinearLayout notSure, TextView popularity,
      TextView premiered, LinearLayout premieredParent,
      View premieredSeparator, TextView premieredTitle,
      RecyclerView producersRecyclerView, TextView producersUnknown,
      ShimmerFrameLayout progressShimmer, TextView rank,
      TextView rating, LinearLayout ratingAndReviews,
      TextView ratingRequiredMessage, LinearLayout ratingStatsParent,
      RecyclerView ratingStatsRecyclerView,
      RecyclerView ratingsRecyclerView, LinearLayout recommended,
      LinearLayout relations, RecyclerView relationsRecyclerView,
      RecyclerView relationsTabsRecyclerView,
      TextInputEditText reviewEditText,
      LinearLayout reviewMetadataParent, TextView secondaryTitle,
      LinearLayout secondaryTitleParent, TextView secondaryTitleType,
      FrameLayout sendActionParent,
      ProgressBar sendReviewActionProgress, TextView source,
      View spoilerSeparator, LinearLayout staffCasting,
      RecyclerView staffRecyclerView, LinearLayout stats,
      RecyclerView statsRecyclerView,
      RecyclerView studiosRecyclerView, TextView studiosUnknown,
      TextView synopsis, TextView totalMembers,
      LinearLayout trailers, ViewPager2 trailersPager,
      TextView trailersTitle, LinearLayout unrecommended,
      ImageView userRecommendationStar, TextView userRecommendationText,
      TextView userReviewBody, LinearLayout userReviewControls,
      TextView userReviewDate, LinearLayout userReviewEditorParent,
      RelativeLayout userReviewViewerParent) {
    // The root stays apart from the public fields and is reached only through getRoot.
    this.rootView = rootView;
    this.actionAddToMyList = actionAddToMyList;
    this.actionDeleteUserReview = actionDeleteUserReview;
    this.actionEditUserReview = actionEditUserReview;
    this.actionMarkSpoiler = actionMarkSpoiler;
    this.actionMoreCharacters = actionMoreCharacters;
    this.actionMoreStaff = actionMoreStaff;
    this.actionMusicVideosNext = actionMusicVideosNext;
    this.actionMusicVideosPrevious = actionMusicVideosPrevious;
    this.actionSendReview = actionSendReview;
    this.actionSynopsisExpand = actionSynopsisExpand;
    this.actionTrailersNext = actionTrailersNext;
    this.actionTrailersPrevious = actionTrailersPrevious;
    this.actionUpdateMyList = actionUpdateMyList;
    this.actionViewRatingStats = actionViewRatingStats;
    this.adSection = adSection;
    this.aired = aired;
    this.airedTitle = airedTitle;
    this.animeistaRankingIcon = animeistaRankingIcon;
    this.charactersRecyclerView = charactersRecyclerView;
    this.content = content;
    this.duration = duration;
    this.englishTitle = englishTitle;
    this.englishTitleParent = englishTitleParent;
    this.episodes = episodes;
    this.externalLinks = externalLinks;
    this.externalLinksRecyclerView = externalLinksRecyclerView;
    this.favorites = favorites;
    this.genresRecyclerView = genresRecyclerView;
    this.hideRatingStats = hideRatingStats;
    this.licensorsRecyclerView = licensorsRecyclerView;
    this.licensorsUnknown = licensorsUnknown;
    // Stored as given. bind has already built this nested binding from the loading_error view
    // before the constructor runs.
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.malFavorites = malFavorites;
    this.malPopularity = malPopularity;
    this.malRank = malRank;
    this.malRankingIcon = malRankingIcon;
    this.musicVideosPager = musicVideosPager;
    this.musicVideosParent = musicVideosParent;
    this.myListPlus = myListPlus;
    this.myListTitle = myListTitle;
    this.noCharactersMessage = noCharactersMessage;
    this.noStaffMessage = noStaffMessage;
    this.notSure = notSure;
    this.popularity = popularity;
    this.premiered = premiered;
    this.premieredParent = premieredParent;
    this.premieredSeparator = premieredSeparator;
    this.premieredTitle = premieredTitle;
    this.producersRecyclerView = producersRecyclerView;
    this.producersUnknown = producersUnknown;
    this.progressShimmer = progressShimmer;
    this.rank = rank;
    this.rating = rating;
    this.ratingAndReviews = ratingAndReviews;
    this.ratingRequiredMessage = ratingRequiredMessage;
    this.ratingStatsParent = ratingStatsParent;
    this.ratingStatsRecyclerView = ratingStatsRecyclerView;
    this.ratingsRecyclerView = ratingsRecyclerView;
    this.recommended = recommended;
    this.relations = relations;
    this.relationsRecyclerView = relationsRecyclerView;
    this.relationsTabsRecyclerView = relationsTabsRecyclerView;
    this.reviewEditText = reviewEditText;
    this.reviewMetadataParent = reviewMetadataParent;
    this.secondaryTitle = secondaryTitle;
    this.secondaryTitleParent = secondaryTitleParent;
    this.secondaryTitleType = secondaryTitleType;
    this.sendActionParent = sendActionParent;
    this.sendReviewActionProgress = sendReviewActionProgress;
    this.source = source;
    this.spoilerSeparator = spoilerSeparator;
    this.staffCasting = staffCasting;
    this.staffRecyclerView = staffRecyclerView;
    this.stats = stats;
    this.statsRecyclerView = statsRecyclerView;
    this.studiosRecyclerView = studiosRecyclerView;
    this.studiosUnknown = studiosUnknown;
    this.synopsis = synopsis;
    this.totalMembers = totalMembers;
    this.trailers = trailers;
    this.trailersPager = trailersPager;
    this.trailersTitle = trailersTitle;
    this.unrecommended = unrecommended;
    this.userRecommendationStar = userRecommendationStar;
    this.userRecommendationText = userRecommendationText;
    this.userReviewBody = userReviewBody;
    this.userReviewControls = userReviewControls;
    this.userReviewDate = userReviewDate;
    this.userReviewEditorParent = userReviewEditorParent;
    this.userReviewViewerParent = userReviewViewerParent;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower NestedScrollView return type, which Java
   * allows for overriding methods. Callers get scroll-view methods without a cast, and every call
   * returns the same object.
   */
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With no parent, LayoutInflater has no ViewGroup
   * to build LayoutParams from, so the root's layout_width and layout_height attributes are not
   * turned into LayoutParams during inflation. The caller must add the returned root somewhere
   * itself.
   */
  public static FragmentAnimeDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView on it. A non-null parent with attachToParent false still lets the root get
   * LayoutParams built by that parent, without the root joining it.
   */
  public static FragmentAnimeDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root view
    // rather than parent. bind needs that root, and the explicit addView below does the attaching
    // instead.
    final View view = inflater.inflate(R.layout.fragment_anime_details, parent, false);
    // Adding happens before bind runs. If bind then throws for a missing view, the inflated tree
    // has already been added to parent.
    if (attachToParent) {
      // addView with a single argument appends the root as parent's last child, keeping the
      // LayoutParams the inflater built from parent.
      parent.addView(view);
    }

    // Any exception from bind reaches the caller of inflate, and no binding is returned in that
    // case.
    return bind(view);
  }

  /**
   * view must be this layout's root. bind searches only beneath it, and after every lookup
   * succeeds it casts view to NestedScrollView. Any other root type therefore throws
   * ClassCastException even when all children were found.
   */
  public static FragmentAnimeDetailsBinding bind(final View view) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    // A labeled block, not a loop: each break missingId jumps past the return to the code that
    // builds the error message. The label has the same name as the String declared after the
    // block, which Java permits because labels and local variables are separate namespaces.
    missingId: {
      // id is reassigned before every lookup so that, at any break, it still holds the id just
      // searched. For example, if action_add_to_my_list is found but action_delete_user_review is
      // not, the break after that lookup leaves id equal to R.id.action_delete_user_review, and
      // that is the name reported.
      id = R.id.action_add_to_my_list;
      final RelativeLayout actionAddToMyList;
      // findChildViewById is generic, and its result is cast to the declared local type on this
      // assignment. If a view with this id exists but is not a RelativeLayout, ClassCastException
      // is raised here instead of the missing-view error.
      actionAddToMyList = ViewBindings.findChildViewById(view, id);
      // A null result is the only way this check fails. The break skips every later lookup and
      // leaves the locals already found unused.
      if (actionAddToMyList == null) {
        break missingId;
      }

      id = R.id.action_delete_user_review;
      final ImageView actionDeleteUserReview;
      // findChildViewById searches the children of view and their subtrees, returning the first
      // match. It returns null when there is no match or when view is not a ViewGroup, so a
      // non-group root fails at this first lookup.
      actionDeleteUserReview = ViewBindings.findChildViewById(view, id);
      if (actionDeleteUserReview == null) {
        break missingId;
      }

      id = R.id.action_edit_user_review;
      final ImageView actionEditUserReview;
      actionEditUserReview = ViewBindings.findChildViewById(view, id);
      if (actionEditUserReview == null) {
        break missingId;
      }

      id = R.id.action_mark_spoiler;
      final ImageView actionMarkSpoiler;
      actionMarkSpoiler = ViewBindings.findChildViewById(view, id);
      if (actionMarkSpoiler == null) {
        break missingId;
      }

      id = R.id.action_more_characters;
      final TextView actionMoreCharacters;
      actionMoreCharacters = ViewBindings.findChildViewById(view, id);
      if (actionMoreCharacters == null) {
        break missingId;
      }

      id = R.id.action_more_staff;
      final TextView actionMoreStaff;
      actionMoreStaff = ViewBindings.findChildViewById(view, id);
      if (actionMoreStaff == null) {
        break missingId;
      }

      id = R.id.action_music_videos_next;
      final ImageView actionMusicVideosNext;
      actionMusicVideosNext = ViewBindings.findChildViewById(view, id);
      if (actionMusicVideosNext == null) {
        break missingId;
      }

      id = R.id.action_music_videos_previous;
      final ImageView actionMusicVideosPrevious;
      actionMusicVideosPrevious = ViewBindings.findChildViewById(view, id);
      if (actionMusicVideosPrevious == null) {
        break missingId;
      }

      id = R.id.action_send_review;
      final ImageView actionSendReview;
      actionSendReview = ViewBindings.findChildViewById(view, id);
      if (actionSendReview == null) {
        break missingId;
      }

      id = R.id.action_synopsis_expand;
      final ImageView actionSynopsisExpand;
      actionSynopsisExpand = ViewBindings.findChildViewById(view, id);
      if (actionSynopsisExpand == null) {
        break missingId;
      }

      id = R.id.action_trailers_next;
      final ImageView actionTrailersNext;
      actionTrailersNext = ViewBindings.findChildViewById(view, id);
      if (actionTrailersNext == null) {
        break missingId;
      }

      id = R.id.action_trailers_previous;
      final ImageView actionTrailersPrevious;
      actionTrailersPrevious = ViewBindings.findChildViewById(view, id);
      if (actionTrailersPrevious == null) {
        break missingId;
      }

      id = R.id.action_update_my_list;
      // A plain Button under this id would throw ClassCastException on this assignment and never
      // reach the null check below.
      final MaterialButton actionUpdateMyList;
      actionUpdateMyList = ViewBindings.findChildViewById(view, id);
      if (actionUpdateMyList == null) {
        break missingId;
      }

      id = R.id.action_view_rating_stats;
      final TextView actionViewRatingStats;
      actionViewRatingStats = ViewBindings.findChildViewById(view, id);
      if (actionViewRatingStats == null) {
        break missingId;
      }

      id = R.id.ad_section;
      final LinearLayout adSection;
      adSection = ViewBindings.findChildViewById(view, id);
      if (adSection == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, which is also the constructor's argument
      // order. When several views are missing, only the first in this order is reported: with both
      // aired and synopsis absent, the message names aired.
      id = R.id.aired;
      final TextView aired;
      aired = ViewBindings.findChildViewById(view, id);
      if (aired == null) {
        break missingId;
      }

      id = R.id.aired_title;
      final TextView airedTitle;
      airedTitle = ViewBindings.findChildViewById(view, id);
      if (airedTitle == null) {
        break missingId;
      }

      id = R.id.animeista_ranking_icon;
      final ImageView animeistaRankingIcon;
      animeistaRankingIcon = ViewBindings.findChildViewById(view, id);
      if (animeistaRankingIcon == null) {
        break missingId;
      }

      id = R.id.characters_recycler_view;
      final RecyclerView charactersRecyclerView;
      charactersRecyclerView = ViewBindings.findChildViewById(view, id);
      if (charactersRecyclerView == null) {
        break missingId;
      }

      id = R.id.content;
      final LinearLayout content;
      content = ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.duration;
      final TextView duration;
      duration = ViewBindings.findChildViewById(view, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.english_title;
      final TextView englishTitle;
      englishTitle = ViewBindings.findChildViewById(view, id);
      if (englishTitle == null) {
        break missingId;
      }

      id = R.id.english_title_parent;
      final LinearLayout englishTitleParent;
      englishTitleParent = ViewBindings.findChildViewById(view, id);
      if (englishTitleParent == null) {
        break missingId;
      }

      id = R.id.episodes;
      final TextView episodes;
      episodes = ViewBindings.findChildViewById(view, id);
      if (episodes == null) {
        break missingId;
      }

      id = R.id.external_links;
      final LinearLayout externalLinks;
      externalLinks = ViewBindings.findChildViewById(view, id);
      if (externalLinks == null) {
        break missingId;
      }

      id = R.id.external_links_recycler_view;
      final RecyclerView externalLinksRecyclerView;
      externalLinksRecyclerView = ViewBindings.findChildViewById(view, id);
      if (externalLinksRecyclerView == null) {
        break missingId;
      }

      id = R.id.favorites;
      final TextView favorites;
      favorites = ViewBindings.findChildViewById(view, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.genres_recycler_view;
      final RecyclerView genresRecyclerView;
      genresRecyclerView = ViewBindings.findChildViewById(view, id);
      if (genresRecyclerView == null) {
        break missingId;
      }

      id = R.id.hide_rating_stats;
      final TextView hideRatingStats;
      hideRatingStats = ViewBindings.findChildViewById(view, id);
      if (hideRatingStats == null) {
        break missingId;
      }

      id = R.id.licensors_recycler_view;
      final RecyclerView licensorsRecyclerView;
      licensorsRecyclerView = ViewBindings.findChildViewById(view, id);
      if (licensorsRecyclerView == null) {
        break missingId;
      }

      // licensors_recycler_view and licensors_unknown must both exist in the layout. The same
      // pairing of a RecyclerView with an unknown TextView is required below for producers and
      // studios.
      id = R.id.licensors_unknown;
      final TextView licensorsUnknown;
      licensorsUnknown = ViewBindings.findChildViewById(view, id);
      if (licensorsUnknown == null) {
        break missingId;
      }

      // Fetched as plain View because only the id matters at this step. The whole subtree is then
      // handed to LoadingErrorBinding.bind.
      id = R.id.loading_error;
      final View loadingErrorRoot;
      loadingErrorRoot = ViewBindings.findChildViewById(view, id);
      if (loadingErrorRoot == null) {
        break missingId;
      }
      // Runs only after the null check, so LoadingErrorBinding.bind never receives null from this
      // method. Any exception it throws is not caught here: it leaves this method without the
      // missing-view message, and the lookups after it are never made.
      final LoadingErrorBinding loadingError = LoadingErrorBinding.bind(loadingErrorRoot);

      // Looked up after the nested binding is built. If loading_error is absent, the break above
      // fires first and this id is never searched, so the message names loading_error.
      id = R.id.loading_error_parent;
      final FrameLayout loadingErrorParent;
      loadingErrorParent = ViewBindings.findChildViewById(view, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.mal_favorites;
      final TextView malFavorites;
      malFavorites = ViewBindings.findChildViewById(view, id);
      if (malFavorites == null) {
        break missingId;
      }

      id = R.id.mal_popularity;
      final TextView malPopularity;
      malPopularity = ViewBindings.findChildViewById(view, id);
      if (malPopularity == null) {
        break missingId;
      }

      id = R.id.mal_rank;
      final TextView malRank;
      malRank = ViewBindings.findChildViewById(view, id);
      if (malRank == null) {
        break missingId;
      }

      id = R.id.mal_ranking_icon;
      final ImageView malRankingIcon;
      malRankingIcon = ViewBindings.findChildViewById(view, id);
      if (malRankingIcon == null) {
        break missingId;
      }

      // ViewPager2 is a final class in AndroidX, so only an exact ViewPager2 passes the cast on
      // this assignment.
      id = R.id.music_videos_pager;
      final ViewPager2 musicVideosPager;
      musicVideosPager = ViewBindings.findChildViewById(view, id);
      if (musicVideosPager == null) {
        break missingId;
      }

      id = R.id.music_videos_parent;
      final LinearLayout musicVideosParent;
      musicVideosParent = ViewBindings.findChildViewById(view, id);
      if (musicVideosParent == null) {
        break missingId;
      }

      id = R.id.my_list_plus;
      final ImageView myListPlus;
      myListPlus = ViewBindings.findChildViewById(view, id);
      if (myListPlus == null) {
        break missingId;
      }

      id = R.id.my_list_title;
      final TextView myListTitle;
      myListTitle = ViewBindings.findChildViewById(view, id);
      if (myListTitle == null) {
        break missingId;
      }

      id = R.id.no_characters_message;
      final TextView noCharactersMessage;
      noCharactersMessage = ViewBindings.findChildViewById(view, id);
      if (noCharactersMessage == null) {
        break missingId;
      }

      id = R.id.no_staff_message;
      final TextView noStaffMessage;
      noStaffMessage = ViewBindings.findChildViewById(view, id);
      if (noStaffMessage == null) {
        break missingId;
      }

      id = R.id.not_sure;
      final LinearLayout notSure;
      notSure = ViewBindings.findChildViewById(view, id);
      if (notSure == null) {
        break missingId;
      }

      id = R.id.popularity;
      final TextView popularity;
      popularity = ViewBindings.findChildViewById(view, id);
      if (popularity == null) {
        break missingId;
      }

      id = R.id.premiered;
      final TextView premiered;
      premiered = ViewBindings.findChildViewById(view, id);
      if (premiered == null) {
        break missingId;
      }

      id = R.id.premiered_parent;
      final LinearLayout premieredParent;
      premieredParent = ViewBindings.findChildViewById(view, id);
      if (premieredParent == null) {
        break missingId;
      }

      // Declared as View, so the assignment cast always succeeds and only a missing id can fail
      // this step.
      id = R.id.premiered_separator;
      final View premieredSeparator;
      premieredSeparator = ViewBindings.findChildViewById(view, id);
      if (premieredSeparator == null) {
        break missingId;
      }

      id = R.id.premiered_title;
      final TextView premieredTitle;
      premieredTitle = ViewBindings.findChildViewById(view, id);
      if (premieredTitle == null) {
        break missingId;
      }

      id = R.id.producers_recycler_view;
      final RecyclerView producersRecyclerView;
      producersRecyclerView = ViewBindings.findChildViewById(view, id);
      if (producersRecyclerView == null) {
        break missingId;
      }

      id = R.id.producers_unknown;
      final TextView producersUnknown;
      producersUnknown = ViewBindings.findChildViewById(view, id);
      if (producersUnknown == null) {
        break missingId;
      }

      // The assignment casts to ShimmerFrameLayout, so a view of any other class under
      // progress_shimmer throws ClassCastException here, before the null check.
      id = R.id.progress_shimmer;
      final ShimmerFrameLayout progressShimmer;
      progressShimmer = ViewBindings.findChildViewById(view, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.rank;
      final TextView rank;
      rank = ViewBindings.findChildViewById(view, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rating;
      final TextView rating;
      rating = ViewBindings.findChildViewById(view, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_and_reviews;
      final LinearLayout ratingAndReviews;
      ratingAndReviews = ViewBindings.findChildViewById(view, id);
      if (ratingAndReviews == null) {
        break missingId;
      }

      id = R.id.rating_required_message;
      final TextView ratingRequiredMessage;
      ratingRequiredMessage = ViewBindings.findChildViewById(view, id);
      if (ratingRequiredMessage == null) {
        break missingId;
      }

      id = R.id.rating_stats_parent;
      final LinearLayout ratingStatsParent;
      ratingStatsParent = ViewBindings.findChildViewById(view, id);
      if (ratingStatsParent == null) {
        break missingId;
      }

      id = R.id.rating_stats_recycler_view;
      final RecyclerView ratingStatsRecyclerView;
      ratingStatsRecyclerView = ViewBindings.findChildViewById(view, id);
      if (ratingStatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ratings_recycler_view;
      final RecyclerView ratingsRecyclerView;
      ratingsRecyclerView = ViewBindings.findChildViewById(view, id);
      if (ratingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommended;
      final LinearLayout recommended;
      recommended = ViewBindings.findChildViewById(view, id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.relations;
      final LinearLayout relations;
      relations = ViewBindings.findChildViewById(view, id);
      if (relations == null) {
        break missingId;
      }

      id = R.id.relations_recycler_view;
      final RecyclerView relationsRecyclerView;
      relationsRecyclerView = ViewBindings.findChildViewById(view, id);
      if (relationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.relations_tabs_recycler_view;
      final RecyclerView relationsTabsRecyclerView;
      relationsTabsRecyclerView = ViewBindings.findChildViewById(view, id);
      if (relationsTabsRecyclerView == null) {
        break missingId;
      }

      // Requires TextInputEditText or a subclass under review_edit_text. A plain EditText there
      // would fail the cast on this assignment.
      id = R.id.review_edit_text;
      final TextInputEditText reviewEditText;
      reviewEditText = ViewBindings.findChildViewById(view, id);
      if (reviewEditText == null) {
        break missingId;
      }

      id = R.id.review_metadata_parent;
      final LinearLayout reviewMetadataParent;
      reviewMetadataParent = ViewBindings.findChildViewById(view, id);
      if (reviewMetadataParent == null) {
        break missingId;
      }

      id = R.id.secondary_title;
      final TextView secondaryTitle;
      secondaryTitle = ViewBindings.findChildViewById(view, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.secondary_title_parent;
      final LinearLayout secondaryTitleParent;
      secondaryTitleParent = ViewBindings.findChildViewById(view, id);
      if (secondaryTitleParent == null) {
        break missingId;
      }

      id = R.id.secondary_title_type;
      final TextView secondaryTitleType;
      secondaryTitleType = ViewBindings.findChildViewById(view, id);
      if (secondaryTitleType == null) {
        break missingId;
      }

      id = R.id.send_action_parent;
      final FrameLayout sendActionParent;
      sendActionParent = ViewBindings.findChildViewById(view, id);
      if (sendActionParent == null) {
        break missingId;
      }

      // Any ProgressBar subclass satisfies this lookup, since the field is typed by the base
      // class.
      id = R.id.send_review_action_progress;
      final ProgressBar sendReviewActionProgress;
      sendReviewActionProgress = ViewBindings.findChildViewById(view, id);
      if (sendReviewActionProgress == null) {
        break missingId;
      }

      id = R.id.source;
      final TextView source;
      source = ViewBindings.findChildViewById(view, id);
      if (source == null) {
        break missingId;
      }

      // Typed as View like premiered_separator, so only absence can fail this step.
      id = R.id.spoiler_separator;
      final View spoilerSeparator;
      spoilerSeparator = ViewBindings.findChildViewById(view, id);
      if (spoilerSeparator == null) {
        break missingId;
      }

      id = R.id.staff_casting;
      final LinearLayout staffCasting;
      staffCasting = ViewBindings.findChildViewById(view, id);
      if (staffCasting == null) {
        break missingId;
      }

      id = R.id.staff_recycler_view;
      final RecyclerView staffRecyclerView;
      staffRecyclerView = ViewBindings.findChildViewById(view, id);
      if (staffRecyclerView == null) {
        break missingId;
      }

      id = R.id.stats;
      final LinearLayout stats;
      stats = ViewBindings.findChildViewById(view, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.stats_recycler_view;
      final RecyclerView statsRecyclerView;
      statsRecyclerView = ViewBindings.findChildViewById(view, id);
      if (statsRecyclerView == null) {
        break missingId;
      }

      id = R.id.studios_recycler_view;
      final RecyclerView studiosRecyclerView;
      studiosRecyclerView = ViewBindings.findChildViewById(view, id);
      if (studiosRecyclerView == null) {
        break missingId;
      }

      id = R.id.studios_unknown;
      final TextView studiosUnknown;
      studiosUnknown = ViewBindings.findChildViewById(view, id);
      if (studiosUnknown == null) {
        break missingId;
      }

      id = R.id.synopsis;
      final TextView synopsis;
      synopsis = ViewBindings.findChildViewById(view, id);
      if (synopsis == null) {
        break missingId;
      }

      id = R.id.total_members;
      final TextView totalMembers;
      totalMembers = ViewBindings.findChildViewById(view, id);
      if (totalMembers == null) {
        break missingId;
      }

      id = R.id.trailers;
      final LinearLayout trailers;
      trailers = ViewBindings.findChildViewById(view, id);
      if (trailers == null) {
        break missingId;
      }

      id = R.id.trailers_pager;
      final ViewPager2 trailersPager;
      trailersPager = ViewBindings.findChildViewById(view, id);
      if (trailersPager == null) {
        break missingId;
      }

      id = R.id.trailers_title;
      final TextView trailersTitle;
      trailersTitle = ViewBindings.findChildViewById(view, id);
      if (trailersTitle == null) {
        break missingId;
      }

      id = R.id.unrecommended;
      final LinearLayout unrecommended;
      unrecommended = ViewBindings.findChildViewById(view, id);
      if (unrecommended == null) {
        break missingId;
      }

      id = R.id.user_recommendation_star;
      final ImageView userRecommendationStar;
      userRecommendationStar = ViewBindings.findChildViewById(view, id);
      if (userRecommendationStar == null) {
        break missingId;
      }

      id = R.id.user_recommendation_text;
      final TextView userRecommendationText;
      userRecommendationText = ViewBindings.findChildViewById(view, id);
      if (userRecommendationText == null) {
        break missingId;
      }

      id = R.id.user_review_body;
      final TextView userReviewBody;
      userReviewBody = ViewBindings.findChildViewById(view, id);
      if (userReviewBody == null) {
        break missingId;
      }

      id = R.id.user_review_controls;
      final LinearLayout userReviewControls;
      userReviewControls = ViewBindings.findChildViewById(view, id);
      if (userReviewControls == null) {
        break missingId;
      }

      id = R.id.user_review_date;
      final TextView userReviewDate;
      userReviewDate = ViewBindings.findChildViewById(view, id);
      if (userReviewDate == null) {
        break missingId;
      }

      id = R.id.user_review_editor_parent;
      final LinearLayout userReviewEditorParent;
      userReviewEditorParent = ViewBindings.findChildViewById(view, id);
      if (userReviewEditorParent == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every lookup in the block found a
      // non-null view of the expected type.
      id = R.id.user_review_viewer_parent;
      final RelativeLayout userReviewViewerParent;
      userReviewViewerParent = ViewBindings.findChildViewById(view, id);
      if (userReviewViewerParent == null) {
        break missingId;
      }

      // view is cast only here, after all lookups. A root that is not a NestedScrollView throws
      // ClassCastException even though every child was found. Arguments follow the constructor's
      // order exactly.
      return new FragmentAnimeDetailsBinding((NestedScrollView) view, actionAddToMyList, actionDeleteUserReview, actionEditUserReview, actionMarkSpoiler, actionMoreCharacters, actionMoreStaff, actionMusicVideosNext, actionMusicVideosPrevious, actionSendReview, actionSynopsisExpand, actionTrailersNext, actionTrailersPrevious, actionUpdateMyList, actionViewRatingStats, adSection, aired, airedTitle, animeistaRankingIcon, charactersRecyclerView, content, duration, englishTitle, englishTitleParent, episodes, externalLinks, externalLinksRecyclerView, favorites, genresRecyclerView, hideRatingStats, licensorsRecyclerView, licensorsUnknown, loadingError, loadingErrorParent, malFavorites, malPopularity, malRank, malRankingIcon, musicVideosPager, musicVideosParent, myListPlus, myListTitle, noCharactersMessage, noStaffMessage, notSure, popularity, premiered, premieredParent, premieredSeparator, premieredTitle, producersRecyclerView, producersUnknown, progressShimmer, rank, rating, ratingAndReviews, ratingRequiredMessage, ratingStatsParent, ratingStatsRecyclerView, ratingsRecyclerView, recommended, relations, relationsRecyclerView, relationsTabsRecyclerView, reviewEditText, reviewMetadataParent, secondaryTitle, secondaryTitleParent, secondaryTitleType, sendActionParent, sendReviewActionProgress, source, spoilerSeparator, staffCasting, staffRecyclerView, stats, statsRecyclerView, studiosRecyclerView, studiosUnknown, synopsis, totalMembers, trailers, trailersPager, trailersTitle, unrecommended, userRecommendationStar, userRecommendationText, userReviewBody, userReviewControls, userReviewDate, userReviewEditorParent, userReviewViewerParent);
    }
    // This is reached only through a break out of the labeled block. getResourceName returns the
    // full package:type/entry form, so a missing aired view would yield a name such as
    // "com.calmenex.animeista:id/aired".
    String missingId = view.getResources().getResourceName(id);
    // Raised as a NullPointerException carrying the resource name, so the caller learns which id
    // was absent. Only one id is ever named, even when several views are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
