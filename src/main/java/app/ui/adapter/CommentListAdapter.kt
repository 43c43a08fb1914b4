package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CommentItemBinding
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import app.runnables.m1_2
import app.runnables.n0_2
import app.model.Comment
import app.model.User

class CommentListAdapter constructor(
        val activity: CommentDetailsActivity,
        val comments: List<Comment>,
        val user: User?,
        val listener: ItemStateListener
) : n0_2() {

    /**
     * Nesting limits passed to every comment holder; replies deeper than maxLevel are not indented
     * further.
     */
    val maxLevel = 10
    val indentLevel = 2

    override fun a(): Int = comments.count()

    override fun h(holder: m1_2, position: Int) {
        val item = comments[position]

        // Holders of any other type are left unbound.
        when(holder) {
            is CommentViewHolder -> holder.bind(activity, item)
            else -> null
        }
    }

    override fun i(parent: ViewGroup, viewType: Int): m1_2 {
        return CommentViewHolder(
                CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent),
                user,
                maxLevel,
                indentLevel,
                listener
        )
    }
}
