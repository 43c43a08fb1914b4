/*
 * Handles a long press in the comments list: when a comment is selected, a signed-in user gets its
 * menu and anyone else gets a sign-in dialog; the press is reported consumed either way.
 */
package app.ui.callbacks3

import android.view.View
import app.dialog.AlertDialogs

class ItemLongClickListener(
    val fragment: CommentsFragment,
    val eventKind: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val dialog = fragment.selectedComment
        if (dialog != null) {
            if (fragment.signedInUser != null) {
                fragment.showCommentMenu(view, dialog)
            } else {
                AlertDialogs.showSignInDialog(fragment.Q(), fragment.requireActivity())
            }
        }
        return true
    }
}
