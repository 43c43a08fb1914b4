/*
 * Feeds pages of Comment items to a RecyclerView through PagingAdapter, which compares items with
 * the shared diffCallback. Each row is a CommentViewHolder built from CommentItemBinding and given
 * the viewer, the badge color and size, and the listener passed to the constructor. Binding is
 * left to CommentViewHolder.bind, and positions where getItem returns null are not bound. The
 * companion also holds two parallel tables of post reactions that this adapter does not read
 * itself.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CommentItemBinding
import app.model.Comment
import app.model.User
import collections.CollectionUtils
import com.calmenex.animeista.R
import paging.PagingAdapter

class ReactionAdapter(
    val context: Context,
    val user: User?,
    val badgeColor: Int,
    val badgeSize: Int,
    val listener: ItemStateListener
) : PagingAdapter<Comment, CommentViewHolder>(diffCallback) {

    companion object {

        /**
         * Lives in the companion, so one callback instance serves every ReactionAdapter and is
         * handed to the PagingAdapter constructor.
         */
        val diffCallback = TypedItemCallback<Comment>(12)

        /**
         * Eight reactions in a fixed order: like, love, haha, wow, boring, sad, angry, care. Each
         * entry pairs an icon, an oval drawable, a label string, a color and a final integer; this
         * table uses the ovals ending in stroked_surface.
         */
        val reactionsSurface = CollectionUtils.listOf(
            PostReactions(R.drawable.ic_like_white_24, R.drawable.oval_like_stroked_surface, R.string.like, R.color.reaction_like_color, 5),
            PostReactions(R.drawable.ic_heart_white_24, R.drawable.oval_love_stroked_surface, R.string.love, R.color.reaction_love_color, 5),
            PostReactions(R.drawable.ic_laugh_48, R.drawable.oval_laugh_stroked_surface, R.string.haha, R.color.reaction_laugh_color, 4),
            PostReactions(R.drawable.ic_surprised_24, R.drawable.oval_wow_stroked_surface, R.string.wow, R.color.reaction_wow_color, 3),
            PostReactions(R.drawable.ic_bored_48, R.drawable.oval_bored_stroked_surface, R.string.boring, R.color.reaction_bored_color, 3),
            PostReactions(R.drawable.ic_sad_48, R.drawable.oval_sad_stroked_surface, R.string.sad, R.color.reaction_sad_color, 4),
            PostReactions(R.drawable.ic_angry_24, R.drawable.oval_angry_stroked_surface, R.string.angry, R.color.reaction_angry_color, 1),
            PostReactions(R.drawable.ic_care_24, R.drawable.oval_care_stroked_surface, R.string.care, R.color.reaction_care_color, 2)
        )

        /**
         * Holds the same eight reactions in the same order with the same icons, labels, colors and
         * integers as reactionsSurface, and differs only in the plain stroked ovals, so one index
         * names the same reaction in both lists.
         */
        val reactionsStroked = CollectionUtils.listOf(
            PostReactions(R.drawable.ic_like_white_24, R.drawable.oval_like_stroked, R.string.like, R.color.reaction_like_color, 5),
            PostReactions(R.drawable.ic_heart_white_24, R.drawable.oval_love_stroked, R.string.love, R.color.reaction_love_color, 5),
            PostReactions(R.drawable.ic_laugh_48, R.drawable.oval_laugh_stroked, R.string.haha, R.color.reaction_laugh_color, 4),
            PostReactions(R.drawable.ic_surprised_24, R.drawable.oval_wow_stroked, R.string.wow, R.color.reaction_wow_color, 3),
            PostReactions(R.drawable.ic_bored_48, R.drawable.oval_bored_stroked, R.string.boring, R.color.reaction_bored_color, 3),
            PostReactions(R.drawable.ic_sad_48, R.drawable.oval_sad_stroked, R.string.sad, R.color.reaction_sad_color, 4),
            PostReactions(R.drawable.ic_angry_24, R.drawable.oval_angry_stroked, R.string.angry, R.color.reaction_angry_color, 1),
            PostReactions(R.drawable.ic_care_24, R.drawable.oval_care_stroked, R.string.care, R.color.reaction_care_color, 2)
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CommentItemBinding.inflate(layoutInflater, parent)
        // Every holder gets the same user, badge values and listener; user may be null.
        return CommentViewHolder(binding, user, badgeColor, badgeSize, listener)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the holder showing whatever it showed before.
        if (item != null) holder.bind(context, item)
    }

}
