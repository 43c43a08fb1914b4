package app.ui.callbacks

import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CharacterDetailsActivity
import com.google.android.material.snackbar.Snackbar

// modes 0 and 2 show a string resource in a bar, mode 4 ignores the user, the rest toast a message
class CharacterDetailsObserver(private var activity: CharacterDetailsActivity, private val mode: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {

        when (mode) {
            // Mode 4 is an intentional no-op so the observer can be registered without reacting.
            4 -> {
            }

            0, 2 -> {

                // The bar is anchored to the root, which this cast requires to be a
                // CoordinatorLayout; any other root type throws here.
                val root = activity.binding.root
                val snackbar = Snackbar.make(
                    root,
                    activity.getString((value as Int?)!!), Snackbar.LENGTH_LONG
                )
                snackbar.setAction(
                    activity.getString(R.string.ok)
                ) { } // ActivityLaunchClickListener(3) only dismisses the bar

                snackbar.show()
            }
            else -> {
                Toast.makeText(activity, value as String?, Toast.LENGTH_LONG).show()
            }
        }
    }
}
