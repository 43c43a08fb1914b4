/*
 * Handles taps in the ticket detail sheet, with the constructor's type code choosing the action.
 * Codes 0 and 1 ask to confirm marking the ticket resolved or unresolved and pass the same code on
 * to TicketSupplier. Code 2 copies a ticket link, code 3 opens the moderator's profile, and any
 * other code asks to claim or disclaim the ticket. Strings are read through the fragment's context
 * and activity, so the fragment must be attached when a tap arrives.
 */
package app.ticket

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.util.BundleUtils
import app.dialog.AlertDialogs
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserProfileActivity

internal class TicketClickListener(private val fragment: TicketDetailFragment,private val type:Int):View.OnClickListener {
    override fun onClick(button: View) {
        when(type) {
            0 -> AlertDialogs.showConfirmDialog(fragment.requireContext(), fragment.requireActivity().getString(R.string.action_set_as_resolved), fragment.requireActivity().getString(R.string.resolve_ticket_confirmation), fragment.requireActivity().getString(R.string.action_yes), TicketSupplier(fragment,0))
            1 -> AlertDialogs.showConfirmDialog(fragment.requireContext(), fragment.requireActivity().getString(R.string.action_set_as_unresolved), fragment.requireActivity().getString(R.string.unresolve_ticket_confirmation), fragment.requireActivity().getString(R.string.action_yes), TicketSupplier(fragment,1))

            // The link ends with the ticket's mstaId, so a null ticketInfo gives a link ending in
            // null; after the toast the sheet is dismissed.
            2 -> {(fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(fragment.requireActivity().getString(R.string.ticket_link), "https://app.example/support/ticket/" + fragment.ticketInfo?.mstaId))
                Toast.makeText(fragment.requireContext(), fragment.requireActivity().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                fragment.dismiss()
            }

            3 -> fragment.requireContext().run {
                // A missing ticket or moderator falls back to id 0.
                val bundle = Bundle().apply { BundleUtils.putIdAndName(fragment.ticketInfo?.moderatorId ?: 0,this,"user_id","username",null) }
                startActivity(Intent(this, UserProfileActivity::class.java).apply { putExtras(bundle) }, bundle)
            }

            else ->  {
                // Elvis binds tighter than ==, so claim is true when the ticket has no moderator
                // or a moderator id of 0; it picks the claim or disclaim strings and is handed to
                // TicketClaimAction.
                val claim = fragment.ticketInfo?.moderatorId ?: 0 == 0

                AlertDialogs.showConfirmDialog(fragment.requireContext(), fragment.requireActivity().getString(if (claim) R.string.action_claim_ticket else R.string.action_disclaim_ticket), fragment.requireActivity().getString(if (claim) R.string.claim_ticket_confirmation else R.string.action_disclaim_ticket), fragment.requireActivity().getString(if (claim) R.string.action_claim else R.string.action_disclaim),
                    TicketClaimAction(fragment,claim,0))
            }
        }
    }
}
