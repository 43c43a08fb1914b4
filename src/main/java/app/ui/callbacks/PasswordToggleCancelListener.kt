/*
 * Cancelling a dialog sets the given toggle back to unchecked and resets one icon on the
 * activity's binding. The icon depends on `kind`, fixed at construction, so each dialog gets its
 * own listener instance.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.widget.CompoundButton
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity

class PasswordToggleCancelListener(
    private val button: CompoundButton,
    private val activity: UserAccountSettingsActivity,
    private val kind: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(di: DialogInterface?) {
        // Every branch unchecks the button before swapping the drawable. Kind 3 is the only one
        // that uses the unlock drawable, on the eighth row. Any value outside 0..3, such as 4 or
        // -1, falls through to the seventh row with the eye drawable.
        when (kind) {
            0 -> {
                button.isChecked = false
                activity.binding.firstRowIcon.setImageResource(R.drawable.ic_baseline_eye_24)
            }

            1 -> {
                button.isChecked = false
                activity.binding.fourthRowIcon.setImageResource(R.drawable.ic_baseline_eye_24)
            }

            2 -> {
                button.isChecked = false
                activity.binding.fifthRowIcon.setImageResource(R.drawable.ic_baseline_eye_24)
            }

            3 -> {
                button.isChecked = false
                activity.binding.eighthRowIcon.setImageResource(R.drawable.ic_unlock_24)
            }

            else -> {
                button.isChecked = false
                activity.binding.seventhRowIcon.setImageResource(R.drawable.ic_baseline_eye_24)
            }
        }
    }
}
