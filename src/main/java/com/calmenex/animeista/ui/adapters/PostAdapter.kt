/*
 * Displays a fixed list of posts in a RecyclerView, using the view holder classes nested in
 * PostsListPagingAdapter. getItemViewType turns each post's type, and for photo posts its photo
 * layout type, into a view type code. onCreateViewHolder inflates the layout and holder that match
 * that code, and onBindViewHolder picks the bind call by checking the holder's class. The user,
 * loadType and listener are handed to each holder when it is created, while showReactions and the
 * two shape models are supplied on every bind.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Post
import app.model.User
import com.calmenex.animeista.databinding.ItemViewPostGifBinding
import com.calmenex.animeista.databinding.ItemViewPostImages2Binding
import com.calmenex.animeista.databinding.ItemViewPostImages3Binding
import com.calmenex.animeista.databinding.ItemViewPostImagesBinding
import com.calmenex.animeista.databinding.ItemViewPostPollBinding
import com.calmenex.animeista.databinding.ItemViewPostSharedAnimeBinding
import com.calmenex.animeista.databinding.ItemViewPostSharedUserBinding
import com.calmenex.animeista.databinding.ItemViewPostTextBinding
import com.calmenex.animeista.databinding.ItemViewPostVideoBinding
import com.calmenex.animeista.databinding.ItemViewPostYoutubeVideoBinding
import com.google.android.material.shape.ShapeAppearanceModel

class PostAdapter (
    private val context: Context,
    private val items: List<Post>,
    private val user: User?,
    private val loadType: Int,
    private val showReactions: Boolean,
    private val circularShape: ShapeAppearanceModel,
    private val squaredShape: ShapeAppearanceModel,
    private val listener: PostsListPagingAdapter.OnItemInteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * For example, a post with type 2 and photosLayoutType 1 yields 12, and with photosLayoutType
     * 2 yields 22. With a null or any other layout type it stays 2. Posts of every other type
     * return their type unchanged, even when photosLayoutType is set.
     */
    override fun getItemViewType(position: Int): Int {
        // photo posts get an offset of 10 or 20 depending on their layout type
        return if (items[position].type == 2
            && items[position].photosLayoutType != null
        ) {
            if (items[position].photosLayoutType == 1) {
                items[position].type + 10
            } else if (items[position].photosLayoutType == 2) {
                items[position].type + 20
            } else {
                items[position].type
            }
        } else {
            items[position].type
        }
    }

    /**
     * Each view type code maps to one layout binding and one holder class. The codes must match
     * what getItemViewType returns, since 12 and 22 exist only through the photo layout offset.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            2 -> {
                val binding = ItemViewPostImagesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Type 2 reaches this branch only when photosLayoutType is null or is neither 1
                // nor 2.
                return PostsListPagingAdapter.PostPhotosViewHolder(binding, user, loadType, true, listener)
            }
            3 -> {
                val binding = ItemViewPostGifBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PostsListPagingAdapter.PostGifViewHolder(binding, user, loadType, true, listener)
            }
            4 -> {
                val binding = ItemViewPostVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PostsListPagingAdapter.PostVideoViewHolder(binding, user, loadType, true, listener)
            }
            5 -> {
                val binding = ItemViewPostPollBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PostsListPagingAdapter.PostPollViewHolder(binding, user, loadType, true, listener)
            }
            6 -> {
                val binding = ItemViewPostSharedUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PostsListPagingAdapter.PostSharedUserViewHolder(binding, user, loadType, true, listener)
            }
            7 -> {
                val binding = ItemViewPostSharedAnimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PostsListPagingAdapter.PostSharedAnimeViewHolder(binding, user, loadType, true, listener)
            }
            8 -> {
                // Manga posts reuse the shared anime layout binding but get their own holder
                // class.
                val binding = ItemViewPostSharedAnimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PostsListPagingAdapter.PostSharedMangaViewHolder(binding, user, loadType, true, listener)
            }
            9 -> {
                val binding = ItemViewPostYoutubeVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PostsListPagingAdapter.PostYouTubeViewHolder(binding, user, loadType, true, listener)
            }
            12 -> {
                val binding = ItemViewPostImages2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Both photo layout variants pass false as the fourth constructor argument, where
                // every other holder here gets true.
                return PostsListPagingAdapter.PostPhotos2ViewHolder(binding, user, loadType, false, listener)
            }
            22 -> {
                val binding = ItemViewPostImages3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
                return PostsListPagingAdapter.PostPhotos3ViewHolder(binding, user, loadType, false, listener)
            }
        }
        // Any view type not matched above falls through to the text layout and holder, so a post
        // of an unexpected type is still bound as a text post.
        val binding = ItemViewPostTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PostsListPagingAdapter.PostTextViewHolder(binding, user, loadType, true, listener)
    }

    /**
     * Each holder class is tested in turn because bind can only be called once the holder is
     * smart-cast to its concrete type. Every branch passes the same arguments, and a holder whose
     * class is not in the chain is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is PostsListPagingAdapter.PostTextViewHolder)
            holder.bind(context, item, showReactions, circularShape, squaredShape)
        else if (holder is PostsListPagingAdapter.PostPhotosViewHolder)
            holder.bind(context, item, showReactions, circularShape, squaredShape)
        else if (holder is PostsListPagingAdapter.PostPhotos2ViewHolder)
            holder.bind(context, item, showReactions, circularShape, squaredShape)
        else if (holder is PostsListPagingAdapter.PostPhotos3ViewHolder)
            holder.bind(context, item, showReactions, circularShape, squaredShape)
        else if (holder is PostsListPagingAdapter.PostGifViewHolder)
            holder.bind(context, item, showReactions, circularShape, squaredShape)
        else if (holder is PostsListPagingAdapter.PostVideoViewHolder)
            holder.bind(context, item, showReactions, circularShape, squaredShape)
        else if (holder is PostsListPagingAdapter.PostPollViewHolder)
            holder.bind(context, item, showReactions, circularShape, squaredShape)
        else if (holder is PostsListPagingAdapter.PostSharedUserViewHolder)
            holder.bind(context, item, showReactions, circularShape, squaredShape)
        else if (holder is PostsListPagingAdapter.PostSharedAnimeViewHolder)
            holder.bind(context, item, showReactions, circularShape, squaredShape)
        else if (holder is PostsListPagingAdapter.PostSharedMangaViewHolder)
            holder.bind(context, item, showReactions, circularShape, squaredShape)
        else if (holder is PostsListPagingAdapter.PostYouTubeViewHolder)
            holder.bind(context, item, showReactions, circularShape, squaredShape)
    }

    /**
     * The count comes straight from items, so it matches the positions that getItemViewType and
     * onBindViewHolder index.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
