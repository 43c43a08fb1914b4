/*
 * Shows a sheet of notification actions that works either on all notifications (mark all as read,
 * delete all) or on a single one, chosen by a flag in the fragment arguments. Once UserViewModel
 * emits the user, loadMenu hides the progress and error views and shows the option group for the
 * current mode. Each action calls UserViewModel with the user's id and a credential. The
 * notificationLoadingStatus observer then switches between the progress, error and option views,
 * and closes the sheet on success.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetNotificationOptionsBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Argument keys that newInstance writes and onCreate reads back.
 */
private const val ARG_NOTIFICATION_ID = "notification_id"
private const val ARG_SINGLE_NOTIFICATION_MODE = "single_notification_mode"

class NotificationOptionsBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetNotificationOptionsBinding? = null
    /**
     * Reading this while _binding is null throws a NullPointerException, so it is usable only once
     * onCreateView has inflated the view.
     */
    private val binding get() = _binding!!

    // Parameters
    private var notificationId: Int? = null
    /**
     * Stays null when the fragment has no arguments.
     */
    private var singleNotificationMode: Boolean? = null


    /**
     * viewModels scopes this view model to this fragment, not to the hosting activity.
     */
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    private var user: User? = null


    /**
     * Every user emission replaces the cached user and re-shows the menu, so later actions send
     * the newest id and credential.
     */
    private fun initUser() {
        userViewModel.user.observe(this.viewLifecycleOwner) { loggedInUser ->
            user = loggedInUser

            // load menu
            loadMenu()
        }
    }

    private fun loadMenu(){
        binding.progressBar.visibility = View.GONE
        binding.loadingErrorParent.visibility = View.GONE

        // These are strict comparisons on a nullable flag: true shows only the single-notification
        // group, false shows only the bulk group, and null shows neither.
        binding.optionsParent.visibility = if(singleNotificationMode == false) View.VISIBLE else View.GONE
        binding.singleModeOptionsParent.visibility = if(singleNotificationMode == true) View.VISIBLE else View.GONE

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When a key is missing, getInt gives 0 and getBoolean gives false, so such a bundle
            // means notification id 0 in bulk mode.
            notificationId = it.getInt(ARG_NOTIFICATION_ID)
            singleNotificationMode = it.getBoolean(ARG_SINGLE_NOTIFICATION_MODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetNotificationOptionsBinding.inflate(inflater, container, false)

        // The user observer fires later than these calls, so the menu appears only after the user
        // arrives.
        initUser()
        prepareUi()
        initListeners()
        observerResponses()

        return binding.root
    }

    private fun observerResponses() {
        // Loading shows only the progress bar. Error and any other status show only the error
        // view. Success restores the group for the current mode and then dismisses the sheet.
        userViewModel.notificationLoadingStatus.observe(this) { status ->
            when (status) {
                NetworkResultStatus.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.optionsParent.visibility = if(singleNotificationMode == false) View.VISIBLE else View.GONE
                    binding.singleModeOptionsParent.visibility = if(singleNotificationMode == true) View.VISIBLE else View.GONE
                    dismiss()
                }

                NetworkResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                    binding.optionsParent.visibility = View.GONE
                    binding.singleModeOptionsParent.visibility = View.GONE
                }

                NetworkResultStatus.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    binding.optionsParent.visibility = View.GONE
                    binding.singleModeOptionsParent.visibility = View.GONE
                }

                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                    binding.optionsParent.visibility = View.GONE
                    binding.singleModeOptionsParent.visibility = View.GONE
                }
            }

        }
    }

    /**
     * The show listener fully expands the sheet, and skipCollapsed makes a downward drag hide it
     * rather than stop at the collapsed height.
     */
    private fun prepareUi() {
        // Full height
        dialog?.setOnShowListener { dialogInterface ->
            (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                BottomSheetBehavior.from(bottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

        with(binding) {
        }
    }

    private fun initListeners() {
        // Retry only re-runs loadMenu, which restores the option views. It does not repeat the
        // failed request.
        binding.loadingError.retryButton.setOnClickListener { loadMenu() }

        binding.actionMarkAllAsRead.setOnClickListener {
            MaterialAlerts.confirmationDialog(requireContext(),
                getString(R.string.read_all_notifications_confirm),
                getString(R.string.read_all_notifications_confirm_message),
                getString(R.string.action_mark_all_as_read)) {
                // The bulk actions run only from the confirm lambda. A missing user gives id 0,
                // and the credential falls back from password to googleUserId and then to an empty
                // string.
                userViewModel.readAllNotifications(user?.mstaId  ?: 0, user?.password ?: user?.googleUserId ?: "")
            }
        }

        binding.actionDeleteAllNotifications.setOnClickListener {
            MaterialAlerts.confirmationDialog(requireContext(),
                getString(R.string.delete_all_notifications_confirm),
                getString(R.string.delete_all_notifications_confirm_message),
                getString(R.string.action_delete)) {
                userViewModel.deleteAllNotifications(user?.mstaId  ?: 0, user?.password ?: user?.googleUserId ?: "")
            }
        }

        binding.actionDeleteNotification.setOnClickListener {
            // A single deletion runs without confirmation, and notificationId falls back to 0 when
            // it is null.
            userViewModel.deleteNotification(user?.mstaId  ?: 0, notificationId  ?: 0, user?.password ?: user?.googleUserId ?: "")
        }
    }

    companion object {
        const val TAG = "NotificationOptionsBottomSheet"
        /**
         * Both values go into the arguments, which onCreate reads when the fragment is created or
         * recreated.
         */
        @JvmStatic
        fun newInstance(notificationId: Int, singleNotificationMode : Boolean) =
            NotificationOptionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(ARG_NOTIFICATION_ID, notificationId)
                    putBoolean(ARG_SINGLE_NOTIFICATION_MODE, singleNotificationMode)
                }
            }
    }
}
