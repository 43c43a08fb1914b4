/*
 * Maps a long press on a comment row to a listener call by action code: 0 calls onItemUnread, 1
 * and 2 pass the view to onItemLongPressed, and any other code calls onItemLoaded.
 */
package app.ui.adapter

import android.view.View
import app.model.Comment

class TicketLongClickListener(
    val holder: CommentViewHolder,
    val ticket: Comment,
    val action: Int
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = with(holder) {
        when (action) {
            0 -> listener.also { adapterPosition }.onItemUnread(ticket)
            1, 2 -> listener.also { adapterPosition }.onItemLongPressed(v!!, ticket)
            else -> listener.also { adapterPosition }.onItemLoaded(ticket)
        }
        // Returning true tells Android that the long press was consumed.
        return@with true
    }
}
