/*
 * Shows a comment's replies in a RecyclerView and lets the host react to taps through a listener
 * interface. The adapter keeps one mutable list of Comment objects; the setData overloads,
 * deleteItem, updateBody and setReact change that list in place and then send the matching notify
 * call. Each of those calls causes bind to run again, which reads the Comment fields back into the
 * views. Reaction toggling changes the per-reaction counters and userReaction on the Comment
 * itself. After that, calculateReactions recomputes the total and the three largest reaction icons
 * from those same fields.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Comment
import app.model.User
import com.calmenex.animeista.databinding.ItemViewReplyBinding
import com.calmenex.animeista.utils.ActivityNavigation
import com.calmenex.animeista.utils.Algorithms
import com.calmenex.animeista.utils.TimeAgo
import com.calmenex.animeista.utils.Algorithms.db
import com.calmenex.animeista.utils.Algorithms.toNumberNotationFormat

/**
 * items is the same list object the caller passes in, so every add, remove and field change made
 * here is also seen by any other holder of that reference.
 */
class RepliesListAdapter(
    private val context: Context,
    private val user: User?,
    private val items: MutableList<Comment>,
    private val listener: OnItemInteractListener
) : RecyclerView.Adapter<RepliesListAdapter.RepliesViewHolder>() {

    /**
     * Each callback gets the item and, where given, the adapter position read when the tap
     * happens, so the host can call back into setReact, updateBody or deleteItem with that
     * position.
     */
    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: Comment)
        fun onBodyLongClick(position: Int, item: Comment)
        fun onOptionMenuClick(v: View, position: Int, item: Comment)
        fun onImageClick(v: View, photoNo: Int, position: Int, item: Comment)
        fun onGifClick(v: View, item: Comment)
        fun onReplyClick(position: Int, item: Comment)
        fun onReactionsParentClick(position: Int, item: Comment)
        fun onReactClick(position: Int, item: Comment, binding: ItemViewReplyBinding)
        fun onReactLongClick(position: Int, v: View, item: Comment, binding: ItemViewReplyBinding)
    }

    inner class RepliesViewHolder(
        private val binding: ItemViewReplyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Re-sets every view and listener on each bind, so a recycled holder never keeps the
         * previous comment's visibility, image or click targets.
         */
        fun bind(
            context: Context,
            item: Comment
        ) {
            // Populating data
            with(binding) {
                displayName.text = item.authorDisplayName

                username.text = "@${item.authorUsername}"

                // The tick shows only for the exact status "VERIFIED". NORMAL and PREMIUM
                // memberships get the same plain icon, and any other membership value gets the
                // gold one.
                verificationTick.visibility = if (item.authorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE

                verificationTick.setImageResource(
                    when(item.authorMembership) {
                        "NORMAL" -> R.drawable.ic_verified_24
                        "PREMIUM" -> R.drawable.ic_verified_24
                        else -> R.drawable.ic_verified_gold_24
                    }
                )

                // An uploaded picture takes priority and is resolved through Constants; the Google
                // picture is used only when the uploaded one is null or empty.
                val profilePicture = if (!item.authorProfilePicture.isNullOrEmpty()) Constants.getProfilePicture(item.authorProfilePicture) else item.authorGoogleProfilePicture

                if (!profilePicture.isNullOrEmpty()) {
                    Glide.with(context).load(profilePicture).into(profilePhoto)
                } else {
                    // Clearing first cancels any Glide request still pending for this recycled
                    // ImageView, so a late image from an earlier comment cannot replace the
                    // placeholder.
                    Glide.with(context).clear(profilePhoto)
                    profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                }

                val ago = TimeAgo(context)
                commentDate.text = ago.toTimeAgoString(item.createdAt!!)

                commentBody.visibility = if (item.body != null) View.VISIBLE else View.GONE
                commentBody.text = item.body

                commentBody.setOnLongClickListener {
                    // bindingAdapterPosition is read when the click happens, not at bind time, so
                    // the position stays correct after items above this one are inserted or
                    // removed.
                    listener.onBodyLongClick( bindingAdapterPosition, item)
                    true
                }

                actionLike.setOnClickListener {
                    listener.onReactClick(bindingAdapterPosition, item, binding)
                }
                actionLike.setOnLongClickListener { v ->
                    listener.onReactLongClick(bindingAdapterPosition, v, item, binding)
                    true
                }
                actionUnlike.setOnClickListener {
                    listener.onReactClick(bindingAdapterPosition, item, binding)
                }
                actionUnlike.setOnLongClickListener { v ->
                    listener.onReactLongClick(bindingAdapterPosition, v, item, binding)
                    true
                }
                actionReply.setOnClickListener {
                    listener.onReplyClick(bindingAdapterPosition, item)
                }
                parent.setOnLongClickListener {v ->
                    listener.onOptionMenuClick(v, bindingAdapterPosition, item)
                    true
                }
                commentOptionsMenu.setOnClickListener {v ->
                    listener.onOptionMenuClick(v, bindingAdapterPosition, item)
                }
                commentReactionsParent.setOnClickListener {
                    listener.onReactionsParentClick(bindingAdapterPosition, item)
                }
                // Navigate to different activity using text or profile photo as a link
                displayName.setOnClickListener {
                    ActivityNavigation.userProfile(context, item.authorId, item.authorUsername)
                }
                profilePhoto.setOnClickListener {
                    ActivityNavigation.userProfile(context, item.authorId, item.authorUsername)
                }

                with(img) {
                    clipToOutline = true

                    // Type 2 is a photo attachment, type 3 is a GIF, and any other type hides the
                    // image area completely.
                    when (item.type) {
                        2 -> {
                            imgParent.visibility = View.VISIBLE
                            actionPlay.visibility = View.GONE
                            // photos holds a comma-plus-space separated list, and only its first
                            // entry is shown. For example, "a.jpg, b.jpg" loads "a.jpg", and the
                            // click reports photo number 1.
                            load(Constants.getCommentPhotos(item.photos?.split(", ")?.firstOrNull() ?: "")) {
                                placeholder(R.drawable.rectangle_med_radius_solid_on_background)
                            }
                            setOnClickListener { v ->
                                listener.onImageClick(v, 1, bindingAdapterPosition, item)
                            }
                        }
                        3 -> {
                            imgParent.visibility = View.VISIBLE
                            actionPlay.visibility = View.VISIBLE

                            // The static preview loads through Coil with the play overlay on top.
                            // The animated GIF is loaded only when play is tapped.
                            load(item.gifPreviewUrl) {
                                placeholder(R.drawable.rectangle_med_radius_solid_on_background)
                            }
                            // Tapping the image while the GIF plays swaps the preview back in and
                            // shows play again, so the two listeners toggle between the two
                            // states.
                            setOnClickListener {
                                load(item.gifPreviewUrl) {
                                    placeholder(R.drawable.rectangle_med_radius_solid_on_background)
                                }
                                actionPlay.visibility = View.VISIBLE
                            }
                            actionPlay.setOnClickListener {
                                // Glide draws the animated GIF into the same ImageView that Coil
                                // filled, and hiding play marks the playing state.
                                Glide.with(context)
                                    .load(item.gifUrl)
                                    .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                                .into(this)
                            actionPlay.visibility = View.GONE
                            }

                        }
                        else -> {
                            imgParent.visibility = View.GONE
                        }
                    }
                }

                // A null reaction counts as 0. Any positive code swaps the like button for the
                // unlike button, which shows that reaction's name.
                actionLike.visibility = if ((item.userReaction ?: 0) > 0) View.GONE else View.VISIBLE
                actionUnlike.visibility = if ((item.userReaction ?: 0) > 0) View.VISIBLE else View.GONE

                if ((item.userReaction ?: 0) > 0) {
                    // Reaction codes start at 1 and the property table starts at 0, so code 3
                    // reads entry 2. The `?: 1` fallback cannot be reached because of the check
                    // above.
                    val reaction = PostsListPagingAdapter.reactionsProperty[(item.userReaction ?: 1) - 1]

                    actionUnlike.text = context.resources.getString(reaction.title)
                    actionUnlike.setTextColor(ContextCompat.getColor(context, reaction.titleColor))
                    actionUnlike.setTypeface(null, Typeface.BOLD)
                }

                // this@with is the row binding, so the shared companion routine fills the reaction
                // bar of this row.
                calculateReactions(context, item, this@with)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RepliesViewHolder {
        val binding = ItemViewReplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RepliesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RepliesViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setData(newItems: Comment) {
        // Appends at the end. With 3 items, the comment goes in at index 3, itemCount becomes 4,
        // and 4 - 1 gives index 3 for the notify call.
        items.add(itemCount, newItems)
        notifyItemInserted(itemCount - 1)
    }
    fun setData(newItems: List<Comment>) {
        // Duplicates are dropped using Comment equality. With 5 items and 3 incoming, one of which
        // is already present, 2 are added starting at index 5.
        val filteredList = newItems.filter { !items.contains(it) } // Store the filtered result
        val start = itemCount
        items.addAll(start, filteredList)
        notifyItemRangeInserted(start, filteredList.size)
    }

    fun deleteItem(position: Int, item: Comment) {
        // The remove and notify calls must use the same position, or the RecyclerView's view of
        // the list stops matching items.
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateBody(position: Int, item: Comment) {
        // Only the body text is copied into the stored comment; all other fields keep their
        // current values.
        items[position].body = item.body
        notifyItemChanged(position)
    }

    /**
     * Reaction codes 1 to 8 are like, love, laugh, wow, boring, sad, angry and care, as mapped in
     * updateReactions.
     */
    fun setReact(position: Int, react: Int) = onReact(items[position], position, react)
    private fun onReact(comment: Comment, position: Int, reaction: Int) {
        // Tapping the reaction the user already has clears it. Otherwise the new count goes up,
        // the previous reaction's count goes down, and the new code is stored. For example, with
        // userReaction 2 and a tap of 1, like goes +1, love goes -1 and userReaction becomes 1.
        // Tapping 1 again sets it to null and like goes -1.
        if ((comment.userReaction != null) && (reaction == comment.userReaction)) {
            comment.userReaction = null
            updateReactions(comment, reaction, false)
        } else {
            updateReactions(comment, reaction, true)
            // This runs before userReaction is overwritten, because the old value is needed to
            // know which count to reduce.
            if (comment.userReaction != null) updateReactions(comment, comment.userReaction ?: 0, false)
            comment.userReaction = reaction
        }

        notifyItemChanged(position)
    }

    /**
     * The safe-call plus and minus leave a null counter null, so a missing count is never turned
     * into a number. Codes outside 1 to 8 change nothing.
     */
    private fun updateReactions(item: Comment, reaction: Int, up: Boolean) {
        when (reaction) {
            1 -> if (up) item.reactionsLike = item.reactionsLike?.plus(1) else item.reactionsLike = item.reactionsLike?.minus(1)
            2 -> if (up) item.reactionsLove = item.reactionsLove?.plus(1) else item.reactionsLove = item.reactionsLove?.minus(1)
            3 -> if (up) item.reactionsLaugh = item.reactionsLaugh?.plus(1) else item.reactionsLaugh = item.reactionsLaugh?.minus(1)
            4 -> if (up) item.reactionsWow = item.reactionsWow?.plus(1) else item.reactionsWow = item.reactionsWow?.minus(1)
            5 -> if (up) item.reactionsBoring = item.reactionsBoring?.plus(1) else item.reactionsBoring = item.reactionsBoring?.minus(1)
            6 -> if (up) item.reactionsSad = item.reactionsSad?.plus(1) else item.reactionsSad = item.reactionsSad?.minus(1)
            7 -> if (up) item.reactionsAngry = item.reactionsAngry?.plus(1) else item.reactionsAngry = item.reactionsAngry?.minus(1)
            8 -> if (up) item.reactionsCare = item.reactionsCare?.plus(1) else item.reactionsCare = item.reactionsCare?.minus(1)
        }
    }

    companion object {
        /**
         * Items count as the same when mstaId matches; contents count as the same when the Comment
         * equals check passes.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(oldItem: Comment, newItem: Comment): Boolean =
                oldItem.mstaId == newItem.mstaId

            override fun areContentsTheSame(oldItem: Comment, newItem: Comment): Boolean =
                oldItem == newItem
        }

        fun calculateReactions(
            context: Context,
            item: Comment,
            binding: ItemViewReplyBinding
        ) {

            // The counts are sorted largest first. The sort is stable, so tied values keep code
            // order, and null counts go after all numbers. For example, like 5, love 0 and laugh 9
            // give laugh, like, love.
            val list =
                mapOf(
                    1 to item.reactionsLike,
                    2 to item.reactionsLove,
                    3 to item.reactionsLaugh,
                    4 to item.reactionsWow,
                    5 to item.reactionsBoring,
                    6 to item.reactionsSad,
                    7 to item.reactionsAngry,
                    8 to item.reactionsCare
                ).entries.sortedByDescending { it.value }

            with(binding) {
                // Reactions Bar
                val sum = (item.reactionsLike ?: 0) + (item.reactionsLove ?: 0) + (item.reactionsCare ?: 0) +
                        (item.reactionsLaugh ?: 0) + (item.reactionsWow ?: 0) + (item.reactionsBoring ?: 0) +
                        (item.reactionsSad ?: 0) + (item.reactionsAngry ?: 0)

                reactionsCount.text = sum.toNumberNotationFormat()
                reactionsCount.visibility = if (sum > 0) View.VISIBLE else View.GONE

                with(reaction1) {
                    // Each of the three slots shows the reaction ranked at that place, but only
                    // when its count is positive. In the example above, the third slot, love with
                    // 0, is hidden.
                    if ((list[0].value ?: 0) > 0) {
                        visibility = View.VISIBLE
                        // The map key is the reaction code, so key - 1 picks its icon, background
                        // and padding from the table.
                        with (CommentsListPagingAdapter.reactionsProperty[list[0].key - 1]) {
                            setImageResource(icon)
                            setBackgroundResource(iconBackground)
                            // The same padding value is applied on all four sides of the icon.
                            padding.db(context).let {
                                setPadding(it, it, it, it)
                            }
                        }
                    } else visibility = View.GONE
                }
                with(reaction2) {

                    if ((list[1].value ?: 0) > 0) {
                        visibility = View.VISIBLE
                        with (CommentsListPagingAdapter.reactionsProperty[list[1].key - 1]) {
                            setImageResource(icon)
                            setBackgroundResource(iconBackground)
                            padding.db(context).let {
                                setPadding(it, it, it, it)
                            }
                        }
                    } else visibility = View.GONE
                }
                // The third slot follows the same rule as the first two. Reactions ranked fourth
                // or lower appear only in the total.
                with(reaction3) {

                    if ((list[2].value ?: 0) > 0) {
                        visibility = View.VISIBLE
                        with (CommentsListPagingAdapter.reactionsProperty[list[2].key - 1]) {
                            setImageResource(icon)
                            setBackgroundResource(iconBackground)
                            padding.db(context).let {
                                setPadding(it, it, it, it)
                            }
                        }
                    } else visibility = View.GONE
                }
            }
        }
    }
}
