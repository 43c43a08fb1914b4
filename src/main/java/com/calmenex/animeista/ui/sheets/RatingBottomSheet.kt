/*
 * Lets a signed-in user score an anime on story, characters, graphics and music, each from 1 to
 * 10, and then send or remove that rating. newInstance packs earlier scores into arguments, and
 * onCreate seeds the working scores from them. Each emission of the user builds four star rows; a
 * tap on a row changes that working score, refreshes the shown average and gates the rate button.
 * Sending goes through AnimeViewModel.rate: rateLoadingStatus then swaps the button for a progress
 * bar and closes the sheet on success, and ratingResponse is handed to the callback.
 * currentProcess stays 0 until a request is sent, so earlier results held by the shared view model
 * are ignored.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetRatingBinding
import com.calmenex.animeista.ui.adapters.RatingSelect
import com.calmenex.animeista.ui.adapters.RatingStarsListAdapter
import com.calmenex.animeista.ui.fragments.AnimeRatingCallback
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.DecimalFormat

private const val TOPIC_ID = "topic_id"
private const val TOPIC = "topic"
private const val TITLE = "title"

//User Ratings
private const val STORY_USER_RATE = "story_user_rate"
private const val CHARACTERS_USER_RATE = "characters_user_rate"
private const val GRAPHICS_USER_RATE = "graphics_user_rate"
private const val MUSIC_USER_RATE = "music_user_rate"

class RatingBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; binding throws if read while _binding is null, so it is only usable
     * while the view exists.
     */
    private var _binding: BottomSheetRatingBinding? = null
    private val binding get() = _binding!!

    private var topic: Int? = null
    private var topicId: Int? = null
    private var title: String? = null
    /**
     * The *CurrentRating fields keep the scores passed to newInstance; the matching *Rating fields
     * start from them and are what the star rows change and rate() sends.
     */
    private var storyCurrentRating: Int? = null
    private var storyRating: Int = 0
    private var charactersCurrentRating: Int? = null
    private var charactersRating: Int = 0
    private var graphicsCurrentRating: Int? = null
    private var graphicsRating: Int = 0
    private var musicCurrentRating: Int? = null
    private var musicRating: Int = 0
    /**
     * Stays null until UserViewModel.user delivers a value; the rate button treats null as signed
     * out.
     */
    private var user: User? = null
    /**
     * Both view models are scoped to the host activity, so their LiveData may already hold values
     * from earlier requests when this sheet starts observing.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private val animeViewModel: AnimeViewModel by activityViewModels()

    /**
     * 0 until the user sends a rating or a removal, then PROCESS_RATE; both response observers act
     * only once it is set.
     */
    private var currentProcess: Int = 0
    private var ratingCallback: AnimeRatingCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so a score of 0 stands for "not rated", and
        // the Int? fields are non-null whenever arguments exist.
        arguments?.let {
            topic = it.getInt("topic")
            topicId = it.getInt("topic_id")
            title = it.getString("title")
            storyCurrentRating = it.getInt("story_user_rate")
            charactersCurrentRating = it.getInt("characters_user_rate")
            graphicsCurrentRating = it.getInt("graphics_user_rate")
            musicCurrentRating = it.getInt("music_user_rate")

            storyRating = storyCurrentRating ?: 0
            charactersRating = charactersCurrentRating ?: 0
            graphicsRating = graphicsCurrentRating ?: 0
            musicRating = musicCurrentRating ?: 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetRatingBinding.inflate(inflater, container, false)

        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Open the bottom sheet fully expanded.
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // Without a user the tap only shows the sign-in alert; otherwise all four working scores
        // go out in one rate() call, with a missing mstaId or topicId sent as 0.
        binding.actionRate.setOnClickListener {
            if (user == null) {
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
                return@setOnClickListener
            }

            // Set before rate() so that the Success status and ratingResponse following this
            // request are acted on.
            currentProcess = PROCESS_RATE

            // token is the user's password, or googleUserId when that is null, or an empty string
            // when neither exists.
            animeViewModel.rate(
                userId = (user?.mstaId ?: 0),
                animeId = (topicId ?: 0),
                storyRating = storyRating,
                charactersRating = charactersRating,
                graphicsRating = graphicsRating,
                musicRating = musicRating,
                token = (user?.password ?: user?.googleUserId) ?: ""
            )
        }

        binding.actionCancel.setOnClickListener {
            dismiss()
        }

        // Decided once from the starting scores and not updated as stars change: removal is
        // offered only when all four earlier scores are above 0, so 7, 8, 0, 6 hides it.
        binding.actionRemoveRate.visibility =
            if (storyRating > 0 && charactersRating > 0 && graphicsRating > 0 && musicRating > 0)
                View.VISIBLE
            else
                View.GONE
        // Removal reuses rate() with every score set to 0 and the same PROCESS_RATE flag, so its
        // success also closes the sheet.
        binding.actionRemoveRate.setOnClickListener {
            currentProcess = PROCESS_RATE

            animeViewModel.rate(
                userId = (user?.mstaId ?: 0),
                animeId = (topicId ?: 0),
                storyRating = 0,
                charactersRating = 0,
                graphicsRating = 0,
                musicRating = 0,
                token = (user?.password ?: user?.googleUserId) ?: ""
            )
        }

        // Both helpers write to binding from their observers, so they run after the inflate above.
        initUser()
        responseMessages()

        return binding.root
    }

    private fun initUser() {
        // Every emission rebuilds the four rows from the current working scores, so stars already
        // picked survive a later user update.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            this.user = user
            initRatingUi()
        }
    }

    private fun responseMessages() {
        // Loading swaps the rate button for the progress bar, and every other status swaps back;
        // only a Success after a request closes the sheet.
        animeViewModel.rateLoadingStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                NetworkResultStatus.Loading -> {
                    binding.actionRate.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }

                NetworkResultStatus.Success -> {
                    binding.actionRate.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE

                    if (currentProcess == PROCESS_RATE)
                        dismiss()
                }

                else -> {
                    // Errors and any other status just restore the button and leave the sheet
                    // open, so the user can try again.
                    binding.actionRate.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        // Every non-null value posted to ratingResponse after a request from this sheet is
        // forwarded, and that includes the response to a removal, which sends all four scores as zero.
        animeViewModel.ratingResponse.observe(viewLifecycleOwner) { result ->
            if (currentProcess == PROCESS_RATE)
                // Null responses are skipped, and nothing happens when no callback was set.
                result?.let { ratingCallback?.onRate(result) }
        }
    }

    /**
     * Each row holds ten items with rates 1 to 10 at positions 0 to 9. An item starts selected
     * when its rate is at or below the row's score, so a score of 6 selects positions 0 through 5
     * and a score of 0 selects none.
     */
    private fun initRatingUi() {
        binding.storyRatingsRecyclerView.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = RatingStarsListAdapter(
                context = requireContext(),
                items = ((1..10).map {
                    RatingSelect(
                        rate = it,
                        selected = it <= storyRating
                    )
                }),
                listener = object : RatingStarsListAdapter.OnItemInteractionListener {
                    // The tapped item's rate becomes the story score, setRate receives the tapped
                    // position, and readyUpRate then refreshes the average and the rate button.
                    override fun onItemClick(position: Int, ratingSelect: RatingSelect) {
                        storyRating = ratingSelect.rate
                        (recyclerView.adapter as RatingStarsListAdapter).setRate(position)
                        readyUpRate()
                    }
                }
            )
        }

        binding.charactersRatingsRecyclerView.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = RatingStarsListAdapter(
                context = requireContext(),
                items = ((1..10).map {
                    RatingSelect(
                        rate = it,
                        selected = it <= charactersRating
                    )
                }),
                listener = object : RatingStarsListAdapter.OnItemInteractionListener {
                    // Handled the same way as the story row; the graphics and music rows below
                    // follow the same pattern.
                    override fun onItemClick(position: Int, ratingSelect: RatingSelect) {
                        charactersRating = ratingSelect.rate
                        (recyclerView.adapter as RatingStarsListAdapter).setRate(position)
                        readyUpRate()
                    }
                }
            )
        }

        binding.graphicsRatingsRecyclerView.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = RatingStarsListAdapter(
                context = requireContext(),
                items = ((1..10).map {
                    RatingSelect(
                        rate = it,
                        selected = it <= graphicsRating
                    )
                }),
                listener = object : RatingStarsListAdapter.OnItemInteractionListener {
                    override fun onItemClick(position: Int, ratingSelect: RatingSelect) {
                        graphicsRating = ratingSelect.rate
                        (recyclerView.adapter as RatingStarsListAdapter).setRate(position)
                        readyUpRate()
                    }
                }
            )
        }

        binding.musicRatingsRecyclerView.also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = RatingStarsListAdapter(
                context = requireContext(),
                items = ((1..10).map {
                    RatingSelect(
                        rate = it,
                        selected = it <= musicRating
                    )
                }),
                listener = object : RatingStarsListAdapter.OnItemInteractionListener {
                    override fun onItemClick(position: Int, ratingSelect: RatingSelect) {
                        musicRating = ratingSelect.rate
                        (recyclerView.adapter as RatingStarsListAdapter).setRate(position)
                        readyUpRate()
                    }
                }
            )
        }

        // Shows the average of the starting scores before any tap; the rate button's enabled state
        // is first set by a tap.
        calculateRate()
    }

    /**
     * The rate button is enabled only when every score is above 0, so 8, 7, 0, 9 keeps it
     * disabled.
     */
    private fun readyUpRate() {
        calculateRate()
        binding.actionRate.isEnabled = storyRating > 0 && charactersRating > 0 && graphicsRating > 0 && musicRating > 0
    }

    /**
     * Multiplying the sum by 10 and dividing by 40 gives the plain mean of the four scores. For
     * example, 7+8+6+9 = 30 gives 300/40 = 7.5, shown as "7.5". Four 8s give 8.0, shown as "8",
     * because the "0.#" pattern drops a zero decimal and rounds to one place.
     */
    private fun calculateRate() {
        val rate = ((storyRating+charactersRating+graphicsRating+musicRating) * 10f) / 40
        binding.rate.text = DecimalFormat("0.#").format(rate).toString()
        // A positive average turns the text gold; an average of 0 leaves the colour as it was.
        if (rate > 0)
            binding.rate.setTextColor(ContextCompat.getColor(requireContext(), R.color.gold))
    }


    companion object {

        const val TAG = "RatingBottomSheet"
        /**
         * The value the observers compare currentProcess against before closing the sheet or
         * forwarding a response.
         */
        const val PROCESS_RATE = 1

        /**
         * Scores go under the same literal keys that onCreate reads; 0 for a criterion means no
         * earlier score, which also hides the remove button.
         */
        @JvmStatic
        fun newInstance(
            topic: Int,
            topicId: Int,
            title: String,
            storyRating: Int,
            charactersRating: Int,
            graphicsRating: Int,
            musicRating: Int,
            callback: AnimeRatingCallback): RatingBottomSheet {
            return RatingBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("topic", topic)
                    putInt("topic_id", topicId)
                    putString("title", title)
                    putInt("story_user_rate", storyRating)
                    putInt("characters_user_rate", charactersRating)
                    putInt("graphics_user_rate", graphicsRating)
                    putInt("music_user_rate", musicRating)
                }
                // Held by this instance only; a sheet recreated by the system has none.
                ratingCallback = callback
            }
        }
    }
}
