/*
 * Observes the staff edit-profile fragment's live data, branching on kind. Kind 0 maps an update's
 * LoadState onto the loading, error and content views, and on success runs onSuccess and finishes
 * the activity. Kind 1 fills the form fields, avatar, cover and verification icon from a non-null
 * UserProfile and stores it as savedUser. Other kinds map a state onto the same three views with
 * no callback. The clear buttons shown here are the ones ProfileEditClickListener hides when the
 * user clears a picture or cover.
 */
package app.staff2

import android.view.View
import androidx.lifecycle.Observer
import app.api.LoadState
import app.ui.callbacks.CommonUtils
import app.model.UserProfile
import com.bumptech.glide.Glide
import com.calmenex.animeista.R

class ProfileUiObserver(val fragment: StaffEditProfileFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as LoadState?
                fragment.binding!!.sendStarIcon.visibility = if (state == LoadState.Loading) View.VISIBLE else View.GONE
                // A null state matches none of the three checks, so all three views end up hidden.
                fragment.binding!!.reportsCount.visibility = if (state == LoadState.Error) View.VISIBLE else View.GONE
                val content = fragment.binding!!.commentsAction
                val isSuccess = state == LoadState.Success
                if (isSuccess) {
                    fragment.onSuccess()
                    // finish is skipped when the fragment has no activity, and the content
                    // visibility below is still set either way.
                    fragment.activity?.finish()
                }
                content.visibility = if (isSuccess) View.VISIBLE else View.GONE
            }
            1 -> {
                // A null profile is ignored, and the form keeps its current values.
                val user = value as UserProfile?
                if (user != null) {
                    fragment.savedUser = user

                    val binding = fragment.binding!!
                    val cameraIcon = binding.reaction1Icon
                    val coverImageUrlField = binding.reactionsStats
                    val coverImageView = binding.reaction2Icon
                    val unlikeAction = binding.unlikeAction
                    // The picture clear button shows if either picture field is non-empty. For
                    // example, a null profilePicture with a set googleProfilePicture makes it
                    // visible.
                    val unlikeVisibility = (if (user.profilePicture.isNullOrEmpty() && user.googleProfilePicture.isNullOrEmpty()) View.GONE else View.VISIBLE)
                    unlikeAction.visibility = unlikeVisibility
                    val shareAction = binding.shareAction
                    val shareVisibility = (if (!user.profileCover.isNullOrEmpty()) View.VISIBLE else View.GONE)
                    shareAction.visibility = shareVisibility
                    // The header joins the text that appendObjectValue builds on an "@"-prefixed
                    // builder with the fragment's userId, and a null userId prints as "null".
                    binding.starsCount.text = fragment.getString(R.string.edit_account_value_id_value, CommonUtils.appendObjectValue(user, StringBuilder("@")), fragment.userId.toString())

                    // An uploaded picture name wins and is appended to the server path. Otherwise
                    // the Google picture value is used as it is. With neither, nothing is loaded
                    // and the current image stays.
                    val avatarUrl = if (!user.profilePicture.isNullOrEmpty()) "https://app.example/cdn/users/profile_pictures/" + user.profilePicture else (user.googleProfilePicture ?: "")
                    if (avatarUrl.isNotEmpty()) {
                        val context = fragment.requireContext()
                        Glide.with(context).load(avatarUrl).into(binding.reportNote)
                    }

                    // The cover URL is always built, but it is loaded only when a cover name
                    // exists.
                    val coverUrl = "https://app.example/cdn/users/profile_covers/" + (user.profileCover ?: "")
                    // Clipping to the outline makes the loaded cover follow the view's background
                    // shape.
                    coverImageView.clipToOutline = true
                    if (!user.profileCover.isNullOrEmpty()) {
                        val context = fragment.requireContext()
                        Glide.with(context).load(coverUrl).into(coverImageView)
                    }

                    binding.reactionIcon.setText(user.username ?: "")
                    binding.reportActionsParent.setText(user.displayName ?: "")
                    coverImageUrlField.setText(user.intro ?: "")
                    binding.emailInput.setText(user.email ?: "")
                    binding.locationInput.setText(user.location ?: "")
                    // commentsCount is shown only when the intro text just set is non-empty.
                    binding.commentsCount.visibility = if (!coverImageUrlField.text.isNullOrEmpty()) View.VISIBLE else View.GONE

                    // Only emailVerified equal to 1 counts as verified. A null or any other number
                    // shows the warning icon.
                    val isVerified = user.emailVerified != null && user.emailVerified == 1
                    if (!isVerified) {
                        cameraIcon.setImageResource(R.drawable.ic_diamond_exclamation_24)
                    } else {
                        cameraIcon.setImageResource(R.drawable.ic_check_circle_24)
                    }
                }
            }
            else -> {
                // Unlike kind 0, success here only reveals the content view, with no onSuccess
                // call and no finish.
                val state = value as LoadState?
                val loading = state == LoadState.Loading
                fragment.binding!!.sendStarIcon.visibility = if (loading) View.VISIBLE else View.GONE
                val error = state == LoadState.Error
                fragment.binding!!.reportsCount.visibility = if (error) View.VISIBLE else View.GONE
                val success = state == LoadState.Success
                fragment.binding!!.commentsAction.visibility = if (success) View.VISIBLE else View.GONE
            }
        }
    }
}
