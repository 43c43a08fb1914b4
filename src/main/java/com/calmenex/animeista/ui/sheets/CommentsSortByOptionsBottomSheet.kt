/*
 * Lists four comment sort orders and writes the picked position to the activity-scoped
 * CommentsViewModel. CommentsBottomSheet observes commentsSortType on that model to relabel and
 * reload its list. The row order matches the labels that sheet shows for sort values 0 to 3: all,
 * top, most recent and oldest. Whenever the stored sort type emits, the check moves to the
 * matching row.
 */
package com.calmenex.animeista.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.BottomSheetCommentsSortByOptionsBinding
import com.calmenex.animeista.ui.adapters.Checkable
import com.calmenex.animeista.ui.adapters.CheckableAListAdapter
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CommentsSortByOptionsBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetCommentsSortByOptionsBinding? = null
    private val binding get() = _binding!!
    /**
     * Activity-scoped, so it is the same instance CommentsBottomSheet uses when both sheets are in
     * one activity.
     */
    private val commentsViewModel: CommentsViewModel by activityViewModels()

    companion object {
        const val TAG = "CommentsSortByOptionsBottomSheet"

        @JvmStatic
        fun newInstance(
        ) = CommentsSortByOptionsBottomSheet()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BottomSheetCommentsSortByOptionsBinding.inflate(inflater, container, false)

        // prepareUi has to set the adapter before the observer below can cast it.
        prepareUi()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        // Keeps the checked row in step with the stored sort type, including when the sheet is
        // opened again.
        commentsViewModel.commentsSortType.observe(this) {
            (binding.optionRecyclerView.adapter as CheckableAListAdapter).selectItem(it)
        }
    }

    private fun prepareUi() {

        dialog?.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog

            // This is the FrameLayout that is the root of Bottom Sheet dialog layout.
            val bottomSheet: FrameLayout? =
                bottomSheetDialog.findViewById<FrameLayout>(com.calmenex.animeista.R.id.design_bottom_sheet)

            if (bottomSheet != null) {
                val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        // "All comments" starts checked, and the observer moves the check once the stored sort
        // type arrives.
        val list = listOf<Checkable>(
            Checkable(R.string.all_comments, null, selected = true),
            Checkable(R.string.top_comments, null, selected = false),
            Checkable(R.string.most_resent, null, selected = false),
            Checkable(R.string.oldest, null, selected = false),
        )
        binding.optionRecyclerView.itemAnimator = null
        binding.optionRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val optionsListener = object : CheckableAListAdapter.OnItemInteractionsListener {
            override fun onItemClick(position: Int, item: Checkable) {
                // The row position is used as the sort value. The row is checked locally and the
                // sheet closes right away.
                commentsViewModel.commentSortChange(position)
                (binding.optionRecyclerView.adapter as CheckableAListAdapter).selectItem(position)
                dismiss()
            }
        }
        binding.optionRecyclerView.adapter =
            CheckableAListAdapter(
                requireContext(),
                list,
                optionsListener
            )
    }


}
