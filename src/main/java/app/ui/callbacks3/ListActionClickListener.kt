package app.ui.callbacks3

import android.content.Intent
import android.view.View
import com.calmenex.animeista.ui.activities.SearchActivity
import com.calmenex.animeista.ui.fragments.AnimeListFragment

/**
 * Click listener for [AnimeListFragment]: kind 0 opens the search screen with
 * the filter open, any other kind retries loading the list.
 */
class ListActionClickListener(
    val fragment: AnimeListFragment,
    val eventKind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (eventKind) {
            // Kind 0 is the only one that opens search. Any other value retries the paging
            // adapter.
            0 -> {
                val activity = fragment.requireActivity()
                val intent = Intent(activity, SearchActivity::class.java).apply {
                    // These extras make search open on topic 1 with its filter panel already
                    // shown.
                    putExtra("destination_topic", 1)
                    putExtra("open_filter", true)
                }
                fragment.startActivity(intent, null)
            }
            else -> {
                fragment.pagingAdapter.retry()
            }
        }
    }
}
