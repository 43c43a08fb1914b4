/*
 * Handles taps on the user profile screen by running one of seventeen behaviors chosen by the
 * fixed action number, each reading and changing state held on the UserProfileActivity. These
 * behaviors open the post and profile-edit dialogs, open bottom sheets for stars and user options,
 * toggle notifications and send the change, add a chat contact, copy the location text, close the
 * screen, reload it, and start other screens. Actions 0 to 15 each return from their own branch.
 * Any other number falls through to the account settings screen.
 */
package app.ui.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.fragment.app.FragmentTransaction
import com.calmenex.animeista.utils.LevelUp
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import app.dialog.AlertDialogs
import app.util.BundleUtils
import com.calmenex.animeista.ui.sheets.UserOptionsBottomSheet
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.MainActivity
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import com.calmenex.animeista.ui.activities.UserProfileActivity
import com.calmenex.animeista.ui.dialogs.EditProfileDialog
import com.calmenex.animeista.ui.sheets.StarsSendingBottomSheet
import com.calmenex.animeista.ui.viewmodels.UserViewModel

/**
 * The action is fixed when the listener is built, so each button needs its own instance, and every
 * tap on that button runs the same branch.
 */
class UserProfileClickListener(val activity: UserProfileActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0 -> {
                val fragmentManager = activity.supportFragmentManager
                // A new CreatePostDialog is built only when none is stored or the stored one is
                // not attached, so repeated taps do not stack duplicate dialogs. A null store
                // makes the first test true, and the safe call then never runs.
                if(activity.sharedStore == null || activity.sharedStore?.isAdded == false) {
                    val newFragment: CreatePostDialog = CreatePostDialog()
                    val arguments = BundleUtils.userBundle(1,
                        "init_post_type",
        "init_post_body",
        "")
                    arguments.putInt("editing_post_id", 0)
                    arguments.putInt("post_load_type", 3)
                    arguments.putInt("participation_event_id", 0)
                    newFragment.arguments = arguments
                    // The dialog is stored before the transaction so that the guard above sees it
                    // on the next tap; the non-null assertion below relies on this assignment.
                    activity.sharedStore = newFragment
                    fragmentManager.beginTransaction().apply {
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        add(android.R.id.content, activity.sharedStore !!)
                        // Because the dialog is on the back stack, Back removes the dialog first
                        // instead of closing the activity.
                        addToBackStack(null)
                        commit()
                    }
                }

                return
            }

            1 -> {
                // Actions 1 and 2 run the same call with the viewed user.
                activity.updateFollowButton(activity.achievementsUser)
                return
            }
            2 -> {
                activity.updateFollowButton(activity.achievementsUser)
                return
            }
            3 -> {
                // This rotates the tapped view half a turn about its own center, since both pivots
                // are 0.5 relative to the view itself.
                val rotate: Animation = RotateAnimation(
                    0f,
                    180f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                rotate.duration = 200
                rotate.interpolator = LinearInterpolator()
                v.startAnimation(rotate)
                // Toggle notifications for the viewed user, then send the change
                val checked: Boolean = activity.achievementsUser?.isNotificationsEnabled
                    ?: false
                // The flag is flipped locally before the request is sent, and a null flag counts
                // as false. For example, null gives checked false, the flag is set to true, and
                // the stroked background and the enabled bell icon are shown.
                activity.achievementsUser?.isNotificationsEnabled = !checked
                activity.binding.actionEnableNotifications.setBackgroundResource(
                    if (activity.achievementsUser?.isNotificationsEnabled == true) R.drawable.oval_stroked_primary else R.drawable.oval_primary)
                activity.binding.actionEnableNotifications.setImageResource(
                    if (activity.achievementsUser?.isNotificationsEnabled == true)
                        R.drawable.ic_baseline_bell_enabled_primary_24
                    else
                        R.drawable.ic_baseline_bell2_white_24
                )
                val model: UserViewModel = activity.userViewModel
                val ownerId: Int = activity.profileUser ?.mstaId ?: 0
                // The userId string is parsed here, so a null or non-numeric value is sent as 0.
                // The password falls back to googleUserId and then to an empty string.
                val userId: Int = activity.userId?.toIntOrNull() ?: 0
                val password: String = activity.profileUser?.password ?: (activity.profileUser?.googleUserId ?: "")
                model.enableNotifications(ownerId, userId, password)

      return
            }
            4 -> {
                // Without profileUser, only the sign-in dialog is shown and the branch ends.
                if (activity.profileUser == null) {
                    AlertDialogs.showSignInDialog(activity, activity)
                    return
                }
                // Only a disabled value of exactly 1 blocks sending. Null info, a null flag or any
                // other value lets the level check run.
                activity.userLevelInfo?.let { info ->
                    info.statusStarsSendingDisabled?.let { disabled ->
                        if (disabled == 1) {
                            Toast.makeText(activity, R.string.feature_is_currently_disabled, Toast.LENGTH_SHORT).show();
                            return
                        }
                    }
                }
                // Missing experience points count as 0, and missing level info makes level 2 the
                // requirement. For example, level 1 with no info fails 1 >= 2, so the toast shows
                // "2".
                val currentLevel: Int = LevelUp.getUserLevel(activity.profileUser?.expPoints ?: 0)
                val levelNeeded: Int = activity.userLevelInfo ?.levelStarsSending ?: 2
                if (currentLevel >= levelNeeded) {
                    // The recipient is the viewed user parsed from activity.userId, so a
                    // non-numeric id becomes 0.
                    val ownerId: Int = activity.userId?.toIntOrNull() ?: 0
                    val displayName: String = activity.achievementsUser ?.displayName ?: ""
                    val dialogFragment = StarsSendingBottomSheet()
                    val args = Bundle()
                    args.putInt("recipient_user_id", ownerId)
                    args.putString("recipient_display_name", displayName)
                    dialogFragment.arguments = args
                    dialogFragment.show(activity.supportFragmentManager, "StarGivingDialog")
                } else {
                    // This recomputes the same value as levelNeeded, with the same default of 2.
                    val levelNeeded2: Int = activity.userLevelInfo ?.levelStarsSending ?: 2
                    Toast.makeText(activity, activity.getString(R.string.unlock_at_level_value, levelNeeded2.toString() ), Toast.LENGTH_LONG).show()
                }

        return
            }
            5 -> {
                // As in action 4, a missing profileUser leads only to the sign-in prompt.
                if (activity.profileUser == null) {
                    AlertDialogs.showSignInDialog(activity, activity)
                    return
                }
                val model: ChatViewModel = activity.chatViewModel
                // The id and credential come from profileUser and the contact comes from
                // achievementsUser. Missing values are sent as 0 or an empty string.
                model.addContact(activity.profileUser ?.mstaId ?: 0,
        token = activity.profileUser ?.password ?: (activity.profileUser ?.googleUserId ?: ""),
        contactUserId = activity.achievementsUser ?.mstaId ?: 0
                )

      return
            }
            6 -> {
                val clipboard: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip holds the text currently shown in the location view, labeled with the
                // location string resource.
                val clip: ClipData = ClipData.newPlainText(activity.resources.getString(R.string.location), activity.binding.location.text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()

      return
            }
            7 -> {
                val userId: Int = activity.userId?.toIntOrNull() ?: 0
                // The name prefers the achievementsUser username, then the profileUser username,
                // then an empty string. The membership defaults to "NORMAL" and the images default
                // to empty strings.
                val displayName: String = activity.achievementsUser ?.username ?: (activity.profileUser?.username ?: "")
                val userMembership: String = activity.achievementsUser ?.membership ?: "NORMAL"
                val userProfilePicture: String = activity.achievementsUser ?.profilePicture ?: ""
                val userProfileCover: String = activity.achievementsUser ?.profileCover ?: ""
                val dialogFragment = UserOptionsBottomSheet()
                dialogFragment.setArguments(BundleUtils.userBundle(userId, "owner_id", "owner_username", displayName)
                    .apply {
                        putString("owner_membership", userMembership)
                        putString("owner_profile_picture", userProfilePicture)
                        putString("owner_profile_cover", userProfileCover)
                    })
                dialogFragment.show(activity.supportFragmentManager, "UserOptionsBottomSheet")

      return
            }
            8 -> {
                // The comparison with true treats a null flag as false. When opened from a
                // notification, the main screen is started too; in every case this one closes.
                if (activity.isFromTryNotification == true) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                }
                activity.finish()

      return
            }
            9 -> {
                activity.reloadProfile()

      return
            }
            10 -> {
      // The screen is started by class name, so if no such activity is in the build, startActivity
      // throws ActivityNotFoundException.
      activity.startActivity(Intent().setClassName(activity, MY_STARS_ACTIVITY))

      return
            }
            11 -> {
                // Actions 11 and 12 run the same call.
                activity.openAchievements()

      return
            }
            12 -> {
                activity.openAchievements()

      return
            }
            13 -> {
                val intent = Intent().setClassName(activity, FOLLOWINGS_ACTIVITY)
                val bundle = Bundle()
                // The owner prefers achievementsUser, then profileUser, then 0. Actions 13 and 14
                // build the same intent and differ only in load_type, which is 1 here and 2 below.
                bundle.putInt("owner_id", activity.achievementsUser ?.mstaId ?: activity.profileUser?.mstaId ?: 0)
                bundle.putString("owner_display_name", activity.achievementsUser ?.displayName ?: (activity.profileUser?.displayName ?: ""))
                bundle.putInt("load_type", 1)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                return
            }
            14 -> {
                val intent = Intent().setClassName(activity, FOLLOWINGS_ACTIVITY)
                val bundle = Bundle()
                bundle.putInt("owner_id", activity.achievementsUser ?.mstaId ?: activity.profileUser?.mstaId ?: 0)
                bundle.putString("owner_display_name", activity.achievementsUser ?.displayName ?: (activity.profileUser?.displayName ?: ""))
                bundle.putInt("load_type", 2)
                intent.putExtras(bundle)
                activity.startActivity(intent)
                return
            }
            15 -> {
                val fragmentManager = activity.supportFragmentManager
                // This follows the same guard pattern as action 0, using profileFragment, so
                // repeated taps add only one EditProfileDialog while it stays attached.
                if(activity.profileFragment == null || activity.profileFragment?.isAdded == false) {
                    activity.profileFragment = EditProfileDialog()
                    fragmentManager.beginTransaction().apply {
                        setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        add(android.R.id.content, activity.profileFragment !!)
                        addToBackStack(null)
                        commit()
                    }
                }

                return
            }
        }

        // This runs for any action number outside 0 to 15.
        activity.startActivity(Intent(activity, UserAccountSettingsActivity::class.java))
        return
    }
}

/** Opened by class name until these screens are in the build (then: ::class.java). */
private const val MY_STARS_ACTIVITY = "com.calmenex.animeista.ui.activities.MyStarsActivity"
private const val FOLLOWINGS_ACTIVITY = "com.calmenex.animeista.ui.activities.FollowingsActivity"
