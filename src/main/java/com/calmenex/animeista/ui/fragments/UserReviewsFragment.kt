/*
 * Lists a user's reviews in a paged RecyclerView, filtered by a topic toggle. The signed-in user
 * from the activity-scoped UserViewModel arrives first, and its initial emission builds the
 * adapter with that user and the current loadType. It then starts loadReviews, which collects
 * ReviewsViewModel.reviewsListFlow for ownerId, loadType and topic into the adapter. Toggling a
 * type changes topic and loadType and reloads the list. Item callbacks navigate to titles or
 * authors, vote, open the review options sheet, or confirm report and delete actions through
 * SupportViewModel, each sending the user's id and credential.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Review
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentUserReviewsBinding
import com.calmenex.animeista.ui.adapters.ReviewsListPagingAdapter
import com.calmenex.animeista.ui.sheets.AddReviewBottomSheet
import com.calmenex.animeista.ui.sheets.ReviewOptionsBottomSheet
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private const val ARG_OWNER_ID = "owner_id"

class UserReviewsFragment : Fragment() {

    private var _binding: FragmentUserReviewsBinding? = null

    private val binding: FragmentUserReviewsBinding
        get() = _binding!!

    private fun initUser() {
        // Rebuilds while no user is stored or no adapter is attached. A null first emission
        // followed by a signed-in user therefore builds the adapter twice, while once a user is
        // stored, later emissions only replace the field and the adapter keeps its earlier user.
        userViewModel.user.observe(viewLifecycleOwner) { user: User? ->
            val loadData = this@UserReviewsFragment.user == null || binding.recyclerView.adapter == null
            this@UserReviewsFragment.user = user
            if (loadData) {
                initAdapter()
                loadReviews()
            }
        }
    }

    /**
     * Activity-scoped and created with the default factory, so this is the instance the host
     * activity holds.
     */
    private val userViewModel: UserViewModel by activityViewModels()

    /**
     * Null until the first user emission; the callbacks reach it through ?. so they do nothing
     * before then.
     */
    internal var pagingAdapter: ReviewsListPagingAdapter? = null
    private val reviewsViewModel: ReviewsViewModel by activityViewModels()
    private var user: User? = null
    private val supportViewModel: SupportViewModel by viewModels {
        getViewModelsFactory().provideSupportViewModelFactory(requireContext())
    }

    private var ownerId: Int? = null
    /**
     * The initial filter pair before any toggle is topic 1 with loadType 4. The toggle sets
     * loadType 3 for a single type, or topic 0 with loadType 4 otherwise, and both values go
     * straight to reviewsListFlow.
     */
    private var topic = 1 // Anime by default
    private var loadType = 4
    /**
     * The current collection, cancelled before each new one starts so that only the latest filter
     * feeds the adapter.
     */
    private var reviewsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ownerId = it.getInt(ARG_OWNER_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUserReviewsBinding.inflate(inflater, container, false)
        initUser()
        prepareUi()
        return binding.root
    }

    //-------------------------------------------------------
    // Adapter
    //-------------------------------------------------------

    private fun initAdapter() {
        // The adapter receives user and loadType as they are now, and later reassignments of these
        // fields do not reach it.
        pagingAdapter = ReviewsListPagingAdapter(requireContext(), user, loadType,
            listener = onItemInteractionListener)
        with(binding.recyclerView) {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = pagingAdapter
        }

        // Collected in the view lifecycle's scope, so it pauses below STARTED and ends with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingAdapter?.loadStateFlow?.collect { loadState ->
                    binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading
                    binding.swipeRefresh.isVisible =
                        loadState.refresh !is LoadState.Loading && (pagingAdapter?.itemCount ?: 0) > 0
                    binding.loadingErrorParent.isVisible = loadState.refresh is LoadState.Error && pagingAdapter?.itemCount == 0
                    binding.resultsParent.isVisible = loadState.append.endOfPaginationReached && pagingAdapter?.itemCount == 0
                }
            }
        }

        // Retries failed loads, then loadReviews cancels and restarts collection with a fresh
        // flow.
        binding.loadingError.retryButton.setOnClickListener {
            pagingAdapter?.retry()
            loadReviews()
        }

        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared immediately; refresh progress shows through the shimmer bound
            // to the load state.
            binding.swipeRefresh.isRefreshing = false
            pagingAdapter?.refresh()
            loadReviews()
        }
    }

    private fun loadReviews() {
        reviewsJob?.cancel()
        // Runs in the fragment's lifecycleScope, not the view's, and passes lifecycle to
        // submitData. ownerId, loadType and topic are read when this runs, so a filter change
        // takes effect only when it is called again.
        reviewsJob = lifecycleScope.launch {
            reviewsViewModel.reviewsListFlow(
                ownerId ?: 0, loadType, topic, 0,
                getString(R.string.app_language_code)
            ).collectLatest { pagingData ->
                pagingAdapter?.submitData(lifecycle, pagingData)
            }
        }
    }

    private val onItemInteractionListener = object : ReviewsListPagingAdapter.OnItemInteractionListener {
        override fun onTitleClick(v: View?, position: Int, item: Review?) {
            item ?: return
            // Title type 1 is anime, anything else is manga
            val forAnime = item.titleType == 1
            if (forAnime) {
                // A null titleId is sent as 0.
                Navigation.animeDetails(
                    v, requireContext(), requireActivity(), item.titleId ?: 0,
                    item.title, item.titleEn, item.titleImage
                )
            } else {
                Navigation.mangaDetails(
                    v, requireContext(), requireActivity(), item.titleId ?: 0,
                    item.title, item.titleEn, item.titleImage
                )
            }
        }

        override fun onViewAllReviewsClick(position: Int, item: Review?) {
            item ?: return

        }

        override fun onAuthorClick(position: Int, item: Review?) {
            item ?: return
            // A null authorId opens profile 0.
            Navigation.userProfile(requireContext(), item.authorId ?: 0, item.authorUsername)
        }

        override fun onItemVoteUp(position: Int, item: Review?) {
            item ?: return
            // Without a signed-in user, only the sign-in alert is shown and no vote is sent.
            if (user == null) {
                //-- User not logged-in, alert
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
                return
            }
            // Vote up
            reviewsViewModel.voteReview(user?.mstaId ?: 0, item.mstaId,
                1, user?.password ?: user?.googleUserId ?: "")
        }

        override fun onItemVoteDown(position: Int, item: Review?) {
            item ?: return
            if (user == null) {
                //-- User not logged-in, alert
                MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
                return
            }
            // Vote down
            reviewsViewModel.voteReview(user?.mstaId ?: 0, item.mstaId,
                2, user?.password ?: user?.googleUserId ?: "")
        }

        override fun onOptionMenuClick(position: Int, item: Review?) {
            item ?: return
            // The options sheet gets the review id and author id. Its edit callback opens
            // AddReviewBottomSheet with a null topic or topicId sent as 0.
            ReviewOptionsBottomSheet
                .newInstance(item.mstaId, item.authorId ?: 0, object : ReviewOptionsMenuCallback {
                    override fun onReviewEditClick() {
                        AddReviewBottomSheet
                            .newInstance(true, item.topic ?: 0, item.topicId ?: 0)
                            .show(parentFragmentManager, "ReviewOptionsBottomSheet")
                    }
                }).show(parentFragmentManager, "ReviewOptionsBottomSheet")
        }

        override fun onReportCancelClick(position: Int, item: Review?) {
            item ?: return
            // Sent only after the dialog's positive action.
            MaterialAlerts.confirmationDialog(requireContext(),
                getString(R.string.administration),
                getString(R.string.action_confirmation),
                getString(R.string.action_yes)
            ) {
                // 12 is the review content topic
                supportViewModel.reportCancel(user?.mstaId ?: 0, 12, item.mstaId,
                    user?.password ?: user?.googleUserId ?: "")
            }
        }
        override fun onReportDeleteContentClick(position: Int, item: Review?) {
            item ?: return
            MaterialAlerts.confirmationDialog(requireContext(),
                getString(R.string.administration), getString(R.string.action_confirmation),
                getString(R.string.action_yes)) {
                // Sends content topic 12, the review id, the acting user's id and the
                // reported_content string, after confirmation.
                supportViewModel.adminDeleteUserContent(12, item.mstaId,
                    user?.mstaId ?: 0, getString(R.string.reported_content),
                    user?.password ?: user?.googleUserId ?: "")
            }
        }
    }

    //------------------------------------------------------
    // UI
    //------------------------------------------------------

    private fun prepareUi() {
        binding.typesButtonsToggleGroup.addOnButtonCheckedListener { _, checkedId: Int, isChecked: Boolean ->
            if (isChecked) {
                // Anime and manga set topic 1 or 2 with loadType 3, and any other checked button
                // sets topic 0 with loadType 4. A refresh and a reload follow, so the list
                // restarts under the new filter; unchecked events do nothing.
                when (checkedId) {
                    R.id.type_anime -> {
                        topic = 1
                        loadType = 3
                    }
                    R.id.type_manga -> {
                        topic = 2
                        loadType = 3
                    }
                    else -> {
                        topic = 0
                        loadType = 4
                    }
                }
                pagingAdapter?.refresh()
                loadReviews()
            }
        }
    }

    //------------------------------------------------------

    companion object {

        const val TAG = "UserReviewsFragment"

        /**
         * @param ownerId User's id whose reviews are to be showed.
         * */
        @JvmStatic
        fun newInstance(ownerId: Int) = UserReviewsFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_OWNER_ID, ownerId)
            }
        }

        //--------------------------------------------------

        private const val ARG_OWNER_ID = "owner_id"
    }
}
