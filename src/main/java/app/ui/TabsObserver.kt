/*
 * Drives a MessageReactionsSheet from LiveData feeds chosen by type. Type 0 builds one tab per
 * reaction stat and binds the pager, and type 1 swaps the loading shimmer for the tab strip
 * according to a LoadState. Other types store the session user and, on the first one, start
 * collecting reactions for that user and message.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.api.LoadState
import app.model.MessageReactionStat
import app.model.User
import app.tasks3.MultiCallback
import app.ui.callbacks.TabFragmentFactory
import bn.EntryComparator
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.launchIn
import mj.TabPagerMediator

class TabsObserver(
    private val type: Int,
    private val owner: MessageReactionsSheet,
) : Observer<Any> {

    override fun onChanged(arg: Any?) {
        when (type) {
            0 -> {
                val result: List<MessageReactionStat>? =
                    arg as List<MessageReactionStat>?
                if (!result.isNullOrEmpty()) {
                    val viewPager: ViewPager2 = owner.binding!!.viewPager
                    val tabLayout: TabLayout = owner.binding!!.tabLayout
                    // Tabs and reactionItems entries are appended together in sorted order, one
                    // pair per stat.
                    result.sortedWith(EntryComparator(17)).forEach {
                        tabLayout.addTab(tabLayout.newTab())
                        owner.reactionItems.add(it)
                    }
                    // The page count is read from the tab strip after the loop, so it counts every
                    // tab now in it.
                    viewPager.adapter =
                        TabFragmentFactory(owner, owner.binding!!.tabLayout.tabCount)
                    TabPagerMediator(
                        tabLayout, viewPager,
                        MultiCallback(
                            owner, 2
                        )
                    ).attach()
                }
            }
            1 -> {
                val result: LoadState? = arg as LoadState?
                owner.binding!!.progressShimmer.let {
                    when (result) {
                        LoadState.Success -> {
                            it.visibility = View.GONE
                            owner.binding!!.tabLayout.visibility = View.VISIBLE
                        }
                        LoadState.Loading -> {
                            it.visibility = View.VISIBLE
                            owner.binding!!.tabLayout.visibility = View.GONE
                        }
                        else -> {
                            it.visibility = View.GONE
                            owner.binding!!.tabLayout.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                val result: User? = arg as User?
                val previousUser: User? = owner.sessionInfo
                owner.sessionInfo = result
                if (previousUser == null) {
                    // The flow is collected in viewModelScope, so collection lasts until the view
                    // model is cleared rather than being tied to the sheet's view; missing ids
                    // fall back to 0.
                    owner.messageModel.value.reactionsFor(
                        owner.sessionInfo?.mstaId ?: 0,
                        owner.messageId ?: 0
                    ).launchIn(owner.messageModel.value.viewModelScope)

                }
            }
        }
    }
}
