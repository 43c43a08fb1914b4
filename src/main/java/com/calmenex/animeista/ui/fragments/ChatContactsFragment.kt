/*
 * Shows the user's chat contacts as a paged list and opens ChatActivity for a tapped or newly
 * added contact. The user LiveData drives the screen: its first value builds the paging adapter
 * and starts page collection, and every value redraws the chat-lock banner. Adding a contact opens
 * a picker sheet and sets isUsePickerOpened; the activity-shared SearchViewModel's addedMember
 * then triggers ChatViewModel.addContact, and the resulting contact LiveData starts the chat.
 * Scroll direction toggles the bottom navigation through AppViewModel, a main pager position of 2
 * scrolls this list to the top, and each resume points the activity's main FAB at contact
 * creation.
 */
package com.calmenex.animeista.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.ChatContact
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.FragmentChatContactsBinding
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.adapters.ContactsListPagingAdapter
import com.calmenex.animeista.ui.dialogs.ImagesViewerDialog
import com.calmenex.animeista.ui.dialogs.PickerCallback
import com.calmenex.animeista.ui.sheets.ChatContactOptionsBottomSheet
import com.calmenex.animeista.ui.sheets.PickerSearchBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.SPManager
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatContactsFragment : Fragment() {
    companion object {
        const val TAG = "ChatContactsFragment"

        @JvmStatic
        fun newInstance(): ChatContactsFragment {
            return ChatContactsFragment()
        }
    }

    private var _binding: FragmentChatContactsBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreateView assigns the binding.
     */
    val binding get() = _binding!!

    /**
     * All four view models are scoped to the host activity, so their LiveData is shared with other
     * screens of that activity; the factories need a context and are resolved lazily on first
     * access.
     */
    private val appViewModel: AppViewModel by activityViewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }
    private val searchViewModel: SearchViewModel by activityViewModels { getViewModelsFactory().provideSearchViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by activityViewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    val chatViewModel: ChatViewModel by activityViewModels { getViewModelsFactory().provideChatViewModelFactory(requireContext()) }

    /**
     * Latest value from userViewModel.user; while it is null, the calls below send id 0 and an
     * empty credential through their ?: fallbacks.
     */
    var user: User? = null

    /**
     * getInt returns 0 when "load_type" is absent from a present Bundle, while a fragment made
     * without arguments keeps null, which loadContacts turns into 1.
     */
    var loadType: Int? = null

    var pagingAdapter: ContactsListPagingAdapter? = null

    /**
     * Last direction sent to toggleBottomNavigation, true after a downward scroll; keeping it
     * means the view model is called only when the direction flips.
     */
    private var isScrollingToTop = false

    /**
     * Gates the addedMember observer, so a member is added only after createContact has opened the
     * picker here.
     */
    private var isUsePickerOpened = false
    /**
     * Kept so a second viewer is not added while one is still visible.
     */
    private var imagesViewerDialog: ImagesViewerDialog? = null

    /**
     * Activity-owned FAB found by id; null when the activity layout has no such view.
     */
    private var mainActionFab: FloatingActionButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loadType = it.getInt("load_type")
        }
    }

    /**
     * The binding is inflated before the other calls because each of them touches its views; all
     * observers use viewLifecycleOwner, so they stop with the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChatContactsBinding.inflate(inflater, container, false)

        initUser()
        initListeners()

        observerResponses()

        mainActionFab = activity?.findViewById(R.id.action_main_fab)

        return binding.root
    }

    private fun observerResponses() {
        appViewModel.mainPagerCurrentPosition.observe(viewLifecycleOwner, { itPosition ->
            if (itPosition != null) {
                // Position 2 is the value that triggers scrolling this list back to the top.
                if (itPosition == 2) {
                    binding.recyclerView.adapter?.let { itAdapter ->
                        if (itAdapter.itemCount > 20) {
                            val topItemPosition =
                                (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            if (topItemPosition > 10) {
                                //Not scrolling to first item because it smoothly scrolls up to the top so,
                                //first scroll to the 10th item, then smoothly scroll to the top item
                                binding.recyclerView.scrollToPosition(10)
                                binding.recyclerView.smoothScrollToPosition(0)
                            } else {
                                binding.recyclerView.smoothScrollToPosition(0)
                            }
                        } else {
                            binding.recyclerView.smoothScrollToPosition(0)
                        }
                    }
                }
            }
        })

        searchViewModel.addedMember.observe(viewLifecycleOwner, { itAddedMember ->
            if (itAddedMember != null) {
                if (isUsePickerOpened) {
                    // Sends the current user's id, the picked member's id and a credential: the
                    // password, else the Google user id, else an empty string.
                    chatViewModel.addContact(
                        user?.mstaId ?: 0,
                        itAddedMember.mstaId,
                        user?.password ?: user?.googleUserId ?: ""
                    )
                    // Cleared so later addedMember values are ignored until createContact opens
                    // the picker again.
                    isUsePickerOpened = false
                }
            }
        })

        chatViewModel.contact.observe(viewLifecycleOwner, { itContact ->
            if (itContact != null) {
                // Opens a chat with recipient_type 1 for the contact the view model returned,
                // using the same extras as a tapped list row.
                val intent = Intent(requireContext(), ChatActivity::class.java)
                val bundle = Bundle().apply {
                    putInt("recipient_id", itContact.mstaId)
                    putInt("recipient_type", 1)
                }
                intent.putExtras(bundle)
                startActivity(intent, bundle)
            }
        })

        userViewModel.updateAccountLoadingStatus.observe(viewLifecycleOwner, {
            // Loading swaps the unlock button for a progress indicator; any other status,
            // including null, shows the button again.
            when (it) {
                NetworkResultStatus.Loading -> {
                    binding.chatUnlockProgress.visibility = View.VISIBLE
                    binding.actionChatUnlock.visibility = View.GONE
                }
                else -> {
                    binding.chatUnlockProgress.visibility = View.GONE
                    binding.actionChatUnlock.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun initUser() {
        // A null RecyclerView adapter marks the first user emission, so the adapter is built and
        // pages are collected only once; later emissions update user and the lock banner, while
        // the adapter keeps the user it was built with.
        userViewModel.user.observe(viewLifecycleOwner, { itUser ->
            val isFirstUser = binding.recyclerView.adapter == null
            user = itUser
            prepareUi()
            if (isFirstUser) {
                initAdapter()
                loadContacts()
            }
        })
    }

    /** Collects the contacts pages while the fragment is resumed and submits them to the adapter */
    private fun loadContacts() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Passes the user id (0 when signed out), the load type (default 1), the app
                // language code, and the community language from the user, else the stored
                // preference, else "en". Each resume re-runs this call, and collectLatest drops an
                // older emission when a newer one arrives.
                chatViewModel.contactsListPager(
                    user?.mstaId ?: 0,
                    loadType ?: 1,
                    resources.getString(R.string.app_language_code),
                    user?.communityLanguage ?: SPManager.getString(
                        requireContext(),
                        getString(R.string.preference_user_community_language),
                        "en"
                    )
                ).collectLatest { itPagingData ->
                    pagingAdapter?.submitData(lifecycle, itPagingData)
                }
            }
        }
    }

    private fun initListeners() {
        binding.actionCreateContactInEmpty.setOnClickListener {
            createContact()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a change of direction reaches the view model: dy 3 then dy 5 sends true
                // once, then dy -2 sends false.
                if (dy > 0 && !isScrollingToTop) {
                    isScrollingToTop = true
                    appViewModel.toggleBottomNavigation(isScrollingToTop)
                } else if (dy < 0 && isScrollingToTop) {
                    isScrollingToTop = false
                    appViewModel.toggleBottomNavigation(isScrollingToTop)
                }
            }
        })
    }

    private fun prepareUi() {
        // Any settingPMLocked above 0 counts as locked: 1 shows the turned-off text in red, other
        // positive values show the limited text in yellow, and 0 or a null user hides the banner.
        val isMsgLocked = (user?.settingPMLocked ?: 0) > 0
        with(binding) {
            chatLockedParent.visibility = if (isMsgLocked) View.VISIBLE else View.GONE

            if (isMsgLocked) {
                chatLockedText.text =
                    getString(if (user?.settingPMLocked == 1) R.string.chat_is_turned_off else R.string.chat_is_limited)
                chatLockedText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (user?.settingPMLocked == 1) R.color.red else R.color.yellow_500
                    )
                )

                actionChatUnlock.setOnClickListener {
                    // Passes 0 in the third setting position and -1 in the others, with the same
                    // id and credential fallbacks as addContact; every locked emission sets this
                    // listener again, replacing the old one.
                    userViewModel.updateAccountSettings(
                        user?.mstaId ?: 0,
                        -1,
                        0,
                        -1,
                        -1,
                        -1,
                        -1,
                        user?.password ?: user?.googleUserId ?: ""
                    )
                }
            }
        }
    }

    private fun initAdapter() {
        pagingAdapter = ContactsListPagingAdapter(
            requireContext(),
            user,
            object : ContactsListPagingAdapter.OnItemInteractionListener {
                override fun onItemClick(
                    position: Int,
                    item: ChatContact
                ) {
                    val intent = Intent(requireContext(), ChatActivity::class.java)
                    val bundle = Bundle().apply {
                        putInt("recipient_id", item.mstaId)
                        putInt("recipient_type", 1)
                    }
                    intent.putExtras(bundle)
                    startActivity(intent, bundle)
                }

                override fun onItemLongClick(
                    position: Int,
                    item: ChatContact
                ) {
                    // Long press shows the options sheet for that contact on the parent fragment
                    // manager.
                    ChatContactOptionsBottomSheet.newInstance(item.mstaId).show(
                        parentFragmentManager, "ChatContactOptionsBottomSheet"
                    )
                }

                override fun onPhotoClick(
                    position: Int,
                    item: ChatContact
                ) {
                    // An uploaded picture takes precedence and goes through
                    // Constants.getProfilePicture; the Google picture is used otherwise, and when
                    // both are null or empty no viewer opens.
                    val profilePicture = if (!item.contactUserProfilePicture.isNullOrEmpty()) {
                        Constants.getProfilePicture(item.contactUserProfilePicture)
                    } else {
                        item.contactUserGoogleProfilePicture
                    }
                    if (!profilePicture.isNullOrEmpty()) {
                        openImagesViewer(item.mstaId, profilePicture)
                    }
                }
            })

        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is hidden at once rather than after the load, then pages reload
            // and statuses refresh for 10 rows from the first visible one.
            binding.swipeRefresh.isRefreshing = false
            pagingAdapter?.refresh()
            pagingAdapter?.refreshVisibleUsersStatus(
                (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition(),
                10
            )
        }

        binding.recyclerView.apply {
            // With no item animator, changed rows are redrawn in place without change animations.
            itemAnimator = null
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = pagingAdapter

            pagingAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    //Jump back to the first item when the top of the list changes while it is near the top
                    if (positionStart == 0) {
                        val topItemPosition =
                            (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // For example, with item 2 at the top the list jumps back to 0, while with
                        // item 5 at the top it keeps its place.
                        if (topItemPosition < 4) {
                            scrollToPosition(positionStart)
                        }
                    }
                }
            })
        }

        lifecycleScope.launch {
            // The block finishes after one call, so statuses refresh once per resume for 10 rows
            // from the first visible position, which is -1 when no row is visible.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                pagingAdapter?.let { itAdapter ->
                    val topItemPosition =
                        (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    itAdapter.refreshVisibleUsersStatus(
                        topItemPosition,
                        10
                    )
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each panel shows only while the adapter holds no items, so a failed refresh over
                // a filled list keeps the old rows: refresh Loading shows the shimmer, refresh
                // Error shows the error panel, and an append end of pagination shows the empty
                // panel.
                pagingAdapter?.loadStateFlow?.collect { loadStates ->
                    binding.progressShimmer.visibility =
                        if (loadStates.refresh is LoadState.Loading
                            && pagingAdapter?.itemCount == 0
                        )
                            View.VISIBLE else View.GONE
                    binding.loadingErrorParent.visibility =
                        if (loadStates.refresh is LoadState.Error
                            && pagingAdapter?.itemCount == 0
                        )
                            View.VISIBLE else View.GONE
                    binding.resultsParent.visibility =
                        if (loadStates.append.endOfPaginationReached
                            && pagingAdapter?.itemCount == 0
                        )
                            View.VISIBLE else View.GONE
                }
            }
        }

        binding.loadingError.retryButton.setOnClickListener {
            // Asks the paging adapter to retry the failed load.
            pagingAdapter?.retry()
        }
    }

    private fun createContact() {
        /** Signed-out users get a sign-in alert instead */
        if (user == null) {
            MaterialAlerts.showSignInAlert(
                requireContext(),
                requireActivity()
            )
            return
        }

        // Set before the sheet opens, so the addedMember observer acts on the pick; the sheet
        // receives 8 and onPickerCallback.
        isUsePickerOpened = true
        PickerSearchBottomSheet.newInstance(
            8, onPickerCallback
        ).show(parentFragmentManager, "PickerSearchBottomSheet")
    }

    /**
     * All four callbacks are empty; a contact is added only through the addedMember observer.
     */
    private val onPickerCallback = object : PickerCallback {
        override fun onUserPicked(user: User) {}
        override fun onAnimePicked(anime: Anime) {}
        override fun onMangaPicked(manga: Manga) {}
        override fun onCharacterPicked(character: Character) {}
    }

    private fun openImagesViewer(
        profileId: Int,
        profilePictureUrl: String?
    ) {
        val fManager = parentFragmentManager
        // Returns early while a viewer is visible, so repeated photo taps do not stack dialogs.
        if (imagesViewerDialog != null && imagesViewerDialog!!.isVisible) return
        // Built with 14, the contact id, the URL (empty when null) and true, then added over the
        // R.id.parent container with a back stack entry, so Back removes it.
        imagesViewerDialog = ImagesViewerDialog.newInstance(
            14,
            profileId,
            profilePictureUrl ?: "",
            true
        )
        fManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .add(R.id.parent, imagesViewerDialog!!).addToBackStack(null)
            .commit()
    }

    /**
     * Claims the shared FAB on every resume: it sets the add-message icon and routes clicks to
     * createContact, replacing any listener set before. A shown FAB spins between 0 and 360
     * degrees, and a hidden one is shown.
     */
    override fun onResume() {
        super.onResume()
        mainActionFab?.let { itFab ->
            if (itFab.isShown) {
                itFab
                    .animate()
                    .rotation(if (itFab.rotation == 360f) 0f else 360f)
                    .withLayer()
                    .setDuration(300)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            } else {
                itFab.show()
            }
            itFab.setImageResource(R.drawable.ic_baseline_message_plus_24)
            itFab.setOnClickListener {
                createContact()
            }
        }
    }
}
