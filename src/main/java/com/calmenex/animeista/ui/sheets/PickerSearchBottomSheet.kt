/*
 * Lets the user search for an anime, manga, character or user and hands the chosen item to a
 * PickerCallback. The kind of item is fixed by an integer in the arguments. When the
 * activity-scoped UserViewModel emits the user, initAdapters builds the matching paging adapter
 * and an empty search starts. After that, every text change restarts search, which collects a
 * SearchViewModel paging flow into that adapter. The adapter's load states drive the progress,
 * error and empty-result views. Clicking an item reports it and dismisses the sheet. The user list
 * can also follow or unfollow in place.
 */
package com.calmenex.animeista.ui.sheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.BottomSheetPickerSearchBinding
import com.calmenex.animeista.ui.adapters.AnimeListPagingAdapter
import com.calmenex.animeista.ui.adapters.CharactersListPagingAdapter
import com.calmenex.animeista.ui.adapters.MangaListPagingAdapter
import com.calmenex.animeista.ui.adapters.UsersListPagingAdapter
import com.calmenex.animeista.ui.dialogs.PickerCallback
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.calmenex.animeista.utils.getViewModelsFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private const val ARG_ATTACHMENT_TYPE = "attachment_type"

// Attachment types: 1 = anime, 2 = manga, 4 = character, 8 = user
class PickerSearchBottomSheet : BottomSheetDialogFragment() {
    private var _binding: BottomSheetPickerSearchBinding? = null
    /**
     * Reading this while _binding is null throws a NullPointerException.
     */
    private val binding
        get() = _binding!!

    /**
     * Null when there are no arguments. For null or any value other than 1, 2, 4 or 8, prepareUi
     * uses the user-search texts and initAdapters builds the anime adapter, but search matches no
     * branch, so no results load.
     */
    private var attachmentType: Int? = null
    private var user: User? = null
    /**
     * Typed as Any so one field can hold any of the four adapter classes, and every use casts it
     * back by attachmentType. Reading it before initAdapters has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pagingAdapter: Any
    /**
     * Holds the running search collector so the next search can cancel it.
     */
    private var searchJob: Job? = null
    /**
     * With a null callback, the ?. calls in the listeners skip the report, and the sheet still
     * closes.
     */
    private var pickerCallback: PickerCallback? = null

    /**
     * activityViewModels shares both view models with the host activity, so their state outlives
     * this sheet.
     */
    private val userViewModel: UserViewModel by activityViewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    private val searchViewModel: SearchViewModel by activityViewModels { getViewModelsFactory().provideSearchViewModelFactory(requireContext()) }

    private fun initUser() {
        // Each user emission rebuilds the adapter for the current attachmentType and starts a
        // search with an empty term.
        userViewModel.user.observe(viewLifecycleOwner) {
            user = it
            initAdapters()
            search("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt gives 0 for a missing key, and 0 matches no type, so search then loads
            // nothing.
            attachmentType = it.getInt(ATTACHMENT_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetPickerSearchBinding.inflate(inflater, container, false)
        // The observer in initUser fires later, after prepareUi and initListeners have run.
        initUser()
        prepareUi()
        initListeners()
        return binding.root
    }

    private fun prepareUi() {
        dialog?.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet: FrameLayout? = bottomSheetDialog.findViewById(
                R.id.design_bottom_sheet
            )
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        // Both when blocks fall to the users texts for 8 and for any value that is not 1, 2 or 4.
        binding.heading.setText(
            when (attachmentType) {
                1 -> R.string.anime_sharing
                2 -> R.string.manga_sharing
                4 -> R.string.character_sharing
                else -> R.string.users
            }
        )
        binding.searchBar.setHint(
            when (attachmentType) {
                1 -> R.string.search_anime
                2 -> R.string.search_manga
                4 -> R.string.search_characters
                else -> R.string.search_users
            }
        )
    }

    private fun initListeners() {
        binding.apply {
            // This fires on every edit, so each keystroke cancels the running search and starts
            // another. The clear button is visible only while the text is non-empty.
            searchBar.doOnTextChanged { text, _, _, _ ->
                clearingParent.visibility =
                    if (text.toString().isNotEmpty()) View.VISIBLE else View.GONE
                search(text.toString())
            }
            // Clearing the text fires the listener above, which hides the clear button and
            // searches with an empty term.
            actionClear.setOnClickListener { searchBar.setText("") }
        }
    }

    /**
     * Every call cancels the previous search's collector and launches a new one on the fragment's
     * lifecycleScope, so an older search no longer submits pages. Each branch casts pagingAdapter
     * to the type chosen in initAdapters for the same attachmentType, so the two when blocks must
     * stay in step.
     */
    private fun search(searchTerm: String) {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch {
            // Each branch passes user id 0 when no user is set.
            if (attachmentType == 1) {
                // The sorting language is the stored titles-language preference, or "en" when it
                // is unset. collectLatest abandons an older PagingData when a newer one arrives.
                // submitData is given the view lifecycle, so it stops with the view.
                searchViewModel.searchAnimeFlow(
                    userId = user?.mstaId ?: 0,
                    language = resources.getString(R.string.app_language_code),
                    sortingLanguage = PreferenceManager.getDefaultSharedPreferences(requireContext())
                        .getString(
                            getString(R.string.preference_app_titles_language), "en"
                        ) ?: "en",
                    searchTerm = searchTerm,
                    sort = 0,
                    filterStatus = 0,
                    filterType = 0,
                    filterSeason = 0,
                    filterRating = 0,
                    filterYears = "",
                    filterGenres = "",
                    filterStudios = ""
                ).collectLatest {
                    (pagingAdapter as AnimeListPagingAdapter).submitData(
                        this@PickerSearchBottomSheet.viewLifecycleOwner.lifecycle,
                        it
                    )
                }
            } else if (attachmentType == 2) {
                // The manga search takes the same kind of values, passed by position, with fewer
                // filters.
                searchViewModel.searchMangaFlow(
                    user?.mstaId ?: 0,
                    resources.getString(R.string.app_language_code),
                    PreferenceManager.getDefaultSharedPreferences(
                        requireContext()
                    )
                        .getString(
                            getString(R.string.preference_app_titles_language), "en"
                        ) ?: "en",
                    searchTerm,
                    0,
                    0,
                    0,
                    "",
                    ""
                ).collectLatest {
                    (pagingAdapter as MangaListPagingAdapter).submitData(
                        this@PickerSearchBottomSheet.viewLifecycleOwner.lifecycle,
                        it
                    )
                }
            } else if (attachmentType == 4) {
                // Character and user searches send only the user id, the term and the app
                // language, with no sorting language or filters.
                searchViewModel.searchCharactersFlow(
                    userId = user?.mstaId ?: 0,
                    searchTerm = searchTerm,
                    language = resources.getString(R.string.app_language_code)
                )
                    .collectLatest {
                        (pagingAdapter as CharactersListPagingAdapter).submitData(
                            this@PickerSearchBottomSheet.viewLifecycleOwner.lifecycle,
                            it
                        )
                    }
            } else if (attachmentType == 8) {
                searchViewModel.searchUsersFlow(
                    userId = user?.mstaId ?: 0,
                    searchTerm = searchTerm,
                    language = resources.getString(R.string.app_language_code)
                )
                    .collectLatest {
                        (pagingAdapter as UsersListPagingAdapter).submitData(
                            this@PickerSearchBottomSheet.viewLifecycleOwner.lifecycle,
                            it
                        )
                    }
            }
        }
    }

    private val onAnimeInteractionListener = object :
        AnimeListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Anime, v: View) {
            pickerCallback?.onAnimePicked(item)
            // Each picker listener reports the item through the sheet's callback and then closes
            // the sheet.
            dismiss()
        }

        // Delete clicks do nothing in the picker.
        override fun onItemDeleteClick(position: Int, item: Anime) {}
    }
    private val onMangaInteractionListener = object :
        MangaListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Manga?, v: View) {
            // A null manga item is ignored, and the sheet stays open.
            item ?: return
            pickerCallback?.onMangaPicked(item)
            dismiss()
        }

        override fun onItemDeleteClick(position: Int, item: Manga?) {}
    }
    private val onCharacterInteractionListener = object :
        CharactersListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: Character, v: View) {
            pickerCallback?.onCharacterPicked(item)
            dismiss()
        }

        override fun onItemDeleteClick(position: Int, item: Character) {}
    }
    private val onUserInteractionListener = object :
        UsersListPagingAdapter.OnItemInteractionListener {
        override fun onItemClick(position: Int, item: User) {
            pickerCallback?.onUserPicked(item)
            // A picked user is also passed to the activity-scoped SearchViewModel, in addition to
            // the callback.
            searchViewModel.onMemberPicked(item)
            dismiss()
        }

        override fun onProfilePictureClick(position: Int, item: User) {
        }

        override fun onFollowClick(
            position: Int, item: User, followButton: View,
            unFollowButton: View
        ) {
            // Unfollowing asks for confirmation, while following runs at once. Both paths send the
            // negation of isFollowed with null read as false: for example, isFollowed null takes
            // the else branch and sends true.
            if (item.isFollowed == true) {
                MaterialAlerts.confirmationDialog(
                    requireContext(),
                    resources.getString(
                        R.string.unfollow_value, "@${item.username}"
                    ),
                    resources.getString(R.string.unfollow_confirmation),
                    resources.getString(R.string.action_unfollow)
                ) {
                    // The row is flipped locally right after the request, without waiting for its
                    // result.
                    userViewModel.followUser(
                        user?.mstaId ?: 0,
                        item.mstaId, !(item.isFollowed ?: false),
                        user?.password ?: user?.googleUserId ?: ""
                    )
                    (pagingAdapter as UsersListPagingAdapter).setFollow(
                        position,
                        !(item.isFollowed ?: false)
                    )
                }
            } else {
                userViewModel.followUser(
                    user?.mstaId ?: 0,
                    item.mstaId, !(item.isFollowed ?: false),
                    user?.password ?: user?.googleUserId ?: ""
                )
                (pagingAdapter as UsersListPagingAdapter).setFollow(
                    position,
                    !(item.isFollowed ?: false)
                )
            }
        }
    }

    private fun initAdapters() {
        // Unknown types fall back to the anime adapter, so the field is always initialised here.
        this.pagingAdapter = when (attachmentType) {
            1 ->                 AnimeListPagingAdapter(
                requireContext(),
                listStyleList = true,
                isControlsVisible = false,
                listener = onAnimeInteractionListener
            )

            2 ->                 MangaListPagingAdapter(
                requireContext(),
                listStyleList = true,
                isControlsVisible = false,
                listener = onMangaInteractionListener
            )

            4 ->                 CharactersListPagingAdapter(
                requireContext(),
                listStyleList = true,
                isControlsVisible = false,
                listener = onCharacterInteractionListener
            )

            // Unlike the others, this adapter receives the user that initUser has just stored.
            8 ->                 UsersListPagingAdapter(requireContext(), user, 5, onUserInteractionListener)

            else ->                 AnimeListPagingAdapter(
                requireContext(),
                listStyleList = true,
                isControlsVisible = false,
                listener = onAnimeInteractionListener
            )
        }
        // Recasts the same object to PagingDataAdapter so the RecyclerView, the load-state
        // collection and retry share one typed reference. This when must match the one above.
        val typedPagingAdapter: PagingDataAdapter<*, *> = when (attachmentType) {
            1 -> pagingAdapter as AnimeListPagingAdapter
            2 -> pagingAdapter as MangaListPagingAdapter
            4 -> pagingAdapter as CharactersListPagingAdapter
            8 -> pagingAdapter as UsersListPagingAdapter
            else -> pagingAdapter as AnimeListPagingAdapter
        }
        binding.recyclerView.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = typedPagingAdapter
        }
        // repeatOnLifecycle collects while the lifecycle is at least STARTED and restarts
        // collection each time it returns there.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                typedPagingAdapter.loadStateFlow.collect { loadStates: CombinedLoadStates ->
                    binding.searchProgress.visibility =
                        if (loadStates.refresh is LoadState.Loading) View.VISIBLE else View.GONE
                    // The error view shows only when a refresh failed and the list is empty. The
                    // empty-results view shows when paging has ended with zero items, for example
                    // a term with no matches.
                    binding.loadingErrorParent.visibility =
                        if (loadStates.refresh is LoadState.Error && typedPagingAdapter.itemCount == 0) View.VISIBLE else View.GONE
                    binding.resultsParent.visibility =
                        if (loadStates.append.endOfPaginationReached && typedPagingAdapter.itemCount == 0) View.VISIBLE else View.GONE
                }
            }
        }
        // Retry asks the paging adapter to reload the failed load instead of starting a new
        // search.
        binding.loadingError.retryButton.setOnClickListener { typedPagingAdapter.retry() }
    }

    companion object {
        const val TAG = "PickerSearchBottomSheet"
        private const val ATTACHMENT_TYPE = "attachment_type"

        /**
         * The type goes into the arguments, and the callback is set directly on the instance.
         */
        @JvmStatic
        fun newInstance(attachmentType: Int, callback: PickerCallback): PickerSearchBottomSheet {
            val fragment = PickerSearchBottomSheet()
            val args = Bundle()
            args.putInt(ATTACHMENT_TYPE, attachmentType)
            // The callback is not kept in the arguments, so recreating the fragment from its
            // arguments does not restore it.
            fragment.pickerCallback = callback
            fragment.arguments = args
            return fragment
        }
    }
}
