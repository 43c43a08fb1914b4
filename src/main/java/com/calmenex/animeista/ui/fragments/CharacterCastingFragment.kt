/*
 * Shows a paged list of one character's anime or manga appearances, chosen by a load type passed
 * in the fragment arguments. onCreate reads the arguments. onCreateView inflates the layout, sets
 * the title and the empty message, then observes the user. The first user emission builds the
 * matching adapter and starts collecting paging data from CharactersViewModel into it. The
 * adapter's load states switch the shimmer, error and results panels, and item clicks open the
 * anime or manga details screen.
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
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Animeography
import com.calmenex.animeista.data.models.Mangaography
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentCharacterCastingBinding
import com.calmenex.animeista.ui.adapters.CharacterAnimeographyListPagingAdapter
import com.calmenex.animeista.ui.adapters.CharacterMangaographyListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CharacterCastingFragment : Fragment() {

    /**
     * A value of 1 selects anime and 2 selects manga. Any other value, or a missing argument, gets
     * the anime adapter, but loadCasting matches neither branch, so nothing is ever loaded.
     */
    private var loadType: Int? = null
    private var characterId: Int? = null
    private var characterName: String? = null
    /**
     * Holds one of the two adapter types, so every use must cast it. The cast must follow the same
     * loadType rule that initAdapter used to pick it, or it throws ClassCastException.
     */
    private lateinit var pagingAdapter: Any
    private var _binding: FragmentCharacterCastingBinding? = null
    private var user: User? = null
    /**
     * Both view models are built lazily by a factory that calls requireContext, so they must not
     * be touched before the fragment is attached.
     */
    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    private val charactersViewModel: CharactersViewModel by viewModels {
        getViewModelsFactory().provideCharactersViewModelFactory(requireContext())
    }
    /**
     * Passes the clicked row's anime id, titles and image, together with the clicked view, to the
     * details navigation.
     */
    private val onAnimeographyInteractionListener = object :
        CharacterAnimeographyListPagingAdapter.OnItemInteractionsListener {

        override fun onItemClick(position: Int, item: Animeography, v: View) {
            Navigation.animeDetails(
                v,
                requireContext(),
                requireActivity(),
                item.anime.mstaId,
                item.anime.title,
                item.anime.titleEn,
                item.anime.image
            )
        }
    }

    private val onMangaographyInteractionListener = object :
        CharacterMangaographyListPagingAdapter.OnItemInteractionsListener {

        override fun onItemClick(position: Int, item: Mangaography, v: View) {
            Navigation.mangaDetails(
                v,
                requireContext(),
                requireActivity(),
                item.manga.mstaId,
                item.manga.title,
                item.manga.titleEn,
                item.manga.image
            )
        }
    }

    private fun initUser() {
        // Only the emission that finds no adapter builds it and starts loading. Later emissions
        // just replace the user field, and the flow already running keeps the mstaId it was
        // started with.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            val init = binding.recyclerView.adapter == null
            this.user = user
            if (init) {
                initAdapter()
                loadCasting()
            }
        }
    }

    private fun loadCasting() {
        // A missing user or character id is sent as 0. collectLatest drops work on an older
        // PagingData as soon as a newer one arrives.
        lifecycleScope.launch {
            if (loadType == 1) {
                charactersViewModel.characterAnimeographyListFlow(
                    user?.mstaId ?: 0,
                    characterId ?: 0,
                    getString(R.string.app_language_code)
                ).collectLatest { pagingData ->
                    (pagingAdapter as CharacterAnimeographyListPagingAdapter).submitData(
                        viewLifecycleOwner.lifecycle,
                        pagingData
                    )
                }
            } else if (loadType == 2) {
                charactersViewModel.characterMangaographyListFlow(
                    user?.mstaId ?: 0,
                    characterId ?: 0,
                    getString(R.string.app_language_code)
                ).collectLatest { pagingData ->
                    (pagingAdapter as CharacterMangaographyListPagingAdapter).submitData(
                        viewLifecycleOwner.lifecycle,
                        pagingData
                    )
                }
            }
        }
    }

    private fun initAdapter() {
        pagingAdapter = if (loadType == 1) CharacterAnimeographyListPagingAdapter(
            requireContext(),
            onAnimeographyInteractionListener
        ) else {
            if (loadType == 2) CharacterMangaographyListPagingAdapter(
                requireContext(),
                onMangaographyInteractionListener
            ) else CharacterAnimeographyListPagingAdapter(
                requireContext(),
                onAnimeographyInteractionListener
            )
        }

        // This local copy has the common supertype of both adapter branches, so the load-state,
        // retry and refresh calls below work for either list type.
        val pagingAdapter = if (loadType == 1) pagingAdapter as CharacterAnimeographyListPagingAdapter else {
            if (loadType == 2) pagingAdapter as CharacterMangaographyListPagingAdapter else pagingAdapter as CharacterAnimeographyListPagingAdapter
        }

        val recyclerView = binding.recyclerView
        val errorRetryButton = binding.loadingError.retryButton
        val swipeRefreshLayout = binding.swipeRefresh
        recyclerView.itemAnimator = null
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = pagingAdapter
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts when it returns
            // to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingAdapter.loadStateFlow.collect { loadStates ->
                    binding.progressShimmer.isVisible = loadStates.refresh is LoadState.Loading
                    // The error panel appears only when a refresh fails and nothing is displayed.
                    // A failed refresh that still has rows shown keeps the list visible.
                    binding.loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && pagingAdapter.itemCount == 0
                    // The results panel is hidden only for a truly empty result. For example, end
                    // of pagination with 0 items hides it, while 5 items or an unfinished append
                    // keep it visible.
                    binding.resultsParent.isVisible = !(loadStates.append.endOfPaginationReached && pagingAdapter.itemCount == 0)
                }
            }
        }
        errorRetryButton.setOnClickListener {
            pagingAdapter.retry()
        }
        // The swipe spinner is cleared at once rather than when the refresh completes, so progress
        // is shown through the shimmer driven by the refresh load state.
        swipeRefreshLayout.setOnRefreshListener {
            // Refresh Paging data
            pagingAdapter.refresh()
            // Hide the refresh animation
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key. If arguments is null, all three fields stay
            // null.
            loadType = it.getInt(ARG_LOAD_TYPE)
            characterId = it.getInt(ARG_CHARACTER_ID)
            characterName = it.getString(ARG_CHARACTER_NAME)
        }
    }

    /**
     * _binding must be set before initUser, because its observer reads binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentCharacterCastingBinding.inflate(inflater, container, false).apply {
        _binding = this
        resultMsg.setText(if (loadType == 1) R.string.no_animeography else if (loadType == 2) R.string.no_mangaography else R.string.no_animeography)
        // The character name is formatted into the anime or manga title. The fallback title leaves
        // the name out.
        castingTitle.text = if (loadType == 1) resources.getString(R.string.value_animography, characterName) else if (loadType == 2) resources.getString(R.string.value_mangagraphy, characterName) else resources.getString(R.string.animeography)
        initUser()
    }.root

    /**
     * Throws NullPointerException if read before onCreateView has assigned _binding.
     */
    internal val binding: FragmentCharacterCastingBinding
        get() = _binding!!

    companion object {
        const val TAG = "CharacterCasting"
        private const val ARG_LOAD_TYPE = "load_type"
        private const val ARG_CHARACTER_ID = "character_id"
        private const val ARG_CHARACTER_NAME = "character_name"

        @JvmStatic
        fun newInstance(loadType: Int, characterId: Int, characterName: String): CharacterCastingFragment {
            val fragment = CharacterCastingFragment()
            val args = Bundle()
            args.putInt(ARG_LOAD_TYPE, loadType)
            args.putInt(ARG_CHARACTER_ID, characterId)
            args.putString(ARG_CHARACTER_NAME, characterName)
            fragment.arguments = args
            return fragment
        }
    }
}
