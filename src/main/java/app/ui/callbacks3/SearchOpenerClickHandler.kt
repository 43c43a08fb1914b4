/*
 * Handles two click actions for a people list: kind 0 opens the search screen, and any other kind
 * retries the paging adapter's failed load.
 */
package app.ui.callbacks3

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.fragments.PeopleListFragment

class SearchOpenerClickHandler(val fragment: PeopleListFragment , val kind:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind){
            0 -> {
                val intent = Intent(fragment.activity, SearchActivity::class.java).apply {
                    // Inside this apply, the receiver is the Bundle, so putExtras resolves to the
                    // enclosing Intent and copies destination_topic 5 and open_filter false onto
                    // it.
                    Bundle().apply {
                        putInt("destination_topic", 5)
                        putBoolean("open_filter", false)
                        putExtras(this)
                    }
                }
                fragment.startActivity(intent, null)
            }
            else -> {
                fragment.pagingAdapter.retry()
            }
        }
    }
}
