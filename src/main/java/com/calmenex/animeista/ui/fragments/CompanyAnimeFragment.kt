/*
 * Shows a paged list of anime for one company, filtered by the company's role and by anime type.
 * The company id comes from the arguments bundle written by newInstance. The first user emission
 * for each view builds the paging adapter and starts the first load. After that, each filter click
 * or type toggle updates a field and calls loadCompanyAnime, which restarts collection of a flow
 * from CompaniesViewModel into the adapter. The adapter's load states switch the shimmer, error
 * and empty-result views, and swipe-to-refresh or the retry button reload through the adapter.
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
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.CompanyAnimePosition
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentCompanyAnimeBinding
import com.calmenex.animeista.ui.adapters.CompanyAnimeListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.CompaniesViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CompanyAnimeFragment : Fragment() {

    /**
     * Both view models are scoped to the activity, so their data is shared with other fragments of
     * the same activity.
     */
    private val userViewModel: UserViewModel by activityViewModels()
    private val companiesViewModel: CompaniesViewModel by activityViewModels()

    private lateinit var pagingAdapter: CompanyAnimeListPagingAdapter
    /**
     * Holds the coroutine collecting the current flow, so the next load can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Stays null when no arguments bundle was set, and loads then send 0.
     */
    private var companyId: Int? = null

    private var user: User? = null
    /**
     * Type code from the toggle group: 1 to 6 for the listed buttons, 0 for any other id, and 0
     * until a button is checked.
     */
    private var animeLoadType = 0
    /**
     * Role code from the filter buttons, 0 until one is clicked.
     */
    private var companyPosition = 0

    private var _binding: FragmentCompanyAnimeBinding? = null

    /**
     * Throws if read while _binding is still null, that is before onCreateView has inflated the
     * layout.
     */
    private val binding get() = _binding!!

    private fun initUser() {
        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // registers again and receives a new emission.
        userViewModel.user.observe(viewLifecycleOwner) {
            // The flag is read before user is replaced so the adapter is built and the list loaded
            // only on the first emission for each view; later user updates just refresh the field
            // without recreating the adapter or restarting the load.
            val del = binding.recyclerView.adapter == null
            user = it
            if (del) {
                initAdapters()
                loadCompanyAnime()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the bundle lacks the key, getInt gives 0 rather than leaving companyId null.
            companyId = it.getInt("company_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompanyAnimeBinding.inflate(inflater, container, false)

        initUser()
        initListeners()

        return binding.root
    }

    private fun loadCompanyAnime() {
        // Each call cancels the previous collector before starting a new one, so only one flow
        // feeds the adapter at a time. Before the first user emission there is no adapter yet; that
        // emission loads with the filters picked so far.
        if (!::pagingAdapter.isInitialized) return
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Without a user, userId 0 is sent. The language code is read from string resources,
            // so the request follows the app's locale.
            companiesViewModel.companyAnimeListFlow(
                userId = if (user != null) { user!!.mstaId } else { 0 },
                companyId = companyId ?: 0,
                animeLoadType = animeLoadType,
                companyPosition = companyPosition,
                language = resources.getString(R.string.app_language_code)
            ).collectLatest {
                // collectLatest keeps only the newest PagingData, and submitData ties it to the
                // view lifecycle.
                pagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
            }
        }
    }

    private val onCompanyAnimeItemInteractionListener =
        object : CompanyAnimeListPagingAdapter.OnItemInteractionsListener {
            override fun onItemClick(position: Int, item: CompanyAnimePosition, v: View) {
                // Opens the details screen for the clicked anime, passing the clicked view and the
                // anime's id, both titles and image.
                Navigation.animeDetails(
                    v, requireContext(), requireActivity(),
                    item.anime.mstaId, item.anime.title, item.anime.titleEn, item.anime.image
                )
            }
        }

    private fun initAdapters() {
        pagingAdapter = CompanyAnimeListPagingAdapter(
            requireContext(),
            onCompanyAnimeItemInteractionListener
        )

        binding.recyclerView.apply {
            // With the animator removed, page inserts and item changes appear without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = pagingAdapter
        }

        // This runs in the fragment's scope, but repeatOnLifecycle pauses collection below STARTED
        // and restarts it on each return to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pagingAdapter.loadStateFlow.collect {
                    binding.progressShimmer.isVisible = it.refresh is LoadState.Loading
                    // For example, a failed refresh with no items shows the error view, but if
                    // earlier pages are still shown the error view stays hidden.
                    binding.loadingErrorParent.isVisible = (it.refresh is LoadState.Error && pagingAdapter.itemCount == 0)
                    // The empty-results view appears only when paging reports the end with zero
                    // items in total.
                    binding.resultsParent.isVisible = (it.append.endOfPaginationReached && pagingAdapter.itemCount == 0)
                }
            }
        }

        binding.loadingError.retryButton.setOnClickListener { pagingAdapter.retry() }

        binding.swipeRefresh.setOnRefreshListener {
            pagingAdapter.refresh()
            // The spinner is cleared at once, and the shimmer driven by the refresh load state
            // shows progress instead.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun initListeners() {
        // Position codes sent to the view model: 0 all, 1 producer, 2 licensor, 3 studio. These
        // listeners can fire before initUser has created the adapter; loadCompanyAnime then only
        // keeps the filter for the first load.
        binding.positionFilterAll.setOnClickListener {
            companyPosition = 0
            loadCompanyAnime()
            onFilterSelected(it)
        }
        binding.positionFilterProducer.setOnClickListener {
            companyPosition = 1
            loadCompanyAnime()
            onFilterSelected(it)
        }
        binding.positionFilterLicensor.setOnClickListener {
            companyPosition = 2
            loadCompanyAnime()
            onFilterSelected(it)
        }
        binding.positionFilterStudio.setOnClickListener {
            companyPosition = 3
            loadCompanyAnime()
            onFilterSelected(it)
        }

        // Only checked events change the type and reload, so the unchecked event from the
        // previously selected button is ignored.
        binding.typesButtonsToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                animeLoadType = when (checkedId) {
                    R.id.type_tv -> 1
                    R.id.type_movies -> 2
                    R.id.type_ova -> 3
                    R.id.type_ona -> 4
                    R.id.type_special -> 5
                    R.id.type_other -> 6
                    else -> 0
                }
                loadCompanyAnime()
            }
        }
    }

    private fun onFilterSelected(v: View) {
        val btnArr = listOf(binding.positionFilterAll, binding.positionFilterProducer, binding.positionFilterLicensor, binding.positionFilterStudio)
        btnArr.forEach {
            if (it.id == v.id) {
                // All and Studio get the fully rounded background, and Producer and Licensor the
                // small-radius one. For example, clicking Licensor gives it the small-radius
                // background and clears the other three with resource 0.
                if (it.id == binding.positionFilterAll.id || it.id == binding.positionFilterStudio.id) {
                    it.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_on_background_surface)
                } else {
                    it.setBackgroundResource(R.drawable.rectangle_small_radius_solid_on_background_surface)
                }
            } else {
                it.setBackgroundResource(0)
            }
        }
    }

    companion object {
        const val TAG = "CompanyAnimePositionsFragment"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param companyId Anime company ID.
         * @return A new instance of fragment CompanyAnimeFragment.
         */
        @JvmStatic
        fun newInstance(companyId: Int) =
            CompanyAnimeFragment().apply {
                // The id is stored under "company_id", the key onCreate reads back.
                arguments = Bundle().apply {
                    putInt("company_id", companyId)
                }
            }
    }
}
