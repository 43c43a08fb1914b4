/*
 * Handles item selection for the poll form's spinners, and its kind selects which one: days,
 * hours, minutes, or the poll type. The three duration cases save the chosen position on the host
 * and then push the selection back up whenever days, hours and minutes together come to less than
 * five minutes. The poll-type case shows or hides the choice icons and, after its first call,
 * clears whatever choices were entered.
 */
package app.compose

import android.view.View
import android.widget.AdapterView
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.dialogs.CreatePostDialog
import com.google.android.material.snackbar.Snackbar

class PollSpinnerListener(val host: CreatePostDialog, val kind: Int) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        pos: Int,
        id: Long
    ) {
        when (kind) {
            0 -> {
                host.firstSpinnerPosition = pos
                // The chosen day position is 0, the hours item reads 0 and the minutes item is
                // under 5, so hours is moved to position 1. Every spinner item must parse as an
                // Int or toInt throws.
                if (pos == 0 && host.binding.postPollContent.pollDurationHoursSpinner.selectedItem.toString().toInt() == 0 && host.binding.postPollContent.pollDurationMinutesSpinner.selectedItem.toString().toInt() < 5) {
                    host.binding.postPollContent.pollDurationHoursSpinner.setSelection(1)
                }
            }
            1 -> {
                host.secondSpinnerPosition = pos
                // This covers zero days and zero hours with minutes under five, and it resets the
                // minutes spinner to position 5.
                if (pos == 0 && host.binding.postPollContent.pollDurationDaysSpinner.selectedItem.toString().toInt() == 0 && host.binding.postPollContent.pollDurationMinutesSpinner.selectedItem.toString().toInt() < 5) {
                    host.binding.postPollContent.pollDurationMinutesSpinner.setSelection(5)
                }
            }
            2 -> {
                host.thirdSpinnerPosition = pos
                // This case tests the minutes position, while the others test item values.
                // setSelection fires this listener again with position 5, which then passes the
                // test.
                if (pos < 5 && host.binding.postPollContent.pollDurationDaysSpinner.selectedItem.toString().toInt() == 0 && host.binding.postPollContent.pollDurationHoursSpinner.selectedItem.toString().toInt() == 0) {
                    host.binding.postPollContent.pollDurationMinutesSpinner.setSelection(5)
                    Snackbar
                        .make(host.binding.root, host.resources.getString(R.string.minimum_poll_length_is_5_minutes), Snackbar.LENGTH_SHORT)
                        .apply { setAction(null, null) }
                        .show()
                }
            }
            else -> {
                // Positions 0 to 3 map to types 1 to 4, so a spinner with more than four entries
                // would throw IndexOutOfBoundsException.
                host.pollType = listOf(1, 2, 3, 4)[pos]

                // Type 1 hides the icon pickers for all four choices, and any other type shows
                // them.
                host.binding.postPollContent.pollChoice1IconParent.visibility = if (host.pollType != 1) View.VISIBLE else View.GONE
                host.binding.postPollContent.pollChoice2IconParent.visibility = if (host.pollType != 1) View.VISIBLE else View.GONE
                host.binding.postPollContent.pollChoice3IconParent.visibility = if (host.pollType != 1) View.VISIBLE else View.GONE
                host.binding.postPollContent.pollChoice4IconParent.visibility = if (host.pollType != 1) View.VISIBLE else View.GONE

                // A Spinner reports its first selection once it is laid out, so initCount is 0 on
                // that call and existing choices are left alone. Every later change of type clears
                // them.
                if (host.initCount > 0) {
                    host.pollChoicesIcons.run {
                        val form = host.binding.postPollContent
                        // Clear the stored option icons
                        for (index in host.pollChoices.indices) {
                            // The choices' texts themselves are emptied by their fields below.
                            this[index] = ""
                        }
                        for (index in this.indices) {
                            this[index] = ""
                        }
                        // Resource 0 removes the drawable, so the icon images match the emptied
                        // icon list.
                        form.pollChoice1Icon.setImageResource(0)
                        form.pollChoice2Icon.setImageResource(0)
                        form.pollChoice3Icon.setImageResource(0)
                        form.pollChoice4Icon.setImageResource(0)

                        form.pollChoice1InputEditText.setText("")
                        form.pollChoice2InputEditText.setText("")
                        form.pollChoice3InputEditText.setText("")
                        form.pollChoice4InputEditText.setText("")
                    }

                    // Inputs are re-enabled in case an earlier type had turned any of them off.
                    host.binding.postPollContent.pollChoice1InputEditText.isEnabled = true
                    host.binding.postPollContent.pollChoice2InputEditText.isEnabled = true
                    host.binding.postPollContent.pollChoice3InputEditText.isEnabled = true
                    host.binding.postPollContent.pollChoice4InputEditText.isEnabled = true
                }

                host.initCount++
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
