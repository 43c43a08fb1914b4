package app.ui.callbacks3

import app.ui.adapter.CharacterListAdapter
import androidx.lifecycle.lifecycleScope
import com.calmenex.animeista.ui.fragments.CharactersListFragment
import kotlinx.coroutines.launch
import app.support.RefreshListener
import app.model.User

class CharactersObserver(
    val fragment: CharactersListFragment,
    val kind: Int,
) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (kind) {
            0 -> {
                val state = obj as Int?
                if (state != null && state == 5) {
                    val recyclerView = fragment.binding!!.secondaryList
                    val adapter = recyclerView.adapter ?: return
                    if (adapter.itemCount > 30) {
                        val linearLayoutManager =
                            fragment.binding!!.secondaryList.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
                        // Jump close to the top before scrolling smoothly on long lists
                        if (linearLayoutManager.T0() > 10) {
                            recyclerView.f0(10)
                            recyclerView.i0(0)
                            return
                        }
                    }
                    recyclerView.i0(0)
                }
            }
            else -> {
                val user = obj as User?
                val isFirstLogin = fragment.currentUser == null
                fragment.currentUser = user
                // The list is set up only when the first user value arrives
                if (!isFirstLogin) return
                val context = fragment.requireContext()
                fragment.pagingAdapter = CharacterListAdapter(
                    context = context,
                    detailed = false,
                    overlayListener = fragment.listener
                )
                val recyclerView = fragment.binding!!.secondaryList
                recyclerView.itemAnimator = null
                val linearLayoutManager =
                    androidx.recyclerview.widget.LinearLayoutManager(fragment.requireContext(), 1, false)
                recyclerView.layoutManager = linearLayoutManager
                recyclerView.adapter = fragment.pagingAdapter
                fragment.lifecycleScope.launch(block = CharactersListCoroutine(fragment, null, 1))
                fragment.binding!!.errorState.retryButton.setOnClickListener(
                    SearchClickListener(fragment, 1)
                )
                fragment.binding!!.swipeRefresh.setOnRefreshListener(
                    RefreshListener(fragment, 21)
                )
                fragment.lifecycleScope.launch(block = CharactersListCoroutine(fragment, null, 2))
            }
        }
    }
}
