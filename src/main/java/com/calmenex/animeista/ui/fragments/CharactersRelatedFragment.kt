/*
 * Shows a paged vertical list of characters and their voice actors for one anime or manga, chosen
 * by the "topic" argument. The fragment waits for the shared user LiveData. Its first emission
 * builds the adapter and starts collecting a paging flow from the anime or manga view model, keyed
 * by user id, topic id and the app language code. The adapter's load states then switch the
 * shimmer, error and empty-result views. Tapping a row opens character or person details.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.CharactersRelated
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentCharactersRelatedBinding
import com.calmenex.animeista.ui.adapters.RelatedCharactersListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CharactersRelatedFragment : Fragment() {

    /**
     * Read from "topic_id" and passed as the title id. It falls back to 0 when null.
     */
    private var topicId: Int? = null
    /**
     * A value of 1 selects the anime flow. Any other value, including null, selects the manga
     * flow.
     */
    private var topic: Int? = null
    /**
     * Replaced on every user emission, but the list is only built on the first, so later user
     * changes do not reload it.
     */
    private var user: User? = null

    private val userViewModel by activityViewModels<UserViewModel>()
    private val animeViewModel by activityViewModels<AnimeViewModel>()
    private val mangaViewModel by activityViewModels<MangaViewModel>()
    private val charactersViewModel by activityViewModels<CharactersViewModel>()

    internal lateinit var pagingAdapter: RelatedCharactersListPagingAdapter

    private var _binding: FragmentCharactersRelatedBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding. Reading it earlier throws.
     */
    internal val binding get() = _binding!!

    private val onItemInteractionListener =
        object : RelatedCharactersListPagingAdapter.OnItemInteractionListener {
            override fun onCharacterClick(position: Int, item: CharactersRelated, v: View) {
                Navigation.characterDetails(
                    null,
                    requireContext(), requireActivity(),
                    item.character.mstaId, item.character.name, item.character.photo
                )
            }

            override fun onVoiceActorClick(position: Int, item: CharactersRelated, v: View) {
                Navigation.personDetails(
                    null,
                    requireActivity(),
                    item.voiceActor.mstaId, item.voiceActor.name, item.voiceActor.photo
                )
            }
        }

    companion object {
        const val TAG = "CharactersToVoiceActorsFragment"

        @JvmStatic
        fun newInstance(topic: Int, topicId: Int) =
            CharactersRelatedFragment().apply {
                arguments = Bundle().apply {
                    putInt("topic", topic)
                    putInt("topic_id", topicId)
                }
            }
    }

    private fun initUser() {
        // The first-load check reads the current RecyclerView, so a newly created view (null
        // adapter) builds the list again.
        userViewModel.user.observe(viewLifecycleOwner) {
            // Set up the list only on the first user emission
            val userFirstLoad = binding.recyclerView.adapter == null
            user = it
            if (userFirstLoad) {
                initAdapter()
                loadCharacters()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            topic = it.getInt("topic")
            // getInt yields 0 when a key is absent, so a missing "topic" falls through to the
            // manga branch.
            topicId = it.getInt("topic_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCharactersRelatedBinding.inflate(inflater, container, false)
        initUser()
        return binding.root
    }

    private fun loadCharacters() {
        // collectLatest cancels the previous submitData when a newer PagingData arrives.
        lifecycleScope.launch {
            if (topic == 1) {
                // With no user yet, 0 is sent as the user id.
                animeViewModel.animeCharactersListFlow(
                    user?.mstaId ?: 0,
                    topicId ?: 0,
                    resources.getString(R.string.app_language_code)
                ).collectLatest { pagingData ->
                    pagingAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
                }
            } else {
                mangaViewModel.mangaCharactersListFlow(
                    user?.mstaId ?: 0,
                    topicId ?: 0,
                    resources.getString(R.string.app_language_code)
                ).collectLatest { pagingData ->
                    pagingAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
                }
            }
        }
    }

    private fun initAdapter() {
        pagingAdapter = RelatedCharactersListPagingAdapter(requireContext(), onItemInteractionListener)

        binding.recyclerView.apply {
            // Disables item animations, so rows swap in directly when pages are refreshed.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = pagingAdapter
        }

        lifecycleScope.launch {
            // Collection pauses below STARTED and restarts when the fragment becomes visible
            // again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingAdapter.loadStateFlow.collect { loadStates ->
                    binding.progressShimmer.isVisible =
                        loadStates.refresh is LoadState.Loading
                    // The error view shows only when a refresh fails and no items are displayed.
                    // With items already shown, the list stays visible.
                    binding.loadingErrorParent.isVisible =
                        loadStates.refresh is LoadState.Error && pagingAdapter.itemCount == 0
                    // Shows the empty-results view once paging has reached the end with zero
                    // items, for example for a title with no characters.
                    binding.resultsParent.isVisible =
                        loadStates.append.endOfPaginationReached && pagingAdapter.itemCount == 0
                }
            }
        }

        binding.loadingError.retryButton.setOnClickListener {
            pagingAdapter.retry()
        }

        binding.swipeRefresh.setOnRefreshListener {
            pagingAdapter.refresh()
            // The refresh spinner is cleared at once; reload progress is shown by the shimmer
            // instead.
            binding.swipeRefresh.isRefreshing = false
        }
    }
}
