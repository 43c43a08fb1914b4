/*
 * Bottom sheet for writing, viewing or editing the signed-in user's review of an anime (topic 1)
 * or manga (topic 2), together with a 1-to-10 star rating. The first user emission triggers
 * loadReviewInitialization, and the ReviewInitialization that comes back drives prepareInitUi,
 * which builds the stars, shows the current rating and fills either the editing or the viewing
 * panel. Manga ratings go through MangaViewModel and return via ratingResponse, while anime
 * ratings go through RatingBottomSheet and its callback; either way the rating is written back
 * into reviewInitialization and the review panel is refreshed. Sending sets currentProcess, so the
 * next Success status closes the sheet.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.AnimeRating
import com.calmenex.animeista.data.models.AnimeUserRatingAndReview
import com.calmenex.animeista.data.models.MangaRating
import com.calmenex.animeista.data.models.ReviewInitialization
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetAddReviewBinding
import com.calmenex.animeista.ui.adapters.RatingSelect
import com.calmenex.animeista.ui.adapters.RatingStarsListAdapter
import com.calmenex.animeista.ui.dialogs.BannedDialog
import com.calmenex.animeista.ui.fragments.AnimeRatingCallback
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

private const val ARG_TOPIC = "topic"
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_IS_EDITING_MODE = "editing"

class AddReviewBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetAddReviewBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var user: User? = null
    private var topic: Int? = null
    private var topicId: Int? = null
    /**
     * All three view models are scoped to the host activity, so their LiveData also carries
     * results of calls made elsewhere in that activity.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private val reviewsViewModel: ReviewsViewModel by activityViewModels()
    private val mangaViewModel: MangaViewModel by activityViewModels()

    /**
     * Null until the server answers; the rating and review UI reads it, and the rating callbacks
     * change its fields in place.
     */
    private var reviewInitialization: ReviewInitialization? = null
    /**
     * 1, 2 and 3 match the recommended, unrecommended and not-sure buttons; 1 is sent if the user
     * never picks one.
     */
    private var reviewRecommendation: Int = 1
    /**
     * 1 marks the review as a spoiler, 0 does not; toggled by actionMarkSpoiler and sent as is.
     */
    private var reviewSpoiler: Int = 0
    /**
     * Set to PROCESS_SENDING_REVIEW on send; once set, any Success from loadingStatus dismisses
     * the sheet.
     */
    private var currentProcess: Int = 0

    /**
     * Null when the sheet has no arguments, and then handled like false, since every check
     * compares with true.
     */
    var isEditingMode: Boolean? = null

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // Only the first non-repeat emission loads the initialization; later user updates just
            // replace the stored user.
            val isFirstLoading = user == null
            user = it
            if (isFirstLoading) {
                loadReviewInitialization()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getBoolean and getInt return false and 0 for missing keys, so a partial Bundle
            // yields topic 0 and topicId 0.
            isEditingMode = requireArguments().getBoolean("editing")
            topic = requireArguments().getInt("topic")
            topicId = requireArguments().getInt("topic_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetAddReviewBinding.inflate(inflater, container, false)
        // initUser runs first and can start the load at once; observers added later in
        // observerResponses still get the result, because LiveData hands its latest value to new
        // observers.
        initUser()
        prepareUi()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun loadReviewInitialization() {
        // Without a user, the id falls back to 0; topic and topicId fall back to 0 as well.
        reviewsViewModel.loadReviewInitialization(user?.mstaId ?: 0, topic ?: 0, topicId ?: 0)
    }

    private fun observerResponses() {
        reviewsViewModel.loadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.contentParent.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                }
                NetworkResultStatus.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.contentParent.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    // Only a Success that follows a send closes the sheet; a Success from the
                    // initial load just shows the content.
                    if (currentProcess == PROCESS_SENDING_REVIEW) {
                        dismiss()
                    }
                }
                NetworkResultStatus.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.contentParent.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.contentParent.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                }
            }
        }

        // Drives only the rating spinner and the remove-rating action, separately from the review
        // loading status.
        mangaViewModel.ratingLoadingStatus.observe(viewLifecycleOwner) {
            when (it) {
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

        mangaViewModel.ratingResponse.observe(viewLifecycleOwner) {
            it?.let {
                // The new manga rating replaces the one in reviewInitialization, so the
                // rating-required check at send time sees it.
                reviewInitialization?.userMangaRating = it.userRating
                // Skipped until prepareInitUi has installed the star adapter, since
                // prepareUserMangaRatingUi casts that adapter.
                if (binding.ratingsRecyclerView.adapter != null) {
                    prepareUserMangaRatingUi(reviewInitialization?.userMangaRating)
                }
                if (isEditingMode == true) {
                    prepareUserReviewUiForEditing()
                } else {
                    prepareUserReviewUiForViewing()
                }
            }
        }

        reviewsViewModel.reviewInitialization.observe(viewLifecycleOwner) {
            reviewInitialization = it
            it?.let { prepareInitUi(it) }
        }
    }

    private fun prepareUi() {
        // The cast needs the dialog that DialogFragment creates before onCreateView; the back
        // callback is tied to the view lifecycle and removed with it.
        val dialog = dialog as ComponentDialog
        dialog.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back with text typed asks for confirmation; back with an empty field closes
                    // at once.
                    if (binding.reviewEditText.text.toString().isNotEmpty()) {
                        dismissConfirmation()
                    } else {
                        dismiss()
                    }
                }
            }
        )

        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Looks up the Material bottom sheet container by its library id; if it is missing,
            // the sheet keeps its default state.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(com.calmenex.animeista.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                // Opens fully, and skipCollapsed makes a drag down hide the sheet instead of
                // stopping half open.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        // The field is still empty here, so the sheet starts cancelable; the text watcher keeps
        // this in step from then on.
        isCancelable = binding.reviewEditText.text.toString().isEmpty()
    }

    private fun initListeners() {
        binding.loadingError.retryButton.setOnClickListener({
            loadReviewInitialization()
        })

        binding.recommended.setOnClickListener {
            // Each button stores its code and then highlights itself through
            // onRecommendationSelected.
            reviewRecommendation = 1
            onRecommendationSelected(it)
        }
        binding.unrecommended.setOnClickListener {
            reviewRecommendation = 2
            onRecommendationSelected(it)
        }
        binding.notSure.setOnClickListener {
            reviewRecommendation = 3
            onRecommendationSelected(it)
        }
        binding.reviewEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Touching outside or cancelling closes the sheet only while the field is empty,
                // so typed text isn't lost by accident.
                isCancelable = text.toString().length == 0
                binding.actionCancelReview.visibility = if (text.toString().length > 0) View.VISIBLE else View.GONE
                binding.actionSendReview.isEnabled = text.toString().length > 0
                // Recommendation and spoiler controls show only while nothing is typed, and hide
                // as soon as typing starts.
                binding.reviewMetadataParent.visibility = if (text.toString().length <= 0) View.VISIBLE else View.GONE
                // Shows typed length over the review_max_length resource, for example 12 typed
                // characters as "12/" followed by that limit.
                binding.reviewBodyCharacterCounter.text = "${text?.length}/${resources.getInteger(R.integer.review_max_length)}"
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.actionMarkSpoiler.setOnClickListener {
            if (reviewSpoiler == 1) {
                reviewSpoiler = 0
            } else {
                reviewSpoiler = 1
                // The toast appears only when turning the mark on, not when clearing it.
                Toast.makeText(requireContext(), R.string.your_review_marked_as_spoiler, Toast.LENGTH_LONG).show()
            }
            (it as ImageView).setImageResource(if (reviewSpoiler == 1) R.drawable.ic_spoiler_red_24 else R.drawable.ic_spoiler_24)
        }

        binding.actionSendReview.setOnClickListener {
            // Checks run in order: signed in, then not banned, then length, then a rating; the
            // first one that fails stops the send.
            if (user == null) {
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
                return@setOnClickListener
            }
            // Any positive banLength blocks sending; a null value is treated as 0.
            if ((user?.banLength ?: 0) > 0) {
                BannedDialog.newInstance().show(parentFragmentManager, "BannedDialog")
                return@setOnClickListener
            }

            // Needs more than 10 characters: 10 are rejected and 11 accepted, counted before blank
            // lines are stripped.
            if (binding.reviewEditText.text.toString().length > 10) {
                // Sending needs a rating of either kind; the message is shown and the send skipped
                // when both are null.
                if (reviewInitialization?.userAnimeRating == null && reviewInitialization?.userMangaRating == null) {
                    binding.ratingRequiredMessage.visibility = View.VISIBLE
                    binding.ratingRequiredMessage.text = binding.ratingRequiredMessage.resources.getString(R.string.rating_is_required)
                    return@setOnClickListener
                }
                // Marks the send so the next Success status dismisses the sheet.
                currentProcess = PROCESS_SENDING_REVIEW
                val token = user?.password ?: user?.googleUserId ?: ""

                // The language sent is the app's own code, not the user's community language.
                reviewsViewModel.review(
                    user?.mstaId ?: 0,
                    topic ?: 0,
                    topicId ?: 0,
                    resources.getString(R.string.app_language_code),
                    binding.reviewEditText.text.toString().replace("\n\\s*\n".toRegex(), ""),
                    reviewSpoiler,
                    reviewRecommendation,
                    token
                )
            } else {
                // Shown for texts of 10 characters or fewer.
                Toast.makeText(requireContext(), R.string.review_is_too_short, Toast.LENGTH_LONG).show()
            }
        }

        binding.actionCancelReview.setOnClickListener { dismissConfirmation() }
        // Switches the panels and refills the editor from the stored review.
        binding.actionEditReview.setOnClickListener {
            binding.editingParent.visibility = View.VISIBLE
            binding.viewingParent.visibility = View.GONE
            prepareUserReviewUiForEditing()
        }

        binding.actionRemoveRating.setOnClickListener {
            val token = user?.password ?: user?.googleUserId ?: ""
            // A rating of 0 is sent for removal; the answer arrives through ratingResponse like
            // any other rate call.
            mangaViewModel.rate(user?.mstaId ?: 0, topicId ?: 0, 0, token)
        }
    }

    private fun prepareInitUi(reviewInitialization: ReviewInitialization) {
        binding.topicTitle.text = reviewInitialization.title.title
        binding.image.clipToOutline = true
        // topic 1 is anime, topic 2 is manga
        val imagePath: String = when (topic) {
            1 -> Constants.getAnimeImage(reviewInitialization.title.image)
            2 -> Constants.getMangaImage(reviewInitialization.title.image)
            else -> ""
        }
        binding.image.load(imagePath)

        val ratingList: MutableList<RatingSelect> = ArrayList()
        // Ten items valued 1 to 10; an item's position is its value minus 1, which is why setRate
        // takes a value minus 1.
        for (i in 1..10) {
            ratingList.add(RatingSelect(i, false))
        }
        binding.ratingsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.ratingsRecyclerView.adapter = RatingStarsListAdapter(requireContext(), ratingList, object : RatingStarsListAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: RatingSelect) {
                // Every topic other than 1 rates directly through MangaViewModel; topic 1 opens
                // RatingBottomSheet with the four current anime subratings, each falling back to
                // 0.
                if (topic != 1) {
                    (binding.ratingsRecyclerView.adapter as RatingStarsListAdapter).setRate(position)
                    val token = user?.password ?: user?.googleUserId ?: ""
                    mangaViewModel.rate(user?.mstaId ?: 0, topicId ?: 0, item.rate, token)
                } else {
                    RatingBottomSheet.newInstance(
                        topic ?: 0, topicId ?: 0, reviewInitialization.title.title,
                        reviewInitialization.userAnimeRating?.storyRating ?: 0,
                        reviewInitialization.userAnimeRating?.charactersRating ?: 0,
                        reviewInitialization.userAnimeRating?.graphicsRating ?: 0,
                        reviewInitialization.userAnimeRating?.musicRating ?: 0, object : AnimeRatingCallback {
                            override fun onRate(rating: AnimeUserRatingAndReview) {
                                // The callback writes into the reviewInitialization this listener
                                // was built with, which is the object also kept in the field.
                                reviewInitialization.userAnimeRating = rating.userRating
                                prepareUserAnimeRatingUi(reviewInitialization.userAnimeRating)
                                if (isEditingMode == true) {
                                    prepareUserReviewUiForEditing()
                                } else {
                                    prepareUserReviewUiForViewing()
                                }
                            }
                        }
                    ).show(parentFragmentManager, "RatingBottomSheet")
                }
            }
        })

        // Same topic split as the star clicks: anything but 1 uses the manga rating.
        if (topic != 1) {
            prepareUserMangaRatingUi(reviewInitialization.userMangaRating)
        } else {
            prepareUserAnimeRatingUi(reviewInitialization.userAnimeRating)
        }

        if (isEditingMode == true) {
            prepareUserReviewUiForEditing()
            binding.editingParent.visibility = View.VISIBLE
            binding.viewingParent.visibility = View.GONE
            binding.reviewActionTitle.setText(R.string.editing_review_on)
        } else {
            prepareUserReviewUiForViewing()
            // In viewing mode, the editor shows when there is no review yet, and the read-only
            // text shows when there is one.
            binding.editingParent.visibility = if (reviewInitialization.userReview == null) View.VISIBLE else View.GONE
            binding.viewingParent.visibility = if (reviewInitialization.userReview != null) View.VISIBLE else View.GONE
            binding.reviewActionTitle.setText(R.string.review_on)
        }
    }

    /**
     * Averages the four subratings onto the 10-star scale: with 7, 8, 6 and 9 the sum is 30, 30 *
     * 10 / 40 = 7.5, roundToInt gives 8, and setRate(7) highlights the eighth star; a null rating
     * clears the stars.
     */
    fun prepareUserAnimeRatingUi(userRating: AnimeRating?) {
        val adapter = binding.ratingsRecyclerView.adapter as RatingStarsListAdapter
        if (userRating != null) {
            adapter.setRate(((userRating.storyRating + userRating.charactersRating +
                    userRating.graphicsRating + userRating.musicRating) * 10f / 40).roundToInt() - 1)
        } else {
            adapter.setRate(-1)
        }
    }

    private fun prepareUserMangaRatingUi(userRating: MangaRating?) {
        // Removing is offered only when a manga rating exists.
        binding.actionRemoveRating.visibility = if (userRating != null) View.VISIBLE else View.GONE
        val adapter = binding.ratingsRecyclerView.adapter as RatingStarsListAdapter
        if (userRating != null) {
            // A stored rating of 0 or less shows no stars, the same as having no rating.
            if (userRating.rating > 0) {
                adapter.setRate(userRating.rating - 1)
            } else {
                adapter.setRate(-1)
            }
        } else {
            adapter.setRate(-1)
        }
    }

    fun prepareUserReviewUiForEditing() {
        // Visible only when neither an anime nor a manga rating exists.
        binding.ratingRequiredMessage.visibility =
            if (reviewInitialization?.userAnimeRating == null && reviewInitialization?.userMangaRating == null) View.VISIBLE else View.GONE
        if (reviewInitialization?.userReview != null) {
            val review = reviewInitialization?.userReview!!
            binding.reviewEditText.setText(review.body)
            binding.reviewEditText.requestFocus()
            binding.reviewEditText.setSelection(binding.reviewEditText.length())
            // Only highlights the matching button; codes outside 1 to 3 leave the buttons as they
            // were.
            when (review.recommendation) {
                1 -> onRecommendationSelected(binding.recommended)
                2 -> onRecommendationSelected(binding.unrecommended)
                3 -> onRecommendationSelected(binding.notSure)
            }
            // Any spoiler value other than 1 becomes 0.
            reviewSpoiler = if (review.spoiler == 1) 1 else 0
            binding.actionMarkSpoiler.setImageResource(
                if (reviewSpoiler == 1) R.drawable.ic_spoiler_24 else R.drawable.ic_spoiler_disabled_24
            )
        }
    }

    fun prepareUserReviewUiForViewing() {
        binding.ratingRequiredMessage.visibility =
            if (reviewInitialization?.userAnimeRating == null && reviewInitialization?.userMangaRating == null) View.VISIBLE else View.GONE
        if (reviewInitialization?.userReview != null) {
            val review = reviewInitialization?.userReview!!
            binding.reviewText.setText(review.body)
            // A review with status 2 reuses the same message view for the hidden-review notice,
            // overriding the visibility set above.
            binding.ratingRequiredMessage.visibility = if (review.status == 2) View.VISIBLE else View.GONE
            if (review.status == 2) {
                binding.ratingRequiredMessage.setText(getResources().getString(R.string.your_review_is_not_visible_to_others))
            }
        }
    }

    private fun onRecommendationSelected(v: View) {
        // Exactly one of the three buttons gets the primary background, the one whose id matches
        // v.
        for (layout in listOf(binding.recommended, binding.unrecommended, binding.notSure)) {
            if (layout.id == v.id) {
                layout.setBackgroundResource(R.drawable.rectangle_small_radius_solid_primary)
            } else {
                layout.setBackgroundResource(R.drawable.rectangle_small_radius_solid_background)
            }
        }
    }

    private fun dismissConfirmation() {
        // Closes only if the user confirms; the typed text is not sent.
        MaterialAlerts.confirmationDialog(
            requireContext(),
            resources.getString(R.string.cancel_review_confirm),
            resources.getString(R.string.cancel_review_confirm_message),
            resources.getString(R.string.action_yes),
            resources.getString(R.string.action_continue)
        ) { dismiss() }
    }

    companion object {
        const val TAG = "AddReviewBottomSheet"
        /**
         * Compared against currentProcess in the loadingStatus observer.
         */
        const val PROCESS_SENDING_REVIEW = 2

        @JvmStatic
        fun newInstance(isEditingMode: Boolean, topic: Int, topicId: Int): AddReviewBottomSheet {
            val args = Bundle()
            args.putBoolean("editing", isEditingMode)
            args.putInt("topic", topic)
            args.putInt("topic_id", topicId)
            val fragment = AddReviewBottomSheet()
            fragment.arguments = args
            return fragment
        }
    }
}
