/*
 * Opens a date picker on today's date and writes the chosen date into either EditProfileFragment
 * or SignUpFragment, chosen by the picker type stored in the arguments. The target fragment's
 * three spinners move to the chosen day, month and year. Its birthDay, birthMonth and birthYear
 * strings are also filled in.
 */
package app.compose

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.fragments.SignUpFragment
import java.util.Calendar
import java.util.Locale

class DatePickerDialogFragment() : DialogFragment(), DatePickerDialog.OnDateSetListener {

    // The type is kept in the arguments and the fragment as the target, both of which the
    // fragment manager restores with this picker.
    constructor(pickerType: Int, target: Fragment) : this() {
        arguments = Bundle().apply { putInt("picker_type", pickerType) }
        setTargetFragment(target, 0)
    }
    /**
     * This is read from the arguments on each access; requireArguments throws if the picker has no
     * arguments bundle.
     */
    private val pickerType get() = requireArguments().getInt("picker_type")
    /**
     * Throws if no target fragment was set.
     */
    private val target get() = targetFragment!!

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // 0: edit profile, anything else: sign up
        when(pickerType) {
            0 -> {
                val fragment = target as EditProfileFragment
                // DatePickerDialog gives a 1-based day and a 0-based month, so day - 1 and month
                // map straight to spinner positions. For example, 5 March selects day index 4 and
                // month index 2.
                fragment.binding!!.dayPicker.setSelection(day - 1)
                fragment.binding!!.monthPicker.setSelection(month)

                val years = resources.getIntArray(R.array.years_array)
                var index = 0
                // Scans every entry and selects the index of the matching year. If nothing
                // matches, the year spinner keeps its previous selection.
                for (i in years) {
                    if (i == year) {
                        fragment.binding!!.yearPicker.setSelection(index)
                    }
                    index++
                }

                val locale = Locale.US
                // Locale.US keeps the digits ASCII. For example, 5 March becomes birthDay "05" and
                // birthMonth "03", because the month is shifted from 0-based to 1-based.
                fragment.birthDay = String.format(locale, "%02d", day)
                fragment.birthMonth = String.format(locale, "%02d", (month + 1))
                fragment.birthYear = String.format(locale, "$year")
            }

            else -> {
                val fragment = target as SignUpFragment
                fragment.binding!!.dayPicker.setSelection(day - 1)
                fragment.binding!!.monthPicker.setSelection(month)

                // Here the years array is read as strings and compared with the year's text form.
                val years = resources.getStringArray(R.array.years_array)
                var index = 0
                for (i in years) {
                    if (i == year.toString()) {
                        fragment.binding!!.yearPicker.setSelection(index)
                    }
                    index++
                }

                val locale = Locale.US
                fragment.birthDay = String.format(locale, "%02d", day)
                fragment.birthMonth = String.format(locale, "%02d", (month + 1))
                fragment.birthYear = String.format(locale, "$year")
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both picker types open on the current date.
        return when(pickerType) {
            0 -> {
                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)

                DatePickerDialog(requireContext(), this, year, month, day)
            }

            else -> {
                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)

                DatePickerDialog(requireContext(), this, year, month, day)
            }
        }
    }
}
