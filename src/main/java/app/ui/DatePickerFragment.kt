/*
 * Shows a date picker seeded from the day, month and year strings kept in the fragment arguments,
 * using today's date for any part that is empty. When a date is picked, onDateSet writes
 * zero-padded parts into the parent AddToMyListSheet's start or end fields, as chosen by the
 * is_start flag. It then shows a short formatted date in one of the sheet's text views and asks
 * the sheet to refresh its buttons. The picker has to be shown through the sheet's child fragment
 * manager, because owner comes from requireParentFragment.
 */
package app.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import app.analytics.AppHelpers
import app.callbacks.BaseDialogFragment
import com.calmenex.animeista.R
import java.util.Calendar
import java.util.Locale

class DatePickerFragment(): BaseDialogFragment(), DatePickerDialog.OnDateSetListener {

    // The dates are kept in the arguments; the sheet is the parent fragment whose child fragment
    // manager shows and restores this picker.
    constructor(
        isStart: Boolean,
        owner: AddToMyListSheet,
        day: String?,
        month: String?,
        year: String?,
    ) : this() {
        arguments = Bundle().apply {
            putBoolean("is_start", isStart)
            putString("day", day)
            putString("month", month)
            putString("year", year)
        }
    }
    val isStart get() = requireArguments().getBoolean("is_start")
    val owner get() = requireParentFragment() as AddToMyListSheet
    /**
     * A missing key or a null stored value both read as the empty string, which onCreateDialog
     * takes to mean "use today".
     */
    val day: String get() = requireArguments().getString("day", "")
    val month: String get() = requireArguments().getString("month", "")
    val year: String get() = requireArguments().getString("year", "")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val c = Calendar.getInstance()
        val currentYear = c.get(Calendar.YEAR)
        val currentMonth = c.get(Calendar.MONTH)
        val currentDay = c.get(Calendar.DAY_OF_MONTH)

        // Create a new instance of DatePickerDialog and return it
        return DatePickerDialog(requireContext(), this,
            if (year.isNullOrEmpty()) currentYear else year.toInt(), if (month.isNullOrEmpty()) currentMonth else (month.toInt()-1), if (day.isNullOrEmpty()) currentDay else day.toInt())
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val n = owner

        if(isStart) {
            n.startDay = String.format(Locale.US, "%02d", day)
            // The picker's month is 0-based, so 1 is added: day 5 and month 0 become "05" and
            // "01".
            n.startMonth = String.format(Locale.US, "%02d", month + 1)
            n.startYear = String.format(Locale.US, "$year")

            // Builds a "yyyy-MM-dd 00:00:00" string for formatShortDate, and shows the
            // unknown-date text when it returns null.
            var sdata = "${n.startYear}-${n.startMonth}-${n.startDay} 00:00:00"
            sdata = AppHelpers.formatShortDate(n.requireContext(), sdata) ?: n.resources.getString(R.string.date_is_unknown)

            n.binding!!.dataHolder.setText(sdata)
        }
        else {
            n.endDay = String.format(Locale.US, "%02d", day)
            n.endMonth = String.format(Locale.US, "%02d", month + 1)
            n.endYear = String.format(Locale.US, "$year")

            var sdata = "${n.endYear}-${n.endMonth}-${n.endDay} 00:00:00"
            sdata = AppHelpers.formatShortDate(n.requireContext(), sdata) ?: n.resources.getString(R.string.date_is_unknown)

            // The end date goes to statusText and the start date to dataHolder; both branches then
            // call updateButtons.
            n.binding!!.statusText.setText(sdata)
        }

        n.updateButtons()
    }
}
