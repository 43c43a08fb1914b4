/*
 * Forwards a follow tap from a member row to the MemberAdapter's listener. It passes the holder's
 * position at click time, the User, and the binding views cast to MaterialButton and ImageView.
 */
package app.ui.adapter

import android.view.View
import android.widget.ImageView
import app.model.User
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton

class FollowActionClickListener(
    val owner: MemberAdapter,
    val source: MemberViewHolder,
    val anime: User,
    val binding: z40,
    val type: Int
) :
    View.OnClickListener {
    /**
     * adapterPosition is read when the click happens, so it reflects any moves since the row was
     * bound.
     */
    override fun onClick(view: View) {
        when (type) {
            VIEW_ITEM -> owner.listener.onFollowClicked(
                source.adapterPosition,
                anime, binding.b as MaterialButton, binding.c as ImageView
            )
            else -> owner.listener.onFollowClicked(
                source.adapterPosition,
                anime, binding.b as MaterialButton, binding.c as ImageView
            )
        }
    }

    companion object {
        const val VIEW_ITEM = 0
    }
}
