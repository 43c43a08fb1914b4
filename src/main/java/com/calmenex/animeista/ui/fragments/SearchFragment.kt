/*
 * Shows paged search results for one search type, fixed by the fragment argument. The argument
 * picks both the list adapter and the view-model flow that feeds it. The fragment keeps the
 * current term, sort and applied filter in fields, and each LiveData observer in observerResponses
 * updates one of them and then reruns the search with the others. The search runs in the extension
 * function from the companion file, which submits pages to pagingAdapter while a separate
 * collector toggles the shimmer, error and empty panels. Each applied filter is also shown as a
 * removable chip, and closing a chip zeroes that field and sends the filter back through the
 * shared view model.
 */
package com.calmenex.animeista.ui.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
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
import com.calmenex.animeista.data.models.SearchFilter
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentSearchBinding
import com.calmenex.animeista.ui.adapters.AnimeListPagingAdapter
import com.calmenex.animeista.ui.adapters.CharactersListPagingAdapter
import com.calmenex.animeista.ui.adapters.CompaniesListPagingAdapter
import com.calmenex.animeista.ui.adapters.MangaListPagingAdapter
import com.calmenex.animeista.ui.adapters.PeopleListPagingAdapter
import com.calmenex.animeista.ui.adapters.UsersListPagingAdapter
import com.calmenex.animeista.ui.sheets.SearchFilterApplied
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch

private const val ARG_SEARCH_TYPE = "search_type"

class SearchFragment : Fragment() {
    /**
     * Set in onCreateView. Reading binding before that throws a NullPointerException from the !!
     * assertion.
     */
    private var _binding: FragmentSearchBinding? = null
    internal val binding get() = _binding!!

    /**
     * Scoped to this fragment and built by a custom factory from the app's view-model factory
     * helper, so it needs a Context and is created on first access.
     */
    private val userViewModel: UserViewModel by viewModels(factoryProducer = {
        getViewModelsFactory().provideUserViewModelFactory(requireContext())
    })

    /**
     * Taken from the hosting activity's store, so every fragment using activityViewModels in the
     * same activity shares this instance and its term, sort and filter LiveData.
     */
    internal val searchViewModel: SearchViewModel by activityViewModels()

    /**
     * Holds whichever adapter initAdapters chose. It is typed Any, so callers cast it to
     * PagingDataAdapter for list wiring, or to UsersListPagingAdapter for follow updates.
     */
    internal lateinit var pagingAdapter: Any

    /**
     * The latest search state kept between observer callbacks. A null sort or filter is sent to
     * the search as 0 or an empty list.
     */
    private var searchTerm = ""
    private var sort: Int? = null
    private var filter: SearchFilterApplied? = null
    /**
     * Filter metadata from the view model. prepareFilterScopes uses its genre and studio lists to
     * turn ids into chip text.
     */
    private var filterData: SearchFilter? = null

    /**
     * Stays null when the fragment has no arguments. The when blocks then take their else
     * branches.
     */
    private var mSearchType: Int? = null
    internal val searchType: Int? get() = mSearchType
    /**
     * The signed-in user delivered by userViewModel. It is null until the first non-null emission,
     * and the follow action treats null as signed out.
     */
    internal var user: User? = null

    /**
     * View ids given to the filter chips, one per filter field in this order: status, type,
     * season, rating, years, genres, studios. findViewById on these ids tells whether a chip for
     * that field already exists.
     */
    private val listOfScopesIds =
        listOf(1, 2, 3, 4, 5, 6, 7)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt returns 0 when the key is absent. A bundle without "search_type" therefore gives
        // type 0, while missing arguments leave the type null.
        arguments?.let {
            mSearchType = it.getInt("search_type")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the three init calls, because each of them reaches the
        // views through binding.
        _binding = FragmentSearchBinding.inflate(inflater, container, false)

        // initUser registers its observer before initAdapters runs. LiveData delivers no value
        // until the view lifecycle is active, so on first creation the user field is still null
        // when the users adapter is built.
        initUser()
        initAdapters()
        observerResponses()

        return binding.root
    }

    companion object {
        const val TAG = "SearchFragment"

        @JvmStatic
        fun newInstance(searchType: Int) =
            SearchFragment().apply {
                arguments = Bundle().apply {
                    putInt("search_type", searchType)
                }
            }
    }

    private fun initUser() {
        // Observes through the view lifecycle, so callbacks stop when the view is destroyed and
        // are registered again on each onCreateView.
        userViewModel.user.observe(viewLifecycleOwner) { user ->
            val shouldSearch = this.user == null
            this.user = user

            if (shouldSearch)
                search() // first search once the user value is known
        }
    }

    /**
     * Every parameter defaults to 0 or empty. The call in initUser therefore searches with no
     * term, sort or filter, whatever the stored fields hold.
     */
    private fun search(
        searchTerm: String = "",
        sort: Int = 0,
        status: Int = 0,
        type: Int = 0,
        season: Int = 0,
        rating: Int = 0,
        years: List<Int> = emptyList(),
        genres: List<Int> = emptyList(),
        studios: List<Int> = emptyList(),
    ) {
        // Each call starts a new coroutine in the view's lifecycle scope, which is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Overload resolution picks the suspend extension here, because its first three
            // parameters are lists. Argument order differs from this wrapper: years, genres and
            // studios come first.
            search(
                years,
                genres,
                studios,
                searchTerm,
                sort,
                status,
                type,
                season,
                rating
            )
        }
    }

    private fun observerResponses() {
        // A new term reruns the search with the stored sort and filter, using 0 or empty lists
        // where those are still null.
        searchViewModel.searchTerm.observe(viewLifecycleOwner) { searchTerm ->
            this.searchTerm = searchTerm
            search(searchTerm, sort ?: 0,
                filter?.status ?: 0,
                filter?.type ?: 0,
                filter?.season ?: 0,
                filter?.rating ?: 0,
                filter?.years ?: emptyList(),
                filter?.genres ?: emptyList(),
                filter?.studios ?: emptyList(),
            )
        }

        // Only stores the metadata and starts no search. Genre and studio chips can show names
        // only after this value has arrived.
        searchViewModel.filter.observe(viewLifecycleOwner) { filter ->
            this.filterData = filter
        }

        // Only type 1 listens to the anime filter. Every other type, including null, listens to
        // the manga filter, and the swipe-refresh and chip-close handlers use the same split when
        // they send a filter back.
        when (mSearchType) {
            1 -> {
                searchViewModel.animeFilterApplied
                    .observe(viewLifecycleOwner) { searchFilterApplied: SearchFilterApplied? ->
                        if (searchFilterApplied != null) {
                            // The stored reference is the same object the LiveData delivered. The
                            // chip close handlers later mutate it in place.
                            this.filter = searchFilterApplied
                            // Reruns the search with the stored term and sort plus every field of
                            // the new filter. It then rebuilds the chips so they match the filter.
                            search(
                                searchTerm,
                                sort ?: 0,
                                searchFilterApplied.status,
                                searchFilterApplied.type,
                                searchFilterApplied.season,
                                searchFilterApplied.rating,
                                searchFilterApplied.years,
                                searchFilterApplied.genres,
                                searchFilterApplied.studios,
                            )
                            prepareFilterScopes(searchFilterApplied)
                        }
                    }

            }

            else -> {
                // Null values are skipped, so sending a null filter changes neither the results
                // nor the chips.
                searchViewModel.mangaFilterApplied
                    .observe(viewLifecycleOwner) { searchFilterApplied: SearchFilterApplied? ->
                        if (searchFilterApplied != null) {
                            this.filter = searchFilterApplied

                            search(
                                searchTerm,
                                sort ?: 0,
                                searchFilterApplied.status,
                                searchFilterApplied.type,
                                searchFilterApplied.season,
                                searchFilterApplied.rating,
                                searchFilterApplied.years,
                                searchFilterApplied.genres,
                                searchFilterApplied.studios,
                            )
                            prepareFilterScopes(searchFilterApplied)
                        }
                    }
            }
        }

        // A null sort is ignored. Otherwise the new sort is stored and combined with the stored
        // term and filter, with each missing filter field sent as 0 or empty.
        searchViewModel.sortingApplied
            .observe(viewLifecycleOwner) { sortingApplied: Int? ->
                if (sortingApplied != null) {
                    sort = sortingApplied
                    search(
                        searchTerm,
                        sortingApplied,
                        this.filter?.status ?: 0,
                        this.filter?.type ?: 0,
                        this.filter?.season ?: 0,
                        this.filter?.rating ?: 0,
                        this.filter?.years ?: emptyList(),
                        this.filter?.genres ?: emptyList(),
                        this.filter?.studios ?: emptyList(),
                    )
                }
            }
    }

    private fun initAdapters() {
        // Types 1, 2, 4, 5, 6 and 8 each get their own adapter and click listener. The listeners
        // are property initializers, which run at construction, so they already exist when
        // onCreateView calls this.
        pagingAdapter = when (mSearchType) {
            1 -> {
                AnimeListPagingAdapter(
                    requireContext(),
                    true,
                    false,
                    onAnimeInteractionListener
                )
            }

            2 -> {
                MangaListPagingAdapter(
                    requireContext(),
                    true,
                    false,
                    onMangaInteractionListener
                )
            }

            4 -> {
                CharactersListPagingAdapter(
                    requireContext(),
                    true,
                    false,
                    onCharacterInteractionListener
                )
            }

            5 -> {
                PeopleListPagingAdapter(
                    requireContext(),
                    true,
                    false,
                    onPeopleInteractionListener
                )
            }

            6 -> {
                CompaniesListPagingAdapter(
                    requireContext(),
                    true,
                    false,
                    onCompaniesInteractionListener
                )
            }

            8 -> {
                // The user passed here is the field value at the time of building, which is
                // usually still null on first creation (see initUser).
                UsersListPagingAdapter(
                    requireContext(),
                    user,
                    5,
                    onUserInteractionListener
                )
            }

            else -> {
                // Any other type, including a null or 0 type, gets an anime adapter whose second
                // argument is false. The search function has no branch for these types, so no flow
                // feeds this adapter.
                AnimeListPagingAdapter(
                    requireContext(),
                    false,
                    false,
                    onAnimeInteractionListener
                )
            }
        }

        // Each branch above builds a PagingDataAdapter subclass. An adapter of any other kind
        // would make this cast throw ClassCastException.
        val adapter = pagingAdapter as PagingDataAdapter<*, *>

        binding.recyclerView.apply {
            itemAnimator = null // Disabling animations
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            this.adapter = adapter
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects load states only while the view is at least STARTED. Collection is
            // cancelled on stop and restarted on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectAdapterData(adapter, this@SearchFragment)
            }
        }

        // Retry button
        binding.loadingError.retryButton.setOnClickListener {
            // Asks the adapter to retry the load that failed, without building a new search.
            adapter.retry()
        }

        // Swipe refresh resets the applied filter
        binding.swipeRefresh.setOnRefreshListener {
            // Sends an all-zero, all-empty filter down the same view-model channel that this
            // type's observer watches. The observer then searches again with no filters, and
            // prepareFilterScopes removes every chip.
            if (mSearchType != 1) searchViewModel.updateMangaFilter(
                SearchFilterApplied(
                    0, 0, 0, 0,
                    ArrayList(), ArrayList(), ArrayList()
                )
            ) else searchViewModel.updateAnimeFilter(
                SearchFilterApplied(
                    0,
                    0,
                    0,
                    0,
                    ArrayList(),
                    ArrayList(),
                    ArrayList()
                )
            )
            // Clears the spinner at once. Loading progress is shown by the shimmer collector, not
            // by the refresh indicator.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Brings the chip group in line with the filter, one block per field. An active field (above
     * 0, or a non-empty list) reuses the chip found by its id or inflates a new one. An inactive
     * field removes its chip; when no chip has that id, findViewById returns null and the removal
     * changes nothing.
     */
    private fun prepareFilterScopes(searchFilterApplied: SearchFilterApplied) {
        var chip: Chip
        var text: String

        if (searchFilterApplied.status > 0) {
            // A chip that already exists only has its text updated. The close listener attached
            // when it was first created stays in place.
            if (binding.filterScopesChipGroup.findViewById<View>(listOfScopesIds[0]) == null) {
                chip = layoutInflater.inflate(
                    R.layout.item_view_chip_entry, binding.filterScopesChipGroup, false
                ) as Chip
                chip.id = listOfScopesIds[0]
                // Caps the chip width so a long label ellipsizes instead of stretching across the
                // group.
                chip.maxWidth = Algorithms.db(350, requireContext())
                chip.setText(
                    when (searchFilterApplied.status) {
                        // Status 1 reads as publishing for every non-anime type and as airing for
                        // type 1. Values above 5 show as unknown.
                        1 -> if (mSearchType != 1) R.string.publishing else R.string.airing
                        2 -> R.string.finished
                        3 -> R.string.upcoming
                        4 -> R.string.stopped
                        5 -> R.string.dropped
                        else -> R.string.unknown
                    }
                )
                // Zeroes the status on the shared filter object, sends the filter back through the
                // view model and removes the chip. If no filter is stored, filter is null, so the
                // null update is ignored by the observers.
                chip.setOnCloseIconClickListener { v: View? ->
                    filter?.status = 0
                    if (mSearchType != 1) searchViewModel.updateMangaFilter(filter) else searchViewModel.updateAnimeFilter(
                        filter
                    )
                    binding.filterScopesChipGroup.removeView(v)
                }
                binding.filterScopesChipGroup.addView(chip)
            } else {
                chip = binding.filterScopesChipGroup.findViewById(listOfScopesIds[0])
                chip.setText(
                    when (searchFilterApplied.status) {
                        1 -> if (mSearchType != 1) R.string.publishing else R.string.airing
                        2 -> R.string.finished
                        3 -> R.string.upcoming
                        4 -> R.string.stopped
                        5 -> R.string.dropped
                        else -> R.string.unknown
                    }
                )
            }
        } else {
            // Also clears a chip left over from an earlier filter that set this field.
            binding.filterScopesChipGroup.removeView(binding.filterScopesChipGroup.findViewById(listOfScopesIds[0]))
        }
        if (searchFilterApplied.type > 0) {
            if (binding.filterScopesChipGroup.findViewById<View>(listOfScopesIds[1]) == null) {
                chip = layoutInflater.inflate(
                    R.layout.item_view_chip_entry, binding.filterScopesChipGroup, false
                ) as Chip
                chip.id = listOfScopesIds[1]
                chip.maxWidth = Algorithms.db(350, requireContext())
                // Type codes have two label sets. Non-anime types map 1 to 7, running up to
                // manhua, while anime maps 1 to 5, so anime codes 6 and 7 show as unknown.
                if (mSearchType != 1) {
                    chip.setText(
                        when (searchFilterApplied.type) {
                            1 -> R.string.tv
                            2 -> R.string.movie
                            3 -> R.string.doujinshi
                            4 -> R.string.light_novel
                            5 -> R.string.novel
                            6 -> R.string.manhwa
                            7 -> R.string.manhua
                            else -> R.string.unknown
                        }
                    )
                } else {
                    chip.setText(
                        when (searchFilterApplied.type) {
                            1 -> R.string.tv
                            2 -> R.string.movie
                            3 -> R.string.ova
                            4 -> R.string.ona
                            5 -> R.string.special
                            else -> R.string.unknown
                        }
                    )
                }
                // Same pattern as the status chip: this resets type to 0 on the stored filter,
                // sends it back and removes the chip.
                chip.setOnCloseIconClickListener { v: View? ->
                    filter?.type = 0
                    if (mSearchType != 1) searchViewModel.updateMangaFilter(filter) else searchViewModel.updateAnimeFilter(
                        filter
                    )
                    binding.filterScopesChipGroup.removeView(v)
                }
                binding.filterScopesChipGroup.addView(chip)
            } else {
                chip = binding.filterScopesChipGroup.findViewById(listOfScopesIds[1])
                if (mSearchType != 1) {
                    chip.setText(
                        when (searchFilterApplied.type) {
                            1 -> R.string.tv
                            2 -> R.string.movie
                            3 -> R.string.doujinshi
                            4 -> R.string.light_novel
                            5 -> R.string.novel
                            6 -> R.string.manhwa
                            7 -> R.string.manhua
                            else -> R.string.unknown
                        }
                    )
                } else {
                    chip.setText(
                        when (searchFilterApplied.type) {
                            1 -> R.string.tv
                            2 -> R.string.movie
                            3 -> R.string.ova
                            4 -> R.string.ona
                            5 -> R.string.special
                            else -> R.string.unknown
                        }
                    )
                }
            }
        } else {
            binding.filterScopesChipGroup.removeView(binding.filterScopesChipGroup.findViewById(listOfScopesIds[1]))
        }
        if (searchFilterApplied.season > 0) {
            if (binding.filterScopesChipGroup.findViewById<View>(listOfScopesIds[2]) == null) {
                chip = layoutInflater.inflate(
                    R.layout.item_view_chip_entry, binding.filterScopesChipGroup, false
                ) as Chip
                chip.id = listOfScopesIds[2]
                chip.maxWidth = Algorithms.db(350, requireContext())
                // Season codes 1 to 4 map to winter, spring, summer and fall. Any other positive
                // value shows as unknown.
                chip.setText(
                    when (searchFilterApplied.season) {
                        1 -> R.string.winter
                        2 -> R.string.spring
                        3 -> R.string.summer
                        4 -> R.string.fall
                        else -> R.string.unknown
                    }
                )
                // Resets only the season field, then sends the filter back so the observer
                // searches again without it.
                chip.setOnCloseIconClickListener { v: View? ->
                    filter?.season = 0
                    if (mSearchType != 1) searchViewModel.updateMangaFilter(filter) else searchViewModel.updateAnimeFilter(
                        filter
                    )
                    binding.filterScopesChipGroup.removeView(v)
                }
                binding.filterScopesChipGroup.addView(chip)
            } else {
                chip = binding.filterScopesChipGroup.findViewById(listOfScopesIds[2])
                chip.setText(
                    when (searchFilterApplied.season) {
                        1 -> R.string.winter
                        2 -> R.string.spring
                        3 -> R.string.summer
                        4 -> R.string.fall
                        else -> R.string.unknown
                    }
                )
            }
        } else {
            binding.filterScopesChipGroup.removeView(binding.filterScopesChipGroup.findViewById(listOfScopesIds[2]))
        }
        if (searchFilterApplied.rating > 0) {
            if (binding.filterScopesChipGroup.findViewById<View>(listOfScopesIds[3]) == null) {
                chip = layoutInflater.inflate(
                    R.layout.item_view_chip_entry, binding.filterScopesChipGroup, false
                ) as Chip
                chip.id = listOfScopesIds[3]
                chip.maxWidth = Algorithms.db(350, requireContext())
                // Rating codes 1 to 4 map to the G, PG, PG-13 and R labels. Higher codes show as
                // unknown.
                chip.setText(
                    when (searchFilterApplied.rating) {
                        1 -> R.string.rating_g
                        2 -> R.string.rating_pg
                        3 -> R.string.rating_pg13
                        4 -> R.string.rating_r
                        else -> R.string.unknown
                    }
                )
                // Resets only the rating field, with the same send-back and chip removal as the
                // other close handlers.
                chip.setOnCloseIconClickListener { v: View? ->
                    filter?.rating = 0
                    if (mSearchType != 1) searchViewModel.updateMangaFilter(filter) else searchViewModel.updateAnimeFilter(
                        filter
                    )
                    binding.filterScopesChipGroup.removeView(v)
                }
                binding.filterScopesChipGroup.addView(chip)
            } else {
                chip = binding.filterScopesChipGroup.findViewById(listOfScopesIds[3])
                chip.setText(
                    when (searchFilterApplied.rating) {
                        1 -> R.string.rating_g
                        2 -> R.string.rating_pg
                        3 -> R.string.rating_pg13
                        4 -> R.string.rating_r
                        else -> R.string.unknown
                    }
                )
            }
        } else {
            binding.filterScopesChipGroup.removeView(binding.filterScopesChipGroup.findViewById(listOfScopesIds[3]))
        }
        if (searchFilterApplied.years.size > 0) {
            if (binding.filterScopesChipGroup.findViewById<View>(listOfScopesIds[4]) == null) {
                chip = layoutInflater.inflate(
                    R.layout.item_view_chip_entry, binding.filterScopesChipGroup, false
                ) as Chip
                chip.id = listOfScopesIds[4]
                chip.maxWidth = Algorithms.db(350, requireContext())
                // Builds the text as the label, a space, then each year followed by ", ".
                chip.setText(R.string.years_colon)
                chip.append(" ")
                for (intValue in searchFilterApplied.years) {
                    chip.append("$intValue, ")
                }
                // Strips the trailing ", " in two steps, first the whitespace and then the comma.
                // For example, years [2019, 2020] give "label 2019, 2020, ", which becomes "label
                // 2019, 2020,", then "label 2019, 2020".
                text = chip.text.toString().trimEnd()
                chip.text = text.trimEnd(',')
                // A long list stays on one line and is cut with an ellipsis at the chip's max
                // width.
                chip.maxLines = 1
                chip.ellipsize = TextUtils.TruncateAt.END
                chip.setOnCloseIconClickListener { v: View? ->
                    filter?.years = ArrayList()
                    if (mSearchType != 1) searchViewModel.updateMangaFilter(filter) else searchViewModel.updateAnimeFilter(
                        filter
                    )
                    binding.filterScopesChipGroup.removeView(v)
                }
                binding.filterScopesChipGroup.addView(chip)
            } else {
                chip = binding.filterScopesChipGroup.findViewById(listOfScopesIds[4])
                chip.setText(R.string.years_colon)
                chip.append(" ")
                for (intValue in searchFilterApplied.years) {
                    chip.append("$intValue, ")
                }
                text = chip.text.toString().trimEnd()
                chip.text = text.trimEnd(',')
                chip.maxLines = 1
                chip.ellipsize = TextUtils.TruncateAt.END
            }
        } else {
            binding.filterScopesChipGroup.removeView(binding.filterScopesChipGroup.findViewById(listOfScopesIds[4]))
        }
        // Without genre metadata, the chip is removed even when the filter holds genre ids,
        // because there are no names to show.
        if (filterData?.genres != null) {
            if (searchFilterApplied.genres.size > 0) {
                if (binding.filterScopesChipGroup.findViewById<View>(listOfScopesIds[5]) == null) {
                    chip = layoutInflater.inflate(
                        R.layout.item_view_chip_entry, binding.filterScopesChipGroup, false
                    ) as Chip
                    chip.id = listOfScopesIds[5]
                    chip.maxWidth = Algorithms.db(350, requireContext())
                    chip.setText(R.string.genres_colon)
                    chip.append(" ")
                    for (genreId in searchFilterApplied.genres) {
                        // Looks up each id by mstaId in the metadata list. An id with no match is
                        // interpolated as null in the chip text.
                        val genreName =
                            filterData?.genres?.find { it.mstaId == genreId }?.name
                        chip.append("$genreName, ")
                    }
                    text = chip.text.toString().trimEnd()
                    chip.text = text.trimEnd(',')
                    chip.maxLines = 1
                    chip.ellipsize = TextUtils.TruncateAt.END
                    chip.setOnCloseIconClickListener { v: View? ->
                        filter?.genres = ArrayList()
                        if (mSearchType != 1) searchViewModel.updateMangaFilter(filter) else searchViewModel.updateAnimeFilter(
                            filter
                        )
                        binding.filterScopesChipGroup.removeView(v)
                    }
                    binding.filterScopesChipGroup.addView(chip)
                } else {
                    chip = binding.filterScopesChipGroup.findViewById(listOfScopesIds[5])
                    chip.setText(R.string.genres_colon)
                    chip.append(" ")
                    for (genreId in searchFilterApplied.genres) {
                        val genreName =
                            filterData?.genres?.find { it.mstaId == genreId }?.name
                        chip.append("$genreName, ")
                    }
                    text = chip.text.toString().trimEnd()
                    chip.text = text.trimEnd(',')
                    chip.maxLines = 1
                    chip.ellipsize = TextUtils.TruncateAt.END
                }
            } else {
                binding.filterScopesChipGroup.removeView(binding.filterScopesChipGroup.findViewById(listOfScopesIds[5]))
            }
        } else {
            binding.filterScopesChipGroup.removeView(binding.filterScopesChipGroup.findViewById(listOfScopesIds[5]))
        }
        // Same flow as the genres block, but using the studio metadata and the studio ids.
        if (filterData?.studios != null) {
            if (searchFilterApplied.studios.size > 0) {
                if (binding.filterScopesChipGroup.findViewById<View>(listOfScopesIds[6]) == null) {
                    chip = layoutInflater.inflate(
                        R.layout.item_view_chip_entry, binding.filterScopesChipGroup, false
                    ) as Chip
                    chip.id = listOfScopesIds[6]
                    chip.maxWidth = Algorithms.db(350, requireContext())
                    chip.setText(R.string.studios_colon)
                    chip.append(" ")
                    for (studioId in searchFilterApplied.studios) {
                        // A studio id with no match in the metadata is interpolated as null.
                        val studioName = filterData?.studios?.find { it.mstaId == studioId }?.name
                        chip.append("$studioName, ")
                    }
                    text = chip.text.toString().trimEnd()
                    chip.text = text.trimEnd(',')
                    chip.maxLines = 1
                    chip.ellipsize = TextUtils.TruncateAt.END
                    chip.setOnCloseIconClickListener { v: View? ->
                        filter?.studios = ArrayList()
                        if (mSearchType != 1) searchViewModel.updateMangaFilter(filter) else searchViewModel.updateAnimeFilter(
                            filter
                        )
                        binding.filterScopesChipGroup.removeView(v)
                    }
                    binding.filterScopesChipGroup.addView(chip)
                } else {
                    chip = binding.filterScopesChipGroup.findViewById(listOfScopesIds[6])
                    chip.setText(R.string.studios_colon)
                    chip.append(" ")
                    for (studioId in searchFilterApplied.studios) {
                        val studioName = filterData?.studios?.find { it.mstaId == studioId }?.name
                        chip.append("$studioName, ")
                    }
                    text = chip.text.toString().trimEnd()
                    chip.text = text.trimEnd(',')
                    chip.maxLines = 1
                    chip.ellipsize = TextUtils.TruncateAt.END
                }
            } else {
                binding.filterScopesChipGroup.removeView(binding.filterScopesChipGroup.findViewById(listOfScopesIds[6]))
            }
        } else {
            binding.filterScopesChipGroup.removeView(binding.filterScopesChipGroup.findViewById(listOfScopesIds[6]))
        }
    }

    /**
     * Opens the profile using only the user's mstaId and username.
     */
    private fun openUserProfile(user: User) {
        Navigation.userProfile(
            requireContext(),
            user.mstaId,
            user.username
        )
    }

    private val onAnimeInteractionListener = object : AnimeListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Anime, v: View) {
            // Saves the term to history only when it has at least two characters. For example, "a"
            // is not saved and "ab" is. The save happens before navigating away.
            if (searchTerm.length >= 2)
                searchViewModel.saveSearchHistory(searchTerm)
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

        // Left empty, so a delete click on a search result does nothing.
        override fun onItemDeleteClick(position: Int, item: Anime) {

        }
    }

    private val onMangaInteractionListener = object : MangaListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Manga?, v: View) {
            // The manga adapter can hand over a null item, which is ignored without saving history
            // or navigating.
            item ?: return
            if (searchTerm.length >= 2)
                searchViewModel.saveSearchHistory(searchTerm)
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

        }
    }

    private val onCharacterInteractionListener = object : CharactersListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Character, v: View) {
            if (searchTerm.length >= 2)
                searchViewModel.saveSearchHistory(searchTerm)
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

        }
    }

    private val onCompaniesInteractionListener = object : CompaniesListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Company, v: View) {
            if (searchTerm.length >= 2)
                searchViewModel.saveSearchHistory(searchTerm)
            // Unlike the anime, manga and character routes, company and person details receive
            // only the activity, not a Context.
            Navigation.companyDetails(
                v,
                requireActivity(),
                item.mstaId,
                item.name,
                item.logo
            )
        }

        override fun onItemDeleteClick(position: Int, item: Company) {

        }
    }

    private val onPeopleInteractionListener = object : PeopleListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Person, v: View) {
            if (searchTerm.length >= 2)
                searchViewModel.saveSearchHistory(searchTerm)
            Navigation.personDetails(
                v,
                requireActivity(),
                item.mstaId,
                item.name,
                item.photo
            )
        }

        override fun onItemDeleteClick(position: Int, item: Person) {

        }
    }

    /**
     * Only the users adapter (type 8) receives this listener. That is what makes the
     * UsersListPagingAdapter casts below hold.
     */
    private val onUserInteractionListener = object : UsersListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: User) {
            if (searchTerm.length >= 2)
                searchViewModel.saveSearchHistory(searchTerm)
            openUserProfile(item)
        }

        // A picture tap behaves exactly like a row tap: it saves history when the term is long
        // enough, then opens the profile.
        override fun onProfilePictureClick(position: Int, item: User) {
            if (searchTerm.length >= 2)
                searchViewModel.saveSearchHistory(searchTerm)
            openUserProfile(item)
        }

        override fun onFollowClick(
            position: Int,
            item: User,
            followButton: View,
            unFollowButton: View
        ) {
            // A null user means signed out. In that case no request is sent and the sign-in alert
            // is shown instead.
            if (user != null) {
                // Unfollowing needs a confirmation first. Following is sent at once in the else
                // branch.
                if (item.isFollowed == true) {
                    MaterialAlerts.confirmationDialog(
                        requireContext(),
                        resources.getString(R.string.unfollow_value, "@" + item.username),
                        resources.getString(R.string.unfollow_confirmation),
                        resources.getString(R.string.action_unfollow)
                    ) {
                        // item.isFollowed != true inverts the current state and is read when the
                        // dialog is confirmed. For an item that is followed this sends false. The
                        // list row is then updated locally to match, without waiting for the
                        // request.
                        userViewModel.followUser(
                            user?.mstaId ?: 0,
                            item.mstaId,
                            item.isFollowed != true,
                            user?.password ?: user?.googleUserId ?: ""
                        )
                        (pagingAdapter as UsersListPagingAdapter).setFollow(
                            position,
                            item.isFollowed != true
                        )
                    }
                } else {
                    // Here isFollowed is false or null, so the request and the row update both
                    // carry true.
                    userViewModel.followUser(
                        user?.mstaId ?: 0,
                        item.mstaId,
                        item.isFollowed != true,
                        user?.password ?: user?.googleUserId ?: ""
                    )
                    (pagingAdapter as UsersListPagingAdapter).setFollow(
                        position,
                        item.isFollowed != true
                    )
                }
            } else {
                MaterialAlerts.showSignInAlert(
                    requireContext(),
                    requireActivity()
                )
            }
        }
    }
}
