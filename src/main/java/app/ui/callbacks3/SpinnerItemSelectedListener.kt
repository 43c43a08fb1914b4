/*
 * Stores the chosen day, month or year from a sign-up spinner into the fragment as text. Choosing
 * no item leaves the earlier values unchanged.
 */
package app.ui.callbacks3

import android.view.View
import android.widget.AdapterView
import com.calmenex.animeista.ui.fragments.SignUpFragment
import java.util.Locale

/**
 * Stores the selected birth-date part in [SignUpFragment]; [type] selects day, month or year.
 */
class SpinnerItemSelectedListener(private val caller: SignUpFragment, private val type: Int) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
    ) {
        when (type) {
            // Positions start at zero, so position 0 becomes "01" and position 11 becomes "12".
            // Locale.US keeps the digits ASCII.
            0 -> caller.birthDay = "%02d".format(Locale.US, position + 1)
            1 -> caller.birthMonth = "%02d".format(Locale.US, position + 1)
            else -> caller.birthYear = parent.getItemAtPosition(position).toString().format(Locale.US)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
