/*
 * Handles every tap in the user options sheet, with action selecting one of fourteen behaviours.
 * Each branch reads the sheet's owner id, username, membership, settings or userDetails. It then
 * opens a dialog or sheet, starts an activity, copies text, or calls back into the sheet.
 * Follow-up sheets are shown on the parent fragment manager before this sheet dismisses itself,
 * and confirmation dialogs receive a DeferredProvider bound to the sheet. Branches 0, 10 and 11
 * and the final else never dismiss the sheet.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.staff2.BanUserSheet
import app.staff2.StaffChangeSheet
import app.staff2.StaffEditProfileFragment
import app.staff2.StaffVerifySheet
import app.dialog.AlertDialogs
import app.model.UserProfile
import app.model.UserSettings
import app.users.ProfileOverlayFragment
import app.users.UserBlockChoicesDialog
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import com.calmenex.animeista.ui.activities.SupportContactActivity

class ProfileActionClickListener(val fragment: UserOptionsSheet, val action: Int): View.OnClickListener {

    override fun onClick(v: View?){
            when (this.action){

            0 ->{
                // Offers sign-out only when the owner id equals userDetails.mstaId. With
                // userDetails null the right side is null, so this passes only if ownerId is null
                // too.
                if (this@ProfileActionClickListener.fragment.ownerId == this@ProfileActionClickListener.fragment.userDetails?.mstaId){
                    AlertDialogs.showSignOutDialog(this@ProfileActionClickListener.fragment.requireContext(), DeferredProvider(this@ProfileActionClickListener.fragment, 2))
                }
            }

            1 -> {
                val userProfile: UserProfile? = this.fragment.userDetails
                // Without userDetails the user is asked to sign in instead of being sent to the
                // report screen.
                if (userProfile != null){
                    // When the owner id matches userDetails.mstaId nothing happens and the sheet
                    // stays open.
                    if (this@ProfileActionClickListener.fragment.ownerId == userProfile.mstaId){
                        return
                    }

                    this@ProfileActionClickListener.fragment.dismiss()
                    val activity = this@ProfileActionClickListener.fragment.requireContext()
                    val intent: Intent = Intent(activity, SupportContactActivity::class.java)
                    val bundle: Bundle = Bundle()
                    // A null owner id is sent as 0; the username is passed as it is, null
                    // included.
                    bundle.putInt("report_user_id", this@ProfileActionClickListener.fragment.ownerId ?: 0)
                    bundle.putString("report_username", this@ProfileActionClickListener.fragment.ownerUsername)
                    intent.putExtras(bundle)
                    this@ProfileActionClickListener.fragment.startActivity(intent, null)
                }else{
                    AlertDialogs.showSignInDialog(this@ProfileActionClickListener.fragment.requireContext(), this@ProfileActionClickListener.fragment.requireActivity())
                }
            }

            2 ->{
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // The subject is learn_more_on_value filled with the username. Both the
                    // subject and the link below turn a null username into the text null.
                    putExtra(Intent.EXTRA_SUBJECT, this@ProfileActionClickListener.fragment.getString(R.string.learn_more_on_value, this@ProfileActionClickListener.fragment.ownerUsername))
                    putExtra(Intent.EXTRA_TEXT, "https://app.example/profile/${this@ProfileActionClickListener.fragment.ownerUsername}")
                    setType("text/plain")
                }
                // createChooser wraps the send intent so the system shows an app picker rather
                // than going straight to a default app.
                val shareIntent = Intent.createChooser(sendIntent, this@ProfileActionClickListener.fragment.getString(R.string.share_via))
                this@ProfileActionClickListener.fragment.startActivity(shareIntent, null)
                this@ProfileActionClickListener.fragment.dismiss()
            }

            3 ->{
                val clipboard = this@ProfileActionClickListener.fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the profile link under the post_link label, then confirms with a short
                // toast and closes the sheet.
                val clip = ClipData.newPlainText(this@ProfileActionClickListener.fragment.resources.getString(R.string.post_link), "https://app.example/profile/${this@ProfileActionClickListener.fragment.ownerUsername}")
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this@ProfileActionClickListener.fragment.requireContext(), this@ProfileActionClickListener.fragment.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                this@ProfileActionClickListener.fragment.dismiss()
            }

            4 ->{
                val clipboard = this@ProfileActionClickListener.fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Same steps as the link branch, but this one copies the handle: a username of abc
                // copies @abc.
                val clip = ClipData.newPlainText(this@ProfileActionClickListener.fragment.resources.getString(R.string.post_link), "@${this@ProfileActionClickListener.fragment.ownerUsername}")
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this@ProfileActionClickListener.fragment.requireContext(), this@ProfileActionClickListener.fragment.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                this@ProfileActionClickListener.fragment.dismiss()
            }

            5 ->{
                val ownerMembership: String? = this.fragment.ownerMembership
                val userSettings: UserSettings? = this.fragment.settings

                // Only these four membership values can be blocked. Any other value, null
                // included, just gets the long toast, and the sheet stays open.
                if (ownerMembership == "NORMAL" || ownerMembership == "PREMIUM" || ownerMembership == "FORMER_MODERATOR" || ownerMembership == "CONTENT_CREATOR"){
                    // Null settings count as not blocked, so the block choices dialog opens;
                    // otherwise an unblock confirmation is shown.
                    if (userSettings == null || !userSettings.isBlocked()){
                        val fragmentManager: FragmentManager = this@ProfileActionClickListener.fragment.parentFragmentManager
                        // A missing id and username become 0 and an empty string before they go
                        // into the dialog's arguments.
                        val ownerId: Int = this@ProfileActionClickListener.fragment.ownerId ?: 0
                        val username: String = this@ProfileActionClickListener.fragment.ownerUsername ?: ""

                        val userBlockChoicesDialog: UserBlockChoicesDialog = UserBlockChoicesDialog()
                        val arguments = Bundle()
                        arguments.putInt("user_id", ownerId)
                        arguments.putString("username", username)
                        userBlockChoicesDialog.setArguments(arguments)
                        userBlockChoicesDialog.show(fragmentManager, "UserBlockChoicesDialog")
                    }else{
                        val activity: Context = this@ProfileActionClickListener.fragment.requireContext()
                        // Title and message both embed @username, and DeferredProvider with action
                        // 3 is passed as the deferred action.
                        AlertDialogs.showConfirmDialog(context = activity, title = this@ProfileActionClickListener.fragment.resources.getString(R.string.user_unblock_confirm, "@${this@ProfileActionClickListener.fragment.ownerUsername}"), message = this@ProfileActionClickListener.fragment.resources.getString(R.string.user_unblock_confirm_message, "@${this@ProfileActionClickListener.fragment.ownerUsername}"), buttonText = this@ProfileActionClickListener.fragment.resources.getString(R.string.action_unblock), deferredAction = DeferredProvider(this@ProfileActionClickListener.fragment, 3))
                    }
                    // Runs after either the block dialog or the unblock confirmation has been
                    // shown.
                    this@ProfileActionClickListener.fragment.dismiss()
                }else{
                    Toast.makeText(this@ProfileActionClickListener.fragment.requireContext(), this@ProfileActionClickListener.fragment.resources.getString(R.string.you_can_not_block_staff_members), Toast.LENGTH_LONG).show()
                }
            }

            6 ->{
                val fragmentManager: FragmentManager = this@ProfileActionClickListener.fragment.parentFragmentManager
                val ownerId: Int = this@ProfileActionClickListener.fragment.ownerId ?: 0
                val staffVerifySheet: StaffVerifySheet = StaffVerifySheet()
                val arguments = Bundle()
                // Topic 8, with the owner id as topic_id, makes up the only arguments the verify
                // sheet receives.
                arguments.putInt("topic", 8)
                arguments.putInt("topic_id", ownerId)
                staffVerifySheet.arguments = arguments
                // Shown on the parent fragment manager, so it stays when this sheet removes itself
                // on the next line.
                staffVerifySheet.show(fragmentManager, "AdminCpBlueVerifyUserBottomSheet")
                this@ProfileActionClickListener.fragment.dismiss()

            }

            7 ->{
                val fragmentManager: FragmentManager = this@ProfileActionClickListener.fragment.parentFragmentManager
                val ownerId: Int = this@ProfileActionClickListener.fragment.ownerId ?: 0
                val ownerUsername: String = this@ProfileActionClickListener.fragment.ownerUsername ?: ""
                val changeUserMembershipDialog: StaffChangeSheet = StaffChangeSheet()
                val arguments = Bundle()
                // Gets the same user_id and username arguments as the ban sheet below.
                arguments.putInt("user_id", ownerId)
                arguments.putString("username", ownerUsername)
                changeUserMembershipDialog.arguments = arguments
                changeUserMembershipDialog.show(fragmentManager, "StaffChangeMembershipBottomSheet")
                this@ProfileActionClickListener.fragment.dismiss()
            }

            8 ->{
                val fragmentManager: FragmentManager = this@ProfileActionClickListener.fragment.parentFragmentManager
                val ownerId: Int = this@ProfileActionClickListener.fragment.ownerId ?: 0
                val ownerUsername: String = this@ProfileActionClickListener.fragment.ownerUsername ?: ""
                val adminCpBanUserBottomSheet: BanUserSheet = BanUserSheet()
                val arguments = Bundle()
                arguments.putInt("user_id", ownerId)
                arguments.putString("username", ownerUsername)
                adminCpBanUserBottomSheet.arguments = arguments
                adminCpBanUserBottomSheet.show(fragmentManager, "AdminCpBanUserBottomSheet")
                this@ProfileActionClickListener.fragment.dismiss()
            }

            9 ->{
                val fragmentManager: FragmentManager = this@ProfileActionClickListener.fragment.parentFragmentManager
                val ownerId: Int = this@ProfileActionClickListener.fragment.ownerId ?: 0
                val adminCpEditProfileBottomSheet: StaffEditProfileFragment = StaffEditProfileFragment()
                val arguments = Bundle()
                // Unlike the membership and ban sheets, the edit sheet receives only user_id.
                arguments.putInt("user_id", ownerId)
                adminCpEditProfileBottomSheet.arguments = arguments
                adminCpEditProfileBottomSheet.show(fragmentManager, "AdminCpEditProfileBottomSheet")
                this@ProfileActionClickListener.fragment.dismiss()
            }

            10 ->{
                val activity: Context = this@ProfileActionClickListener.fragment.requireContext()
                // Only opens a confirmation with DeferredProvider action 1 as its deferred action;
                // the sheet stays open.
                AlertDialogs.showConfirmDialog(context = activity, title = this@ProfileActionClickListener.fragment.resources.getString(R.string.administration), message = this@ProfileActionClickListener.fragment.resources.getString(R.string.action_confirmation), buttonText = this@ProfileActionClickListener.fragment.resources.getString(R.string.action_yes), deferredAction = DeferredProvider(this@ProfileActionClickListener.fragment, 1))
            }

            11 ->{
                // Delegates entirely to the sheet; nothing is dismissed here.
                this@ProfileActionClickListener.fragment.refreshOwnerState()
            }

            12 ->{
                val fragmentManager: FragmentManager = this@ProfileActionClickListener.fragment.parentFragmentManager
                val overlayFragment = this@ProfileActionClickListener.fragment.overlayFragment
                // Only opens the overlay when it is not already shown
                if (overlayFragment == null || !overlayFragment.isAdded){
                    // The new fragment is stored on the sheet before the transaction, so a later
                    // tap finds it and checks its isAdded state.
                    this@ProfileActionClickListener.fragment.overlayFragment = ProfileOverlayFragment()
                    val transaction = fragmentManager.beginTransaction()
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    // Adding into android.R.id.content places the overlay over the activity's
                    // whole content view, not inside this sheet.
                    transaction.add(android.R.id.content, this@ProfileActionClickListener.fragment.overlayFragment!!)
                    // The back-stack entry lets the back button pop the overlay.
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
                // Dismisses even when the overlay was already showing and no new one was added.
                this@ProfileActionClickListener.fragment.dismiss()
            }

            else ->{
                // Any other action opens account settings and keeps the sheet open.
                val activity = this.fragment.requireActivity()
                val intent = Intent(activity, UserAccountSettingsActivity::class.java)
                this.fragment.startActivity(intent, null)
            }
        }
    }
}
