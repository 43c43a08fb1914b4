/*
 * Observes LiveData for a MangaListFragment. Kind 0 stores the UserProfile and, when no user was
 * stored before, sets up paging and then refreshes the list. Any other kind scrolls the grid list
 * to the top when the event value is 3.
 */
package app.ui.callbacks3

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.calmenex.animeista.ui.fragments.MangaListFragment
import app.model.UserProfile

class MangaListObserver(private val kind: Int, private val fragment: MangaListFragment) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val user = value as UserProfile?
                val featureChange = fragment.user == null
                fragment.user = user
                if (featureChange) {
                    fragment.setupPaging()
                    fragment.refreshList()
                }
            }
            else -> {
                val event = value as Int?
                if (event != null && event == 3) {
                    val list = fragment.binding.gridList
                    if (list.adapter != null) {
                        if (list.adapter!!.itemCount > 30) {
                            // The cast needs gridList to use a LinearLayoutManager or a subclass
                            // such as GridLayoutManager. Above 30 items with the first visible row
                            // past 10, the list jumps to 10 before animating to 0.
                            val manager = fragment.binding.gridList.layoutManager as LinearLayoutManager
                            if (manager.findFirstVisibleItemPosition() > 10) {
                                list.scrollToPosition(10)
                                list.smoothScrollToPosition(0)
                                return
                            }
                        }
                        list.smoothScrollToPosition(0)
                    }
                }
            }
        }
    }
}
