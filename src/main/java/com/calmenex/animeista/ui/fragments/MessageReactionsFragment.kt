/*
 * Shows a paged list of the users who reacted to one message with one emoji, and opens a reacting
 * user's profile when an item is tapped. newInstance stores the message id and emoji as arguments,
 * and onCreate reads them back. onCreateView then waits for the user from UserViewModel. On the
 * first emission it builds the adapter and streams reaction pages from ChatViewModel into it. A
 * separate collector switches between the shimmer, list, empty and error views based on the
 * adapter's load states.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.data.models.MessageReaction
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentMessageReactionsBinding
import com.calmenex.animeista.ui.adapters.MessageReactionsListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MessageReactionsFragment : Fragment() {
    private var user: User? = null

    private val userViewModel by viewModels<UserViewModel> {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    private val chatViewModel by viewModels<ChatViewModel> {
        getViewModelsFactory().provideChatViewModelFactory(requireContext())
    }

    private var messageId: Int? = null
    private var emoji: String? = null
    private var pagingAdapter: MessageReactionsListPagingAdapter? = null

    private var _binding: FragmentMessageReactionsBinding? = null
    /**
     * Only non-null after onCreateView assigns _binding, so any read before that throws.
     */
    private val binding get() = _binding!!
    companion object {
        const val TAG: String = "MessageReactionsFragment"

        @JvmStatic
        fun newInstance(messageId: Int, emoji: String): MessageReactionsFragment {
            val args = Bundle().apply {
                putInt("message_id", messageId)
                putString("emoji", emoji)
            }
            val fragment = MessageReactionsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay null, and loadMessageReactions then falls back to 0
        // and an empty emoji.
        arguments?.let {
            messageId = it.getInt("message_id")
            emoji = it.getString("emoji")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMessageReactionsBinding.inflate(inflater, container, false)
        initUser()
        return binding.root
    }

    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // The check is false on the first emission because user is still null. A null emission
            // also leaves it false, so the next emission runs setup again. Later emissions only
            // replace the stored user, while the adapter keeps the user object it was built with.
            val isUserExists = this.user != null && binding.recyclerView.adapter != null
            this.user = it
            // The list is set up only on the first user emission
            if (!isUserExists) {
                initAdapters()
                loadMessageReactions()
            }
        }
    }

    private fun initAdapters() {
        val context = requireContext()
        pagingAdapter = MessageReactionsListPagingAdapter(
            context,
            user,
            object : MessageReactionsListPagingAdapter.OnItemInteractionListener {
                override fun onItemClick(position: Int, item: MessageReaction) {
                    // A reaction without a user opens the profile with id 0 and a null username.
                    Navigation.userProfile(requireContext(), item.user?.mstaId ?: 0, item.user?.username)
                }
            }
        )
        // With no item animator, page refreshes redraw rows without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = pagingAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        lifecycleScope.launch {
            // The collector only runs while the fragment is at least STARTED and restarts on each
            // start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingAdapter?.loadStateFlow?.collect { loadStates: CombinedLoadStates ->
                    binding.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading
                    binding.recyclerView.isVisible = !(loadStates.refresh is LoadState.Loading)
                    // Example: a refresh that finishes with 0 items shows the empty view. A
                    // refresh Error with 0 items shows the error view instead. An Error while
                    // items are already shown leaves only the list visible.
                    binding.resultsParent.isVisible =
                        !(loadStates.refresh is LoadState.Loading) &&
                                !(loadStates.refresh is LoadState.Error) &&
                                pagingAdapter?.itemCount == 0
                    binding.loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && pagingAdapter?.itemCount == 0
                }
            }
        }
    }

    private fun loadMessageReactions() {
        lifecycleScope.launch {
            // collectLatest cancels submitData for the previous PagingData when a new one is
            // emitted, so only the newest paging stream feeds the adapter.
            chatViewModel.messageReactionsListFlow(user?.mstaId ?: 0, messageId ?: 0, emoji ?: "").collectLatest {
                pagingAdapter?.submitData(it)
            }
        }
    }
}
