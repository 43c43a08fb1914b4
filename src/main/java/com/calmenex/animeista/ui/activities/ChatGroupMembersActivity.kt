/*
 * Shows the members of one chat group as a paged list and lets the user add, invite, follow or
 * manage them. The group id comes from the intent. When the signed-in user first arrives, the
 * cached group is observed, and onGroup either asks for the group to be fetched or, on the first
 * non-null group, builds the paging adapter and starts collecting member pages and their load
 * states. Members emitted by the search view model go to onMemberPicked, which checks the remote
 * config's member limit before adding or inviting them. Row callbacks from the adapter open a
 * profile, open an options sheet or send a follow request.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiServices
import app.util.BundleUtils
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.ChatGroup
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.RemoteConfig
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.ActivityChatGroupMembersBinding
import com.calmenex.animeista.ui.adapters.GroupMembersListPagingAdapter
import com.calmenex.animeista.ui.dialogs.PickerCallback
import com.calmenex.animeista.ui.sheets.ChatGroupMemberOptionsBottomSheet
import com.calmenex.animeista.ui.sheets.PickerSearchBottomSheet
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes
import com.calmenex.animeista.utils.getViewModelsFactory
import com.calmenex.animeista.utils.views.material.MaterialAlerts
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.preference.PreferenceManager

/**
 * Screen listing a chat group's members. The group id is read from the intent in onCreate, and the
 * view models are observed for the lifetime of the activity. (The decompiled body named odd
 * binding/adapter/view-model copies; written again from its callers: GroupMembersObserver,
 * ChatGroupMembersClickListener, ChatGroupMembersViewModelSupplier, LoadStateCollector case 2,
 * ForwardingListener case 17.)
 */
class ChatGroupMembersActivity : AppCompatActivity(), GroupMembersListPagingAdapter.OnItemInteractionListener {

    /**
     * Set in onCreate before any observer or listener that reads it is registered.
     */
    lateinit var binding: ActivityChatGroupMembersBinding
    /**
     * Holds the latest value from the cached group LiveData; onMemberPicked reads its member
     * count, and a null group counts as zero members.
     */
    var group: ChatGroup? = null
    /**
     * Comes from the app view model; until it arrives, the member limit falls back to 50.
     */
    var remoteConfig: RemoteConfig? = null
    /**
     * The signed-in user; its mstaId and credential go into every request sent from this screen.
     */
    var user: User? = null
    /**
     * Null only before onCreate runs; requests send 0 whenever it is null.
     */
    var groupId: Int? = null
    /**
     * Created once in onGroup and null until then, so the refresh observer and the load-state code
     * do nothing before the group has loaded.
     */
    var pagingAdapter: GroupMembersListPagingAdapter? = null

    val membersViewModel: ChatViewModel by viewModels { getViewModelsFactory().provideChatViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }
    private val appViewModel: AppViewModel by viewModels { getViewModelsFactory().provideAppViewModelFactory(this) }
    private val searchViewModel: SearchViewModel by viewModels { getViewModelsFactory().provideSearchViewModelFactory(this) }
    /**
     * Guards onGroup so that the adapter, listeners and flow collectors are created only for the
     * first non-null group, while later group values just update the title and the add button.
     */
    var isFirstLoad: Boolean = true

    /**
     * Runs before onCreate, so the locale chosen here is already in place when strings and layouts
     * are resolved; the preference key is itself a string resource, and a null base is passed on
     * as null.
     */
    override fun attachBaseContext(base: Context?) {
        val newBase = base?.let { context ->
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val localeCode = BundleUtils.getString(prefs, context.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            // The stored language code, or "en" when none is stored, goes to
            // BundleUtils.applyLocale, and the context it returns becomes the activity's base.
            val ctx = BundleUtils.applyLocale(localeCode ?: "en", configuration, context, configuration)
            ctx
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before the binding is inflated, so the
        // inflated views use it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityChatGroupMembersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra yields DEFAULT_GROUP_ID (0), which is then sent in every group request.
        groupId = intent.getIntExtra("group_id", DEFAULT_GROUP_ID)

        appViewModel.getRemoteConfig().observe(this) { remoteConfig = it }
        // A member options sheet that changed a membership asks for a refresh when it closes.
        appViewModel.refreshListCallback.observe(this) { pagingAdapter?.refresh() }
        userViewModel.user.observe(this) {
            // Checked before user is overwritten, so the cached group is subscribed to only when
            // the stored user goes from null to non-null, and repeated user emissions add no extra
            // group observers.
            val isFirstRun = user == null
            user = it
            if (isFirstRun && it != null) {
                membersViewModel.loadCachedGroup(groupId ?: 0)?.observe(this) { group -> onGroup(group) }
            }
        }
        binding.homeAsUp.setOnClickListener { finish() }
        binding.actionAddMember.setOnClickListener {
            PickerSearchBottomSheet.newInstance(8, onPickerCallback)
                .show(supportFragmentManager, "PickerSearchBottomSheet")
        }
        membersViewModel.responseToast.observe(this) { Toast.makeText(this, it, Toast.LENGTH_LONG).show() }
        // Each member the search view model emits goes through the limit check and the
        // add-or-invite dialog in onMemberPicked, and a null emission is ignored there.
        searchViewModel.addedMember.observe(this) { member -> onMemberPicked(member) }
    }

    /**
     * Called for every value of the cached group LiveData. A null value starts a network load and
     * waits for the next value. A non-null value refreshes the title and the add button each time,
     * but the list is set up only on the first one, using the user and group known at that moment.
     */
    private fun onGroup(cached: ChatGroup?) {
        group = cached
        if (cached == null) {
            // Not cached yet: load it; the cached LiveData fires again.
            membersViewModel.loadGroup(user?.mstaId ?: 0, groupId ?: 0)
            return
        }
        binding.appBarTitle.text = cached.name
        // Admins (1) and moderators (3) may add members.
        binding.actionAddMember.visibility =
            if (cached.membership == 1 || cached.membership == 3) View.VISIBLE else View.GONE
        // Later group values stop here, so the adapter keeps the group object it was built with.
        if (!isFirstLoad) return
        isFirstLoad = false
        pagingAdapter = GroupMembersListPagingAdapter(this, user, cached, this)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = pagingAdapter
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is cleared straight away instead of being tied to the reload's
            // load state.
            pagingAdapter?.refresh()
            binding.swipeRefresh.isRefreshing = false
        }
        lifecycleScope.launch {
            // collectLatest cancels an unfinished submitData when newer PagingData arrives, and
            // the collection lasts as long as the activity's lifecycleScope.
            membersViewModel.groupMembersListFlow(user?.mstaId ?: 0, groupId ?: 0).collectLatest { pagingAdapter?.submitData(it) }
        }
        lifecycleScope.launch {
            // For example, a refresh that is Loading with 0 items shows only the shimmer, and with
            // 12 items it keeps the list visible. A refresh Error with 0 items shows the error
            // parent, and reaching the end of pagination with 0 items shows resultsParent.
            pagingAdapter?.loadStateFlow?.collect { loadStates ->
                binding.progressShimmer.visibility = if (loadStates.refresh is LoadState.Loading && pagingAdapter?.itemCount == 0) View.VISIBLE else View.GONE
                binding.recyclerView.visibility = if (loadStates.refresh !is LoadState.Loading || (pagingAdapter?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE
                binding.loadingErrorParent.visibility = if (loadStates.refresh is LoadState.Error && pagingAdapter?.itemCount == 0) View.VISIBLE else View.GONE
                binding.resultsParent.visibility = if (loadStates.append.endOfPaginationReached && pagingAdapter?.itemCount == 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * The credential sent with requests is the password when present, otherwise the Google user
     * id.
     */
    private fun token() = user?.password ?: user?.googleUserId ?: ""

    /** A picked user is added (when they allow it) or invited, within the remote config's member limit (50 by default). */
    private fun onMemberPicked(member: User?) {
        member ?: return
        // Example: with no remote config and a group of 50 members, 50 >= 50, so the pick is
        // refused with a toast.
        if ((group?.members ?: 0) >= (remoteConfig?.maxGroupMembers ?: 50)) {
            Toast.makeText(this, R.string.group_has_reached_max_members_size, Toast.LENGTH_LONG).show()
            return
        }
        // A null username leaves the mention as the bare "@".
        val mention = "@" + (member.username ?: "")
        // Only a setting value of exactly 1 adds the member directly; any other value takes the
        // invite path.
        if (member.settingAllowGroupsAdd == 1) {
            MaterialAlerts.confirmationDialog(this, getString(R.string.add_value, mention),
                getString(R.string.add_value_to_group, mention), getString(R.string.action_add)) {
                membersViewModel.addGroupMember(user?.mstaId ?: 0, groupId ?: 0, member.mstaId, token())
            }
        } else {
            MaterialAlerts.confirmationDialog(this, getString(R.string.invite_value, mention),
                getString(R.string.invite_value_to_group, mention), getString(R.string.action_invite)) {
                // The invite calls the API directly, in a coroutine tied to the activity's
                // lifecycle.
                lifecycleScope.launch {
                    // runCatching turns any thrown failure into a null response, so a failed
                    // invite shows no toast, and neither does a reply without a message.
                    val response = runCatching {
                        ApiServices.instance.commentApi.inviteGroupMember(user?.mstaId ?: 0, member.mstaId, groupId ?: 0, token())
                    }.getOrNull()
                    response?.message?.let { Toast.makeText(this@ChatGroupMembersActivity, it, Toast.LENGTH_LONG).show() }
                }
            }
        }
    }

    private val onPickerCallback = object : PickerCallback {
        override fun onUserPicked(user: User) {}
        override fun onMangaPicked(manga: Manga) {}
        override fun onAnimePicked(anime: Anime) {}
        override fun onCharacterPicked(character: Character) {}
    }

    override fun onItemClick(position: Int, item: User) {
        val intent = android.content.Intent(this, UserProfileActivity::class.java)
        // The profile screen receives the id as a String, not an Int.
        intent.putExtra("user_id", item.mstaId.toString())
        startActivity(intent)
    }

    override fun onOptionsMenuClick(position: Int, item: User) {
        ChatGroupMemberOptionsBottomSheet.newInstance(groupId ?: 0, item)
            .show(supportFragmentManager, "ChatGroupMemberOptionsBottomSheet")
    }

    override fun onFollowClick(position: Int, item: User, followButton: View, unFollowButton: View) {
        // The buttons are swapped immediately, without waiting for the follow request.
        followButton.visibility = View.GONE
        unFollowButton.visibility = View.VISIBLE
        userViewModel.followUser(user?.mstaId ?: 0, item.mstaId, true, token())
    }

    companion object {
        /**
         * Used when the intent has no "group_id" extra.
         */
        const val DEFAULT_GROUP_ID = 0
    }
}
