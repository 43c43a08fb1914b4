/*
 * Handles taps in the event options sheet, with the action code given to the constructor choosing
 * what a tap does. Codes 0 to 4 and the default act at once and then dismiss the options sheet,
 * either by copying a link or by opening another sheet with the event's id in its arguments. Codes
 * 5 to 8 open a confirmation dialog and leave the options sheet open. They call the matching event
 * method on the fragment's viewModel only when the user confirms. All ids and credentials come
 * from the fragment's options, eventId and currentUser fields.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import app.dialog.AlertDialogs
import app.staff2.StaffDeleteSheet
import com.calmenex.animeista.R

class EventActionsListener(
    private val fragment: EventOptionsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Copy URL
                val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The copied link ends with options.mstaId, and the clip label is the events
                // string.
                val clip = ClipData.newPlainText(fragment.resources.getString(R.string.events), "https://events.example/event/${fragment.options?.mstaId}")
                clipboard.setPrimaryClip(clip)
                Toast.makeText(fragment.requireContext(), fragment.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show()
                fragment.dismiss()
            }
            1 -> {
                // Delete
                val bottomSheet = StaffDeleteSheet()
                // The delete sheet is given topic 16 and fragment.eventId as its target, not
                // options.mstaId; a null eventId becomes 0.
                bottomSheet.arguments = Bundle().apply {
                    putInt("topic", 16)
                    putInt("topic_id", fragment.eventId ?: 0)
                }
                // Follow-up sheets are shown on parentFragmentManager, so they stay up after this
                // options sheet is dismissed on the next line.
                bottomSheet.show(fragment.parentFragmentManager, "AdminCpDeleteContentBottomSheet")
                fragment.dismiss()
            }
            2 -> {
                // Play again
                val sheet = CreateEventFragment()
                // Opens the same sheet as the default branch but with is_admin_edit false; section
                // defaults to 2 when options or its section is null.
                sheet.arguments = bundleOf("event_id" to (fragment.options?.mstaId ?: 0), "section" to (fragment.options?.section ?: 2), "is_admin_edit" to false)
                sheet.show(fragment.parentFragmentManager, "CreateEventBottomSheet")
                fragment.dismiss()
            }
            3 -> {
                // Set wallpaper
                val wallpaperSheet = WallpaperSheetFragment()
                wallpaperSheet.arguments = Bundle().apply {
                    // Like delete, the wallpaper sheet is keyed by fragment.eventId.
                    putInt("event_id", fragment.eventId ?: 0)
                }
                wallpaperSheet.show(fragment.parentFragmentManager, "EventSetWallpaperBottomSheet")
                fragment.dismiss()
            }
            4 -> {
                // Set winners
                val sheet = EventSetWinnersFragment()
                sheet.arguments = Bundle().apply {
                    // The winners sheet is keyed by options.mstaId rather than eventId.
                    putInt("event_id", fragment.options?.mstaId ?: 0)
                }
                sheet.show(fragment.parentFragmentManager, "EventSetWinnersBottomSheet")
                fragment.dismiss()
            }
            5 -> {
                // Resume event
                AlertDialogs.showConfirmDialog(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.resume_event_confirm),
                    fragment.resources.getString(R.string.resume_event_confirm_message, fragment.options?.eventName),
                    fragment.resources.getString(R.string.action_resume),
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // The ids and auth token are read when the confirm button is tapped,
                            // not when the dialog opens. The token is the password or an empty
                            // string, with no googleUserId fallback.
                            fragment.viewModel.resumeEvent(context = fragment.requireContext(), user = fragment.currentUser?.mstaId ?: 0, eventId = fragment.options?.mstaId ?: 0, authToken = fragment.currentUser?.password ?: "")
                        }
                    })
            }
            6 -> {
                // Stop event
                AlertDialogs.showConfirmDialog(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.stop_event_confirm),
                    fragment.resources.getString(R.string.stop_event_confirm_message, fragment.options?.eventName),
                    fragment.resources.getString(R.string.action_stop),
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Follows the same pattern as resume; only the view model method and
                            // the dialog strings differ.
                            fragment.viewModel.stopEvent(context = fragment.requireContext(), user = fragment.currentUser?.mstaId ?: 0, eventId = fragment.options?.mstaId ?: 0, authToken = fragment.currentUser?.password ?: "")
                        }
                    })
            }
            7 -> {
                // End event
                AlertDialogs.showConfirmDialog(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.end_event_confirm),
                    fragment.resources.getString(R.string.end_event_confirm_message, fragment.options?.eventName),
                    fragment.resources.getString(R.string.action_end),
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Ending uses the same confirm-then-call flow with the same id and
                            // token fallbacks.
                            fragment.viewModel.endEvent(context = fragment.requireContext(), user = fragment.currentUser?.mstaId ?: 0, eventId = fragment.options?.mstaId ?: 0, authToken = fragment.currentUser?.password ?: "")
                        }
                    })
            }
            8 -> {
                // Cancel event
                AlertDialogs.showConfirmDialog(
                    fragment.requireContext(),
                    fragment.resources.getString(R.string.cancel_event_confirm),
                    fragment.resources.getString(R.string.cancel_event_confirm_message, fragment.options?.eventName),
                    fragment.resources.getString(R.string.action_yes),
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Cancelling also uses the confirm-then-call flow, with the generic
                            // yes label on the confirm button.
                            fragment.viewModel.cancelEvent(context = fragment.requireContext(), user = fragment.currentUser?.mstaId ?: 0, eventId = fragment.options?.mstaId ?: 0, authToken = fragment.currentUser?.password ?: "")
                        }
                    })
            }
            else -> {
                // Edit
                val sheet = CreateEventFragment()
                // The default code opens the editor for the existing event with is_admin_edit
                // true.
                sheet.arguments = bundleOf("event_id" to (fragment.options?.mstaId ?: 0), "section" to (fragment.options?.section ?: 2), "is_admin_edit" to true)
                sheet.show(fragment.parentFragmentManager, "CreateEventBottomSheet")
                fragment.dismiss()
            }
        }
    }
}
