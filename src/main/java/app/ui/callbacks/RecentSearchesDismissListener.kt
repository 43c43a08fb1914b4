/*
 * Hides the search screen's recent-searches dialog by setting it GONE on click; both branches are
 * the same, so kind makes no difference.
 */
package app.ui.callbacks

import android.view.View
import com.calmenex.animeista.databinding.ActivitySearchBinding

class RecentSearchesDismissListener(private val holder: ActivitySearchBinding, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> holder.recentSearchesDialog.visibility = View.GONE
            else -> holder.recentSearchesDialog.visibility = View.GONE
        }
    }
}
