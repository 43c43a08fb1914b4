/*
 * Shows one person's paged list of anime staff positions, published manga or voice acting roles,
 * chosen by the load type string that newInstance stores in the arguments. onCreate reads the
 * person id and load type. onCreateView picks the empty-result message and starts observing the
 * user. The first user value builds the matching paging adapter and then starts collecting the
 * view model's paging flow into it. The adapter is stored as Any, so every use casts it back by
 * switching on the same load type. Its load states drive the shimmer, error and empty views, and
 * item clicks navigate to anime, manga or character details.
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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.AnimeStaffPosition
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.models.VoiceActingRole
import com.calmenex.animeista.databinding.FragmentPersonStaffPositionsBinding
import com.calmenex.animeista.ui.adapters.AnimeStaffPositionsListPagingAdapter
import com.calmenex.animeista.ui.adapters.MangaListPagingAdapter
import com.calmenex.animeista.ui.adapters.VoiceActingRolesListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.PeopleViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PersonStaffPositionsFragment : Fragment() {
    private var _binding: FragmentPersonStaffPositionsBinding? = null

    // Only valid once onCreateView has run.
    private val binding get() = _binding!!
    private val userViewModel: UserViewModel by activityViewModels()
    private val peopleViewModel: PeopleViewModel by activityViewModels()
    private var user: User? = null
    private var personId: Int? = null
    /**
     * Compared against the three *_LOAD_TYPE constants. A null or unknown value picks the voice
     * acting message and adapter, but loadStaffPositions has no branch for it, so no data is
     * submitted.
     */
    private var loadType: String? = null

    /**
     * Holds one of three unrelated adapter types. It is lateinit, so initAdapters must run before
     * loadStaffPositions casts it, and initUser calls them in that order.
     */
    private lateinit var pagingAdapter: Any

    private fun initUser() {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // registered again when a new view is created.
        userViewModel.user.observe(viewLifecycleOwner, Observer { user ->
            // Adapters and loading are set up once per view, for the first user value received
            val isFirstUser = binding.recyclerView.adapter == null
            // Later user values replace this field but do not restart loading, so the running flow
            // keeps the mstaId read at the first load.
            this.user = user
            if (isFirstUser) {
                initAdapters()
                loadStaffPositions()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, and the same value is sent when
            // personId is null.
            personId = it.getInt(ARG_PERSON_ID)
            loadType = it.getString(LOAD_TYPE)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonStaffPositionsBinding.inflate(inflater, container, false)

        // Sets the text shown by resultsParent when a fully loaded list has no items, matching the
        // load type.
        binding.resultMsg.setText(
            when (loadType) {
                PERSON_ANIME_STAFF_POSITIONS_LOAD_TYPE -> {
                    R.string.no_anime_staff_position_for_this_person
                }
                PERSON_PUBLISHED_MANGA_LOAD_TYPE -> {
                    R.string.no_published_manga_for_this_person
                }
                else -> {
                    R.string.no_voice_acting_roles_for_this_person
                }
            }
        )

        initUser()
        return binding.root
    }

    private fun loadStaffPositions() {
        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed.
        // collectLatest drops work on an older PagingData once a newer one is emitted.
        viewLifecycleOwner.lifecycleScope.launch {
            when (loadType) {
                PERSON_PUBLISHED_MANGA_LOAD_TYPE -> {
                    peopleViewModel.personPublishedMangaListFlow(
                        user?.mstaId ?: 0,
                        personId ?: 0,
                        resources.getString(R.string.app_language_code)
                    ).collectLatest { mangaListPagingData ->
                        (pagingAdapter as MangaListPagingAdapter).submitData(
                            viewLifecycleOwner.lifecycle,
                            mangaListPagingData
                        )
                    }
                }
                PERSON_ANIME_STAFF_POSITIONS_LOAD_TYPE -> {
                    peopleViewModel.personAnimeStaffPositionsListFlow(
                        user?.mstaId ?: 0,
                        personId ?: 0,
                        resources.getString(R.string.app_language_code)
                    ).collectLatest { animeStaffPositionListPagingData ->
                        (pagingAdapter as AnimeStaffPositionsListPagingAdapter).submitData(
                            viewLifecycleOwner.lifecycle,
                            animeStaffPositionListPagingData
                        )
                    }
                }
                PERSON_VOICE_ACTING_ROLES_LOAD_TYPE -> {
                    peopleViewModel.personVoiceActingRolesListFlow(
                        user?.mstaId ?: 0,
                        personId ?: 0,
                        resources.getString(R.string.app_language_code)
                    ).collectLatest { voiceActingRoleListPagingData ->
                        (pagingAdapter as VoiceActingRolesListPagingAdapter).submitData(
                            viewLifecycleOwner.lifecycle,
                            voiceActingRoleListPagingData
                        )
                    }
                }
            }
        }
    }

    private fun initAdapters() {
        pagingAdapter = when (loadType) {
            PERSON_ANIME_STAFF_POSITIONS_LOAD_TYPE -> {
                AnimeStaffPositionsListPagingAdapter(
                    requireContext(),
                    onAnimeStaffPositionsItemInteractionListener
                )
            }
            PERSON_PUBLISHED_MANGA_LOAD_TYPE -> {
                MangaListPagingAdapter(
                    requireContext(),
                    true,
                    false,
                    onPublishedMangaItemInteractionListener
                )
            }
            else -> {
                VoiceActingRolesListPagingAdapter(
                    requireContext(),
                    onVoiceActingRolesItemInteractionListener
                )
            }
        }

        // The same switch as above gives one PagingDataAdapter reference for the RecyclerView,
        // load-state, retry and refresh code, so they do not need to repeat the casts.
        val typedPagingAdapter: PagingDataAdapter<*, *> = when (loadType) {
            PERSON_ANIME_STAFF_POSITIONS_LOAD_TYPE -> pagingAdapter as AnimeStaffPositionsListPagingAdapter
            PERSON_PUBLISHED_MANGA_LOAD_TYPE -> pagingAdapter as MangaListPagingAdapter
            else -> pagingAdapter as VoiceActingRolesListPagingAdapter
        }

        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = typedPagingAdapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED and restarts on each return to
            // STARTED, so views are not touched while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                typedPagingAdapter.loadStateFlow.collect { loadStates: CombinedLoadStates ->
                    binding.apply {
                        // The shimmer shows during any refresh, including one started by swipe
                        // refresh over existing items.
                        progressShimmer.isVisible = loadStates.refresh is LoadState.Loading
                        // For example, a failed refresh with 0 items shows the error view, but a
                        // failed refresh while 20 cached items remain keeps the list and hides it.
                        loadingErrorParent.isVisible = loadStates.refresh is LoadState.Error && typedPagingAdapter.itemCount == 0
                        // The empty message needs both the end of pagination and 0 items. A first
                        // page that returns nothing and marks the end shows it, while a non-empty
                        // last page does not.
                        resultsParent.isVisible = loadStates.append.endOfPaginationReached && typedPagingAdapter.itemCount == 0
                    }
                }
            }
        }

        // retry re-runs only the loads that failed and leaves loaded pages in place.
        binding.loadingError.retryButton.setOnClickListener { typedPagingAdapter.retry() }
        binding.swipeRefresh.setOnRefreshListener {
            // refresh starts a new load from the start. The swipe spinner is cleared at once
            // because the shimmer shows progress while the refresh is loading.
            typedPagingAdapter.refresh()
            binding.swipeRefresh.isRefreshing = false
        }

    }

    /**
     * Opens anime details from the anime nested in the clicked staff position, passing its id,
     * both titles and its image.
     */
    private val onAnimeStaffPositionsItemInteractionListener =
        object : AnimeStaffPositionsListPagingAdapter.OnItemInteractionsListener {
            override fun onItemClick(position: Int, item: AnimeStaffPosition, v: View) {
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

    private val onPublishedMangaItemInteractionListener =
        object : MangaListPagingAdapter.OnItemInteractionListener {
            // The item can be null, so each argument is read null-safely and null values go on to
            // Navigation.mangaDetails.
            override fun onItemClick(position: Int, item: Manga?, v: View) {
                Navigation.mangaDetails(
                    v,
                    requireContext(),
                    requireActivity(),
                    item?.mstaId,
                    item?.title,
                    item?.titleEn,
                    item?.image
                )
            }

            override fun onItemDeleteClick(position: Int, item: Manga?) {

            }
        }

    private val onVoiceActingRolesItemInteractionListener =
        object : VoiceActingRolesListPagingAdapter.OnItemInteractionsListener {
            // Voice acting rows have two click targets: this one opens the character and
            // onAnimeItemClick opens the anime of the same role.
            override fun onCharacterItemClick(position: Int, item: VoiceActingRole, v: View) {
                Navigation.characterDetails(
                    v,
                    requireContext(),
                    requireActivity(),
                    item.character.mstaId,
                    item.character.name,
                    item.character.photo
                )
            }

            override fun onAnimeItemClick(position: Int, item: VoiceActingRole, v: View) {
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

    /**
     * TAG and the three load type constants are public so callers can pass a load type to
     * newInstance. The argument keys stay private to newInstance and onCreate.
     */
    companion object {
        const val TAG = "PersonStaffPositions"
        private const val ARG_PERSON_ID = "person_id"
        private const val LOAD_TYPE = "load_type"
        /**
         * These strings must match exactly the values compared in onCreateView, loadStaffPositions
         * and initAdapters.
         */
        const val PERSON_PUBLISHED_MANGA_LOAD_TYPE = "published_manga"
        const val PERSON_VOICE_ACTING_ROLES_LOAD_TYPE = "voice_acting_roles"
        const val PERSON_ANIME_STAFF_POSITIONS_LOAD_TYPE = "anime_staff_positions"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         */
        @JvmStatic
        fun newInstance(personId: Int, loadType: String) =
            PersonStaffPositionsFragment().apply {
                // Arguments survive fragment recreation, which is why onCreate reads the person id
                // and load type from here instead of taking them as constructor parameters.
                arguments = Bundle().apply {
                    putInt(ARG_PERSON_ID, personId)
                    putString(LOAD_TYPE, loadType)
                }
            }
    }
}
