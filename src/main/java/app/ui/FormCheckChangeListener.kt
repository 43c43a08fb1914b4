/*
 * Stores a switch's checked state on CreateEventFragment as 1 or 0: index 0 writes startDay, every
 * other index writes startMonth.
 */
package app.ui

import android.widget.CompoundButton

class FormCheckChangeListener(val form: CreateEventFragment, val switchIndex: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (switchIndex) {
            0 -> form.startDay = if (isChecked) 1 else 0
            else -> form.startMonth = if (isChecked) 1 else 0
        }
    }
}
