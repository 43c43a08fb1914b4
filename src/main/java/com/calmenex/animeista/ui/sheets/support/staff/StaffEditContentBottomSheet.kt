/*
 * Lets a staff member replace the text of one piece of user content. The original text arrives in
 * the arguments and prefills the editor on the first signed-in user emission. It is also compared
 * with the edit, so unchanged text is refused. Confirmed edits go to adminEditUserContent with
 * both the new and the original body, and a Success status closes the sheet.
 */
package com.calmenex.animeista.ui.sheets.support.staff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetStaffEditContentBinding
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.JvmStatic

private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TOPIC = "topic"
private const val ARG_ORIGINAL = "original"

class StaffEditContentBottomSheet : BottomSheetDialogFragment() {
    private val supportViewModel: SupportViewModel by viewModels {
        getViewModelsFactory().provideSupportViewModelFactory(requireContext())
    }
    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    private var user: User? = null
    /**
     * Topic code and id from the arguments; Bundle.getInt gives 0 when a key is missing.
     */
    private var topic: Int? = null
    private var topicId: Int? = null
    /**
     * The body before editing. It prefills the field, detects an unchanged edit and is sent with
     * the request.
     */
    private var original: String? = null
    private var _binding: BottomSheetStaffEditContentBinding? = null
    private val binding get() = _binding!!

    companion object {
        const val TAG = "AdminCpEditContentBottomSheet"

        @JvmStatic
        fun newInstance(topic: Int, topicId: Int, original: String): StaffEditContentBottomSheet {
            return StaffEditContentBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("topic", topic)
                    putInt("topic_id", topicId)
                    putString("original", original)
                }
            }
        }
    }

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // Only the first emission fills the header and prefills the editor, so later user
            // emissions do not overwrite text being edited.
            val firstEmit = user == null
            user = it
            if (firstEmit) prepareUi()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            topic = it.getInt("topic")
            topicId = it.getInt("topic_id")
            original = it.getString("original")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetStaffEditContentBinding.inflate(inflater, container, false)
        initUser()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        // Loading, Error and Success each reveal one view, and Success also closes the sheet. Any
        // other value hides all three.
        supportViewModel.loadingStatus.observe(this) {
            binding.progressBar.isVisible = it == NetworkResultStatus.Loading
            binding.loadingErrorParent.isVisible = it == NetworkResultStatus.Error
            binding.content.isVisible = it == NetworkResultStatus.Success
            if (it == NetworkResultStatus.Success) {
                dismiss()
            }
        }
    }

    private fun prepareUi() {
        dialog?.setOnShowListener {
            // On show, the sheet opens expanded and skips the collapsed state.
            val modalBottomSheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (modalBottomSheet != null) {
                BottomSheetBehavior.from(modalBottomSheet).apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        binding.apply {
            adminInfo.text = "${user?.displayName} (ID: #${user?.mstaId})"
            // Topic types: 9 = post, 10 = comment, 12 = review
            contentInfo.text = getString(R.string.edit_value_id_value, when(topic) {
                9 -> getString(R.string.post)
                10 -> getString(R.string.comment)
                12 -> getString(R.string.review)
                else -> getString(R.string.other)
            }, "#$topicId")
            // Prefills the editor with the original body, so the check in actionEdit starts from
            // no change.
            newBodyEditText.setText(original)
        }
    }

    private fun initListeners() {
        binding.apply {
            actionEdit.setOnClickListener {
                // Empty text fails first; text identical to original then fails with
                // you_made_no_changes. The comparison is exact, so adding one trailing space
                // counts as a change.
                if (newBodyEditText.text.toString().isEmpty()) {
                    newBodyInputLayout.apply {
                        error = getString(R.string.field_is_required)
                        isErrorEnabled = true
                    }
                    return@setOnClickListener
                }
                if (original == newBodyEditText.text.toString()) {
                    newBodyInputLayout.apply {
                        error = getString(R.string.you_made_no_changes)
                        isErrorEnabled = true
                    }
                    return@setOnClickListener
                }
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    getString(R.string.administration),
                    getString(R.string.action_confirmation),
                    getString(R.string.action_yes)
                ) {
                    // Sends topic, id and the acting staff id, then the new body and the original
                    // body (empty when null). Last comes the token from password, Google user id
                    // or empty string.
                    supportViewModel.adminEditUserContent(
                        topic ?: 0, topicId ?: 0,
                        user?.mstaId ?: 0, newBodyEditText.text.toString(), original ?: "",
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
            }
            // Retry only brings the form back; nothing is resent until edit is pressed again.
            loadingError.retryButton.setOnClickListener {
                content.isVisible = true
                loadingErrorParent.isVisible = false
            }
        }
    }
}
