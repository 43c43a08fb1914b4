package app.compose

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import app.util.CollectionUtils
import app.widget.MessageBar
import com.calmenex.animeista.R
import com.google.android.material.textfield.TextInputEditText

/**
 * Shared selection listener for the poll form; kind picks the spinner: 0 is days, 1 is hours, 2 is
 * minutes, and any other value is the poll type.
 */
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
                // A zero-day choice with zero hours and under five minutes would go below the
                // minimum, so hours moves to index 1.
                if (pos == 0 && (host.binding!!.form.countdownHours as Spinner).selectedItem.toString().toInt() == 0 && (host.binding!!.form.countdownMinutes as Spinner).selectedItem.toString().toInt() < 5) {
                    (host.binding!!.form.countdownHours as Spinner).setSelection(1)
                }
            }
            1 -> {
                host.secondSpinnerPosition = pos
                // A zero-hour choice with zero days and under five minutes moves minutes to index
                // 5.
                if (pos == 0 && (host.binding!!.form.countdownDays as Spinner).selectedItem.toString().toInt() == 0 && (host.binding!!.form.countdownMinutes as Spinner).selectedItem.toString().toInt() < 5) {
                    (host.binding!!.form.countdownMinutes as Spinner).setSelection(5)
                }
            }
            2 -> {
                host.thirdSpinnerPosition = pos
                // This assumes minute index equals its value, so index 5 gives the 5-minute
                // minimum; any choice below that with zero days and hours snaps back and shows a
                // message.
                if (pos < 5 && (host.binding!!.form.countdownDays as Spinner).selectedItem.toString().toInt() == 0 && (host.binding!!.form.countdownHours as Spinner).selectedItem.toString().toInt() == 0) {
                    (host.binding!!.form.countdownMinutes as Spinner).setSelection(5)
                    MessageBar
                        .make(host.resources.getString(R.string.minimum_poll_length_is_5_minutes), host.binding!!.root)
                        .apply { setAction(null, null) }
                        .show()
                }
            }
            else -> {
                // Position maps to type 1 to 4; a position above 3 throws.
                host.pollType = CollectionUtils.asList(arrayOf(1, 2, 3, 4))[pos]

                // The four option frames are hidden only for type 1.
                host.binding!!.form.frameLayout1.visibility = if (host.pollType != 1) View.VISIBLE else View.GONE
                host.binding!!.form.frameLayout2.visibility = if (host.pollType != 1) View.VISIBLE else View.GONE
                host.binding!!.form.frameLayout3.visibility = if (host.pollType != 1) View.VISIBLE else View.GONE
                host.binding!!.form.frameLayout4.visibility = if (host.pollType != 1) View.VISIBLE else View.GONE

                // The first call, made when the spinner is set up, leaves the options alone; every
                // later type change clears the option texts, images and inputs and enables the
                // fields again.
                if (host.initCount > 0) {
                    host.optionTexts.run {
                        val form = host.binding!!.form
                        // Clear the stored option texts
                        for (index in CollectionUtils.indices(host.optionList)) {
                            // This indexes optionTexts by the indices of optionList, so it relies
                            // on optionTexts being at least as long as optionList.
                            this[index] = ""
                        }
                        for (index in CollectionUtils.indices(this)) {
                            this[index] = ""
                        }
                        form.imageView2.setImageResource(0)
                        (form.view3 as ImageView).setImageResource(0)
                        (form.view4 as ImageView).setImageResource(0)
                        (form.view9 as ImageView).setImageResource(0)

                        (form.view1 as TextInputEditText).setText("")
                        (form.view13 as TextInputEditText).setText("")
                        (form.textView2 as TextInputEditText).setText("")
                        (form.textView3 as TextInputEditText).setText("")
                    }

                    (host.binding!!.form.view1 as TextInputEditText).isEnabled = true
                    (host.binding!!.form.view13 as TextInputEditText).isEnabled = true
                    (host.binding!!.form.textView2 as TextInputEditText).isEnabled = true
                    (host.binding!!.form.textView3 as TextInputEditText).isEnabled = true
                }

                host.initCount++
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
