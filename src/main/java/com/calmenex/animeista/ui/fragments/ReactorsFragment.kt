/*
 * Shows a paged list of the users who left a given reaction on a comment or a post. The topic,
 * target id and reaction are read from the arguments in onCreate. When the activity-scoped user
 * first emits for this view, the adapter is built and reactors are fetched from the comments or
 * the community view model. The adapter's load states then switch between shimmer, list,
 * empty-result and error views, and the retry button repeats the fetch. Follow taps send a follow
 * or unfollow request and flip the row in place, asking for confirmation before an unfollow and
 * showing a sign-in alert when there is no user.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentReactorsBinding
import com.calmenex.animeista.ui.adapters.UsersListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ReactorsFragment: Fragment() {
    private val userViewModel: UserViewModel by activityViewModels()
    private var _binding: FragmentReactorsBinding? = null
    /**
     * Picks the source in loadReactors: 10 means comment reactors and 9 means post reactors. Any
     * other value loads nothing.
     */
    private var topic: Int? = null
    private var topicId: Int? = null
    private var reaction: Int? = null
    private var user: User? = null
    private val commentsViewModel: CommentsViewModel by activityViewModels()
    private val communityViewModel: CommunityViewModel by activityViewModels()

    var usersPagingAdapter: UsersListPagingAdapter? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    internal val binding get() = _binding!!
    companion object {
        const val TAG = "PostReactionsFragment"
        /**
         * The keys written here must match the ones read back in onCreate.
         */
        @JvmStatic
        fun newInstance(topic: Int, topicId: Int, reaction: Int) =
            ReactorsFragment().apply {
                arguments = Bundle().apply {
                    putInt("topic", topic)
                    putInt("topic_id", topicId)
                    putInt("reaction", reaction)
                }
            }
    }
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // The adapter and the reactor load are set up only on the first emission for this
            // view; later user updates just replace the field, so the adapter keeps the user
            // it was built with.
            val firstInit = binding.reactorsRecyclerView.adapter == null
            user = it

            if (firstInit) {
                initAdapters()
                loadReactors()
            }
        }
    }

    private fun loadReactors() {
        // Missing values fall back to 0. collectLatest cancels an unfinished submitData when the
        // view model emits newer PagingData.
        lifecycleScope.launch {
            when (topic) {
                // reactors of a comment
                10 -> {
                    commentsViewModel.loadCommentReactors(
                        user?.mstaId ?: 0,
                        topicId ?: 0,
                        reaction ?: 0
                    ).collectLatest { data ->
                        usersPagingAdapter?.submitData(data)
                    }
                }

                // reactors of a post
                9 -> {
                    communityViewModel.loadPostReactors(
                        user?.mstaId ?: 0,
                        topicId ?: 0,
                        reaction ?: 0
                    ).collectLatest { data ->
                        usersPagingAdapter?.submitData(data)
                    }
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 for an absent key, so once arguments exist these fields are never null.
        // They stay null only when the fragment was created without arguments.
        arguments?.let {
            topic = it.getInt("topic")
            topicId = it.getInt("topic_id")
            reaction = it.getInt("reaction")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReactorsBinding.inflate(inflater, container, false)
        // Observing the user is what triggers the adapter setup and the first load, so the list
        // stays empty until UserViewModel.user emits.
        initUser()
        initListeners()
        return binding.root
    }
    private fun initListeners() {
        // Each tap requests a fresh reactor flow for the same topic, id and reaction.
        binding.loadingErrorContent.retryButton.setOnClickListener {
            loadReactors()
        }
    }

    private fun initAdapters() {
        // The adapter keeps the user value from its first emission. The constant 1 is passed
        // through as it stands.
        usersPagingAdapter = UsersListPagingAdapter(requireContext(), user, 1, onReactorInteractions)
        binding.reactorsRecyclerView.apply {
            // With no item animator, the row changes made by setFollow are redrawn without
            // animation.
            itemAnimator = null
            adapter = usersPagingAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL,false)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Load states are only collected while the view is at least STARTED, so views are
            // not touched while it is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                usersPagingAdapter?.loadStateFlow?.collect { loadStates ->
                    binding.progressShimmer.visibility = if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                    binding.reactorsRecyclerView.visibility = if (loadStates.refresh is LoadState.Loading) View.GONE else View.VISIBLE
                    binding.resultsParent.visibility = if (loadStates.refresh is LoadState.Loading ||
                        loadStates.refresh is LoadState.Error || usersPagingAdapter?.itemCount != 0) View.GONE else View.VISIBLE
                    binding.loadingErrorParent.visibility = if (loadStates.refresh is LoadState.Error &&
                        usersPagingAdapter?.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private val onReactorInteractions =
        object : UsersListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: User) {
                openUserProfile(item)
            }

            override fun onProfilePictureClick(position: Int, item: User) {
                openUserProfile(item)
            }

            override fun onFollowClick(
                position: Int,
                item: User,
                followButton: View,
                unFollowButton: View
            ) {
                // A null user means nobody is signed in here, so the follow action is replaced by
                // the sign-in prompt.
                if (user != null) {
                    // Only an unfollow asks for confirmation; a follow request goes out at once.
                    // The new state is the negation of isFollowed, with null counted as false, so
                    // a null flag results in a follow.
                    if (item.isFollowed == true) {
                        MaterialAlerts.confirmationDialog(
                            requireContext(),
                            resources.getString(
                                R.string.unfollow_value,
                                "@${item.username}"
                            ),
                            resources.getString(R.string.unfollow_confirmation),
                            resources.getString(R.string.action_unfollow)
                        ) {
                            // The credential sent is the password when present, otherwise the
                            // Google user id, otherwise an empty string.
                            userViewModel.followUser(
                                user?.mstaId ?: 0,
                                item.mstaId,
                                !(item.isFollowed ?: false),
                                user?.password ?: user?.googleUserId ?: ""
                            )
                            // The row is flipped locally right after the request call. No result
                            // from followUser is read here.
                            usersPagingAdapter?.setFollow(position, !(item.isFollowed ?: false))
                        }
                    } else {
                        userViewModel.followUser(
                            user?.mstaId ?: 0,
                            item.mstaId,
                            !(item.isFollowed ?: false),
                            user?.password ?: user?.googleUserId ?: ""
                        )
                        usersPagingAdapter?.setFollow(position, !(item.isFollowed ?: false))
                    }
                } else {
                    MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
                }
            }

        }

    /**
     * The parameter shadows the fragment's user field, so this opens the tapped user's profile by
     * id and username.
     */
    private fun openUserProfile(user: User) {
        Navigation.userProfile(requireContext(), user.mstaId, user.username)
    }
}
