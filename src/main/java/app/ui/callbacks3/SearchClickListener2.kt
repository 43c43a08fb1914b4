/*
 * Click handler for the manga list: case 0 opens SearchActivity with extras for destination topic
 * 2 and an opened filter, and any other case calls t() on the fragment's paging adapter.
 */
package app.ui.callbacks3

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.fragments.MangaListFragment

class SearchClickListener2(
    private val fragment: MangaListFragment,
    private val caseIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val intent = Intent(fragment.context, SearchActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            "destination_topic" to 2,
                            "open_filter" to true,
                        ),
                    )
                }
                // Starting through the fragment throws IllegalStateException if the fragment is
                // not attached to an activity.
                fragment.startActivity(intent)
            }
            else -> fragment.pagingAdapter.t()
        }
    }
}
