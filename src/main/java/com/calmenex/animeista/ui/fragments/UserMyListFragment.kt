/*
 * Shows one page of a user's anime or manga list as a paged RecyclerView. The signed-in user comes
 * from UserViewModel. Its first emission builds both paging adapters, attaches the one that
 * matches loadType and starts loadMyListFlows, which feeds paging data into that adapter while the
 * fragment is at least STARTED. The activity-scoped AppViewModel can switch loadType later, which
 * rebuilds the adapters and restarts every collection. Item callbacks open details, step progress
 * through the anime or manga view model, or confirm and send a delete, each using the signed-in
 * user's id and credential.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Manga
import app.model.User
import com.calmenex.animeista.databinding.FragmentUserMyListBinding
import com.calmenex.animeista.ui.adapters.AnimeMyListPagingAdapter
import com.calmenex.animeista.ui.adapters.MangaMyListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

private const val ARG_OWNER_ID = "owner_id"
private const val ARG_MY_LIST_TYPE = "my_list_type"
private const val ARG_LOAD_TYPE = "load_type"

class UserMyListFragment : Fragment() {

    /**
     * Id of the user whose list is shown; it is compared with the signed-in user's mstaId to
     * decide whether the list is the viewer's own.
     */
    internal var ownerId: Int? = null
    /**
     * Adapter and flow selection treat only 2 as manga, so any other value, null included, behaves
     * as anime there, while the delete action acts only on exactly 1 or 2.
     */
    internal var loadType: Int? = null // type 1 for anime, type 2 for manga.
    /**
     * List status passed unchanged to the list flows, with null sent as 0;
     * UserMyListParentFragment supplies 1 to 5 according to the page.
     */
    internal var myListType: Int? = null
    /**
     * Signed-in user, null until UserViewModel first emits; its mstaId and its password or
     * googleUserId go with every progress and delete request.
     */
    internal var user: User? = null

    /**
     * Both adapters are recreated on each initAdapters call and must exist before loadMyListFlows
     * runs, since it reads them on every emission; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var animeMyListPagingAdapter: AnimeMyListPagingAdapter
    internal lateinit var mangaMyListPagingAdapter: MangaMyListPagingAdapter
    /**
     * Activity-scoped, so a loadType posted through it reaches this page and every other fragment
     * observing the same instance.
     */
    private val appViewModel: AppViewModel by activityViewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }
    /**
     * Fragment-scoped, so each page gets its own UserViewModel from the factory.
     */
    private val userViewModel: UserViewModel by viewModels {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    }
    internal val animeViewModel: AnimeViewModel by viewModels {
        getViewModelsFactory().provideAnimeViewModelFactory(requireContext())
    }
    internal val mangaViewModel: MangaViewModel by viewModels {
        getViewModelsFactory().provideMangaViewModelFactory(requireContext())
    }

    companion object {
        /**
         * The argument keys here are the literal strings that onCreate reads back; renaming only
         * one side leaves that field reading 0.
         */
        @JvmStatic
        fun newInstance(ownerId: Int, loadType: Int, myListType: Int) =
            UserMyListFragment().apply {
                arguments = Bundle().apply {
                    putInt("owner_id", ownerId)
                    putInt("load_type", loadType)
                    putInt("my_list_type", myListType)
                }
            }

        const val TAG = "UserMyListFragment"
    }

    private var _binding: FragmentUserMyListBinding? = null
    /**
     * Valid only from the inflate in onCreateView until the view is destroyed; any access outside
     * that span throws NullPointerException.
     */
    internal val binding get() = _binding!!

    /**
     * Logged in user account.
     */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) {
            // The RecyclerView has no adapter only before the first setup, so later user emissions
            // just replace the stored user, and the adapters keep the ownership flag computed when
            // they were built until initAdapters runs again.
            val firstTime = binding.recyclerView.adapter == null
            user = it
            if (firstTime) {
                initAdapters()
                loadMyList()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for an absent key, so an absent argument yields 0 rather
            // than null; with no arguments bundle the fields stay null.
            ownerId = it.getInt("owner_id")
            loadType = it.getInt("load_type")
            myListType = it.getInt("my_list_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the observers are registered, because their callbacks read
        // binding.recyclerView and the other views.
        _binding = FragmentUserMyListBinding.inflate(inflater, container, false)
        initUser()
        observerResponses()
        return binding.root
    }

    private fun observerResponses() {
        // Every emission, even one equal to the current loadType, rebuilds both adapters and
        // restarts collection, so the list reloads from its first page.
        appViewModel.loadTypeCallback.observe(viewLifecycleOwner) {
            loadType = it
            initAdapters()
            loadMyList()
        }
    }

    /**
     * Kept so loadMyList can cancel the earlier collection before starting a new one; otherwise
     * the earlier collector would keep submitting into the adapter properties alongside the new
     * one.
     */
    private var myListJob: Job? = null

    private fun loadMyList() {
        myListJob?.cancel()
        // Uses the fragment's lifecycleScope. repeatOnLifecycle cancels loadMyListFlows when the
        // fragment drops below STARTED and calls it again on each return, which requests a fresh
        // flow.
        myListJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadMyListFlows(this@UserMyListFragment)
            }
        }
    }

    /**
     * True selects a vertical LinearLayoutManager in initAdapters, and false selects a
     * GridLayoutManager.
     */
    private var listStyleList = true // True for list style layout, False for grid style layout.
    /**
     * Jobs for the two state collectors, kept so that each initAdapters call can cancel the ones
     * still watching the adapter it replaces.
     */
    private var refreshStatesJob: Job? = null
    private var loadStatesJob: Job? = null

    /**
     * Initiate adapters according to request.
     *
     * loadType 1 for anime, and loadType 2 for manga.
     *
     */
    private fun initAdapters() {
        // The ownership flag is fixed per adapter: it is true when the signed-in user's mstaId
        // equals ownerId, and with no signed-in user it is false whenever ownerId is set.
        animeMyListPagingAdapter = AnimeMyListPagingAdapter(
            requireContext(),
            user?.mstaId == ownerId,
            onAnimeInteractionListener
        )
        mangaMyListPagingAdapter = MangaMyListPagingAdapter(
            requireContext(),
            user?.mstaId == ownerId,
            onMangaInteractionListener
        )
        // Only one adapter is attached: loadType 2 picks manga, and any other value picks anime.
        val concatAdapter =
            if (loadType == 2) mangaMyListPagingAdapter else animeMyListPagingAdapter
        // With no item animator, items replaced by a resubmitted page are redrawn without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = if (listStyleList) {
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        } else {
            // The grid span count is derived from a resource integer by
            // Algorithms.screenSizeSpanCounter, using the current context.
            val spanCount = binding.recyclerView.resources.getInteger(R.integer.anime_grid_span_gap)
            GridLayoutManager(requireContext(), Algorithms.screenSizeSpanCounter(spanCount, requireContext()))
        }
        binding.recyclerView.adapter = concatAdapter
        // Each collector is restarted against the newly attached adapter, and the old job is
        // cancelled first so the states of a discarded adapter are no longer observed.
        refreshStatesJob?.cancel()
        refreshStatesJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectRefreshStates(concatAdapter)
            }
        }
        loadStatesJob?.cancel()
        loadStatesJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectLoadStates(concatAdapter)
            }
        }
        // The listeners are set again on every rebuild, so retry and refresh always act on the
        // adapter that is currently attached.
        binding.loadingError.retryButton.setOnClickListener {
            concatAdapter.retry()
        }
        binding.swipeRefresh.setOnRefreshListener {
            concatAdapter.refresh()
            // The swipe indicator is cleared at once instead of waiting for the refresh to finish.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Created with the fragment; its callbacks call requireContext and requireActivity, so they
     * must only fire while the fragment is attached.
     */
    private val onAnimeInteractionListener = object : AnimeMyListPagingAdapter.OnItemInteractionListener {
        /**
         * Handle click event on anime item.
         * navigate to anime details.
         */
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

        /**
         * Handle click event on progress up.
         * Increase progress of the anime item.
         */
        override fun onItemProgressUpClick(position: Int, item: Anime) {
            // Action code 1 sends one step up. With no signed-in user the id is 0, and the
            // credential is the password, else googleUserId, else an empty string.
            animeViewModel.myListProgress(
                user?.mstaId ?: 0,
                item.mstaId,
                1,
                user?.password ?: user?.googleUserId ?: ""
            )
        }

        /**
         * Handle click event on progress down.
         * Decrease progress of the anime item.
         */
        override fun onItemProgressDownClick(position: Int, item: Anime) {
            // Action code 2 sends one step down, with the same id and credential fallbacks as the
            // step up.
            animeViewModel.myListProgress(
                user?.mstaId ?: 0,
                item.mstaId,
                2,
                user?.password ?: user?.googleUserId ?: ""
            )
        }

        /**
         * Handle delete event on anime item.
         * Display confirmation delete dialog and then delete anime item from user my anime list.
         */
        override fun onItemDeleteClick(position: Int, item: Anime) {
            // A null title appears as an empty name in the confirmation text.
            onMyListItemDelete(position, item.mstaId, item.title ?: "")
        }
    }

    private val onMangaInteractionListener = object : MangaMyListPagingAdapter.OnItemInteractionListener {
        /**
         * Handle click event on manga item.
         * navigate to manga details.
         */
        override fun onItemClick(position: Int, item: Manga, v: View) {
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

        /**
         * Handle click event on progress up.
         * Increase progress of the manga item.
         */
        override fun onItemProgressUpClick(position: Int, item: Manga) {
            // Same request as the anime step up, sent through MangaViewModel with action code 1.
            mangaViewModel.myListProgress(
                user?.mstaId ?: 0,
                item.mstaId,
                1,
                user?.password ?: user?.googleUserId ?: ""
            )
        }

        /**
         * Handle click event on progress down.
         * Decrease progress of the manga item.
         */
        override fun onItemProgressDownClick(position: Int, item: Manga) {
            // Action code 2 through MangaViewModel, with the same fallbacks.
            mangaViewModel.myListProgress(
                user?.mstaId ?: 0,
                item.mstaId,
                2,
                user?.password ?: user?.googleUserId ?: ""
            )
        }

        /**
         * Handle delete event on manga item.
         * Display confirmation delete dialog and then delete manga item from user my manga list.
         */
        override fun onItemDeleteClick(position: Int, item: Manga) {
            onMyListItemDelete(position, item.mstaId, item.title ?: "")
        }
    }

    /**
     * Delete item from my list
     *
     * Show confirmation dialog before to delete the item
     */
    private fun onMyListItemDelete(position: Int, itemId: Int, itemName: String) {
        // The removal request runs only from the dialog's confirm callback.
        MaterialAlerts.confirmationDialog(
            requireContext(),
            resources.getString(R.string.delete_from_my_list),
            resources.getString(R.string.delete_from_my_list_confirmation, itemName),
            resources.getString(R.string.action_delete)
        ) {
            // The request goes through the view model that matches loadType. The anime call passes
            // two zeros before the two empty strings and the manga call passes three. With any
            // loadType other than 1 or 2, confirming does nothing.
            if (loadType == 1) {
                animeViewModel.myList(
                    user?.mstaId ?: 0,
                    itemId, 0, 0,
                    "", "",
                    user?.password ?: user?.googleUserId ?: ""
                )
            } else if (loadType == 2) {
                mangaViewModel.myList(
                    user?.mstaId ?: 0,
                    itemId, 0, 0, 0,
                    "", "",
                    user?.password ?: user?.googleUserId ?: ""
                )
            }
        }
    }
}

/**
 * Collects the page's list (loadType 1 anime, 2 manga; myListType the list status) into its
 * adapter: the own list through the local cache (RM), another user's from the server (PG).
 */
internal suspend fun loadMyListFlows(fragment: UserMyListFragment) = with(fragment) {
    // The owner id is used first, then the signed-in id, then 0. own repeats the comparison used
    // for the adapters' ownership flag, but with the user as it is now.
    val userId = ownerId ?: user?.mstaId ?: 0
    val language = resources.getString(R.string.app_language_code)
    val own = user?.mstaId == ownerId
    // collectLatest cancels a submitData still in progress when newer PagingData arrives, and the
    // call stays suspended while the flow is active, until repeatOnLifecycle or myListJob cancels
    // it.
    if (loadType == 2) {
        (if (own) mangaViewModel.mangaMyListRMFlow(userId, myListType ?: 0, language)
        else mangaViewModel.mangaMyListPGFlow(userId, myListType ?: 0, language))
            .collectLatest { mangaMyListPagingAdapter.submitData(it) }
    } else {
        (if (own) animeViewModel.animeMyListRMFlow(userId, myListType ?: 0, language)
        else animeViewModel.animeMyListPGFlow(userId, myListType ?: 0, language))
            .collectLatest { animeMyListPagingAdapter.submitData(it) }
    }
}
