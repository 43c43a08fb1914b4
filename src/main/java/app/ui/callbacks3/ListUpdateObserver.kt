/*
 * Reacts to two observed sources for the articles screen, chosen by kind. Kind 0 scrolls the list
 * back to the top when the value 4 arrives. Any other kind receives the user profile, and on the
 * first one only it builds the paging adapter, wires up the list, the retry button and
 * pull-to-refresh, and launches ArticleListCollector kinds 1 and 2.
 */
package app.ui.callbacks3

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.User
import app.ui.adapter.MultiViewAdapter3
import app.ui.callbacks2.MultiEventListener
import kotlinx.coroutines.launch

class ListUpdateObserver(private val fragment: ArticlesFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The value is cast to Int?, so null or any other number does nothing.
                if ((value as Int?) == 4) {
                    val rv = fragment.binding!!.footer
                    rv.adapter?.let { adapter ->
                        if (adapter.itemCount > 30) {
                            val layoutManager = fragment.binding!!.footer.layoutManager as LinearLayoutManager
                            if (layoutManager.findFirstCompletelyVisibleItemPosition() > 10) {
                                rv.scrollToPosition(10) // Jump close to the top first
                                rv.smoothScrollToPosition(0) // Scroll to the top
                                return
                            }
                        }
                        rv.smoothScrollToPosition(0)
                    }
                }
            }

            else -> {
                val userProfile2 = value as User
                // First load is detected by checking userProfile before it is replaced, so setup
                // runs once and later profiles only update the field.
                val isFirstLoad = fragment.userProfile == null
                fragment.userProfile = userProfile2
                if (isFirstLoad) {
                    fragment.pagingAdapter =
                        MultiViewAdapter3(
                            fragment.requireContext(),
                            MultiEventListener(fragment, 15)
                        )
                    fragment.binding!!.footer.apply {
                        itemAnimator = null
                        layoutManager = LinearLayoutManager(fragment.requireContext())
                        adapter = fragment.pagingAdapter
                        fragment.pagingAdapter.registerAdapterDataObserver(j5.e1_2(this, 5))
                    }
                    // Collector kinds 1 and 2 run as separate coroutines in the fragment's
                    // lifecycleScope.
                    fragment.lifecycleScope.launch {
                        ArticleListCollector(fragment, 1).run()
                    }
                    fragment.binding!!.infoSecond.retryButton.setOnClickListener(ActionClickListener(fragment, 1))
                    fragment.binding!!.score.setOnRefreshListener(SearchFilterListener(fragment))
                    fragment.lifecycleScope.launch {
                        ArticleListCollector(fragment, 2).run()
                    }
                    fragment.updateVisibility()
                }
            }
        }
    }

}
