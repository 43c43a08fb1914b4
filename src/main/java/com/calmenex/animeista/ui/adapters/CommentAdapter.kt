/*
 * Shows a fixed list of comments by reusing CommentsListPagingAdapter's view holder, so this plain
 * list uses the same item layout and callbacks as that adapter. Each holder gets the user, topic,
 * loadType and listener unchanged when it is created. Each bind passes the context and the comment
 * at that position.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Comment
import app.model.User
import com.calmenex.animeista.databinding.ItemViewCommentBinding

class CommentAdapter(
    private val context: Context,
    private val items: List<Comment>,
    private val user: User?,
    private val topic: Int,
    private val loadType: Int,
    private val listener: CommentsListPagingAdapter.OnItemInteractListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemViewCommentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The user may be null here and is passed through as is.
        return CommentsListPagingAdapter.CommentsViewHolder(binding, user, topic, loadType, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Every holder created by this adapter is of this type, so the check only serves as a
        // smart cast.
        if (holder is CommentsListPagingAdapter.CommentsViewHolder) {
            holder.bind(context, item)
        }
    }

    override fun getItemCount(): Int = items.size
}
