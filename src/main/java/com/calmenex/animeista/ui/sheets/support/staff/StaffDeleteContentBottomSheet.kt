/*
 * Lets a staff member delete one piece of user content after writing a note. The first signed-in
 * user emission fills the header and the content label from topic and topicId. The delete button
 * checks the note, asks for confirmation and calls adminDeleteUserContent. supportViewModel's
 * status drives the progress, error and content views, and Success closes the sheet.
 */
package com.calmenex.animeista.ui.sheets.support.staff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetStaffDeleteContentBinding
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TOPIC = "topic"

class StaffDeleteContentBottomSheet : BottomSheetDialogFragment() {
    private var _b: BottomSheetStaffDeleteContentBinding? = null
    private val b get() = _b!!
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    private val supportViewModel: SupportViewModel by viewModels { getViewModelsFactory().provideSupportViewModelFactory(requireContext()) }
    private var user: User? = null
    /**
     * Content type code and id from the arguments; each is 0 when its key is missing.
     */
    private var topic: Int? = null
    private var topicId: Int? = null

    companion object {
        const val TAG = "AdminCpDeleteContentBottomSheet"
        @JvmStatic
        fun newInstance(topic: Int, topicId: Int) : StaffDeleteContentBottomSheet{
            val bottomSheet = StaffDeleteContentBottomSheet()
            val bundle = Bundle()
            bundle.putInt("topic", topic)
            bundle.putInt("topic_id", topicId)
            bottomSheet.arguments = bundle
            return bottomSheet

        }
    }

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // Only the first emission draws the header; later ones just replace user for the
            // request.
            val firstFetch = user == null
            user = it
            if (firstFetch) prepareUi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            topic = it.getInt("topic")
            topicId = it.getInt("topic_id")
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _b = BottomSheetStaffDeleteContentBinding.inflate(inflater, container, false)
        initUser()
        initListeners()
        observerResponses()
        return b.root
    }

    private fun observerResponses() {
        // Loading, Error and Success each reveal one view, and Success also dismisses. Any other
        // value hides all three.
        supportViewModel.loadingStatus.observe(this) {
            b.progressBar.visibility = if (it == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            b.loadingErrorParent.visibility = if (it == NetworkResultStatus.Error) View.VISIBLE else View.GONE
            if (it == NetworkResultStatus.Success) dismiss()
            b.content.visibility = if (it == NetworkResultStatus.Success) View.VISIBLE else View.GONE
        }
    }

    private fun prepareUi(){
        // When the dialog shows, the sheet opens expanded and skips the collapsed state.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        // The header shows the staff member's displayName followed by (ID: #mstaId).
        b.adminInfo.text = "${user?.displayName} (ID: #${user?.mstaId})"
        // Topic codes map to the content type label shown to the staff member
        b.contentInfo.text = getString(R.string.delete_value_id_value, when (topic) {
            // Topic 10 reads as comment; an unlisted code such as 11 reads as other.
            9 -> getString(R.string.post)
            10 -> getString(R.string.comment)
            12 -> getString(R.string.review)
            16 -> getString(R.string.event)
            13 -> getString(R.string.chat_group)
            else -> getString(R.string.other)
        },  "#${topicId}")
    }
    private fun initListeners() {
        // Clears the note error when an edit starts at index 0, such as the first character typed.
        b.noteEditText.doOnTextChanged { _, start, _, _ ->
            if (start == 0) {
                b.noteInputLayout.error = null; b.noteInputLayout.setErrorEnabled(false)
            }
        }
        b.actionDelete.setOnClickListener {
            // An empty note sets the required error and stops before the confirmation.
            if (b.noteEditText.text.toString().isEmpty()) {
                b.noteInputLayout.error = getString(R.string.field_is_required); b.noteInputLayout.isErrorEnabled = true; return@setOnClickListener
            }
            MaterialAlerts.confirmationDialog(requireContext(), message = getString(R.string.action_confirmation), positive = getString(R.string.action_yes),
                title = getString(R.string.administration)) {
                    // The token is the password, else the Google user id, else an empty string.
                    val password = user?.password?:user?.googleUserId?:""
                    // Topic and id fall back to 0, and actionBy is 0 with no signed-in user.
                    supportViewModel.adminDeleteUserContent(topic = topic?:0, topicId = topicId?:0, actionBy = user?.mstaId?:0, note = b.noteEditText.text.toString(), token = password )
            }
        }
        // Retry only hides the error panel and shows the form again. Delete has to be pressed
        // again to resend.
        b.loadingError.retryButton.setOnClickListener {
            b.content.visibility = View.VISIBLE;
            b.loadingErrorParent.visibility = View.GONE
        }
    }
}
