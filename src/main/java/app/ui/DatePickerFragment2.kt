/*
 * Shows a date picker for an event's end date, preset to the end date already chosen or to today.
 * It writes the picked day back into the CreateEventFragment's end fields and its subtitle as
 * yyyy-MM-dd. The end values travel through the arguments and the owner through the target
 * fragment, so the getters below read them fresh after the fragment is recreated.
 */
package app.ui

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import app.callbacks.BaseDialogFragment
import com.calmenex.animeista.R
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DatePickerFragment2() : BaseDialogFragment(), DatePickerDialog.OnDateSetListener {

    // The end date is kept in the arguments and the fragment as the target fragment, both of
    // which the fragment manager restores with this picker.
    constructor(owner: CreateEventFragment, endYear: Int?, endMonth: Int?, endDay: Int?) : this() {
        arguments = Bundle().apply {
            putSerializable("end_year", endYear)
            putSerializable("end_month", endMonth)
            putSerializable("end_day", endDay)
        }
        setTargetFragment(owner, 0)
    }
    private val owner get() = targetFragment as CreateEventFragment
    private val endYear get() = requireArguments().getSerializable("end_year") as Int?
    private val endMonth get() = requireArguments().getSerializable("end_month") as Int?
    private val endDay get() = requireArguments().getSerializable("end_day") as Int?

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current date as the default date in the picker
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // Each part falls back to today on its own, so a null month with a set year still mixes in
        // the current month.
        val selectedYear: Int = endYear ?: year
        val selectedMonth: Int = endMonth ?: month
        val selectedDay: Int = endDay ?: day

        val pickerDialog: DatePickerDialog =
            DatePickerDialog(requireContext(), this, selectedYear, selectedMonth, selectedDay)
        return pickerDialog
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        owner.endDay = day
        // The picker reports zero-based months, so picker month 0 is stored as endMonth 1, the
        // numbering LocalDate expects.
        owner.endMonth = month + 1
        owner.endYear = year
        val date: LocalDate = LocalDate.of(
            owner.endYear ?: 0,
            owner.endMonth ?: 0,
            owner.endDay ?: 0
        )
        // Taking midnight in UTC and formatting in UTC below keeps the printed day equal to the
        // picked day whatever the device time zone.
        val desiredTime: ZonedDateTime = date.atStartOfDay(ZoneOffset.UTC)
        val instant: Instant = desiredTime.toInstant()
        val dateFormat: String = try {
            val date: Date = Date.from(instant)
            val simpleFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            simpleFormat.timeZone = TimeZone.getTimeZone("UTC")
            simpleFormat.format(date)
        } catch (e: Exception) {
            // A formatting failure becomes null, so the subtitle falls back to the select string.
            null
        } ?: owner.getString(R.string.select)
        owner.binding!!.subtitleText.text = dateFormat
    }
}
