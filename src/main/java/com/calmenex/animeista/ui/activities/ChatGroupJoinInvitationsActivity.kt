package com.calmenex.animeista.ui.activities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.ChatGroupJoinInitializer
import app.ui.callbacks.ChatGroupJoinViewModelSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiServices
import com.calmenex.animeista.data.models.ChatGroupJoinInvitation
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.ActivityChatGroupsJoinRequestsBinding
import com.calmenex.animeista.databinding.ItemViewChatGroupJoinRequestBinding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.Themes
import kotlinx.coroutines.launch

/**
 * The signed user's invitations to join chat groups (opened from the groups list and from the push
 * of action 32). Written from its callers (app/ui/callbacks/ChatInvitationsObserver, JoinInvitationsLoader,
 * LoadStateCollector case 1, ForwardingListener case 16, app/ui/adapter/ClickListenerJoin): the user, the list,
 * pull to refresh, accept (2) / decline (3) answered to chats/join_group_invitation_response.php, and a row
 * tap opening the inviter's profile.
 */
class ChatGroupJoinInvitationsActivity : AppCompatActivity() {
    lateinit var binding: ActivityChatGroupsJoinRequestsBinding
    private val userViewModel: UserViewModel by ViewModelLazy(UserViewModel::class, ChatGroupJoinViewModelSource(this, 0) as () -> ViewModelStore,
        { ChatGroupJoinInitializer(this, 0).invoke() as ViewModelProvider.Factory }, ChatGroupJoinViewModelSource(this, 1) as () -> CreationExtras)
    var user: User? = null
    val invitations = ArrayList<ChatGroupJoinInvitation>()
    private val chatApi get() = ApiServices.instance.commentApi
    private val token get() = user?.password ?: user?.googleUserId ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        Themes.setAppThemeNoActionBar(this, this)
        super.onCreate(savedInstanceState)
        binding = ActivityChatGroupsJoinRequestsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.homeAsUp.setOnClickListener { finish() }
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = InvitationsAdapter()
        userViewModel.user.observe(this) {
            val first = user == null
            user = it
            if (first && it != null) refreshRemoteList()
        }
        binding.swipeRefresh.setOnRefreshListener { refreshRemoteList() }
    }

    /** Loads the first page (25) of invitations again. */
    fun refreshRemoteList() {
        binding.swipeRefresh.isRefreshing = false
        lifecycleScope.launch {
            binding.progressShimmer.visibility = View.VISIBLE
            val response = runCatching {
                chatApi.loadGroupInvitations(user?.mstaId ?: 0, 0, 25, token)
            }.getOrNull()
            binding.progressShimmer.visibility = View.GONE
            binding.loadingErrorParent.visibility = if (response == null) View.VISIBLE else View.GONE
            invitations.clear()
            response?.data?.let { invitations.addAll(it) }
            binding.resultsParent.visibility = if (response != null && invitations.isEmpty()) View.VISIBLE else View.GONE
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /** Answers one invitation: 2 accepts, 3 declines; the row shows the new status. */
    fun respond(invitation: ChatGroupJoinInvitation, response: Int) {
        lifecycleScope.launch {
            val result = runCatching {
                chatApi.respondToGroupInvitation(
                    user?.mstaId ?: 0, invitation.inviter?.mstaId ?: 0, invitation.groupId ?: 0, response, token
                )
            }.getOrNull()
            if (result?.status == 200) {
                invitation.status = response
                binding.recyclerView.adapter?.notifyItemChanged(invitations.indexOf(invitation))
            }
        }
    }

    inner class InvitationsAdapter : RecyclerView.Adapter<InvitationsAdapter.Holder>() {
        inner class Holder(val item: ItemViewChatGroupJoinRequestBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemViewChatGroupJoinRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = invitations.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val invitation = invitations[position]
            holder.item.displayName.text = invitation.inviter?.displayName
            holder.item.groupName.text = invitation.group?.name
            holder.item.requestDate.text = invitation.date
            // Status 1 is pending: the answer buttons show until it is answered.
            val pending = invitation.status == 1
            holder.item.actionAccept.visibility = if (pending) View.VISIBLE else View.GONE
            holder.item.actionDeny.visibility = if (pending) View.VISIBLE else View.GONE
            holder.item.actionAccept.setOnClickListener { respond(invitation, 2) }
            holder.item.actionDeny.setOnClickListener { respond(invitation, 3) }
            holder.item.root.setOnClickListener {
                Navigation.userProfile(this@ChatGroupJoinInvitationsActivity, invitation.inviter?.mstaId ?: 0, invitation.inviter?.username)
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
