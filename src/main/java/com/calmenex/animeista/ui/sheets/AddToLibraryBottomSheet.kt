/*
 * Bottom sheet for adding an anime (topic 1) or a manga to the user's list, updating its entry, or
 * removing it: list type, progress counts and start and end dates. The caller's current values
 * arrive as arguments and serve as the baseline; edits go into the selected* fields, and
 * enableAddConfirmationButton compares the two after every change to enable the action and label
 * it add or update. The action sends to AnimeViewModel or MangaViewModel depending on topic, and
 * currentProcess gates both forwarding responses to the callbacks and the dismiss on Success.
 * Dates are edited through the nested StartDatePicker, which writes straight into this sheet's
 * fields and reruns the comparison.
 */
package com.calmenex.animeista.ui.sheets

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetAddToLibraryBinding
import com.calmenex.animeista.ui.adapters.MyListOptionItem
import com.calmenex.animeista.ui.adapters.MyListTypesAdapter
import com.calmenex.animeista.ui.fragments.MyAnimeListCallback
import com.calmenex.animeista.ui.fragments.MyMangaListCallback
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Locale

private const val TOPIC = "topic"
private const val TOPIC_ID = "topic_id"
private const val TOPIC_TITLE = "topic_title"
private const val TOPIC_STATUS = "topic_status"
private const val TOPIC_MAX_CHAPTERS = "topic_max_chapters"
private const val TOPIC_MAX_VOLUMES = "topic_max_volumes"
private const val TOPIC_MAX_EPISODES = "topic_max_episodes"
private const val START_DATE = "start_date"
private const val MY_LIST_TYPE = "my_list_type"
private const val VOLUMES_SEEN = "volumes_seen"
private const val CHAPTERS_SEEN = "chapters_seen"
private const val EPISODES_SEEN = "episodes_seen"
private const val END_DATE = "end_date"

class AddToLibraryBottomSheet : BottomSheetDialogFragment() {

    companion object {

        const val TAG = "AddToLibraryBottomSheet"

        /**
         * Compared in the observers to tell this sheet's own list requests from other
         * activity-scoped traffic.
         */
        const val PROCESS_ADD_TO_MY_LIST = 1

        @JvmStatic
        fun newInstance(
            topic: Int,
            topicId: Int,
            topicTitle: String,
            topicStatus: Int,
            myListType: Int,
            topicMaxEpisodes: Int,
            topicMaxVolumes: Int,
            topicMaxChapters: Int,
            episodesSeen: Int,
            volumesSeen: Int,
            chaptersSeen: Int,
            startDate: String,
            endDate: String,
            animeListCallback: MyAnimeListCallback?,
            mangaListCallback: MyMangaListCallback?
        ): AddToLibraryBottomSheet {
            // Every value goes into the Bundle, start and end dates included even when empty.
            val fragment = AddToLibraryBottomSheet()
            val args = Bundle()
            args.putInt("topic", topic)
            args.putInt("topic_id", topicId)
            args.putString("topic_title", topicTitle)
            args.putInt("topic_status", topicStatus)
            args.putInt("my_list_type", myListType)
            args.putInt("topic_max_episodes", topicMaxEpisodes)
            args.putInt("topic_max_volumes", topicMaxVolumes)
            args.putInt("topic_max_chapters", topicMaxChapters)
            args.putInt("episodes_seen", episodesSeen)
            args.putInt("volumes_seen", volumesSeen)
            args.putInt("chapters_seen", chaptersSeen)
            startDate.let {
                args.putString("start_date", it)
            }
            endDate.let {
                args.putString("end_date", it)
            }
            // The callbacks are the only inputs not passed through the Bundle; they are stored
            // directly on the instance.
            animeListCallback?.let {
                fragment.myAnimeListCallback = it
            }
            mangaListCallback?.let {
                fragment.myMangaListCallback = it
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Filled only inside onCreate's arguments block, so the sheet must be created with arguments,
     * as newInstance does, before prepareUi reads this list.
     */
    private lateinit var myListTypesList: MutableList<MyListOptionItem>

    /**
     * At most one of the two is used, chosen by which view model answers.
     */
    private var myAnimeListCallback: MyAnimeListCallback? = null
    private var myMangaListCallback: MyMangaListCallback? = null

    private var user: User? = null

    private var topic: Int? = null
    private var topicId: Int? = null
    private var topicTitle: String? = null
    private var topicStatus: Int? = null
    /**
     * Baseline list type; 0 means the title is not on the list, which is why the code checks for a
     * value above 0.
     */
    private var myListType: Int? = null
    private var topicMaxEpisodes: Int? = null
    private var topicMaxVolumes: Int? = null
    private var topicMaxChapters: Int? = null
    private var episodesSeen: Int? = null
    /**
     * Read from the "volumes_seen" key; the same holds for chaptersRead and "chapters_seen".
     */
    private var volumesRead: Int? = null
    private var chaptersRead: Int? = null
    private var startDate: String? = null
    private var endDate: String? = null

    /**
     * Whether the detailed-info section is open; flipped on each click.
     */
    private var detailedInfoToggle = false

    /**
     * 0 means no list type is chosen yet, and the add action then only shows the required-choice
     * message.
     */
    private var selectedType = 0
    /**
     * The selections start at 0; prepareUi's setText of a positive baseline fires the text
     * watchers, which copy that value in here.
     */
    private var selectedEpisodesSeen = 0
    private var selectedVolumesRead = 0
    private var selectedChaptersRead = 0

    /**
     * Set to PROCESS_ADD_TO_MY_LIST by add or remove; never reset in this class.
     */
    private var currentProcess = 0

    private var _binding: BottomSheetAddToLibraryBinding? = null
    private val binding get() = _binding!!

    private val animeViewModel: AnimeViewModel by activityViewModels()
    private val mangaViewModel: MangaViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Date parts are kept as strings; an empty part means the date is unset, and a date counts as
     * set only when all three are non-empty.
     */
    private var selectedStartDateDay = ""
    private var selectedStartDateMonth = ""
    private var selectedStartDateYear = ""
    private var selectedEndDateDay = ""
    private var selectedEndDateMonth = ""
    private var selectedEndDateYear = ""

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // Only stores the user; unlike the review sheet, nothing is loaded on the first
            // emission.
            user = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // Missing Int keys read as 0 and missing String keys as null.
            topic = it.getInt("topic")
            topicId = it.getInt("topic_id")
            topicTitle = it.getString("topic_title")
            topicStatus = it.getInt("topic_status")
            myListType = it.getInt("my_list_type")
            topicMaxEpisodes = it.getInt("topic_max_episodes")
            topicMaxVolumes = it.getInt("topic_max_volumes")
            topicMaxChapters = it.getInt("topic_max_chapters")
            episodesSeen = it.getInt("episodes_seen")
            volumesRead = it.getInt("volumes_seen")
            chaptersRead = it.getInt("chapters_seen")
            startDate = it.getString("start_date")
            endDate = it.getString("end_date")

            // Five options whose type codes 1 to 5 equal their position plus 1, which prepareUi
            // relies on when it selects position myListType - 1.
            val myListTypes = arrayOfNulls<MyListOptionItem>(5)

            // topic 1 is anime, anything else is treated as manga
            myListTypes[0] = MyListOptionItem(
                if (topic != 1)
                    R.string.reading
                else R.string.watching, 1, isChild = false, isSelectable = true
            )
            // The completed option is not selectable when topicStatus is 1 or 3.
            myListTypes[1] = MyListOptionItem(
                R.string.completed, 2, isChild = false,
                isSelectable = (topicStatus != 1 && topicStatus != 3)
            )
            myListTypes[2] = MyListOptionItem(R.string.on_hold, 3, isChild = false, isSelectable = true)
            myListTypes[3] = MyListOptionItem(R.string.dropped, 4, isChild = false, isSelectable = true)
            myListTypes[4] = MyListOptionItem(
                if (topic != 1)
                    R.string.plan_to_read
                else R.string.plan_to_watch, 5, isChild = false, isSelectable = true
            )
            // Turns the fully filled array into the mutable list the adapter takes.
            myListTypesList = myListTypes.filterNotNull().toMutableList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetAddToLibraryBinding.inflate(inflater, container, false)

        // initListeners must run before prepareUi, so the text watchers exist when prepareUi
        // prefills the progress fields.
        initUser()
        initListeners()
        prepareUi()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        animeViewModel.myListLoadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkResultStatus.Success -> {
                    binding.content.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    // Dismisses only after this sheet's own request; other successes just restore
                    // the content.
                    if (currentProcess == PROCESS_ADD_TO_MY_LIST) {
                        dismiss()
                    }
                }
                NetworkResultStatus.Loading -> {
                    binding.content.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                else -> {
                    binding.content.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        // Forwarded only while currentProcess is set, so responses to other screens' requests
        // don't reach this caller.
        animeViewModel.myListResponse.observe(viewLifecycleOwner) {
            if (currentProcess == PROCESS_ADD_TO_MY_LIST) myAnimeListCallback?.onMyListChanged(it)
        }
        mangaViewModel.myListLoadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkResultStatus.Success -> {
                    binding.content.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    if (currentProcess == PROCESS_ADD_TO_MY_LIST) {
                        dismiss()
                    }
                }
                NetworkResultStatus.Loading -> {
                    binding.content.visibility = View.GONE
                    binding.progressBar.visibility = View.VISIBLE
                }
                else -> {
                    binding.content.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
        mangaViewModel.myListResponse.observe(viewLifecycleOwner) {
            if (currentProcess == PROCESS_ADD_TO_MY_LIST) myMangaListCallback?.onMyListChanged(it)
        }
        // Only errors from AnimeViewModel are shown in the error text; manga requests have no such
        // observer here.
        animeViewModel.responseToast.observe(viewLifecycleOwner) {
            binding.error.setText(it)
        }
    }

    private fun initListeners() {
        binding.actionAddToMyList.setOnClickListener {
            // Set before validation, so it stays set even when the request is not sent.
            currentProcess = PROCESS_ADD_TO_MY_LIST

            // Nothing is sent without a chosen type; a missing user shows the sign-in alert
            // instead.
            if (selectedType != 0) {
                if (user == null) {
                    MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
                } else {
                    // A date is sent as year-month-day joined by dashes only when all three parts
                    // are set; otherwise an empty string is sent.
                    val newStartDate =
                        if (selectedStartDateYear.isNotEmpty() &&
                            selectedStartDateMonth.isNotEmpty() &&
                            selectedStartDateDay.isNotEmpty()
                        ) "$selectedStartDateYear-$selectedStartDateMonth-$selectedStartDateDay" else ""
                    val newEndDate =
                        if (selectedEndDateYear.isNotEmpty() &&
                            selectedEndDateMonth.isNotEmpty() &&
                            selectedEndDateDay.isNotEmpty()
                        ) "$selectedEndDateYear-$selectedEndDateMonth-$selectedEndDateDay" else ""

                    val password = user?.password ?: user?.googleUserId ?: ""

                    // Any topic other than 1 goes through the manga call with volumes and
                    // chapters; topic 1 sends episodes.
                    if (topic != 1) {
                        mangaViewModel.myList(
                            user?.mstaId ?: 0,
                            topicId ?: 0,
                            if (myListType == null || selectedType != myListType)
                                selectedType else myListType!!,
                            if (volumesRead == null || selectedVolumesRead != volumesRead)
                                selectedVolumesRead else volumesRead!!,
                            if (chaptersRead == null || selectedChaptersRead != chaptersRead)
                                selectedChaptersRead else chaptersRead!!,
                            if (newStartDate == startDate)
                                startDate ?: "" else newStartDate,
                            if (newEndDate == endDate)
                                endDate ?: "" else newEndDate,
                            password
                        )
                    }
                    else {
                        animeViewModel.myList(
                            user?.mstaId ?: 0,
                            topicId ?: 0,
                            if (myListType == null || selectedType != myListType)
                                selectedType else myListType!!,
                            if (episodesSeen == null || selectedEpisodesSeen != episodesSeen)
                                selectedEpisodesSeen else episodesSeen!!,
                            if (newStartDate == startDate)
                                startDate ?: "" else newStartDate,
                            if (newEndDate == endDate)
                                endDate ?: "" else newEndDate,
                            password
                        )
                    }
                }
            }

            // Runs after every click, hiding the message once a type is chosen.
            binding.myListChoiceIsRequiredMessage.visibility =
                if (selectedType != 0) View.GONE else View.VISIBLE
        }

        binding.actionRemoveFromMyList.setOnClickListener {
            // Removal waits for confirmation; the confirm action then goes through the same
            // response path as an add.
            MaterialAlerts.confirmationDialog(
                requireContext(),
                resources.getString(R.string.delete_from_my_list),
                resources.getString(R.string.delete_from_my_list_confirmation, topicTitle),
                resources.getString(R.string.action_delete)
            ) {
                currentProcess = PROCESS_ADD_TO_MY_LIST

                val password = user?.password ?: user?.googleUserId ?: ""

                // list type 0 with empty progress and dates removes the entry
                if (topic != 1) {
                    mangaViewModel.myList(user?.mstaId ?: 0, topicId ?: 0,
                        0, 0, 0, "", "",
                        password
                    )
                }
                else {
                    animeViewModel.myList(user?.mstaId ?: 0, topicId ?: 0,
                        0, 0, "", "",
                        password
                    )
                }
            }
        }

        val detailedInfoAction = binding.actionAddDetailedInfo
        // A pencil icon when the title is already listed, a plus icon when it is not.
        detailedInfoAction.setIcon(ContextCompat.getDrawable(requireContext(),
            if ((myListType ?: 0) > 0) R.drawable.ic_baseline_pencil_24 else R.drawable.ic_plus_24
        ))
        detailedInfoAction.text = if ((myListType ?: 0) > 0)
            detailedInfoAction.resources.getString(R.string.view_update_detailed_info)
        else detailedInfoAction.resources.getString(R.string.add_detailed_info)

        detailedInfoAction.setOnClickListener {
            // When opened, the button shows a close icon and label; when closed, it goes back to
            // the pencil or plus state.
            detailedInfoToggle = !detailedInfoToggle
            binding.myListDetailedInfo.visibility = if (detailedInfoToggle) View.VISIBLE else View.GONE

            detailedInfoAction.setIcon(ContextCompat.getDrawable(requireContext(),
                if (detailedInfoToggle) R.drawable.ic_action_close_24
                else (if ((myListType ?: 0) > 0)
                    R.drawable.ic_baseline_pencil_24
                else R.drawable.ic_plus_24)))

            detailedInfoAction.text = if (detailedInfoToggle)
                detailedInfoAction.resources.getString(R.string.close_detailed_info)
            else (if ((myListType ?: 0) > 0)
                detailedInfoAction.resources.getString(R.string.view_update_detailed_info)
            else detailedInfoAction.resources.getString(R.string.add_detailed_info))
        }

        binding.episodesSeenEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    // Caps input only when topicStatus is 2: with a maximum of 12, typing 15
                    // resets the text to "12", and setText fires this watcher again, which then
                    // stops because 12 is not greater than 12.
                    if (topicStatus == 2 && s.toString().toIntOrNull() ?: 0 > topicMaxEpisodes ?: 0) {
                        binding.episodesSeenEditText.setText(topicMaxEpisodes.toString())
                        binding.episodesSeenEditText.setSelection(binding.episodesSeenEditText.length())
                    }
                    // Reads the field after any capping; text that doesn't parse keeps the
                    // previous value, and clearing the field skips this branch and keeps the last
                    // number.
                    selectedEpisodesSeen = binding.episodesSeenEditText.text.toString().toIntOrNull() ?: selectedEpisodesSeen
                }
                enableAddConfirmationButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.volumesSeenEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    // Same cap as episodes, against topicMaxVolumes.
                    if (topicStatus == 2 && s.toString().toIntOrNull() ?: 0 > topicMaxVolumes ?: 0) {
                        binding.volumesSeenEditText.setText(topicMaxVolumes.toString())
                        binding.volumesSeenEditText.setSelection(binding.volumesSeenEditText.length())
                    }
                    selectedVolumesRead = binding.volumesSeenEditText.text.toString().toIntOrNull() ?: selectedVolumesRead
                }
                enableAddConfirmationButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.chaptersSeenEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    // Same cap as episodes, against topicMaxChapters.
                    if (topicStatus == 2 && s.toString().toIntOrNull() ?: 0 > topicMaxChapters ?: 0) {
                        binding.chaptersSeenEditText.setText(topicMaxChapters.toString())
                        binding.chaptersSeenEditText.setSelection(binding.chaptersSeenEditText.length())
                    }
                    selectedChaptersRead = binding.chaptersSeenEditText.text.toString().toIntOrNull() ?: selectedChaptersRead
                }
                enableAddConfirmationButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.actionStartDateChange.setOnClickListener {
            // The picker gets this sheet as its target and writes the chosen date back into it.
            val datePicker = StartDatePicker(true, this,
                selectedStartDateDay, selectedStartDateMonth, selectedStartDateYear)
            datePicker.show(parentFragmentManager, "datePicker")
        }
        binding.actionEndDateChange.setOnClickListener {
            val datePicker = StartDatePicker(false, this,
                selectedStartDateDay, selectedStartDateMonth, selectedStartDateYear)
            datePicker.show(parentFragmentManager, "datePicker")
        }
        binding.actionStartDateRemove.setOnClickListener {
            // Clearing all three parts makes the date unset, so an empty string is sent for it.
            selectedStartDateDay = ""
            selectedStartDateMonth = ""
            selectedStartDateYear = ""
            binding.startDate.setText(R.string.date_is_unknown)
            enableAddConfirmationButton()
        }
        binding.actionEndDateRemove.setOnClickListener {
            selectedEndDateDay = ""
            selectedEndDateMonth = ""
            selectedEndDateYear = ""
            binding.endDate.setText(R.string.date_is_unknown)
            enableAddConfirmationButton()
        }
    }

    private fun prepareUi() {
        // Opens fully, and skipCollapsed makes a drag down hide the sheet instead of stopping half
        // open.
        dialog?.setOnShowListener {
            val dialog = it as BottomSheetDialog

            val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        // Only positive counts are written; each setText fires that field's watcher, which copies
        // the value into the matching selected* field.
        if (episodesSeen ?: 0 > 0)
            binding.episodesSeenEditText.setText((episodesSeen ?: 0).toString())
        if (volumesRead ?: 0 > 0)
            binding.volumesSeenEditText.setText((volumesRead ?: 0).toString())
        if (chaptersRead ?: 0 > 0)
            binding.chaptersSeenEditText.setText((chaptersRead ?: 0).toString())

        binding.actionRemoveFromMyList.visibility = if ((myListType ?: 0) > 0) View.VISIBLE else View.GONE
        // Episodes show only for topic 1, and chapters and volumes only for topic 2, so any other
        // topic shows neither.
        binding.episodesSeenParent.visibility = if (topic != 1) View.GONE else View.VISIBLE
        binding.chapsVolsSeenParent.visibility = if (topic != 2) View.GONE else View.VISIBLE
        // A known maximum shows as "/12"; a maximum of 0 shows "/ " followed by the question-mark
        // string.
        binding.episodesMax.text = if ((topicMaxEpisodes ?: 0) > 0) "/$topicMaxEpisodes" else
            "/ " + resources.getString(R.string.question_mark)
        binding.volumesMax.text = if ((topicMaxVolumes ?: 0) > 0) "/$topicMaxVolumes" else
            "/ " + resources.getString(R.string.question_mark)
        binding.chaptersMax.text = if ((topicMaxChapters ?: 0) > 0) "/$topicMaxChapters" else
            "/ " + resources.getString(R.string.question_mark)

        /**
         *
         * MY LIST TYPES
         *
         */

        binding.myListOptionsRecyclerView.apply {
            // Animations are turned off, so selection changes redraw without item animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = MyListTypesAdapter(
                requireContext(),
                topicStatus ?: 0,
                myListTypesList,
                object : MyListTypesAdapter.OnItemInteractionListener {
                    override fun onItemClick(position: Int, item: MyListOptionItem) {
                        // The chosen code goes straight into selectedType before the button state
                        // is recomputed.
                        selectedType = item.type
                        enableAddConfirmationButton()
                        (adapter as MyListTypesAdapter).selectItem(position)
                    }
                }
            )
        }
        // Preselects the existing type; position is type - 1 because the option list is ordered by
        // code.
        if ((myListType ?: 0) > 0) {
            selectedType = myListType ?: 0
            (binding.myListOptionsRecyclerView.adapter
                    as MyListTypesAdapter).selectItem((myListType ?: 0) - 1)
        }
        if (startDate != null) {
            // Splits the stored "year-month-day" string; index 0 is the year and index 2 the day,
            // and fewer than three parts leaves the date unset.
            val startDateParts = startDate!!.split('-')
            if (startDateParts.size >= 3) {
                selectedStartDateDay = startDateParts[2]
                selectedStartDateMonth = startDateParts[1]
                selectedStartDateYear = startDateParts[0]
            }
            else binding.startDate.setText(R.string.date_is_unknown)
        }
        if (endDate != null) {
            val endDateParts = endDate!!.split('-')
            if (endDateParts.size >= 3) {
                selectedEndDateDay = endDateParts[2]
                selectedEndDateMonth = endDateParts[1]
                selectedEndDateYear = endDateParts[0]
            }
            else binding.endDate.setText(R.string.date_is_unknown)
        }
        // A non-empty stored date is shown in readable form, or empty if DateTime returns null; a
        // null or empty one shows the unknown label.
        binding.startDate.text = if (!startDate.isNullOrEmpty())
            DateTime.toDateReadableString("$startDate", requireContext()).orEmpty() else
                resources.getString(R.string.date_is_unknown)
        binding.endDate.text = if (!endDate.isNullOrEmpty())
            DateTime.toDateReadableString("$endDate", requireContext()).orEmpty() else
                resources.getString(R.string.date_is_unknown)

        // Runs once the baselines are loaded so the button starts disabled when nothing has
        // changed.
        enableAddConfirmationButton()
    }

    private fun enableAddConfirmationButton() {
        // A null baseline always counts as a change, though values read from arguments are never
        // null.
        val isChangedType = myListType == null || selectedType != myListType
        val isChangedEpisodesSeen = episodesSeen == null || selectedEpisodesSeen != episodesSeen
        val isChangedVolumesRead = volumesRead == null || selectedVolumesRead != volumesRead
        val isChangedChaptersRead = chaptersRead == null || selectedChaptersRead != chaptersRead
        // With no date selected the left side is "--", and a null or empty baseline is mapped to
        // "--", so an unset date on both sides compares equal.
        val isChangedStartDate = "$selectedStartDateYear-$selectedStartDateMonth-$selectedStartDateDay" !=
            (if (!startDate.isNullOrEmpty()) startDate else "--")
        val isChangedEndDate = "$selectedEndDateYear-$selectedEndDateMonth-$selectedEndDateDay" !=
            (if (!endDate.isNullOrEmpty()) endDate else "--")

        // The remove action appears only for a fully set date.
        binding.actionStartDateRemove.visibility =
            if (selectedStartDateYear.isNotEmpty() && selectedStartDateMonth.isNotEmpty() && selectedStartDateDay.isNotEmpty())
                View.VISIBLE else View.GONE
        binding.actionEndDateRemove.visibility =
            if (selectedEndDateYear.isNotEmpty() && selectedEndDateMonth.isNotEmpty() && selectedEndDateDay.isNotEmpty())
                View.VISIBLE else View.GONE

        with (binding.actionAddToMyList) {
            // The update label is used only for a title already on the list with a change pending;
            // all other cases use the add label.
            text = if (isChangedType || isChangedEpisodesSeen || isChangedVolumesRead || isChangedChaptersRead
                || isChangedStartDate || isChangedEndDate) {
                if ((myListType ?: 0) > 0) resources.getString(R.string.action_update_my_list)
                else resources.getString(R.string.action_add_to_my_list)
            }
            else resources.getString(R.string.action_add_to_my_list)

            // Enabled only when at least one field differs from its baseline.
            isEnabled = isChangedType || isChangedEpisodesSeen || isChangedVolumesRead
                    || isChangedChaptersRead || isChangedStartDate || isChangedEndDate
        }
    }

    /**
     * Date picker dialog that writes the chosen start or end date into its target
     * AddToLibraryBottomSheet and reruns that sheet's comparison.
     */
    class StartDatePicker() : DialogFragment(), DatePickerDialog.OnDateSetListener {

        // The dates are kept in the arguments and the sheet as the target fragment, both of
        // which the fragment manager restores with this picker.
        constructor(
            isStartDate: Boolean,
            context: AddToLibraryBottomSheet,
            initDay: String? = null,
            initMonth: String? = null,
            initYear: String? = null
        ) : this() {
            arguments = Bundle().apply {
                putBoolean("is_start_date", isStartDate)
                putString("init_day", initDay)
                putString("init_month", initMonth)
                putString("init_year", initYear)
            }
            setTargetFragment(context, 0)
        }
        /**
         * These getters read the arguments on every access, so they return the saved values even
         * after the picker is recreated.
         */
        private val isStartDate get() = requireArguments().getBoolean("is_start_date")
        private val context get() = targetFragment as AddToLibraryBottomSheet
        /**
         * A null value put by the constructor comes back as "", which onCreateDialog treats as not
         * set.
         */
        private val initDay: String get() = requireArguments().getString("init_day", "")
        private val initMonth: String get() = requireArguments().getString("init_month", "")
        private val initYear: String get() = requireArguments().getString("init_year", "")

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c: Calendar = Calendar.getInstance()
            val year: Int = c.get(Calendar.YEAR)
            val month: Int = c.get(Calendar.MONTH)
            val day: Int = c.get(Calendar.DAY_OF_MONTH)
            // DatePickerDialog months start at 0, so a stored month of "3" opens the picker on
            // index 2; any part that is unset uses today's value.
            return DatePickerDialog(requireContext(), this,
                if (initYear.isNullOrEmpty()) year else initYear.toInt(),
                if (initMonth.isNullOrEmpty()) month else initMonth.toInt() - 1,
                if (initDay.isNullOrEmpty()) day else initDay.toInt())
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            if (isStartDate) {
                context.selectedStartDateDay = String.format(Locale.US, "", day)
                context.selectedStartDateMonth = String.format(Locale.US, "", month + 1)
                // The year is stored as its plain decimal text.
                context.selectedStartDateYear = String.format(Locale.US, year.toString())
                // Falls back to the unknown label when DateTime returns null.
                context.binding.startDate
                    .text = DateTime.toDateReadableString(
                        "${context.selectedStartDateYear}-${context.selectedStartDateMonth}-${context.selectedStartDateDay}",
                        context.requireContext())
                    ?: context.resources.getString(R.string.date_is_unknown)
            }
            else {
                context.selectedEndDateDay = String.format(Locale.US, "", day)
                context.selectedEndDateMonth = String.format(Locale.US, "", month + 1)
                context.selectedEndDateYear = String.format(Locale.US, year.toString())
                context.binding.endDate
                    .text = DateTime.toDateReadableString(
                        "${context.selectedEndDateYear}-${context.selectedEndDateMonth}-${context.selectedEndDateDay}",
                        context.requireContext())
                    ?: context.resources.getString(R.string.date_is_unknown)
            }
            // Recomputes the remove actions and the add button after the new date is stored.
            context.enableAddConfirmationButton()
        }
    }
}
