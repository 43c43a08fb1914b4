/*
 * Handles a long press on a feed post. Kinds 0 and 1 both pass the view, post and holder binding
 * to onViewBound; every other kind, including the 2 that the three-argument constructor fixes,
 * calls onImageClick only when no current user is known or someone else wrote the post.
 */
package app.ui.adapter

import android.view.View
import app.model.Post

class ItemLongClickListener(
    private val owner: FeedAdapter,
    private val host: PlayerViewHolder,
    private val item: Post,
    private val kind: Int
) : View.OnLongClickListener {

    constructor(
        item: Post,
        owner: FeedAdapter,
        host: PlayerViewHolder
    ) : this(owner, host, item, 2)

    override fun onLongClick(view: View): Boolean {
        when (kind) {
            0 -> {
                host.adapterPosition()
                owner.listener.onViewBound(
                    view,
                    item,
                    host.binding
                )
            }

            1 -> {
                host.adapterPosition()
                owner.listener.onViewBound(
                    view,
                    item,
                    host.binding
                )
            }

            else -> {
                val user = owner.currentUser
                if (user == null || item.authorId != user.mstaId) {
                    host.adapterPosition()
                    owner.listener.onImageClick(item)
                }
            }
        }
        // The press is consumed whether or not a callback ran.
        return true
    }
}
