/*
 * Shows values from an observed stream as user messages on an AnimeActivity, and the kind fixed at
 * construction picks how. Kind 1 treats each value as a string resource id and shows a long
 * snackbar on the activity's root view. Every other kind, unknown ones included, treats the value
 * as text and shows it in a long toast.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.AnimeActivity

class EventObserver(
    val activity: AnimeActivity,
    val kind: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if this observer watches a stream that emits
                // anything but a String for this kind.
                val it = value as String
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            }
            1 -> {
                // The value is a string resource id shown in a bar with an "ok" action.
                val it = value as Int
                val view: CoordinatorLayout = activity.binding.root
                // getString throws Resources.NotFoundException when the id does not name a string
                // resource.
                val message = activity.getString(it)
                val action = activity.getString(R.string.ok)
                // A non-null listener is what makes Snackbar show the action button, and Snackbar
                // dismisses the bar itself after the tap.
                val nonVoid = View.OnClickListener { } // ActivityLaunchClickListener(0) only dismisses the bar
                val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                snackbar.setAction(action, nonVoid)
                snackbar.show()
            }
            2 -> {
                val it = value as String
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            }
            3 -> {
                val it = value as String
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            }
            4 -> {
                val it = value as String
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            }
            else -> {
                val it = value as String
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            }
        }
    }
}
