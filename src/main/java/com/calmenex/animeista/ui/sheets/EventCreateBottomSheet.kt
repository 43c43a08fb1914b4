/*
 * Shows a bottom-sheet form that creates an event, or edits one when a positive event id arrives
 * in the arguments. onCreateView starts a chain: the first user emission loads remote config,
 * which builds the base UI and the moderators list and, in edit mode, loads the cached event and
 * then its details into the fields. Text watchers and switches copy the inputs into private
 * fields. After the ban, email, level, input and end-date checks pass, createEvent or editEvent
 * sends those fields to EventsViewModel. Moderators arrive through SearchViewModel.addedMember,
 * and the nested EventDatePicker writes the chosen end date straight back into this sheet.
 */
package com.calmenex.animeista.ui.sheets

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Event
import com.calmenex.animeista.data.models.EventDetails
import com.calmenex.animeista.data.models.RemoteConfig
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetEventCreateBinding
import com.calmenex.animeista.ui.adapters.UsersEditableListAdapter
import com.calmenex.animeista.ui.dialogs.BannedDialog
import com.calmenex.animeista.ui.dialogs.PickerCallback
import com.calmenex.animeista.ui.dialogs.UserEmailVerifyDialog
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.EventsViewModel
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.LevelUp
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.SPManager
import com.calmenex.animeista.utils.viewModelsFactory
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.calmenex.animeista.utils.SnackBar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * Built through newInstance, whose arguments choose create or edit mode, the colour palette and
 * the admin flag sent with edits.
 */
class EventCreateBottomSheet : BottomSheetDialogFragment() {

    /**
     * Only searchViewModel is scoped to the activity, so its addedMember stream can be shared with
     * other fragments of that activity; the other three view models belong to this sheet alone.
     */
    private val appViewModel: AppViewModel by viewModels { viewModelsFactory.provideAppViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by viewModels { viewModelsFactory.provideUserViewModelFactory(requireContext()) }
    private val searchViewModel: SearchViewModel by activityViewModels { viewModelsFactory.provideSearchViewModelFactory(requireContext()) }
    private val eventsViewModel: EventsViewModel by viewModels { viewModelsFactory.provideEventsViewModelFactory(requireContext()) }

    /**
     * A null or non-positive id means create mode, and any value above 0 means edit mode, as
     * tested when loading and when the action button is pressed.
     */
    private var eventId: Int? = null
    private var eventDetails: EventDetails? = null
    /**
     * A section of 1 selects the colors3 palette and hides the participation switch; any other
     * value uses colors2. A null section is sent as 2 on creation.
     */
    private var section: Int? = null
    private var isAdminEdit: Boolean? = null

    private var event: Event? = null
    private var user: User? = null
    /**
     * Stays false until the first user emission, so remote config is observed only once however
     * often the user LiveData emits again.
     */
    private var isSetUp = false
    private var remoteConfig: RemoteConfig? = null

    private var _binding: BottomSheetEventCreateBinding? = null
    /**
     * Throws if read before onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    /**
     * Kept in sync by the text watchers, so they also pick up text placed by prepareCachedEventUi,
     * because setText fires onTextChanged.
     */
    private var eventName = ""
    private var eventDescription = ""
    private var eventHashtags = ""
    private var eventRewards = ""
    /**
     * Sent as 1 or 0 and flipped by the two switch listeners; both start at 1 until a switch
     * changes.
     */
    private var eventShowParticipateButton = 1
    private var eventAllowNotificationsSubscription = 1

    /**
     * Holds the ids in the same order as the adapter's items, which lets onRemoveClick remove both
     * by the same position. joinToString sends them with its default ", " separator, so ids 12 and
     * 40 become "12, 40".
     */
    private val moderatorsIds = arrayListOf<Int>()

    /**
     * Empty means no end date has been chosen yet. The three parts are filled either from the
     * cached event or by EventDatePicker, and are later joined as year-month-day.
     */
    private var selectedEndDateDay = ""
    private var selectedEndDateMonth = ""
    private var selectedEndDateYear = ""

    // Pickers callback
    private val onPickerCallback: PickerCallback = EventCreatePickerCallback()

    /**
     * The user must be known before prepareUi runs, because prepareUi adds the owner as the first
     * moderator and checks the owner's level.
     */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            val shouldLoadRemoteConfig = !isSetUp
            isSetUp = true

            this.user = user

            if (shouldLoadRemoteConfig) {
                loadRemoteConfig()
            }
        }
    }

    /**
     * Each remote config emission reruns prepareUi, which rebuilds the moderators list from
     * scratch, and then reloads the cached event in edit mode.
     */
    private fun loadRemoteConfig() {
        appViewModel.remoteConfig.observe(viewLifecycleOwner) { remoteConfig ->
            this.remoteConfig = remoteConfig

            prepareUi()

            // Load the cached event once remote config is loaded
            if ((eventId ?: 0) > 0) {
                loadCachedEvent()
            }
        }
    }

    /**
     * Each emission stores the event and fills the fields only when it is non-null, but requests
     * the details in every case. Those details come back through the eventDetails observer.
     */
    private fun loadCachedEvent() {
        eventsViewModel.loadCachedEvent(eventId ?: 0).observe(viewLifecycleOwner) { event ->
            this.event = event

            if (this.event != null) {
                prepareCachedEventUi()
            }

            loadEventDetails()
        }
    }

    private fun loadEventDetails() {
        // Section 1 always uses the app language code. Other sections use the event's own
        // language, falling back to the app code when the event or its language is null.
        val lang = if (event?.section == 1){
            getString(R.string.app_language_code)
        } else {
            event?.language ?: getString(R.string.app_language_code)
        }

        eventsViewModel.loadEventDetails(
            user?.mstaId ?: 0,
            eventId ?: 0,
            lang
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments these fields stay null, which means create mode and the colors2
        // palette.
        arguments?.let {
            eventId = it.getInt(ARG_EVENT_ID)
            section = it.getInt(ARG_SECTION)
            isAdminEdit = it.getBoolean(ARG_IS_ADMIN_EDIT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first because every call below reads binding.
        _binding = BottomSheetEventCreateBinding.inflate(inflater, container, false)

        // initUser only starts the asynchronous chain. prepareSectionUi paints right away from the
        // argument section, and prepareUi repaints later once remote config arrives.
        initUser()
        prepareSectionUi()
        initListener()
        observerResponses()

        return binding.root
    }

    // ************************************************************************************
    //                                      Responses
    // ************************************************************************************
    private fun observerResponses() {
        // This observer and the next three use the fragment as lifecycle owner rather than
        // viewLifecycleOwner.
        eventsViewModel.responseSnackBar.observe(this) {
            SnackBar.short(
                binding.root,
                getString(it!!),
                getString(R.string.ok)
            ) {
            }
        }

        // Each details emission feeds the moderators through onMemberPicked again. The duplicate
        // check in the addedMember observer keeps repeated ids out of the list.
        eventsViewModel.eventDetails.observe(this) {
            eventDetails = it
            prepareCachedEventDetailsUi()
        }

        // Loading hides the form behind the progress bar, and Success closes the sheet. Any other
        // status shows the error panel, whose retry button only brings the form back and does not
        // resend anything.
        eventsViewModel.createEventLoadingStatus.observe(this) { status ->
            when (status) {
                NetworkResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.content.visibility = View.GONE
                }
                NetworkResultStatus.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.content.visibility = View.VISIBLE

                    this.dismiss()
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    binding.content.visibility = View.GONE
                }
            }
        }

        // Handles editing the same way the block above handles creation.
        eventsViewModel.editEventLoadingStatus.observe(this) { status ->
            when (status) {
                NetworkResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.content.visibility = View.GONE
                }
                NetworkResultStatus.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.content.visibility = View.VISIBLE

                    this.dismiss()
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    binding.content.visibility = View.GONE
                }
            }
        }

        // Adds a picked user as a moderator. Users picked before the adapter exists are dropped,
        // and an id already in moderatorsIds is ignored without any message.
        searchViewModel.addedMember.observe(viewLifecycleOwner) { user ->
            user?.let {
                // The limit comes from remote config and defaults to 5, and the owner's row counts
                // toward it. For example, with 5 rows and no config the user sees the limit toast,
                // while with 4 rows the fifth user is added and the counter shows "5/5".
                if ((binding.moderatorsRecyclerView.adapter?.itemCount ?: 0) < (remoteConfig?.maxEventModerators ?: 5)) {
                    if (binding.moderatorsRecyclerView.adapter != null) {
                        if (!moderatorsIds.contains(user.mstaId)) {
                            moderatorsIds.add(user.mstaId)
                            (binding.moderatorsRecyclerView.adapter as UsersEditableListAdapter).addItem(user)
                            binding.moderatorsOfTotal.text = "${moderatorsIds.size}/${remoteConfig?.maxEventModerators ?: 5}"
                        }
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.you_reached_the_limit,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Paints the sheet from the argument section before any data loads, so the palette is correct
     * on first display.
     */
    private fun prepareSectionUi() {
        if (section == 1) {
            binding.parentBackground.setBackgroundResource(R.drawable.rectangle_gradient_large_radius_colors3)
            binding.actionCreate.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors3)

            binding.progressBar.indeterminateTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.razzmatazz
                    )
                )

            // The width is measured from the create-title string, so the gradient spans that text
            // even after the title changes to the edit string.
            val titleWidth = binding.createEventTitle.paint.measureText(
                getString(R.string.action_create_event)
            )

            // The gradient runs diagonally from the top-left corner to (text width, text size).
            // MIRROR reflects the colours beyond that span.
            val textShader: Shader = LinearGradient(
                0f,
                0f,
                titleWidth,
                binding.createEventTitle.textSize,
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.brilliant_azure),
                    ContextCompat.getColor(requireContext(), R.color.razzmatazz),
                    ContextCompat.getColor(requireContext(), R.color.atomic_tangerine)
                ),
                null,
                Shader.TileMode.MIRROR
            )

            binding.createEventTitle.paint.shader = textShader
        } else {
            binding.parentBackground.setBackgroundResource(R.drawable.rectangle_gradient_large_radius_colors2)
            binding.actionCreate.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors2)

            binding.progressBar.indeterminateTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.baby_blue
                    )
                )

            val titleWidth = binding.createEventTitle.paint.measureText(
                getString(R.string.action_create_event)
            )

            val textShader: Shader = LinearGradient(
                0f,
                0f,
                titleWidth,
                binding.createEventTitle.textSize,
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.brilliant_azure),
                    ContextCompat.getColor(requireContext(), R.color.persian_green),
                    ContextCompat.getColor(requireContext(), R.color.atomic_tangerine)
                ),
                null,
                Shader.TileMode.MIRROR
            )

            binding.createEventTitle.paint.shader = textShader
        }
    }

    /**
     * The show listener opens the sheet fully expanded. With skipCollapsed set, dragging it down
     * hides it instead of stopping at a half-open state.
     */
    private fun prepareUi() {
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            // Looks up the Material bottom-sheet container by its id, reached through the app's
            // merged R class.
            val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(com.calmenex.animeista.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val sheetBehavior = BottomSheetBehavior.from(it)
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetBehavior.skipCollapsed = true
            }
        }

        val binding = binding

        // Prefers the cached event's section over the argument. On the first call event is still
        // null, because the cached event is loaded only after this method runs.
        if ((event?.section ?: section) != 1) {
            binding.parentBackground.setBackgroundResource(R.drawable.rectangle_gradient_large_radius_colors2)
            binding.actionCreate.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors2)

            val titleWidth = binding.createEventTitle.paint.measureText(
                getString(R.string.action_create_event)
            )

            val textShader: Shader = LinearGradient(
                0f,
                0f,
                titleWidth,
                binding.createEventTitle.textSize,
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.brilliant_azure),
                    ContextCompat.getColor(requireContext(), R.color.persian_green),
                    ContextCompat.getColor(requireContext(), R.color.atomic_tangerine)
                ),
                null,
                Shader.TileMode.MIRROR
            )

            binding.createEventTitle.paint.shader = textShader
        } else {
            binding.parentBackground.setBackgroundResource(R.drawable.rectangle_gradient_large_radius_colors3)
            binding.actionCreate.setBackgroundResource(R.drawable.rectangle_gradient_complete_radius_colors3)

            val titleWidth = binding.createEventTitle.paint.measureText(
                getString(R.string.action_create_event)
            )

            val textShader: Shader = LinearGradient(
                0f,
                0f,
                titleWidth,
                binding.createEventTitle.textSize,
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.brilliant_azure),
                    ContextCompat.getColor(requireContext(), R.color.razzmatazz),
                    ContextCompat.getColor(requireContext(), R.color.atomic_tangerine)
                ),
                null,
                Shader.TileMode.MIRROR
            )

            binding.createEventTitle.paint.shader = textShader
        }

        // Reads the argument section, unlike the palette choice above, which prefers the cached
        // event's section.
        binding.actionShowParticipationButton.visibility =
            if (section == 1) View.GONE else View.VISIBLE

        binding.moderatorsRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // Cleared together with the new empty adapter, so the ids and the rows start aligned every
        // time this method reruns.
        moderatorsIds.clear()
        binding.moderatorsRecyclerView.adapter =
            UsersEditableListAdapter(
                requireContext(),
                user,
                arrayListOf(),
                object : UsersEditableListAdapter.OnItemInteractListener {
                    override fun onItemClick(position: Int, item: User) {
                        Navigation.userProfile(
                            requireContext(),
                            item.mstaId
                        )
                    }

                    override fun onRemoveClick(position: Int, item: User) {
                        // The signed-in user's own row cannot be removed, which keeps the owner in
                        // the list.
                        if (user?.mstaId == item.mstaId) {
                            return
                        }

                        // Relies on moderatorsIds and the adapter sharing positions; the counter
                        // then drops by one, for example from "3/5" to "2/5".
                        moderatorsIds.removeAt(position)
                        val adapter = binding.moderatorsRecyclerView.adapter as UsersEditableListAdapter
                        adapter.removeItem(position)
                        binding.moderatorsOfTotal.text = "${moderatorsIds.size}/${remoteConfig?.maxEventModerators ?: 5}"
                    }
                }
            )
        // Routes the owner through addedMember, so the owner becomes the first moderator and the
        // counter starts at "1/5" with the default limit.
        user?.let {
            searchViewModel.onMemberPicked(
                it
            )
        }

        var canCreate = true
        // With no config the required level is 4. A user whose experience maps to level 3 gets a
        // disabled button labelled with the level needed to unlock it.
        if (LevelUp.getUserLevel(user?.expPoints ?: 0) < (remoteConfig?.levelEventCreation ?: 4)) {
            canCreate = false
        }

        if (!canCreate) {
            binding.actionCreate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.atomic_tangerine_700
                )
            )

            binding.actionCreate.text = getString(
                R.string.unlock_on_level_value,
                (remoteConfig?.levelEventCreation ?: 4).toString()
            )
        }

        binding.actionCreate.isEnabled = canCreate

        // Shows the creation cost, 10 when remote config gives none. prepareCachedEventUi
        // overwrites it with "0" for edits.
        binding.eventPrice.text = Algorithms.toDecimalNumberFormat((remoteConfig?.priceEventCreation ?: 10))
    }

    /**
     * Fills the form from the cached event and switches the title and button to edit wording. The
     * setText calls also fire the watchers, so the name, description, hashtag and reward fields
     * hold the cached text.
     */
    private fun prepareCachedEventUi() {
        val binding = binding

        binding.eventNameEditText.setText(event?.name ?: "")

        binding.eventDescriptionEditText.setText(event?.description ?: "")

        binding.eventHashtagsEditText.setText(event?.hashtag ?: "")

        binding.eventRewardsEditText.setText(event?.rewards ?: "")

        binding.actionShowParticipationButton.isChecked = event?.showActionButton == 1

        binding.actionAllowNotificationsSubscription.isChecked = event?.notificationsAllowed == 1

        binding.createEventTitle.setText(R.string.action_edit_event)

        binding.eventPrice.setText("0")

        binding.actionCreate.setText(R.string.action_edit)
        binding.actionCreate.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_on_background_surface)

        // A null end date leaves the label text null.
        binding.endDate.text = event?.endDate?.let { DateTime.toDateReadableString(it, requireContext()) }

        // Takes the part before the first space and splits it on '-', reading index 0 as year, 1
        // as month and 2 as day. With fewer than three parts the previous selection is kept.
        event?.endDate?.let {
            val dates = it.split(' ')[0].split('-')

            if (dates.size >= 3) {
                selectedEndDateDay = dates[2]
                selectedEndDateMonth = dates[1]
                selectedEndDateYear = dates[0]
            }
        }

        // The details may have arrived before the event, so they are applied again here.
        prepareCachedEventDetailsUi()
    }

    /**
     * Does nothing until details exist. Each moderator goes through addedMember, so the limit and
     * duplicate rules there apply to cached moderators too.
     */
    private fun prepareCachedEventDetailsUi() {
        eventDetails?.let {
            for (moderator in it.moderators ?: arrayListOf()) {
                searchViewModel.onMemberPicked(moderator)
            }
        }
    }

    /**
     * Wired once from onCreateView; the listeners only write into the fields that createEvent and
     * editEvent read.
     */
    private fun initListener() {
        val binding = binding

        binding.eventNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Stores the whole current text on every change, not just the edited range.
                eventName = text.toString()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.eventDescriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                eventDescription = text.toString()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.eventHashtagsEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                eventHashtags = text.toString()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.eventRewardsEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                eventRewards = text.toString()
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        binding.actionShowParticipationButton.setOnCheckedChangeListener { _, isChecked ->
            eventShowParticipateButton = if (isChecked) 1 else 0
        }

        binding.actionAllowNotificationsSubscription.setOnCheckedChangeListener { _, isChecked ->
            eventAllowNotificationsSubscription = if (isChecked) 1 else 0
        }

        // The picker gets onPickerCallback, which handles what the user selects there.
        binding.actionAddModerators.setOnClickListener {
            PickerSearchBottomSheet
                .newInstance(8, onPickerCallback)
                .show(parentFragmentManager, "PickerSearchBottomSheet")
        }

        // Passes the current selection so the dialog reopens on it, and false marks the pick as an
        // end date.
        binding.actionSelectEndDate.setOnClickListener {
            EventDatePicker(
                false,
                this,
                selectedEndDateDay,
                selectedEndDateMonth,
                selectedEndDateYear
            ).show(parentFragmentManager, "EventDatePicker")
        }

        // The checks run in order: signed in, not banned, email verified, then edit or create.
        // Each failure shows its dialog and stops.
        binding.actionCreate.setOnClickListener {
            if (user != null) {
                if ((user?.banLength ?: 0) > 0) {
                    BannedDialog
                        .newInstance()
                        .show(parentFragmentManager, "BannedDialog")

                    return@setOnClickListener
                }

                // Check if user verified the email
                if (user?.emailVerified != 1) {
                    UserEmailVerifyDialog
                        .newInstance()
                        .show(parentFragmentManager, "UserEmailVerifyDialog")

                    return@setOnClickListener
                }

                // Edit mode skips the level check and the price, and the confirmation names the
                // cached event.
                if ((eventId ?: 0) > 0) {
                    if (isCreationReady()) {
                        MaterialAlerts.confirmationDialog(
                            requireContext(),
                            resources.getString(R.string.create_edit_confirm),
                            resources.getString(R.string.edit_event_confirm_message, event?.name ?: ""),
                            resources.getString(R.string.action_edit),
                            { editEvent() }
                        )
                    }
                } else {
                    // Repeats the level gate used in prepareUi, showing the unlock level as a
                    // toast this time.
                    var canCreate = true
                    if (LevelUp.getUserLevel(user?.expPoints ?: 0) < (remoteConfig?.levelEventCreation ?: 4)) {
                        canCreate = false
                    }

                    if (!canCreate) {
                        Toast.makeText(
                            requireContext(),
                            getString(
                                R.string.unlock_on_level_value,
                                (remoteConfig?.levelEventCreation ?: 4).toString()
                            ),
                            Toast.LENGTH_LONG
                        ).show()

                        return@setOnClickListener
                    }

                    if (isCreationReady()) {
                        MaterialAlerts.confirmationDialog(
                            requireContext(),
                            resources.getString(R.string.create_event_confirm),
                            resources.getString(
                                R.string.create_event_confirm_message,
                                Algorithms.toDecimalNumberFormat(remoteConfig?.priceEventCreation ?: 10)
                            ),
                            resources.getString(R.string.action_create),
                            { createEvent() }
                        )
                    }
                }
            } else {
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            }
        }

        // Only swaps the error panel back for the form; the user must press the action button
        // again to resend.
        binding.loadingError.retryButton.setOnClickListener {
            binding.content.visibility = View.VISIBLE
            binding.loadingErrorParent.visibility = View.GONE
        }
    }

    /**
     * Runs the input checks, then compares the chosen date with today field by field; today's date
     * is accepted. A part that cannot be parsed counts as 0, so an empty selection has year 0 and
     * is rejected by the year check with the future-date toast.
     */
    private fun isCreationReady(): Boolean {
        if (checkUiInputs()) {
            val date: LocalDate = LocalDate.now()

            // Rejects an earlier day in the current month and year.
            if (date.dayOfMonth > (selectedEndDateDay.toIntOrNull() ?: 0) && date.monthValue == (selectedEndDateMonth.toIntOrNull() ?: 0) && date.year == (selectedEndDateYear.toIntOrNull() ?: 0)) {
                Toast.makeText(requireContext(), R.string.end_date_must_be_in_future, Toast.LENGTH_LONG).show()

                return false
            }

            // Rejects an earlier month in the current year, whatever the day.
            if (date.monthValue > (selectedEndDateMonth.toIntOrNull() ?: 0) && date.year == (selectedEndDateYear.toIntOrNull() ?: 0)) {
                Toast.makeText(requireContext(), R.string.end_date_must_be_in_future, Toast.LENGTH_LONG).show()

                return false
            }

            if (date.year > (selectedEndDateYear.toIntOrNull() ?: 0)) {
                Toast.makeText(requireContext(), R.string.end_date_must_be_in_future, Toast.LENGTH_LONG).show()

                return false
            }

            return true
        }

        return false
    }

    /**
     * Stops at the first failing field and shows its error: the name needs 10 characters, the
     * description 50, and hashtags and rewards must not be empty. A missing end date only outlines
     * the date button in red and still returns true, leaving the rejection to isCreationReady.
     */
    private fun checkUiInputs(): Boolean {
        // Clears earlier errors first so that only the current failure is shown.
        resetInputsUi()

        val binding = binding

        if (binding.eventNameEditText.text.toString().length < 10) {
            binding.eventNameInputLayout.isErrorEnabled = true

            binding.eventNameInputLayout.error =
                getString(R.string.min_length_is_10_characters)

            return false
        }

        if (binding.eventDescriptionEditText.text.toString().length < 50) {
            binding.eventDescriptionInputLayout.isErrorEnabled = true

            binding.eventDescriptionInputLayout.error =
                getString(R.string.min_length_is_50_characters)

            return false
        }

        if (binding.eventHashtagsEditText.text.toString().isEmpty()) {
            binding.eventHashtagsInputLayout.isErrorEnabled = true

            binding.eventHashtagsInputLayout.error =
                getString(R.string.field_is_required)

            return false
        }

        if (binding.eventRewardsEditText.text.toString().isEmpty()) {
            binding.eventRewardsInputLayout.isErrorEnabled = true

            binding.eventRewardsInputLayout.error =
                getString(R.string.field_is_required)

            return false
        }

        if (selectedEndDateDay.isEmpty() || selectedEndDateMonth.isEmpty() || selectedEndDateYear.isEmpty()) {
            binding.actionSelectEndDate.setBackgroundResource(R.drawable.rectangle_large_radius_stroked_red)
        }

        return true
    }

    /**
     * Removes all four field errors and restores the normal outline on the date button.
     */
    private fun resetInputsUi() {
        val binding = binding
        binding.eventNameInputLayout.isErrorEnabled = false
        binding.eventDescriptionInputLayout.isErrorEnabled = false
        binding.eventHashtagsInputLayout.isErrorEnabled = false
        binding.eventRewardsInputLayout.isErrorEnabled = false

        binding.eventNameInputLayout.error = null
        binding.eventDescriptionInputLayout.error = null
        binding.eventHashtagsInputLayout.error = null
        binding.eventRewardsInputLayout.error = null

        binding.actionSelectEndDate.setBackgroundResource(R.drawable.rectangle_large_radius_stroked_on_background_surface)
    }

    // ************************************************************************************
    //                                    API requests
    // ************************************************************************************
    private fun createEvent() {
        // Joined as the parts are stored, with no padding added here.
        val endDate = "$selectedEndDateYear-$selectedEndDateMonth-$selectedEndDateDay"

        // The language comes from the user's community language, or else from the stored
        // preference. The credential is the password, or else the Google user id, or else an empty
        // string.
        eventsViewModel.createEvent(
            user?.mstaId ?: 0,
            section ?: 2,
            eventName,
            eventDescription,
            eventHashtags,
            eventRewards,
            user?.communityLanguage ?: SPManager.getString(requireContext(), getString(R.string.preference_user_community_language), ""),
            eventShowParticipateButton,
            eventAllowNotificationsSubscription,
            endDate,
            moderatorsIds.joinToString(),
            user?.password ?: user?.googleUserId ?: ""
        )
    }

    /**
     * Keeps the cached event's language instead of the user's, and sends the admin flag as 1 or 0.
     */
    private fun editEvent() {
        val endDate = "$selectedEndDateYear-$selectedEndDateMonth-$selectedEndDateDay"

        eventsViewModel.editEvent(
            user?.mstaId ?: 0,
            eventId ?: 0,
            eventName,
            eventDescription,
            eventHashtags,
            eventRewards,
            event?.language ?: "",
            eventShowParticipateButton,
            eventAllowNotificationsSubscription,
            endDate,
            moderatorsIds.joinToString(),
            if (isAdminEdit == true) 1 else 0,
            user?.password ?: user?.googleUserId ?: ""
        )
    }

    /**
     * The empty constructor lets the fragment manager recreate this picker; the secondary
     * constructor supplies its arguments.
     */
    class EventDatePicker() : DialogFragment(), DatePickerDialog.OnDateSetListener {

        // The dates are kept in the arguments and the sheet as the target fragment, both of
        // which the fragment manager restores with this picker.
        constructor(
            isStartDate: Boolean,
            context: EventCreateBottomSheet,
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
         * These getters read the arguments on each access, and missing strings come back as an
         * empty string.
         */
        private val isStartDate get() = requireArguments().getBoolean("is_start_date")
        private val context get() = targetFragment as EventCreateBottomSheet
        private val initDay: String get() = requireArguments().getString("init_day", "")
        private val initMonth: String get() = requireArguments().getString("init_month", "")
        private val initYear: String get() = requireArguments().getString("init_year", "")

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c: Calendar = Calendar.getInstance()
            val cYear = c.get(Calendar.YEAR)
            val cMonth = c.get(Calendar.MONTH)
            val cDay = c.get(Calendar.DAY_OF_MONTH)

            // An empty part falls back to today. The stored month counts from 1, while
            // DatePickerDialog counts from 0, so 7 is passed as 6.
            val year = if (initYear.isNullOrEmpty()) cYear else initYear.toInt()
            val month = if (initMonth.isNullOrEmpty()) cMonth else (initMonth.toInt() - 1) // Based on 0
            val day = if (initDay.isNullOrEmpty()) cDay else initDay.toInt()

            // Create a new instance of DatePickerDialog and return it
            return DatePickerDialog(requireContext(), this, year, month, day)
        }

        /**
         * Acts only for end-date pickers: it writes the parts straight into the sheet's fields and
         * then refreshes the label.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            if (!isStartDate) {
                context.selectedEndDateDay = String.format(Locale.US, "", day)
                context.selectedEndDateMonth = String.format(Locale.US, "", month + 1) // Based on 0
                context.selectedEndDateYear = String.format(Locale.US, year.toString())

                // Uses the same year-month-day order as createEvent and editEvent.
                val endDate = "${context.selectedEndDateYear}-${context.selectedEndDateMonth}-${context.selectedEndDateDay}"

                // Falls back to the "select" label when the date cannot be made readable.
                context.binding.endDate.text = DateTime.toDateReadableString(endDate, requireContext())
                    ?: context.resources.getString(R.string.select)
            }
        }
    }

    // ************************************************************************************
    //                                    Properties
    // ************************************************************************************
    companion object {
        /**
         * Bundle keys shared by newInstance and onCreate.
         */
        private const val ARG_EVENT_ID = "event_id"
        private const val ARG_SECTION = "section"
        private const val ARG_IS_ADMIN_EDIT = "is_admin_edit"
        const val TAG = "CreateEventBottomSheet"

        /**
         * Pass a positive eventId to edit an existing event, or 0 to create one.
         */
        @JvmStatic
        fun newInstance(eventId: Int, section: Int, isAdminEdit: Boolean): EventCreateBottomSheet {
            return EventCreateBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(ARG_EVENT_ID, eventId)
                    putInt(ARG_SECTION, section)
                    putBoolean(ARG_IS_ADMIN_EDIT, isAdminEdit)
                }
            }
        }
    }
}
