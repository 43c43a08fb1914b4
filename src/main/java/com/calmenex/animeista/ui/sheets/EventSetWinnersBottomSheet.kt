/*
 * Edits the ranked winners list of one event. The first user emission starts two loads: the
 * winners request and the remote config. Each config emission then loads the cached event, whose
 * arrival themes the sheet and rebuilds the list. The winners LiveData also rebuilds the list
 * through prepareWinnersList. That method resets two parallel lists, winnersIds and
 * winnersPlacements, to match the adapter rows. Users added through the activity-scoped
 * SearchViewModel are appended up to the configured limit. Row removals renumber later placements.
 * Set sends both lists as joined strings and dismisses on success.
 */
package com.calmenex.animeista.ui.sheets

import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Event
import com.calmenex.animeista.data.models.EventWinner
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.RemoteConfig
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetEventSetWinnersBinding
import com.calmenex.animeista.ui.adapters.WinnersEditableListAdapter
import com.calmenex.animeista.ui.dialogs.PickerCallback
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.EventsViewModel
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.viewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

private const val ARG_EVENT_ID = "event_id"

class EventSetWinnersBottomSheet : BottomSheetDialogFragment() {

    private var eventId: Int? = null

    /**
     * The app, user and events view models are fragment-scoped and built by the factory on first
     * access.
     */
    private val appViewModel: AppViewModel by viewModels {
        viewModelsFactory.provideAppViewModelFactory(requireContext())
    }

    private var remoteConfig: RemoteConfig? = null

    private val userViewModel: UserViewModel by viewModels {
        viewModelsFactory.provideUserViewModelFactory(requireContext())
    }
    private var user: User? = null
    /**
     * Makes sure the remote config and winners loads start only once, however often the user
     * LiveData emits.
     */
    private var isSetUp = false

    /**
     * Activity-scoped, so addedMember is shared with other fragments of the same activity rather
     * than owned by this sheet.
     */
    private val searchViewModel: SearchViewModel by activityViewModels { viewModelsFactory.provideSearchViewModelFactory(requireContext()) }

    private val eventsViewModel: EventsViewModel by viewModels {
        viewModelsFactory.provideEventsViewModelFactory(requireContext())
    }
    private var eventWinners: List<EventWinner>? = null
    private var event: Event? = null
    /**
     * Parallel to winnersPlacements. Index i in both lists describes adapter row i, and every add,
     * remove and rebuild updates both.
     */
    private val winnersIds = ArrayList<Int>()
    private val winnersPlacements = ArrayList<Int>()

    private var _binding: BottomSheetEventSetWinnersBinding? = null
    private val binding get() = _binding!!

    companion object {

        const val TAG = "EventSetWinnersBottomSheet"

        @JvmStatic
        fun newInstance(eventId: Int) = EventSetWinnersBottomSheet().apply {
            // The literal key must stay equal to the one onCreate reads. ARG_EVENT_ID holds the
            // same text but is not used here.
            arguments = bundleOf(
                "event_id" to eventId
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            eventId = bundle.getInt("event_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetEventSetWinnersBinding.inflate(inflater, container, false)

        initUser()
        // Only installs a show listener, so it must run before the dialog is shown.
        prepareUi()
        initListener()
        observerResponses()

        return binding.root
    }

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // The flag is read before it is set, so only the first emission triggers the loads.
            // Later ones just refresh user.
            val haveToInitData = !isSetUp
            isSetUp = true
            user = it
            if (haveToInitData) {
                loadRemoteConfig()
                loadWinners()
            }
        }
    }

    private fun loadRemoteConfig() {
        appViewModel.remoteConfig.observe(viewLifecycleOwner) {
            remoteConfig = it
            // maxEventWinners is stored before the event is requested, so the counter text built
            // in prepareEventUi uses the configured limit rather than the default 10.
            loadCachedEvent()
        }
    }

    private fun loadCachedEvent() {
        eventsViewModel.loadCachedEvent(eventId ?: 0).observe(viewLifecycleOwner) {
            event = it
            // A null event is stored but does not rebuild the UI.
            event?.let {
                prepareEventUi()
            }
        }
    }

    private fun loadWinners() {
        // Runs in the fragment's lifecycleScope, so the call is cancelled if the fragment is
        // destroyed first. Null ids are sent as 0.
        lifecycleScope.launch {
            eventsViewModel.loadWinners(
                user?.mstaId ?: 0,
                eventId ?: 0,
                getString(R.string.app_language_code)
            )
        }
    }

    private fun observerResponses() {

        eventsViewModel.eventWinners.observe(this) { items ->
            items?.let {
                eventWinners = items
                prepareWinnersList()
            }
        }

        eventsViewModel.eventWinnersLoadingStatus.observe(this) {
            // Loading shows only the spinner, Success shows only the content, and any other status
            // shows only the error panel.
            when (it) {
                NetworkResultStatus.Loading -> {
                    binding.progressBar.isVisible = true
                    binding.loadingErrorParent.isVisible = false
                    binding.content.isVisible = false
                }

                NetworkResultStatus.Success -> {
                    binding.progressBar.isVisible = false
                    binding.loadingErrorParent.isVisible = false
                    binding.content.isVisible = true
                }

                else -> {
                    binding.progressBar.isVisible = false
                    binding.loadingErrorParent.isVisible = true
                    binding.content.isVisible = false
                }
            }
        }

        // While the save is in flight, Set is disabled so it can't be sent twice. Success closes
        // the sheet, and any other status re-enables the button with the error panel.
        eventsViewModel.selectEventWinnersLoadingStatus.observe(this) {
            when (it) {
                NetworkResultStatus.Loading -> {
                    binding.progressBar.isVisible = true
                    binding.loadingErrorParent.isVisible = false
                    binding.content.isVisible = false
                    binding.actionSet.isEnabled = false
                }

                NetworkResultStatus.Success -> {
                    binding.progressBar.isVisible = false
                    binding.loadingErrorParent.isVisible = false
                    binding.content.isVisible = true
                    binding.actionSet.isEnabled = true
                    dismiss()
                }

                else -> {
                    binding.progressBar.isVisible = false
                    binding.loadingErrorParent.isVisible = true
                    binding.content.isVisible = false
                    binding.actionSet.isEnabled = true
                }
            }
        }

        searchViewModel.addedMember.observe(viewLifecycleOwner) { model ->
            model?.let {
                // The limit is checked against the adapter's row count, with 10 used when there is
                // no config. For example, with 10 rows and no config, the next pick only shows the
                // limit toast.
                if ((binding.recyclerView.adapter?.itemCount ?: 0) < (remoteConfig?.maxEventWinners ?: 10)) {
                    // Picks made before the adapter exists, and users already in the list, are
                    // dropped without a message.
                    if (binding.recyclerView.adapter != null && !winnersIds.contains(model.mstaId)) {
                        (binding.recyclerView.adapter as WinnersEditableListAdapter).addItem(
                            EventWinner(
                                user = model
                            )
                        )
                        winnersIds.add(model.mstaId)
                        // The placement is the adapter count read after addItem. So if addItem
                        // appends one row, a third winner after two rows gets placement 3.
                        winnersPlacements.add(binding.recyclerView.adapter?.itemCount ?: 0)

                        binding.actionAddWinner.text = getString(R.string.action_add_winner) + " (${winnersIds.size}/${remoteConfig?.maxEventWinners ?: 10})"

                    }
                } else {
                    Toast.makeText(requireContext(), R.string.you_reached_the_limit, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun prepareUi() {
        // The listener fires when the dialog shows. It expands the sheet fully and skips the
        // collapsed state, so dragging down hides it directly.
        dialog?.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetBehavior.skipCollapsed = true
            }
        }
    }

    private fun prepareEventUi() {
        // Installs the same expand-on-show listener again, replacing the one set in prepareUi.
        dialog?.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetBehavior.skipCollapsed = true
            }
        }

        // Section 1 uses the colors3 drawables, the razzmatazz spinner and a warm text gradient.
        // Every other section, null included, uses colors2, baby_blue and a blue gradient.
        if (event?.section == 1) {
            binding.parentBackground.setBackgroundResource(R.drawable.rectangle_gradient_large_radius_colors3)
            binding.nameView.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors3)
            binding.actionSet.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors3)
            binding.progressBar.indeterminateTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.razzmatazz
                    )
                )

            // The gradient spans the measured width of the title string and the text size in
            // height. MIRROR tiling reflects it beyond that box.
            val paint = binding.setEventWallpaper.paint
            val width = paint.measureText(getString(R.string.set_event_wallpaper))
            val textShader: Shader = LinearGradient(
                0f, 0f, width, binding.setEventWallpaper.textSize, intArrayOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.brilliant_azure
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.razzmatazz
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.atomic_tangerine
                    )
                ), null, Shader.TileMode.MIRROR
            )
            binding.setEventWallpaper.paint.shader = textShader
        } else {
            binding.parentBackground.setBackgroundResource(R.drawable.rectangle_gradient_large_radius_colors2)
            binding.nameView.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors2)
            binding.actionSet.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors2)
            binding.progressBar.indeterminateTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.baby_blue
                    )
                )

            val paint = binding.setEventWallpaper.paint
            val width = paint.measureText(getString(R.string.set_event_wallpaper))
            val textShader: Shader = LinearGradient(
                0f, 0f, width, binding.setEventWallpaper.textSize, intArrayOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.deep_sky_blue_500
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.cloud_blue_900
                    ),
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.summer_sky
                    )
                ), null, Shader.TileMode.MIRROR
            )
            binding.setEventWallpaper.paint.shader = textShader
        }

        binding.name.text = event?.name

        binding.actionAddWinner.text = getString(R.string.action_add_winner) + " (${winnersIds.size}/${remoteConfig?.maxEventWinners ?: 10})"

        // Rebuilds the list now that the event is known, so the adapter is also created on this
        // path and not only when winners arrive.
        prepareWinnersList()
    }

    private fun prepareWinnersList() {
        // The list is rebuilt from the loaded winners, so the id and placement lists must match it
        winnersIds.clear()
        winnersPlacements.clear()
        eventWinners?.forEach {
            // A winner without a user is stored as id 0, and one without a place as placement 0.
            winnersIds.add(it.user?.mstaId ?: 0)
            winnersPlacements.add(it.place ?: 0)
        }

        binding.actionAddWinner.text = getString(R.string.action_add_winner) + " (${winnersIds.size}/${remoteConfig?.maxEventWinners ?: 10})"

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The adapter gets its own copy of the loaded winners, so adding and removing rows never
        // changes eventWinners itself.
        binding.recyclerView.adapter = WinnersEditableListAdapter(requireContext(), user, ArrayList(eventWinners ?: emptyList()), object : WinnersEditableListAdapter.OnItemInteractListener {
            override fun onItemClick(position: Int, item: EventWinner) {
                Navigation.userProfile(requireContext(), item.user?.mstaId ?: 0)
            }

            override fun onRemoveClick(position: Int, item: EventWinner) {
                // Relies on the adapter position being the same index in both parallel lists.
                winnersIds.removeAt(position)
                winnersPlacements.removeAt(position)
                // Only entries after the removed row are renumbered to index plus one. For
                // example, placements [1, 2, 3] with row 0 removed become [2, 3] and then [1, 2].
                for (i in position until winnersPlacements.size) {
                    winnersPlacements[i] = i + 1
                }
                (binding.recyclerView.adapter as WinnersEditableListAdapter).removeItem(position)
                binding.actionAddWinner.text = getString(R.string.action_add_winner) + " (${winnersIds.size}/${remoteConfig?.maxEventWinners ?: 10})"
            }
        })
    }

    /**
     * Every method here has an empty body, so nothing done through this object changes the sheet.
     */
    private val onPickerCallback = object : PickerCallback {
        override fun onAnimePicked(anime: Anime) {}

        override fun onMangaPicked(manga: Manga) {}

        override fun onUserPicked(user: User) {}

        override fun onCharacterPicked(character: Character) {}
    }

    private fun initListener() {
        binding.actionAddWinner.setOnClickListener {
            // Opens the search picker with the fixed value 8 and the empty callback above.
            val bottomSheet: BottomSheetDialogFragment =
                PickerSearchBottomSheet.newInstance(
                    8,
                    onPickerCallback
                )
            bottomSheet.show(
                parentFragmentManager,
                "PickerSearchBottomSheet"
            )
        }

        binding.actionSet.setOnClickListener {
            // An empty list sends nothing. joinToString uses ", " by default, so ids [5, 9] with
            // placements [1, 2] go out as "5, 9" and "1, 2".
            if(winnersIds.isNotEmpty()) {
                eventsViewModel.selectEventWinners(
                    user?.mstaId ?: 0,
                    event?.mstaId ?: 0,
                    event?.language ?: "en",
                    winnersIds = winnersIds.joinToString(),
                    winnersPlacements = winnersPlacements.joinToString(),
                    token = user?.password ?: user?.googleUserId ?: ""
                )
            }
        }

        // Only switches back from the error panel to the content. Nothing is requested again.
        binding.loadingError.retryButton.setOnClickListener {
            binding.content.isVisible = true
            binding.loadingErrorParent.isVisible = false
        }
    }
}
