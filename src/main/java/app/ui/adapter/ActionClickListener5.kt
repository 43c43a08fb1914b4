/*
 * Routes a click on one review action to the matching callback of the holder's listener, picking
 * the callback by the type fixed at construction. Every branch closes the panel first, then casts
 * holder.listener to ItemEventListener2 and calls it with the review; only type 0 also passes the
 * clicked view.
 */
package app.ui.adapter

import android.view.View
import app.model.Review

internal class ActionClickListener5(private val holder: ActionHolder, private val panel: ConstraintPanelHolder, private val review: Review, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Types 0 to 6 map to tapped, blocked, liked, hidden, reported, shared and pinned; any
        // other value, negatives included, falls to else and mutes.
        when (type) {
            0 -> {
                // holder.listener is read on each click, so a listener set after construction is
                // used; a null one fails at the !! below, after the panel has closed.
                val listener = holder.listener as ItemEventListener2?
                panel.close()
                listener!!.onItemTapped(view, review)
            }
            1 -> {
                val listener = holder.listener as ItemEventListener2?
                panel.close()
                listener!!.onItemBlocked(review)
            }
            2 -> {
                val listener = holder.listener as ItemEventListener2?
                panel.close()
                listener!!.onItemLiked(review)
            }
            3 -> {
                val listener = holder.listener as ItemEventListener2?
                panel.close()
                listener!!.onItemHidden(review)
            }
            4 -> {
                val listener = holder.listener as ItemEventListener2?
                panel.close()
                listener!!.onItemReported(review)
            }
            5 -> {
                val listener = holder.listener as ItemEventListener2?
                panel.close()
                listener!!.onItemShared(review)
            }
            6 -> {
                val listener = holder.listener as ItemEventListener2?
                panel.close()
                listener!!.onItemPinned(review)
            }
            else -> {
                val listener = holder.listener as ItemEventListener2?
                panel.close()
                listener!!.onItemMuted(review)
            }
        }
    }
}
