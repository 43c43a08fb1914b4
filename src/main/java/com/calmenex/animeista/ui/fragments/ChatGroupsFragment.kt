/*
 * Shows a paged list of chat groups, where the "load_type" argument (default "PUBLIC") picks grid
 * or list layout, whether search is offered, and what chatViewModel.groupsListFlow is asked for.
 * onCreateView inflates the binding and then wires the user observer, static UI, listeners and
 * view-model observers. The first user emission builds the adapter, starts loadGroups and starts
 * the join-request badge. After that, search typing and account or language callbacks call
 * loadGroups again, and each call cancels the previous collector. The fields user, searchTerm,
 * loadType, pagingAdapter and loadGroupsJob are shared state that each reload reads at the time it
 * is called.
 */
package com.calmenex.animeista.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import com.calmenex.animeista.utils.getViewModelsFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.data.network.NetworkResultStatus
import com.calmenex.animeista.databinding.FragmentChatGroupsBinding
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import com.calmenex.animeista.ui.activities.ChatGroupsJoinRequestsActivity
import com.calmenex.animeista.ui.adapters.GroupsListPagingAdapter
import com.calmenex.animeista.ui.dialogs.ImagesViewerDialog
import com.calmenex.animeista.ui.sheets.ChatGroupCreateBottomSheet
import com.calmenex.animeista.ui.sheets.ChatGroupsOptionsBottomSheet
import com.calmenex.animeista.ui.sheets.SelectLanguageBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.SPManager
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatGroupsFragment : Fragment() {

    /**
     * Set in onCreateView before any observer or listener is registered, because every later
     * callback dereferences it with !!.
     */
    private var binding: FragmentChatGroupsBinding? = null
    /**
     * These three view models are scoped to the activity, so other screens of the same activity
     * see the same instances and callbacks.
     */
    private val appViewModel: AppViewModel by activityViewModels { getViewModelsFactory().provideAppViewModelFactory(requireContext()) }
    private val userViewModel: UserViewModel by activityViewModels { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    private val chatViewModel: ChatViewModel by activityViewModels { getViewModelsFactory().provideChatViewModelFactory(requireContext()) }
    private var mainActionFab: FloatingActionButton? = null
    /**
     * Remembers the last direction reported to toggleBottomNavigation, so the bottom navigation is
     * toggled only when the scroll direction flips, not on every scroll event.
     */
    private var isScrollingToTop: Boolean = false
    private var loadType: String? = null
    private var user: User? = null
    private var pagingAdapter: GroupsListPagingAdapter? = null
    private var searchTerm: String = ""
    private var imagesViewerDialog: ImagesViewerDialog? = null
    /**
     * Holds the current group collector so the next loadGroups call can cancel it before starting
     * another.
     */
    private var loadGroupsJob: Job? = null

    companion object {
        const val TAG: String = "ChatGroupsFragment"

        @JvmStatic
        fun newInstance(loadType: String): ChatGroupsFragment {
            val fragment = ChatGroupsFragment()
            val args = Bundle()
            args.putString("load_type", loadType)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The adapter is created only here, so a missing adapter marks the first emission. Later
     * emissions update the user field and the language label, but the adapter keeps the user it
     * was built with.
     */
    private fun initUser() {
        userViewModel.user.observe(viewLifecycleOwner) { result: User? ->
            var isFirstLaunch = binding!!.recyclerView.adapter == null
            user = result
            prepareLanguageUi()
            if (isFirstLaunch) {
                communityLanguageObserver()
                initAdapter()
                loadGroups()
                loadJoinRequests()
            }
        }
    }

    /**
     * If newJoinRequests returns null, nothing is observed and the badge keeps its layout state. A
     * count of 3 shows the button with "3", and 0 hides it.
     */
    private fun loadJoinRequests() {
        chatViewModel.newJoinRequests()?.observe(viewLifecycleOwner) { result: Int? ->
            result?.let {
                val mBinding: FragmentChatGroupsBinding = binding!!
                mBinding.actionJoinRequests.visibility = if (it > 0) View.VISIBLE else View.GONE
                mBinding.requestsCount.text = it.toString()
            }
        }
    }

    /**
     * Language is taken first from the signed-in user, then from the default shared preferences,
     * then from the device locale.
     */
    private fun prepareLanguageUi() {
        val language = user?.communityLanguage
            ?: PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(
                getString(R.string.preference_user_community_language),
                Locale.getDefault().language
            )
        val mCommunityLang: String = language ?: Locale.getDefault().language

        // Only "ar" gets the Arabic label. Any other code, such as "fr", falls back to the English
        // label.
        if (mCommunityLang == "ar") {
            binding!!.communityLanguage.setText(R.string.language_code_ln_arabic)
        } else {
            binding!!.communityLanguage.setText(R.string.language_code_ln_english)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            loadType = requireArguments().getString("load_type")
        }
    }

    /**
     * The order matters. The binding has to exist before initUser, initListeners and
     * observerResponses run, since all of them reach into it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatGroupsBinding.inflate(inflater, container, false)
        initUser()
        prepareUi()
        initListeners()
        observerResponses()
        return binding!!.getRoot()
    }

    /**
     * When the main pager reports position 2 (this tab selected again), the list scrolls back to
     * the top.
     */
    private fun observerResponses() {
        appViewModel.mainPagerCurrentPosition.observe(
            viewLifecycleOwner
        ) { position: Int? ->
            if (position != null && position == 2) {
                val mBinding = binding!!
                mBinding.recyclerView.adapter?.let { mAdapter ->
                    if (mAdapter.itemCount > 20) {
                        // The cast works for both layouts, because GridLayoutManager extends
                        // LinearLayoutManager.
                        val layoutManager =
                            mBinding.recyclerView.layoutManager as LinearLayoutManager?
                        val firstVisiblePosition: Int =
                            layoutManager!!.findFirstVisibleItemPosition()
                        if (firstVisiblePosition > 10) {
                            mBinding.recyclerView.scrollToPosition(10)
                            mBinding.recyclerView.smoothScrollToPosition(0)
                            return@observe
                        }
                    }
                    mBinding.recyclerView.smoothScrollToPosition(0)
                }
            }
        }

        // While the account update is loading, a spinner replaces the language label. On success,
        // the app view model is told the account changed.
        userViewModel.updateAccountLoadingStatus.observe(viewLifecycleOwner) { status: NetworkResultStatus ->
            val mBinding: FragmentChatGroupsBinding = binding!!
            mBinding.communityLanguageProgressBar.visibility =
                if (status === NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            mBinding.communityLanguage.visibility =
                if (status !== NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            if (status === NetworkResultStatus.Success) {
                appViewModel.onAccountUpdated(true)
            }
        }

        appViewModel.accountUpdateCallback.observe(viewLifecycleOwner) {
            // The 500 ms delay runs before groups are reloaded after an account or language
            // change. Each callback replaces the repeatOnLifecycle collector through loadGroups.
            lifecycleScope.launch {
                // After the delay, loadGroups replaces the running collector, so the list picks up
                // the new language or account.
                delay(500)
                loadGroups()
            }
        }
    }

    /**
     * Reacts to a language picked in the selection sheet. Nothing happens when the choice equals
     * the current one.
     */
    private fun communityLanguageObserver() {
        appViewModel.communityLanguageCallback.observe(
            viewLifecycleOwner
        ) { selectedLanguage: String? ->
            if (user != null) {
                if (user!!.communityLanguage != selectedLanguage) {
                    // A signed-in user's language is changed through the account update, with -1
                    // and "" for the other fields. The password falls back to googleUserId and
                    // then to "". The reload follows when that update reports success.
                    val mUserId = user!!.mstaId
                    val userPassword =
                        user!!.password ?: user!!.googleUserId ?: ""
                    userViewModel.updateAccountInformation(
                        mUserId, -1, "", selectedLanguage!!,
                        userPassword
                    )
                }
            } else {
                // A signed-out user's choice is compared with the stored preference (default
                // "en"). If it differs, it is saved, relabelled and reported straight away as an
                // account change.
                val sPref =
                    SPManager.getString(requireContext(), getString(R.string.preference_user_community_language), "en")
                if (sPref != selectedLanguage) {
                    SPManager.saveString(requireContext(), getString(R.string.preference_user_community_language), selectedLanguage!!)
                    prepareLanguageUi()
                    appViewModel.onAccountUpdated(true)
                }
            }
        }
    }

    /**
     * The user id is 0 when signed out. The app UI language code and the community language are
     * passed separately.
     */
    fun loadGroups() {
        // Each call cancels the previous collector and launches a new one, so only the newest
        // flow calls submitData on the adapter. The newest flow is built from the searchTerm and
        // language current at the time of the call.
        loadGroupsJob?.cancel()
        loadGroupsJob = lifecycleScope.launch {
            // repeatOnLifecycle stops collecting below STARTED and rebuilds the flow on each
            // return to STARTED, reading the fields as they are at that moment. collectLatest
            // drops work on older PagingData when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val userId: Int = user?.mstaId ?: 0
                val loadType = loadType ?: "PUBLIC"
                chatViewModel.groupsListFlow(
                    userId, loadType, searchTerm,
                    resources.getString(
                        R.string.app_language_code
                    ),
                    user?.communityLanguage ?: SPManager.getString(requireContext(), getString(R.string.preference_user_community_language), "en")
                ).collectLatest { data: PagingData<ChatGroup> ->
                    pagingAdapter?.submitData(lifecycle, data)
                }
            }
        }
    }

    private fun initListeners() {
        val mBinding = binding!!
        // Search is offered only for the "PUBLIC" list. A null loadType also hides it.
        mBinding.searchBar.visibility =
            if (loadType.equals("PUBLIC")) View.VISIBLE else View.GONE
        // Every text change reloads. Typing "abc" launches three collectors, and each one cancels
        // the one before it, so the adapter ends with results for "abc".
        mBinding.searchEdittext.doOnTextChanged { text: CharSequence?, start: Int, before: Int, count: Int ->
            mBinding.clearingParent.visibility =
                if (text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            searchTerm = text.toString()
            loadGroups()
        }
        // The search key is consumed by returning true. It reloads only for non-empty text,
        // because clearing is already handled by the text watcher.
        mBinding.searchEdittext.setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.text.toString()
                        .isNotEmpty()
                ) loadGroups()
                return@setOnEditorActionListener true
            }
            false
        }
        // Clearing the field fires the text watcher, which resets searchTerm to "" and reloads.
        mBinding.actionClear.setOnClickListener { v: View? -> mBinding.searchEdittext.setText("") }
        mBinding.actionCreateGroupInEmpty.setOnClickListener { v: View? -> this.createGroup() }
        mBinding.actionJoinRequests.setOnClickListener { v: View? ->
            startActivity(
                Intent(
                    requireContext(),
                    ChatGroupsJoinRequestsActivity::class.java
                )
            )
        }
        mBinding.actionChangeLanguage.setOnClickListener { v: View? ->
            SelectLanguageBottomSheet.newInstance(2)
                .show(parentFragmentManager, "SelectLanguageBottomSheet")
        }

        // A positive dy means content moving up (scrolling down the list). The first such event
        // hides or shows the bottom navigation once, and the first negative dy reverses it.
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0 && !this@ChatGroupsFragment.isScrollingToTop) {
                    this@ChatGroupsFragment.isScrollingToTop = true
                    appViewModel.toggleBottomNavigation(this@ChatGroupsFragment.isScrollingToTop)
                    return
                }
                if (dy < 0 && this@ChatGroupsFragment.isScrollingToTop) {
                    this@ChatGroupsFragment.isScrollingToTop = false
                    appViewModel.toggleBottomNavigation(this@ChatGroupsFragment.isScrollingToTop)
                }
            }
        })
    }

    private fun prepareUi() {
        // The FAB belongs to the activity layout and may be absent, so it stays nullable and
        // onResume checks it.
        mainActionFab = activity?.findViewById(R.id.action_main_fab)

        if (loadType.equals("PUBLIC")) {
            binding!!.resultMsg.text = getString(R.string.no_results)
        }
        binding!!.headerSeparator.visibility =
            if (loadType.equals("PUBLIC")) View.VISIBLE else View.GONE
    }

    /**
     * Builds the adapter and its click handlers, picks the layout manager, and binds load-state
     * visibility.
     */
    private fun initAdapter() {
        val listener: GroupsListPagingAdapter.OnItemInteractionListener =
            object : GroupsListPagingAdapter.OnItemInteractionListener {
                override fun onItemClick(position: Int, item: ChatGroup) {
                    // Recipient type 2 is passed with the group id to ChatActivity. The same
                    // bundle goes both into the extras and into the startActivity options
                    // argument.
                    val intent = Intent(requireContext(), ChatActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("recipient_id", item.mstaId)
                    bundle.putInt("recipient_type", 2)
                    intent.putExtras(bundle)
                    startActivity(intent, bundle)
                }

                override fun onMembersClick(position: Int, item: ChatGroup) {
                    val chatGroupMembersActivity =
                        Intent(requireContext(), ChatGroupMembersActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("group_id", item.mstaId)
                    chatGroupMembersActivity.putExtras(bundle)
                    startActivity(chatGroupMembersActivity, bundle)
                }

                // The options sheet gets the group's label, or "PUBLIC" when the label is null.
                override fun onItemLongClick(position: Int, item: ChatGroup) {
                    ChatGroupsOptionsBottomSheet.newInstance(
                        item.mstaId,
                        item.label ?: "PUBLIC"
                    ).show(
                        parentFragmentManager, "ChatGroupsOptionsBottomSheet2"
                    )
                }

                // The viewer opens only for groups with a non-empty icon.
                override fun onPhotoClick(position: Int, item: ChatGroup) {
                    if (!item.icon.isNullOrEmpty()) openImagesViewer(
                        item.mstaId, Constants.getChatGroupIcon(
                            item.icon
                        )
                    )
                }
            }
        pagingAdapter = GroupsListPagingAdapter(requireContext(), user, loadType ?: "PUBLIC", listener)

        // The built-in spinner is dismissed at once, so the shimmer and load states show progress
        // instead. The refresh reloads the pages and clears any search.
        binding!!.swipeRefresh.setOnRefreshListener {
            binding!!.swipeRefresh.isRefreshing = false
            pagingAdapter?.refresh()
            binding!!.searchEdittext.setText("")
        }

        val recyclerView = binding!!.recyclerView
        // With no item animator, item changes from paging are applied without change animations.
        recyclerView.itemAnimator = null

        if (loadType.equals("PUBLIC")) {
            // The computed span count is clamped so that a result of 0 still gives a one-column
            // grid.
            var spanCount = Algorithms.screenSizeSpanCounter(200, requireContext())
            if (spanCount < 1) spanCount = 1
            recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        } else {
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        recyclerView.adapter = pagingAdapter
        // When a change starts at row 0 and the user is near the top, the list snaps to row 0 so
        // the first item shows. A first visible row of 2 triggers the snap, and a row of 8 leaves
        // the position alone.
        pagingAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(position: Int, itemCount: Int) {
                super.onItemRangeChanged(position, itemCount)
                if (position == 0) {
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager?
                    val firstVisiblePosition: Int =
                        layoutManager!!.findFirstVisibleItemPosition()
                    if (firstVisiblePosition < 4) recyclerView.scrollToPosition(
                        position
                    )
                }
            }
        })
        // All data or paging load status
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Each state is shown only while the adapter is empty. The shimmer covers the
                // first load, the error panel covers a failed refresh, and the empty-results
                // message appears once appending has reached its end with nothing loaded.
                pagingAdapter?.loadStateFlow?.collect {
                    binding!!.progressShimmer.visibility = if (it.refresh is LoadState.Loading && pagingAdapter?.itemCount == 0)
                        View.VISIBLE else View.GONE

                    binding!!.loadingErrorParent.visibility =
                        if (it.refresh is LoadState.Error && pagingAdapter?.itemCount == 0)
                            View.VISIBLE else View.GONE

                    binding!!.resultsParent.visibility =
                        if (it.append.endOfPaginationReached && pagingAdapter?.itemCount == 0)
                            View.VISIBLE else View.GONE
                }
            }
        }
        // retry re-runs only the loads that failed; loaded pages stay.
        binding!!.loadingError.retryButton.setOnClickListener { pagingAdapter?.retry() }
    }

    /**
     * Signed-out users get a sign-in alert instead of the create sheet.
     */
    private fun createGroup() {
        if (user == null) {
            MaterialAlerts.showSignInAlert(requireContext(), requireActivity())
            return
        }
        ChatGroupCreateBottomSheet.newInstance(0, false)
            .show(parentFragmentManager, "ChatGroupCreateBottomSheet")
    }

    private fun openImagesViewer(groupId: Int, iconUrl: String) {
        // While a viewer is visible, further taps are ignored, so viewers do not stack.
        if (imagesViewerDialog != null && imagesViewerDialog!!.isVisible()) return
        imagesViewerDialog =
            ImagesViewerDialog.newInstance(13, groupId, iconUrl, true)
        val fragmentTransaction =
            parentFragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        // The viewer is added to the R.id.parent container of the parent fragment manager and put
        // on the back stack, so Back removes it.
        fragmentTransaction
            .add(R.id.parent, imagesViewerDialog!!)
            .addToBackStack(null)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        // The FAB is shared with the activity, so each resume points its icon and click handler
        // back at this fragment.
        if (mainActionFab != null) {
            if (mainActionFab!!.isShown) {
                // The target alternates between 0 and 360 degrees, so a shown FAB turns once on
                // every resume. A hidden FAB is shown instead.
                mainActionFab!!.animate()
                    .rotation(
                        if (mainActionFab!!.rotation == 360f)
                            0f else 360f
                    )
                    .withLayer()
                    .setDuration(300)
                    .setInterpolator(OvershootInterpolator())
                    .start()
            } else {
                mainActionFab!!.show()
            }
            mainActionFab!!.setImageResource(R.drawable.ic_plus_24)
            mainActionFab!!.setOnClickListener { v: View? -> this.createGroup() }
        }
    }
}
