package app.ticket

import android.view.View
import app.dialog.AlertDialogs
import com.calmenex.animeista.R

/**
 * An on click to handle toggling of a ticket status.
 *
 * It is used for the action to reopen or close a ticket. It shows a confirmation dialog
 * before toggling the ticket status.
 *
 * @see TicketDetailFragment
 */
class TicketToggleClickListener(
    @JvmField val fragment: TicketDetailFragment,
    @JvmField val reopen: Boolean
) : View.OnClickListener {
    /**
     * Title, message and button text all follow reopen, so a reopen dialog never shows close
     * wording; confirming passes the same reopen flag on to the status action.
     */
    override fun onClick(v: View?) {
        val context = fragment.requireContext()
        val title = fragment.resources.getString(
            if (reopen) {
                R.string.action_reopen_ticket
            } else {
                R.string.action_close_ticket
            }
        )
        val message = fragment.resources.getString(
            if (reopen) {
                R.string.reopen_ticket_confirmation
            } else {
                R.string.close_ticket_confirmation
            }
        )
        val buttonText = fragment.resources.getString(
            if (reopen) R.string.action_yes else R.string.action_close
        )
        AlertDialogs.showConfirmDialog(
            context,
            title,
            message,
            buttonText,
            TicketStatusConfirmAction(fragment, reopen, 1)
        )
    }
}
