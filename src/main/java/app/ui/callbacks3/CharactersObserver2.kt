package app.ui.callbacks3

import androidx.recyclerview.widget.LinearLayoutManager
import app.model.User
import app.staff.ViewClickDispatcher
import app.support.RefreshListener
import app.ui.adapter.MultiViewAdapter3
import com.calmenex.animeista.ui.fragments.CharactersMostPopularFragment
import com.google.android.material.button.MaterialButton

/**
 * Observes two streams on the popular characters screen: type 0 gets the user profile, any other
 * type gets an int signal where 5 scrolls the list to top.
 */
class CharactersObserver2(val fragment: CharactersMostPopularFragment, val nGestureType: Int) : androidx.lifecycle.p0_2 {
    override fun a(value: Any?) {
        when (nGestureType) {
            0 -> {
                val it = value as User?
                val z = fragment.userProfile == null
                fragment.userProfile = it
                // Sets up the list once, on the first profile received
                if (z) {
                    val context = fragment.Q()
                    fragment.pagingAdapter = MultiViewAdapter3(context, fragment.clickHandler, 0.toByte())
                    val recyclerView = fragment.binding.recyclerView
                    // Item animations are off, so refreshed pages do not animate their rows.
                    recyclerView.setItemAnimator(null)
                    fragment.Q()
                    recyclerView.layoutManager = LinearLayoutManager(1, false)
                    recyclerView.adapter = fragment.pagingAdapter
                    // Two loader jobs start in the fragment's scope: mode 1 before the listeners
                    // are attached, mode 2 after.
                    rl.b0_2.v(androidx.lifecycle.e1_2.h(fragment), null, null, PopularCharactersLoader(fragment, null, 1), 3)
                    (fragment.binding.errorState.retryButton as MaterialButton).setOnClickListener(ViewClickDispatcher(fragment, 14))
                    fragment.binding.swipeRefresh.setOnRefreshListener(RefreshListener(fragment, 23))
                    rl.b0_2.v(androidx.lifecycle.e1_2.h(fragment), null, null, PopularCharactersLoader(fragment, null, 2), 3)
                }
            }
            else -> {
                // Values other than 5, including null, are ignored.
                if ((value as Int?) == 5) {
                    val recyclerView = fragment.binding.recyclerView
                    val adapter = recyclerView.adapter
                    // Jumps close to the top first when far down a long list, then scrolls smoothly
                    when {
                        // No adapter yet means the list is not set up, so there is nothing to
                        // scroll.
                        adapter == null -> return
                        // Example: 100 items with the first visible at position 40 jumps to 10,
                        // then smooths to 0; with 30 items or fewer, or already near the top, it
                        // only scrolls smoothly.
                        adapter.a() > 30 && (fragment.binding.recyclerView.layoutManager as LinearLayoutManager).T0() > 10 -> {
                            recyclerView.f0(10)
                            recyclerView.i0(0)
                        }
                        else -> recyclerView.i0(0)
                    }
                }
            }
        }
    }
}
