/*
 * Turns each value emitted to a UserProfileActivity into UI work, with the integer eventType
 * chosen at construction deciding how the untyped value is cast and handled. Case 0 stores the
 * fetched profile user, reloading on the first emission and later rebinding only when its id
 * matches the activity's userId. Case 5 overwrites userId and ownerUsername, which case 0 and case
 * 7 read. Cases 6 and 7 switch between the loading, error and content containers, case 8 clears
 * local sign-in state after a successful logout, and most remaining cases show the value as a
 * toast.
 */
package app.ui.callbacks

import androidx.preference.PreferenceManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.model.ChatContact
import app.model.RemoteConfig
import app.model.User
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import androidx.core.app.NotificationManagerCompat
import com.calmenex.animeista.data.network.NetworkResultStatus

/**
 * Observer shared by the profile screen's data sources; [eventType] selects which source this instance handles.
 */
class UserProfileObserver(
    val profileActivity: UserProfileActivity,
    val eventType: Int
) : Observer<Any?> {

    /**
     * Each branch casts value with as to the type it expects, so a value of another type throws
     * ClassCastException. Null passes every cast because all target types are nullable.
     */
    override fun onChanged(value: Any?) {
        when (eventType) {
            0 -> {
                val user = value as User?
                val firstEmit = profileActivity.profileUser == null
                // firstEmit is read before this assignment, so it reflects whether a user had been
                // stored before this emission.
                profileActivity.profileUser = user

                // The first emission triggers a full reloadProfile. Later emissions only rebind,
                // and only for the user the screen shows.
                if (firstEmit) {
                    profileActivity.reloadProfile()
                } else {
                    // For a null user, toString on the null id gives the text "null". For id 42 it
                    // gives "42", which is compared as a string with userId.
                    val viewedUserId = user?.mstaId.toString()
                    if (profileActivity.userId == viewedUserId) {
                        profileActivity.bindProfile(profileActivity.profileUser)
                    }
                }
            }
            // Cases 1 to 3 show the emitted string as a long toast.
            1 -> {
                val message = value as String?
                Toast.makeText(profileActivity, message, Toast.LENGTH_LONG).show()
            }
            2 -> {
                val message = value as String?
                Toast.makeText(profileActivity, message, Toast.LENGTH_LONG).show()
            }
            3 -> {
                val reportedUsername = value as String?
                Toast.makeText(profileActivity, reportedUsername, Toast.LENGTH_LONG).show()
            }
            4 -> {
                val existingChatContact = value as ChatContact?
                if (existingChatContact != null) {
                    // ChatActivity is opened only when an existing contact is emitted. A null
                    // value does nothing.
                    val chatIntent = android.content.Intent(profileActivity, ChatActivity::class.java)
                    val chatBundle = Bundle()

                    // The recipient type is always 1 here, whatever contact is passed.
                    chatBundle.putInt("recipient_id", existingChatContact.mstaId)
                    chatBundle.putInt("recipient_type", 1)
                    chatIntent.putExtras(chatBundle)
                    // The same bundle is attached as intent extras and also passed as the
                    // startActivity options argument.
                    profileActivity.startActivity(chatIntent, chatBundle)
                }
            }
            5 -> {
                val achievementsUser = value as User?
                profileActivity.achievementsUser = achievementsUser
                // A null user stores the text "null" in userId and ownerUsername. A later 404 in
                // case 7 would then show "@null".
                profileActivity.userId = achievementsUser?.mstaId.toString()
                profileActivity.ownerUsername = achievementsUser?.username .toString()
                // Binds from achievementsUser, unlike case 0, which binds profileUser.
                profileActivity.bindProfile(profileActivity.achievementsUser)
            }
            6 -> {
                // Success shows the profile. Loading shows only the shimmer. Any other value,
                // including null, shows the error container.
                when (value as NetworkResultStatus?) {
                    NetworkResultStatus.Success -> {
                        profileActivity.binding.progressShimmer.visibility = View.GONE
                        profileActivity.binding.loadingErrorParent.visibility = View.GONE
                        profileActivity.binding.profileParent.visibility = View.VISIBLE
                        profileActivity.binding.appBarUserDisplayParent.visibility = View.VISIBLE
                    }
                    NetworkResultStatus.Loading -> {
                        profileActivity.binding.progressShimmer.visibility = View.VISIBLE
                        profileActivity.binding.loadingErrorParent.visibility = View.GONE
                        profileActivity.binding.profileParent.visibility = View.GONE
                        profileActivity.binding.appBarUserDisplayParent.visibility = View.GONE
                    }
                    else -> {
                        profileActivity.binding.progressShimmer.visibility = View.GONE
                        profileActivity.binding.loadingErrorParent.visibility = View.VISIBLE
                        profileActivity.binding.profileParent.visibility = View.GONE
                        profileActivity.binding.appBarUserDisplayParent.visibility = View.GONE
                    }
                }
            }

            7 -> {
                val loadError = value as Int?
                profileActivity.binding.progressShimmer.visibility = View.GONE
                profileActivity.binding.loadingErrorParent.visibility = View.VISIBLE
                profileActivity.binding.loadingError.retryButton.visibility = View.GONE
                profileActivity.binding.profileParent.visibility = View.GONE
                // A 404 code shows the not-found text with "@" and ownerUsername. Any other code,
                // including null, shows the generic message.
                profileActivity.binding.loadingError.errorMsg.text =
                    if (loadError == 404) {
                        profileActivity.resources.getString(
                            R.string.value_profile_not_found_for,
                            "@"+profileActivity.ownerUsername
                        )
                    } else {
                        profileActivity.resources.getString(R.string.something_went_wrong)
                    }
                // The icon follows the same 404 test as the message above.
                profileActivity.binding.loadingError.errorIcon.setImageResource(
                    if (loadError == 404) R.drawable.ic_not_found_24
                    else R.drawable.ic_baseline_cloud_slash_24
                )
            }
            8 -> {
                // Only Success and Error are acted on. Loading and null leave the screen
                // unchanged.
                val state = value as NetworkResultStatus?
                if (state == NetworkResultStatus.Success) {
                    // Go back to the home screen.
                    val mainActivityIntent = Intent(profileActivity, MainActivity::class.java)
                    // MainActivity is started before the rest of the cleanup runs, and this
                    // activity finishes at the end.
                    profileActivity.startActivity(mainActivityIntent)

                    // Ask Google Signin API to clear sign in credentials.
                    profileActivity.googleSignInClient.signOut()

                    // Resets the stored open-chat id to 0. apply writes asynchronously.
                    var sharedPreference = PreferenceManager.getDefaultSharedPreferences(profileActivity)
                    var editor = sharedPreference.edit()
                    editor.putInt(profileActivity.getString(R.string.preference_app_chat_current_opened_id), 0)
                    editor.apply()

                    // A second editor resets the open-chat type to 0 in the same default
                    // preferences.
                    sharedPreference = PreferenceManager.getDefaultSharedPreferences(profileActivity)
                    editor = sharedPreference.edit()
                    editor.putInt(profileActivity.getString(R.string.preference_app_chat_current_opened_type), 0)
                    editor.apply()

                    // Removes every notification this app has posted.
                    NotificationManagerCompat.from(profileActivity).cancelAll()

                    Toast.makeText(profileActivity, profileActivity.resources.getString(R.string.you_are_logged_out), Toast.LENGTH_SHORT).show() // Inform user of success.
                    // Finishing the activity here keeps the profile screen from staying on the
                    // back stack after logout.
                    profileActivity.finish()
                } else if(state == NetworkResultStatus.Error) {
                    Toast.makeText(profileActivity, profileActivity.resources.getString(R.string.could_not_sign_you_out), Toast.LENGTH_SHORT).show() // Inform user of error.
                }
            }
            9 -> {
                val achievementState = value as NetworkResultStatus?
                profileActivity.binding.postingProgressText.setText(R.string.posting)
                // The text is set on every emission. The progress block is visible only while the
                // state is Loading, so Success, Error and null all hide it.
                profileActivity.binding.postingProgress.visibility = if (achievementState == NetworkResultStatus.Loading) View.VISIBLE else View.GONE
            }
            10 -> {
                // The emitted string is shown as a short toast.
                val postId = value as String?
                Toast.makeText(profileActivity, postId, Toast.LENGTH_SHORT).show()
            }
            11 -> {
                // Cases 11, 13, 14 and 15 use short toasts, while cases 12, 16, 17 and 18 use long
                // ones.
                val message = value as String?
                Toast.makeText(profileActivity, message, Toast.LENGTH_SHORT).show()
            }
            12 -> {
                val message = value as String?
                Toast.makeText(profileActivity, message, Toast.LENGTH_LONG).show()
            }
            13 -> {
                val message = value as String?
                Toast.makeText(profileActivity, message, Toast.LENGTH_SHORT).show()
            }
            14 -> {
                val message = value as String?
                Toast.makeText(profileActivity, message, Toast.LENGTH_SHORT).show()
            }
            15 -> {
                val message = value as String?
                Toast.makeText(profileActivity, message, Toast.LENGTH_SHORT).show()
            }
            16 -> {
                val message = value as String?
                Toast.makeText(profileActivity, message, Toast.LENGTH_LONG).show()
            }
            17 -> {
                val message = value as String?
                Toast.makeText(profileActivity, message, Toast.LENGTH_LONG).show()
            }
            18 -> {
                val message = value as String?
                Toast.makeText(profileActivity, message, Toast.LENGTH_LONG).show()
            }
            else -> {
                // Any eventType outside 0 to 18, including negative values, stores the value as
                // the user-level RemoteConfig.
                profileActivity.userLevelInfo = value as RemoteConfig?
            }
        }
    }
}
