/*
 * Lists reviews in a paged list and lets the user add, vote on, report or moderate them, or jump
 * to a title, an author or the reviews of one title. onCreate reads the topic, topic id and load
 * type from the arguments bundle that newInstance builds. The first user emission from the
 * activity-scoped UserViewModel creates the adapter and starts loading; later emissions only
 * update user. Load-state and paging collection run through ReviewsFragmentCollector in the view
 * lifecycle scope. onDestroyView clears binding and pagingAdapter, so the next view starts from
 * scratch.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callbacks3.ReportSubmitAction
import app.ui.callbacks3.ReviewsClickListener
import app.ui.callbacks3.ReviewsFragmentCollector
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Review
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentReviewsBinding
import com.calmenex.animeista.ui.adapters.ReviewsListPagingAdapter
import com.calmenex.animeista.ui.sheets.AddReviewBottomSheet
import com.calmenex.animeista.ui.sheets.ReviewOptionsBottomSheet
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import kotlinx.coroutines.launch

/**
 * The reviews of a topic (1 anime, 2 manga): the "reviews" chip of the anime and manga screens
 * (topic id 0: all titles) and the reviews page of a details screen (load type 2, one title).
 * Written from its callers (the nav graphs, TabFragmentFactory, ReviewsClickListener,
 * ReviewsFragmentCollector, MultiCallback case 7) after its sibling [UserReviewsFragment].
 */
class ReviewsFragment : Fragment() {

    private var _binding: FragmentReviewsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only code that runs while the
     * view exists may use it.
     */
    val binding: FragmentReviewsBinding get() = _binding!!

    private val userViewModel: UserViewModel by activityViewModels()
    val reviewsViewModel: ReviewsViewModel by activityViewModels()
    /**
     * Kept as the Lazy itself rather than delegated, so the view model is created only when a
     * caller reads value.
     */
    val supportViewModel: Lazy<SupportViewModel> = viewModels {
        getViewModelsFactory().provideSupportViewModelFactory(requireContext())
    }

    var pagingAdapter: ReviewsListPagingAdapter? = null
    /**
     * Null means not signed in; adding a review and voting then show the sign-in alert instead.
     */
    var user: User? = null

    var topic: Int? = null
    var topicId: Int? = null
    /**
     * Stays 1 when there are no arguments or no load_type key.
     */
    var loadType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, topic and topicId stay null and loadType stays 1. With arguments, a
        // missing topic reads as 1 and a missing topic_id as 0.
        arguments?.let {
            topic = it.getInt("topic", 1)
            topicId = it.getInt("topic_id")
            loadType = it.getInt("load_type", 1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentReviewsBinding.inflate(inflater, container, false)
        // The topic title row is only for a list narrowed to one title.
        binding.topicTitleParent.isVisible = (topicId ?: 0) != 0 && loadType != 2
        // Example: topicId 5 with load type 1 shows the row and this separator. topicId 5 with
        // load type 2, or a topicId of 0 or null, hides both.
        binding.topicTitleParentSeparator.isVisible = binding.topicTitleParent.isVisible
        binding.actionTopicTitleBack.setOnClickListener(ReviewsClickListener(this, 1))
        binding.actionAddReview.setOnClickListener {
            if (user == null) MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            else ReviewsClickListener(this, 0).onClick(it)
        }
        // pagingAdapter is null only before the first emission on a view, so the adapter is built
        // and loading started once per view. Later user changes only update the user field.
        userViewModel.user.observe(viewLifecycleOwner) { user: User? ->
            val loadData = pagingAdapter == null
            this.user = user
            if (loadData) {
                initAdapter()
                loadReviews()
            }
        }
        return binding.root
    }

    private fun initAdapter() {
        pagingAdapter = ReviewsListPagingAdapter(requireContext(), user, loadType, onItemInteractionListener)
        with(binding.recyclerView) {
            // No item animator, so refreshed pages replace rows without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = pagingAdapter
        }
        // Launched in the view's lifecycle scope, so this collection ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = ReviewsFragmentCollector(this, 1))
        binding.loadingError.retryButton.setOnClickListener(ReviewsClickListener(this, 2))
        binding.swipeRefresh.setOnRefreshListener {
            pagingAdapter?.refresh()
            // The pull-to-refresh spinner is stopped at once rather than when the refresh
            // finishes.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    fun refreshReviews() {
        // Used after topic or topicId change: the current data is invalidated and a new load is
        // launched.
        pagingAdapter?.refresh()
        loadReviews()
    }

    private fun loadReviews() {
        viewLifecycleOwner.lifecycleScope.launch(block = ReviewsFragmentCollector(this, 2))
    }

    private val onItemInteractionListener = object : ReviewsListPagingAdapter.OnItemInteractionListener {
        override fun onTitleClick(v: View?, position: Int, item: Review?) {
            item ?: return
            // Title type 1 is anime, anything else is manga
            if (item.titleType == 1) Navigation.animeDetails(v, requireContext(), requireActivity(), item.titleId ?: 0, item.title, item.titleEn, item.titleImage)
            else Navigation.mangaDetails(v, requireContext(), requireActivity(), item.titleId ?: 0, item.title, item.titleEn, item.titleImage)
        }

        override fun onViewAllReviewsClick(position: Int, item: Review?) {
            item ?: return
            // Narrows the list to the reviews of this title.
            topic = item.topic ?: topic
            // A review without a topic keeps the current topic, while a missing topicId falls back
            // to 0.
            topicId = item.topicId ?: 0
            // Set directly because the row's visibility rule in onCreateView runs only when the
            // view is created.
            binding.topicTitleParent.visibility = View.VISIBLE
            binding.topicTitleParentSeparator.visibility = View.VISIBLE
            binding.topicTitle.text = item.title
            refreshReviews()
        }

        override fun onAuthorClick(position: Int, item: Review?) {
            // A missing review or author gives id 0 and a null username.
            Navigation.userProfile(requireContext(), item?.authorId ?: 0, item?.authorUsername)
        }

        // Vote 1 is up and 2 is down, as passed on to voteReview.
        override fun onItemVoteUp(position: Int, item: Review?) = vote(item, 1)

        override fun onItemVoteDown(position: Int, item: Review?) = vote(item, 2)

        override fun onOptionMenuClick(position: Int, item: Review?) {
            item ?: return
            // A missing author id is sent as 0. The sheet's edit callback opens the add-review
            // sheet for this review's topic and topic id, with 0 for missing values.
            ReviewOptionsBottomSheet.newInstance(item.mstaId, item.authorId ?: 0, object : ReviewOptionsMenuCallback {
                override fun onReviewEditClick() {
                    AddReviewBottomSheet.newInstance(true, item.topic ?: 0, item.topicId ?: 0)
                        .show(parentFragmentManager, "AddReviewBottomSheet")
                }
            }).show(parentFragmentManager, ReviewOptionsBottomSheet.TAG)
        }

        override fun onReportDeleteContentClick(position: Int, item: Review?) {
            item ?: return
            // Both moderation actions ask for confirmation first. The action handed to the dialog
            // is ReportSubmitAction with selector 0 here, and 1 for the cancel action below.
            MaterialAlerts.confirmationDialog(requireContext(), getString(R.string.administration),
                getString(R.string.action_confirmation), getString(R.string.action_yes), ReportSubmitAction(this@ReviewsFragment, item, 0))
        }

        override fun onReportCancelClick(position: Int, item: Review?) {
            item ?: return
            MaterialAlerts.confirmationDialog(requireContext(), getString(R.string.administration),
                getString(R.string.action_confirmation), getString(R.string.action_yes), ReportSubmitAction(this@ReviewsFragment, item, 1))
        }
    }

    private fun vote(item: Review?, vote: Int) {
        // A signed-out user gets the sign-in alert and no vote request is sent.
        if (user == null) {
            MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            return
        }
        // The token is the password when it is set, otherwise the Google user id.
        reviewsViewModel.voteReview(user?.mstaId ?: 0, item?.mstaId ?: 0, vote, user?.password ?: user?.googleUserId ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Resetting the adapter makes the first user emission on a new view build a fresh adapter
        // and reload.
        pagingAdapter = null
    }

    companion object {
        const val TAG = "ReviewsFragment"

        @JvmStatic
        fun newInstance(topic: Int, topicId: Int, loadType: Int) = ReviewsFragment().apply {
            // Example: newInstance(2, 40, 2) stores topic 2, topic_id 40 and load_type 2, which
            // onCreate reads back.
            arguments = Bundle().apply {
                putInt("topic", topic)
                putInt("topic_id", topicId)
                putInt("load_type", loadType)
            }
        }
    }
}
