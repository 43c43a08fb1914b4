/*
 * Reacts to a click on a dialog by reading the choice held in a shared Ref.IntRef. When a choice
 * is set, it maps the choice to a type number and opens a confirmation dialog whose buttons and
 * cancel hand off to other listeners. When no choice is set, it unchecks the third switch.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.widget.CompoundButton
import bindings.SettingsScreenBinding
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity
import dialogs.AlertDialogBuilder
import kotlin.jvm.internal.Ref

class ChatToggleConfirmListener(private val selected: Ref.IntRef, private val activity: UserAccountSettingsActivity, private val holder: SettingsScreenBinding, private val button: CompoundButton)
    : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // IntRef is a mutable box, so the value read here is the one current at click time, not at
        // construction.
        if (selected.element != -1) {
            // Shifts the choice up by one: 1→2, 2→3 and 3→4, while 0 or any other value maps to 1.
            val type = when (selected.element) {
                1 -> 2
                2 -> 3
                3 -> 4
                else -> 1
            }
            AlertDialogBuilder(activity, 0).icon(activity.getDrawable(R.drawable.rectangle_med_radius_solid_on_background))
                .setTitle(activity.resources.getString(R.string.turn_off_chat_confirm))
                .setMessage(activity.resources.getString(R.string.turn_off_chat_confirmation_message))
                .setNegativeButton(activity.resources.getString(R.string.action_cancel), ToggleClickListener(button, activity, 5))
                .setPositiveButton(activity.resources.getString(R.string.action_turn_off_chat), ChatAdLoadListener(activity, type, di))
                .onCancelListener(UnlockOnCancelListener(button, activity, di)).show()
        }
        else holder.thirdSwitch.isChecked = false
    }
}
