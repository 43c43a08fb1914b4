package app.ui.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.MangaActivity

class MangaMessageObserver(
    private val activity: MangaActivity,
    private val kind: Int
) : Observer<Any?> {
    /**
     * Kind 0 expects a string resource id and any other kind a String or null; a different payload
     * type throws ClassCastException.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val s = it as Int
                val root = activity.binding.root
                val message = activity.getString(s)
                val actionText = activity.getString(R.string.ok)
                // The snackbar is anchored to the binding root, so binding must be initialised
                // before the first emission.
                val snackbar = ne.i_2.g(message, root)
                snackbar.h(actionText, ActionClickListener(8))
                snackbar.i()
            }

            else -> {
                // LENGTH_LONG is used so the message stays readable.
                Toast.makeText(activity, it as String?, Toast.LENGTH_LONG).show()
            }
        }
    }
}
