package app.ui.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.ui.activities.ChatActivity

/**
 * Watches chat adapter inserts and decides whether to jump to the newest items at position 0.
 */
class ChatScrollListener(
    val chatActivity: ChatActivity,
    val recyclerView: RecyclerView
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Items inserted at the start are followed when a scroll was requested
        // or the list already shows one of the first few positions.
        if (positionStart == 0 && chatActivity.scrollOnNextInsert) {
            chatActivity.scrollOnNextInsert = false
            recyclerView.scrollToPosition(positionStart)
        } else if (positionStart == 0) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            // Follows new items only when the first visible position is 0 to 4, so a reader
            // scrolled further back keeps their place.
            if (manager.findFirstVisibleItemPosition() < 5) {
                chatActivity.scrollOnNextInsert = false
                recyclerView.scrollToPosition(positionStart)
            }
        }
        // Runs on every insert, whether or not a scroll happened.
        chatActivity.applyItemAnimator(false)
    }
}
