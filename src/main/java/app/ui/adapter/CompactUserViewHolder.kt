/*
 * Binds a compact user row by handing the item, the row's adapter position and the holder's fixed
 * settings to the shared post header and footer helpers, then attaches a click listener to the
 * user layout.
 */
package app.ui.adapter

import android.content.Context
import app.model.SharedUser
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import app.util2.ReactionCallback
import app.util3.CompactUserBinding
import com.calmenex.animeista.ui.adapters.bindPostFooter
import com.calmenex.animeista.ui.adapters.bindPostHeader

class CompactUserViewHolder(
    val binding: CompactUserBinding,
    val currentUser: User?,
    val displayMode: Int,
    val highlighted:Boolean,
    val listener : StaffActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, item : SharedUser, selected: Boolean, circularShape: ReactionCallback, squaredShape: ReactionCallback) {
        bindPostHeader(context,currentUser,getBindingAdapterPosition(),item,displayMode,highlighted, circularShape, squaredShape, binding.postItem, listener)
        bindPostFooter(context,currentUser,getBindingAdapterPosition(),item,displayMode,selected,binding.postReport, listener)
        // Passes code 1 and this holder, where UserViewHolder passes code 0 and the context.
        binding.userLayout.setOnClickListener(ActionClickListener3(1,this,item))
    }
}
