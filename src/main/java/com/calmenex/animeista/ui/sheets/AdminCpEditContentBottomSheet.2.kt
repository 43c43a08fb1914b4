/*
 * Shows a bottom sheet in which an admin edits the body of a post, comment, review or other item
 * and submits it after confirming. The caller passes the topic code, item id and current text
 * through newInstance, and onCreate reads them back into fields. onCreateView inflates the binding
 * and then starts three pieces of wiring: the user observer fills the form once, the click
 * listeners check the input and send the edit, and the loading-status observer switches between
 * progress, error and content views. A successful status closes the sheet.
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
import com.calmenex.animeista.databinding.BottomSheetAdminCpEditContentBinding
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AdminCpEditContentBottomSheet : BottomSheetDialogFragment() {

    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    /**
     * These fields stay null until onCreate reads the arguments; user is set by the observer, and
     * its nullness shows whether the form has been filled yet.
     */
    private var user     : User?   = null
    private var topic    : Int?    = null
    private var topicId  : Int?    = null
    private var original : String? = null

    companion object {
        const val TAG               = "AdminCpEditContentBottomSheet"
        /**
         * The arguments bundle keeps these values across fragment recreation, so onCreate can
         * always read them back from the same keys.
         */
        @JvmStatic
        fun newInstance(topic: Int, topicId: Int, original: String) = AdminCpEditContentBottomSheet().apply {
            arguments = Bundle().apply {
                putInt("topic", topic)
                putInt("topic_id", topicId)
                putString("original", original)
            }
        }
    }

    // BINDINGS
    private var _binding: BottomSheetAdminCpEditContentBinding? = null
    /**
     * Valid only between inflation in onCreateView and the end of the view; reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            topic = it.getInt("topic")
            topicId = it.getInt("topic_id")
            original = it.getString("original")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetAdminCpEditContentBinding.inflate(inflater, container, false)
        initUser()
        initListeners()
        observerResponses()
        return binding.root
    }

    /**
     * prepareUi runs only for the first non-null user. If the first emission is null, user stays
     * null, so the next emission still counts as first. Later emissions only replace user.
     */
    private fun initUser() = userViewModel.user.observe(viewLifecycleOwner) { currentUser ->
        val isFirst = user == null
        user = currentUser
        if (isFirst) prepareUi()
    }

    /**
     * Each status shows one view and hides the rest: Loading shows the progress bar, Error shows
     * the error panel, and Success calls dismiss and leaves content visible.
     */
    private fun observerResponses() = appViewModel.loadingStatus.observe(this) { loadingStatus ->
        binding.progressBar.visibility       = if (loadingStatus == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
        binding.loadingErrorParent.visibility = if (loadingStatus == NetworkResultStatus.Error) View.VISIBLE else View.GONE
        val isSuccess = loadingStatus == NetworkResultStatus.Success
        if (isSuccess) dismiss()
        binding.content.visibility = if (isSuccess) View.VISIBLE else View.GONE
    }

    /**
     * The show listener expands the sheet fully and sets skipCollapsed, so dragging it down
     * dismisses it without stopping at a collapsed height.
     */
    private fun prepareUi() {

        // preparing bottom sheet dialog to be expanded
        dialog?.setOnShowListener {
            (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bsd ->
                BottomSheetBehavior.from(bsd).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }

        binding.adminInfo.text = "${user?.displayName} (ID: #${user?.mstaId})"
        // Topic code 9 is labelled as a post, 10 as a comment and 12 as a review. Any other code,
        // or a null topic, falls back to the generic label.
        binding.contentInfo.text = getString(R.string.edit_value_id_value, when (topic) {
            9  -> getString(R.string.post)
            10 -> getString(R.string.comment)
            12 -> getString(R.string.review)
            else -> getString(R.string.other)
        }, "#$topicId")
        binding.newBodyEditText.setText(original)
    }

    private fun initListeners() {
        binding.actionEdit.setOnClickListener {
            // Empty text and unchanged text each block submission with their own error, so a
            // request is sent only when the body differs from the original.
            if (binding.newBodyEditText.text.toString().isEmpty()) {
                binding.newBodyInputLayout.error =  getString(R.string.field_is_required)
                binding.newBodyInputLayout.isErrorEnabled = true
            } else if (original == binding.newBodyEditText.text.toString()) {
                binding.newBodyInputLayout.error = getString(R.string.you_made_no_changes)
                binding.newBodyInputLayout.isErrorEnabled = true
            } else {
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    resources.getString(R.string.administration),
                    resources.getString(R.string.admin_action_confirmation),
                    resources.getString(R.string.action_yes)
                ) {
                    // Null topic, id or user id are sent as 0. The last argument is the user's
                    // password, or the Google user id when that is null, or an empty string when
                    // both are null.
                    appViewModel.adminEditUserContent(
                        topic ?: 0,
                        topicId ?: 0,
                        user?.mstaId ?: 0,
                        binding.newBodyEditText.text.toString(),
                        original ?: "",
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
            }
        }
        // Retry only restores the content view and hides the error panel; the admin must press
        // edit again to resend.
        binding.loadingError.retryButton.setOnClickListener {
            binding.content.visibility = View.VISIBLE
            binding.loadingErrorParent.visibility = View.GONE
        }
    }
}
