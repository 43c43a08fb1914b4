/*
 * Copies the text of a long-pressed TextView to the clipboard and confirms with a short toast. The
 * host screen is held as an untyped target. The index stored at construction decides what type the
 * target is cast to: 0 and 1 expect particular detail activities, while 2, 3 and every other value
 * expect a Fragment. Each branch then repeats the same steps: it gets the clipboard service,
 * builds a plain-text clip labelled with R.string.title, sets it as the primary clip and shows the
 * copied message.
 */
package app.ui.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity
import com.calmenex.animeista.ui.activities.PersonDetailsActivity
import androidx.fragment.app.Fragment

/**
 * Long-click handler that copies the text of the pressed [TextView] to the clipboard.
 * [index] tells which kind of screen [target] is.
 */
class ClipboardLongClickListener : View.OnLongClickListener {

    val index: Int
    val target: Any

    constructor(target: Any, index: Int) : super() {
        this.index = index
        this.target = target
    }

    override fun onLongClick(view: View): Boolean {
        // Every branch returns true, which marks the long click as consumed so the view does no
        // further long-press handling. The cast of target throws ClassCastException if index and
        // target type disagree, and the view cast requires the listener to be set on a TextView.
        return when (index) {
            0 -> {
                val activity = target as CompanyDetailsActivity
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                val label = activity.resources.getString(R.string.title)
                clipboard.setPrimaryClip(ClipData.newPlainText(label, (view as TextView).text))
                Toast.makeText(
                    activity, activity.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT
                )
                    .show()
                true
            }
            1 -> {
                val activity = target as PersonDetailsActivity
                val clipboard = activity.getSystemService("clipboard") as ClipboardManager
                val label = activity.resources.getString(R.string.title)
                clipboard.setPrimaryClip(ClipData.newPlainText(label, (view as TextView).text))
                Toast.makeText(
                    activity, activity.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT
                )
                    .show()
                true
            }
            2 -> {
                val fragment = target as Fragment
                // The safe call yields null when the fragment has no context, and casting that
                // null to the non-null ClipboardManager throws, as does requireContext below, so
                // branches 2 and up need an attached fragment.
                val clipboard = fragment.context?.getSystemService("clipboard") as ClipboardManager
                val label = fragment.resources.getString(R.string.title)
                clipboard.setPrimaryClip(ClipData.newPlainText(label, (view as TextView).text))
                Toast.makeText(
                    fragment.requireContext(), fragment.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT
                )
                    .show()
                true
            }
            3 -> {
                val fragment = target as Fragment
                val clipboard = fragment.context?.getSystemService("clipboard") as ClipboardManager
                val label = fragment.resources.getString(R.string.title)
                clipboard.setPrimaryClip(ClipData.newPlainText(label, (view as TextView).text))
                Toast.makeText(
                    fragment.requireContext(), fragment.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT
                )
                    .show()
                true
            }
            else -> {
                // Any index outside 0 to 3, including negative values, lands here and is handled
                // exactly like 2 and 3.
                val fragment = target as Fragment
                val clipboard = fragment.context?.getSystemService("clipboard") as ClipboardManager
                val label = fragment.resources.getString(R.string.title)
                clipboard.setPrimaryClip(ClipData.newPlainText(label, (view as TextView).text))
                Toast.makeText(
                    fragment.requireContext(), fragment.resources.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT
                )
                    .show()
                true
            }
        }
    }
}
