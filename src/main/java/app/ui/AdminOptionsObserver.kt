/*
 * Dispatches LiveData values for an admin options sheet by the branch number given at
 * construction: 0 stores a group and sets the promote or member toggle and the membership-gated
 * rows, 1 maps a LoadState to progress, error and content visibility, and any other branch stores
 * the member and then subscribes a branch-0 observer to that group's page.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.ChatGroup
import app.model.User
import com.calmenex.animeista.R

class AdminOptionsObserver(
    val owner: AdminOptionsFragment,
    val branch: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // Each branch casts the untyped value unchecked, so an observer must be attached
                // only to a source emitting its branch's type, or a ClassCastException is thrown.
                val group = value as ChatGroup?

                owner.group = group

                owner.dialog?.setOnShowListener(BottomSheetShowListener(6))

                owner.binding!!.apply {
                    // A null group fails both membership comparisons below, which hides both gated
                    // rows.
                    val isMember = owner.user?.groupMembership == 3

                    (j as ImageView).setImageResource(if(isMember) R.drawable.ic_baseline_user2_24 else R.drawable.ic_group_mod_badge_24)

                    (k as TextView).setText(if(isMember) R.string.action_set_as_member else R.string.action_promote_to_group_mod)

                    (e as LinearLayout).visibility = if(group?.membership == 1) View.VISIBLE else View.GONE

                    (b as LinearLayout).visibility =
                        if(group?.membership == 1 || group?.membership == 3) View.VISIBLE else View.GONE
                }
            }
            1 -> {
                val loadState = value as LoadState?

                owner.binding!!.apply {
                    (i as ProgressBar).visibility = if(loadState == LoadState.Loading) View.VISIBLE else View.GONE
                    (g as FrameLayout).visibility = if(loadState == LoadState.Error) View.VISIBLE else View.GONE
                    // Null and any state other than Success hide the content row and skip the
                    // options refresh.
                    val success = loadState == LoadState.Success

                    if(success) {
                        owner.updateOptionsState()
                    }

                    (h as LinearLayout).visibility = if(success) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val user = value as User?

                owner.member = user

                val groupId = owner.groupId
                // A null, zero or negative id skips the subscription, so branch 0 never runs for
                // this member.
                if (groupId != null && groupId > 0) {
                    owner.viewModel.observeGroupsPage(owner.groupId ?: 0).observe(owner.viewLifecycleOwner, AdminOptionsObserver(owner, 0))
                }
            }
        }
    }
}
