/*
 * Bottom sheet for rating an item in four categories: story, characters, graphics and music.
 * onCreate seeds the working ratings from the fragment arguments. onCreateView then wires the
 * three buttons to FilterClickListener with codes 0 to 2 and subscribes PostDraftEntity and
 * CallbackObserver to LiveData in the activity-scoped view models. The four local rates are the
 * state every other step reads: the score text averages them, and the rate button stays disabled
 * until all four are above zero.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.base.BaseFragment
import app.model.User
import app.ui.callbacks3.ItemReadyCallback
import app.viewmodel.ProfileViewModel
import app.viewmodel.ScheduleViewModel
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.BottomSheetRatingBinding
import java.text.DecimalFormat

 class RatingSheetFragment : BaseFragment() {

     companion object {
         /**
          * This lives in the companion, so one value is shared by every instance of this sheet and
          * outlives any single fragment.
          */
         var ratingCache:ItemReadyCallback?=null
         // Refreshes the score text and enables rating only once every category has a value
         fun RatingSheetFragment.refreshSubmitButton() {
             updateScoreText()
             binding.actionRate.isEnabled=storyRate>0 && charactersRate>0 && graphicsRate>0 && musicRate>0

         }
     }

    private lateinit var binding: BottomSheetRatingBinding

     var story :User?=null;
    private var storyId: Int?=null

     var storyUserRate: Int? = null
     var charactersUserRate: Int? = null
     var graphicsUserRate: Int? = null
     var musicUserRate: Int? = null
    // Local state
    var storyRate = 0
    var charactersRate = 0
    var graphicsRate = 0
    var musicRate = 0


    private val ratingViewModel: ProfileViewModel by activityViewModels()
    private val statsViewModel: ScheduleViewModel by activityViewModels()

    var pendingRating = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = BottomSheetRatingBinding.inflate(inflater, container, false)
        .also {
            binding = it

    dialog?.setOnShowListener(BottomSheetShowListener(21))
    binding.actionRate.setOnClickListener(FilterClickListener(this, 0))
    binding.actionCancel.setOnClickListener(FilterClickListener(this, 1))
    // The remove option appears only when all four arguments arrived above zero, meaning a
    // complete earlier rating exists; this relies on onCreate having filled the rates before the
    // view is created.
    binding.actionRemoveRate.visibility=if (storyRate<=0 || charactersRate<=0 || graphicsRate<=0 || musicRate<=0)View.GONE else View.VISIBLE;
    binding.actionRemoveRate.setOnClickListener(FilterClickListener(this, 2))


    // These observers use viewLifecycleOwner, so they detach with the view, while the view models
    // themselves are shared with the host activity.
    ratingViewModel.updateState.observe(viewLifecycleOwner, PostDraftEntity(this, 1))

    statsViewModel.scheduleItems.observe(viewLifecycleOwner, PostDraftEntity(this, 0))
    statsViewModel.streamState.observe(viewLifecycleOwner, CallbackObserver(2))

                }.root
        // Shows the average of the four ratings on a 0-10 scale
         fun updateScoreText() {
            val total = storyRate + charactersRate + graphicsRate + musicRate
            // Multiplying by 10 and dividing by 40 gives the mean of the four values: ratings 7,
            // 8, 9 and 6 give 30 * 10 / 40 = 7.5, and a total of 32 gives 8, shown as "8" because
            // the pattern drops a zero decimal.
            val avg = (total * 10f) / 40f
            binding.rate.text = DecimalFormat("0.#").format(avg).toString()
             // The gold colour is applied only while the total is positive and is not reset if the
             // total later drops back to zero.
             if (total>0) binding.rate.setTextColor(requireContext().getColor((R.color.gold)))

        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for an absent key, so a missing rating starts its category at 0, and
        // the Elvis fallbacks below never change the value.
        arguments?.let { bundle ->
            bundle.getInt("topic")
            storyId = bundle.getInt("topic_id")
            bundle.getString("title")
            storyUserRate = bundle.getInt("story_user_rate")
            charactersUserRate = bundle.getInt("characters_user_rate")
            graphicsUserRate = bundle.getInt("graphics_user_rate")
            musicUserRate = bundle.getInt("music_user_rate")
            storyRate=(storyUserRate?:0)
            charactersRate=(charactersUserRate?:0)
            graphicsRate=(graphicsUserRate?:0)
            musicRate=(musicUserRate?:0)
        }
}

}
