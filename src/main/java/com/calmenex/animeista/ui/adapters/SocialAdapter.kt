/*
 * Fills the header and footer views of one post list item from a Post and routes their taps to a
 * PostsListPagingAdapter.OnItemInteractionListener. Both functions keep no state of their own.
 * Every visibility they control is assigned in both branches of its condition, so a reused binding
 * gets a fresh value each call. The header chooses plain or colored body, author line, badges,
 * photo shape, follow buttons and pin or announcement labels, with loadType deciding the date, pin
 * notices and profile navigation. The footer shows the viewer's reaction and counts, and uses
 * calculateReactions for totals when showReactions is set.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Post
import app.model.User
import com.calmenex.animeista.databinding.ItemViewPostFooterBinding
import com.calmenex.animeista.databinding.ItemViewPostHeaderBinding
import com.calmenex.animeista.utils.ActivityNavigation
import com.calmenex.animeista.utils.Algorithms
import com.calmenex.animeista.utils.TimeAgo
import com.google.android.material.shape.ShapeAppearanceModel
import com.calmenex.animeista.utils.Algorithms.db
import com.calmenex.animeista.utils.Algorithms.toNumberNotationFormat

/**
 * The position passed in is captured by every listener lambda, so callbacks report the position
 * that was current at bind time.
 */
internal fun bindPostHeader(
    context: Context,
    user: User?,
    position: Int,
    item: Post,
    loadType: Int,
    isSinglePostMode: Boolean,
    circularShape: ShapeAppearanceModel,
    squaredShape: ShapeAppearanceModel,
    binding: ItemViewPostHeaderBinding,
    listener: PostsListPagingAdapter.OnItemInteractionListener
) {
    // Plain body is shown only when no body color is set
    binding.postBody.visibility = if (!item.bodyColor.isNullOrEmpty()) {
        View.GONE
    } else {
        // Each branch of the if sets the text and line limit as side effects, then yields the
        // visibility as its last expression.
        binding.postBody.setOriginalText(item.body ?: "")
        if(!isSinglePostMode) {
            // Outside single post mode, a body over 500 characters is capped at 7 lines and
            // anything shorter at 100. For example, a 501 character body shows 7 lines in a list
            // but 100 when opened alone.
            if(item.body != null && item.body!!.length > 500) binding.postBody.setLimitedMaxLines(7)
            else binding.postBody.setLimitedMaxLines(100)
        } else binding.postBody.setLimitedMaxLines(100)
        View.VISIBLE
    }
    // Colored body is shown only when a body color is set
    binding.postBodyColored.visibility = if (item.bodyColor.isNullOrEmpty()) {
        View.GONE
    } else {
        binding.postBodyColored.setOriginalText(item.body ?: "")
        // bodyColor must be a string Color.parseColor accepts, such as "#FF8800", or parseColor
        // throws IllegalArgumentException.
        binding.postBodyColored.setTextColor(Color.parseColor(item.bodyColor))
        if(!isSinglePostMode) {
            if(item.body != null && item.body!!.length > 500) binding.postBodyColored.setLimitedMaxLines(7)
            else binding.postBodyColored.setLimitedMaxLines(100)
        } else binding.postBodyColored.setLimitedMaxLines(100)
        View.VISIBLE
    }
    binding.displayName.text = item.authorDisplayName
    // With loadType 1 the date and its separator dot are hidden. Every other loadType shows them.
    if (loadType == 1) {
        binding.userNameDot.visibility = View.GONE
        binding.postDate.visibility = View.GONE
        binding.userName.text = String.format("@" + item.authorUsername)
    } else {
        binding.userNameDot.visibility = View.VISIBLE
        binding.postDate.visibility = View.VISIBLE
        binding.userName.text = String.format("@" + item.authorUsername)
        // createdAt is force-unwrapped here, so a Post reaching this branch with a null createdAt
        // throws.
        binding.postDate.text = TimeAgo(context).toTimeAgoString(item.createdAt!!)
    }

    // Set Verification Tick
    binding.verificationTick.visibility =
        if (item.authorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
    // NORMAL and PREMIUM members get the blue tick, every other membership the gold tick
    binding.verificationTick.setImageResource(
        if (item.authorMembership == "NORMAL"
            || item.authorMembership == "PREMIUM"
        ) R.drawable.ic_verified_24
        else R.drawable.ic_verified_gold_24
    )

    // Image
    val authorImage =
        if (!item.authorProfilePicture.isNullOrEmpty()) Constants.getProfilePicture(item.authorProfilePicture)
        else item.authorGoogleProfilePicture
    // The fallback icon path clears the background image, so a reused view does not keep the
    // previous author's photo behind the placeholder.
    if (!authorImage.isNullOrEmpty()) {
        Glide.with(context).load(authorImage).into(binding.profilePhoto)
        // The same picture is loaded again at 4 by 4 pixels for the background view behind the
        // photo.
        Glide.with(context).load(authorImage).override(4, 4).into(binding.profilePhotoBackground)
    } else {
        binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
        binding.profilePhotoBackground.setImageResource(0)
        binding.profilePhotoBackground.setBackgroundResource(R.drawable.oval_solid_on_background_surface)
    }

    // Premium user profile is squared-round
    if (item.authorMembership != "NORMAL") {
        binding.profilePhoto.shapeAppearanceModel = squaredShape
        binding.profilePhotoBackground.shapeAppearanceModel = squaredShape
    } else {
        binding.profilePhoto.shapeAppearanceModel = circularShape
        binding.profilePhotoBackground.shapeAppearanceModel = circularShape
    }

    // A null user never matches, so with no signed-in user the follow controls show for every
    // post.
    if (user != null && user.mstaId == item.authorId) {
        // current user can't follow himself
        binding.actionFollow.visibility = View.GONE
        binding.actionUnfollow.visibility = View.GONE
        binding.actionFollowDot.visibility = View.GONE
    } else {
        binding.actionFollowDot.visibility = View.VISIBLE
        // A null authorIsFollowed counts as not followed, so Follow is shown and Unfollow hidden.
        binding.actionFollow.visibility =
            if (item.authorIsFollowed != true) View.VISIBLE else View.GONE
        binding.actionUnfollow.visibility =
            if (item.authorIsFollowed == true) View.VISIBLE else View.GONE
    }

    binding.postBody.setOnLongClickListener {
        listener.onBodyLongClick(position, item)
        true
    }

    // -- Click Events --
    binding.postOptionsMenu.setOnClickListener { v: View? ->
        listener.onOptionsMenuClick(position, item)
    }
    binding.actionFollow.setOnClickListener { v: View? ->
        listener.onAuthorFollowClick(position, item)
    }
    // Follow and Unfollow both report onAuthorFollowClick. Besides item.authorIsFollowed, the
    // callback gets no sign of which button was pressed.
    binding.actionUnfollow.setOnClickListener { v: View? ->
        listener.onAuthorFollowClick(position, item)
    }

    binding.displayName.setOnClickListener {
        // With loadType 3, tapping the name or photo does nothing.
        if(loadType != 3)
            ActivityNavigation.userProfile(context, item.authorId, item.authorUsername)
    }
    binding.profilePhoto.setOnClickListener {
        if(loadType != 3)
            ActivityNavigation.userProfile(context, item.authorId, item.authorUsername)
    }

    // The pinned notice appears only when all three hold: the post is pinned, the signed-in user
    // wrote it, and loadType is 1.
    binding.postHeaderNotificationParent.visibility =
        if (item.pinned != null && item.pinned == 1
            && user != null && user.mstaId == item.authorId
            && loadType == 1
        ) {
            binding.postHeaderNotificationBody.setText(R.string.this_post_pinned_on_your_profile)
            View.VISIBLE
        } else View.GONE

    // With loadType 3 the pin icon shows for any viewer. This differs from the notice above, which
    // is limited to the author.
    binding.postLabel.visibility = if (item.pinned != null && item.pinned == 1
        && loadType == 3) {
        binding.postLabel.setImageResource(R.drawable.ic_pin_24)
        View.VISIBLE
    } else View.GONE

    binding.postLabel2.visibility = if (item.announcement != null && item.announcement == 1) {
        binding.postLabel2.setImageResource(R.drawable.ic_baseline_megaphone_24)
        View.VISIBLE
    } else View.GONE
}

internal fun bindPostFooter(
    context: Context,
    user: User?,
    position: Int,
    item: Post,
    showReactions: Boolean,
    binding: ItemViewPostFooterBinding,
    listener: PostsListPagingAdapter.OnItemInteractionListener
) {
    binding.sendStarIcon.setImageResource(
        if (item.isStarGiven == true) R.drawable.ic_animeista_stars_24
        else R.drawable.ic_animeista_stars_baseline_24
    )

    // Only a commentsOff value of exactly 0 shows the comment action. A null value hides it, since
    // null == 0 is false.
    binding.actionComments.visibility =
        if (item.commentsOff == 0) View.VISIBLE
        else View.GONE
    binding.postCommentsCount.text =
        (item.comments ?: 0).toNumberNotationFormat()

    binding.actionLike.visibility = if (item.userReaction != null && item.userReaction!! > 0) View.GONE else View.VISIBLE
    binding.actionUnlike.visibility = if (item.userReaction != null && item.userReaction!! > 0) View.VISIBLE else View.GONE
    if (item.userReaction != null && item.userReaction!! > 0) {
        val reactions =
            PostsListPagingAdapter.reactionsProperty[(item.userReaction ?: 1) - 1]
        binding.actionLikeIcon.setImageResource(reactions.icon)
        binding.actionLikeIcon.setBackgroundResource(reactions.iconBackground)
        val db = reactions.padding.db(context)
        // The one converted padding value is applied to all four sides of the reaction icon.
        binding.actionLikeIcon.setPadding(db, db, db, db)
        binding.userReactionSeparator.visibility = View.VISIBLE
    } else binding.userReactionSeparator.visibility = View.GONE

    if (showReactions) {
        binding.postReactionsParent.setOnClickListener {
            listener.onReactionsParentClick(position, item)
        }
        // Totals and the click handler are set only when showReactions is true. When it is false,
        // this binding keeps whatever postReactionsParent listener it already had.
        PostsListPagingAdapter.calculateReactions(
            context,
            item,
            binding
        )
        binding.actionGiftStar.visibility = View.VISIBLE
        binding.postReactionsStats.visibility = View.VISIBLE
    } else {
        binding.actionGiftStar.visibility = View.GONE
        binding.postReactionsStats.visibility = View.GONE
    }

    binding.postStarsCount.visibility =
        if (item.stars != null && item.stars!! > 0) {
            binding.postStarsCount.text =
                (item.stars ?: 0).toNumberNotationFormat()
            View.VISIBLE
        } else {
            View.GONE
        }

    // A count of zero or null hides the comment count view, even though its text was already set
    // to the formatted zero above.
    binding.postCommentsCount.visibility =
        if (item.comments != null && item.comments!! > 0) View.VISIBLE
        else View.GONE

    //---- Click Event Starts here --------

    binding.actionLike.setOnClickListener { v: View ->
        listener.onReactClick(position, item, binding)
    }
    binding.actionUnlike.setOnClickListener { v: View ->
        listener.onReactClick(position, item, binding)
    }
    // Returning true consumes the long press, so the ordinary click listener does not also fire
    // for it.
    binding.actionLike.setOnLongClickListener { v: View ->
        listener.onReactLongClick(
            position, v,
            item, binding
        )
        true
    }
    binding.actionUnlike.setOnLongClickListener { v: View ->
        listener.onReactLongClick(
            position, v,
            item, binding
        )
        true
    }

    binding.actionComments.setOnClickListener {
        listener.onCommentClick(position, item)
    }

    binding.actionShare.setOnClickListener {
        listener.onShareClick(position, item)
    }

    binding.actionGiftStar.setOnClickListener {
        listener.onStarsClick(position, item)
    }

    binding.actionGiftStar.setOnLongClickListener {
        // With no signed-in user the id defaults to 0, so the gift callback fires unless authorId
        // is also 0. A long press on the author's own post is consumed and does nothing.
        if ((user?.mstaId ?: 0) != item.authorId) {
            listener.onGiftClick(position, item)
        }
        true
    }
}
