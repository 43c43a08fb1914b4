/*
 * Lets a chat message row be swiped sideways to start a reply, and never lets it be dragged. A
 * swipe rebinds the row and asks the activity's messageAdapter to reply to that position.
 * Meanwhile onChildDraw raises the moving row above its neighbours and caps how far it slides to
 * the right.
 */
package app.ui.callbacks

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import androidx.recyclerview.widget.ItemTouchHelper

class ChatSwipeCallback(
    private val chatActivity: ChatActivity
) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Fixed movement flags for every item: swipe right only
        return 2056
    }

    /**
     * Returning false means drag moves never reorder items.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    /** A message swiped right is replied to (MessagesListPagingAdapter.replyToMessageCallback); its row comes back. */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        // Rebinding the row puts it back in place instead of leaving it swiped off the list.
        chatActivity.messageAdapter?.notifyItemChanged(position)
        chatActivity.messageAdapter?.replyToMessageCallback(position)
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView

        // Lift the active item above its siblings, remembering its original elevation
        if (isCurrentlyActive) {
            val originalElevation = itemView.getTag(R.id.item_touch_helper_previous_elevation)
            // The tag is set on the first active frame, so the sibling scan and the lift run once
            // per gesture, and later frames see a non-null tag.
            if (originalElevation == null) {
                val previousElevation = itemView.elevation
                var maxElevation = 0f
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    if (child !== itemView) {
                        val childElevation = child.elevation
                        if (childElevation > maxElevation) {
                            maxElevation = childElevation
                        }
                    }
                }
                // Example: siblings at elevations 2f and 4f put the moving item at 5f.
                itemView.elevation = maxElevation + 1f
                itemView.setTag(R.id.item_touch_helper_previous_elevation, previousElevation)
            }
        }

        itemView.translationX = dX
        itemView.translationY = dY
        // Limit swipe distance to 20% of view width
        val maxSwipeDistance: Float = itemView.width * 0.2f
        // Only rightward movement is capped. A 500 px wide row stops at 100 px, while a leftward
        // dX such as -80 passes through unchanged.
        itemView.translationX = if (dX > maxSwipeDistance) maxSwipeDistance else dX
    }
}
