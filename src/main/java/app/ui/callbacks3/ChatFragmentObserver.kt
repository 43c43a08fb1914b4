/*
 * Routes LiveData emissions to one of five UI reactions on a ChatContactsFragment, chosen by the
 * `kind` given at construction, and casts each value to the type that branch expects. Kind 0 takes
 * the current user, stores it on the fragment and shows or hides the locked-chat row. On its first
 * emission it also wires the feed adapter, the list and swipe refresh, and launches three
 * collectors. Kinds 1 to 3 scroll the list to the top, request a group page, or open a chat
 * screen, and any other kind switches between the unlock progress bar and the unlock action. Every
 * branch expects `fragment.binding` to be non-null when it runs.
 */
package app.ui.callbacks3

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.LoadingErrorBinding
import app.model.ChatContact
import app.model.User
import app.ui.adapter.FeedAdapter
import app.staff.FragmentClickHandler
import app.support.RefreshListener
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import app.api.LoadState

public class ChatFragmentObserver(
    private val fragment: ChatContactsFragment,
    private val kind: Int,
) : Observer<Any?> {
    /**
     * Kept per observer instance, so a second kind-0 observer would run the one-time setup again.
     */
    private var isSetUp = false

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val user = it as User?
                val isFirstLoad = !isSetUp
                // `isFirstLoad` is read before this flag is set, so only the first emission builds
                // the adapter and launches the collectors.
                isSetUp = true
                fragment.currentUser = user
                val binding = fragment.binding!!
                val infoTitle = binding.infoFirst as TextView
                val controlsRow = binding.controlsParent as LinearLayout
                // A null user or null setting counts as 0, which hides the row. A value of 1 shows
                // the red "turned off" text, and any larger value, such as 2, shows the yellow
                // "limited" text.
                val showLocked = (fragment.currentUser?.settingPmLocked ?: 0) > 0
                if (showLocked) {
                    val isFullLock = fragment.currentUser?.settingPmLocked == 1
                    infoTitle.setText(if (isFullLock) R.string.chat_is_turned_off else R.string.chat_is_limited)
                    val context = fragment.requireContext()
                    val color = if (fragment.currentUser?.settingPmLocked == 1) R.color.red else R.color.yellow_500
                    infoTitle.setTextColor(context.getColor(color))
                    val settingsBtn = binding.actionChatUnlock as TextView
                    // The listener is assigned again on every locked emission and replaces the
                    // previous one.
                    settingsBtn.setOnClickListener(ContactsClickListener(fragment, 2))
                }
                // Visibility is updated on every emission, so a later unlocked user hides the row
                // again, while the old text and colour stay set.
                controlsRow.visibility = if (showLocked) View.VISIBLE else View.GONE
                if (isFirstLoad) {
                    // The adapter receives the user from the first emission only, because later
                    // emissions skip this block.
                    fragment.feedAdapter = FeedAdapter(fragment.requireContext(), fragment.currentUser, FragmentClickHandler(fragment))
                    val swipeRefresh = fragment.binding!!.swipeRefresh as SwipeRefreshLayout
                    swipeRefresh.setOnRefreshListener(RefreshListener(fragment, 26))
                    val recycler = fragment.binding!!.recyclerView as RecyclerView
                    recycler.itemAnimator = null
                    // Orientation 1 is vertical, and the list is not reversed.
                    recycler.layoutManager = LinearLayoutManager(fragment.requireContext(), 1, false)
                    recycler.adapter = fragment.feedAdapter
                    fragment.feedAdapter?.registerAdapterDataObserver(j5.e1_2(recycler, 6))
                    // These coroutines use the fragment's lifecycle scope, not the view's, so they
                    // run until the fragment itself is destroyed.
                    fragment.lifecycleScope.launch { AppStateCollector(fragment, null, 0).run() }
                    fragment.lifecycleScope.launch { AppStateCollector(fragment, null, 2).run() }
                    ((fragment.binding!!.loadingErrorContent as LoadingErrorBinding).retryButton as MaterialButton).setOnClickListener(ContactsClickListener(fragment, 3))
                    fragment.lifecycleScope.launch { AppStateCollector(fragment, null, 4).run() }
                }
            }
            1 -> {
                val action = it as Int?
                if (action != null && action == 2) {
                    val recycler = fragment.binding!!.recyclerView as RecyclerView
                    val adp = recycler.adapter
                    if (adp != null) {
                        // For long lists that are scrolled far down, the list jumps to row 10
                        // first so the animation covers only about ten rows. For example, with 100
                        // items and row 60 first on screen, it jumps to 10 and then animates to 0.
                        // With 15 items it animates straight to 0.
                        if (adp.itemCount > 20) {
                            val llm = (fragment.binding!!.recyclerView as RecyclerView).layoutManager as LinearLayoutManager
                            if (llm.findFirstVisibleItemPosition() > 10) {
                                recycler.scrollToPosition(10)
                                recycler.smoothScrollToPosition(0)
                            } else {
                                recycler.smoothScrollToPosition(0)
                            }
                        } else {
                            recycler.smoothScrollToPosition(0)
                        }
                    }
                }
            }
            2 -> {
                val contact = it as User?
                if (contact != null && fragment.isLoading) {
                    // The sender id defaults to 0, and the name falls back from username to
                    // display name to an empty string.
                    fragment.chatViewModel.fetchGroupPage(fragment.currentUser?.mstaId ?: 0, fragment.currentUser?.username ?: (fragment.currentUser?.displayName ?: ""), contact.mstaId)
                    fragment.isLoading = false
                }
            }
            3 -> {
                val contact = it as ChatContact?
                if (contact != null) {
                    val intent = Intent(fragment.requireContext(), ChatActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("recipient_id", contact.mstaId)
                    bundle.putInt("recipient_type", 1)
                    intent.putExtras(bundle)
                    // The same bundle is passed both as the intent's extras and as the
                    // start-options argument.
                    fragment.startActivity(intent, bundle)
                }
            }
            else -> {
                val loadState = it as LoadState?
                val progressBar = fragment.binding!!.chatUnlockProgress as ProgressBar
                val errorView = fragment.binding!!.actionChatUnlock as TextView
                // Only LOADING shows the progress bar. SUCCESS, ERROR, null and any other state
                // hide it and show the unlock action.
                when (loadState) {
                    LoadState.SUCCESS -> {
                        progressBar.visibility = View.GONE
                        errorView.visibility = View.VISIBLE
                    }
                    LoadState.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                        errorView.visibility = View.GONE
                    }
                    LoadState.ERROR -> {
                        progressBar.visibility = View.GONE
                        errorView.visibility = View.VISIBLE
                    }
                    else -> {
                        progressBar.visibility = View.GONE
                        errorView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
