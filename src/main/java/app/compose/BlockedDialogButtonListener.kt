/*
 * Handles both buttons of BlockedDialogFragment, chosen by actionType: 0 closes the dialog, and
 * any other value asks for confirmation before unblocking.
 */
package app.compose

import android.view.View
import app.dialog.AlertDialogs
import com.calmenex.animeista.R

class BlockedDialogButtonListener(
    private val dialog: BlockedDialogFragment,
    private val actionType: Int,
): View.OnClickListener {
    override fun onClick(v: View) {
        when(actionType){
            0 -> {
                // A null finishOnDismiss counts as false, so in that case only the dialog is
                // dismissed and the activity stays open.
                if(dialog.finishOnDismiss == true) dialog.activity?.finish()
                else dialog.dismiss()
            }

            else -> {
                // The confirmation's result goes to UnblockListener together with this dialog.
                AlertDialogs.showConfirmDialog(
                    context = dialog.requireContext(),
                    title = dialog.resources.getString(R.string.user_unblock_confirm, "@${dialog.username}"),
                    message = dialog.resources.getString(R.string.user_unblock_confirm_message, "@${dialog.username}"),
                    buttonText = dialog.resources.getString(R.string.action_unblock),
                    onResult = UnblockListener(dialog, 1)
                )
            }
        }
    }
}
