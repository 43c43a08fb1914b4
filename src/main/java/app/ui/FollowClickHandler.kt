package app.ui

import android.view.View
import app.dialog.AlertDialogs
import app.model.Anime
import app.model.User
import app.sync.ActionTask
import app.ui.adapter.ButtonActionListener
import app.ui.adapter.RatingListener
import app.ui.adapter.UserListAdapter
import app.util.appendObjectValue
import com.calmenex.animeista.R

/**
 * Handles item clicks and follow button clicks in the lists shown in the [AttachmentPickerSheet]
 */
class FollowClickHandler(val fragment: AttachmentPickerSheet) : RatingListener, ButtonActionListener {

    /**
     * User follow button click actions
     *  @param position user list item position
     *  @param user represent the clicked item on user list
     */
    override fun onButtonChanged(position: Int, user: User, view: View, view2: View) {
        // Show confirmation, if user already followed
        if (user.isFollowed == true) {
            // Unfollowing needs confirmation; the action runs later through ActionTask with code
            // 11 and the item position.
            AlertDialogs.apply {
                val title = fragment.resources.getString(
                    R.string.unfollow_value,
                    user.appendObjectValue(StringBuilder("@"))
                )
                val message = fragment.resources.getString(R.string.unfollow_confirmation)
                val positiveButton = fragment.resources.getString(R.string.action_unfollow)
                showConfirmDialog(
                    fragment.requireContext(),
                    title, message, positiveButton,
                    ActionTask(fragment, user, position, 11)
                )
            }
        } else {
            // Follow the user immediately
            fragment.viewModel.setVisibility(
                fragment.profile?.mstaId ?: 0, user.mstaId, fragment.profile?.password ?:
                fragment.profile?.googleUserId ?: "", !(user.isFollowed ?: false))
            (fragment.pagingAdapter as UserListAdapter).setFollowing(position, !(user.isFollowed ?: false))
        }
    }

    /** User list item click actions */
    override fun onItemButtonClicked(item: User) {
        AttachmentPickerSheet.pickerCallback.onUserLoaded(item)
        // Setting the item then null delivers it to current observers once, so an observer
        // attaching later does not receive it again.
        fragment.homeViewModel.errorLiveData.apply {
            value = item
            value = null
        }
        fragment.dismiss()
    }

    /** Rating changes are not handled here */
    override fun onRatingChanged(position: Int, base: Anime) {}

    /**
     * Passes the clicked item to the picker callback and closes the sheet
     * @param base the clicked item
     * @param view the clicked view
     */
    override fun onRatingClick(base: Anime, view: View) {
        // The callback is a static member of AttachmentPickerSheet, so it must be set before an
        // item is clicked.
        AttachmentPickerSheet.pickerCallback.onBaseLoaded(base)
        fragment.dismiss()
    }
}
