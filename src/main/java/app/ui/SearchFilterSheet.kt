/*
 * Builds a bottom-sheet filter screen whose chip groups depend on the "filter_type" argument, then
 * keeps their checked state and the apply button in step with a shared filter. onCreateView finds
 * every child view, wraps them in a j6_2 binding and fills the fixed status, type, season, rating
 * and year chips. It then subscribes to two view models. A successful user-settings state calls
 * loadFilterOptions, and the filter view model's LiveData handlers add genre or studio chips in
 * batches, restore checks from FilterOptions.filters and show progress or a retry layout. Every
 * handler reads binding with !!, so all of them rely on onCreateView having run first.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.util3.LoadingErrorBinding
import app.model.Company
import app.model.Genre
import app.model.Media
import app.model.User
import app.util.Response
import app.util.UiState
import app.viewmodel.HomeViewModel
import app.viewmodel.ProfileViewModel
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.j6_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * A filterType of 1 gives anime status and type options, seasons, ratings and studios, a
 * filterType of 2 makes years single-choice, and any other value or null gives the general status
 * and type lists with genres.
 */
class SearchFilterSheet : BaseFragment() {
    /**
     * Stays null when no arguments bundle was passed; the checks below treat null like any value
     * other than 1 or 2.
     */
    private var filterType: Int? = null
    /**
     * Starts true so that only the first successful popular load copies the stored filter onto the
     * chips; afterwards later emissions leave the checked state alone.
     */
    private var isFilterChanged: Boolean = true
    /**
     * Assigned once in onCreateView and never cleared here; every method below dereferences it
     * with !!.
     */
    private var binding: j6_2? = null
    /**
     * Supplies the user state that starts loading of the filter lists.
     */
    private val searchViewModel by viewModels<ProfileViewModel>()
    /**
     * Reached through getFilterViewModel, which both loadFilterOptions and the observers in
     * onCreateView use.
     */
    private val filterViewModel by viewModels<HomeViewModel>()

    /**
     * Replaced by FilterOptions.filters on each successful popular load; updateApplyButton
     * compares it field by field with defaultFilters.
     */
    private var selectedFilters = SearchFilter(ArrayList(), ArrayList(), ArrayList())
    private var userSettings: User? = null
    /**
     * Baseline for updateApplyButton; its years list is filled from selectedFilters on a
     * successful popular load.
     */
    private val defaultFilters = SearchFilter(ArrayList(), ArrayList(), ArrayList())
    /**
     * Counts genre chips already added, and its size is the start index of the next batch in
     * addGenreChips.
     */
    private val loadedGenres = mutableListOf<Genre>()
    /**
     * Same role as loadedGenres for studio chips in addStudioChips.
     */
    private val loadedStudios = mutableListOf<Company>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without the key behaves
            // like a general filter type.
            filterType = it.getInt("filter_type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_search_filter, container, false)
        // Every required child view must exist; the first missing one is reported by its resource name
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val actionApply = ViewBindings.findChildViewById<View>(view, R.id.action_apply) as MaterialButton?
            ?: throw missingView(R.id.action_apply)
        val actionLoadMoreGenres = ViewBindings.findChildViewById<View>(view, R.id.action_load_more_genres) as TextView?
            ?: throw missingView(R.id.action_load_more_genres)
        val actionLoadMoreStudios = ViewBindings.findChildViewById<View>(view, R.id.action_load_more_studios) as TextView?
            ?: throw missingView(R.id.action_load_more_studios)
        val actionReset = ViewBindings.findChildViewById<View>(view, R.id.action_reset) as MaterialButton?
            ?: throw missingView(R.id.action_reset)
        val actionToggleGenresVisibility = ViewBindings.findChildViewById<View>(view, R.id.action_toggle_genres_visibility) as RelativeLayout?
            ?: throw missingView(R.id.action_toggle_genres_visibility)
        val actionToggleStudiosVisibility = ViewBindings.findChildViewById<View>(view, R.id.action_toggle_studios_visibility) as RelativeLayout?
            ?: throw missingView(R.id.action_toggle_studios_visibility)
        val actionToggleYearsVisibility = ViewBindings.findChildViewById<View>(view, R.id.action_toggle_years_visibility) as RelativeLayout?
            ?: throw missingView(R.id.action_toggle_years_visibility)
        val genresChipGroup = ViewBindings.findChildViewById<View>(view, R.id.genres_chip_group) as ChipGroup?
            ?: throw missingView(R.id.genres_chip_group)
        val genresParent = ViewBindings.findChildViewById<View>(view, R.id.genres_parent) as LinearLayout?
            ?: throw missingView(R.id.genres_parent)
        val loadingErrorView = ViewBindings.findChildViewById<View>(view, R.id.loading_error)
            ?: throw missingView(R.id.loading_error)
        val loadingError = LoadingErrorBinding.bind(loadingErrorView)
        val loadingErrorParent = ViewBindings.findChildViewById<View>(view, R.id.loading_error_parent) as FrameLayout?
            ?: throw missingView(R.id.loading_error_parent)
        val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) as ProgressBar?
            ?: throw missingView(R.id.progress_bar)
        val ratingsChipGroup = ViewBindings.findChildViewById<View>(view, R.id.ratings_chip_group) as ChipGroup?
            ?: throw missingView(R.id.ratings_chip_group)
        val ratingsParent = ViewBindings.findChildViewById<View>(view, R.id.ratings_parent) as LinearLayout?
            ?: throw missingView(R.id.ratings_parent)
        val seasonsChipGroup = ViewBindings.findChildViewById<View>(view, R.id.seasons_chip_group) as ChipGroup?
            ?: throw missingView(R.id.seasons_chip_group)
        val seasonsParent = ViewBindings.findChildViewById<View>(view, R.id.seasons_parent) as LinearLayout?
            ?: throw missingView(R.id.seasons_parent)
        val statusChipGroup = ViewBindings.findChildViewById<View>(view, R.id.status_chip_group) as ChipGroup?
            ?: throw missingView(R.id.status_chip_group)
        // Looked up only to confirm the view exists; the result is not kept or passed to the
        // binding.
        ViewBindings.findChildViewById<View>(view, R.id.status_parent) as LinearLayout?
            ?: throw missingView(R.id.status_parent)
        val studiosChipGroup = ViewBindings.findChildViewById<View>(view, R.id.studios_chip_group) as ChipGroup?
            ?: throw missingView(R.id.studios_chip_group)
        val studiosParent = ViewBindings.findChildViewById<View>(view, R.id.studios_parent) as LinearLayout?
            ?: throw missingView(R.id.studios_parent)
        val toggleGenresArrow = ViewBindings.findChildViewById<View>(view, R.id.toggle_genres_arrow) as ImageView?
            ?: throw missingView(R.id.toggle_genres_arrow)
        val toggleStudiosArrow = ViewBindings.findChildViewById<View>(view, R.id.toggle_studios_arrow) as ImageView?
            ?: throw missingView(R.id.toggle_studios_arrow)
        val toggleYearsArrow = ViewBindings.findChildViewById<View>(view, R.id.toggle_years_arrow) as ImageView?
            ?: throw missingView(R.id.toggle_years_arrow)
        val typesChipGroup = ViewBindings.findChildViewById<View>(view, R.id.types_chip_group) as ChipGroup?
            ?: throw missingView(R.id.types_chip_group)
        // Presence check only, like status_parent above.
        ViewBindings.findChildViewById<View>(view, R.id.types_parent) as LinearLayout?
            ?: throw missingView(R.id.types_parent)
        val yearsChipGroup = ViewBindings.findChildViewById<View>(view, R.id.years_chip_group) as ChipGroup?
            ?: throw missingView(R.id.years_chip_group)
        val yearsParent = ViewBindings.findChildViewById<View>(view, R.id.years_parent) as LinearLayout?
            ?: throw missingView(R.id.years_parent)

        // The root cast requires the inflated layout's root to be a NestedScrollView, otherwise
        // this throws ClassCastException.
        binding = j6_2(
            view as NestedScrollView, actionApply, actionLoadMoreGenres, actionLoadMoreStudios, actionReset,
            actionToggleGenresVisibility, actionToggleStudiosVisibility, actionToggleYearsVisibility,
            genresChipGroup, genresParent, loadingError, loadingErrorParent, progressBar, ratingsChipGroup,
            ratingsParent, seasonsChipGroup, seasonsParent, statusChipGroup, studiosChipGroup, studiosParent,
            toggleGenresArrow, toggleStudiosArrow, toggleYearsArrow, typesChipGroup, yearsChipGroup, yearsParent
        )
        // Bound to the view lifecycle; a Success state stores the user and triggers
        // loadFilterOptions.
        searchViewModel.uiState.observe(viewLifecycleOwner) { onLoadSettings(it) }
        // Does nothing when the fragment has no dialog, so the sheet then keeps its default state.
        dialog?.setOnShowListener { dialogInterface ->
            // Opens the sheet fully expanded
            val sheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            // If the design_bottom_sheet view is not found, the expand step is skipped without
            // error.
            if (sheet != null) BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }

        (if (filterType == 1) FilterOptions.animeStatusFilters else FilterOptions.statusFilters).forEach { option ->
            val chip = layoutInflater.inflate(R.layout.item_view_chip_filter, binding!!.r as ChipGroup, false) as Chip
            // The chip id is the option's filterValue, so updateChecksFromFilter can match chip.id
            // against the filter fields directly. The option whose value is 0 starts checked, e.g.
            // values 0, 1, 2 give the first chip checked.
            chip.id = option.filterValue
            chip.text = option.filterValueName
            chip.isChecked = option.filterValue == 0
            (binding!!.r as ChipGroup).addView(chip)
        }

        (if (filterType == 1) FilterOptions.animeTypeFilters else FilterOptions.typeFilters).forEach { option ->
            val chip = layoutInflater.inflate(R.layout.item_view_chip_filter, binding!!.x as ChipGroup, false) as Chip
            // Same id and default-check scheme as the status chips.
            chip.id = option.filterValue
            chip.text = option.filterValueName
            chip.isChecked = option.filterValue == 0
            (binding!!.x as ChipGroup).addView(chip)
        }

        // Seasons and ratings are built and shown only for filterType 1; for other types their
        // parents are hidden and their groups stay empty.
        val showFilters = filterType == 1
        if (showFilters) {
            FilterOptions.seasonFilters.forEach { option ->
                val chip = layoutInflater.inflate(R.layout.item_view_chip_filter, binding!!.p as ChipGroup, false) as Chip
                chip.id = option.filterValue
                chip.text = option.filterValueName
                chip.isChecked = option.filterValue == 0
                (binding!!.p as ChipGroup).addView(chip)
            }
        }
        (binding!!.q as LinearLayout).isVisible = showFilters
        // Same rule as seasons: chips exist only when the ratings parent is visible.
        if (showFilters) {
            FilterOptions.ratingFilters.forEach { option ->
                val chip = layoutInflater.inflate(R.layout.item_view_chip_filter, binding!!.n as ChipGroup, false) as Chip
                chip.id = option.filterValue
                chip.text = option.filterValueName
                chip.isChecked = option.filterValue == 0
                (binding!!.n as ChipGroup).addView(chip)
            }
        }
        (binding!!.o as LinearLayout).isVisible = showFilters

        // For filterType 2 at most one year can be checked; other types allow several.
        if (filterType == 2)
            (binding!!.y as ChipGroup).isSingleSelection = true
        // Each year is used as its chip id, so updateChecksFromFilter can test membership in
        // filter.years without a lookup. No year starts checked.
        FilterOptions.yearRange.forEach { year ->
            val chip = layoutInflater.inflate(R.layout.item_view_chip_filter, binding!!.y as ChipGroup, false) as Chip
            chip.id = year
            chip.text = year.toString()
            (binding!!.y as ChipGroup).addView(chip)
        }

        // Only one of the two lists is observed: studios for filterType 1, genres otherwise.
        // addStudioChips also hides the studios parent unless filterType is 1.
        if (filterType == 1)
            getFilterViewModel().studiosLiveData.observe(this) { onLoadStudiosFilter(it) }
        else
            getFilterViewModel().genresLiveData.observe(this) { onLoadGenresFilter(it) }
        // Drives the loading, error and restore-checks path in onLoadPopularFilter.
        getFilterViewModel().popularLiveData.observe(viewLifecycleOwner) { onLoadPopularFilter(it) }
        // Its success also refills pendingFilters and adds studio chips, like onLoadStudiosFilter.
        getFilterViewModel().charactersLiveData.observe(viewLifecycleOwner) { onLoadCharactersFilter(it) }
        // Returns the NestedScrollView root that was passed into the binding.
        return binding!!.a as NestedScrollView
    }

    /**
     * Loading and error states of the user are ignored, so the filter lists load only after a
     * successful user state.
     */
    private fun onLoadSettings(state: UiState<User>) {
        if (state is UiState.Success) {
            userSettings = state.item
            loadFilterOptions()
        }
    }

    /**
     * Replaces the contents of FilterOptions.selectedFilters with the loaded genres and then adds
     * the next batch of chips. Chips already added and loadedGenres are kept, so a new list
     * resumes at loadedGenres.size.
     */
    private fun onLoadGenresFilter(adapterList: UiState<List<Genre>>) {
        if (adapterList is UiState.Success) {
            FilterOptions.selectedFilters.clear()
            FilterOptions.selectedFilters.addAll(adapterList.item)
            addGenreChips()
        }
    }

    /**
     * Same pattern with FilterOptions.pendingFilters and addStudioChips; chips already added stay.
     */
    private fun onLoadStudiosFilter(adapterList: UiState<List<Company>>) {
        if (adapterList is UiState.Success) {
            FilterOptions.pendingFilters.clear()
            FilterOptions.pendingFilters.addAll(adapterList.item)
            addStudioChips()
        }
    }

    /**
     * Success hides the loading view, clears any retry layout and restores checks. Error adds a
     * retry layout, and Loading shows the loading view. The progress bar below is visible only
     * while the state is Loading.
     */
    private fun onLoadPopularFilter(adapterList: UiState<List<Media>>) {
        if (adapterList is UiState.Success) {
            (binding!!.k as LoadingErrorBinding).loadingRoot.isGone = true
            (binding!!.l as FrameLayout).removeAllViews()
            // From here on updateApplyButton and updateChecksFromFilter read this filter.
            selectedFilters = FilterOptions.filters
            // Without this, defaultFilters.years would stay empty and any stored years would make
            // the apply button enabled at once.
            defaultFilters.years.addAll(selectedFilters.years) //Add all default years for reference
            updateApplyButton()
            // Restores only status, type, season, rating and year chips; genre and studio checks
            // are set by updateGenreAndStudioChecks.
            if (isFilterChanged) updateChecksFromFilter(selectedFilters)
            isFilterChanged = false
        } else if (adapterList is UiState.Error)
            // The retry action calls loadFilterOptions again, which requests the lists with the
            // same user id and language.
            setLoadingErrorLayout({ loadFilterOptions() })
        else if (adapterList is UiState.Loading)
            (binding!!.k as LoadingErrorBinding).loadingRoot.isGone = false

        (binding!!.m as ProgressBar).isGone = adapterList !is UiState.Loading
    }

    /**
     * Takes a Response instead of a UiState, and only its Success case is handled.
     */
    private fun onLoadCharactersFilter(response: Response<List<Company>>) {
        if (response is Response.Success) {
            FilterOptions.pendingFilters.clear()
            FilterOptions.pendingFilters.addAll(response.data)
            addStudioChips()
        }
    }

    /**
     * Enabled when any field differs from the defaults; list fields compare by content, so the
     * same years in the same order count as unchanged.
     */
    fun updateApplyButton() {
        (binding!!.b as MaterialButton).isEnabled = (selectedFilters.status != defaultFilters.status
                || selectedFilters.type != defaultFilters.type
                || selectedFilters.season != defaultFilters.season
                || selectedFilters.rating != defaultFilters.rating
                || selectedFilters.years != defaultFilters.years
                || selectedFilters.genres != defaultFilters.genres
                || selectedFilters.studios != defaultFilters.studios)
    }

    /**
     * Unchecks every chip whose id differs from the filter value; for example, status 2 leaves
     * only the chip with id 2 checked. A group with no chips, such as seasons outside filterType
     * 1, is skipped by the loop.
     */
    fun updateChecksFromFilter(filter: SearchFilter) {
        val statusChipGroup = binding!!.r as ChipGroup
        for (i in 0 until statusChipGroup.childCount) {
            val chip = statusChipGroup.getChildAt(i) as Chip
            chip.isChecked = chip.id == filter.status
        }
        val typesChipGroup = binding!!.x as ChipGroup
        for (i in 0 until typesChipGroup.childCount) {
            val chip = typesChipGroup.getChildAt(i) as Chip
            chip.isChecked = chip.id == filter.type
        }
        val seasonsChipGroup = binding!!.p as ChipGroup
        for (i in 0 until seasonsChipGroup.childCount) {
            val chip = seasonsChipGroup.getChildAt(i) as Chip
            chip.isChecked = chip.id == filter.season
        }
        val ratingsChipGroup = binding!!.n as ChipGroup
        for (i in 0 until ratingsChipGroup.childCount) {
            val chip = ratingsChipGroup.getChildAt(i) as Chip
            chip.isChecked = chip.id == filter.rating
        }

        // Years use membership rather than equality, so several chips can be checked unless the
        // group is single-selection.
        val yearsChipGroup = binding!!.y as ChipGroup
        for (i in 0 until yearsChipGroup.childCount) {
            val chip = yearsChipGroup.getChildAt(i) as Chip
            chip.isChecked = chip.id in filter.years
        }
    }

    /**
     * Only chips already added are updated, so ids in the filter that belong to later batches stay
     * unchecked until those chips exist.
     */
    fun updateGenreAndStudioChecks(filter: SearchFilter) {
        val genresChipGroup = binding!!.i as ChipGroup
        for (i in 0 until genresChipGroup.childCount) {
            val chip = genresChipGroup.getChildAt(i) as Chip
            chip.isChecked = chip.id in filter.genres
        }
        val studiosChipGroup = binding!!.s as ChipGroup
        for (i in 0 until studiosChipGroup.childCount) {
            val chip = studiosChipGroup.getChildAt(i) as Chip
            chip.isChecked = chip.id in filter.studios
        }
    }

    /**
     * The range is evaluated once before the loop, so adding to loadedGenres inside does not shift
     * it. It covers 26 indexes: with 0 loaded and 40 genres, indexes 0 to 25 are added and the
     * load-more text stays visible. The next call adds 26 to 39 and hides it.
     */
    fun addGenreChips() {
        for (i in loadedGenres.size..loadedGenres.size + 25) {
            if (i < FilterOptions.selectedFilters.size) {
                val genre = FilterOptions.selectedFilters[i]
                val chip = layoutInflater.inflate(R.layout.item_view_chip_filter, binding!!.i as ChipGroup, false) as Chip
                chip.id = genre.mstaId
                chip.text = genre.name
                loadedGenres.add(genre)
                (binding!!.i as ChipGroup).addView(chip)
            }
        }
        (binding!!.c as TextView).isVisible = loadedGenres.size < FilterOptions.selectedFilters.size
    }

    /**
     * Adds chips only for filterType 1; for any other type it just hides the studios parent.
     */
    fun addStudioChips() {
        val studiosParent = binding!!.t as LinearLayout
        val showStudios = filterType == 1
        if (showStudios) {
            // Same inclusive 26-index batch as addGenreChips, starting at loadedStudios.size.
            for (i in loadedStudios.size..loadedStudios.size + 25) {
                if (i < FilterOptions.pendingFilters.size) {
                    val studio = FilterOptions.pendingFilters[i]
                    val chip = layoutInflater.inflate(R.layout.item_view_chip_filter, binding!!.s as ChipGroup, false) as Chip
                    chip.id = studio.mstaId
                    chip.text = studio.name
                    loadedStudios.add(studio)
                    (binding!!.s as ChipGroup).addView(chip)
                }
            }
            (binding!!.d as TextView).isVisible = loadedStudios.size < FilterOptions.pendingFilters.size
        }
        // Set on every call, so the parent's visibility always follows filterType.
        studiosParent.isVisible = showStudios
    }

    /**
     * The childCount check adds the retry layout only once, so repeated errors do not stack
     * copies. The success path in onLoadPopularFilter removes it again.
     */
    private fun setLoadingErrorLayout(retry: () -> Unit) {
        val loadingErrorParent = binding!!.l as FrameLayout
        if (loadingErrorParent.childCount == 0) {
            val errorLayout = LoadingErrorBinding.inflate(layoutInflater, loadingErrorParent, false)
            errorLayout.actionRetry.setOnClickListener {
                retry.invoke()
            }
            loadingErrorParent.addView(errorLayout.root)
        }
    }

    /**
     * Uses user id 0 while no user settings have loaded yet. The language code comes from the
     * app_language_code string resource.
     */
    fun loadFilterOptions() {
        getFilterViewModel().loadLists(
            userSettings?.mstaId ?: 0, requireContext().getString(R.string.app_language_code)
        )
    }

    /**
     * Every read of the filter view model goes through this accessor.
     */
    fun getFilterViewModel(): HomeViewModel {
        return filterViewModel
    }
}
