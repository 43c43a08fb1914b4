/*
 * Shows a paged list of one kind of favorite (anime, manga, characters, companies or people) that
 * belongs to the owner id and load type passed in the fragment arguments. onCreate reads those
 * arguments. onCreateView inflates the binding and starts observing the signed-in user. The first
 * user emission builds the matching paging adapter, wires its load states, retry and swipe
 * refresh, and starts the repeating favorites loader. Item listeners either open a details screen
 * or confirm a deletion through the view model for the current load type, using the cached user's
 * id and credentials.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Company
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.Person
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentUserFavoritesBinding
import com.calmenex.animeista.ui.adapters.AnimeListPagingAdapter
import com.calmenex.animeista.ui.adapters.CharactersListPagingAdapter
import com.calmenex.animeista.ui.adapters.CompaniesListPagingAdapter
import com.calmenex.animeista.ui.adapters.MangaListPagingAdapter
import com.calmenex.animeista.ui.adapters.PeopleListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.CompaniesViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.PeopleViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserFavoritesFragment : Fragment() {

    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    internal val animeViewModel: AnimeViewModel by viewModels { getViewModelsFactory().provideAnimeViewModelFactory(requireContext()) }
    internal val mangaViewModel: MangaViewModel by viewModels { getViewModelsFactory().provideMangaViewModelFactory(requireContext()) }
    internal val charactersViewModel: CharactersViewModel by viewModels { getViewModelsFactory().provideCharactersViewModelFactory(requireContext()) }
    internal val companiesViewModel: CompaniesViewModel by viewModels { getViewModelsFactory().provideCompaniesViewModelFactory(requireContext()) }
    internal val peopleViewModel: PeopleViewModel by viewModels { getViewModelsFactory().providePeopleViewModelFactory(requireContext()) }
    /**
     * Null until userViewModel emits. It decides whether rows get a delete action and supplies the
     * id and token for deletion calls.
     */
    var user: User? = null
    /**
     * Stays null when the fragment has no arguments. Bundle.getInt yields 0 for a missing key, so
     * present arguments without these keys give 0 rather than null.
     */
    internal var ownerId: Int? = null
    internal var loadType: Int? = null
    /**
     * Holds 1 or 2, set by the two character toggle buttons and passed to charactersViewModel.love
     * when a character is deleted.
     */
    internal var charactersLoveStatus: Int = 1
    /**
     * The single repeating loader coroutine, kept so loadFavorites can cancel it before starting
     * another.
     */
    private var favoritesJob: Job? = null
    /**
     * Holds one of the five paging adapter types, chosen in initAdapters, so every use casts it to
     * PagingDataAdapter. Reading it before initAdapters runs throws. Its delete callbacks only
     * come from an adapter that already exists.
     */
    lateinit var pagingAdapter: Any

    /**
     * Each listener sends a row click to the details screen for its type and sends a delete click
     * to onFavoriteItemDelete, using an empty name when the title or name is null.
     */
    private val onAnimeInteractionListener: AnimeListPagingAdapter.OnItemInteractionListener =
        object : AnimeListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Anime, v: View) {
                Navigation.animeDetails(
                    v,
                    requireContext(),
                    requireActivity(),
                    item.mstaId,
                    item.title,
                    item.titleEn,
                    item.image
                )
            }

            override fun onItemDeleteClick(position: Int, item: Anime) {
                onFavoriteItemDelete(position, item.mstaId, item.title ?: "")
            }
        }
    private val onMangaInteractionListener: MangaListPagingAdapter.OnItemInteractionListener =
        object : MangaListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Manga?, v: View) {
                // The manga adapter passes a nullable item; a null item does nothing.
                item ?: return
                Navigation.mangaDetails(
                    v,
                    requireContext(),
                    requireActivity(),
                    item.mstaId,
                    item.title,
                    item.titleEn,
                    item.image
                )
            }

            override fun onItemDeleteClick(position: Int, item: Manga?) {
                // A null manga item is ignored, so no dialog is shown.
                item ?: return
                onFavoriteItemDelete(position, item.mstaId, item.title ?: "")
            }
        }
    private val onCharacterInteractionListener: CharactersListPagingAdapter.OnItemInteractionListener =
        object : CharactersListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Character, v: View) {
                Navigation.characterDetails(
                    v,
                    requireContext(),
                    requireActivity(),
                    item.mstaId,
                    item.name,
                    item.photo
                )
            }

            override fun onItemDeleteClick(position: Int, item: Character) {
                onFavoriteItemDelete(position, item.mstaId, item.name)
            }
        }
    private val onCompaniesInteractionListener: CompaniesListPagingAdapter.OnItemInteractionListener =
        object : CompaniesListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Company, v: View) {
                Navigation.companyDetails(v, requireActivity(), item.mstaId, item.name, item.logo)
            }

            override fun onItemDeleteClick(position: Int, item: Company) {
                onFavoriteItemDelete(position, item.mstaId, item.name ?: "")
            }
        }
    private val onPeopleInteractionListener: PeopleListPagingAdapter.OnItemInteractionListener =
        object : PeopleListPagingAdapter.OnItemInteractionListener {
            override fun onItemClick(position: Int, item: Person, v: View) {
                Navigation.personDetails(v, requireActivity(), item.mstaId, item.name, item.photo)
            }

            override fun onItemDeleteClick(position: Int, item: Person) {
                onFavoriteItemDelete(position, item.mstaId, item.name ?: "")
            }
        }
    private var _binding: FragmentUserFavoritesBinding? = null
    /**
     * The non-null assertion throws if this is read before onCreateView assigns _binding.
     */
    internal val binding get() = _binding!!

    private fun initUser() {
        // Adapters and loading are set up on the first user emission for each view; later emissions
        // just replace the cached user, so the adapter and its collectors are not created twice.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            val shouldInit = binding.recyclerView.adapter == null
            this.user = user
            if (shouldInit) {
                initAdapters()
                loadFavorites()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments ownerId and loadType stay null. initAdapters then falls back to the
        // anime adapter, and canDelete holds only if the user is also null.
        if (arguments != null) {
            ownerId = requireArguments().getInt(ARG_OWNER_ID)
            loadType = requireArguments().getInt(ARG_LOAD_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserFavoritesBinding.inflate(inflater, container, false)
        // The observer is registered before the root view is returned. LiveData delivers only once
        // viewLifecycleOwner is started, so binding is already set when the callback runs.
        initUser()
        prepareUi()
        initListeners()
        return binding.root
    }

    private fun loadFavorites() {
        // Each call replaces the previous loader with a new coroutine that reloads whenever the
        // view reaches STARTED, so only one repeating loader is active.
        favoritesJob?.cancel()
        // This uses the fragment's own lifecycleScope and lifecycle, not the view's.
        // FavoritesLoader is built with this fragment and invoked with the scope of each STARTED
        // pass, so it restarts every time the fragment is started again.
        favoritesJob = lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { FavoritesLoader(this@UserFavoritesFragment)(this) } }
    }

    private fun initAdapters() {
        // Deletion is offered only when the viewer is the owner. For example, user 7 with owner 7
        // gives true; user 7 with owner 9 gives false; a null user against a set owner gives
        // false.
        val canDelete = user?.mstaId == ownerId
        // Any unmatched load type, such as 0 or 3, gets the anime adapter, the same as
        // ANIME_LOAD_TYPE.
        pagingAdapter = when (loadType) {
            ANIME_LOAD_TYPE ->
                AnimeListPagingAdapter(requireContext(), true, canDelete, onAnimeInteractionListener)
            MANGA_LOAD_TYPE ->
                MangaListPagingAdapter(requireContext(), true, canDelete, onMangaInteractionListener)
            CHARACTERS_LOAD_TYPE ->
                CharactersListPagingAdapter(requireContext(), true, canDelete, onCharacterInteractionListener)
            COMPANIES_LOAD_TYPE ->
                CompaniesListPagingAdapter(requireContext(), true, canDelete, onCompaniesInteractionListener)
            PEOPLE_LOAD_TYPE ->
                PeopleListPagingAdapter(requireContext(), true, canDelete, onPeopleInteractionListener)
            else -> AnimeListPagingAdapter(requireContext(), true, canDelete, onAnimeInteractionListener)
        }
        // A star-projected view of the adapter is enough to attach it, call retry and call
        // refresh.
        val adapter = pagingAdapter as PagingDataAdapter<*, *>
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Load states are collected only while STARTED and stop when the view's lifecycle
        // ends; the error panel tracks only the refresh state, so append errors leave it hidden.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This cast is unchecked; every adapter built above is passed here under this
                // type.
                collectLoadStates(pagingAdapter as PagingDataAdapter<out Any, RecyclerView.ViewHolder>, this@UserFavoritesFragment)
            }
        }
        binding.loadingError.retryButton.setOnClickListener { adapter.retry() }
        binding.swipeRefresh.setOnRefreshListener {
            adapter.refresh()
            // The spinner is hidden as soon as the refresh is requested, without waiting for the
            // load to finish.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun prepareUi() {
        run {
            // The loved/unloved toggle is shown only for the characters list, including when
            // loadType is null.
            binding.charactersLoveToggle.visibility =
                if (loadType == null || loadType != CHARACTERS_LOAD_TYPE) View.GONE else View.VISIBLE
        }
    }

    private fun initListeners() {
        // Selecting a toggle sets the status, moves the highlighted background to that button, and
        // restarts the loader, which cancels the previous loading job.
        binding.actionCharactersLoved.setOnClickListener {
            charactersLoveStatus = 1
            binding.actionCharactersLoved.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background)
            // Resource id 0 removes the background from the other button.
            binding.actionCharactersUnloved.setBackgroundResource(0)
            loadFavorites()
        }
        binding.actionCharactersUnloved.setOnClickListener {
            charactersLoveStatus =
                2
            binding.actionCharactersLoved.setBackgroundResource(0)
            binding.actionCharactersUnloved.setBackgroundResource(R.drawable.rectangle_large_radius_solid_on_background)
            loadFavorites()
        }
    }

    private fun onFavoriteItemDelete(position: Int, itemId: Int, itemName: String) {
        val adapter = pagingAdapter as PagingDataAdapter<*, *>
        MaterialAlerts.confirmationDialog(
            requireContext(),
            resources.getString(R.string.delete_from_favorite),
            resources.getString(R.string.delete_from_favorite_confirmation, itemName),
            resources.getString(R.string.action_delete)
        ) {
            // Without a user the id falls back to 0. The token is the password, then googleUserId,
            // then an empty string.
            val userId = user?.mstaId ?: 0
            val userToken = user?.password ?: user?.googleUserId ?: ""

            // The request goes to the view model for the current load type. Characters also send
            // the current toggle status. An unmatched loadType sends nothing.
            when (loadType) {
                ANIME_LOAD_TYPE -> animeViewModel.favorite(userId, itemId, userToken)
                MANGA_LOAD_TYPE -> mangaViewModel.favorite(userId, itemId, userToken)
                CHARACTERS_LOAD_TYPE -> charactersViewModel.love(
                    userId, itemId, charactersLoveStatus, userToken
                )
                PEOPLE_LOAD_TYPE -> peopleViewModel.favorite(userId, itemId, userToken)
                COMPANIES_LOAD_TYPE -> companiesViewModel.favorite(
                    userId,
                    itemId,
                    userToken
                )
            }
            // The adapter is not refreshed here, so itemCount still counts the deleted row. A
            // count of 1 makes resultsParent visible; a count of 3 hides it.
            binding.resultsParent.visibility =
                if (adapter.itemCount == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * The load type values must match the numbers callers pass to newInstance; any other value
     * falls back to the anime list.
     */
    companion object {
        const val TAG = "UserFavoritesFragment"
        private const val ARG_OWNER_ID = "owner_id"
        private const val ARG_LOAD_TYPE = "load_type"
        private const val ANIME_LOAD_TYPE = 1
        private const val MANGA_LOAD_TYPE = 2
        private const val CHARACTERS_LOAD_TYPE = 4
        private const val PEOPLE_LOAD_TYPE = 5
        private const val COMPANIES_LOAD_TYPE = 6

        /**
         * Both values are stored in the arguments bundle, which onCreate reads back, so they
         * survive fragment recreation.
         */
        @JvmStatic
        fun newInstance(ownerId: Int, loadType: Int): UserFavoritesFragment {
            val fragment = UserFavoritesFragment()
            val args = Bundle()
            args.putInt(ARG_OWNER_ID, ownerId)
            args.putInt(ARG_LOAD_TYPE, loadType)
            fragment.arguments = args
            return fragment
        }
    }
}
