/*
 * Shows feedback on the manga details screen for observed values, with taskId choosing the form.
 * Tasks 2, 4 and 6 expect a string resource id and show it in a long Snackbar on the root
 * CoordinatorLayout with an OK action. Task 9 ignores its value. Every other id expects a String
 * and shows it as a long toast.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import com.google.android.material.snackbar.Snackbar
import com.calmenex.animeista.ui.activities.MangaDetailsActivity

class MangaDetailsObserver(val activity: MangaDetailsActivity, val taskId: Int) :
    Observer<Any?> {
    /**
     * A value of the wrong type for its task fails the cast with ClassCastException; task 9 is the
     * only one that accepts any value.
     */
    override fun onChanged(value: Any?) {
        when (taskId) {
            0 -> {
                Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
            }

            1 -> {
                Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
            }

            2 -> {
                // Anchoring the Snackbar to the CoordinatorLayout root lets the user swipe it
                // away.
                val root: CoordinatorLayout = activity.binding.root
                // getString throws Resources.NotFoundException if value is not a valid string
                // resource id.
                val message = activity.getString(value as Int)
                val action = activity.getString(R.string.ok)
                val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
                // The OK action (SnackbarActionListener 9 in every snackbar case) only dismisses the bar.
                snackbar.setAction(action) { }
                snackbar.show()
            }

            3 -> {
                Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
            }

            4 -> {
                val root: CoordinatorLayout = activity.binding.root
                val message = activity.getString(value as Int)
                val action = activity.getString(R.string.ok)
                val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
                snackbar.setAction(action) { } // SnackbarActionListener(9) only dismisses the bar
                snackbar.show()
            }

            5 -> {
                Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
            }


            6 -> {
                val root: CoordinatorLayout = activity.binding.root
                val message = activity.getString(value as Int)
                val action = activity.getString(R.string.ok)
                val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
                snackbar.setAction(action) { } // SnackbarActionListener(9) only dismisses the bar
                snackbar.show()
            }

            7 -> {
                Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
            }

            8 -> {
                Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
            }

            9 -> {
                // The user value is observed but not used here.
            }

            else -> {
                // Any id outside 0 to 9 falls through to a long toast, as tasks 0, 1, 3, 5, 7 and
                // 8 do.
                Toast.makeText(activity, value as String, Toast.LENGTH_LONG).show()
            }
        }
    }
}
