/*
 * Forwards a follow tap from a mini user row to UserListAdapter2's callback. It passes the
 * position the holder has at click time, the User, controlsParent cast to MaterialButton and image
 * cast to ImageView.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import app.binding.GridItemBinding
import app.model.User
import com.google.android.material.button.MaterialButton

class FollowButtonClickListener(
    val owner: UserListAdapter2,
    val source: UserMiniViewHolder,
    val anime: User,
    val binding: GridItemBinding,
    val type: Int
) : View.OnClickListener {
    /**
     * Both type values reach the same call, so any type value gives the same result.
     */
    override fun onClick(view: View) {
        when (type) {
            VIEW_GRID -> owner.callback.bindFollowButtons(
                source.adapterPosition,
                anime,
                binding.controlsParent as MaterialButton,
                binding.image as ImageView
            )
            else -> owner.callback.bindFollowButtons(
                source.adapterPosition,
                anime,
                binding.controlsParent as MaterialButton,
                binding.image as ImageView
            )
        }
    }

    companion object {
        const val VIEW_GRID = 0
    }
}
