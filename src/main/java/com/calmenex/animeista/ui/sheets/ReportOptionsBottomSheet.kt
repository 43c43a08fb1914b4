/*
 * Lets a user report a post, comment, review or user by picking one of five reasons, optionally
 * adding a note, and sending. newInstance passes the topic code and target id. The send button
 * hands the reporter id, target id, reason, note and password to the report call of the view model
 * that matches the code. Four view models, each owned by this fragment, are observed for toast
 * messages and loading status, and any one of them reaching Success after a send closes the sheet.
 * The reason starts as "OTHER" and the note as empty until the user changes them.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetReportOptionsBinding
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_TOPIC_LOAD_TYPE = "topic_load_type"
private const val ARG_TOPIC_ID = "topic_id"
private const val ARG_TOPIC = "topic"

/** BottomSheetDialogFragment for report options */
class ReportOptionsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ReportOptionsBottomSheet"
        /**
         * Value given to currentProcess on send; the loading observers close the sheet only when
         * they see Success together with it.
         */
        const val PROCESS_SEND_REPORT = 1

        /**
         * Keys match those read in onCreate; topic has to be one of the codes handled by the send
         * button for anything to be sent.
         */
        @JvmStatic
        fun newInstance(topic: Int, topicId: Int, topicLoadType: Int) =
            ReportOptionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("topic", topic)
                    putInt("topic_id", topicId)
                    putInt("topic_load_type", topicLoadType)
                }
            }
    }

    private var _binding: BottomSheetReportOptionsBinding? = null
    private val binding get() = _binding!!

    /**
     * Each of these view models belongs to this fragment's own ViewModelStore and is built through
     * the project's factory, rather than being shared with the activity.
     */
    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }

    private val communityViewModel: CommunityViewModel by viewModels {
        getViewModelsFactory().provideCommunityViewModelFactory(requireContext())
    }

    private val commentsViewModel: CommentsViewModel by viewModels {
        getViewModelsFactory().provideCommentsViewModelFactory(requireContext())
    }

    private val reviewsViewModel: ReviewsViewModel by viewModels {
        getViewModelsFactory().provideReviewsViewModelFactory(requireContext())
    }

    /**
     * 0 until the send button is pressed.
     */
    private var currentProcess = 0

    private var user: User? = null
    /**
     * Only keeps the latest user; without one, the report goes out with reporter id 0 and an empty
     * password.
     */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it
        }
    }

    private var topic: Int? = null
    private var topicId: Int? = null
    private var topicLoadType: Int? = null

    /**
     * Updated on every text change, so the send button always reads the current field text.
     */
    private var note = ""
    /**
     * Sent when no reason row was tapped; it equals the last entry of the reason list in
     * onReportTypeChecked.
     */
    private var report = "OTHER"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key, and 0 matches none of the topic codes.
        arguments?.let {
            topic = it.getInt("topic")
            topicId = it.getInt("topic_id")
            topicLoadType = it.getInt("topic_load_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        _binding = BottomSheetReportOptionsBinding
            .inflate(inflater, container, false)

        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
                R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // skipCollapsed makes a downward drag hide the sheet rather than stopping at the
                // collapsed height.
                behavior.skipCollapsed = true
            }
        }

        initUser()

        initListeners()
        observerResponses()

        return binding.root
    }

    /**
     * All four loading observers drive the same progress bar and options container, so whichever
     * view model posted last decides what shows.
     */
    private fun observerResponses() {
        // Messages from all four view models are shown the same way, whether they follow a report
        // or other work.
        userViewModel.responseToast.observe(this) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        communityViewModel.responseToast.observe(this) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        commentsViewModel.responseToast.observe(this) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        reviewsViewModel.responseToast.observe(this) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        // Loading shows the progress bar and hides the options; every other status, including
        // errors, does the reverse so the user can pick again.
        communityViewModel.loadingStatus.observe(this) { ls ->
            binding.progressBar.isVisible = ls == NetworkResultStatus.Loading
            binding.reportOptionsParent.isVisible = ls != NetworkResultStatus.Loading

            // A Success before any send leaves the sheet open; only a result after the send button
            // closes it.
            if (ls == NetworkResultStatus.Success
                && currentProcess == PROCESS_SEND_REPORT
            ) {
                dismiss()
            }
        }

        commentsViewModel.loadingStatus.observe(this) { ls ->
            binding.progressBar.isVisible = ls == NetworkResultStatus.Loading
            binding.reportOptionsParent.isVisible = ls != NetworkResultStatus.Loading

            if (ls == NetworkResultStatus.Success
                && currentProcess == PROCESS_SEND_REPORT
            ) {
                dismiss()
            }
        }

        reviewsViewModel.loadingStatus.observe(this) { ls ->
            binding.progressBar.isVisible = ls == NetworkResultStatus.Loading
            binding.reportOptionsParent.isVisible = ls != NetworkResultStatus.Loading

            if (ls == NetworkResultStatus.Success
                && currentProcess == PROCESS_SEND_REPORT
            ) {
                dismiss()
            }
        }

        userViewModel.loadingStatus.observe(this) { ls ->
            binding.progressBar.isVisible = ls == NetworkResultStatus.Loading
            binding.reportOptionsParent.isVisible = ls != NetworkResultStatus.Loading

            if (ls == NetworkResultStatus.Success
                && currentProcess == PROCESS_SEND_REPORT
            ) {
                dismiss()
            }
        }
    }

    /**
     * All five reason rows share one handler, which tells them apart by view id.
     */
    private fun initListeners() {
        binding.actionReportProhibitedContent.setOnClickListener { v ->
            onReportTypeChecked(v)
        }
        binding.actionReportOffensiveness.setOnClickListener { v ->
            onReportTypeChecked(v)
        }
        binding.actionReportHateSpeech.setOnClickListener { v ->
            onReportTypeChecked(v)
        }
        binding.actionReportFalseInformation.setOnClickListener { v ->
            onReportTypeChecked(v)
        }
        binding.actionReportOther.setOnClickListener { v ->
            onReportTypeChecked(v)
        }

        binding.noteEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                note = s.toString()
            }
        })

        // Missing user or topicId values are sent as 0 rather than blocking the send.
        binding.actionReport.setOnClickListener {
            currentProcess = PROCESS_SEND_REPORT

            val mstaId = user?.mstaId ?: 0
            val id: Int = topicId ?: 0
            val password = user?.password ?: user?.googleUserId ?: ""

            // Topic codes: 9 post, 10 comment, 12 review, 8 user
            when (topic) {
                // Every branch passes the same five values in the same order: reporter id, target
                // id, reason, note, password.
                9 -> {
                    communityViewModel.postReport(
                        mstaId, id,
                        report, note, password
                    )
                }
                10 -> {
                    commentsViewModel.commentReport(
                        mstaId, id,
                        report, note, password
                    )
                }
                12 -> {
                    reviewsViewModel.reviewReport(
                        mstaId, id,
                        report, note, password
                    )
                }
                // A topic other than 9, 10, 12 or 8 matches no branch, so nothing is sent; with no
                // status change, the sheet stays open.
                8 -> {
                    userViewModel.userReport(
                        mstaId, id,
                        report, note, password
                    )
                }
            }
        }
    }

    /**
     * The three lists below are parallel by index: row i, radio button i and reason i belong
     * together, so an entry added or moved in one list must be matched in the other two.
     */
    private fun onReportTypeChecked(v: View) {
        val reportTypesLayouts = listOf(
            binding.actionReportProhibitedContent,
            binding.actionReportOffensiveness,
            binding.actionReportHateSpeech,
            binding.actionReportFalseInformation,
            binding.actionReportOther
        )

        val reportTypesButtons = listOf(
            binding.reportProhibitedContentRadioButtons,
            binding.reportOffensivenessRadioButtons,
            binding.reportHateSpeechRadioButtons,
            binding.reportFalseInformationRadioButtons,
            binding.reportOtherRadioButtons
        )

        val reportTypesList = listOf(
            "PROHIBITED_CONTENT",
            "OFFENSIVE",
            "HATE_SPEECH",
            "FALSE_INFORMATION",
            "OTHER"
        )

        // The tapped row sets the reason, checks its radio button and gets the primary stroke;
        // every other row is unchecked and gets the neutral stroke, which makes the choice
        // single-select. Tapping actionReportHateSpeech, at index 2, sets report to "HATE_SPEECH".
        // A view that matches no row unchecks all rows and keeps the old reason.
        for ((i, reportTypesLayout) in reportTypesLayouts.withIndex()) {
            reportTypesLayout.let {
                if (v.id == it.id)
                    report = reportTypesList[i]

                reportTypesButtons[i].isChecked = v.id == it.id

                it.setBackgroundResource(
                    if (v.id == it.id) {
                        R.drawable.rectangle_large_radius_stroked_primary
                    } else {
                        R.drawable.rectangle_large_radius_stroked_on_background_surface
                    }
                )
            }
        }
    }
} // End of fragment
