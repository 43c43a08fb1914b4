/*
 * Pushes each PagingData emission into the activity's paging adapter. The adapter is cast to the
 * grid adapter when genreId is 0 and to the list adapter otherwise, so the wrong adapter type
 * throws ClassCastException.
 */
package app.ui.callbacks

import androidx.paging.PagingData
import app.ui.adapters.GenreGridAdapter
import app.ui.adapters.GenreListAdapter
import com.calmenex.animeista.ui.activities.LoadByGenreActivity

class LoadByGenrePagingCollector(
    private val activity: LoadByGenreActivity,
    private val genreId: Int
) {
    suspend operator fun invoke(pagingData: PagingData<Any>) {
        when (genreId) {
            0 -> (activity.pagingAdapter as GenreGridAdapter).submitData(pagingData)
            else -> (activity.pagingAdapter as GenreListAdapter).submitData(pagingData)
        }
    }
}
