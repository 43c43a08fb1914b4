/*
 * Binds one comment and the viewing user into a reusable RecyclerView row, filling in the author
 * header, body, reply controls, an optional report panel, an attached photo or GIF, and a reaction
 * summary. bind is the only entry point and runs again each time the holder is reused for another
 * item. For that reason, most views get their visibility set in both branches, and click listeners
 * are reinstalled so they capture the current item. Clicks go to listener objects that receive
 * this holder or the context, the item, and an integer index. currentUser, itemType and gateMode
 * stay fixed for the holder's lifetime, while the item changes on every bind.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import app.binding.CommentItemBinding
import app.model.Comment
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.IndexedClickListener
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.ww
import com.calmenex.animeista.utils.LevelUp
import app.analytics.AppHelpers
import coil.Coil
import app.format.NumberFormatter
import app.helpers.CollectionUtils

/**
 * currentUser may be null for a viewer without an account. itemType and gateMode are plain
 * integers that bind only compares against 10 and 100.
 */
class CommentViewHolder(
    val binding: CommentItemBinding,
    val currentUser: User?,
    val itemType: Int,
    val gateMode: Int,
    val listener: ItemStateListener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Writes every field of the row from item in one pass. It also resets views left over from a
     * previous item, so skipping a branch below would leave stale content on a reused row.
     */
    fun bind(context: Context, item: Comment) {
        binding.displayName.text = item.authorDisplayName
        // The tick shows only for an exact "VERIFIED" status, but its drawable is chosen below
        // regardless. Any membership string not listed, including null, falls to the last
        // drawable.
        binding.verificationTick.visibility =
            if (item.authorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
        val verificationReference = when (item.authorMembership) {
            "NORMAL", "PREMIUM" -> R.drawable.ic_verified_blue_24
            "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
            "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
            else -> R.drawable.ic_verified_red_24
        }
        binding.verificationTick.setImageResource(verificationReference)
        // A null experience total counts as 0, so the level badge is always set and never keeps
        // the previous row's badge.
        val expPointsLevel = LevelUp.getUserLevel(item.authorExpPoints ?: 0)
        binding.levelBadge.setImageResource(
            LevelUp.getUserLevelBadge(expPointsLevel)
        )
        // A stored picture name wins and is turned into a URL on the media host. Only when it is
        // null or empty does the Google picture URL serve as the fallback.
        val profilePhotoUrl = if (item.authorProfilePicture.isNullOrEmpty()) {
            item.authorGoogleProfilePicture
        } else {
            "https://media.example/cdn/users/profile_pictures/${item.authorProfilePicture}"
        }
        // If neither source yields a URL, the default account icon is set explicitly rather than
        // leaving the previous row's photo in place.
        if (!profilePhotoUrl.isNullOrEmpty()) {
            Glide.with(context).load(profilePhotoUrl).into(binding.profilePhoto)
        } else {
            binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
        }
        // A null createdAt sets the text to null, which clears the date instead of keeping the old
        // one.
        binding.commentDate.text = item.createdAt?.let {
            AppHelpers.SHARED_INSTANCE.formatDate(context, it)
        }
        binding.commentBody.visibility = if (item.body != null) View.VISIBLE else View.GONE
        binding.commentBody.text = item.body
        binding.actionReplyTo.text =
            context.resources.getString(
                R.string.action_reply_to_value_comment, item.authorDisplayName
            )
        // A null replies count is treated as 0. For example, 3 replies shows the pointer and the
        // "view more" text built with "3", while 0 or null hides all three reply views.
        val isShowReplies = (item.replies ?: 0) > 0
        if (isShowReplies) {
            binding.replyPointer.visibility = View.VISIBLE
            binding.actionShowRepliesParent.visibility =
                if (itemType != 10) View.VISIBLE else View.GONE
            binding.actionShowMoreReplies.text =
                context.resources.getString(
                    R.string.action_view_more_value_replies, item.replies.toString()
                )
        } else {
            binding.replyPointer.visibility = View.GONE
            binding.repliesListParent.visibility = View.GONE
            binding.actionShowRepliesParent.visibility = View.GONE
        }
        // Report details appear only for users outside the regular membership tiers, in gate mode 100
        val isHidden =
            currentUser?.membership != "NORMAL" && currentUser?.membership != "PREMIUM" && currentUser?.membership != "CONTENT_CREATOR" && currentUser?.membership != "FORMER_MODERATOR" && gateMode == 100
        // Despite its name, isHidden being true makes the report panel visible. A null currentUser
        // also passes all four membership checks, so with gateMode 100 the panel shows for it too.
        binding.reportActionsParent.visibility = if (isHidden) View.VISIBLE else View.GONE
        if (isHidden) {
            // A null reportType is passed as an empty string, and a null note falls back to the
            // n/a string.
            binding.reportProblem.text = context.getString(
                R.string.problem_value,
                CollectionUtils.reportTypeLabel(
                    context, item.reportType.orEmpty()
                )
            )
            binding.reportNote.text = context.getString(
                R.string.note_value, item.reportNote ?: context.getString(R.string.n_slash_a)
            )
            binding.reportsCount.text =
                context.getString(
                    R.string.reported_value_times,
                    if (item.reports == 0) 1 else item.reports.toString()
                )
            // These two listeners are installed only while the panel is visible. When it is
            // hidden, the panel's buttons cannot be reached.
            binding.actionCancelReport.setOnClickListener(
                TicketActionClickListener(
                    this,
                    item,
                    0
                )
            )
            binding.actionDeleteContent.setOnClickListener(
                TicketActionClickListener(
                    this,
                    item,
                    1
                )
            )
        }
        // Each listener type gets distinct indices within itself: action clicks use 0 to 10, and
        // long clicks use 0 to 3.
        binding.commentBody.setOnLongClickListener(
            TicketLongClickListener(
                this,
                item,
                0
            )
        )
        binding.actionLike.setOnClickListener(
            TicketActionClickListener(
                this,
                item,
                2
            )
        )
        binding.actionLike.setOnLongClickListener(
            TicketLongClickListener(
                this,
                item,
                1
            )
        )
        binding.actionUnlike.setOnClickListener(
            TicketActionClickListener(
                this,
                item,
                3
            )
        )
        binding.actionUnlike.setOnLongClickListener(
            TicketLongClickListener(
                this,
                item,
                2
            )
        )
        binding.actionReply.setOnClickListener(
            TicketActionClickListener(
                this,
                item,
                4
            )
        )
        binding.actionReplyTo.setOnClickListener(
            TicketActionClickListener(
                this,
                item,
                5
            )
        )
        binding.actionPlay.setOnClickListener(
            TicketActionClickListener(
                this,
                item,
                6
            )
        )
        binding.actionPlay.setOnLongClickListener(
            TicketLongClickListener(
                this,
                item,
                3
            )
        )
        binding.actionShowMoreReplies.setOnClickListener(
            TicketActionClickListener(
                this,
                item,
                7
            )
        )
        binding.commentOptionsMenu.setOnClickListener(
            TicketActionClickListener(
                this,
                item,
                8
            )
        )
        binding.actionShowReactions.setOnClickListener(
            TicketActionClickListener(
                this,
                item,
                9
            )
        )
        // Name and photo open through a listener built from the context rather than this holder,
        // with indices 0 and 1.
        binding.displayName.setOnClickListener(
            UserProfileClickListener(
                context,
                item,
                0
            )
        )
        binding.profilePhoto.setOnClickListener(
            UserProfileClickListener(
                context,
                item,
                1
            )
        )
        // The parent is reset to visible with no click handler before the type switch. Otherwise a
        // type 3 handler, or a type 2 GONE state, would carry over to a reused row.
        binding.parent.visibility = View.VISIBLE
        binding.parent.setOnClickListener(null)
        when (item.type) {
            2 -> {
                binding.imageParent.visibility = View.VISIBLE
                // photosWidths is split on ", " and only its first entry becomes the photo file
                // name in the URL. A null value gives an empty list, so nothing loads and the
                // image gets no listener.
                val photosWidths = item.photosWidths?.split(", ") ?: emptyList()
                if (photosWidths.isNotEmpty()) {
                    binding.image.clipToOutline = true
                    Glide.with(context)
                        .load("https://media.example/cdn/community/comments/photos/${photosWidths[0]}")
                        .placeholder(R.drawable.rectangle_solid_on_background_surface).into(
                            binding.image
                        )
                    binding.image.setOnClickListener(
                        TicketActionClickListener(
                            this,
                            item,
                            10
                        )
                    )
                }
                // For type 2, only the image container stays visible and the parent is hidden.
                binding.parent.visibility = View.GONE
            }

            3 -> {
                binding.imageParent.visibility = View.VISIBLE
                val url = item.gifUrl
                // Coil's image loader comes from the image view's context, and enqueue schedules
                // the built request without blocking bind.
                val imageLoader = Coil.imageLoader(binding.image.context)
                val requestBuilder = ww(binding.image.context)
                requestBuilder.G = (url)
                requestBuilder.g(binding.image)
                requestBuilder.e(R.drawable.rectangle_med_radius_solid_on_background)
                imageLoader.enqueue(requestBuilder.b())
                binding.image.setOnClickListener(
                    ClickDispatcher(binding.image, item, binding, 15)
                )
                // For a GIF, both the image and the parent get click handlers, with indices 15 and
                // 16.
                binding.parent.setOnClickListener(
                    DetailClickListener(
                        context, item, binding.image, binding, 16
                    )
                )
            }

            else -> binding.imageParent.visibility = View.GONE
        }
        // The reply-box photo uses the same picture-name-then-Google fallback as the author photo.
        // Without a signed-in user it shows the default icon and gets no click listener.
        if (currentUser != null) {
            val replyUserPhoto = if (currentUser.profilePicture.isNullOrEmpty()) {
                currentUser.googleProfilePicture
            } else {
                "https://media.example/cdn/users/profile_pictures/${currentUser.profilePicture}"
            }
            if (!replyUserPhoto.isNullOrEmpty()) {
                Glide.with(context)
                    .load(replyUserPhoto)
                    .into(binding.replyProfilePhoto)
            } else {
                binding.replyProfilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            }
            binding.replyProfilePhoto.setOnClickListener(
                IndexedClickListener(
                    17, context, this
                )
            )
        } else {
            binding.replyProfilePhoto.setImageResource(R.drawable.ic_account_circle_24)
        }
        // With no reaction (null or <= 0), only the like button shows. With a positive reaction,
        // only the unlike button shows.
        val reactionText =
            if ((item.userReaction ?: 0) <= 0) View.VISIBLE else View.GONE
        binding.actionLike.visibility = reactionText
        val showAsReacted = (item.userReaction ?: 0) > 0
        if (showAsReacted) {
            // userReaction is 1-based. For example, 2 reads index 1 of ReactionTypes.reactions to
            // get its name string and colour.
            val reaction = ReactionTypes.reactions[(item.userReaction ?: 1) - 1]
            binding.actionUnlike.text = context.resources.getString(reaction.nameRes)
            binding.actionUnlike.setTextColor(context.getColor(reaction.colorRes))
            binding.actionUnlike.setTypeface(null, Typeface.BOLD)
        }
        binding.actionUnlike.visibility =
            if (showAsReacted) View.VISIBLE else View.GONE
        // Views are ordered so that the largest count goes to reaction3, the next to reaction2,
        // and the third to reaction1.
        val reactionViews = arrayOf(
            binding.reaction3,
            binding.reaction2,
            binding.reaction1
        )
        // All eight reaction counts, largest first; the top three are shown as icons
        val reactions = mapOf(
            1 to item.reactionsLike,
            2 to item.reactionsLove,
            3 to item.reactionsLaugh,
            4 to item.reactionsWow,
            5 to item.reactionsBoring,
            6 to item.reactionsSad,
            7 to item.reactionsAngry,
            8 to item.reactionsCare
        ).entries.sortedByDescending { it.value }
        // Null counts add as 0. For example, like 5, love 9 and the rest null gives 14, which
        // formatCount renders. A total of 0 hides the count.
        val totalReactions =
            (item.reactionsLike ?: 0) + (item.reactionsLove ?: 0) + (item.reactionsCare ?: 0) + (item.reactionsLaugh
                ?: 0) + (item.reactionsWow ?: 0) + (item.reactionsBoring ?: 0) + (item.reactionsSad ?: 0) + (item.reactionsAngry
                ?: 0)
        binding.reactionsCount.text = NumberFormatter.formatCount(totalReactions)
        binding.reactionsCount.visibility = if (totalReactions > 0) View.VISIBLE else View.GONE
        val imageView1 = reactionViews[0]
        // Ties keep key order because the sort is stable, and null counts sort after all numbers.
        // With love 9 and like 5, reaction3 shows love (key 2, surface index 1) and reaction2
        // shows like. Third place has a count of 0, so reaction1 is hidden.
        if ((reactions[0].value?.toInt() ?: 0) > 0) {
            imageView1.visibility = View.VISIBLE
            val reaction = ReactionAdapter.reactionsSurface[reactions[0].key - 1]
            imageView1.setImageResource(reaction.iconRes)
            imageView1.setBackgroundResource(reaction.backgroundRes)
            // The icon padding is stored in dp and converted to pixels for this context before
            // being applied to all four sides.
            val padding = NumberFormatter.dpToPx(context, reaction.paddingDp)
            imageView1.setPadding(padding, padding, padding, padding)
        } else {
            imageView1.visibility = View.GONE
        }
        val imageView2 = reactionViews[1]
        // The second-largest count follows the same rule. It shows only when that count is above
        // zero, which also requires the first slot to be above zero.
        if ((reactions[1].value?.toInt() ?: 0) > 0) {
            imageView2.visibility = View.VISIBLE
            val reaction = ReactionAdapter.reactionsSurface[reactions[1].key - 1]
            imageView2.setImageResource(reaction.iconRes)
            imageView2.setBackgroundResource(reaction.backgroundRes)
            val padding = NumberFormatter.dpToPx(context, reaction.paddingDp)
            imageView2.setPadding(padding, padding, padding, padding)
        } else {
            imageView2.visibility = View.GONE
        }
        val imageView3 = reactionViews[2]
        // The third slot is visible only when at least three different reaction kinds have
        // positive counts.
        if ((reactions[2].value?.toInt() ?: 0) > 0) {
            imageView3.visibility = View.VISIBLE
            val reaction = ReactionAdapter.reactionsSurface[reactions[2].key - 1]
            imageView3.setImageResource(reaction.iconRes)
            imageView3.setBackgroundResource(reaction.backgroundRes)
            val padding = NumberFormatter.dpToPx(context, reaction.paddingDp)
            imageView3.setPadding(padding, padding, padding, padding)
        } else {
            imageView3.visibility = View.GONE
        }
    }
}
