/*
 * Updates ChatGroupMembersActivity from observed values, and eventType chooses what each value
 * means. Type 1 receives the user and, on its first value, subscribes a type-2 observer to the
 * group. Type 2 stores the group and, on its first non-null value, builds the member list, starts
 * loading, and wires retry and refresh. Any other unlisted type handles a picked user: it checks
 * the member cap, then opens an add or invite confirmation. Shared state lives on activity fields:
 * memberAdapter holds the User, loadStateAdapter the ChatGroup, footerAdapter the RemoteConfig,
 * and loadingDialog the MemberAdapter.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.AlertDialogs
import app.model.ChatGroup
import app.model.RemoteConfig
import app.model.User
import app.ui.adapter.MemberAdapter
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatGroupMembersActivity
import kotlinx.coroutines.launch

class GroupMembersObserver(
    val activity: ChatGroupMembersActivity,
    val eventType: Int,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (eventType) {
            // The stored config supplies maxGroupMembers for the cap check in the else branch;
            // until it arrives, the cap defaults to 50.
            0 -> activity.footerAdapter = it as RemoteConfig?
            1 -> {
                val user = it as User?
                val isFirstRun = activity.memberAdapter == null
                activity.memberAdapter = user
                // isFirstRun is read before the assignment, so only the first non-null user
                // subscribes to the group; a null user leaves the field null, so the next emission
                // counts as first again.
                if (isFirstRun) {
                    activity.membersViewModel.observeGroupById(activity.groupId ?: 0)
                        .observe(activity, GroupMembersObserver(activity, 2))
                }
            }

            2 -> {
                val adapter = it as ChatGroup?
                val isFirstRun = activity.loadStateAdapter == null
                activity.loadStateAdapter = adapter
                if (adapter != null) {
                    activity.run {
                        // the code below is run only on first run.
                        if (isFirstRun) {
                            binding.title.text = adapter.name
                            // The add button shows only when membership is 1 or 3; any other value
                            // hides it.
                            binding.addFab.visibility =
                                if (activity.loadStateAdapter?.membership == 1 ||
                                    activity.loadStateAdapter?.membership == 3
                                ) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            // The adapter is built from the user and group stored above, so both
                            // assignments must run before this point.
                            loadingDialog = MemberAdapter(
                                this@GroupMembersObserver.activity,
                                memberAdapter,
                                loadStateAdapter,
                                backPressedCallback
                            )
                            // A null animator stops RecyclerView change animations when items are
                            // reloaded.
                            binding.recycler.itemAnimator = null
                            binding.recycler.layoutManager = LinearLayoutManager(activity)
                            binding.recycler.adapter = loadingDialog
                            // Loads members with task argument 1 in lifecycleScope, so the work is
                            // cancelled when the activity is destroyed.
                            lifecycleScope.launch(
                                block = ChatGroupMembersTask(
                                    this@GroupMembersObserver.activity,
                                    null,
                                    1
                                )
                            )
                            binding.loadingError.retryButton.setOnClickListener(
                                GroupMembersClickListener(this@GroupMembersObserver.activity, 2)
                            )
                            // Each refresh subscribes a new type-2 observer to the group and
                            // replaces nothing.
                            binding.swipeRefresh.setOnRefreshListener {
                                activity.membersViewModel.observeGroupById(activity.groupId ?: 0)
                                    .observe(activity, GroupMembersObserver(activity, 2))
                            }
                        }

                        // Checked on every non-null group, not only the first; clearing the flag
                        // right after limits it to one reset per request.
                        if (activity.shouldResetMembers) {
                            activity.lifecycleScope.launch(
                                block = ChatGroupMembersTask(
                                    this@GroupMembersObserver.activity,
                                    null,
                                    2
                                )
                            )
                            activity.shouldResetMembers = false
                        }
                    }

                } else {
                    // A null group asks the view model to refresh with the stored user's mstaId
                    // and the groupId, each defaulting to 0.
                    activity.membersViewModel.onSwipeToRefresh(
                        activity.memberAdapter?.mstaId ?: 0,
                        activity.groupId ?: 0
                    )
                }
            }

            3 -> {
                // Both toast types cast to a non-null String, so a null value throws.
                val string = it as String
                Toast.makeText(activity, string, Toast.LENGTH_LONG).show()
            }

            4 -> {
                val string = it as String
                Toast.makeText(activity, string, Toast.LENGTH_LONG).show()
            }

            5 -> {
                // Only the cast is checked; true and false both re-subscribe to the group.
                it as Boolean
                activity.membersViewModel.observeGroupById(activity.groupId ?: 0)
                    .observe(activity, GroupMembersObserver(activity, 2))
            }

            else -> {
                val user = it as User?
                if (user != null) {
                    // Example: with 50 members and no config loaded, 50 >= 50 shows the "max
                    // members" toast, while 49 goes on to the dialog.
                    if ((activity.loadStateAdapter?.members ?: 0) >=
                        (activity.footerAdapter?.maxGroupMembers ?: 50)
                    ) {
                        Toast.makeText(
                            activity,
                            R.string.group_has_reached_max_members_size,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        @Suppress("SpellCheckingInspection")
                        if (user.settingAllowGroupsAdd == 1) {
                            AlertDialogs.showConfirmDialog(
                                activity,
                                activity.resources.getString(
                                    R.string.add_value,
                                    UserFormatter.mention(user, StringBuilder("@"))
                                ),
                                activity.resources.getString(
                                    R.string.add_value_to_group,
                                    UserFormatter.mention(user, StringBuilder("@"))
                                ),
                                activity.resources.getString(R.string.action_add),
                                ChatGroupMembersViewModelSupplier(
                                    activity,
                                    user,
                                    0
                                )
                            )
                        } else {
                            AlertDialogs.showConfirmDialog(
                                activity,
                                activity.resources.getString(
                                    R.string.invite_value,
                                    UserFormatter.mention(user, StringBuilder("@"))
                                ),
                                activity.resources.getString(
                                    R.string.invite_value_to_group,
                                    UserFormatter.mention(user, StringBuilder("@"))
                                ),
                                activity.resources.getString(R.string.action_invite),
                                ChatGroupMembersViewModelSupplier(
                                    activity,
                                    user,
                                    1
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
