/*
 * Shows the options for one review and picks which groups appear from who is looking: the author
 * gets edit and delete, everyone else gets report, and staff who are not the author also get staff
 * edit and delete. On the first user emission it lays out these groups and starts observing the
 * cached review. Each emission of that review triggers a request for the options menu, whose
 * isReported flag enables or disables reporting. Delete sets currentProcess so the next Success
 * closes the sheet, while the other actions hand off to the callback or to another sheet and close
 * at once.
 */
package com.calmenex.animeista.ui.sheets

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Review
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetReviewOptionsBinding
import com.calmenex.animeista.ui.fragments.ReviewOptionsMenuCallback
import com.calmenex.animeista.ui.sheets.support.staff.StaffDeleteContentBottomSheet
import com.calmenex.animeista.ui.sheets.support.staff.StaffEditContentBottomSheet
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

private const val ARG_REVIEW_ID = "review_id"
private const val ARG_AUTHOR_ID = "author_id"

class ReviewOptionsBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Set when a delete is confirmed; the loadingStatus observer closes the sheet on Success
         * only with this value.
         */
        const val PROCESS_DELETE = 2
        const val TAG = "ReviewOptionsBottomSheet"

        @JvmStatic
        fun newInstance(
            reviewId: Int,
            authorId: Int,
            callback: ReviewOptionsMenuCallback
        ) =
            ReviewOptionsBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt("review_id", reviewId)
                    putInt("author_id", authorId)
                }
                // The callback lives only on this instance, not in the arguments, so a sheet
                // recreated by the system has none, and the edit action then just closes.
                optionsMenuCallback = callback
            }
    }

    private var _binding: BottomSheetReviewOptionsBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so loadingStatus and the other LiveData may already carry
     * results from earlier work when observed here.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private val reviewViewModel: ReviewsViewModel by activityViewModels()
    private var reviewId: Int? = null
    private var authorId: Int? = null
    private var user: User? = null
    /**
     * Set from the cached review; staff edit sends its body, or an empty string while it is still
     * null.
     */
    private var review: Review? = null
    private var currentProcess = 0
    private var optionsMenuCallback: ReviewOptionsMenuCallback? = null
    /**
     * Lets prepareUi and loadCachedReview run only on the first user emission; later emissions
     * only update user.
     */
    private var isSetUp = false

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // Read before isSetUp is changed, so it is true exactly once.
            val firstLoad = !isSetUp
            isSetUp = true
            user = it

            if (firstLoad) {
                prepareUi()
                loadCachedReview()
            }
        }
    }

    private fun loadCachedReview() {
        // Every emission of the cached review, not just the first, sends a fresh options-menu
        // request.
        reviewViewModel.loadCachedReview(reviewId ?: 0).observe(viewLifecycleOwner) {
            review = it
            loadOptionMenu()
        }
    }

    private fun loadOptionMenu() {
        // A missing user or review id is sent as 0.
        reviewViewModel.loadReviewOptionsMenu(user?.mstaId ?: 0, reviewId ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for a missing key.
        arguments?.let {
            reviewId = it.getInt("review_id")
            authorId = it.getInt("author_id")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetReviewOptionsBinding.inflate(inflater, container, false)
        initUser()
        initListeners()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        // The message fills the error panel, which the loadingStatus observer shows on failure
        // together with its retry button.
        reviewViewModel.responseToast.observe(viewLifecycleOwner) {
            binding.loadingError.errorMsg.setText(it)
        }

        // Success shows the options, Loading shows only the progress bar, and any other status
        // shows only the error panel.
        reviewViewModel.loadingStatus.observe(viewLifecycleOwner) {
            when (it) {
                NetworkResultStatus.Success -> {
                    binding.progressBar.visibility = View.GONE
                    binding.optionsParent.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE

                    if (currentProcess == PROCESS_DELETE) {
                        dismiss()
                    }
                }
                NetworkResultStatus.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.optionsParent.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                }
                else -> {
                    binding.progressBar.visibility = View.GONE
                    binding.optionsParent.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                }
            }
        }

        // A reported review gets a disabled report row with red text and icon; otherwise the row
        // is enabled with its normal label. Any non-null menu also reveals the options, whatever
        // loadingStatus last showed.
        reviewViewModel.reviewOptionMenu.observe(this) {
            it?.let {
                if (it.isReported) {
                    binding.actionReportReview.isEnabled = false
                    binding.reportReviewText.setText(R.string.you_reported_this_review)
                    binding.reportReviewText.setTextColor(Color.RED)
                    binding.reportReviewIcon.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
                } else {
                    binding.actionReportReview.isEnabled = true
                    binding.reportReviewText.setText(R.string.action_report_review)
                }

                binding.progressBar.visibility = View.GONE
                binding.optionsParent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs only after the first user arrives. With a null user, comparing authorId to null is
     * false, so the author group hides and report shows. The staff group also stays hidden,
     * because both the membership check and the id check fail.
     */
    private fun prepareUi() {
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.calmenex.animeista.R.id.design_bottom_sheet) as FrameLayout?
            if (bottomSheet != null) {
                val behaviour = BottomSheetBehavior.from(bottomSheet)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = true
            }
        }

        // The author group and the report group are mutually exclusive: equal ids show the first,
        // and any difference shows the second.
        binding.authorOnlyOptions.visibility =
            if (authorId == user?.mstaId) View.VISIBLE else View.GONE
        binding.reportParent.visibility =
            if (authorId != user?.mstaId) View.VISIBLE else View.GONE
        val userNotAuthor = authorId != user?.mstaId
        // Staff means a membership in one of these four roles or an mstaId of 1; the staff group
        // shows only when such a user is not the author.
        val isAdmin = user?.membership in listOf(
            "ADMIN",
            "SUPERVISOR",
            "ASST_SUPERVISOR",
            "REVIEWS_MODERATOR"
        ) || user?.mstaId == 1
        binding.adminOptions.visibility =
            if (userNotAuthor && isAdmin) View.VISIBLE else View.GONE
    }

    private fun initListeners() {
        // Retry asks only for the options menu again, not for the cached review.
        binding.loadingError.retryButton.setOnClickListener {
            loadOptionMenu()
        }

        binding.actionEditReview.setOnClickListener {
            optionsMenuCallback?.onReviewEditClick()
            dismiss()
        }

        // Nothing is sent until the confirmation dialog's action runs the block below.
        binding.actionDeleteReview.setOnClickListener {
            MaterialAlerts.confirmationDialog(
                requireContext(),
                getString(R.string.delete_review),
                getString(R.string.delete_review_confirmation),
                getString(R.string.action_delete)
            ) {
                currentProcess = PROCESS_DELETE
                // falls back to the Google user id when no password is set
                val userPassword = user?.password ?: user?.googleUserId ?: ""
                // Sends the review's authorId as the user id, along with reviewId and a status of
                // 0.
                reviewViewModel.updateReviewStatus(
                    authorId ?: 0,
                    reviewId ?: 0,
                    0,
                    userPassword
                )
            }
        }

        // 12 is the review topic code, as in ReportOptionsBottomSheet; the new sheet goes on
        // parentFragmentManager, so it stays after this one's dismiss().
        binding.actionAdminEditReview.setOnClickListener {
            StaffEditContentBottomSheet
                .newInstance(12, reviewId ?: 0, review?.body ?: "")
                .show(parentFragmentManager, "AdminCpEditContentBottomSheet")
            dismiss()
        }

        binding.actionAdminDeleteReview.setOnClickListener {
            StaffDeleteContentBottomSheet
                .newInstance(12, reviewId ?: 0)
                .show(parentFragmentManager, "AdminCpDeleteContentBottomSheet")
            dismiss()
        }

        // Opens the report sheet for this review with topicLoadType 0 and closes this one.
        binding.actionReportReview.setOnClickListener {
            ReportOptionsBottomSheet
                .newInstance(12, reviewId ?: 0, 0)
                .show(parentFragmentManager, "ReportOptionsBottomSheet")
            dismiss()
        }
    }


}
