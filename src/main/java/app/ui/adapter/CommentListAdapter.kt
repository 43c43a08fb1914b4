/*
 * Shows a fixed list of comments. Each row is a CommentViewHolder built with the current user, the
 * two level values and the listener, and it is bound with the hosting activity.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentItemBinding
import com.calmenex.animeista.ui.activities.CommentDetailsActivity
import app.model.Comment
import app.model.User

class CommentListAdapter constructor(
        val activity: CommentDetailsActivity,
        val comments: List<Comment>,
        val user: User?,
        val listener: ItemStateListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both values are handed unchanged to every view holder this adapter creates.
     */
    val maxLevel = 10
    val indentLevel = 2

    override fun getItemCount(): Int = comments.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = comments[position]

        // Holders of any other type are left unbound.
        when(holder) {
            is CommentViewHolder -> holder.bind(activity, item)
            else -> null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommentViewHolder(
                CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent),
                user,
                maxLevel,
                indentLevel,
                listener
        )
    }
}
