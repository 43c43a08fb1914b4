/*
 * Shows one manga's details inside MangaDetailsActivity and lets a signed-in user favorite, rate,
 * review and list it. The arguments give the id and title. When the activity-scoped UserViewModel
 * emits while no user is stored, loadMangaDetails asks MangaViewModel for data. The mangaDetails
 * observer then caches the result and fills both this fragment's views and header views looked up
 * in the host activity. Later responses for favorite, rating, list and review change that cached
 * MangaDetails in place and redraw only their own section. Loading-status observers switch between
 * the shimmer, content and error layouts, and a native ad loads into adSection on its own.
 */
package com.calmenex.animeista.ui.fragments

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.ExternalLink
import com.calmenex.animeista.data.models.Genre
import com.calmenex.animeista.data.models.Person
import com.calmenex.animeista.data.models.MangaDetails
import com.calmenex.animeista.data.models.MangaRating
import com.calmenex.animeista.data.models.MangaUserRatingAndReview
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.MyMangaList
import com.calmenex.animeista.data.models.Related
import com.calmenex.animeista.data.models.Review
import com.calmenex.animeista.data.models.Serialization
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.FragmentMangaDetailsBinding
import com.calmenex.animeista.databinding.ItemViewNativeAdAdmobOverviewBinding
import com.calmenex.animeista.ui.activities.MangaDetailsActivity
import com.calmenex.animeista.ui.adapters.ExternalLinksListAdapter
import com.calmenex.animeista.ui.adapters.GenresChipsListAdapter
import com.calmenex.animeista.ui.adapters.HorizontalChartAdapter
import com.calmenex.animeista.ui.adapters.MangaAuthorsListAdapter
import com.calmenex.animeista.ui.adapters.RatingSelect
import com.calmenex.animeista.ui.adapters.RatingStarsListAdapter
import com.calmenex.animeista.ui.adapters.RelatedAnimeListAdapter
import com.calmenex.animeista.ui.adapters.RelatedCharactersListAdapter
import com.calmenex.animeista.ui.adapters.RelatedType
import com.calmenex.animeista.ui.adapters.RelatedTypesHorizontalTabsListAdapter
import com.calmenex.animeista.ui.adapters.SerializationHyperNamesListAdapter
import com.calmenex.animeista.ui.adapters.StatChartItem
import com.calmenex.animeista.ui.adapters.getListOfTypesColors
import com.calmenex.animeista.ui.dialogs.BannedDialog
import com.calmenex.animeista.ui.sheets.AddToLibraryBottomSheet
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.SPManager
import com.calmenex.animeista.utils.ads.NativeAdManager
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.tabs.TabLayout
import java.util.Locale

private const val ARG_MANGA_ID = "manga_id"
private const val ARG_MANGA_TITLE = "manga_title"

/**
 * The host must be a MangaDetailsActivity, because prepareMangaDetailsUi casts to it. Many views
 * this fragment updates (title, image, score, year, tab_layout, pager) are looked up by id on that
 * activity rather than through this fragment's binding.
 */
class MangaDetailsFragment : Fragment() {


  companion object {
    const val TAG = "MangaDetailsFragment"

    /**
     * The keys written here must match the ones onCreate reads; mangaTitle also feeds the 404
     * error message.
     */
    @JvmStatic
    fun newInstance(mangaId: Int, mangaTitle:String): MangaDetailsFragment {
      val fragment = MangaDetailsFragment()
      val args = Bundle()
      args.putInt("manga_id", mangaId)
      args.putString("manga_title", mangaTitle)
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * _binding is assigned in onCreateView; reading binding before that throws a
   * NullPointerException through the !! operator.
   */
  private var _binding: FragmentMangaDetailsBinding? = null
  private val binding get() = _binding!!

  private var mangaId: Int? = null
  private var mangaTitle: String? = null
  /**
   * This is a cached copy of the last loaded details; the favorite, list, rating and review
   * observers change its fields in place instead of reloading.
   */
  private var mangaDetails: MangaDetails? = null
  /**
   * Every write call takes its user id and token from here; while it is null, id 0 and an empty
   * token are sent.
   */
  private var user: User? = null
  /**
   * Holds 0 or 1; actionMarkSpoiler toggles it, and editing an existing review preloads it.
   */
  private var reviewSpoiler: Int = 0
  /**
   * Holds 1, 2 or 3 for recommending, not recommending and not sure, the same codes
   * prepareUserReviewUi reads; it stays 1 until a button is tapped.
   */
  private var reviewRecommendation: Int = 1
  /**
   * activityViewModels shares these instances with the host activity, so a value already held,
   * such as a loaded user, is delivered as soon as it is observed.
   */
  private val userViewModel: UserViewModel by activityViewModels()
  private val mangaViewModel: MangaViewModel by activityViewModels()
  private val reviewsViewModel: ReviewsViewModel by activityViewModels()
  /**
   * The manager is kept for the fragment's lifetime so onDestroy can destroy the ad it loaded.
   */
  private val nativeAdManager = NativeAdManager()


  /**
   * reinitializeViews is computed before user is overwritten, so it is true only when no user was
   * stored. The first emission, and every emission while the user stays null, calls
   * loadMangaDetails; later user changes do not reload. Apart from the retry button, this observer
   * is the only path that fetches details.
   */
  private fun initUser() {
    userViewModel.user.observe(viewLifecycleOwner) { user_ ->
      val reinitializeViews = user == null
      user = user_
      if (reinitializeViews) loadMangaDetails()
    }
  }

  /**
   * A missing id or title falls back to 0 or an empty string. Signed-out users send user id 0. The
   * app_language_code resource decides the requested language.
   */
  private fun loadMangaDetails() {
    mangaViewModel.loadDetails(
      userId = user?.mstaId ?: 0,
      mangaId = mangaId ?: 0,
      mangaTitle = mangaTitle ?: "",
      language = resources.getString(R.string.app_language_code)
    )
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Bundle.getInt returns 0 when the key is absent, so mangaId becomes 0 rather than null
    // whenever arguments exist without it.
    arguments?.let {
      mangaId = it.getInt("manga_id")
      mangaTitle = it.getString("manga_title")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    // The binding must exist before the calls below, because each one reads binding or registers
    // observers that do.
    _binding = FragmentMangaDetailsBinding.inflate(inflater, container, false)

    // Details are requested from initUser's observer, not here; the observers registered next
    // receive values once the view lifecycle reaches STARTED.
    initUser()
    prepareUi()
    initListeners()
    observerResponses()

    loadNativeAd()


    return binding.root
  }




  /**
   * The ad layout is inflated without a parent and attached only when the callback delivers a
   * non-null ad; with a null ad, adSection keeps its current visibility and nothing is added.
   */
  private fun loadNativeAd(){
    val adMobBinding = ItemViewNativeAdAdmobOverviewBinding.inflate(
      LayoutInflater.from(requireContext())
    )
    nativeAdManager.loadAdmobNativeAd(
      requireContext(),
      getString(R.string.admob_native_manga_overview)
    ){ admobNativeAd ->
      admobNativeAd?.let { nativeAd_ ->
        binding.adSection.visibility = View.VISIBLE
        // clipToOutline makes the media view clip to its background's outline.
        adMobBinding.adMedia.clipToOutline = true
        binding.adSection.addView(adMobBinding.nativeAdView)
        nativeAdManager.populateOverviewNativeAdView(adMobBinding, nativeAd_)
      }
    }
  }




  /**
   * Registers every LiveData observer; each one writes into the cached mangaDetails, redraws one
   * section, or switches between the loading and error layouts.
   */
  private fun observerResponses() {
    // Fires when the review view model emits, for example after posting or deleting. It clears the
    // editor, hides the soft keyboard using this fragment's window token, and replaces the cached
    // review so prepareUserReviewUi switches between viewer and editor.
    reviewsViewModel.review.observe(viewLifecycleOwner) { review ->
      binding.reviewEditText.setText("")
      val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      imm.hideSoftInputFromWindow(this@MangaDetailsFragment.view?.windowToken, 0)

      mangaDetails?.userReview = review
      prepareUserReviewUi(mangaDetails?.userReview)
    }


    // The result is cached even when it is null, but the screen is redrawn only for non-null
    // details.
    mangaViewModel.mangaDetails.observe(viewLifecycleOwner) { mangaDetails ->
      this.mangaDetails = mangaDetails
      mangaDetails?.let { _mangaDetails -> prepareMangaDetailsUi(_mangaDetails) }
    }

    // This is fed by loadMalDetails, which prepareMangaDetailsUi calls only for a nonzero malId.
    // For example, popularity 120 shows as #120, and favorites pass through toDecimalNumberFormat.
    mangaViewModel.mangaMalDetails.observe(viewLifecycleOwner) { mangaMalDetails ->
      binding.apply {
        mangaMalDetails?.let { _mangaMalDetails ->
          malFavorites.text = Algorithms.toDecimalNumberFormat(_mangaMalDetails.favorites)
          malPopularity.text = String.format("#" + _mangaMalDetails.popularity)
          malRank.text = String.format("#" + _mangaMalDetails.rank)
        }
      }
    }

    // Stores the server's favorite state, so the next click and the Error branch of
    // favoriteLoadingStatus read the new value; nothing is stored when the details or userLibrary
    // are null.
    mangaViewModel.favoriteResponse.observe(viewLifecycleOwner) { response ->
      mangaDetails?.let {
        it.userLibrary?.isFavorite = response
      }
    }

    // Only the cache is updated here; the list button is redrawn by the bottom-sheet callback in
    // actionAddToLibrary.
    mangaViewModel.myListResponse.observe(viewLifecycleOwner) { response ->
      mangaDetails?.let {
        it.userLibrary?.myMangaList = response
      }
    }


    /**
     * Activity
     */
    val headerContent = this@MangaDetailsFragment.activity?.findViewById<LinearLayout>(
      R.id.header_content
    )

    /**
     * Activity
     */
    val headerProgressShimmer = this@MangaDetailsFragment.activity?.findViewById<ShimmerFrameLayout>(
      R.id.header_progress_shimmer
    )

    // Success and the default branch show content, Loading shows both shimmers, and Error shows
    // the error layout. The header views come from the activity and may be null, hence the safe
    // calls. Only Success turns the tab layout back on after loadingStatusCode has disabled it.
    mangaViewModel.loadingStatus.observe(viewLifecycleOwner) { networkResultStatus ->
      when (networkResultStatus) {
        NetworkResultStatus.Success -> {
          headerContent?.visibility = View.VISIBLE
          binding.content.visibility = View.VISIBLE
          binding.loadingErrorParent.visibility = View.GONE

          headerProgressShimmer?.visibility = View.GONE
          binding.progressShimmer.visibility = View.GONE
          /**
           * Activity
           */
          this@MangaDetailsFragment.activity?.findViewById<TabLayout>(
            R.id.tab_layout
          )?.apply {
            // Enabling the TabLayout alone does not change its tabs, so each touchable child is
            // toggled as well.
            isEnabled = true
            touchables.forEach {
              it.isEnabled = true
            }
          }
        }
        NetworkResultStatus.Loading -> {
          headerContent?.visibility = View.GONE
          binding.content.visibility = View.GONE
          binding.loadingErrorParent.visibility = View.GONE

          headerProgressShimmer?.visibility = View.VISIBLE
          binding.progressShimmer.visibility = View.VISIBLE
        }
        NetworkResultStatus.Error -> {
          headerContent?.visibility = View.GONE
          binding.content.visibility = View.GONE
          binding.loadingErrorParent.visibility = View.VISIBLE

          headerProgressShimmer?.visibility = View.GONE
          binding.progressShimmer.visibility = View.GONE
        }
        else -> {
          // Default view
          headerContent?.visibility = View.VISIBLE
          binding.content.visibility = View.VISIBLE
          binding.loadingErrorParent.visibility = View.GONE

          headerProgressShimmer?.visibility = View.GONE
          binding.progressShimmer.visibility = View.GONE
        }
      }
    }

    // Any emitted code forces the error layout with the retry button hidden, whatever
    // loadingStatus last showed. A 404 shows the not-found text with mangaTitle and the not-found
    // icon; every other code shows the generic message and the cloud icon.
    mangaViewModel.loadingStatusCode.observe(viewLifecycleOwner) { statusCode ->
      headerContent?.visibility = View.GONE
      binding.content.visibility = View.GONE
      binding.loadingError.retryButton.visibility = View.GONE
      binding.loadingErrorParent.visibility = View.VISIBLE

      headerProgressShimmer?.visibility = View.GONE
      binding.progressShimmer.visibility = View.GONE

      /**
       * Activity
       */
      this@MangaDetailsFragment.activity?.findViewById<TabLayout>(
        R.id.tab_layout
      )?.apply {
        // The tabs are turned off one by one as well, so the user cannot switch pages after a
        // failed load.
        isEnabled = false
        touchables.forEach {
          it.isEnabled = false
        }
      }

      binding.loadingError.errorMsg.setText(
        when (statusCode) {
          404 -> resources.getString(R.string.value_wes_not_found, mangaTitle)
          else -> resources.getString(R.string.something_went_wrong)
        }
      )
      binding.loadingError.errorIcon.setImageResource(
        when (statusCode) {
          404 -> R.drawable.ic_not_found_24
          else -> R.drawable.ic_baseline_cloud_slash_24
        }
      )
    }

    // The favorite icon was already flipped on click before the reply. On Error it is redrawn from
    // the cached isFavorite, which the failed request left unchanged, so the flip is undone; other
    // statuses leave the icon alone.
    mangaViewModel.favoriteLoadingStatus.observe(viewLifecycleOwner) { networkResultStatus ->
      when (networkResultStatus) {
        NetworkResultStatus.Error -> {
          /**
           * Activity
           */
          this@MangaDetailsFragment.activity?.let {
            it.findViewById<ImageView>(R.id.action_add_favorite)?.let { favoriteImage ->
              val reverseState = mangaDetails?.userLibrary?.isFavorite == true
              favoriteImage.setImageResource(
                if (reverseState) R.drawable.ic_heart_red_24 else R.drawable.ic_baseline_heart_24
              )
            }
          }
        }
        else -> {}
      }
    }

    // While a rating request runs, the remove button is replaced by a spinner. Error brings the
    // button back. On success its visibility is left to prepareUserRatingUi, called from the
    // ratingResponse observer.
    mangaViewModel.ratingLoadingStatus.observe(viewLifecycleOwner) { networkResultState ->
      when (networkResultState) {
        NetworkResultStatus.Loading -> {
          binding.actionRemoveRating.visibility = View.GONE
          binding.ratingProgressBar.visibility = View.VISIBLE
        }
        NetworkResultStatus.Error -> {
          binding.actionRemoveRating.visibility = View.VISIBLE
          binding.ratingProgressBar.visibility = View.GONE
        }
        else -> {
          binding.ratingProgressBar.visibility = View.GONE
        }
      }
    }

    // One response carries rating, manga statistics and review together, so the stars, header
    // score and review section are redrawn from the same data. A null response is ignored.
    mangaViewModel.ratingResponse.observe(viewLifecycleOwner) { rating: MangaUserRatingAndReview? ->
      rating?.let { _rating ->
        mangaDetails?.userRating = _rating.userRating
        prepareUserRatingUi(_rating.userRating)
        mangaDetails?.manga = _rating.manga
        calculateMangaScore(_rating.manga)
        mangaDetails?.userReview = _rating.userReview
        prepareUserReviewUi(_rating.userReview)
      }
    }

    // Only Loading replaces the send button with a progress indicator; every other status, Error
    // included, restores the button.
    reviewsViewModel.loadingStatus.observe(viewLifecycleOwner) { networkResultStatus ->
      when (networkResultStatus) {
        NetworkResultStatus.Loading -> {
          binding.actionSendReview.visibility = View.GONE
          binding.sendReviewActionProgress.visibility = View.VISIBLE
        }
        else -> {
          binding.actionSendReview.visibility = View.VISIBLE
          binding.sendReviewActionProgress.visibility = View.GONE
        }
      }
    }
  }

  /**
   * Both ranking icons clip to their background outline from the start.
   */
  private fun prepareUi() {
    binding.animeistaRankingIcon.clipToOutline = true
    binding.malRankingIcon.clipToOutline = true
  }

  /**
   * Fills the whole screen from one MangaDetails: first the header views in the host activity,
   * then synopsis, dates, titles, serializations, authors, relations, links, rating stars, list
   * button, review, stats and characters. Each call builds new adapters, so a reload replaces the
   * lists rather than adding to them.
   */
  private fun prepareMangaDetailsUi(mangaUi: MangaDetails?) {
    mangaUi?.let { mangaDetails ->

      if (mangaDetails.manga.malId != null) {
        if (mangaDetails.manga.malId != 0) {
          mangaViewModel.loadMalDetails(mangaDetails.manga.malId ?: 0)
        }
      }

      /**
       * Activity
       */
      this@MangaDetailsFragment.activity?.let {
        (it as MangaDetailsActivity).setMangaId(mangaDetails.manga.mstaId.toString())

        // The score text reads the cached mangaDetails field, which the observer set just before
        // calling this method.
        calculateMangaScore(
          mangaMetadata = mangaDetails.manga
        )

        // The titles-language preference defaults to en. The English title is used only when that
        // preference is en and titleEn is non-empty; otherwise the primary title is shown.
        if (SPManager.getString(requireContext(), it.getString(R.string.preference_app_titles_language), "en") == "en"
          && !mangaDetails.manga.titleEn.isNullOrEmpty())
          it.findViewById<TextView>(R.id.title).text = mangaDetails.manga.titleEn
        else
          it.findViewById<TextView>(R.id.title).text = mangaDetails.manga.title

        // A null or empty image path loads a fixed fallback image instead of the URL built by
        // Constants.getMangaImage.
        if (!mangaDetails.manga.image.isNullOrEmpty()) {
          mangaDetails.manga.image.let { it_image ->
            it.findViewById<ImageView>(R.id.image).load(Constants.getMangaImage(imagePath = it_image ?: ""))
          }
        } else {
          it.findViewById<ImageView>(R.id.image).load("https://media.example/cdn/res/assets/no-image.png")
        }

        // Type codes 1 to 7 map to labels; any other value, null included, shows a question mark.
        it.findViewById<TextView>(R.id.type).setText(
          when (mangaDetails.manga.type) {
            1 -> R.string.type_manga
            2 -> R.string.one_shot
            3 -> R.string.doujinshi
            4 -> R.string.light_novel
            5 -> R.string.novel
            6 -> R.string.manhwa
            7 -> R.string.manhua
            else -> R.string.question_mark
          }
        )
        // getListOfTypesColors is indexed directly by the raw type code, so it needs an entry at
        // that index; for example, type 6 reads index 6. A null type keeps the default color.
        mangaDetails.manga.type?.let { type ->
          it.findViewById<TextView>(R.id.type).setTextColor(
            ContextCompat.getColor(it.findViewById<TextView>(R.id.type).context, getListOfTypesColors()[type])
          )
        }
        // Status codes 1 to 5 map to labels; any other value shows a question mark.
        it.findViewById<TextView>(R.id.status).setText(
          when (mangaDetails.manga.status) {
            1 -> R.string.publishing
            2 -> R.string.finished
            3 -> R.string.upcoming
            4 -> R.string.stopped
            5 -> R.string.dropped
            else -> R.string.question_mark
          }
        )
        // Only publishing (1) and upcoming (3) change the text color; other statuses keep the
        // color the view already had.
        when (mangaDetails.manga.status) {
          1 -> {
            it.findViewById<TextView>(R.id.status).setTextColor(
              ContextCompat.getColor(requireContext(), R.color.green)
            )
          }
          3 -> {
            it.findViewById<TextView>(R.id.status).setTextColor(
              ContextCompat.getColor(requireContext(), R.color.pale)
            )
          }
        }

        // When genres is null, no new adapter is set and the recycler keeps what it had.
        mangaDetails.genres?.let { it_genres ->
          binding.genresRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = GenresChipsListAdapter(requireContext(), it_genres,
              GenreChipClickListener(this, requireActivity(), this@MangaDetailsFragment)
            )
          }
        }

        // The first favorite icon comes from the cached library state; initListeners flips it on
        // click.
        val addFavoriteImage = it.findViewById<ImageView>(R.id.action_add_favorite)
        addFavoriteImage.setImageResource(
          if (mangaDetails.userLibrary?.isFavorite == true) R.drawable.ic_heart_red_24 else R.drawable.ic_baseline_heart_24
        )
      }

      // lineCount is read 100 ms later because it only reflects the new text after the TextView
      // has laid it out. Fewer than 5 lines hides the expand control.
      if (mangaDetails.manga.synopsis != null) {
        binding.synopsis.text = mangaDetails.manga.synopsis
        binding.synopsis.postDelayed({
          if (binding.synopsis.lineCount < 5) {
            binding.actionSynopsisExpand.visibility = View.GONE
          }
        }, 100)
      } else {
        binding.synopsis.setText(R.string.no_synopsis)
        binding.actionSynopsisExpand.visibility = View.GONE
      }

      // A null count shows a question mark. For a publishing title (status 1) with known volumes,
      // the so_far string is added in parentheses; for example, 12 becomes 12 followed by that
      // suffix.
      binding.volumes.text =
        if (mangaDetails.manga.volumes != null) mangaDetails.manga.volumes.toString() else getString(R.string.question_mark)
      if (mangaDetails.manga.status == 1 && mangaDetails.manga.volumes != null) {
        binding.volumes.append(" (${resources.getString(R.string.so_far)})")
      }

      binding.chapters.text =
        if (mangaDetails.manga.chapters != null) mangaDetails.manga.chapters.toString() else getString(R.string.question_mark)

      // The English title row is shown only when titles has an entry with languageCode en, and the
      // first match is used.
      val englishTitle = mangaDetails.titles.find { title ->
        title.languageCode == "en"
      }?.title
      if (englishTitle != null) {
        binding.englishTitle.text = englishTitle
      }
      binding.englishTitleParent.visibility = if (englishTitle != null) View.VISIBLE else View.GONE

      // The secondary title depends on the app language: en hides it, ar shows the Arabic entry if
      // one exists, and any other code leaves the row as laid out.
      when (resources.getString(R.string.app_language_code)) {
        "en" -> {
          binding.secondaryTitleParent.visibility = View.GONE
        }
        "ar" -> {
          mangaDetails.titles.find { title ->
            title.languageCode == "ar"
          }?.let { mangaTitle ->
            binding.secondaryTitleParent.visibility = View.VISIBLE
            binding.secondaryTitleType.setText(R.string.arabic_title)
            binding.secondaryTitle.text = mangaTitle.title
          }
        }
      }


      // Dates are split on dashes and need at least three parts. For example, 2005-03-07 gives
      // month index 3-1=2 into months_array_abbreviation, day 7 after trimming zeros, and year
      // 2005, which also fills both year views. A date with fewer parts is skipped, and nothing is
      // appended for it.
      if (mangaDetails.manga.publishedFrom != null) {
        val publishedOnText = SpannableStringBuilder()
        mangaDetails.manga.publishedFrom?.split("-")?.takeIf { it.size >= 3 }?.let { date ->
          val publishedFromText =
            "${
              resources.getStringArray(R.array.months_array_abbreviation)[date[1].trimStart('0').toInt() - 1]
            } ${date[2].trimStart('0')}${resources.getString(R.string.symbol_comm)} ${date[0]}"
          publishedOnText.append(publishedFromText)

          binding.year.text = date[0]

          this@MangaDetailsFragment.activity?.findViewById<TextView>(
            R.id.year
          )?.apply {
            text = date[0]
          }
        }
        // The to separator is appended whenever publishedTo is non-null, even if that date fails
        // the three-part check.
        if (mangaDetails.manga.publishedTo != null) {
          publishedOnText.append(" " + resources.getString(R.string.to) + " ")
          mangaDetails.manga.publishedTo?.split("-")?.takeIf { it.size >= 3 }?.let { date ->
            val publishedToText =
              "${
                resources.getStringArray(R.array.months_array_abbreviation)[date[1].trimStart('0').toInt() - 1]
              } ${date[2].trimStart('0')}${resources.getString(R.string.symbol_comm)} ${date[0]}"
            publishedOnText.append(publishedToText)
          }
        }
        binding.published.setText(publishedOnText, TextView.BufferType.SPANNABLE)
      } else {
        // Without a start date, year and published show a question mark in both the fragment and
        // the activity header.
        binding.year.setText(R.string.question_mark)

        binding.published.setText(R.string.question_mark)

        this@MangaDetailsFragment.activity?.findViewById<TextView>(
          R.id.year
        )?.setText(R.string.question_mark)
      }


      // Null or empty serializations show the unknown label; otherwise each name opens its
      // magazine through SerializationClickListener.
      if (mangaDetails.serializations.isNullOrEmpty()) {
        binding.serializationsUnknown.visibility = View.VISIBLE
        binding.serializationsRecyclerView.visibility = View.GONE
      } else {
        binding.serializationsRecyclerView.apply {
          layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
          adapter = SerializationHyperNamesListAdapter(requireContext(), mangaDetails.serializations,
            SerializationClickListener(this, this@MangaDetailsFragment)
          )
        }
      }


      // Only a null author list counts as unknown; an empty list shows an empty recycler. A null
      // itemAnimator turns off change animations when items rebind.
      binding.authorsUnknown.visibility = if (mangaDetails.authors == null) View.VISIBLE else View.GONE
      binding.authorsRecyclerView.visibility = if (mangaDetails.authors != null) View.VISIBLE else View.GONE
      mangaDetails.authors?.let { authors ->
        binding.authorsRecyclerView.apply {
          itemAnimator = null
          layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
          adapter = MangaAuthorsListAdapter(requireContext(), authors,
            object : MangaAuthorsListAdapter.OnItemInteractionListener {

              override fun onItemClick(position: Int, item: Person) {
                Navigation.personDetails(
                  v = null,
                  activity = requireActivity(),
                  personId = item.mstaId,
                  name = item.name,
                  photo = item.photo,
                )
              }

            }
          )
        }
      }

      /** Relations */
      if (!mangaDetails.relateds?.anime.isNullOrEmpty() || !mangaDetails.relateds?.manga.isNullOrEmpty()) {
        // types holds each distinct relation type once, in ascending order; the first is marked
        // selected and stored in firstTabType. For example, relation types 3, 1, 3, 2 give tabs 1,
        // 2, 3 with 1 selected. The enclosing check guarantees at least one item, so firstTabType
        // is always overwritten from its default of 1.
        val types = ArrayList<RelatedType>()

        val relatedAnime = mangaDetails.relateds?.anime
        val relatedManga = mangaDetails.relateds?.manga

        val temp_relationTypes = ArrayList<Int>()
        relatedAnime?.forEach { temp_relationTypes.add(it.relationType) }
        relatedManga?.forEach { temp_relationTypes.add(it.relationType) }

        var firstTabType = 1
        temp_relationTypes.sorted().distinct().forEachIndexed { index, type ->
          types.add(RelatedType(type, if (index == 0) { firstTabType=type; true } else false))
        }

        // The first list shows the selected type: anime relations first, then manga ones, each
        // copied field by field into a new Related.
        var relations_ = ArrayList<Related>().apply {
          relatedAnime?.filter { it.relationType == firstTabType }?.forEach {
            add(Related(
              it.mstaId,
              it.title,
              it.titleEn,
              it.info1,
              it.type,
              it.image,
              it.relationType,
              it.relatedType,
            ))
          }
          relatedManga?.filter { it.relationType == firstTabType }?.forEach {
            add(Related(
              it.mstaId,
              it.title,
              it.titleEn,
              it.info1,
              it.type,
              it.image,
              it.relationType,
              it.relatedType,
            ))
          }
        }

        binding.relationsTabsRecyclerView.apply {
          itemAnimator = null
          layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
          adapter = RelatedTypesHorizontalTabsListAdapter(requireContext(), types,
            object : RelatedTypesHorizontalTabsListAdapter.OnItemInteractionListener {
              // Keeps anime before manga, as in the first list, and hands the result to the
              // existing relations adapter instead of creating a new one.
              override fun onItemClick(position: Int, item: RelatedType) {
                // Show only the relations of the selected tab's type
                relations_ = ArrayList<Related>().apply {
                  relatedAnime?.filter { it.relationType == item.type }?.let { addAll(it) }
                  relatedManga?.filter { it.relationType == item.type }?.let { addAll(it) }
                }
                (binding.relationsRecyclerView.adapter as RelatedAnimeListAdapter).updateItemsList(relations_)
              }
            }
          )
        }

        // The tab listener casts this recycler's adapter to RelatedAnimeListAdapter. That adapter
        // is set here, right after the tabs, before any tab can be tapped.
        binding.relationsRecyclerView.apply {
          layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
          adapter = RelatedAnimeListAdapter(
            requireContext(), relations_,
            object : RelatedAnimeListAdapter.OnItemInteractionListener {
              override fun onItemClick(position: Int, item: Related) {
                // Type 1 opens anime details; every other type is opened as manga.
                if (item.type == 1) {
                  Navigation.animeDetails(
                    v = null,
                    context = requireContext(),
                    activity = requireActivity(),
                    animeId = item.mstaId,
                    title = item.title,
                    titleEn = item.titleEn,
                    image = item.image,
                  )
                } else {
                  Navigation.mangaDetails(
                    v = null,
                    context = requireContext(),
                    activity = requireActivity(),
                    mangaId = item.mstaId,
                    title = item.title,
                    titleEn = item.titleEn,
                    image = item.image,
                  )
                }
              }
            }
          )
        }
      } else {
        binding.relations.visibility = View.GONE
      }

      binding.rank.text = String.format("#${mangaDetails.manga.rank}")
      binding.popularity.text = String.format("#${mangaDetails.manga.popularity}")
      binding.favorites.text = String.format(mangaDetails.manga.favorites.toString())

      // A null or empty link list hides the whole section; item clicks do nothing in this
      // listener.
      if (mangaDetails.externalLinks.isNullOrEmpty()) {
        binding.externalLinks.visibility = View.GONE
      } else {
        binding.externalLinksRecyclerView.apply {
          layoutManager = LinearLayoutManager(requireContext())
          adapter = ExternalLinksListAdapter(requireContext(), mangaDetails.externalLinks ?: emptyList(),
            object : ExternalLinksListAdapter.OnItemInteractionListener {
              override fun onItemClick(position: Int, item: ExternalLink) {
              }
            }
          )
        }
      }

      // init rating
      val ratings = ArrayList<RatingSelect>()
      // Ten star items rated 1 to 10 sit at positions 0 to 9, so a position is always the rating
      // minus one; prepareUserRatingUi relies on the same offset.
      for (i in 1..10) { ratings.add(RatingSelect(i, false)) }

      binding.ratingsRecyclerView.apply {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        adapter = RatingStarsListAdapter(requireContext(), ratings,
          object: RatingStarsListAdapter.OnItemInteractionListener {
            // The stars are highlighted before the request returns. ratingResponse later redraws
            // them from the server's rating; on Error the tapped selection stays.
            override fun onItemClick(position: Int, item: RatingSelect) {
              (binding.ratingsRecyclerView.adapter as RatingStarsListAdapter).setRate(position)
              // The token is the user's password field, else googleUserId, else an empty string;
              // every write call in this fragment uses the same fallback.
              mangaViewModel.rate(
                mangaId = mangaId ?: 0,
                userId = user?.mstaId ?: 0,
                rating = item.rate,
                token = user?.password ?: (user?.googleUserId ?: ""),
              )
            }
          }
        )
      }

      // These three redraw from the cached state; later observers call them again one at a time.
      prepareMyListUi(myList = mangaDetails.userLibrary?.myMangaList)
      prepareUserRatingUi(userRating = mangaDetails.userRating)
      prepareUserReviewUi(userReview = mangaDetails.userReview)

      prepareStatsUi(mangaDetails)
      prepareCastingUi(mangaDetails)
    }
  }

  /**
   * setRate takes a position, so rating 7 selects index 6 and -1 clears all stars. The remove
   * button shows only when a rating exists. The cast needs the star adapter already set by
   * prepareMangaDetailsUi.
   */
  private fun prepareUserRatingUi(userRating: MangaRating?) {
    binding.actionRemoveRating.visibility = if (userRating != null) View.VISIBLE else View.GONE
    if (userRating != null) {
      (binding.ratingsRecyclerView.adapter as RatingStarsListAdapter).setRate(userRating.rating - 1)
    } else { (binding.ratingsRecyclerView.adapter as RatingStarsListAdapter).setRate(-1) }
  }

  /**
   * Shows the viewer for an existing review and the editor otherwise. ratingRequiredMessage is
   * hidden first and shown again only for status 2.
   */
  private fun prepareUserReviewUi(userReview: Review?) {
    binding.ratingRequiredMessage.visibility = View.GONE
    binding.userReviewViewerParent.visibility = if (userReview != null) View.VISIBLE else View.GONE
    binding.userReviewEditorParent.visibility = if (userReview == null) View.VISIBLE else View.GONE
    userReview?.let { userReview_ ->
      binding.userReviewBody.text = userReview_.body
      // A null publishedAt leaves the date text empty.
      binding.userReviewDate.text = userReview_.publishedAt?.let { DateTime.toTimeAgo(it, requireContext()) }
      // Uses the same codes as reviewRecommendation: 1 recommending, 2 not recommending, 3 not
      // sure; any other value shows the recommend label.
      binding.userRecommendationText.setText(
        when (userReview_.recommendation) {
          1 -> R.string.recommending
          2 -> R.string.unrecommending
          3 -> R.string.not_sure
          else -> R.string.recommend
        }
      )
      binding.userRecommendationStar.setImageResource(
        when (userReview_.recommendation) {
          1 -> R.drawable.ic_star_primary_24
          2 -> R.drawable.ic_baseline_star_red_24
          3 -> R.drawable.ic_half_star_24
          else -> R.string.recommend
        }
      )
      // Editing loads the recommendation, spoiler flag and body from the cached review into the
      // editor and puts the cursor at the end. A recommendation outside 1 to 3 keeps whatever
      // reviewRecommendation already held.
      binding.actionEditUserReview.setOnClickListener {
        /** Recommendations */
        when (mangaDetails?.userReview?.recommendation) {
          1 -> { reviewRecommendation = 1; this@MangaDetailsFragment.onRecommendationSelected(binding.recommended) }
          2 -> { reviewRecommendation = 2; this@MangaDetailsFragment.onRecommendationSelected(binding.unrecommended) }
          3 -> { reviewRecommendation = 3; this@MangaDetailsFragment.onRecommendationSelected(binding.notSure)  }
        }
        reviewSpoiler = if (mangaDetails?.userReview?.spoiler == 1) 1 else 0
        binding.actionMarkSpoiler.setImageResource(
          if (reviewSpoiler == 1) R.drawable.ic_spoiler_red_24 else R.drawable.ic_spoiler_disabled_24
        )
        binding.reviewEditText.apply {
          setText(userReview_.body)
          requestFocus()
          setSelection(length())
        }

        binding.userReviewViewerParent.visibility = View.GONE
        binding.userReviewEditorParent.visibility = View.VISIBLE
      }

      // After confirmation, deletion is sent as a status change to 0; the review observer then
      // redraws from whatever review the view model emits.
      binding.actionDeleteUserReview.setOnClickListener {
        MaterialAlerts.confirmationDialog(
          context = requireContext(),
          title = resources.getString(R.string.delete_review),
          message = resources.getString(R.string.delete_review_confirmation),
          positive = resources.getString(R.string.action_delete)
        ) {
          reviewsViewModel.updateReviewStatus(
            authorId = user?.mstaId ?: 0,
            reviewId = userReview_.mstaId,
            status = 0,
            token = user?.password ?: (user?.googleUserId ?: "")
          )
        }
      }

      // Only status 1 can be edited; status 2 keeps the viewer but adds the not-visible notice.
      binding.actionEditUserReview.visibility = if (userReview_.status == 1) View.VISIBLE else View.GONE
      binding.ratingRequiredMessage.visibility = if (userReview_.status == 2) View.VISIBLE else View.GONE
      if (userReview_.status == 2) {
        binding.ratingRequiredMessage.text =
          resources.getString(R.string.your_review_is_not_visible_to_others)
      }

    }

  }

  /**
   * members is the sum of the ten fields rate1 to rate10, each counted once, and shows with US
   * grouping, for example (12,345). The score text comes from the cached mangaDetails, not from
   * this parameter. A nonzero score shows one decimal, such as 7.84 as 7.8; zero shows the
   * n_slash_a string. The member count is visible only when the score is non-null.
   */
  private fun calculateMangaScore(mangaMetadata: Manga) {
    val rate10 = mangaMetadata.rate1 ?: 0
    val rate9 = mangaMetadata.rate2 ?: 0
    val rate8 = mangaMetadata.rate3 ?: 0
    val rate7 = mangaMetadata.rate4 ?: 0
    val rate6 = mangaMetadata.rate5 ?: 0
    val rate5 = mangaMetadata.rate6 ?: 0
    val rate4 = mangaMetadata.rate7 ?: 0
    val rate3 = mangaMetadata.rate8 ?: 0
    val rate2 = mangaMetadata.rate9 ?: 0
    val rate1 = mangaMetadata.rate10 ?: 0
    val members = rate10 + rate9 + rate8 + rate7 + rate6 +
            rate5 + rate4 + rate3 + rate2 + rate1

    // The score views belong to the activity header, and each is skipped if it is not found.
    this@MangaDetailsFragment.activity?.let {
      it.findViewById<TextView>(R.id.score)?.apply {
        text = if (mangaDetails?.manga?.score != 0f) String.format(Locale.US, "%.1f", mangaDetails?.manga?.score)
        else
          it.resources.getString(R.string.n_slash_a)
      }
      it.findViewById<TextView>(R.id.scored_members)?.apply {
        visibility = if (mangaDetails?.manga?.score != null) View.VISIBLE else View.GONE
        text = String.format(Locale.US, "(%,d)", members)
      }
    }
  }


  /**
   * Listeners are set once per view creation. Each click reads user and the cached details at
   * click time, so it acts on whatever the observers last stored.
   */
  private fun initListeners() {

    /**
     * Activity
     */
    this@MangaDetailsFragment.activity?.let {
      // A signed-out user gets a sign-in alert. Otherwise the request is sent and the icon flipped
      // from the cached state before any reply; for example, cached true shows the plain heart.
      // favoriteResponse then stores the new state, and favoriteLoadingStatus restores the icon on
      // Error.
      it.findViewById<ImageView>(R.id.action_add_favorite)?.let { favoriteImage ->
        favoriteImage.setOnClickListener {
          // isAdded guards the requireActivity and requireContext calls below, which throw when
          // the fragment is detached.
          if (isAdded) {
            if (user == null) {
              MaterialAlerts.showSignInAlert(requireActivity(), requireActivity())
            } else {
              mangaViewModel.favorite(
                mangaId = mangaId ?: 0,
                userId = user?.mstaId ?: 0,
                token = user?.password ?: (user?.googleUserId ?: "")
              )

              favoriteImage.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.heart_click_anim))
              val reverseState = mangaDetails?.userLibrary?.isFavorite == true
              favoriteImage.setImageResource(
                if (reverseState) R.drawable.ic_baseline_heart_24 else R.drawable.ic_heart_red_24
              )
            }
          }
        }
      }
    }

    /**
     * Activity
     */
    this@MangaDetailsFragment.activity?.let {
      // A long press on the header title copies its current text as plain text and confirms with a
      // toast.
      it.findViewById<TextView>(R.id.title)?.setOnLongClickListener { view ->
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(resources.getString(R.string.title), (view as TextView).text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(requireContext(), resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
        true
      }
    }

    binding.synopsis.setOnClickListener {
      this@MangaDetailsFragment.expandCollapseSynopsis()
    }

    binding.actionSynopsisExpand.setOnClickListener {
      this@MangaDetailsFragment.expandCollapseSynopsis()
    }

    // Retry sends the same request initUser sends, with the user stored now.
    binding.loadingError.retryButton.setOnClickListener {
      loadMangaDetails()
    }

    binding.actionAddToMyList.setOnClickListener {
      actionAddToLibrary()
    }

    binding.actionUpdateMyList.setOnClickListener {
      actionAddToLibrary()
    }

    // Sending rating 0 removes the user's rating; the result arrives through ratingResponse.
    binding.actionRemoveRating.setOnClickListener {
      mangaViewModel.rate(
        mangaId = mangaId ?: 0,
        userId = user?.mstaId ?: 0,
        rating = 0,
        token = user?.password ?: (user?.googleUserId ?: "")
      )
    }

    // Showing the rating panel hides its own button, and hideRatingStats shows the button again.
    binding.actionViewRatingStats.setOnClickListener { viewRatingStats ->
      viewRatingStats.visibility = View.GONE
      binding.ratingStatsParent.visibility = View.VISIBLE
    }

    binding.hideRatingStats.setOnClickListener {
      binding.actionViewRatingStats.visibility = View.VISIBLE
      binding.ratingStatsParent.visibility = View.GONE
    }

    // This opens page 1 of the activity's ViewPager2; the activity decides what that page holds.
    binding.actionMoreCharacters.setOnClickListener {
      this@MangaDetailsFragment.activity?.let {
        it.findViewById<ViewPager2>(R.id.pager)?.setCurrentItem(1)
      }
    }

    // Each button stores its code in reviewRecommendation and highlights itself; the codes match
    // the ones prepareUserReviewUi reads.
    binding.recommended.setOnClickListener { v ->
      reviewRecommendation = 1
      this@MangaDetailsFragment.onRecommendationSelected(v)
    }

    binding.unrecommended.setOnClickListener { v ->
      reviewRecommendation = 2
      this@MangaDetailsFragment.onRecommendationSelected(v)
    }

    binding.notSure.setOnClickListener { v ->
      reviewRecommendation = 3
      this@MangaDetailsFragment.onRecommendationSelected(v)
    }

    // The active send icon and the review metadata row show only while the editor has text.
    binding.reviewEditText.addTextChangedListener(object : TextWatcher {
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.actionSendReview.setImageResource(
          if (s.toString().isNotEmpty()) R.drawable.ic_paper_plan_primary_24 else R.drawable.ic_paper_plan_disabled_24
        )

        binding.reviewMetadataParent.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
      }
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
      override fun afterTextChanged(editable: Editable?) { }
    })

    // Switches between 0 and 1; the toast appears only when the review is marked as a spoiler.
    binding.actionMarkSpoiler.setOnClickListener {
      if (reviewSpoiler == 1) reviewSpoiler = 0 else {
        reviewSpoiler = 1
        Toast.makeText(requireContext(), R.string.your_review_marked_as_spoiler, Toast.LENGTH_LONG).show()
      }

      (it as ImageView).setImageResource(
        if (reviewSpoiler == 1) R.drawable.ic_spoiler_red_24 else R.drawable.ic_spoiler_disabled_24
      )
    }

    // The checks run in order: signed in, not banned (banLength above 0), more than 10 characters,
    // and an existing rating. The first check that fails shows its message, and nothing is sent.
    binding.actionSendReview.setOnClickListener {
      if (user == null) {
        MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
        return@setOnClickListener
      }

      if ((user?.banLength ?: 0) > 0) {
        BannedDialog.newInstance().show(parentFragmentManager, "BannedDialog")
        return@setOnClickListener
      }

      if (binding.reviewEditText.text.toString().length > 10) {

        if (mangaDetails?.userRating != null) {

          // Topic 2 is also the value this fragment passes to the library sheet. Runs matching
          // newline, optional whitespace, newline are removed entirely, so Good, two newlines,
          // then plot is sent as Goodplot.
          reviewsViewModel.review(
            authorId = user?.mstaId ?: 0,
            topic = 2,
            topicId = mangaId ?: 0,
            language = resources.getString(R.string.app_language_code),
            body = binding.reviewEditText.text.toString().replace("\n\\s*\n".toRegex(), ""),
            spoiler = reviewSpoiler,
            recommendation = reviewRecommendation,
            token = user?.password ?: (user?.googleUserId ?: ""),
          )
        } else {
          binding.ratingRequiredMessage.apply {
            visibility = View.VISIBLE
            text = resources.getString(R.string.rating_is_required)
          }
        }
      } else {
        Toast.makeText(requireContext(), R.string.review_is_too_short, Toast.LENGTH_LONG).show()
      }

    }

  }

  /**
   * Opens the library sheet filled from the cached list entry, using 0 or empty values where
   * fields are missing; the episode fields are fixed at 0, and the volume and chapter limits come
   * from the manga. The callback writes the changed entry into the cache and redraws the list
   * button. If userLibrary is null the entry is not kept, and the button redraws in its add state.
   */
  private fun actionAddToLibrary() {
    AddToLibraryBottomSheet.newInstance(
      topic = 2,
      topicId = mangaId ?: 0,
      topicTitle = mangaDetails?.manga?.title ?: "",
      topicStatus = mangaDetails?.manga?.status ?: 0,
      myListType = mangaDetails?.userLibrary?.myMangaList?.type ?: 0,
      topicMaxEpisodes = 0,
      topicMaxVolumes = mangaDetails?.manga?.volumes ?: 0,
      topicMaxChapters = mangaDetails?.manga?.chapters ?: 0,
      episodesSeen = 0,
      volumesSeen = mangaDetails?.userLibrary?.myMangaList?.volumesRead ?: 0,
      chaptersSeen = mangaDetails?.userLibrary?.myMangaList?.chaptersRead ?: 0,
      startDate = mangaDetails?.userLibrary?.myMangaList?.startDate ?: "",
      endDate = mangaDetails?.userLibrary?.myMangaList?.endDate ?: "",
      animeListCallback = null,
      mangaListCallback = object : MyMangaListCallback {
        override fun onMyListChanged(myList: MyMangaList) {
          mangaDetails?.userLibrary?.myMangaList = myList
          prepareMyListUi(mangaDetails?.userLibrary?.myMangaList)
        }
      }
    ).show(parentFragmentManager, "PostOptionBottomSheet")
  }

  /**
   * List types 1 to 5 index the three parallel lists at type minus 1; for example, type 3 gives
   * on_hold with the yellow icon and border. A null entry or type 0 shows the add state. The
   * update button appears for any non-null entry, even one with type 0.
   */
  private fun prepareMyListUi(myList: MyMangaList?) {
    binding.actionUpdateMyList.visibility = if (myList != null) View.VISIBLE else View.GONE
    if (myList != null && myList.type ?: 0 > 0) {
      val myListTitles = listOf(
        R.string.reading,
        R.string.completed,
        R.string.on_hold,
        R.string.dropped,
        R.string.plan_to_read,
      )
      val myListIcons = listOf(
        R.drawable.ic_layer_primary_24,
        R.drawable.ic_layer_grey_24,
        R.drawable.ic_layer_yellow_24,
        R.drawable.ic_layer_red_24,
        R.drawable.ic_layer_dark_grey_24,
      )
      val buttonBackgrounds = listOf(
        R.drawable.rectangle_med_radius_stroked_primary,
        R.drawable.rectangle_med_radius_stroked_grey,
        R.drawable.rectangle_med_radius_stroked_yellow,
        R.drawable.rectangle_med_radius_stroked_red,
        R.drawable.rectangle_med_radius_stroked_dark_grey,
      )

      binding.myListTitle.setText(myListTitles[(myList.type ?: 0) - 1])
      binding.myListPlus.setImageResource(myListIcons[(myList.type ?: 0) - 1])
      binding.actionAddToMyList.setBackgroundResource(buttonBackgrounds[(myList.type ?: 0) - 1])
    } else {
      binding.myListPlus.setImageResource(R.drawable.ic_layer_plus_24)
      binding.myListTitle.setText(R.string.action_add_to_my_list)
      binding.actionAddToMyList.setBackgroundResource(R.drawable.rectangle_med_radius_solid_background)
    }
  }

  /**
   * Only a null character list shows the empty message; tapping a character opens its details.
   */
  private fun prepareCastingUi(mangaDetails: MangaDetails) {
    binding.noCharactersMessage.visibility = if (mangaDetails.characters == null) View.VISIBLE else View.GONE
    binding.charactersRecyclerView.visibility = if (mangaDetails.characters != null) View.VISIBLE else View.GONE
    mangaDetails.characters?.let { characters ->
      binding.charactersRecyclerView.apply {
        itemAnimator = null
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        adapter = RelatedCharactersListAdapter(requireContext(), characters,
          object : RelatedCharactersListAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Character) {
              Navigation.characterDetails(
                v = null,
                context = requireContext(),
                activity = requireActivity(),
                characterId = item.mstaId,
                name = item.name,
                photo = item.photo,
              )
            }
          })
      }
    }
  }

  /**
   * Percentages use integer division; for example, 3 readers out of 7 give 300/7 = 42, so the
   * weights can add up to less than 100. With no readers the chart is not built, but the total
   * below still shows 0.
   */
  private fun prepareStatsUi(mangaDetails: MangaDetails) {
    val readingsSum = (mangaDetails.manga.reading ?: 0) + (mangaDetails.manga.completed ?: 0) + (mangaDetails.manga.onHold ?: 0) + (mangaDetails.manga.dropped ?: 0) + (mangaDetails.manga.planToRead ?: 0)


    /** Setup stats */
    if (readingsSum > 0) {
      val chartItemReading = StatChartItem(
        title = resources.getString(R.string.watching),
        weight = ((mangaDetails.manga.reading ?: 0) * 100) / readingsSum,
        weightColor = 0,
        result = mangaDetails.manga.reading ?: 0,
      )

      val chartItemCompleted = StatChartItem(
        title = resources.getString(R.string.completed),
        weight = ((mangaDetails.manga.completed ?: 0) * 100) / readingsSum,
        weightColor = 0,
        result = mangaDetails.manga.completed ?: 0,
      )

      val chartItemOnHold = StatChartItem(
        title = resources.getString(R.string.on_hold),
        weight = ((mangaDetails.manga.onHold ?: 0) * 100) / readingsSum,
        weightColor = 0,
        result = mangaDetails.manga.onHold ?: 0,
      )

      val chartItemDropped = StatChartItem(
        title = resources.getString(R.string.dropped),
        weight = ((mangaDetails.manga.dropped ?: 0) * 100) / readingsSum,
        weightColor = 0,
        result = mangaDetails.manga.dropped ?: 0,
      )

      val chartItemPlanToRead = StatChartItem(
        title = resources.getString(R.string.plan_to_read),
        weight = ((mangaDetails.manga.planToRead ?: 0) * 100) / readingsSum,
        weightColor = 0,
        result = mangaDetails.manga.planToRead ?: 0,
      )

      val charts = listOf(
        chartItemReading,
        chartItemCompleted,
        chartItemOnHold,
        chartItemDropped,
        chartItemPlanToRead,
      )

      binding.statsRecyclerView.apply {
        itemAnimator = null
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = HorizontalChartAdapter(requireContext(), charts, false)
      }
    }

    binding.totalMembers.text =
      resources.getString(R.string.all_members_value, Algorithms.toDecimalNumberFormat(readingsSum))

    /** Setup rating stats */
    val ratingSum = (mangaDetails.manga.rate1 ?: 0) + (mangaDetails.manga.rate2 ?: 0) + (mangaDetails.manga.rate3 ?: 0) + (mangaDetails.manga.rate4 ?: 0) + (mangaDetails.manga.rate5 ?: 0) + (mangaDetails.manga.rate6 ?: 0) + (mangaDetails.manga.rate7 ?: 0) + (mangaDetails.manga.rate8 ?: 0) + (mangaDetails.manga.rate9 ?: 0) + (mangaDetails.manga.rate10 ?: 0)
    // The rating-stats button is hidden when nobody has rated, so the panel built below opens only
    // when it has data; each bar's weight is that score's share of all ratings, using the same
    // integer percent.
    binding.actionViewRatingStats.visibility = if (ratingSum > 0) View.VISIBLE else View.GONE
    if (ratingSum > 0) {

      val chartItemRate1 = StatChartItem(
        title = "1",
        weight = ((mangaDetails.manga.rate1 ?: 0) * 100) / ratingSum,
        weightColor = 0,
        result = mangaDetails.manga.rate1 ?: 0,
      )

      val chartItemRate2 = StatChartItem(
        title = "2",
        weight = ((mangaDetails.manga.rate2 ?: 0) * 100) / ratingSum,
        weightColor = 0,
        result = mangaDetails.manga.rate2 ?: 0,
      )

      val chartItemRate3 = StatChartItem(
        title = "3",
        weight = ((mangaDetails.manga.rate3 ?: 0) * 100) / ratingSum,
        weightColor = 0,
        result = mangaDetails.manga.rate3 ?: 0,
      )

      val chartItemRate4 = StatChartItem(
        title = "4",
        weight = ((mangaDetails.manga.rate4 ?: 0) * 100) / ratingSum,
        weightColor = 0,
        result = mangaDetails.manga.rate4 ?: 0,
      )

      val chartItemRate5 = StatChartItem(
        title = "5",
        weight = ((mangaDetails.manga.rate5 ?: 0) * 100) / ratingSum,
        weightColor = 0,
        result = mangaDetails.manga.rate5 ?: 0,
      )

      val chartItemRate6 = StatChartItem(
        title = "6",
        weight = ((mangaDetails.manga.rate6 ?: 0) * 100) / ratingSum,
        weightColor = 0,
        result = mangaDetails.manga.rate6 ?: 0,
      )

      val chartItemRate7 = StatChartItem(
        title = "7",
        weight = ((mangaDetails.manga.rate7 ?: 0) * 100) / ratingSum,
        weightColor = 0,
        result = mangaDetails.manga.rate7 ?: 0,
      )

      val chartItemRate8 = StatChartItem(
        title = "8",
        weight = ((mangaDetails.manga.rate8 ?: 0) * 100) / ratingSum,
        weightColor = 0,
        result = mangaDetails.manga.rate8 ?: 0,
      )

      val chartItemRate9 = StatChartItem(
        title = "9",
        weight = ((mangaDetails.manga.rate9 ?: 0) * 100) / ratingSum,
        weightColor = 0,
        result = mangaDetails.manga.rate9 ?: 0,
      )

      val chartItemRate10 = StatChartItem(
        title = "10",
        weight = ((mangaDetails.manga.rate10 ?: 0) * 100) / ratingSum,
        weightColor = 0,
        result = mangaDetails.manga.rate10 ?: 0,
      )

      val chartsForRating = listOf(
        chartItemRate1,
        chartItemRate2,
        chartItemRate3,
        chartItemRate4,
        chartItemRate5,
        chartItemRate6,
        chartItemRate7,
        chartItemRate8,
        chartItemRate9,
        chartItemRate10,
      )

      binding.ratingStatsRecyclerView.apply {
        itemAnimator = null
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = HorizontalChartAdapter(requireContext(), chartsForRating, true)
      }
    }

  }

  /**
   * Buttons are compared by view id: the tapped one gets the primary background, and the other two
   * get the plain one.
   */
  private fun onRecommendationSelected(v: View) {
    listOf(binding.recommended, binding.unrecommended, binding.notSure)
      .forEach { view ->
        if (view.id == v.id) view.setBackgroundResource(R.drawable.rectangle_small_radius_solid_primary)
        else view.setBackgroundResource(R.drawable.rectangle_small_radius_solid_background)

    }
  }

  /**
   * A maxLines value below 50 counts as collapsed. Expanding animates to 50 and hides the expand
   * button, so the next tap on the synopsis collapses it to 5 and shows the button again.
   */
  private fun expandCollapseSynopsis() {
    if (binding.synopsis.maxLines < 50) {
      ObjectAnimator.ofInt(binding.synopsis, "maxLines", 50).setDuration(100).start()
      binding.actionSynopsisExpand.visibility = View.GONE
      binding.actionSynopsisExpand.setImageResource(R.drawable.ic_arrow_up_24)
    } else {
      ObjectAnimator.ofInt(binding.synopsis, "maxLines", 5).setDuration(50).start()
      binding.actionSynopsisExpand.visibility = View.VISIBLE
      binding.actionSynopsisExpand.setImageResource(R.drawable.ic_arrow_down_24)
    }
  }

  /**
   * Destroys the native ad the manager reports as loaded, if there is one.
   */
  override fun onDestroy() {
    super.onDestroy()
    nativeAdManager.loadedAd()?.destroy()
  }

}
