/*
 * Holds a typed, non-null reference to each view of the manga details layout, so callers use
 * fields instead of looking up ids themselves. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or call bind on a view tree they already have.
 * bind looks up each id in a fixed order under the root and stops at the first id it cannot find,
 * throwing with that id's resource name. Otherwise it passes every found view to the private
 * constructor in one call, and the resulting object never changes its references, since every
 * field is final and set once.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmenex.animeista.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Implements ViewBinding, whose required member is getRoot. Instances come only from bind, because
 * the constructor is private, so every instance has passed the full set of lookups.
 */
public final class FragmentMangaDetailsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to that type before constructing. Kept
   * private and reached through getRoot, while the child views below are public fields.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds the view found under the root by its id. bind returns an instance only
   * after every lookup succeeded, so none of these fields is null once the object exists, which is
   * what the NonNull annotations state.
   */
  @NonNull
  public final RelativeLayout actionAddToMyList;

  @NonNull
  public final ImageView actionDeleteUserReview;

  @NonNull
  public final ImageView actionEditUserReview;

  @NonNull
  public final ImageView actionMarkSpoiler;

  @NonNull
  public final TextView actionMoreCharacters;

  @NonNull
  public final ImageView actionRemoveRating;

  @NonNull
  public final ImageView actionSendReview;

  @NonNull
  public final ImageView actionSynopsisExpand;

  @NonNull
  public final MaterialButton actionUpdateMyList;

  @NonNull
  public final TextView actionViewRatingStats;

  @NonNull
  public final LinearLayout adSection;

  @NonNull
  public final ImageView animeistaRankingIcon;

  @NonNull
  public final RecyclerView authorsRecyclerView;

  @NonNull
  public final TextView authorsUnknown;

  @NonNull
  public final LinearLayout casting;

  @NonNull
  public final TextView chapters;

  @NonNull
  public final RecyclerView charactersRecyclerView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView englishTitle;

  @NonNull
  public final LinearLayout englishTitleParent;

  @NonNull
  public final LinearLayout externalLinks;

  @NonNull
  public final RecyclerView externalLinksRecyclerView;

  @NonNull
  public final TextView favorites;

  @NonNull
  public final RecyclerView genresRecyclerView;

  @NonNull
  public final TextView hideRatingStats;

  /**
   * Declared as plain View, so bind accepts any view class under this id, not a particular widget
   * type; spoilerSeparator is declared the same way.
   */
  @NonNull
  public final View info1Separator;

  /**
   * Not a view but a nested binding, holding whatever LoadingErrorBinding.bind returned for the
   * view found under loading_error; that raw view is not kept in a field of its own.
   */
  @NonNull
  public final LoadingErrorBinding loadingError;

  @NonNull
  public final FrameLayout loadingErrorParent;

  @NonNull
  public final TextView malFavorites;

  @NonNull
  public final TextView malPopularity;

  @NonNull
  public final TextView malRank;

  @NonNull
  public final ImageView malRankingIcon;

  @NonNull
  public final ImageView myListPlus;

  @NonNull
  public final TextView myListTitle;

  @NonNull
  public final TextView noCharactersMessage;

  @NonNull
  public final LinearLayout notSure;

  @NonNull
  public final TextView popularity;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  @NonNull
  public final TextView published;

  @NonNull
  public final TextView rank;

  @NonNull
  public final LinearLayout ratingAndReviews;

  @NonNull
  public final ProgressBar ratingProgressBar;

  @NonNull
  public final TextView ratingRequiredMessage;

  @NonNull
  public final LinearLayout ratingStatsParent;

  @NonNull
  public final RecyclerView ratingStatsRecyclerView;

  @NonNull
  public final RecyclerView ratingsRecyclerView;

  @NonNull
  public final LinearLayout recommended;

  @NonNull
  public final LinearLayout relations;

  @NonNull
  public final RecyclerView relationsRecyclerView;

  @NonNull
  public final RecyclerView relationsTabsRecyclerView;

  @NonNull
  public final TextInputEditText reviewEditText;

  @NonNull
  public final LinearLayout reviewMetadataParent;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final LinearLayout secondaryTitleParent;

  @NonNull
  public final TextView secondaryTitleType;

  @NonNull
  public final FrameLayout sendActionParent;

  @NonNull
  public final ProgressBar sendReviewActionProgress;

  @NonNull
  public final RecyclerView serializationsRecyclerView;

  @NonNull
  public final TextView serializationsUnknown;

  @NonNull
  public final View spoilerSeparator;

  @NonNull
  public final LinearLayout stats;

  @NonNull
  public final RecyclerView statsRecyclerView;

  @NonNull
  public final TextView synopsis;

  @NonNull
  public final TextView totalMembers;

  @NonNull
  public final LinearLayout unrecommended;

  @NonNull
  public final ImageView userRecommendationStar;

  @NonNull
  public final TextView userRecommendationText;

  @NonNull
  public final TextView userReviewBody;

  @NonNull
  public final LinearLayout userReviewControls;

  @NonNull
  public final TextView userReviewDate;

  @NonNull
  public final LinearLayout userReviewEditorParent;

  @NonNull
  public final RelativeLayout userReviewViewerParent;

  @NonNull
  public final TextView volumes;

  @NonNull
  public final TextView year;

  /**
   * Private, so bind is the only caller. The parameters after rootView follow the field order and
   * the argument order of the call at the end of bind. Many share a type: chapters and favorites
   * are both TextView, so swapping their positions would still compile but would store the
   * chapters view in the favorites field.
   */
  private FragmentMangaDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout actionAddToMyList, @NonNull ImageView actionDeleteUserReview,
      @NonNull ImageView actionEditUserReview, @NonNull ImageView actionMarkSpoiler,
      @NonNull TextView actionMoreCharacters, @NonNull ImageView actionRemoveRating,
      @NonNull ImageView actionSendReview, @NonNull ImageView actionSynopsisExpand,
      @NonNull MaterialButton actionUpdateMyList, @NonNull TextView actionViewRatingStats,
      @NonNull LinearLayout adSection, @NonNull ImageView animeistaRankingIcon,
      @NonNull RecyclerView authorsRecyclerView, @NonNull TextView authorsUnknown,
      @NonNull LinearLayout casting, @NonNull TextView chapters,
      @NonNull RecyclerView charactersRecyclerView, @NonNull LinearLayout content,
      @NonNull TextView englishTitle, @NonNull LinearLayout englishTitleParent,
      @NonNull LinearLayout externalLinks, @NonNull RecyclerView externalLinksRecyclerView,
      @NonNull TextView favorites, @NonNull RecyclerView genresRecyclerView,
      @NonNull TextView hideRatingStats, @NonNull View info1Separator,
      @NonNull LoadingErrorBinding loadingError, @NonNull FrameLayout loadingErrorParent,
      @NonNull TextView malFavorites, @NonNull TextView malPopularity, @NonNull TextView malRank,
      @NonNull ImageView malRankingIcon, @NonNull ImageView myListPlus,
      @NonNull TextView myListTitle, @NonNull TextView noCharactersMessage,
      @NonNull LinearLayout notSure, @NonNull TextView popularity,
      @NonNull ShimmerFrameLayout progressShimmer, @NonNull TextView published,
      @NonNull TextView rank, @NonNull LinearLayout ratingAndReviews,
      @NonNull ProgressBar ratingProgressBar, @NonNull TextView ratingRequiredMessage,
      @NonNull LinearLayout ratingStatsParent, @NonNull RecyclerView ratingStatsRecyclerView,
      @NonNull RecyclerView ratingsRecyclerView, @NonNull LinearLayout recommended,
      @NonNull LinearLayout relations, @NonNull RecyclerView relationsRecyclerView,
      @NonNull RecyclerView relationsTabsRecyclerView, @NonNull TextInputEditText reviewEditText,
      @NonNull LinearLayout reviewMetadataParent, @NonNull TextView secondaryTitle,
      @NonNull LinearLayout secondaryTitleParent, @NonNull TextView secondaryTitleType,
      @NonNull FrameLayout sendActionParent, @NonNull ProgressBar sendReviewActionProgress,
      @NonNull RecyclerView serializationsRecyclerView, @NonNull TextView serializationsUnknown,
      @NonNull View spoilerSeparator, @NonNull LinearLayout stats,
      @NonNull RecyclerView statsRecyclerView, @NonNull TextView synopsis,
      @NonNull TextView totalMembers, @NonNull LinearLayout unrecommended,
      @NonNull ImageView userRecommendationStar, @NonNull TextView userRecommendationText,
      @NonNull TextView userReviewBody, @NonNull LinearLayout userReviewControls,
      @NonNull TextView userReviewDate, @NonNull LinearLayout userReviewEditorParent,
      @NonNull RelativeLayout userReviewViewerParent, @NonNull TextView volumes,
      @NonNull TextView year) {
    // Plain reference assignments with no checks, so the non-null guarantee of every field rests
    // on bind having verified each view before this call.
    this.rootView = rootView;
    this.actionAddToMyList = actionAddToMyList;
    this.actionDeleteUserReview = actionDeleteUserReview;
    this.actionEditUserReview = actionEditUserReview;
    this.actionMarkSpoiler = actionMarkSpoiler;
    this.actionMoreCharacters = actionMoreCharacters;
    this.actionRemoveRating = actionRemoveRating;
    this.actionSendReview = actionSendReview;
    this.actionSynopsisExpand = actionSynopsisExpand;
    this.actionUpdateMyList = actionUpdateMyList;
    this.actionViewRatingStats = actionViewRatingStats;
    this.adSection = adSection;
    this.animeistaRankingIcon = animeistaRankingIcon;
    this.authorsRecyclerView = authorsRecyclerView;
    this.authorsUnknown = authorsUnknown;
    this.casting = casting;
    this.chapters = chapters;
    this.charactersRecyclerView = charactersRecyclerView;
    this.content = content;
    this.englishTitle = englishTitle;
    this.englishTitleParent = englishTitleParent;
    this.externalLinks = externalLinks;
    this.externalLinksRecyclerView = externalLinksRecyclerView;
    this.favorites = favorites;
    this.genresRecyclerView = genresRecyclerView;
    this.hideRatingStats = hideRatingStats;
    this.info1Separator = info1Separator;
    // Stores the nested binding object rather than a View, which is why its type differs from the
    // plain view lookups around it.
    this.loadingError = loadingError;
    this.loadingErrorParent = loadingErrorParent;
    this.malFavorites = malFavorites;
    this.malPopularity = malPopularity;
    this.malRank = malRank;
    this.malRankingIcon = malRankingIcon;
    this.myListPlus = myListPlus;
    this.myListTitle = myListTitle;
    this.noCharactersMessage = noCharactersMessage;
    this.notSure = notSure;
    this.popularity = popularity;
    this.progressShimmer = progressShimmer;
    this.published = published;
    this.rank = rank;
    this.ratingAndReviews = ratingAndReviews;
    this.ratingProgressBar = ratingProgressBar;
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
    this.serializationsRecyclerView = serializationsRecyclerView;
    this.serializationsUnknown = serializationsUnknown;
    this.spoilerSeparator = spoilerSeparator;
    this.stats = stats;
    this.statsRecyclerView = statsRecyclerView;
    this.synopsis = synopsis;
    this.totalMembers = totalMembers;
    this.unrecommended = unrecommended;
    this.userRecommendationStar = userRecommendationStar;
    this.userRecommendationText = userRecommendationText;
    this.userReviewBody = userReviewBody;
    this.userReviewControls = userReviewControls;
    this.userReviewDate = userReviewDate;
    this.userReviewEditorParent = userReviewEditorParent;
    this.userReviewViewerParent = userReviewViewerParent;
    this.volumes = volumes;
    this.year = year;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same view bind received, already cast, so callers get the scroll container
    // without casting it themselves.
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so layout_* attributes
   * on the layout's root element are ignored until the caller adds the view somewhere with its own
   * params.
   */
  @NonNull
  public static FragmentMangaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the attach branch in the three-argument
    // overload is never taken from here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly; a null parent with true throws
   * NullPointerException there.
   */
  @NonNull
  public static FragmentMangaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attachment is requested. The parent still lets the inflater
    // build layout params that match it, and inflating without attaching returns the layout root
    // itself rather than the parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.fragment_manga_details, parent, false);
    // attachToParent only decides whether the view is added; bind runs in both cases on the same
    // inflated root.
    if (attachToParent) {
      // addView with a single argument reuses the layout params the inflater already set from
      // parent, so the root is sized as the layout file asks.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one inflated here. rootView must be a
   * NestedScrollView, or the cast in the final constructor call throws ClassCastException. Each id
   * must resolve below it to a view of the declared type, or the generic result of
   * findChildViewById fails its implicit cast at the assignment.
   */
  @NonNull
  public static FragmentMangaDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Failures leave only through this labeled block: each break jumps past the constructor call
    // to the reporting code, while a full pass returns from inside the block. Control reaches the
    // throw only after a break.
    missingId: {
      // Lookups run in field order and the first failing id wins. If both chapters and year were
      // absent, the chapters check breaks first, the message names chapters, and year is never
      // looked up.
      id = R.id.action_add_to_my_list;
      // findChildViewById searches the children below rootView and returns null when none carries
      // this id. A view with this id but of another class fails the implicit cast to
      // RelativeLayout instead of returning null.
      RelativeLayout actionAddToMyList = ViewBindings.findChildViewById(rootView, id);
      // Breaking here leaves id set to action_add_to_my_list, which is the id the reporting code
      // turns into a name.
      if (actionAddToMyList == null) {
        break missingId;
      }

      id = R.id.action_delete_user_review;
      ImageView actionDeleteUserReview = ViewBindings.findChildViewById(rootView, id);
      if (actionDeleteUserReview == null) {
        break missingId;
      }

      id = R.id.action_edit_user_review;
      ImageView actionEditUserReview = ViewBindings.findChildViewById(rootView, id);
      if (actionEditUserReview == null) {
        break missingId;
      }

      id = R.id.action_mark_spoiler;
      ImageView actionMarkSpoiler = ViewBindings.findChildViewById(rootView, id);
      if (actionMarkSpoiler == null) {
        break missingId;
      }

      id = R.id.action_more_characters;
      TextView actionMoreCharacters = ViewBindings.findChildViewById(rootView, id);
      if (actionMoreCharacters == null) {
        break missingId;
      }

      id = R.id.action_remove_rating;
      ImageView actionRemoveRating = ViewBindings.findChildViewById(rootView, id);
      if (actionRemoveRating == null) {
        break missingId;
      }

      id = R.id.action_send_review;
      ImageView actionSendReview = ViewBindings.findChildViewById(rootView, id);
      if (actionSendReview == null) {
        break missingId;
      }

      id = R.id.action_synopsis_expand;
      ImageView actionSynopsisExpand = ViewBindings.findChildViewById(rootView, id);
      if (actionSynopsisExpand == null) {
        break missingId;
      }

      id = R.id.action_update_my_list;
      // MaterialButton comes from the Material Components library, so the view under this id must
      // be that class or a subclass for the assignment to succeed.
      MaterialButton actionUpdateMyList = ViewBindings.findChildViewById(rootView, id);
      if (actionUpdateMyList == null) {
        break missingId;
      }

      id = R.id.action_view_rating_stats;
      TextView actionViewRatingStats = ViewBindings.findChildViewById(rootView, id);
      if (actionViewRatingStats == null) {
        break missingId;
      }

      id = R.id.ad_section;
      LinearLayout adSection = ViewBindings.findChildViewById(rootView, id);
      if (adSection == null) {
        break missingId;
      }

      id = R.id.animeista_ranking_icon;
      ImageView animeistaRankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (animeistaRankingIcon == null) {
        break missingId;
      }

      id = R.id.authors_recycler_view;
      RecyclerView authorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (authorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.authors_unknown;
      TextView authorsUnknown = ViewBindings.findChildViewById(rootView, id);
      if (authorsUnknown == null) {
        break missingId;
      }

      id = R.id.casting;
      LinearLayout casting = ViewBindings.findChildViewById(rootView, id);
      if (casting == null) {
        break missingId;
      }

      id = R.id.chapters;
      TextView chapters = ViewBindings.findChildViewById(rootView, id);
      if (chapters == null) {
        break missingId;
      }

      id = R.id.characters_recycler_view;
      RecyclerView charactersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (charactersRecyclerView == null) {
        break missingId;
      }

      // Looks up the app's own content id from its R class, not the platform id of the same name,
      // so only a view with this layout's content id matches.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.english_title;
      TextView englishTitle = ViewBindings.findChildViewById(rootView, id);
      if (englishTitle == null) {
        break missingId;
      }

      id = R.id.english_title_parent;
      LinearLayout englishTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (englishTitleParent == null) {
        break missingId;
      }

      id = R.id.external_links;
      LinearLayout externalLinks = ViewBindings.findChildViewById(rootView, id);
      if (externalLinks == null) {
        break missingId;
      }

      id = R.id.external_links_recycler_view;
      RecyclerView externalLinksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (externalLinksRecyclerView == null) {
        break missingId;
      }

      id = R.id.favorites;
      TextView favorites = ViewBindings.findChildViewById(rootView, id);
      if (favorites == null) {
        break missingId;
      }

      id = R.id.genres_recycler_view;
      RecyclerView genresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (genresRecyclerView == null) {
        break missingId;
      }

      id = R.id.hide_rating_stats;
      TextView hideRatingStats = ViewBindings.findChildViewById(rootView, id);
      if (hideRatingStats == null) {
        break missingId;
      }

      id = R.id.info_1_separator;
      // Typed as View, so the only requirement for this id is that some view carries it.
      View info1Separator = ViewBindings.findChildViewById(rootView, id);
      if (info1Separator == null) {
        break missingId;
      }

      id = R.id.loading_error;
      // The view for the included layout is fetched as a plain View and checked for null before it
      // is wrapped, so a missing include is reported through the same missing-id path as any other
      // view.
      View loadingErrorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorView == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything thrown inside LoadingErrorBinding.bind leaves
      // this method unchanged, without the missing-id message. During that call id still holds
      // loading_error's id, because id is reassigned only on the next line.
      LoadingErrorBinding loadingError = LoadingErrorBinding.bind(loadingErrorView);

      id = R.id.loading_error_parent;
      FrameLayout loadingErrorParent = ViewBindings.findChildViewById(rootView, id);
      if (loadingErrorParent == null) {
        break missingId;
      }

      id = R.id.mal_favorites;
      TextView malFavorites = ViewBindings.findChildViewById(rootView, id);
      if (malFavorites == null) {
        break missingId;
      }

      id = R.id.mal_popularity;
      TextView malPopularity = ViewBindings.findChildViewById(rootView, id);
      if (malPopularity == null) {
        break missingId;
      }

      id = R.id.mal_rank;
      TextView malRank = ViewBindings.findChildViewById(rootView, id);
      if (malRank == null) {
        break missingId;
      }

      id = R.id.mal_ranking_icon;
      ImageView malRankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (malRankingIcon == null) {
        break missingId;
      }

      id = R.id.my_list_plus;
      ImageView myListPlus = ViewBindings.findChildViewById(rootView, id);
      if (myListPlus == null) {
        break missingId;
      }

      id = R.id.my_list_title;
      TextView myListTitle = ViewBindings.findChildViewById(rootView, id);
      if (myListTitle == null) {
        break missingId;
      }

      id = R.id.no_characters_message;
      TextView noCharactersMessage = ViewBindings.findChildViewById(rootView, id);
      if (noCharactersMessage == null) {
        break missingId;
      }

      id = R.id.not_sure;
      LinearLayout notSure = ViewBindings.findChildViewById(rootView, id);
      if (notSure == null) {
        break missingId;
      }

      id = R.id.popularity;
      TextView popularity = ViewBindings.findChildViewById(rootView, id);
      if (popularity == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      // ShimmerFrameLayout comes from the shimmer library, so the view under this id must be that
      // class or a subclass for the assignment to succeed.
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.published;
      TextView published = ViewBindings.findChildViewById(rootView, id);
      if (published == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rating_and_reviews;
      LinearLayout ratingAndReviews = ViewBindings.findChildViewById(rootView, id);
      if (ratingAndReviews == null) {
        break missingId;
      }

      id = R.id.rating_progress_bar;
      ProgressBar ratingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingProgressBar == null) {
        break missingId;
      }

      id = R.id.rating_required_message;
      TextView ratingRequiredMessage = ViewBindings.findChildViewById(rootView, id);
      if (ratingRequiredMessage == null) {
        break missingId;
      }

      id = R.id.rating_stats_parent;
      LinearLayout ratingStatsParent = ViewBindings.findChildViewById(rootView, id);
      if (ratingStatsParent == null) {
        break missingId;
      }

      id = R.id.rating_stats_recycler_view;
      RecyclerView ratingStatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingStatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ratings_recycler_view;
      RecyclerView ratingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.recommended;
      LinearLayout recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }

      id = R.id.relations;
      LinearLayout relations = ViewBindings.findChildViewById(rootView, id);
      if (relations == null) {
        break missingId;
      }

      id = R.id.relations_recycler_view;
      RecyclerView relationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.relations_tabs_recycler_view;
      RecyclerView relationsTabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relationsTabsRecyclerView == null) {
        break missingId;
      }

      id = R.id.review_edit_text;
      // TextInputEditText comes from the Material Components library, so the review input under
      // this id must be of that class or a subclass.
      TextInputEditText reviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (reviewEditText == null) {
        break missingId;
      }

      id = R.id.review_metadata_parent;
      LinearLayout reviewMetadataParent = ViewBindings.findChildViewById(rootView, id);
      if (reviewMetadataParent == null) {
        break missingId;
      }

      id = R.id.secondary_title;
      TextView secondaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitle == null) {
        break missingId;
      }

      id = R.id.secondary_title_parent;
      LinearLayout secondaryTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitleParent == null) {
        break missingId;
      }

      id = R.id.secondary_title_type;
      TextView secondaryTitleType = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTitleType == null) {
        break missingId;
      }

      id = R.id.send_action_parent;
      FrameLayout sendActionParent = ViewBindings.findChildViewById(rootView, id);
      if (sendActionParent == null) {
        break missingId;
      }

      id = R.id.send_review_action_progress;
      ProgressBar sendReviewActionProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendReviewActionProgress == null) {
        break missingId;
      }

      id = R.id.serializations_recycler_view;
      RecyclerView serializationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serializationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.serializations_unknown;
      TextView serializationsUnknown = ViewBindings.findChildViewById(rootView, id);
      if (serializationsUnknown == null) {
        break missingId;
      }

      id = R.id.spoiler_separator;
      View spoilerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (spoilerSeparator == null) {
        break missingId;
      }

      id = R.id.stats;
      LinearLayout stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }

      id = R.id.stats_recycler_view;
      RecyclerView statsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statsRecyclerView == null) {
        break missingId;
      }

      id = R.id.synopsis;
      TextView synopsis = ViewBindings.findChildViewById(rootView, id);
      if (synopsis == null) {
        break missingId;
      }

      id = R.id.total_members;
      TextView totalMembers = ViewBindings.findChildViewById(rootView, id);
      if (totalMembers == null) {
        break missingId;
      }

      id = R.id.unrecommended;
      LinearLayout unrecommended = ViewBindings.findChildViewById(rootView, id);
      if (unrecommended == null) {
        break missingId;
      }

      id = R.id.user_recommendation_star;
      ImageView userRecommendationStar = ViewBindings.findChildViewById(rootView, id);
      if (userRecommendationStar == null) {
        break missingId;
      }

      id = R.id.user_recommendation_text;
      TextView userRecommendationText = ViewBindings.findChildViewById(rootView, id);
      if (userRecommendationText == null) {
        break missingId;
      }

      id = R.id.user_review_body;
      TextView userReviewBody = ViewBindings.findChildViewById(rootView, id);
      if (userReviewBody == null) {
        break missingId;
      }

      id = R.id.user_review_controls;
      LinearLayout userReviewControls = ViewBindings.findChildViewById(rootView, id);
      if (userReviewControls == null) {
        break missingId;
      }

      id = R.id.user_review_date;
      TextView userReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (userReviewDate == null) {
        break missingId;
      }

      id = R.id.user_review_editor_parent;
      LinearLayout userReviewEditorParent = ViewBindings.findChildViewById(rootView, id);
      if (userReviewEditorParent == null) {
        break missingId;
      }

      id = R.id.user_review_viewer_parent;
      RelativeLayout userReviewViewerParent = ViewBindings.findChildViewById(rootView, id);
      if (userReviewViewerParent == null) {
        break missingId;
      }

      id = R.id.volumes;
      TextView volumes = ViewBindings.findChildViewById(rootView, id);
      if (volumes == null) {
        break missingId;
      }

      // Last lookup in the sequence. Reaching the return below means every id resolved and each
      // local holds a non-null view.
      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The root is cast
      // here, after all lookups, so a root that is not a NestedScrollView fails only once every
      // child view has been found.
      return new FragmentMangaDetailsBinding((NestedScrollView) rootView, actionAddToMyList,
          actionDeleteUserReview, actionEditUserReview, actionMarkSpoiler, actionMoreCharacters,
          actionRemoveRating, actionSendReview, actionSynopsisExpand, actionUpdateMyList,
          actionViewRatingStats, adSection, animeistaRankingIcon, authorsRecyclerView, authorsUnknown,
          casting, chapters, charactersRecyclerView, content, englishTitle, englishTitleParent,
          externalLinks, externalLinksRecyclerView, favorites, genresRecyclerView, hideRatingStats,
          info1Separator, loadingError, loadingErrorParent, malFavorites, malPopularity, malRank,
          malRankingIcon, myListPlus, myListTitle, noCharactersMessage, notSure, popularity,
          progressShimmer, published, rank, ratingAndReviews, ratingProgressBar,
          ratingRequiredMessage, ratingStatsParent, ratingStatsRecyclerView, ratingsRecyclerView,
          recommended, relations, relationsRecyclerView, relationsTabsRecyclerView, reviewEditText,
          reviewMetadataParent, secondaryTitle, secondaryTitleParent, secondaryTitleType,
          sendActionParent, sendReviewActionProgress, serializationsRecyclerView, serializationsUnknown,
          spoilerSeparator, stats, statsRecyclerView, synopsis, totalMembers, unrecommended,
          userRecommendationStar, userRecommendationText, userReviewBody, userReviewControls,
          userReviewDate, userReviewEditorParent, userReviewViewerParent, volumes, year);
    }
    // id still holds the value set just before the lookup that failed, because each break directly
    // follows its own assignment. getResourceName turns it into a name of the form
    // package:type/entry, ending in id/year when the year view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, because the constructor was never reached. The
    // exception type is NullPointerException, with the resource name appended to a fixed prefix by
    // concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
