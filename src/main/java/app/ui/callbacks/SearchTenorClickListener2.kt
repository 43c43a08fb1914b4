/*
 * Handles clicks for a MyListItemBinding holder: kind 0 empties the text of progressBarParent, and
 * any other kind removes gifHistoryParent from the layout with GONE.
 */
package app.ui.callbacks

import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import app.binding.MyListItemBinding
import com.calmenex.animeista.ui.activities.SearchTenorActivity

class SearchTenorClickListener2(
    val holder: MyListItemBinding,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The casts throw ClassCastException unless progressBarParent is an EditText and
            // gifHistoryParent is a ScrollView.
            0 -> {
                val b = SearchTenorActivity.DEFAULT_CATEGORY
                (holder.progressBarParent as EditText).setText("")
            }
            else -> {
                val i = SearchTenorActivity.DEFAULT_CATEGORY
                (holder.gifHistoryParent as ScrollView).visibility = View.GONE
            }
        }

    }

}
