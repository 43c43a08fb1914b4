/*
 * Maps a fixed list of posts to one of eleven holder classes, chosen by post type and, for type 2
 * posts, by photos layout. getItemViewType turns each item into a view type code.
 * onCreateViewHolder builds the matching holder from its binding, the user config, viewMode and
 * the staff action listener. onBindViewHolder then hands the item to that holder's bind together
 * with both reaction callbacks. The list is read by position and never changed here.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.GridItemBinding
import app.binding.MultiLayoutBinding
import app.binding.PollPostBinding
import app.model.Post
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.util2.ReactionCallback
import app.util3.BottomBarBinding
import app.util3.PostItemBinding
import characters.CharacterCastingBinding
import com.google.android.gms.internal.ads.z40
import comments.CommentDetailsBinding
import db.ActivityBinding

class SeriesItemAdapter(
    val context: Context,
    val items: List<Post>,
    val config: User,
    val onItemClick: ReactionCallback,
    val onItemLongClick: ReactionCallback,
    val listener: StaffActionListener
): RecyclerAdapter() {

    /**
     * The same value, 11, is passed to every holder at creation.
     */
    val viewMode = 11
    override fun getItemCount() = items.size

    // photo posts (type 2) get their own view types per photos layout: type + 10 or type + 20
    override fun getItemViewType(position: Int) =
        if(items[position].type != 2 || items[position].photosLayoutType == null) items[position].type
        else when(items[position].photosLayoutType) {
            // A type 2 post with photosLayoutType 1 gets view type 12, and one with 2 gets 22. Any
            // other layout, or a null one, keeps view type 2, which builds the compact holder.
            1 -> items[position].type+10
            2 -> items[position].type+20
            else -> items[position].type
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every branch calls bind with the same arguments and false. A holder matching none of
        // these classes is left unbound.
        val item = items[position]
        when(holder) {
            is PostPhotosViewHolder ->
                holder.bind(context, item, false, onItemClick, onItemLongClick)
            is CompactUserViewHolder ->
                holder.bind(context, item, false, onItemClick, onItemLongClick)
            is PostPhotosHolder ->
                holder.bind(context, item, false, onItemClick, onItemLongClick)
            is CommunityPostViewHolder ->
                holder.bind(context, item, false, onItemClick, onItemLongClick)
            is AnimeItemViewHolder ->
                holder.bind(context, item, false, onItemClick, onItemLongClick)
            is MediaItemViewHolder ->
                holder.bind(context, item, false, onItemClick, onItemLongClick)
            is VoteItemViewHolder ->
                holder.bind(context, item, false, onItemClick, onItemLongClick)
            is UserViewHolder ->
                holder.bind(context, item, false, onItemClick, onItemLongClick)
            is AnimeViewHolder ->
                holder.bind(context, item, false, onItemClick, onItemLongClick)
            is MangaViewHolder ->
                holder.bind(context, item, false, onItemClick, onItemLongClick)
            is VideoItemViewHolder ->
                holder.bind(context, item, false, onItemClick, onItemLongClick)
        }
    }

    /**
     * Types 2 to 9 and the default case pass an extra true, which the two photo layouts, 12 and
     * 22, do not take. Any type without its own case, such as 0 or 1, falls to
     * PostPhotosViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        12 -> PostPhotosHolder(GridItemBinding.inflateForPost(LayoutInflater.from(parent.context), parent), config, viewMode, listener)
        22 -> CommunityPostViewHolder(BottomBarBinding.inflate(LayoutInflater.from(parent.context), parent), config, viewMode, listener)
        2 -> CompactUserViewHolder(MultiLayoutBinding.inflate(LayoutInflater.from(parent.context), parent), config, viewMode, true, listener)
        3 -> AnimeItemViewHolder(CommentDetailsBinding.inflate(LayoutInflater.from(parent.context), parent), config, viewMode, true, listener)
        4 -> MediaItemViewHolder(ActivityBinding.inflate(LayoutInflater.from(parent.context), parent), config, viewMode, true, listener)
        5 -> VoteItemViewHolder(PollPostBinding.inflate(LayoutInflater.from(parent.context), parent), config, viewMode, true, listener)
        6 -> UserViewHolder(z40.d(LayoutInflater.from(parent.context), parent), config, viewMode, true, listener)
        // Types 7 and 8 inflate the same z40.c binding but wrap it in different holders.
        7 -> AnimeViewHolder(z40.c(LayoutInflater.from(parent.context), parent), config, viewMode, true, listener)
        8 -> MangaViewHolder(z40.c(LayoutInflater.from(parent.context), parent), config, viewMode, true, listener)
        9 -> VideoItemViewHolder(CharacterCastingBinding.inflate(LayoutInflater.from(parent.context), parent), config, viewMode, true, listener)
        else -> PostPhotosViewHolder(PostItemBinding.inflate(LayoutInflater.from(parent.context), parent), config, viewMode, true, listener)
    }
}
