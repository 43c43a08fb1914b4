/*
 * Handles taps on a post row. Action 0 hands the post to the holder's listener through onItemOpen.
 * Any other action calls onItemMenu with the tapped view and the post.
 */
package app.ui.adapter

import android.view.View
import app.model.Post

class ItemClickListener2 constructor(
        val holder: MediaItemViewHolder,
        val item: Post,
        val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when(action) {
            0 -> {
                val listener = holder.listener
                holder.b()
                listener.onItemOpen(item)
            }
            else -> {
                val listener = holder.listener
                holder.b()
                listener.onItemMenu(v, item)
            }
        }
    }
}
