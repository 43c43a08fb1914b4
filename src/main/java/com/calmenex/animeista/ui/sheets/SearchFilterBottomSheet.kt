/*
 * Builds and runs the anime or manga search filter sheet: filterType 1 chooses the anime lists,
 * seasons, ratings, studios and anime filter, and any other value chooses the manga ones. Fixed
 * chips come from the top-level lists in prepareUi, while genre and studio chips are built from
 * SearchViewModel.filter and added page by page. Each chip's id is the value it stands for, so
 * chip-group listeners write checked ids straight into filterApplied, a copy of the view model's
 * applied filter. A second copy, originalFilterApplied, is the baseline that decides whether Apply
 * is enabled, and Apply hands filterApplied back to the view model.
 */
package com.calmenex.animeista.ui.sheets

import android.animation.LayoutTransition
import java.util.Calendar
import java.util.ArrayList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.forEach
import androidx.fragment.app.activityViewModels
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Company
import com.calmenex.animeista.data.models.Genre
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.BottomSheetSearchFilterBinding
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip

/********************************************************************************************************
 * SearchFilterBottomSheet Fragment
 *
 * A class to create and handle all interactions for the anime & manga search filter sheet
 ********************************************************************************************************/

private const val ARG_FILTER_TYPE = "filter_type"

/**
 * Each FilterItem pairs the value stored in the filter with a string resource for its label;
 * prepareUi uses the value as the chip's id, and the 0 entry starts checked.
 */
val listOfAnimeStatus: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.airing),
    FilterItem(2, R.string.finished),
    FilterItem(3, R.string.upcoming)
)

/**
 * The manga status values skip 3, so its chips carry ids 0, 1, 2, 4 and 5.
 */
val listOfMangaStatus: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.publishing),
    FilterItem(2, R.string.finished),
    FilterItem(4, R.string.stopped),
    FilterItem(5, R.string.dropped)
)

val listOfAnimeTypes: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.tv),
    FilterItem(2, R.string.movie),
    FilterItem(3, R.string.ova),
    FilterItem(4, R.string.ona),
    FilterItem(5, R.string.special)
)

val listOfMangaTypes: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.type_manga),
    FilterItem(2, R.string.one_shot),
    FilterItem(3, R.string.doujinshi),
    FilterItem(4, R.string.light_novel),
    FilterItem(5, R.string.novel),
    FilterItem(6, R.string.manhwa),
    FilterItem(7, R.string.manhua)
)

/**
 * Used only when filterType is 1, as are the ratings below.
 */
val listOfSeasons: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.winter),
    FilterItem(2, R.string.spring),
    FilterItem(3, R.string.summer),
    FilterItem(4, R.string.fall)
)

val listOfRating: List<FilterItem> = listOf(
    FilterItem(0, R.string.all),
    FilterItem(1, R.string.rating_g),
    FilterItem(2, R.string.rating_pg),
    FilterItem(3, R.string.rating_pg13),
    FilterItem(4, R.string.rating_r)
)

//One year after current then all years to 1980
val listOfYears: IntProgression = (Calendar.getInstance().get(Calendar.YEAR) + 1) downTo 1980

/**
 * File-level lists, so their contents outlive the sheet and are shared by every instance; the
 * filter observer clears and refills each one only when the response carries that list.
 */
var listOfGenres = ArrayList<Genre>()
val listOfStudios = ArrayList<Company>()

class SearchFilterBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetSearchFilterBinding? = null
    private val binding
        get() = _binding!!

    // ViewModel
    private val userViewModel: UserViewModel by activityViewModels()
    // Scoped to the host activity, so the applied filters and filter data it holds outlive this
    // sheet.
    private val searchViewModel: SearchViewModel by activityViewModels()

    // User
    private var user: User? = null

    // Filter Types
    private var filterType: Int? = null

    // Filters Applied
    private var filterApplied: SearchFilterApplied =
        SearchFilterApplied(0, 0, 0, 0, arrayListOf(), arrayListOf(), arrayListOf())
    // Baseline taken whenever the view model's applied filter arrives; isApplyingReading compares
    // filterApplied against it. Its lists are cleared and refilled in place rather than replaced.
    private var originalFilterApplied: SearchFilterApplied =
        SearchFilterApplied(0, 0, 0, 0, arrayListOf(), arrayListOf(), arrayListOf())

    // Remote Ui
    private var isRemoteUiInitialized = false
    // Genres already turned into chips, in list order; its size is the index where the next page
    // starts.
    private val genresChipsList: MutableList<Genre> = mutableListOf()
    private val studiosChipsList: MutableList<Company> = mutableListOf()

    /********************************************** Initialization ********************************************/

    /**
     * Initialize & observes the user data
     */
    private fun initUser() {
        // loadFilter runs whenever the stored user was null before this emission. An emitted null
        // keeps user null, so the next emission loads again; once a real user is stored, further
        // emissions only replace it.
        userViewModel.user.observe(this.viewLifecycleOwner) { _user ->
            val isFirstUser = user == null
            user = _user

            if (isFirstUser) {
                loadFilter()
            }
        }
    }

    /**
     * Load the filter data
     */
    private fun loadFilter() {
        // With no user, the request goes out with user id 0.
        val userId = user?.mstaId ?: 0
        // Read from resources, so the language follows whichever resource set the device's locale
        // selects.
        val language = resources.getString(R.string.app_language_code)

        searchViewModel.loadFilter(userId, language)
    }

    /**
     * called when the fragment is created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 for a missing key, which the sheet treats as manga because only 1
            // selects anime.
            filterType = it.getInt(ARG_FILTER_TYPE)
        }
    }

    /**
     * Called when the fragment view is created
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetSearchFilterBinding.inflate(inflater, container, false)

        /** Init User */
        initUser()

        /** Init UI */
        prepareUi()

        /** Listen to responses */
        observerResponses()

        return binding.root
    }

    /**
     * Listens to the applied filter, the filter data and its loading status
     */
    private fun observerResponses() {
        // Only the applied filter for this sheet's type is observed.
        if (filterType != 1) {
            searchViewModel.mangaFilterApplied.observe(this) { _mangaFilterApplied ->
                if (_mangaFilterApplied != null) {
                    // filterApplied is a separate copy, so chip listeners do not touch the view
                    // model's object until Apply is pressed.
                    filterApplied = copyFilter(_mangaFilterApplied)

                    /** Store the original filter */
                    originalFilterApplied.status = filterApplied.status
                    originalFilterApplied.type = filterApplied.type
                    originalFilterApplied.season = filterApplied.season
                    originalFilterApplied.rating = filterApplied.rating
                    // Refilling the baseline's own lists keeps them separate from filterApplied's.
                    // Sharing the list objects would make every later chip change look unchanged
                    // to isApplyingReading and keep Apply disabled.
                    originalFilterApplied.years.clear()
                    originalFilterApplied.years.addAll(filterApplied.years)
                    originalFilterApplied.genres.clear()
                    originalFilterApplied.genres.addAll(filterApplied.genres)
                    originalFilterApplied.studios.clear()
                    originalFilterApplied.studios.addAll(filterApplied.studios)

                    /** Apply the filterApplied changes */
                    applyFilterChanges(filterApplied)
                    // Genre and studio chips may not exist yet; the filter observer calls
                    // applyRemotedFilterChanges again once they are added.
                    applyRemotedFilterChanges(filterApplied)
                } else {
                    // A null filter only rechecks the chips to the 0 entries and empty lists;
                    // filterApplied and the baseline keep whatever they held before.
                    val emptyFilter = SearchFilterApplied(
                        0, 0,
                        0, 0,
                        arrayListOf(), arrayListOf(), arrayListOf()
                    )

                    /** Apply the filterApplied changes */
                    applyFilterChanges(emptyFilter)
                    applyRemotedFilterChanges(emptyFilter)
                }
            }
        } else {
            searchViewModel.animeFilterApplied.observe(this) { _animeFilterApplied ->
                if (_animeFilterApplied != null) {
                    filterApplied = copyFilter(_animeFilterApplied)

                    /** Store the original filter */
                    originalFilterApplied.status = filterApplied.status
                    originalFilterApplied.type = filterApplied.type
                    originalFilterApplied.season = filterApplied.season
                    originalFilterApplied.rating = filterApplied.rating
                    originalFilterApplied.years.clear()
                    originalFilterApplied.years.addAll(filterApplied.years)
                    originalFilterApplied.genres.clear()
                    originalFilterApplied.genres.addAll(filterApplied.genres)
                    originalFilterApplied.studios.clear()
                    originalFilterApplied.studios.addAll(filterApplied.studios)

                    /** Apply the filterApplied changes */
                    applyFilterChanges(filterApplied)
                    applyRemotedFilterChanges(filterApplied)
                } else {
                    val emptyFilter = SearchFilterApplied(
                        0, 0,
                        0, 0,
                        arrayListOf(), arrayListOf(), arrayListOf()
                    )

                    /** Apply the filterApplied changes */
                    applyFilterChanges(emptyFilter)
                    applyRemotedFilterChanges(emptyFilter)
                }
            }
        }

        /** Listen to the filter data */
        searchViewModel.filter.observe(this.viewLifecycleOwner) { _filter ->
            if (_filter != null) {
                /** Store the genres */
                val genres = _filter.genres
                // A null list leaves the previous contents, which, being file-level, may come from
                // an earlier sheet.
                if (genres != null) {
                    listOfGenres.clear()
                    genres.forEach { _genre ->
                        listOfGenres.add(_genre)
                    }
                }

                /** Store the studios */
                val studios = _filter.studios
                if (studios != null) {
                    listOfStudios.clear()
                    studios.forEach { _studio ->
                        listOfStudios.add(_studio)
                    }
                }

                // Chips are built from the first filter that arrives; later emissions only refresh
                // which genre and studio chips are checked.
                if (!isRemoteUiInitialized) {
                    /** Prepares the remote filter UI */
                    prepareRemotedUi()
                }

                /** Apply the filterApplied changes */
                applyRemotedFilterChanges(filterApplied)
            }
        }

        /** Listen to the filterApplied loading status */
        searchViewModel.filterLoadingStatus.observe(this.viewLifecycleOwner) { status ->
            when (status) {
                // initListeners runs on every Success; setOnClickListener and
                // setOnCheckedStateChangeListener replace any earlier listener, so listeners do
                // not stack. Until the first Success none of these listeners exist, so Apply and
                // Reset do nothing and chip taps do not reach filterApplied.
                NetworkResultStatus.Success -> {

                    /** Initialize the listeners */
                    initListeners()

                    /** Set the ui's loading/error/content visibility */
                    binding.genresParent.visibility = View.VISIBLE
                    binding.studiosParent.visibility = View.VISIBLE

                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.GONE
                }

                // Loading hides the genre and studio sections and shows only the progress bar.
                NetworkResultStatus.Loading -> {
                    /** Set the ui's loading/error/content visibility */
                    binding.genresParent.visibility = View.GONE
                    binding.studiosParent.visibility = View.GONE

                    binding.progressBar.visibility = View.VISIBLE
                    binding.loadingErrorParent.visibility = View.GONE
                }
                else -> {
                    /** Set the ui's loading/error/content visibility */
                    binding.genresParent.visibility = View.GONE
                    binding.studiosParent.visibility = View.GONE

                    binding.progressBar.visibility = View.GONE
                    binding.loadingErrorParent.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Attach listeners to the buttons
     */
    private fun initListeners() {
        /** Attach listener to the retry button */
        binding.loadingError.retryButton.setOnClickListener {
            // Retries with the current user, if any.
            loadFilter()
        }

        /** Attach listeners to the visibility toggle */
        binding.actionToggleYearsVisibility.setOnClickListener {
            // Parent-hierarchy animation is turned on only when the years group is about to open;
            // the genres and studios toggles always turn it off.
            binding.yearsParent.layoutTransition = LayoutTransition().apply {
                setAnimateParentHierarchy(binding.yearsChipGroup.visibility != View.VISIBLE)
            }

            // The arrow shows the state after the tap: down once the group is hidden, up once it
            // is shown.
            binding.toggleYearsArrow.setImageResource(
                if (binding.yearsChipGroup.visibility == View.VISIBLE)
                    R.drawable.ic_arrow_down_24
                else
                    R.drawable.ic_arrow_up_24
            )

            binding.yearsChipGroup.visibility =
                if (binding.yearsChipGroup.visibility == View.VISIBLE)
                    View.GONE
                else
                    View.VISIBLE
        }
        binding.actionToggleGenresVisibility.setOnClickListener {
            binding.genresParent.layoutTransition = LayoutTransition().apply {
                setAnimateParentHierarchy(false)
            }

            binding.toggleGenresArrow.setImageResource(
                if (binding.genresChipGroup.visibility == View.VISIBLE)
                    R.drawable.ic_arrow_down_24
                else
                    R.drawable.ic_arrow_up_24
            )

            binding.genresChipGroup.visibility =
                if (binding.genresChipGroup.visibility == View.VISIBLE)
                    View.GONE
                else
                    View.VISIBLE
        }
        binding.actionToggleStudiosVisibility.setOnClickListener {
            binding.studiosParent.layoutTransition = LayoutTransition().apply {
                setAnimateParentHierarchy(false)
            }

            binding.toggleStudiosArrow.setImageResource(
                if (binding.studiosChipGroup.visibility == View.VISIBLE)
                    R.drawable.ic_arrow_down_24
                else
                    R.drawable.ic_arrow_up_24
            )

            binding.studiosChipGroup.visibility =
                if (binding.studiosChipGroup.visibility == View.VISIBLE)
                    View.GONE
                else
                    View.VISIBLE
        }

        /** Attach listener to the apply filter button */
        binding.actionApply.setOnClickListener {
            // The view model receives filterApplied itself, not a copy, and the sheet closes
            // straight after.
            if (filterType != 1) {
                searchViewModel.updateMangaFilter(filterApplied)
            } else {
                searchViewModel.updateAnimeFilter(filterApplied)
            }

            dismiss()
        }

        /** Attach listener to the reset filter button */
        binding.actionReset.setOnClickListener {
            // Reset only rechecks the chips to the empty filter: each single-choice group goes
            // back to its 0 chip, and every year, genre and studio chip is unchecked.
            val emptyFilter = SearchFilterApplied(
                0, 0,
                0, 0,
                arrayListOf(), arrayListOf(), arrayListOf()
            )

            /** Apply the filterApplied changes */
            applyFilterChanges(emptyFilter)
            applyRemotedFilterChanges(emptyFilter)
        }

        /** Attach listeners to status filter chip group */
        binding.statusChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            for (checkedId in checkedIds) {
                // The last id in checkedIds becomes the status, so tapping the chip with id 2 sets
                // status 2; an empty list keeps the old value. The type, season and rating groups
                // below work the same way.
                filterApplied.status = checkedId
            }

            isApplyingReading()
        }

        /** Attach listeners to type filter chip group */
        binding.typesChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            for (checkedId in checkedIds) {
                filterApplied.type = checkedId
            }

            isApplyingReading()
        }

        /** Attach listeners to season filter chip group */
        binding.seasonsChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            for (checkedId in checkedIds) {
                filterApplied.season = checkedId
            }

            isApplyingReading()
        }

        /** Attach listeners to rating filter chip group */
        binding.ratingsChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            for (checkedId in checkedIds) {
                filterApplied.rating = checkedId
            }

            isApplyingReading()
        }

        /** Attach listeners to year filter chip group */
        binding.yearsChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            filterApplied.years.clear()
            // The list is rebuilt from checkedIds on each change, so its order follows checkedIds
            // rather than tap order, and the contains check keeps ids unique.
            for (checkedId in checkedIds) {
                if (!filterApplied.years.contains(checkedId)) {
                    filterApplied.years.add(checkedId)
                }
            }

            isApplyingReading()
        }

        /** Attach listeners to genres chip group */
        binding.genresChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            filterApplied.genres.clear()
            // Genre chip ids are the genres' mstaId values, and the studio chip ids below are the
            // studios' mstaId values, so these lists hold those ids.
            for (checkedId in checkedIds) {
                if (!filterApplied.genres.contains(checkedId)) {
                    filterApplied.genres.add(checkedId)
                }
            }

            isApplyingReading()
        }

        /** Attach listeners to studios chip group */
        binding.studiosChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            filterApplied.studios.clear()
            for (checkedId in checkedIds) {
                if (!filterApplied.studios.contains(checkedId)) {
                    filterApplied.studios.add(checkedId)
                }
            }

            isApplyingReading()
        }
    }

    /************************************************* UI Handlers *******************************************/

    /**
     * Prepares the ui for sorting and filtering
     */
    private fun prepareUi() {
        /** Attach listener to the bottom sheet show event */
        dialog?.setOnShowListener { dialog ->
            /** Get the bottom sheet */
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(
                com.calmenex.animeista.R.id.design_bottom_sheet
            )

            /** Check if the bottom sheet is not null */
            if (bottomSheet != null) {
                /** Get the bottom sheet behavior */
                val behavior = BottomSheetBehavior.from(bottomSheet)

                /** Set the bottom sheet to be expanded */
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        /** Prepare the status chips */
        val listOfTypes =
            if (filterType != 1)
                listOfMangaStatus
            else
                listOfAnimeStatus

        for (status in listOfTypes) {
            // Inflating with the group as parent but attachToRoot false gives the chip the group's
            // layout params; addView then attaches it.
            val statusChip = layoutInflater.inflate(
                R.layout.item_view_chip_filter, binding.statusChipGroup, false
            ) as Chip

            // Within one group, each chip's id is its filter value, so applyFilterChanges and the
            // chip-group listeners can map between chips and filter values by id alone.
            statusChip.id = status.filterValue
            statusChip.setText(status.filterValueName)
            // The 0 entry starts checked; applyFilterChanges later resets every chip from the
            // applied filter.
            statusChip.isChecked = status.filterValue == 0

            binding.statusChipGroup.addView(statusChip)
        }

        /** Prepare the types chips */
        val status =
            if (filterType != 1)
                listOfMangaTypes
            else
                listOfAnimeTypes

        for (type in status) {
            val typeChip = layoutInflater.inflate(
                R.layout.item_view_chip_filter, binding.typesChipGroup, false
            ) as Chip

            typeChip.id = type.filterValue
            typeChip.setText(type.filterValueName)
            typeChip.isChecked = type.filterValue == 0

            binding.typesChipGroup.addView(typeChip)
        }

        /** Prepare the seasons chips */
        if (filterType == 1) {
            // Season and rating chips exist only for filterType 1; for other types those groups
            // stay empty and hidden, and their values stay as received.
            for (season in listOfSeasons) {
                val seasonChip = layoutInflater.inflate(
                    R.layout.item_view_chip_filter, binding.seasonsChipGroup, false
                ) as Chip

                seasonChip.id = season.filterValue
                seasonChip.setText(season.filterValueName)
                seasonChip.isChecked = season.filterValue == 0

                binding.seasonsChipGroup.addView(seasonChip)
            }
        }

        /** Set the seasons parent visibility */
        binding.seasonsParent.visibility =
            if (filterType == 1) View.VISIBLE else View.GONE

        /** Prepare the rating chips */
        if (filterType == 1) {
            for (rating in listOfRating) {
                val ratingChip = layoutInflater.inflate(
                    R.layout.item_view_chip_filter, binding.ratingsChipGroup, false
                ) as Chip

                ratingChip.id = rating.filterValue
                ratingChip.setText(rating.filterValueName)
                ratingChip.isChecked = rating.filterValue == 0

                binding.ratingsChipGroup.addView(ratingChip)
            }
        }

        /** Set the ratings parent visibility */
        binding.ratingsParent.visibility =
            if (filterType == 1) View.VISIBLE else View.GONE

        /** Set the years chip group to single selection for filter type 2 */
        if (filterType == 2) {
            // With filterType 2 only one year can be chosen; every other type allows several.
            binding.yearsChipGroup.isSingleSelection = true
        }

        /** Prepare the years chips */
        for (year in listOfYears) {
            // One chip per year, from next year down to 1980 and newest first, each with the year
            // as both id and label.
            val yearChip = layoutInflater.inflate(
                R.layout.item_view_chip_filter, binding.yearsChipGroup, false
            ) as Chip

            yearChip.id = year
            yearChip.text = year.toString()

            binding.yearsChipGroup.addView(yearChip)
        }
    }

    /**
     * Prepares the remote filter ui (genres & studios)
     */
    private fun prepareRemotedUi() {
        /** Prepare the genres UI */
        prepareGenresList()

        /** Set the listener for the load more genres button */
        binding.actionLoadMoreGenres.setOnClickListener {
            prepareGenresList()
        }

        /** Prepare the studios UI */
        prepareStudiosList()

        /** Set the listener for the load more studios button */
        binding.actionLoadMoreStudios.setOnClickListener {
            prepareStudiosList()
        }

        isRemoteUiInitialized = true
    }

    /**
     * Adds the next page of genre chips
     */
    private fun prepareGenresList() {
        // The range is inclusive, so each call covers up to 26 indexes. With 60 genres, the first
        // call adds 0 to 25, the next adds 26 to 51, and the third adds the last 8, 52 to 59,
        // after which the load-more button hides.
        for (i in genresChipsList.size..genresChipsList.size + 25) {
            if (i < listOfGenres.size) {
                val genre = listOfGenres.get(i)

                val genreChip = layoutInflater.inflate(
                    R.layout.item_view_chip_filter, binding.genresChipGroup, false
                ) as Chip

                genreChip.id = genre.mstaId
                genreChip.text = genre.name

                genresChipsList.add(genre)

                binding.genresChipGroup.addView(genreChip)
            }
        }

        /** Set the load more genres button visibility */
        binding.actionLoadMoreGenres.visibility =
            if (genresChipsList.size < listOfGenres.size) View.VISIBLE else View.GONE
    }

    /**
     * Adds the next page of studio chips (anime only)
     */
    private fun prepareStudiosList() {
        /** Set the studios parent visibility */
        binding.studiosParent.visibility =
            if (filterType == 1) {

                // Same paging as prepareGenresList, reading studios instead; the whole branch runs
                // only for filterType 1.
                for (i in studiosChipsList.size..studiosChipsList.size + 25) {
                    if (i < listOfStudios.size) {
                        val studio = listOfStudios.get(i)

                        val studioChip = layoutInflater.inflate(
                            R.layout.item_view_chip_filter, binding.studiosChipGroup, false
                        ) as Chip

                        studioChip.id = studio.mstaId
                        studioChip.text = studio.name

                        studiosChipsList.add(studio)

                        /** Add the chip to the studios chip group */
                        binding.studiosChipGroup.addView(studioChip)
                    }
                }

                /** Set the load more studios button visibility */
                binding.actionLoadMoreStudios.visibility =
                    if (studiosChipsList.size < listOfStudios.size) View.VISIBLE else View.GONE

                // The if-expression yields the studios section's visibility after building the
                // page, so for other types the section is hidden and no studio chips are made.
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Checks the local filter chips matching the given filter
     */
    private fun applyFilterChanges(filter: SearchFilterApplied) {
        /** Set the status chips */
        binding.statusChipGroup.forEach {
            val chip = it as Chip
            // Exactly the chip whose id equals the value is checked; a value with no matching chip
            // leaves the group fully unchecked.
            chip.isChecked = chip.id == filter.status
        }

        /** Set the types chips */
        binding.typesChipGroup.forEach {
            val chip = it as Chip
            chip.isChecked = chip.id == filter.type
        }

        /** Set the seasons chips */
        binding.seasonsChipGroup.forEach {
            val chip = it as Chip
            chip.isChecked = chip.id == filter.season
        }

        /** Set the rating chips */
        binding.ratingsChipGroup.forEach {
            val chip = it as Chip
            chip.isChecked = chip.id == filter.rating
        }

        /** Set the years chips */
        binding.yearsChipGroup.forEach {
            val chip = it as Chip
            // Years, like genres and studios below, are checked by membership, so several can be
            // on at once.
            chip.isChecked = filter.years.contains(chip.id)
        }
    }

    /**
     * Checks the remote filter chips matching the given filter
     */
    private fun applyRemotedFilterChanges(filter: SearchFilterApplied) {
        /** Set the genres chips */
        binding.genresChipGroup.forEach {
            val chip = it as Chip
            // Only chips already built can be checked; ids of genres or studios not yet paged in
            // are skipped here.
            chip.isChecked = filter.genres.contains(chip.id)
        }

        /** Set the studios chips */
        binding.studiosChipGroup.forEach {
            val chip = it as Chip
            chip.isChecked = filter.studios.contains(chip.id)
        }
    }

    /**
     * Enables the apply button only when the filter differs from the original one
     */
    private fun isApplyingReading() {
        // Apply is enabled when any field differs from the baseline. ArrayList equality is element
        // by element and order-sensitive, so genres [3, 7] and [7, 3] count as different. For
        // example, with baseline status 0, tapping status 2 enables Apply, and tapping 0 again
        // with nothing else changed disables it.
        binding.actionApply.isEnabled = (
                filterApplied.status != originalFilterApplied.status
                        || filterApplied.type != originalFilterApplied.type
                        || filterApplied.season != originalFilterApplied.season
                        || filterApplied.rating != originalFilterApplied.rating
                        || filterApplied.years != originalFilterApplied.years
                        || filterApplied.genres != originalFilterApplied.genres
                        || filterApplied.studios != originalFilterApplied.studios
                )
    }

    /**
     * Returns a separate copy of the given filter, with its own lists
     */
    private fun copyFilter(source: SearchFilterApplied): SearchFilterApplied =
        SearchFilterApplied(0, 0, 0, 0, arrayListOf(), arrayListOf(), arrayListOf()).apply {
            // The seven fields are copied one by one; a field added to SearchFilterApplied also
            // needs adding here, in the baseline copy in observerResponses, and in
            // isApplyingReading.
            status = source.status
            type = source.type
            season = source.season
            rating = source.rating
            years.addAll(source.years)
            genres.addAll(source.genres)
            studios.addAll(source.studios)
        }

    /********************************************* Static data ****************************************/

    /**
     * Companion object properties and functions
     */
    companion object {
        private const val ARG_FILTER_TYPE = "filter_type"

        const val TAG = "AnimeFilterBottomSheet"

        /**
         * filterType 1 opens the anime filter, and any other value opens the manga filter.
         */
        @JvmStatic
        fun newInstance(filterType: Int) =
            SearchFilterBottomSheet().apply {
                arguments = Bundle().apply {
                    putInt(ARG_FILTER_TYPE, filterType)
                }
            }
    }
}
