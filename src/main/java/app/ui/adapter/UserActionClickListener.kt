/*
 * Handles clicks on a user row in the staff users panel, with the behaviour picked by the action
 * code. Each branch reaches the screen through the adapter's dataSource, cast to ActivityCallback,
 * and then its activity, cast to StaffUsersPanelActivity, so both casts must hold when the click
 * fires. Code 0 fills the search field with the user's IP address, code 1 requests that user's IP
 * addresses, and any other code opens the user's profile.
 */
package app.ui.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.model.UserDetails
import app.runnables.ActivityCallback
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersPanelActivity
import com.google.android.material.textfield.TextInputEditText

class UserActionClickListener(
    val adapter: MultiViewAdapter2,
    val holder: RelativeFooterHolder,
    val item: UserDetails,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                (adapter.dataSource as ActivityCallback).run {
                    holder.adapterPosition
                        (activity as StaffUsersPanelActivity).also {
                            // Switches to page 2 and then fills the title field. The cursor is
                            // placed after the text, or at 0 when the address is null.
                            it.currentPage = 2
                            (it.binding.title as TextInputEditText).setText(item.user.ipAddress)
                            (it.binding.title as TextInputEditText).setSelection(item.user.ipAddress?.length ?: 0)
                        }
                    }
            }
            1 -> {
                (adapter.dataSource as ActivityCallback).run {
                    val currentPosition = holder.adapterPosition
                    (activity as StaffUsersPanelActivity).also {
                        // Stores the row position on the activity at the moment the request is
                        // made.
                        it.selectedIndex = currentPosition
                        // profileUserId falls back to 0 when pagedAdapter is null. profilePassword
                        // uses password first, then googleUserId, then an empty string.
                        it.searchViewModel.value.fetchIpAddresses(
                            profileUserId = it.pagedAdapter?.mstaId ?: 0,
                            ipAddressUserId = item.user.mstaId,
                            profilePassword = it.pagedAdapter?.password ?: it.pagedAdapter?.googleUserId.orEmpty()
                        )
                    }
                }
            }
            else -> {
                (adapter.dataSource as ActivityCallback).run {
                    holder.adapterPosition
                    (activity as StaffUsersPanelActivity).also {
                        // user_id and username go into the intent extras, and the same bundle is
                        // also given as the second startActivity argument.
                        val bundle = Bundle().apply {
                            putInt(
                                "user_id",
                                item.user.mstaId
                            )
                            putString("username", item.user.username)
                        }
                        it.startActivity(
                            Intent(it, UserProfileActivity::class.java).apply {
                                putExtras(bundle)
                            },
                            bundle
                        )
                    }
                }
            }
        }
    }
}
