/*
 * Handles a long press on a post by passing the pressed view, the post and its report binding to
 * the staff action listener.
 */
package app.ui.adapter

import android.view.View
import app.binding.PostReportBinding
import app.model.Post

class PostLongClickListener(
    private val listener: StaffActionListener,
    mode: Int,
    private val post: Post,
    private val holder: PostReportBinding,
    private val kind: Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        when (kind) {
            0 -> {
                listener.onItemBind(view!!, post, holder)
            }
            else -> {
                listener.onItemBind(view!!, post, holder)
            }
        }
        // Returning true marks the long press as consumed, so no click follows it.
        return true
    }
}
