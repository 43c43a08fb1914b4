/*
 * Shows a paged vertical list of staff users, where each row can open a profile, follow or
 * unfollow the user, or start a chat. onCreate applies the theme, inflates the binding, then wires
 * the observers. Each time the user LiveData emits, it stores the user, rebuilds the paging
 * adapter and starts a new staff load. The load-state flow switches between the shimmer, the list,
 * the error view and the empty message. The row listener reads the shared user field, and an added
 * contact emitted by ChatViewModel opens ChatActivity.
 */
package com.calmenex.animeista.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.StaffUser
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.ActivityStaffTeamBinding
import com.calmenex.animeista.ui.adapters.StaffUsersListPagingAdapter
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.ActivityNavigation
import com.calmenex.animeista.utils.Localization
import com.calmenex.animeista.utils.MaterialAlerts
import com.calmenex.animeista.utils.Theming
import com.calmenex.animeista.utils.getViewModelsFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StaffTeamActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any observer or listener touches a view.
     */
    lateinit var binding: ActivityStaffTeamBinding
    /**
     * Stays null until the user LiveData emits; the row listener treats null as signed out and
     * shows the sign-in alert.
     */
    private var user: User? = null
    /**
     * Created only inside the user observer, so nothing may use it before the first user emission;
     * each emission replaces it.
     */
    private lateinit var pagingAdapter: StaffUsersListPagingAdapter

    private val userViewModel: UserViewModel by viewModels { getViewModelsFactory().provideUserViewModelFactory(this) }

    private val chatViewModel: ChatViewModel by viewModels { getViewModelsFactory().provideChatViewModelFactory(this) }

// ******************************************************************************************
// ********************************** INITIAL FUNCTIONS *************************************
// ******************************************************************************************

    private fun initUser() {
        // Runs on every emission, so a changed user gets a fresh adapter bound to the new user and
        // a fresh load.
        userViewModel.user.observe(this) {
            user = it
            // The join button shows only for memberships "NORMAL" or "PREMIUM"; a null user hides
            // it.
            binding.actionJoinFab.visibility = if(user?.membership == "NORMAL" || user?.membership == "PREMIUM") View.VISIBLE else View.GONE
            initAdapters()
            // Must follow initAdapters, because the load submits its pages into pagingAdapter.
            loadStaffUsers()
        }
    }

    private fun loadStaffUsers() {
        lifecycleScope.launch {
            // A null user sends id 0. collectLatest cancels an unfinished submitData when newer
            // PagingData arrives.
            userViewModel.loadStaffUsers(user?.mstaId ?: 0)
                .collectLatest { dataStaffUsers ->
                    pagingAdapter.submitData(dataStaffUsers)
                }
        }
    }

// ******************************************************************************************
// ********************************** OVERRIDE FUNCTIONS ************************************
// ******************************************************************************************


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and inflation, so the inflated views pick it
        // up.
        Theming.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityStaffTeamBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        initUser()
        initListeners()
        observerResponses()
    }

    private fun observerResponses() {
        userViewModel.responseToast.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        chatViewModel.responseToast.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
        // Filled after addContact succeeds in onMessageClick; a null contact opens nothing.
        chatViewModel.contact.observe(this) { contact ->
            if (contact != null) {
                val intent = Intent(this, ChatActivity::class.java)
                val bundle = Bundle()
                // The recipient's mstaId goes under "recipient_id" for ChatActivity to read.
                bundle.putInt("recipient_id", contact.mstaId)
                bundle.putInt("recipient_type", 1)
                intent.putExtras(bundle)
                // The same bundle is given both as intent extras and as the start options
                // argument.
                startActivity(intent, bundle)
            }
        }
    }

// ******************************************************************************************
// ********************************** CLICK FUNCTIONS ***************************************
// ******************************************************************************************

    private fun initListeners() {
        binding.homeAsUp.setOnClickListener { finish() }
        // Joining is not wired to any request; the button only shows the closed message.
        binding.actionJoinFab.setOnClickListener { Toast.makeText(this, R.string.currently_closed, Toast.LENGTH_LONG).show() }
    }


// ******************************************************************************************
// ********************************** INIT FUNCTIONS ****************************************
// ******************************************************************************************


    private fun initAdapters() {
        pagingAdapter = StaffUsersListPagingAdapter(this, user, OnUserInteractionListener())
        // With no item animator, rows changed by setFollow redraw in place without change
        // animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.adapter = pagingAdapter
        lifecycleScope.launch {
            // Collection stops when the activity is stopped and restarts when it is started again,
            // so views update only while visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Example: refresh Loading shows the shimmer and hides the list; refresh Error
                // with 0 items shows the retry view; appending with endOfPaginationReached and 0
                // items shows the empty message.
                pagingAdapter.loadStateFlow.collect { loadState: CombinedLoadStates ->
                    binding.progressShimmer.isVisible = loadState.refresh is LoadState.Loading
                    binding.recyclerView.isVisible = loadState.refresh !is LoadState.Loading
                    // Show the error view only if the refresh failed and nothing is listed.
                    val showRefreshErrorUI = loadState.refresh is LoadState.Error && pagingAdapter.itemCount == 0
                    binding.loadingErrorParent.isVisible = showRefreshErrorUI
                    // Show the empty message once all pages are loaded and nothing is listed.
                    val showEmptyMessageUI = loadState.append.endOfPaginationReached && pagingAdapter.itemCount == 0
                    binding.resultsParent.isVisible = showEmptyMessageUI
                }
            }
        }
        binding.loadingError.retryButton.setOnClickListener { pagingAdapter.retry() }
        // The swipe spinner is cleared at once; progress during the reload comes from the shimmer
        // driven by the refresh load state.
        binding.swipeRefresh.setOnRefreshListener { pagingAdapter.refresh(); binding.swipeRefresh.isRefreshing = false }
    }

// ******************************************************************************************
// ********************************** LISTENERS *********************************************
// ******************************************************************************************

    inner class OnUserInteractionListener : StaffUsersListPagingAdapter.OnItemInteractionListener {

        override fun onItemClick(position: Int, item: StaffUser?) {
            openUserProfile(item?.user)
        }

        override fun onFollowClick(
            position: Int,
            item: StaffUser?,
            followButton: View?,
            unFollowButton: View?
        ) {
            // A null row item is ignored.
            item ?: return
            if (user != null) {
                // Unfollowing asks for confirmation first, while following is sent at once.
                // Example: isFollowed true → the confirmed dialog sends false and marks the row
                // unfollowed.
                if (item.user?.isFollowed == true) {
                    val username = "@" + item.user?.username
                    MaterialAlerts.confirmationDialog(
                        this@StaffTeamActivity,
                        resources.getString(R.string.unfollow_value, username),
                        resources.getString(R.string.unfollow_confirmation),
                        resources.getString(R.string.action_unfollow)
                    ) {
                        // Credentials fall back from password to googleUserId, then to an empty
                        // string; missing ids become 0.
                        userViewModel.followUser(user?.mstaId ?: 0, item.user?.mstaId ?: 0, !(item.user?.isFollowed ?: false), user?.password ?: user?.googleUserId ?: "")
                        // The row is flipped locally right after the request is sent, without
                        // waiting for its result.
                        pagingAdapter.setFollow(position, !(item.user?.isFollowed ?: false))
                    }
                } else {
                    userViewModel.followUser(user?.mstaId ?: 0, item.user?.mstaId ?: 0, !(item.user?.isFollowed ?: false), user?.password ?: user?.googleUserId ?: "")
                    pagingAdapter.setFollow(position, !(item.user?.isFollowed ?: false))
                }
            } else {
                // Without a signed-in user, no follow request is sent.
                MaterialAlerts.showSignInAlert(this@StaffTeamActivity, this@StaffTeamActivity)
            }

        }

        override fun onMessageClick(position: Int, item: StaffUser?) {
            if (user != null) {
                // Any result returns through chatViewModel.contact, whose observer in
                // observerResponses launches ChatActivity.
                chatViewModel.addContact(user?.mstaId ?: 0, item?.user?.mstaId ?: 0, user?.password ?: user?.googleUserId ?: "")
            } else {
                MaterialAlerts.showSignInAlert(this@StaffTeamActivity, this@StaffTeamActivity)
            }
        }

    }

// ******************************************************************************************
// ********************************** CLICKS FUNCTIONS **************************************
// ******************************************************************************************

    private fun openUserProfile(user: User?) {
        // A null user opens the profile with id 0 and a null username.
        ActivityNavigation.userProfile(this, user?.mstaId ?: 0, user?.username)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context with the language from Localization, before the activity resolves
        // any resources.
        super.attachBaseContext(Localization().languageAttach(newBase))
    }

}
