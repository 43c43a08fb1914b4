/*
 * Renders the overview page of one anime inside a host details activity. Id and title come from
 * the fragment arguments, and the fragment waits for the user from a shared view model before
 * asking the anime view model for details. Each details emission is cached in a field and fanned
 * out to the header views owned by the activity and to the fragment's own sections. Favorite,
 * library, rating and review callbacks patch that cached object in place, so later sheets and taps
 * read current values. Loading-status LiveData switch between the shimmer, content and error
 * layouts. A native ad loads with the view, and an interstitial ad is requested each time a video
 * is opened.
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
import android.text.style.ForegroundColorSpan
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
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.AnimeDetails
import com.calmenex.animeista.data.models.AnimeRating
import com.calmenex.animeista.data.models.AnimeUserRatingAndReview
import com.calmenex.animeista.data.models.Company
import com.calmenex.animeista.data.models.ExternalLink
import com.calmenex.animeista.data.models.Genre
import com.calmenex.animeista.data.models.MyAnimeList
import com.calmenex.animeista.data.models.Person
import com.calmenex.animeista.data.models.Related
import com.calmenex.animeista.data.models.Review
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.models.Video
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.FragmentAnimeDetailsBinding
import com.calmenex.animeista.databinding.ItemViewNativeAdAdmobOverviewBinding
import com.calmenex.animeista.ui.activities.AnimeDetailsActivity
import com.calmenex.animeista.ui.adapters.AnimeStaffListAdapter
import com.calmenex.animeista.ui.adapters.CompanyHyperNamesListAdapter
import com.calmenex.animeista.ui.adapters.ExternalLinksListAdapter
import com.calmenex.animeista.ui.adapters.GenresChipsListAdapter
import com.calmenex.animeista.ui.adapters.HorizontalChartAdapter
import com.calmenex.animeista.ui.adapters.RatingSelect
import com.calmenex.animeista.ui.adapters.RatingStarsListAdapter
import com.calmenex.animeista.ui.adapters.RelatedAnimeListAdapter
import com.calmenex.animeista.ui.adapters.RelatedCharactersListAdapter
import com.calmenex.animeista.ui.adapters.RelatedType
import com.calmenex.animeista.ui.adapters.RelatedTypesHorizontalTabsListAdapter
import com.calmenex.animeista.ui.adapters.StatChartItem
import com.calmenex.animeista.ui.adapters.VideosListAdapter
import com.calmenex.animeista.ui.adapters.getListOfTypesColors
import com.calmenex.animeista.ui.dialogs.BannedDialog
import com.calmenex.animeista.ui.dialogs.VideoViewerDialog
import com.calmenex.animeista.ui.sheets.AddToLibraryBottomSheet
import com.calmenex.animeista.ui.sheets.RatingBottomSheet
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.SPManager
import com.calmenex.animeista.utils.ads.NativeAdManager
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

class AnimeDetailsFragment : Fragment() {
    private var _binding: FragmentAnimeDetailsBinding? = null
    /**
     * Non-null accessor for the inflated layout; it throws if read before onCreateView has
     * assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Both come from the arguments in onCreate and stay null when no arguments were given;
     * loadAnimeDetails then sends 0 and an empty title.
     */
    private var animeId: Int? = null
    private var animeTitle: String? = null
    /**
     * Last details received from the view model, null until the first response. Observers and
     * sheet callbacks change its userLibrary, userRating and userReview fields directly instead of
     * reloading.
     */
    private var animeDetails: AnimeDetails? = null

    private val userViewModel: UserViewModel by activityViewModels()
    private val animeViewModel: AnimeViewModel by activityViewModels()
    private val reviewsViewModel: ReviewsViewModel by activityViewModels()

    private var user: User? = null
    /**
     * Spoiler flag for the review being written, 0 or 1; the spoiler button toggles it, editing an
     * existing review restores it, and the send action passes it on.
     */
    private var reviewSpoiler = 0
    /**
     * Also reassigned from the saved review when the user taps edit, so the editor opens with the
     * earlier choice.
     */
    private var reviewRecommendation = 1 // 1 recommended - 2 unrecommended - 3 not sure

    /**
     * Details load whenever the stored user was null before the emission, including when the
     * emission itself is null. Once a non-null user is stored, later emissions only replace the
     * field, so signing in again or refreshing the user does not refetch the page.
     */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            val hadUserBefore = this.user != null
            this.user = user

            // This only works for the first initialization
            if (!hadUserBefore) {
                loadAnimeDetails()
            }
        }
    }

    private fun loadAnimeDetails() {
        // Signed-out users are sent as id 0. The language code comes from the app's own string
        // resources, so it follows the resource locale rather than the preference used for titles.
        animeViewModel.loadDetails(user?.mstaId ?: 0, animeId ?: 0, animeTitle ?: "", resources.getString(R.string.app_language_code))
    }

    /**
     * Holds an interstitial only between a successful load and its dismissal or failed show; both
     * callbacks below clear it.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Builds a default request and loads the ad unit named in resources. There is no check for an
     * ad already held, so every video tap starts a new load, and the load callback shows the ad as
     * soon as it arrives.
     */
    private fun loadAdmobInterstitialAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(requireActivity(), getString(R.string.admob_interstitial_anime_overview), adRequest, admobInterstitialAdLoadCallback)
    }

    private val admobInterstitialAdLoadCallback: InterstitialAdLoadCallback = object : InterstitialAdLoadCallback() {
        // Stores the ad and shows it at once if the fragment still has an activity, then attaches
        // the full-screen callback that drops the reference afterwards.
        override fun onAdLoaded(ad: InterstitialAd) {
            interstitialAd = ad
            activity?.let { interstitialAd!!.show(it) }
            interstitialAd!!.fullScreenContentCallback = admobFullScreenContentCallback
        }

        // A failed load just clears the reference; nothing retries.
        override fun onAdFailedToLoad(e: LoadAdError) {
            interstitialAd = null
        }
    }

    /**
     * Shared by every interstitial this fragment shows; dismissal and a failed show both release
     * the ad reference.
     */
    val admobFullScreenContentCallback: FullScreenContentCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            interstitialAd = null
        }

        override fun onAdShowedFullScreenContent() {}
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            interstitialAd = null
        }
    }

    /**
     * Bundle.getInt returns 0 when the key is missing, so a bundle without ARG_ID gives id 0
     * rather than null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            animeId = requireArguments().getInt(ARG_ID)
            animeTitle = requireArguments().getString(ARG_TITLE)
        }
    }

    /**
     * Observers and listeners are attached here against viewLifecycleOwner and the activity's
     * views, so the host activity's layout must already exist. The view models are
     * activity-scoped, so values they already hold are delivered again once this view's lifecycle
     * starts.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAnimeDetailsBinding.inflate(inflater, container, false)
        initUser()
        prepareUi()
        initListeners()
        observerResponses()
        loadNativeAd()

        return binding.root
    }

    /**
     * Owns the loaded native ad, which onDestroy destroys through loadedAd().
     */
    private val nativeAdManager: NativeAdManager = NativeAdManager()

    /**
     * The ad layout is inflated without a parent and is attached to adSection only when an ad
     * arrives. A null result leaves adSection untouched.
     */
    private fun loadNativeAd() {
        val adBinding: ItemViewNativeAdAdmobOverviewBinding = ItemViewNativeAdAdmobOverviewBinding.inflate(LayoutInflater.from(requireContext()))

        nativeAdManager.loadAdmobNativeAd(requireContext(), getString(R.string.admob_native_anime_overview)) { nativeAd: NativeAd? ->
            if (nativeAd != null) {
                binding.adSection.visibility = View.VISIBLE
                adBinding.adMedia.setClipToOutline(true)

                // Add the view to parent
                binding.adSection.addView(adBinding.nativeAdView)
                // Data
                nativeAdManager.populateOverviewNativeAdView(adBinding, nativeAd)
            }
        }
    }

    private fun observerResponses() {
        // Fires after a review request completes. It clears the editor, closes the keyboard, then
        // stores the returned review in the cached details and switches the section to the viewer
        // or the editor depending on whether it is null.
        reviewsViewModel.review.observe(viewLifecycleOwner) { review ->

            binding.reviewEditText.setText("")
            (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken, 0)

            animeDetails?.userReview = review
            prepareUserReviewUi(animeDetails?.userReview)
        }

        // Every emission replaces the cache and re-runs the full render, which also rebuilds all
        // list adapters and click listeners.
        animeViewModel.animeDetails.observe(viewLifecycleOwner) { response ->
            animeDetails = response
            prepareAnimeDetailsUi(animeDetails)
        }
        // Fills the external stats block. Popularity and rank get a leading "#", for example rank
        // 42 shows "#42". A null response keeps whatever was shown before.
        animeViewModel.animeMalDetails.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                binding.malFavorites.text = Algorithms.toDecimalNumberFormat(response.favorites)
                binding.malPopularity.text = String.format("#" + response.popularity)
                binding.malRank.text = String.format("#" + response.rank)
            }
        }
        // Keeps the cached favorite flag in step with the server so the next tap and the error
        // rollback below read the right state.
        animeViewModel.favoriteResponse.observe(viewLifecycleOwner) { response ->
            animeDetails?.userLibrary?.isFavorite = response
        }
        // Keeps the cached library entry current for the add-to-library sheet, which seeds its
        // fields from it.
        animeViewModel.myListResponse.observe(viewLifecycleOwner) { myList ->
            animeDetails?.userLibrary?.myAnimeList = myList
        }

        // Observe app-bar loading
        val headerContent = activity?.findViewById<LinearLayout>(R.id.header_content)
        val headerProgress = activity?.findViewById<ShimmerFrameLayout>(R.id.header_progress_shimmer)
        // Loading hides header, content and error and shows both shimmers. Error shows only the
        // error layout. Success shows the content and turns the tab layout and all its touchable
        // children back on, undoing the lock set by the status-code observer. Any other status
        // shows the content without touching the tabs.
        animeViewModel.loadingStatus.observe(viewLifecycleOwner) { response ->
            when (response) {
                NetworkResultStatus.Loading -> {
                    headerContent?.visibility = View.GONE
                    binding.content.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                    headerProgress?.visibility = View.VISIBLE
                    binding.progressShimmer.visibility = View.VISIBLE
                }
                NetworkResultStatus.Error -> {
                    headerContent?.visibility = View.GONE
                    binding.content.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    headerProgress?.visibility = View.GONE
                    binding.progressShimmer.visibility = View.GONE
                }
                NetworkResultStatus.Success -> {
                    headerContent?.visibility = View.VISIBLE
                    binding.content.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    headerProgress?.visibility = View.GONE
                    binding.progressShimmer.visibility = View.GONE
                    activity?.findViewById<TabLayout?>(R.id.tab_layout)?.also {
                        it.isEnabled = true
                        it.touchables.forEach {
                            it.isEnabled = true
                        }
                    }
                }
                else -> {
                    headerContent?.visibility = View.VISIBLE
                    binding.content.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    headerProgress?.visibility = View.GONE
                    binding.progressShimmer.visibility = View.GONE
                }
            }
        }
        // Any emitted status code forces the final error state. The retry button is hidden and the
        // tabs are disabled, so the user cannot move to other pages. Code 404 shows the not-found
        // text with the requested title and its icon; every other code shows the generic message
        // and cloud icon.
        animeViewModel.loadingStatusCode.observe(viewLifecycleOwner) { errorCode ->
            headerContent?.visibility = View.GONE
            binding.content.visibility = View.GONE
            binding.loadingError.retryButton.visibility = View.GONE
            binding.loadingErrorParent.visibility = View.VISIBLE
            headerProgress?.visibility = View.GONE
            binding.progressShimmer.visibility = View.GONE
            activity?.findViewById<TabLayout?>(R.id.tab_layout)?.also {
                it.isEnabled = false
                it.touchables.forEach {
                    it.isEnabled = false
                }
            }
            binding.loadingError.errorMsg.text = if (errorCode != 404) resources.getString(R.string.something_went_wrong)
            else resources.getString(R.string.value_wes_not_found, animeTitle)
            binding.loadingError.errorIcon.setImageResource(if (errorCode != 404) R.drawable.ic_baseline_cloud_slash_24 else R.drawable.ic_not_found_24)
        }
        // Only errors matter here. The icon is reset from the cached flag, which undoes the
        // optimistic swap the favorite click made before the server replied.
        animeViewModel.favoriteLoadingStatus.observe(viewLifecycleOwner) { response ->
            if (response == NetworkResultStatus.Error) activity?.findViewById<ImageView?>(R.id.action_add_favorite)
                    ?.setImageResource(if (animeDetails?.userLibrary?.isFavorite == true) R.drawable.ic_heart_red_24 else R.drawable.ic_baseline_heart_24)
        }
        // Swaps the send button for a progress indicator while a review request is in flight.
        // Every non-loading status brings the button back.
        reviewsViewModel.loadingStatus.observe(viewLifecycleOwner) { response ->
            when (response) {
                NetworkResultStatus.Loading -> {
                    binding.actionSendReview.visibility = View.GONE
                    binding.sendReviewActionProgress.visibility = View.VISIBLE
                }
                NetworkResultStatus.Success -> {
                    binding.actionSendReview.visibility = View.VISIBLE
                    binding.sendReviewActionProgress.visibility = View.GONE
                }
                else -> {
                    binding.actionSendReview.visibility = View.VISIBLE
                    binding.sendReviewActionProgress.visibility = View.GONE
                }
            }
        }
    }

    private fun prepareUi() {
        // Clipping to the outline makes the ranking icons follow the shape of their backgrounds.
        binding.animeistaRankingIcon.setClipToOutline(true)
        binding.malRankingIcon.setClipToOutline(true)
    }

    /**
     * Does nothing for null details. Parts that write into activity views are skipped when the
     * fragment is detached, but every section bound through the fragment's own layout is still
     * rendered.
     */
    private fun prepareAnimeDetailsUi(animeDetails: AnimeDetails?) {
        animeDetails?.let { animeDetails ->

            // Load MAL
            if (animeDetails.anime.malId != null && animeDetails.anime.malId!=0)
                // Runs only for a non-zero external id, so the fallback to 0 is never actually
                // sent.
                animeViewModel.loadMalDetails(animeDetails.anime.malId ?: 0)


            val activity = getActivity()
            if (activity != null) {
                (activity as AnimeDetailsActivity).setAnimeId(animeDetails.anime.mstaId.toString())
                // calculateAnimeScore reads the score from the animeDetails field, not from this
                // argument. This is correct only because the observer assigns the field before
                // calling this method.
                calculateAnimeScore(animeDetails.anime)

                // Anime title
                if (SPManager.getString(requireContext(), activity.getString(R.string.preference_app_titles_language), "en") == "en" && !animeDetails.anime.titleEn.isNullOrEmpty())
                    activity.findViewById<TextView>(R.id.title).text = animeDetails.anime.titleEn
                else activity.findViewById<TextView>(R.id.title).text = animeDetails.anime.title


                //anime image
                if (!animeDetails.anime.image.isNullOrEmpty())
                    // A missing or empty image path falls back to a fixed placeholder address;
                    // otherwise Constants builds the full image address from the path.
                    activity.findViewById<ImageView>(R.id.image)!!.load(Constants.getAnimeImage(animeDetails.anime.image ?: ""))
                else activity.findViewById<ImageView>(R.id.image)!!.load("https://cdn.app.example/res/assets/no-image.png")


                //anime type
                val type = activity.findViewById<TextView>(R.id.type)
                type.setText(
                        when (animeDetails.anime.type) {
                            1 -> R.string.tv
                            2 -> R.string.movie
                            3 -> R.string.ova
                            4 -> R.string.ona
                            5 -> R.string.special
                            6 -> R.string.music
                            else -> R.string.question_mark
                        }
                )
                animeDetails.anime.type?.let {
                    // The type code itself indexes the color list, for example type 2 uses element
                    // 2. The list therefore needs an entry at every code that can arrive,
                    // including the unknown ones that show "?".
                    type.setTextColor(ContextCompat.getColor(type.context, getListOfTypesColors()[it]))
                }


                //aired status
                val status = activity.findViewById<TextView>(R.id.status)
                status.setText(
                        when (animeDetails.anime.status) {
                            1 -> R.string.airing
                            2 -> R.string.finished
                            3 -> R.string.upcoming
                            4 -> R.string.stopped
                            5 -> R.string.dropped
                            else -> R.string.question_mark
                        }
                )
                // Only airing and upcoming statuses recolor the label; other statuses keep the
                // color already on the view.
                when (animeDetails.anime.status) {
                    1 -> status.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
                    3 -> status.setTextColor(ContextCompat.getColor(requireContext(), R.color.pale))
                }

                //year
                if (animeDetails.anime.year != null) activity.findViewById<TextView>(R.id.year).text = animeDetails.anime.year.toString()
                else activity.findViewById<TextView>(R.id.year).setText(R.string.question_mark)

                //anime genres
                if (animeDetails.genres != null) {
                    val genresRecyclerView = binding.genresRecyclerView
                    genresRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    // The click listener gets the list, the activity and this fragment so genre
                    // taps can navigate from here.
                    genresRecyclerView.adapter = GenresChipsListAdapter(requireContext(), animeDetails.genres!!, GenreChipClickListener(genresRecyclerView, activity, this@AnimeDetailsFragment))
                }

                //handle favorite button state
                activity.findViewById<ImageView>(R.id.action_add_favorite).setImageResource(if (animeDetails.userLibrary?.isFavorite == true) R.drawable.ic_heart_red_24 else R.drawable.ic_baseline_heart_24)
            }

            //synopsis
            if (animeDetails.anime.synopsis != null) {
                binding.synopsis.text = animeDetails.anime.synopsis
                binding.synopsis.postDelayed({
                    if (binding.synopsis.lineCount < 5) {
                        binding.actionSynopsisExpand.visibility = View.GONE
                    }
                }, 100)
            } else {
                binding.synopsis.setText(R.string.no_synopsis)
                binding.actionSynopsisExpand.visibility = View.GONE
            }

            // Type 1 is TV in the mapping above; every other type relabels the row as "aired".
            if (animeDetails.anime.type != 1) binding.premieredTitle.setText(R.string.aired)

            //season and year
            val seasonString = when (animeDetails.anime.season) {
                1 -> "${getString(R.string.winter)} "
                2 -> "${getString(R.string.spring)} "
                3 -> "${getString(R.string.summer)} "
                4 -> "${getString(R.string.fall)} "
                else -> ""
            }

            val yearString = if (animeDetails.anime.year != null) animeDetails.anime.year.toString()
            else ""

            binding.premiered.text = String.format(seasonString + yearString)
            if(animeDetails.anime.year == null && animeDetails.anime.season == null) binding.premiered.setText(R.string.question_mark)

            //episodes
            binding.episodes.text = animeDetails.anime.episodes?.toString()?: getString(R.string.question_mark)

            //duration
            if (animeDetails.anime.duration != null) {
                // Duration is in minutes. 24 gives hr 0 and shows "24 min". 95 gives hr 1, min 35
                // and shows "1 hr 35 min". 120 shows "2 hr 0 min".
                val hr = animeDetails.anime.duration!! / 60
                if (hr == 0) binding.duration.text = String.format("${animeDetails.anime.duration} ${resources.getString(R.string.min)}")
                else {
                    val min = animeDetails.anime.duration!! - hr * 60
                    binding.duration.text = String.format("$hr ${resources.getString(R.string.hr)} $min ${resources.getString(R.string.min)}")
                }
            } else binding.duration.setText(R.string.question_mark)

            //titles
            // English title
            animeDetails.titles.find { it.languageCode == "en" }?.title?.let {
                binding.englishTitle.text = it
            }

            binding.englishTitleParent.visibility = if(animeDetails.titles.find { it.languageCode == "en" }?.title != null) View.VISIBLE else View.GONE

            // Secondary title
            when (resources.getString(R.string.app_language_code)) {
                "en" -> {
                    binding.secondaryTitleParent.visibility = View.GONE
                }
                "ar" -> {
                    val titleAr = animeDetails.titles.find { it.languageCode == "ar" }?.title
                    if (titleAr != null) {
                        // If Arabic title exists, show it and set the label
                        binding.secondaryTitleParent.visibility = View.VISIBLE
                        binding.secondaryTitleType.setText(R.string.arabic_title)
                        binding.secondaryTitle.text = titleAr
                    }
                }
            }

            //rating
            binding.rating.setText(
                    when (animeDetails.anime.rating) {
                        1 -> R.string.rating_g
                        2 -> R.string.rating_pg
                        3 -> R.string.rating_pg13
                        4 -> R.string.rating_r
                        5 -> R.string.rating_r_plus
                        else -> R.string.rating_g
                    }
            )

            //source
            if (animeDetails.anime.source != null) binding.source.text = animeDetails.anime.source
            else binding.source.text = getString(R.string.question_mark)

            //dates
            if (animeDetails.anime.airingFrom != null) {
                val airedText = SpannableStringBuilder()
                // Expects "year-month-day". "2021-04-07" has leading zeros trimmed, so the month
                // picks abbreviation index 3 and the day becomes "7", giving April's abbreviation,
                // " 7", the comma symbol, then " 2021". Input with fewer than three parts appends
                // nothing. The month must be 1 to 12 to stay inside the array.
                animeDetails.anime.airingFrom?.split("-")?.let { date ->
                    if (date.size >= 3) {
                        airedText.append(resources.getStringArray(R.array.months_array_abbreviation)[date[1].trimStart('0').toInt() - 1] + " " + date[2].trimStart('0') + resources.getString(R.string.symbol_comm) + " " + date[0])
                    }
                }
                // An end date is formatted the same way after the "to" text.
                if (animeDetails.anime.airingTo != null) {
                    airedText.append(" ${resources.getString(R.string.to)} ")
                    val date = animeDetails.anime.airingTo?.split("-")
                    if (date != null && date.size >= 3) {
                        airedText.append(resources.getStringArray(R.array.months_array_abbreviation)[date[1].trimStart('0').toInt() - 1] + " " + date[2].trimStart('0') + resources.getString(R.string.symbol_comm) + " " + date[0])
                    }
                } else {
                    // Without an end date, airing titles get a green "currently airing" suffix.
                    // Upcoming titles rename the row label and tint it cyan. Other statuses show
                    // only the start date.
                    when (animeDetails.anime.status) {
                        1 -> {
                            airedText.append(" ${resources.getString(R.string.to)} ")
                            // The length before appending marks where the green span starts, so
                            // only the suffix is colored.
                            val length = airedText.length
                            airedText.append(resources.getString(R.string.currently_airing))
                            val color = ContextCompat.getColor(requireContext(), R.color.green)
                            airedText.setSpan(ForegroundColorSpan(color), length, airedText.length, 33)
                        }
                        3 -> {
                            binding.airedTitle.setText(R.string.airing_date)
                            binding.airedTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.desaturated_cyan))
                        }
                    }
                }
                // BufferType.SPANNABLE keeps the color span on the displayed text.
                binding.aired.setText(airedText, TextView.BufferType.SPANNABLE)
            } else binding.aired.setText(R.string.question_mark)

            //companies
            val producersList = animeDetails.companies?: listOf()
            if (producersList.none { (it.positions?: "").contains("1") }) {
                binding.producersUnknown.visibility = View.VISIBLE
                binding.producersRecyclerView.visibility = View.GONE
            } else {
                // FlexboxLayoutManager wraps the linked company names onto several lines instead
                // of scrolling.
                binding.producersRecyclerView.layoutManager = FlexboxLayoutManager(requireContext())
                binding.producersRecyclerView.adapter = CompanyHyperNamesListAdapter(requireContext(), animeDetails.companies?.filter { (it.positions?: "").contains("1") } ?: listOf(), object : CompanyHyperNamesListAdapter.OnItemInteractionListener {
                    override fun onItemClick(position: Int, item: Company, itemView: View) {
                        Navigation.companyDetails(itemView, requireActivity(), item.mstaId, item.name, item.logo)
                    }
                })
            }

            val licensorsList = animeDetails.companies ?: listOf()
            if (licensorsList.none { (it.positions ?: "").contains("2") }) {
                binding.licensorsUnknown.visibility = View.VISIBLE
                binding.licensorsRecyclerView.visibility = View.GONE
            } else {
                binding.licensorsRecyclerView.layoutManager = FlexboxLayoutManager(requireContext())
                binding.licensorsRecyclerView.adapter = CompanyHyperNamesListAdapter(requireContext(), animeDetails.companies?.filter { (it.positions ?: "").contains("2") } ?: listOf(), object : CompanyHyperNamesListAdapter.OnItemInteractionListener {
                    override fun onItemClick(position: Int, item: Company, itemView: View) {
                        Navigation.companyDetails(itemView, requireActivity(), item.mstaId, item.name, item.logo)
                    }
                })
            }

            val studiosList = animeDetails.companies?: listOf()
            if (studiosList.none { (it.positions?: "").contains("3") }) {
                binding.studiosUnknown.visibility = View.VISIBLE
                binding.studiosRecyclerView.visibility = View.GONE
            } else {
                binding.studiosRecyclerView.layoutManager = FlexboxLayoutManager(requireContext())
                binding.studiosRecyclerView.adapter = CompanyHyperNamesListAdapter(requireContext(), animeDetails.companies?.filter { (it.positions?: "").contains("3") } ?: listOf(), object : CompanyHyperNamesListAdapter.OnItemInteractionListener {
                    override fun onItemClick(position: Int, item: Company, itemView: View) {
                        Navigation.companyDetails(itemView, requireActivity(), item.mstaId, item.name, item.logo)
                    }
                })
            }

            //trailer
            if (animeDetails.anime.type == 6) binding.trailersTitle.setText(R.string.music_video)
            val trailersPager = binding.trailersPager
            // Swiping is disabled, so pages change only through the next and previous buttons and
            // their visibility never goes out of sync with the page.
            trailersPager.isUserInputEnabled = false
            // Video type 1 fills the trailer pager and type 2 the music-video pager. When no
            // videos match, the whole section is hidden.
            val trailers = animeDetails.videos?.filter { it.type ==1 }
            if (!trailers.isNullOrEmpty()) {
                trailersPager.adapter = VideosListAdapter(requireContext(), trailers, object : VideosListAdapter.OnItemInteractionListener {
                    override fun onItemClick(position: Int, item: Video?) {
                        if (item == null) return
                        // Opens the player dialog first, then starts loading an interstitial that
                        // shows itself over it once loaded.
                        openVideoViewer(item.source, item.sourceId, item.type, item.title, animeDetails.anime.title?: "")
                        loadAdmobInterstitialAd()
                    }
                })
                if (trailers.size == 1) binding.actionTrailersNext.visibility = View.GONE
                // currentItem is read right after it is set. With three trailers starting on page
                // 0, one tap moves to page 1 with both buttons visible, and a second tap reaches
                // page 2, where 2 + 1 == 3 hides next. The previous button's first visibility
                // comes from the layout.
                binding.actionTrailersNext.setOnClickListener { v: View? ->
                    trailersPager.currentItem = trailersPager.currentItem + 1
                    v!!.visibility = if (trailersPager.currentItem + 1 == trailers.size) View.GONE else View.VISIBLE
                    binding.actionTrailersPrevious.visibility = if (trailersPager.currentItem == 0) View.GONE else View.VISIBLE
                }
                binding.actionTrailersPrevious.setOnClickListener { v: View? ->
                    trailersPager.currentItem = trailersPager.currentItem - 1
                    v!!.visibility = if (trailersPager.currentItem == 0) View.GONE else View.VISIBLE
                    binding.actionTrailersNext.visibility = if (trailersPager.currentItem + 1 == trailers.size) View.GONE else View.VISIBLE
                }
            } else binding.trailers.visibility = View.GONE

            //music video
            val musicVideosPager = binding.musicVideosPager
            // Same paging scheme as the trailers, with its own buttons and list.
            musicVideosPager.isUserInputEnabled = false
            val musicVideos = animeDetails.videos?.filter { it.type == 2 }
            if (!musicVideos.isNullOrEmpty()) {
                musicVideosPager.adapter = VideosListAdapter(requireContext(), musicVideos, object : VideosListAdapter.OnItemInteractionListener {
                    override fun onItemClick(position: Int, item: Video?) {
                        if (item == null) return
                        openVideoViewer(item.source, item.sourceId, item.type, item.title, animeDetails.anime.title?: "")
                        loadAdmobInterstitialAd()
                    }
                })
                if (musicVideos.size == 1) binding.actionMusicVideosNext.visibility = View.GONE
                binding.actionMusicVideosNext.setOnClickListener { v: View? ->
                    musicVideosPager.currentItem = musicVideosPager.currentItem + 1
                    v!!.visibility = if (musicVideosPager.currentItem + 1 == musicVideos.size) View.GONE else View.VISIBLE
                    binding.actionMusicVideosPrevious.visibility = if (musicVideosPager.currentItem == 0) View.GONE else View.VISIBLE
                }
                binding.actionMusicVideosPrevious.setOnClickListener { v: View? ->
                    musicVideosPager.currentItem = musicVideosPager.currentItem - 1
                    v!!.visibility = if (musicVideosPager.currentItem == 0) View.GONE else View.VISIBLE
                    binding.actionMusicVideosNext.visibility = if (musicVideosPager.currentItem + 1 == musicVideos.size) View.GONE else View.VISIBLE
                }
            } else binding.musicVideosParent.visibility = View.GONE

            // Relations
            val relatedAnime = animeDetails.relateds?.anime
            val relatedManga = animeDetails.relateds?.manga
            if (relatedAnime.isNullOrEmpty() && relatedManga.isNullOrEmpty()) binding.relations.visibility = View.GONE
            else {
                val listOfType = arrayListOf<Int>()
                relatedAnime?.forEach { listOfType.add(it.relationType) }
                relatedManga?.forEach { listOfType.add(it.relationType) }

                val tabs = arrayListOf<RelatedType>()
                // Relation types from both lists are sorted and de-duplicated into one tab each,
                // and the smallest is preselected. Types [3, 1, 3, 2] give tabs 1, 2 and 3 with 1
                // selected. The list is never empty in this branch, so the initial 1 is always
                // replaced.
                val tabsDistinctList: List<Int> = listOfType.sorted().distinct()
                var selectedType = 1
                tabsDistinctList.forEachIndexed { i, type ->
                    tabs.add(RelatedType(type, i == 0))
                    if (i == 0) {
                        selectedType = type
                    }
                }

                var selectedTypeList = arrayListOf<Related>()
                // Matching entries from both lists are copied into new Related objects, anime
                // first, then manga, to form the first page shown.
                relatedAnime?.filter { it.relationType == selectedType }?.forEach { selectedTypeList.add(Related(it.mstaId, it.title, it.titleEn, it.info1, it.type, it.image, it.relationType, it.relatedType)) }
                relatedManga?.filter { it.relationType == selectedType }?.forEach { selectedTypeList.add(Related(it.mstaId, it.title, it.titleEn, it.info1, it.type, it.image, it.relationType, it.relatedType)) }

                // Init tabs
                binding.relationsTabsRecyclerView.also {
                    // Item animations are off, so re-binding the tabs does not animate.
                    it.itemAnimator = null
                    it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    it.adapter = RelatedTypesHorizontalTabsListAdapter(requireContext(), tabs, object : RelatedTypesHorizontalTabsListAdapter.OnItemInteractionListener {
                        // Rebuilds the list from both sources for the tapped type and hands it to
                        // the existing adapter rather than creating a new one.
                        override fun onItemClick(position: Int, item: RelatedType) {
                            // Rebuild the list for the chosen relation type
                            selectedTypeList = arrayListOf()
                            relatedAnime?.filter { related -> related.relationType == item.type }?.forEach { related -> selectedTypeList.add(related) }
                            relatedManga?.filter { related -> related.relationType == item.type }?.forEach { related -> selectedTypeList.add(related) }
                            (binding.relationsRecyclerView.adapter as RelatedAnimeListAdapter).updateItemsList(selectedTypeList)
                        }
                    })
                }
                // Init list
                binding.relationsRecyclerView.also {
                    it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    it.adapter = RelatedAnimeListAdapter(requireContext(), selectedTypeList, object : RelatedAnimeListAdapter.OnItemInteractionListener {
                        override fun onItemClick(position: Int, item: Related) {
                            // relatedType 1 opens anime details; any other value opens manga
                            // details.
                            if (item.relatedType == 1) Navigation.animeDetails(null, requireContext(), requireActivity(), item.mstaId, item.title, item.titleEn, item.image)
                            else Navigation.mangaDetails(null, requireContext(), requireActivity(), item.mstaId, item.title, item.titleEn, item.image)
                        }
                    })
                }
            }

            //stats
            binding.rank.text = String.format("#" + animeDetails.anime.rank)
            binding.popularity.text = String.format("#" + animeDetails.anime.popularity)
            binding.favorites.text = String.format(animeDetails.anime.favorites.toString())

            //external links
            if (animeDetails.externalLinks.isNullOrEmpty()) binding.externalLinks.visibility = View.GONE
            else {
                binding.externalLinksRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                binding.externalLinksRecyclerView.adapter = ExternalLinksListAdapter(requireContext(), animeDetails.externalLinks!!, object : ExternalLinksListAdapter.OnItemInteractionListener {
                    override fun onItemClick(position: Int, item: ExternalLink) {}
                })
            }

            // Add my rating
            val list = arrayListOf<RatingSelect>()
            // Ten star items, none selected at first. prepareUserRatingUi later marks the user's
            // own average.
            for (i in 1..10) {
                list.add(RatingSelect(i, false))
            }
            binding.ratingsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val ratingStarsListAdapter = RatingStarsListAdapter(requireContext(), list, object : RatingStarsListAdapter.OnItemInteractionListener {
                // The tapped star only opens the sheet; its position is not passed on. The sheet
                // is seeded with the user's four current sub-ratings, or 0 for an unrated title.
                override fun onItemClick(position: Int, item: RatingSelect) {
                    RatingBottomSheet.newInstance(
                            1,
                            animeId ?: 0,
                            animeDetails.anime.title ?: "",
                            animeDetails.userRating?.storyRating ?: 0,
                            animeDetails.userRating?.charactersRating ?: 0,
                            animeDetails.userRating?.graphicsRating ?: 0,
                            animeDetails.userRating?.musicRating ?: 0,
                            object : AnimeRatingCallback {
                                // The new rating is stored on the cached details so the
                                // send-review check and the next sheet see it, and the stars are
                                // redrawn.
                                override fun onRate(rating: AnimeUserRatingAndReview) {
                                    animeDetails.userRating = rating.userRating
                                    prepareUserRatingUi(rating.userRating)
                                }
                            }
                    ).show(parentFragmentManager, "RatingBottomSheet")
                }
            })
            binding.ratingsRecyclerView.adapter = ratingStarsListAdapter

            // These three run after the stars adapter is assigned, which prepareUserRatingUi needs
            // because it casts that adapter.
            prepareMyListUi(animeDetails.userLibrary?.myAnimeList)
            prepareUserRatingUi(animeDetails.userRating)
            prepareUserReviewUi(animeDetails.userReview)

            // Stats ui
            prepareStatsUi(animeDetails)

            // Staff and characters
            prepareStaffAndCastingUi(animeDetails)
        }

    }

    /**
     * Averages the four sub-ratings and scales to a 0-based star index. Story 8, characters 7,
     * graphics 9 and music 6 sum to 30, and 30 * 10 / 40 = 7.5, which rounds to 8, giving index 7,
     * the eighth star. Null passes -1, so no star is marked. The ratings adapter must already be
     * set.
     */
    fun prepareUserRatingUi(userRating: AnimeRating?) {
        if (userRating != null)
            (binding.ratingsRecyclerView.adapter as RatingStarsListAdapter).setRate(
                    ((userRating.storyRating + userRating.charactersRating + userRating.graphicsRating + userRating.musicRating) * 10 / 40f).roundToInt() - 1
            )
        else (binding.ratingsRecyclerView.adapter as RatingStarsListAdapter).setRate(-1)
    }

    /**
     * A null review shows the editor and hides the viewer. A present review fills the viewer and
     * wires the edit and delete buttons for that review. The rating-required message is hidden
     * first and shown again only for status 2.
     */
    fun prepareUserReviewUi(userReview: Review?) {
        binding.apply {
            ratingRequiredMessage.visibility = View.GONE

            userReviewViewerParent.visibility = if (userReview != null) View.VISIBLE else View.GONE
            userReviewEditorParent.visibility = if (userReview == null) View.VISIBLE else View.GONE

            if (userReview != null) {
                userReviewBody.text = userReview.body
                userReviewDate.text = if (userReview.publishedAt != null) DateTime.toTimeAgo(userReview.publishedAt!!, requireContext()) else null
                // Recommendation codes follow the same 1, 2, 3 meaning as reviewRecommendation.
                userRecommendationText.setText(
                        when (userReview.recommendation) {
                            1 -> R.string.recommending
                            2 -> R.string.unrecommending
                            3 -> R.string.not_sure
                            else -> R.string.recommend
                        }
                )
                userRecommendationStar.setImageResource(
                        when (userReview.recommendation) {
                            1 -> R.drawable.ic_star_primary_24
                            2 -> R.drawable.ic_baseline_star_red_24
                            3 -> R.drawable.ic_half_star_24
                            else -> R.string.recommend
                        }
                )

                // Copies the saved recommendation and spoiler into the editing fields and
                // highlights the matching option. An unknown recommendation code leaves the
                // previous choice. The body is loaded with the cursor at its end, and the view
                // switches to the editor. The recommendation and spoiler are read from the cached
                // details, not from the review argument.
                binding.actionEditUserReview.setOnClickListener {
                    when (animeDetails?.userReview?.recommendation) {
                        1 -> {
                            reviewRecommendation = 1
                            onRecommendationSelected(recommended)
                        }
                        2 -> {
                            reviewRecommendation = 2
                            onRecommendationSelected(unrecommended)
                        }
                        3 -> {
                            reviewRecommendation = 3
                            onRecommendationSelected(notSure)
                        }
                    }
                    reviewSpoiler = if (animeDetails?.userReview?.spoiler == 1) 1 else 0
                    binding.actionMarkSpoiler.setImageResource(if (animeDetails?.userReview?.spoiler == 1) R.drawable.ic_spoiler_red_24 else R.drawable.ic_spoiler_disabled_24)

                    binding.reviewEditText.setText(userReview.body)
                    binding.reviewEditText.also {
                        it.requestFocus()
                        it.setSelection(it.length())
                    }

                    userReviewViewerParent.visibility = View.GONE
                    userReviewEditorParent.visibility = View.VISIBLE
                }

                // Runs only after the user confirms. The request passes 0 as the new status and
                // sends the same credential fallback used by the other requests.
                binding.actionDeleteUserReview.setOnClickListener {
                    MaterialAlerts.confirmationDialog(requireContext(), resources.getString(R.string.delete_review), resources.getString(R.string.delete_review_confirmation), resources.getString(R.string.action_delete)) {
                        reviewsViewModel.updateReviewStatus(
                                user?.mstaId ?: 0,
                                userReview.mstaId,
                                0,
                                user?.password ?: user?.googleUserId ?: ""
                        )
                    }
                }

                // Editing is offered only for status 1. Status 2 instead shows the message that
                // the review is hidden from others.
                actionEditUserReview.visibility = if (userReview.status == 1) View.VISIBLE else View.GONE

                ratingRequiredMessage.also {
                    it.visibility = if (userReview.status == 2) View.VISIBLE else View.GONE
                    if (userReview.status == 2) {
                        binding.ratingRequiredMessage.text = resources.getString(R.string.your_review_is_not_visible_to_others)
                    }
                }
            }
        }
    }

    fun calculateAnimeScore(animeMetadata: Anime) {
        // Counts voters by adding the ten per-score counts, with null counts as 0.
        val votesList: List<Int?> = listOf(
            animeMetadata.rate1, animeMetadata.rate2,
            animeMetadata.rate3, animeMetadata.rate4,
            animeMetadata.rate5, animeMetadata.rate6,
            animeMetadata.rate7, animeMetadata.rate8,
            animeMetadata.rate9, animeMetadata.rate10
        )
        val scoredMembersCount = votesList.sumOf { it ?: 0 }

        val activity = getActivity()
        activity?.let {
            it.findViewById<TextView?>(R.id.score)?.let {
                // A score of exactly 0 shows N/A. Otherwise the score gets one decimal in US
                // format, so 7.46 shows "7.5" whatever the device locale.
                it.text = if (animeDetails?.anime?.score != 0f) String.format(Locale.US, "%.1f", animeDetails?.anime?.score) else resources.getString(R.string.n_slash_a)
            }
            it.findViewById<TextView?>(R.id.scored_members)?.let {
                // The voter count is formatted with US digit grouping, for example 1234 shows
                // "(1,234)".
                it.visibility = if (animeDetails?.anime?.score != null) View.VISIBLE else View.GONE
                it.text = String.format(Locale.US, "(%,d)", scoredMembersCount)
            }
        }
    }

    private fun initListeners() {
        val activity = getActivity()
        if (activity != null) {
            // Signed-out users get the sign-in prompt. Otherwise the request is sent and the icon
            // is flipped at once to the opposite of the cached flag; the error observer restores
            // it if the request fails. isAdded keeps requireContext from throwing after the
            // fragment has left.
            activity.findViewById<ImageView?>(R.id.action_add_favorite)?.let { actionFavorite ->
                actionFavorite.setOnClickListener { v: View ->
                    if (isAdded) {
                        if (user == null) {
                            MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
                            return@setOnClickListener
                        }
                        animeViewModel.favorite(user?.mstaId ?: 0, animeId ?: 0, user?.password ?: user?.googleUserId ?: "")
                        v.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.heart_click_anim))
                        (v as ImageView).setImageResource(if (animeDetails?.userLibrary?.isFavorite == true) R.drawable.ic_baseline_heart_24 else R.drawable.ic_heart_red_24)
                    }
                }
            }
        }

        val hostActivity = getActivity()
        if (hostActivity != null) {
            // A long press copies the title text as currently shown, which may be the English or
            // the main title.
            hostActivity.findViewById<TextView?>(R.id.title)?.let { title ->
                title.setOnLongClickListener { v: View ->
                    val clipboard: ClipboardManager = getActivity()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData = ClipData.newPlainText(resources.getString(R.string.title), (v as TextView).text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(requireContext(), resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                    true
                }
            }
        }

        binding.synopsis.setOnClickListener { expandCollapseSynopsis() }
        binding.actionSynopsisExpand.setOnClickListener { expandCollapseSynopsis() }

        // Retry repeats the same request with the current user and arguments.
        binding.loadingError.retryButton.setOnClickListener { loadAnimeDetails() }

        // Both buttons open the same library sheet, whether the title is new to the list or
        // already in it.
        binding.actionAddToMyList.setOnClickListener {
            actionAddToLibrary()
        }
        binding.actionUpdateMyList.setOnClickListener {
            actionAddToLibrary()
        }

        // The two buttons swap, so exactly one of the rating-stats button and the stats panel is
        // visible.
        binding.actionViewRatingStats.setOnClickListener {
            it.visibility = View.GONE
            binding.ratingStatsParent.visibility = View.VISIBLE
        }
        binding.hideRatingStats.setOnClickListener {
            binding.actionViewRatingStats.visibility = View.VISIBLE
            binding.ratingStatsParent.visibility = View.GONE
        }

        // Pages 2 and 3 of the activity's pager hold the staff and character lists.
        binding.actionMoreStaff.setOnClickListener {
            getActivity()?.findViewById<ViewPager2?>(R.id.pager)?.currentItem = 2
        }

        binding.actionMoreCharacters.setOnClickListener {
            getActivity()?.findViewById<ViewPager2?>(R.id.pager)?.currentItem = 3
        }

        // Review recommendation options
        binding.recommended.setOnClickListener { v: View ->
            reviewRecommendation = 1
            onRecommendationSelected(v)
        }
        binding.unrecommended.setOnClickListener { v: View ->
            reviewRecommendation = 2
            onRecommendationSelected(v)
        }
        binding.notSure.setOnClickListener { v: View ->
            reviewRecommendation = 3
            onRecommendationSelected(v)
        }
        binding.reviewEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Any non-empty text lights the send icon and reveals the spoiler and recommendation
            // row; clearing the text hides them again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.actionSendReview.setImageResource(if (s.toString().isNotEmpty()) R.drawable.ic_paper_plan_primary_24 else R.drawable.ic_paper_plan_disabled_24)
                binding.reviewMetadataParent.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Toggles between 0 and 1; the warning toast appears only when turning the flag on.
        binding.actionMarkSpoiler.setOnClickListener { v ->
            if (reviewSpoiler == 1) {
                reviewSpoiler = 0
            } else {
                reviewSpoiler = 1
                Toast.makeText(requireContext(), R.string.your_review_marked_as_spoiler, Toast.LENGTH_LONG).show()
            }

            (v as ImageView).setImageResource(if (reviewSpoiler == 1) R.drawable.ic_spoiler_red_24 else R.drawable.ic_spoiler_disabled_24)
        }

        // Checks run in order: signed in, not banned (banLength above 0), text longer than 10
        // characters (so at least 11), and an existing rating for this title. Only then is the
        // review sent; each failed check shows its own prompt. The length is measured on the raw
        // text before the regex replacement.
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
                if (animeDetails?.userRating != null) {

                    reviewsViewModel.review(
                            user?.mstaId ?: 0,
                            1,
                            animeId ?: 0,
                            getString(R.string.app_language_code),
                            binding.reviewEditText.text.toString().replace("\n\\s*\n".toRegex(), ""),
                            reviewSpoiler,
                            reviewRecommendation, user?.password ?: user?.googleUserId ?: "")
                } else binding.ratingRequiredMessage.also {
                    it.visibility = View.VISIBLE
                    it.text = it.resources.getString(R.string.rating_is_required)
                }
            } else Toast.makeText(requireContext(), R.string.review_is_too_short, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The sheet is seeded from the cached library entry, with zeros or empty dates when nothing is
     * saved yet. Its callback writes the new entry into the cache and redraws the button.
     */
    private fun actionAddToLibrary() {
        AddToLibraryBottomSheet.newInstance(
            1,
            animeId ?: 0,
            animeDetails?.anime?.title ?: "",
            animeDetails?.anime?.status ?: 0,
            animeDetails?.userLibrary?.myAnimeList?.type ?: 0,
            animeDetails?.anime?.episodes ?: 0,
            0, 0,
            animeDetails?.userLibrary?.myAnimeList?.episodesSeen ?: 0,
            0, 0,
            animeDetails?.userLibrary?.myAnimeList?.startDate ?: "",
            animeDetails?.userLibrary?.myAnimeList?.endDate ?: "",
            object : MyAnimeListCallback {
                override fun onMyListChanged(myList: MyAnimeList) {
                    animeDetails?.userLibrary?.myAnimeList = myList
                    prepareMyListUi(animeDetails?.userLibrary?.myAnimeList)
                }
            }, null
        ).show(parentFragmentManager, "PostOptionBottomSheet")
    }

    /**
     * Library types 1 to 5 index three parallel lists at type - 1. Type 3 picks the on-hold label,
     * the yellow icon and the yellow border. A missing entry or type 0 shows the plain "add"
     * state. The update button appears whenever an entry exists, even with type 0.
     */
    private fun prepareMyListUi(myList: MyAnimeList?) {
        binding.apply {
            actionUpdateMyList.visibility = if (myList != null) View.VISIBLE else View.GONE
            if (myList != null && (myList.type ?: 0) > 0) {
                val myListPlusIconsList = listOf(
                    R.drawable.ic_layer_primary_24,
                    R.drawable.ic_layer_grey_24,
                    R.drawable.ic_layer_yellow_24,
                    R.drawable.ic_layer_red_24,
                    R.drawable.ic_layer_dark_grey_24
                )
                val myListBackgroundList = listOf(
                    R.drawable.rectangle_med_radius_stroked_primary,
                    R.drawable.rectangle_med_radius_stroked_grey,
                    R.drawable.rectangle_med_radius_stroked_yellow,
                    R.drawable.rectangle_med_radius_stroked_red,
                    R.drawable.rectangle_med_radius_stroked_dark_grey
                )
                val myListTitleList = listOf(
                    R.string.watching,
                    R.string.completed,
                    R.string.on_hold,
                    R.string.dropped,
                    R.string.plan_to_watch
                )
                myListTitle.setText(myListTitleList[(myList.type ?: 0) - 1])
                myListPlus.setImageResource(myListPlusIconsList[(myList.type ?: 0) - 1])
                actionAddToMyList.setBackgroundResource(myListBackgroundList[(myList.type ?: 0) - 1])
            } else {
                myListPlus.setImageResource(R.drawable.ic_layer_plus_24)
                myListTitle.setText(R.string.action_add_to_my_list)
                actionAddToMyList.setBackgroundResource(R.drawable.rectangle_med_radius_solid_background)
            }
        }
    }

    private fun prepareStatsUi(animeDetails: AnimeDetails) {
        // Counts per library status; null counts as 0.
        val watching = animeDetails.anime.watching ?: 0
        val completed = animeDetails.anime.completed ?: 0
        val onHold = animeDetails.anime.onHold ?: 0
        val dropped = animeDetails.anime.dropped ?: 0
        val planToWatch = animeDetails.anime.planToWatch ?: 0
        val totalMembers = watching + completed + onHold + dropped + planToWatch

        // The chart is built only when someone is counted, which also avoids dividing by zero.
        // Percentages use integer division and are truncated: with totals 1, 1, 1, 0 and 0, each
        // of the first three shows 33 and the sum is 99.
        if (totalMembers > 0) {
            binding.statsRecyclerView.apply {
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

                adapter = HorizontalChartAdapter(requireContext(), listOf(
                        StatChartItem(
                                resources.getString(R.string.watching),
                                watching * 100 / totalMembers,
                                0,
                                watching
                        ),
                        StatChartItem(
                                resources.getString(R.string.completed),
                                completed * 100 / totalMembers,
                                0,
                                completed
                        ),
                        StatChartItem(
                                resources.getString(R.string.on_hold),
                                onHold * 100 / totalMembers,
                                0,
                                onHold
                        ),
                        StatChartItem(
                                resources.getString(R.string.dropped),
                                dropped * 100 / totalMembers,
                                0,
                                dropped
                        ),
                        StatChartItem(
                                resources.getString(R.string.plan_to_watch),
                                planToWatch * 100 / totalMembers,
                                0,
                                planToWatch
                        )
                ), false)
            }
        }

        // Total members
        binding.totalMembers.text = resources.getString(R.string.all_members_value, Algorithms.toDecimalNumberFormat(totalMembers))

        // Rating stats
        val rating = listOf(
                animeDetails.anime.rate1 ?: 0,
                animeDetails.anime.rate2 ?: 0,
                animeDetails.anime.rate3 ?: 0,
                animeDetails.anime.rate4 ?: 0,
                animeDetails.anime.rate5 ?: 0,
                animeDetails.anime.rate6 ?: 0,
                animeDetails.anime.rate7 ?: 0,
                animeDetails.anime.rate8 ?: 0,
                animeDetails.anime.rate9 ?: 0,
                animeDetails.anime.rate10 ?: 0
        )
        // The same sum decides both the button and the chart, so with no ratings the button is
        // hidden and no division by zero happens.
        binding.actionViewRatingStats.visibility = if (rating.sum() > 0) View.VISIBLE else View.GONE
        if (rating.sum() > 0) {
            binding.ratingStatsRecyclerView.apply {
                itemAnimator = null
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // Bars are labelled "1" to "10" in order. Each percentage is that score's count
                // times 100 divided by all ratings, truncated the same way as above.
                adapter = HorizontalChartAdapter(requireContext(), rating.mapIndexed { i, n ->
                    StatChartItem(
                            (i + 1).toString(),
                            n * 100 / rating.sum(),
                            0,
                            n
                    )
                }, true)
            }
        }
    }

    private fun prepareStaffAndCastingUi(animeDetails: AnimeDetails) {
        // Characters
        binding.apply {
            // Only null counts as "no characters"; an empty list shows an empty recycler instead
            // of the message.
            noCharactersMessage.visibility = if (animeDetails.characters == null) View.VISIBLE else View.GONE
            charactersRecyclerView.visibility = if (animeDetails.characters != null) View.VISIBLE else View.GONE
            if (animeDetails.characters != null) {
                charactersRecyclerView.apply {
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    adapter = RelatedCharactersListAdapter(requireContext(), animeDetails.characters!!, object : RelatedCharactersListAdapter.OnItemInteractionListener {
                        override fun onItemClick(position: Int, item: com.calmenex.animeista.data.models.Character) {
                            Navigation.characterDetails(null, requireContext(), requireActivity(), item.mstaId, item.name, item.photo)
                        }
                    })
                }
            }

            // Staff
            binding.noStaffMessage.visibility = if (animeDetails.staff == null) View.VISIBLE else View.GONE
            staffRecyclerView.visibility = if (animeDetails.staff != null) View.VISIBLE else View.GONE
            if (animeDetails.staff != null) {
                staffRecyclerView.apply {
                    itemAnimator = null
                    layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                    adapter = AnimeStaffListAdapter(requireContext(), animeDetails.staff!!, object : AnimeStaffListAdapter.OnItemInteractionListener {
                        override fun onItemClick(position: Int, item: Person) {
                            Navigation.personDetails(null, requireActivity(), item.mstaId, item.name, item.photo)
                        }
                    })
                }
            }
        }
    }

    /**
     * Thin wrapper that shows the player dialog. Both callers pass the anime title as videoSource.
     */
    private fun openVideoViewer(source: Int, sourceId: String, videoType: Int, videoTitle: String, videoSource: String) {
        VideoViewerDialog.newInstance(
            source,
            sourceId,
            videoType,
            videoTitle,
            videoSource
        ).show(parentFragmentManager, "VideoViewerDialog")
    }

    /**
     * Highlights the option whose id matches and resets the other two. It is called both from the
     * option clicks and when an existing review is loaded into the editor.
     */
    private fun onRecommendationSelected(v: View) {
        for (layout in listOf(binding.recommended, binding.unrecommended, binding.notSure)) {
            if (layout.id == v.id) layout.setBackgroundResource(R.drawable.rectangle_small_radius_solid_primary)
            else layout.setBackgroundResource(R.drawable.rectangle_small_radius_solid_background)
        }
    }

    /**
     * Under 50 lines counts as collapsed. Expanding animates maxLines to 50 over 200 ms and hides
     * the expand button, so collapsing later happens only by tapping the synopsis. That tap
     * animates back to 5 lines over 100 ms and shows the button again.
     */
    private fun expandCollapseSynopsis() {
        if (binding.synopsis.maxLines < 50) {
            ObjectAnimator.ofInt(binding.synopsis, "maxLines", 50).setDuration(200).start()
            binding.actionSynopsisExpand.visibility = View.GONE
            binding.actionSynopsisExpand.setImageResource(R.drawable.ic_arrow_up_24)
        } else {
            ObjectAnimator.ofInt(binding.synopsis, "maxLines", 5).setDuration(100).start()
            binding.actionSynopsisExpand.visibility = View.VISIBLE
            binding.actionSynopsisExpand.setImageResource(R.drawable.ic_arrow_down_24)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the native ad that the manager holds, if one was loaded.
        nativeAdManager.loadedAd()?.destroy()
    }

    companion object {
        const val TAG = "AnimeDetailsFragment"

        private const val ARG_ID = "animeId"
        private const val ARG_TITLE = "anime_title"

        /**
         * Stores the id and title under the keys that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(animeId: Int, animeTitle: String): AnimeDetailsFragment {
            val fragment = AnimeDetailsFragment()
            val args = Bundle()
            args.putInt(ARG_ID, animeId)
            args.putString(ARG_TITLE, animeTitle)
            fragment.arguments = args
            return fragment
        }
    }
}
