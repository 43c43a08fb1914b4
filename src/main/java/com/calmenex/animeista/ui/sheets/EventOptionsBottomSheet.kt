/*
 * Shows the action menu for one event, adapted to the viewer. onCreate reads the event id from the
 * arguments. onCreateView wires three paths. The user LiveData feeds loadCachedEvent, and a
 * non-null cached event drives prepareUi, which shows options by creator, staff membership and
 * event status. Click listeners either open another sheet and dismiss, or, after a confirmation
 * dialog, ask EventsViewModel to change the event status. The loadingStatus observer then swaps
 * the progress, error and options panels, and it dismisses the sheet on Success. The user, event
 * and eventId fields are the state shared by all three paths.
 */
package com.calmenex.animeista.ui.sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Event
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetEventOptionsBinding
import com.calmenex.animeista.ui.sheets.support.staff.StaffDeleteContentBottomSheet
import com.calmenex.animeista.ui.viewmodels.EventsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.viewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_EVENT_ID = "event_id"

class EventOptionsBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetEventOptionsBinding? = null
    /**
     * Non-null access to _binding. It throws if read before onCreateView assigns it.
     */
    private val binding get() = _binding!!
    /**
     * Both view models are created lazily through the factory on first access and are scoped to
     * this fragment, not to the activity.
     */
    private val userViewModel: UserViewModel by viewModels { viewModelsFactory.provideUserViewModelFactory(requireContext()) }
    private val eventsViewModel: EventsViewModel by viewModels { viewModelsFactory.provideEventsViewModelFactory(requireContext()) }

    /**
     * Comes only from the arguments. It stays null when the sheet was created without arguments.
     */
    private var eventId: Int? = null
    /**
     * Filled by the cached-event observer. Listeners read it at click time, so they see whatever
     * was last loaded.
     */
    private var event: Event? = null
    private var user: User? = null

    private fun initUser() {
        // Each user emission sets user first and then requests the cached event, so prepareUi
        // always runs with the latest user already stored.
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it
            loadCachedEvent()
        }
    }

    private fun loadCachedEvent() {
        // A null eventId is sent as 0. A null event is stored, but the UI is left untouched.
        eventsViewModel.loadCachedEvent(eventId ?: 0).observe(viewLifecycleOwner) { event: Event? ->
            this.event = event
            if (this.event != null) prepareUi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, so a bundle without the id gives eventId 0
            // rather than null.
            eventId = it.getInt(PARAM_EVENT_ID)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        _binding = BottomSheetEventOptionsBinding.inflate(inflater, container, false)

        // Listeners only read user and event when clicked, so they can be attached before either
        // has loaded.
        initUser()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        // Observes with the fragment itself as owner. Loading shows only the progress bar and
        // Error shows only the error panel. The options panel is visible only on Success, and
        // Success also dismisses the sheet.
        eventsViewModel.loadingStatus.observe(this, Observer { status: NetworkResultStatus ->
            binding.progressBar.visibility =
                    if (status === NetworkResultStatus.Loading) View.VISIBLE
                    else View.GONE
            binding.loadingErrorParent.visibility =
                    if (status === NetworkResultStatus.Error) View.VISIBLE
                    else View.GONE
            if (status == NetworkResultStatus.Success) {
                dismiss()
            }
            binding.optionsParent.visibility =
                    if (status !== NetworkResultStatus.Success) View.GONE
                    else View.VISIBLE
        })
    }

    private fun prepareUi() {
        val binding = binding
        // Compares the raw nullable ids. For example, creatorId 7 and mstaId 7 hide the report
        // row, and two nulls also count as equal.
        val isCreator = event?.creatorId == user?.mstaId
        binding.reportParent.visibility =
                if (isCreator) View.GONE
                else View.VISIBLE

        // Staff memberships, or the account with id 1
        val isStaff =
                user?.membership in
                        listOf(
                                "ADMIN",
                                "SUPERVISOR",
                                "ASST_SUPERVISOR",
                                "CONTENTS_MODERATOR",
                                "REVIEWS_MODERATOR",
                        ) ||
                        user?.mstaId == 1
        // Admin options appear only for staff who are not the event's creator.
        binding.adminOptions.visibility =
                if (isCreator || !isStaff) View.GONE
                else View.VISIBLE

        // Unlike isCreator, nulls are mapped to 0 first. So a missing user id matches an event
        // whose creatorId is 0.
        val isEventCreator: Boolean = (user?.mstaId ?: 0) == (event?.creatorId ?: 0)
        binding.eventCreatorOptions.visibility = if (isEventCreator) View.VISIBLE else View.GONE
        // Traced per status. 1 shows stop, edit, end and cancel. 2 shows only select winner. 3
        // shows resume, edit, end and cancel. 4 shows none of these actions.
        if (isEventCreator) {
            // Status: 1 open, 2 ended, 3 stopped, 4 cancelled
            val status: Int? = event?.status
            binding.actionSelectWinner.visibility =
                    if (status == 2) View.VISIBLE else View.GONE
            binding.editEventParent.visibility =
                    if (status == 4 || status == 2) View.GONE
                    else View.VISIBLE
            binding.resumeEventParent.visibility =
                    if (status == 3) View.VISIBLE else View.GONE
            binding.stopEventParent.visibility =
                    if (status == 1) View.VISIBLE else View.GONE
            binding.endEventParent.visibility =
                    if (status == 2 || status == 4) View.GONE
                    else View.VISIBLE
            binding.cancelEventParent.visibility =
                    if (status == 4 || status == 2) View.GONE
                    else View.VISIBLE
        }

        // Section 1 gets the colors3 background. Any other section, including null, gets colors2.
        binding.actionSelectWinner.setBackgroundResource(
                if (event?.section == 1)
                        R.drawable.rectangle_gradient_med_radius_colors3
                else R.drawable.rectangle_gradient_med_radius_colors2
        )

        // Same section rule for the spinner tint: section 1 uses razzmatazz, and everything else
        // uses baby_blue.
        binding.progressBar.indeterminateTintList =
                ColorStateList.valueOf(
                        ContextCompat.getColor(
                                requireContext(),
                                if (event?.section == 1) R.color.razzmatazz
                                else R.color.baby_blue
                        )
                )
    }

    private fun initListeners() {
        val binding = binding
        binding.apply {
            actionCopyLink.setOnClickListener {
                // Copies a plain-text link built from the event's mstaId, labelled with the events
                // string. It then shows a short toast and closes.
                val clipboard =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                                as ClipboardManager
                clipboard.setPrimaryClip(
                        ClipData.newPlainText(
                                resources.getString(R.string.events),
                                "https://app.example/event/" +
                                        event?.mstaId
                        )
                )
                Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.copied_to_clipboard),
                        Toast.LENGTH_SHORT
                )
                        .show()
                dismiss()
            }

            actionEditEvent.setOnClickListener {
                // Opens the create sheet with the event's id and section, defaulting to 0 and 2,
                // and the flag false. The admin variant below passes true.
                EventCreateBottomSheet.newInstance(
                                event?.mstaId ?: 0,
                                event?.section ?: 2,
                                false
                        )
                        .show(parentFragmentManager, "CreateEventBottomSheet")
                dismiss()
            }

            actionChangeEventWallpaper.setOnClickListener {
                // Uses the argument eventId, whereas the other actions use the loaded event's
                // mstaId.
                EventSetWallpaperBottomSheet.newInstance(eventId ?: 0)
                        .show(parentFragmentManager, "EventSetWallpaperBottomSheet")
                dismiss()
            }

            actionSelectWinner.setOnClickListener {
                EventSetWinnersBottomSheet.newInstance(event?.mstaId ?: 0).show(parentFragmentManager, "EventSetWinnersBottomSheet")
                dismiss()
            }

            actionResumeEvent.setOnClickListener {
                // The trailing block is handed to the dialog as its action. It sends status 1,
                // which the status comment above lists as open.
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    getString(R.string.resume_event_confirm),
                    resources.getString(R.string.resume_event_confirm_message, event?.name),
                    getString(R.string.action_resume)
                ) {
                    val userId: Int = user?.mstaId ?: 0
                    val eventId: Int = event?.mstaId ?: 0
                    val language: String = event?.language ?: "en"
                    // The token is the user's password when set, otherwise the Google user id,
                    // otherwise an empty string.
                    val password: String = if (user?.password != null) (user?.password)!! else (user?.googleUserId ?: "")
                    eventsViewModel.changeEventStatus(userId, eventId, 1, language, password)
                }
            }

            actionStopEvent.setOnClickListener {
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    getString(R.string.stop_event_confirm),
                    resources.getString(R.string.stop_event_confirm_message, event?.name),
                    getString(R.string.action_stop)
                ) {
                    val userId: Int = user?.mstaId ?: 0
                    val eventId: Int = event?.mstaId ?: 0
                    val language: String = event?.language ?: "en"
                    val password: String = if (user?.password != null) (user?.password)!! else (user?.googleUserId ?: "")
                    // Sends status 3, which the status table lists as stopped.
                    eventsViewModel.changeEventStatus(userId, eventId, 3, language, password)
                }
            }

            actionEndEvent.setOnClickListener {
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    getString(R.string.end_event_confirm),
                    resources.getString(R.string.end_event_confirm_message, event?.name),
                    getString(R.string.action_end)
                ) {
                    val userId: Int = user?.mstaId ?: 0
                    val eventId: Int = event?.mstaId ?: 0
                    val language: String = event?.language ?: "en"
                    val password: String = if (user?.password != null) (user?.password)!! else (user?.googleUserId ?: "")
                    // Sends status 2, which the status table lists as ended.
                    eventsViewModel.changeEventStatus(userId, eventId, 2, language, password)
                }
            }

            actionCancelEvent.setOnClickListener {
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    getString(R.string.cancel_event_confirm),
                    resources.getString(R.string.cancel_event_confirm_message, event?.name),
                    getString(R.string.action_yes)
                ) {
                    val userId: Int = user?.mstaId ?: 0
                    val eventId: Int = event?.mstaId ?: 0
                    val language: String = event?.language ?: "en"
                    val password: String = if (user?.password != null) (user?.password)!! else (user?.googleUserId ?: "")
                    // Sends status 4, which the status table lists as cancelled.
                    eventsViewModel.changeEventStatus(userId, eventId, 4, language, password)
                }
            }

            actionAdminEditEvent.setOnClickListener {
                EventCreateBottomSheet.newInstance(
                        event?.mstaId ?: 0,
                        event?.section ?: 2,
                        true
                )
                        .show(parentFragmentManager, "CreateEventBottomSheet")
                dismiss()
            }

            actionAdminDeleteEvent.setOnClickListener {
                // Passes the fixed value 16 together with the argument event id, defaulting to 0.
                StaffDeleteContentBottomSheet.newInstance(
                                16,
                                eventId ?: 0
                        )
                        .show(parentFragmentManager, "AdminCpDeleteContentBottomSheet")
                dismiss()
            }

            // Only swaps the panels back. No request is sent again.
            loadingError.retryButton.setOnClickListener {
                optionsParent.visibility = View.VISIBLE
                loadingErrorParent.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * onCreate reads the id with this same key, so newInstance and onCreate must keep it in
         * step.
         */
        private const val PARAM_EVENT_ID = "event_id"
        const val TAG: String = "EventOptionsBottomSheet"

        @JvmStatic
        fun newInstance(eventId: Int): EventOptionsBottomSheet {
            val args = Bundle()
            args.putInt(PARAM_EVENT_ID, eventId)
            val fragment = EventOptionsBottomSheet()
            fragment.setArguments(args)
            return fragment
        }
    }
}
