package app.ui.callbacks

import android.content.DialogInterface
import android.widget.CompoundButton
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity

/**
 * An [DialogInterface.OnCancelListener] for [UserAccountSettingsActivity] that
 * unchecks [button], shows the unlock icon and dismisses [dialog].
 *
 * @param activity  The current [UserAccountSettingsActivity] instance, captured
 *                  for closure access.
 */
class UnlockOnCancelListener(
    private val button: CompoundButton,
    private val activity: UserAccountSettingsActivity,
    private val dialog: DialogInterface
) : DialogInterface.OnCancelListener {

    /**
     * The dialogInterface argument is not used; the dialog passed in the constructor is dismissed
     * instead.
     */
    override fun onCancel(dialogInterface: DialogInterface?) {
        // Cancelling undoes the toggle and shows the unlock icon again, so the switch and its icon
        // stay in step with the cancelled action.
        button.isChecked = false
        activity.binding.eighthRowIcon.setImageResource(R.drawable.ic_unlock_24)
        dialog.dismiss()
    }
}
