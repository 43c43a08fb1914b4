/*
 * Fills a bottom sheet for picking an event's winners: it lists the current winners and wires
 * actions to add winners, set them and retry loading. Four view models are shared with the host
 * activity, three through ownerProducer and one through activityViewModels. onCreate reads the
 * event id. onCreateView inflates the binding and registers click listeners and LiveData
 * observers, told apart by integer codes. processWinners needs that binding, so it must run after
 * onCreateView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.IndexedAction
import app.core.PickerCallback
import app.model.Event
import app.model.EventWinner
import app.model.RemoteConfig
import app.model.User
import app.ui.adapter.WinnerUserAdapter
import app.viewmodel.HomeViewModel
import app.viewmodel.AppViewModel
import app.viewmodel.ProfileViewModel
import app.viewmodel.SearchViewModel
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.BottomSheetEventSetWinnersBinding
import sd.BaseFragment

class EventSetWinnersFragment : BaseFragment() {
    var binding: BottomSheetEventSetWinnersBinding? = null
    var user: User? = null
    var event: RemoteConfig? = null
    var eventSet: Event? = null
    var winners: List<EventWinner>? = null

    fun getEventModel(): AppViewModel {
        return eventViewModel
    }

    /**
     * Parallel to starCounts: the same index holds one winner's user id and that winner's star
     * count.
     */
    val userIds: MutableList<Int> = arrayListOf()
    val starCounts: MutableList<Int> = arrayListOf()
    val indexedAction = IndexedAction(11)
    var eventId: Int? = null

    val setWinnerViewModel by viewModels<ProfileViewModel>(ownerProducer = {
        requireActivity()
    })
    val winnersViewModel by viewModels<SearchViewModel>(ownerProducer = {
        requireActivity()
    })

    val walletViewModel by activityViewModels<HomeViewModel>()

    val eventViewModel by viewModels<AppViewModel>(ownerProducer = {
        requireActivity()
    })

    fun processWinners() {
        // Throws if called before onCreateView has inflated the binding.
        val binding = binding!!
        val recyclerView: RecyclerView = binding.recyclerView
        // With three winners, each list gains three entries and the label ends in (3/10) when the
        // event sets no maximum; a missing user or star count is stored as 0.
        winners?.let {
            for (winner in it) {
                userIds.add(winner.user()?.id ?: 0)
                starCounts.add(winner.stars() ?: 0)
            }
        }
        // Falls back to 10 winners when the event sets no limit
        binding.actionAddWinner.text = "${getString(R.string.action_add_winner)} (${userIds.size}/${event?.maxWinners() ?: 10})"

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets its own copy of the winners, or an empty list when none are loaded.
        recyclerView.adapter = WinnerUserAdapter(
            requireContext(),
            user,
            ArrayList(winners ?: emptyList()),
            PickerCallback(17, this, binding)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): View {
        binding = BottomSheetEventSetWinnersBinding.inflate(inflater, parent, false)
        winnersViewModel.users.observe(viewLifecycleOwner, WinnersFragmentObserver(this, 0))
        // Skipped when no dialog exists.
        dialog?.setOnShowListener(BottomSheetShowListener(16))
        val binding = binding!!
        binding.actionAddWinner.setOnClickListener(ViewClickListener(this, 0))
        binding.actionSet.setOnClickListener(ViewClickListener(this, 1))
        binding.loadingError.actionRetry.setOnClickListener(BindingClickListener(binding, 6))
        // These three observers use the fragment as owner, while the users and wallet observers
        // follow the view lifecycle.
        getEventModel().eventResponse.observe(this, WinnersFragmentObserver(this, 5))
        getEventModel().setWinnerResponse.observe(this, WinnersFragmentObserver(this, 6))
        getEventModel().winnerSet.observe(this, WinnersFragmentObserver(this, 1))

        walletViewModel.walletResponse.observe(
            viewLifecycleOwner,
            WinnersFragmentObserver(this, 2)
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 when the key is absent, so eventId stays null only when there are
        // no arguments.
        if (getArguments() != null) {
            eventId = getArguments()!!.getInt("event_id")
        }
    }
}
