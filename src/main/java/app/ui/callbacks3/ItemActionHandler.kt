/*
 * Handles taps in the user list: opening a company or a user profile, and following or unfollowing
 * users. Item taps first save the current search query to history when it has at least two
 * characters, then start the detail activity with the ids and names as extras. Follow taps need a
 * signed-in currentUser. Unfollowing asks for confirmation and hands the work to ActionTask, while
 * following calls the view model and updates the adapter row.
 */
package app.ui.callbacks3

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import app.dialog.AlertDialogs
import app.model.Company
import app.model.User
import app.sync.ActionTask
import app.ui.adapter.ButtonActionListener
import app.ui.adapter.ItemClickCallback
import app.ui.adapter.UserListAdapter
import app.ui.callbacks.CommonUtils
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity

class ItemActionHandler(private val fragment: UserListFragment) : ItemClickCallback, ButtonActionListener {
    override fun onItemClick(company: Company, profileActivity: View) {
        // A one-character query such as "a" is not saved, while "ab" is.
        if (fragment.searchQuery.length >= 2) {
            fragment.searchHistory.add(fragment.searchQuery)
        }
        val activity = fragment.requireActivity()
        val intent = Intent(activity, CompanyDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("company_id", company.id)
        bundle.putString("name", company.name)
        bundle.putString("logo", company.logo)
        intent.putExtras(bundle)
        // The shared-element transition pairs the tapped view with its own transitionName.
        activity.startActivity(
            intent,
            ActivityOptions.makeSceneTransitionAnimation(
                activity,
                Pair<View, String>(profileActivity, profileActivity.transitionName)
            ).toBundle()
        )

    }
    override fun onItemAction(position: Int, profileActivity: Company) {
    }
    override fun onFollowClick(position: Int, user: User, leftButton: View, movableButton: View) {
        // With no signed-in currentUser, the only result is the sign-in dialog.
        if (fragment.currentUser != null) {
            if (user.isFollowed == true) {
                // The dialog title shows the user's name built onto a leading "@".
                val name = CommonUtils.appendObjectValue(user, StringBuilder("@"))
                AlertDialogs.showConfirmDialog(
                    context = fragment.requireContext(),
                    title = fragment.resources.getString(R.string.unfollow_value, name),
                    message = fragment.resources.getString(R.string.unfollow_confirmation),
                    positiveText = fragment.resources.getString(R.string.action_unfollow),
                    onConfirm = ActionTask(
                        fragment,
                        user,
                        position,
                        8
                    )
                )
            } else {
                (fragment.viewModel) .setVisibility(
                    loggedInUserId = fragment.currentUser?.mstaId ?: 0,
                    userIdToFollow = user.mstaId,
                    userIdPassword = fragment.currentUser?.password ?: fragment.currentUser?.googleUserId ?: "",
                    isFollow = !(user.isFollowed ?: false)
                )
                (fragment.pagingAdapter as UserListAdapter).setFollowing(position, !(user.isFollowed ?: false))
            }
        } else {
            AlertDialogs.showSignInDialog(fragment.requireContext(), fragment.requireActivity())
        }
    }

    override fun onUserClick(user: User) {
        // The history rule is the same as for company taps.
        if (fragment.searchQuery.length >= 2) {
            fragment.searchHistory.add(fragment.searchQuery)

        }
        val context = fragment.requireContext()
        val intent = Intent(context, UserProfileActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("user_id", user.mstaId)
        bundle.putString("username", user.username)
        intent.putExtras(bundle)
        context.startActivity(intent, bundle)
    }


}
