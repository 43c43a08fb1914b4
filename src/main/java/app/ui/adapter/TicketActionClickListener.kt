/*
 * Turns a click on a comment row into one call on the holder's listener, chosen by the action code
 * fixed at construction. Codes 2 and 3 both call onItemSaved, codes 4 and 5 both call
 * onItemFocused, and any code outside 0 to 9 calls onItemClicked with the clicked view.
 */
package app.ui.adapter

import android.view.View
import app.model.Comment

class TicketActionClickListener(
    val holder: CommentViewHolder,
    val ticket: Comment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) = with(holder) {
        when (action) {
            0 -> listener.also { adapterPosition }.onItemRestored(ticket)
            1 -> listener.also { adapterPosition }.onItemExpanded(ticket)
            2, 3 -> listener.also { adapterPosition }.onItemSaved(ticket)
            4, 5 -> listener.also { adapterPosition }.onItemFocused(ticket)
            6 -> listener.also { adapterPosition }.onItemRemoved(ticket)
            7 -> listener.also { adapterPosition }.onItemRead(ticket)
            8 -> listener.also { adapterPosition }.onItemLoaded(ticket)
            9 -> listener.also { adapterPosition }.onItemCollapsed(ticket)
            else -> listener.also { adapterPosition }.onItemClicked(v!!, ticket)
        }
    }
}
