/*
 * Handles two clicks from CompaniesListFragment, chosen by mode: mode 0 opens SearchActivity with
 * destination_topic 6 and open_filter false in the extras, and every other mode asks the
 * fragment's pagingAdapter to retry.
 */
package app.ui.callbacks3

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.fragments.CompaniesListFragment

class CompaniesListClickListener(val fragment: CompaniesListFragment, val mode: Int):View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                val filterIntent = Intent(fragment.context, SearchActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("destination_topic", 6)
                bundle.putBoolean("open_filter", false)
                filterIntent.putExtras(bundle)
                // The second argument is a null options bundle, so the activity starts with
                // default options.
                fragment.startActivity(filterIntent, null)
            }
            else -> {
                fragment.pagingAdapter.retry()
            }

        }
    }
}
