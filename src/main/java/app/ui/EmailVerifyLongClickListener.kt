/*
 * Handles a long press on the comments sheet by putting the reactions popup behind sign-in and
 * email verification. Nothing is shown unless the sheet holds a replyTarget. With no currentUser
 * it shows the sign-in dialog, with an unverified email it shows the verification dialog, and
 * otherwise it opens the reactions popup anchored to the pressed view.
 */
package app.ui

import android.view.View
import com.calmenex.animeista.ui.dialogs.UserEmailVerifyDialog
import app.dialog.AlertDialogs

/**
 * replyTarget and currentUser are read from the sheet at press time, not when the listener is
 * built.
 */
class EmailVerifyLongClickListener(
    val fragment: CommentsBottomSheet,
    val mode: Int,
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        when (mode) {
            0 -> {
                val targetComment = fragment.replyTarget
                if (targetComment != null) {
                    val userProfile = fragment.currentUser
                    if (userProfile != null) {
                        val verifyState = userProfile.emailVerified
                        // Only an emailVerified value of exactly 1 counts as verified. A null or
                        // any other number opens UserEmailVerifyDialog instead of the popup.
                        if (verifyState == null || verifyState != 1) {
                            UserEmailVerifyDialog()
                                .show(fragment.parentFragmentManager, "UserEmailVerifyDialog")
                        } else {
                            fragment.showReactionsPopup(v, targetComment)
                        }
                    } else {
                        AlertDialogs.showSignInDialog(
                            fragment.requireContext(),
                            fragment.requireActivity()
                        )
                    }
                }
            }

            else -> {
                // The same three-way check as in the mode 0 branch: no user, unverified, or
                // verified.
                val targetComment = fragment.replyTarget
                if (targetComment != null) {
                    val userProfile = fragment.currentUser
                    if (userProfile != null) {
                        val verifyState = userProfile.emailVerified
                        if (verifyState == null || verifyState != 1) {
                            UserEmailVerifyDialog()
                                .show(fragment.parentFragmentManager, "UserEmailVerifyDialog")
                        } else {
                            fragment.showReactionsPopup(v, targetComment)
                        }
                    } else {
                        AlertDialogs.showSignInDialog(
                            fragment.requireContext(),
                            fragment.requireActivity()
                        )
                    }
                }
            }
        }
        // Returns true on every path, even when there is no replyTarget. The long press is
        // therefore always consumed, and no click follows it.
        return true
    }
}
