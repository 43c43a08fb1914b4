/*
 * Shows messages posted to a LiveData on the manga screen. Kind 0 expects a string resource id and
 * shows that text in a long Snackbar with an OK action. Any other kind expects text and shows it
 * in a long Toast.
 */
package app.ui.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.MangaActivity

class MangaMessageObserver(
    private val activity: MangaActivity,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A value that is not an Int throws ClassCastException, and so does null, since
                // the cast is to non-null Int.
                val messageId = value as Int
                val root = activity.binding.root
                val message = activity.getString(messageId)
                val actionText = activity.getString(R.string.ok)
                val snackbar = Snackbar.make(root, message, Snackbar.LENGTH_LONG)
                snackbar.setAction(actionText, View.OnClickListener { }) // ActionClickListener(8) only dismisses the bar
                snackbar.show()
            }

            else -> {
                Toast.makeText(activity, value as String?, Toast.LENGTH_LONG).show()
            }
        }
    }
}
