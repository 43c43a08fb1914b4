/*
 * Lists the chat group join requests fetched for the signed-in user as a paged list and lets the
 * user accept, deny or open the group chat. All setup waits for the first non-null user. At that
 * point it builds the adapter, wires swipe-to-refresh, starts collecting pages for that user's id
 * and credential, and collects load states only while the screen is started. Accepting or denying
 * sends the answer through the chat view model and updates the row's status locally. The back icon
 * behaves differently when the intent marks the launch as coming from a notification.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.BundleUtils
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.ChatGroupJoinRequest
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.ActivityChatGroupsJoinRequestsBinding
import com.calmenex.animeista.ui.adapters.GroupsJoinRequestsListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Themes
import com.calmenex.animeista.utils.getViewModelsFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.preference.PreferenceManager

/**
 * Screen listing join requests for chat groups. It can be opened from a notification, which is
 * recorded in isFromNotification. (The decompiled body named odd binding/adapter/view-model
 * copies; it is written again from its callers: ChatGroupsJoinRequestsObserver, JoinRequestsClickListener,
 * LoadStateCollector case 3, ForwardingListener case 18.)
 */
class ChatGroupsJoinRequestsActivity : AppCompatActivity(), GroupsJoinRequestsListPagingAdapter.OnItemInteractionListener {

    private val chatViewModel: ChatViewModel by viewModels { getViewModelsFactory().provideChatViewModelFactory(this) }
    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }

    // View Binding
    lateinit var binding: ActivityChatGroupsJoinRequestsBinding

    /**
     * Set once, from the first non-null user; token() and every request read it.
     */
    var currentUser: User? = null
    /**
     * Null until that first user arrives, so refreshes and status changes before then do nothing.
     */
    var adapter: GroupsJoinRequestsListPagingAdapter? = null
    /**
     * Declared nullable, but onCreate always sets it from the intent, with false as the default.
     */
    var isFromNotification: Boolean? = null

    /**
     * Runs before onCreate. The stored language code, or "en" when none is stored, goes to
     * BundleUtils.applyLocale, and the returned context becomes the base, so later string lookups
     * use that locale.
     */
    override fun attachBaseContext(base: Context?) {
        val newBase = base?.let { context ->
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val localeCode = BundleUtils.getString(prefs, context.resources?.getString(R.string.preference_app_language))
            val configuration = Configuration()
            val ctx = BundleUtils.applyLocale(localeCode ?: "en", configuration, context, configuration)
            ctx
        }
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation, so the views are created
        // with it.
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityChatGroupsJoinRequestsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isFromNotification = intent.getBooleanExtra("is_from_try_notification", false)

        // Back icon: from a notification it opens MainActivity; either way it finishes.
        binding.homeAsUp.setOnClickListener {
            if (isFromNotification == true) startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
        chatViewModel.responseToast.observe(this) {
            android.widget.Toast.makeText(this, it, android.widget.Toast.LENGTH_LONG).show()
        }
        userViewModel.user.observe(this) { user ->
            if (currentUser != null || user == null) return@observe
            currentUser = user
            adapter = GroupsJoinRequestsListPagingAdapter(this, user, this)
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
            binding.recyclerView.adapter = adapter
            binding.swipeRefresh.setOnRefreshListener {
                adapter?.refresh()
                // The spinner is cleared at once rather than after the reload finishes.
                binding.swipeRefresh.isRefreshing = false
            }
            lifecycleScope.launch {
                // token() is called after currentUser is set above, so the request carries this
                // user's credential; collectLatest drops an unfinished submitData when newer data
                // arrives.
                chatViewModel.groupJoinRequestsListFlow(user.mstaId, token()).collectLatest { adapter?.submitData(it) }
            }
            lifecycleScope.launch {
                // Collection pauses when the activity stops and resumes when it starts again,
                // picking up the adapter's current load state.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    adapter?.loadStateFlow?.collect { loadStates ->
                        binding.progressShimmer.visibility = if (loadStates.refresh is LoadState.Loading && adapter?.itemCount == 0) View.VISIBLE else View.GONE
                        binding.recyclerView.visibility = if (loadStates.refresh !is LoadState.Loading || (adapter?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE
                        binding.loadingErrorParent.visibility = if (loadStates.refresh is LoadState.Error && adapter?.itemCount == 0) View.VISIBLE else View.GONE
                        binding.resultsParent.visibility = if (loadStates.append.endOfPaginationReached && adapter?.itemCount == 0) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    /**
     * The credential is the password first, then the Google id, both read from the stored user.
     */
    private fun token() = currentUser?.password ?: currentUser?.googleUserId ?: ""

    override fun onItemClick(position: Int, item: ChatGroupJoinRequest?) {
        val intent = Intent(this, ChatActivity::class.java)
        // A null request opens the chat with id 0.
        intent.putExtra("recipient_id", item?.groupId ?: 0)
        intent.putExtra("recipient_type", 2)
        startActivity(intent)
    }

    // Response 1 accepts the member, 2 denies; the row shows the new status.
    override fun onAcceptClick(position: Int, item: ChatGroupJoinRequest?) = answer(position, item, 1)

    override fun onDenyClick(position: Int, item: ChatGroupJoinRequest?) = answer(position, item, 2)

    /**
     * Shared by accept and deny. A null item sends nothing and leaves the row unchanged; a null
     * group or member id is sent as 0.
     */
    private fun answer(position: Int, item: ChatGroupJoinRequest?, response: Int) {
        item ?: return
        chatViewModel.joinGroupRequestResponse(currentUser?.mstaId ?: 0, item.groupId ?: 0, item.member?.mstaId ?: 0, response, token())
        // The row reads 1 as pending, 2 as accepted and any other status as denied.
        adapter?.changeRequestStatus(position, if (response == 1) 2 else 3)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
