/*
 * Handles clicks from a characters list fragment. The search intent carries its options as bundle
 * extras. Retry goes through the fragment's paging adapter, so that adapter must already be set
 * when the click arrives.
 */
package app.ui.callbacks3

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.fragments.CharactersListFragment

// Mode 0 opens the search screen, any other mode acts on the paging adapter
class SearchClickListener(private val fragment: CharactersListFragment, private val mode: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (mode) {
                0 -> {
                    val searchIntent = Intent(fragment.context, SearchActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("destination_topic", 4)
                    bundle.putBoolean("open_filter", false)
                    searchIntent.putExtras(bundle)
                    // A null options bundle starts the activity with default launch options.
                    fragment.startActivity(searchIntent, null)
                }
                else -> {
                    fragment.pagingAdapter.retry()
                }
            }
        }
    }
