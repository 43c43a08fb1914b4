/*
 * Observes values for the top manga fragment: kind 0 receives the current User, and any other kind
 * receives an Int, where 3 moves the list back to its first position.
 */
package app.ui.callbacks3

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.User
import com.calmenex.animeista.ui.fragments.MangaTopFragment

class MangaTopObserver(private val fragment: MangaTopFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // Paging is set up and the list refreshed only for the first user delivered,
                // detected by currentUser still being null. Later users just replace the field,
                // and after a null user the next one counts as first again.
                val isInit = fragment.currentUser == null
                fragment.currentUser = it as User?
                if (isInit) {
                    fragment.setupPaging()
                    fragment.refreshList()
                }
            }
            else -> {
                if ((it as Int?) == 3) {
                    val adapter = fragment.binding!!.recyclerView.adapter
                    adapter?.run {
                        // far down a long list: move to position 10 first, then back to the top
                        if (itemCount > 30 && (fragment.binding!!.recyclerView.layoutManager as LinearLayoutManager).T0() > 10) {
                            fragment.binding!!.recyclerView.f0(10)
                            fragment.binding!!.recyclerView.i0(0)
                        } else {
                            fragment.binding!!.recyclerView.i0(0)
                        }
                    }
                }
            }
        }
    }
}
