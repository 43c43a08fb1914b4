/*
 * Handles a dialog button press for UserAccountSettingsActivity by unchecking the toggle it was
 * built with and resetting one row icon picked by the integer fixed at construction.
 */
package app.ui.callbacks

import android.content.DialogInterface
import android.widget.CompoundButton
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.UserAccountSettingsActivity

class ToggleVisibilityListener(
    private val fifthRowToggle: CompoundButton,
    private val activity: UserAccountSettingsActivity,
    private val dialogType: Int
) : DialogInterface.OnClickListener {
    /**
     * The button index i is not read, so every button of the dialog triggers the same reset.
     */
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (dialogType) {
            0 -> {
                fifthRowToggle.isChecked = false
                activity.binding.seventhRowIcon.setImageResource(R.drawable.ic_baseline_eye_24)
            }
            1 -> {
                fifthRowToggle.isChecked = false
                activity.binding.fourthRowIcon.setImageResource(R.drawable.ic_baseline_eye_24)
            }
            2 -> {
                fifthRowToggle.isChecked = false
                activity.binding.firstRowIcon.setImageResource(R.drawable.ic_baseline_eye_24)
            }
            // Case 3 and the else branch do the same thing, so any dialogType outside 0..4, such
            // as 9, also sets eighthRowIcon to the unlock icon.
            3 -> {
                fifthRowToggle.isChecked = false
                activity.binding.eighthRowIcon.setImageResource(R.drawable.ic_unlock_24)
            }
            4 -> {
                fifthRowToggle.isChecked = false
                activity.binding.fifthRowIcon.setImageResource(R.drawable.ic_baseline_eye_24)
            }
            else -> {
                fifthRowToggle.isChecked = false
                activity.binding.eighthRowIcon.setImageResource(R.drawable.ic_unlock_24)
            }

        }

    }
}
