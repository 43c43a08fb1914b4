/*
 * Renders a paged list of comments in a RecyclerView, one ItemViewCommentBinding row per Comment.
 * PagingDataAdapter compares items through DIFF_CALLBACK. onCreateViewHolder gives every holder
 * the viewer, topic, loadType and listener that the adapter was built with, and onBindViewHolder
 * passes each loaded Comment to CommentsViewHolder.bind. bind fills in the author details, the
 * media, the replies, the report tools and the viewer's own reaction, and routes taps to
 * OnItemInteractListener or to Navigation. It then calls the companion's calculateReactions to
 * show the reaction total and the top three reaction icons, which are taken from a table ordered
 * by reaction type.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Comment
import app.model.User
import com.calmenex.animeista.databinding.ItemViewCommentBinding
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.Helpers
import com.calmenex.animeista.utils.LevelUp
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.algorithms.Algorithms.db
import com.calmenex.animeista.utils.algorithms.Algorithms.toNumberNotationFormat
import com.calmenex.animeista.utils.DateTime.toTimeAgo

/**
 * The adapter holds no mutable state of its own. user is nullable, and bind handles the case with
 * no viewer. The stored context, not the parent view's context, is handed to every bind.
 */
class CommentsListPagingAdapter(
    private val context: Context,
    private val user: User?,
    private val topic: Int,
    private val loadType: Int,
    private val listener: OnItemInteractListener
): PagingDataAdapter<Comment, CommentsListPagingAdapter.CommentsViewHolder>(DIFF_CALLBACK) {

    /**
     * Each callback receives the holder's bindingAdapterPosition, read at the moment of the tap,
     * together with the Comment captured at bind time, so the host can act on the item without
     * looking it up again.
     */
    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: Comment)
        /**
         * bind always passes photoNo as 1, because only the first photo of a comment is shown.
         */
        fun onImageClick(v: View, photoNo: Int, position: Int, item: Comment)
        fun onBodyLongClick(position: Int, item: Comment)
        fun onReactClick(position: Int, item: Comment)
        fun onReactLongClick(v: View, position: Int, item: Comment)
        fun onReplyClick(position: Int, item: Comment)
        fun onOptionMenuClick(position: Int, item: Comment)
        fun onViewRepliesClick(position: Int, item: Comment)
        fun onReportDeleteContentClick(position: Int, item: Comment)
        fun onReportCancelClick(position: Int, item: Comment)
        fun onReactionsParentClick(position: Int, item: Comment)
    }

    /**
     * The holder keeps the adapter's configuration. bind must run on every rebind because a
     * recycled row still carries the previous comment's text, visibility and listeners.
     */
    class CommentsViewHolder(
        private val binding: ItemViewCommentBinding,
        private val user: User?,
        private val topic: Int,
        private val loadType: Int,
        private val listener: OnItemInteractListener
    ): RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are reassigned on every call so that they capture the current item. Each
         * lambda reads bindingAdapterPosition when it fires, so it reports the row's position at
         * click time rather than at bind time.
         */
        fun bind(context: Context, item: Comment) {
            // Set display name
            binding.displayName.text = item.authorDisplayName

            // Set verification badge
            binding.verificationTick.visibility = if (item.authorAcctStatus == "VERIFIED")
                View.VISIBLE
            else
                View.GONE

            // NORMAL and PREMIUM authors get the standard tick, and any other membership value,
            // including null, gets the gold one. The tick itself is visible only for VERIFIED
            // accounts.
            val verificationBadge = when (item.authorMembership) {
                "NORMAL" -> R.drawable.ic_verified_24
                "PREMIUM" -> R.drawable.ic_verified_24
                else -> R.drawable.ic_verified_gold_24
            }
            binding.verificationTick.setImageResource(verificationBadge)

            // Set level badge
            val level = LevelUp.getUserLevel(item.authorExpPoints ?: 0)
            // The level is derived from the author's exp points, with missing points counted as 0.
            val levelBadge = LevelUp.getUserLevelBadge(level)
            binding.levelBadge.setImageResource(levelBadge)

            // Set profile photo
            val picturePath = if (!item.authorProfilePicture.isNullOrEmpty()) {
                Constants.getProfilePicture(item.authorProfilePicture!!)
            } else
                item.authorGoogleProfilePicture
            // An uploaded profile picture is preferred and its path is resolved through
            // Constants.getProfilePicture. Otherwise the Google picture is used, and when both are
            // empty the default icon is shown.
            if (!picturePath.isNullOrEmpty()) {
                Glide.with(context)
                    .load(picturePath)
                    .into(binding.profilePhoto)
            } else {
                // Clearing first cancels any Glide request still pending on this recycled view, so
                // that request cannot later replace the default icon.
                Glide.with(context).clear(binding.profilePhoto)
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            }

            // Set time ago
            binding.commentDate.text =
                if (item.createdAt != null)
                    // A null createdAt sets the date text to null, which leaves the field blank.
                    item.createdAt!!.toTimeAgo(context)
                else null

            // Set body text
            binding.commentBody.visibility =
                if (item.body != null) View.VISIBLE else View.GONE
            // Only a null body hides the view. An empty string keeps the view visible with no
            // text.
            binding.commentBody.text = item.body

            // Set image
            when (item.type) {
                // Type 2 is a photo comment. photos is one string split on ", ", so "a.jpg, b.jpg"
                // gives two names, and only the first is loaded.
                2 -> {
                    binding.imgParent.visibility = View.VISIBLE
                    binding.actionPlay.visibility = View.GONE
                    val list =
                        item.photos?.split(", ") ?: listOf()
                    // A null photos string gives an empty list, so no image request or click
                    // listener is set in this branch.
                    if (list.isNotEmpty()) {
                        binding.img.apply {
                            // clipToOutline clips the image to the view's outline, for example the
                            // rounded corners of a shaped background.
                            clipToOutline = true
                            Glide.with(context)
                                .load(Constants.getCommentPhoto(list[0]))
                                .placeholder(R.drawable.rectangle_solid_on_background_surface)
                                .into(binding.img)
                            setOnClickListener {
                                listener.onImageClick(
                                    it,
                                    1,
                                    bindingAdapterPosition,
                                    item
                                )
                            }
                        }
                    }
                }
                // Type 3 is a GIF comment. The still preview loads first through Coil. Tapping
                // actionPlay loads the animated gifUrl through Glide and hides the button, and
                // tapping the image reloads the preview and shows the button again, so the two
                // taps switch between the still and the animated state.
                3 -> {
                    binding.imgParent.visibility = View.VISIBLE
                    binding.actionPlay.visibility = View.VISIBLE
                    binding.img.apply {
                        load(item.gifPreviewUrl) {
                            placeholder(R.drawable.rectangle_med_radius_solid_on_background)
                        }
                        setOnClickListener {
                            load(item.gifPreviewUrl) {
                                placeholder(R.drawable.rectangle_med_radius_solid_on_background)
                            }
                            binding.actionPlay.visibility = View.VISIBLE
                        }
                    }
                    binding.actionPlay.setOnClickListener {
                        Glide.with(context)
                            .load(item.gifUrl)
                            .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                            .into(binding.img)
                        binding.actionPlay.visibility = View.GONE
                    }
                }
                else -> binding.imgParent.visibility = View.GONE
            }

            // Set replies indicator
            if ((item.replies ?: 0) > 0) {
                // When replies is above zero, the pointer appears and the view-more label carries
                // the count; a count of 4, for example, is formatted into the
                // action_view_more_value_replies string. Topic 10 hides the view-more action.
                // repliesListParent is left unchanged here and is hidden only when there are no
                // replies.
                binding.apply {
                    replyPointer.visibility = View.VISIBLE
                    actionShowRepliesParent.visibility = if (topic != 10)
                        View.VISIBLE
                    else
                        View.GONE
                    actionShowMoreReplies.text = context.resources
                        .getString(R.string.action_view_more_value_replies, item.replies.toString())
                }
            } else {
                binding.apply {
                    replyPointer.visibility = View.GONE
                    repliesListParent.visibility = View.GONE
                    actionShowRepliesParent.visibility = View.GONE
                }
            }

            // Set report actions
            val reportActionsParentVisibility = if (!user?.membership.isNullOrEmpty()
                    && user?.membership != "NORMAL"
                    && user?.membership != "PREMIUM"
                    && loadType == 100)
                View.VISIBLE
            else
                View.GONE

            // The report panel shows only when the viewer's membership is non-empty and is neither
            // NORMAL nor PREMIUM, and the adapter was built with loadType 100. With no viewer, the
            // membership check fails and the panel stays hidden.
            binding.apply {
                // Texts and listeners are filled only when the panel will show. The panel's
                // visibility is applied after this block.
                if (reportActionsParentVisibility == View.VISIBLE) {
                    // A missing reportType is passed to Helpers.getReportProblemString as an empty
                    // string.
                    reportProblem.text = context.getString(
                        R.string.problem_value,
                        Helpers.getReportProblemString(
                            context,
                            item.reportType ?: ""
                        )
                    )
                    // A missing report note is shown as the n_slash_a string.
                    reportNote.text = context.getString(
                        R.string.note_value,
                        if (item.reportNote != null) item.reportNote else context.getString(
                            R.string.n_slash_a
                        )!!
                    )
                    reportsCount.text = context.getString(
                        R.string.reported_value_times,
                        if (item.reports != 0 || item.reports == null) item.reports.toString() else 1
                    )
                    actionDeleteContent.setOnClickListener {
                        listener.onReportDeleteContentClick(bindingAdapterPosition, item)
                    }
                    actionCancelReport.setOnClickListener {
                        listener.onReportCancelClick(bindingAdapterPosition, item)
                    }
                }
            }
            binding.reportActionsParent.visibility = reportActionsParentVisibility


            // Set body long click
            binding.commentBody.apply {
                // Returning true marks the long press as handled by onBodyLongClick.
                setOnLongClickListener {
                    listener.onBodyLongClick(bindingAdapterPosition, item)
                    true
                }
            }

            binding.actionLike.apply {
                // Exactly one of actionLike and actionUnlike is visible. A null or non-positive
                // userReaction shows actionLike, and any positive value shows actionUnlike.
                visibility = if ((item.userReaction ?: 0) <= 0)
                    View.VISIBLE
                else {
                    View.GONE
                }
                // Both buttons send the same onReactClick and onReactLongClick calls. The host
                // decides what a tap does, and the long-click version also passes the pressed
                // view.
                setOnClickListener {
                    listener.onReactClick(bindingAdapterPosition, item)
                }
                setOnLongClickListener {
                    listener.onReactLongClick(it, bindingAdapterPosition, item)
                    true
                }
            }
            binding.actionUnlike.apply {
                visibility = if ((item.userReaction ?: 0) > 0)
                    View.VISIBLE
                else {
                    View.GONE
                }
                if ((item.userReaction ?: 0) > 0) {
                    // userReaction n selects entry n - 1 of PostsListPagingAdapter's
                    // reactionsProperty, not this companion's list. For example, 2 selects index
                    // 1, and that entry's title and color restyle the button in bold.
                    val reaction = PostsListPagingAdapter.reactionsProperty[(item.userReaction ?: 1) - 1]
                    binding.actionUnlike.text = context.resources.getString(reaction.title)
                    binding.actionUnlike
                        .setTextColor(
                            ContextCompat
                                .getColor(
                                    context,
                                    reaction.titleColor
                                )
                        )
                    binding.actionUnlike
                        .setTypeface(null, Typeface.BOLD)
                }
                setOnClickListener {
                    listener.onReactClick(bindingAdapterPosition, item)
                }
                setOnLongClickListener {
                    listener.onReactLongClick(it, bindingAdapterPosition, item)
                    true
                }
            }

            // Set Reply To comment
            binding.actionReply.apply {
                // actionReply and actionReplyTo both call onReplyClick. actionReplyTo also names
                // the comment's author in its label.
                setOnClickListener {
                    listener.onReplyClick(bindingAdapterPosition, item)
                }
            }
            binding.actionReplyTo.apply {
                text = context.resources
                    .getString(
                        R.string.action_reply_to_value_comment,
                        item.authorDisplayName)
                setOnClickListener {
                    listener.onReplyClick(bindingAdapterPosition, item)
                }
            }

            // A tap on the row calls onItemClick. A long press on the row and a tap on
            // commentOptionsMenu both call onOptionMenuClick.
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }

            binding.parent.setOnLongClickListener {
                listener.onOptionMenuClick(bindingAdapterPosition, item)
                true
            }

            // Set action to show replies
            binding.actionShowMoreReplies.setOnClickListener {
                listener.onViewRepliesClick(bindingAdapterPosition, item)
            }

            binding.commentOptionsMenu.setOnClickListener {
                listener.onOptionMenuClick(bindingAdapterPosition, item)
            }

            // A tap on the reaction summary built by calculateReactions is forwarded through
            // onReactionsParentClick.
            binding.commentReactionsParent.setOnClickListener {
                listener.onReactionsParentClick(bindingAdapterPosition, item)
            }

            // The display name and the profile photo open the author's profile directly through
            // Navigation, bypassing the listener, and pass both authorId and authorUsername.
            binding.displayName.setOnClickListener {
                Navigation.userProfile(context, item.authorId, item.authorUsername)
            }
            binding.profilePhoto.setOnClickListener {
                Navigation.userProfile(context, item.authorId, item.authorUsername)
            }

            // Set user's profile photo in the reply area
            user?.apply {
                val replyProfilePhoto = binding.replyProfilePhoto

                val reAuthorPicturePath = if (this.profilePicture.isNullOrEmpty())
                    this.googleProfilePicture
                else
                    Constants.getProfilePicture(this.profilePicture!!)

                if (!reAuthorPicturePath.isNullOrEmpty())
                    Glide.with(context)
                        .load(reAuthorPicturePath)
                        .into(replyProfilePhoto)
                else
                    replyProfilePhoto.setImageResource(R.drawable.ic_account_circle_24)

                binding.replyProfilePhoto.setOnClickListener {
                    // This profile link passes only the viewer's mstaId, unlike the author links,
                    // which also pass a username.
                    Navigation.userProfile(context, user.mstaId)
                }
            } ?: run {
                binding.replyProfilePhoto
                    .setImageResource(R.drawable.ic_account_circle_24)
            }

            // calculateReactions runs last and fills the reaction count and the icon slots from
            // the item's reaction counts.
            calculateReactions(context, item, binding)
        }
    }

    companion object {
        /**
         * Rows count as the same item when mstaId matches. They are redrawn only when Comment
         * equality reports a change in content.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Comment>() {
            override fun areItemsTheSame(
                oldItem: Comment,
                newItem: Comment
            ): Boolean = oldItem.mstaId == newItem.mstaId

            override fun areContentsTheSame(
                oldItem: Comment,
                newItem: Comment
            ): Boolean = oldItem == newItem
        }

        /**
         * The entries follow reaction types 1 to 8 in order: like, love, haha, wow, boring, sad,
         * angry, care. calculateReactions therefore uses type minus one as the index. Each entry
         * holds an icon, a circle background, a title, a color and a padding value.
         */
        val reactionsProperty = listOf(
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_like_white_24,
                R.drawable.oval_like_stroked_surface, R.string.like,
                R.color.reaction_like_color, 5
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_heart_white_24,
                R.drawable.oval_love_stroked_surface, R.string.love,
                R.color.reaction_love_color, 5
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_laugh_48,
                R.drawable.oval_laugh_stroked_surface, R.string.haha,
                R.color.reaction_laugh_color, 4
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_surprised_24,
                R.drawable.oval_wow_stroked_surface, R.string.wow,
                R.color.reaction_wow_color, 3
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_bored_48,
                R.drawable.oval_bored_stroked_surface, R.string.boring,
                R.color.reaction_bored_color,3
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_sad_48,
                R.drawable.oval_sad_stroked_surface, R.string.sad,
                R.color.reaction_sad_color,4
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_angry_24,
                R.drawable.oval_angry_stroked_surface, R.string.angry,
                R.color.reaction_angry_color, 1
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_care_24,
                R.drawable.oval_care_stroked_surface, R.string.care,
                R.color.reaction_care_color, 2
            ),
        )

        /**
         * This list has the same eight reactions in the same order as reactionsProperty, with the
         * same icons, titles, colors and padding. Only the background drawables differ: this list
         * uses the oval stroked variants without the surface suffix.
         */
        val reactionsPropertyOnBackground = listOf(
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_like_white_24,
                R.drawable.oval_like_stroked, R.string.like,
                R.color.reaction_like_color, 5
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_heart_white_24,
                R.drawable.oval_love_stroked, R.string.love,
                R.color.reaction_love_color, 5
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_laugh_48,
                R.drawable.oval_laugh_stroked, R.string.haha,
                R.color.reaction_laugh_color, 4
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_surprised_24,
                R.drawable.oval_wow_stroked, R.string.wow,
                R.color.reaction_wow_color, 3
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_bored_48,
                R.drawable.oval_bored_stroked, R.string.boring,
                R.color.reaction_bored_color,3
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_sad_48,
                R.drawable.oval_sad_stroked, R.string.sad,
                R.color.reaction_sad_color,4
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_angry_24,
                R.drawable.oval_angry_stroked, R.string.angry,
                R.color.reaction_angry_color, 1
            ),
            PostsListPagingAdapter.Companion.PostReactions(
                R.drawable.ic_care_24,
                R.drawable.oval_care_stroked, R.string.care,
                R.color.reaction_care_color, 2
            ),
        )

        /**
         * Each reaction type is paired with its count, and the pairs are sorted by count, highest
         * first. The sort is stable, so ties keep the listed order, and null counts go after every
         * non-null count. Example: like 3, love 7, sad 3 and all other counts null sort to (2,7),
         * (1,3), (6,3), followed by the five nulls. The total is then 13, and the three slots show
         * love, like and sad.
         */
        fun calculateReactions(
            context: Context,
            item: Comment,
            binding: ItemViewCommentBinding
        ) {
            // Sort reaction types by their count, highest first
            val sortedReactions: List<Pair<Int, Int?>?> = listOf(
                1 to item.reactionsLike, 2 to item.reactionsLove,
                3 to item.reactionsLaugh, 4 to item.reactionsWow,
                5 to item.reactionsBoring, 6 to item.reactionsSad,
                7 to item.reactionsAngry, 8 to item.reactionsCare
            ).sortedByDescending { it.second }

            // The total adds all eight counts with null counted as 0. They are added in a
            // different order from the pair list, which does not change the sum.
            val totalReactions = (item.reactionsLike ?: 0) +
                    (item.reactionsLove ?: 0) +
                    (item.reactionsCare ?: 0) +
                    (item.reactionsLaugh ?: 0) +
                    (item.reactionsWow ?: 0) +
                    (item.reactionsBoring ?: 0) +
                    (item.reactionsSad ?: 0) +
                    (item.reactionsAngry ?: 0)

            // Set the recorded data in the interface
            binding.apply {
                // The total is formatted with toNumberNotationFormat, and a total of zero hides
                // the count.
                reactionsCount.text = totalReactions.toNumberNotationFormat()
                reactionsCount.visibility = if (totalReactions > 0)
                    View.VISIBLE else View.GONE

                // Calculate comment's popular reactions
                val reaction1 =
                    if ((sortedReactions[0]?.second ?: 0) > 0)
                        // A slot shows an icon only for a positive count. Because the list is
                        // sorted, a zero or null count in one slot means every later slot is
                        // hidden as well.
                        reactionsProperty[sortedReactions[0]?.first!! - 1]
                    else null

                reaction1?.let {
                    reaction1.apply {
                        binding.reaction1.visibility = View.VISIBLE
                        binding.reaction1.setImageResource(icon)
                        binding.reaction1.setBackgroundResource(iconBackground)
                        // The entry's padding value passes through db(context), and the result is
                        // applied as the pixel padding on all four sides of the icon.
                        val paddingPx = padding.db(context)
                        binding.reaction1.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                    }
                } ?: run {
                    binding.reaction1.visibility = View.GONE
                }

                // The second slot follows the same rule with the second-highest count. It stays
                // hidden when only one reaction type has a positive count.
                val reaction2 =
                    if ((sortedReactions[1]?.second ?: 0) > 0) reactionsProperty[sortedReactions[1]?.first!! - 1]
                    else null

                reaction2?.let {
                    reaction2.apply {
                        binding.reaction2.visibility = View.VISIBLE
                        binding.reaction2.setImageResource(icon)
                        binding.reaction2.setBackgroundResource(iconBackground)
                        val paddingPx = padding.db(context)
                        binding.reaction2.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                    }
                } ?: run {
                    binding.reaction2.visibility = View.GONE
                }

                // The third slot uses the third-highest count, so at most three reaction types are
                // ever shown, even when all eight have counts.
                val reaction3 =
                    if ((sortedReactions[2]?.second ?: 0) > 0) reactionsProperty[sortedReactions[2]?.first!! - 1]
                    else null

                reaction3?.let {
                    reaction3.apply {
                        binding.reaction3.visibility = View.VISIBLE
                        binding.reaction3.setImageResource(icon)
                        binding.reaction3.setBackgroundResource(iconBackground)
                        val paddingPx = padding.db(context)
                        binding.reaction3.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
                    }
                } ?: run {
                    binding.reaction3.visibility = View.GONE
                }
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself once the holder is
     * returned.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommentsViewHolder {
        val binding = ItemViewCommentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommentsViewHolder(
            binding,
            user,
            topic,
            loadType,
            listener
        )
    }

    /**
     * getItem returns null for a placeholder when the paging setup enables placeholders. Such a
     * row is not bound, and its views keep whatever they last showed until the item loads and the
     * adapter rebinds it.
     */
    override fun onBindViewHolder(
        holder: CommentsViewHolder,
        position: Int
    ) {
        getItem(position)?.also { item ->
            holder.bind(context, item)
        }
    }

}
