/*
 * Fills a post item's header and footer views from a Post, the viewing User and a loadType code,
 * and wires their clicks to an OnItemInteractionListener that receives the adapter position and
 * the post. Toggled views are set in both branches (visible or gone, icon, shape, text), so a
 * binding reused for another post keeps none of the previous post's state. The header covers the
 * body text, author identity, avatar, follow buttons and the pinned and event banners. The footer
 * covers the reaction, comment, star and share actions and a report panel. Both compare the
 * viewer's mstaId with authorId: the header uses it to hide follow controls on the viewer's own
 * posts, and the footer uses it to block gifting to oneself.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Post
import app.model.User
import com.calmenex.animeista.databinding.ItemViewPostFooterBinding
import com.calmenex.animeista.databinding.ItemViewPostHeaderBinding
import com.calmenex.animeista.utils.DateTime.toTimeAgo
import com.calmenex.animeista.utils.Helpers
import com.calmenex.animeista.utils.LevelUp
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.google.android.material.shape.ShapeAppearanceModel
import com.calmenex.animeista.utils.algorithms.Algorithms.db
import com.calmenex.animeista.utils.algorithms.Algorithms.toNumberNotationFormat

/**
 * Binds the author and body part of a post; which banners and labels appear depends on loadType,
 * the pinned and announcement flags, and whether the viewer wrote the post.
 */
fun bindPostHeader(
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

){

    // Exactly one of postBody and postBodyColored is visible: the plain one when bodyColor is null
    // or empty, the coloured one otherwise.
    binding.postBody.visibility = if (item.bodyColor.isNullOrEmpty()) View.VISIBLE else View.GONE
    if (item.bodyColor.isNullOrEmpty()){
        binding.postBody.originalText = item.body ?: ""
        // Outside single-post mode a body over 500 characters is limited to 7 lines (a
        // 501-character body gets 7, a 500-character one gets 100); single-post mode always allows
        // 100.
        if (!isSinglePostMode){
            if ((item.body?.length ?: 0) > 500)
                binding.postBody.limitedMaxLines = 7
            else
                binding.postBody.limitedMaxLines = 100
        }
        else
            binding.postBody.limitedMaxLines = 100
    }


    binding.postBodyColored.visibility = if (item.bodyColor.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (!item.bodyColor.isNullOrEmpty()){
        binding.postBodyColored.originalText = item.body ?: ""
        // Color.parseColor throws IllegalArgumentException if bodyColor is not a colour string it
        // recognises.
        binding.postBodyColored.setTextColor(Color.parseColor(item.bodyColor))
        if (!isSinglePostMode){
            if ((item.body?.length ?: 0) > 500)
                binding.postBodyColored.limitedMaxLines = 7
            else
                binding.postBodyColored.limitedMaxLines = 100
        }
        else
            binding.postBodyColored.limitedMaxLines = 100
    }

    binding.displayName.text = item.authorDisplayName

    // When loadType is 1 the date and its separator dot are hidden; otherwise the date shows as a
    // relative time.
    if (loadType == 1){

        binding.userNameDot.visibility = View.GONE
        binding.postDate.visibility = View.GONE
        binding.userName.text = String.format("@%s", item.authorUsername)
    }else{
        binding.userNameDot.visibility = View.VISIBLE
        binding.postDate.visibility = View.VISIBLE
        binding.userName.text = String.format("@%s", item.authorUsername)
        binding.postDate.text = item.createdAt?.toTimeAgo(context)

    }

    // The tick shows only for "VERIFIED" accounts; memberships other than "NORMAL" and "PREMIUM",
    // including null, get the gold variant.
    binding.verificationTick.visibility = if (item.authorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
    binding.verificationTick.setImageResource(when(item.authorMembership){
        "NORMAL",
        "PREMIUM" -> R.drawable.ic_verified_24
        else -> R.drawable.ic_verified_gold_24
    })

    // Missing experience points count as 0 before the level and its badge are looked up.
    val userLevel = LevelUp.getUserLevel(item.authorExpPoints ?: 0)
    val userLevelBadge = LevelUp.getUserLevelBadge(userLevel)
    binding.levelBadge.setImageResource(userLevelBadge)


    // An uploaded picture, resolved through Constants.getProfilePicture, takes priority over the
    // Google picture; if both are null or empty a placeholder is used.
    val profileImage = if (item.authorProfilePicture.isNullOrEmpty())
        item.authorGoogleProfilePicture
    else Constants.getProfilePicture(item.authorProfilePicture)
    if (profileImage.isNullOrEmpty()){
        // Clearing cancels any Glide load still pending for these views, so an earlier post's
        // photo cannot arrive after the placeholder is set.
        Glide.with(context).clear(binding.profilePhoto)
        Glide.with(context).clear(binding.profilePhotoBackground)
        binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
        // Resource 0 removes any image left on the backdrop, which then shows only the oval
        // background.
        binding.profilePhotoBackground.setImageResource(0)
        binding.profilePhotoBackground.setBackgroundResource(R.drawable.oval_solid_on_background_surface)
    }else{
        Glide.with(context)
            .load(profileImage)
            .into(binding.profilePhoto)
        // Tiny copy of the photo stretched behind it as a blurred backdrop
        Glide.with(context)
            .load(profileImage)
            .override(4, 4)
            .into(binding.profilePhotoBackground)
    }

    // Any membership other than "NORMAL", including null, gets the squared avatar shape.
    if (item.authorMembership != "NORMAL"){
        binding.profilePhoto.shapeAppearanceModel = squaredShape
        binding.profilePhotoBackground.shapeAppearanceModel = squaredShape
    }else{
        binding.profilePhoto.shapeAppearanceModel = circularShape
        binding.profilePhotoBackground.shapeAppearanceModel = circularShape
    }

    // Viewing user is the author
    if (user?.mstaId == item.authorId){
        binding.actionFollow.visibility = View.GONE
        binding.actionUnfollow.visibility = View.GONE
        binding.actionFollowDot.visibility = View.GONE
    }else{
        binding.actionFollowDot.visibility = View.VISIBLE
        binding.actionFollow.visibility = if (item.authorIsFollowed == true ) View.GONE else View.VISIBLE
        binding.actionUnfollow.visibility = if (item.authorIsFollowed == true) View.VISIBLE else View.GONE
    }


    // Returning true consumes the long press, so no ordinary click follows it.
    binding.postBody.setOnLongClickListener {
        listener.onBodyLongClick(position, item)
        return@setOnLongClickListener true
    }

    binding.postOptionsMenu.setOnClickListener {
        listener.onOptionsMenuClick(position, item)
    }

    // Both follow and unfollow buttons call onAuthorFollowClick with identical arguments.
    binding.actionFollow.setOnClickListener {
        listener.onAuthorFollowClick(position, item)
    }

    binding.actionUnfollow.setOnClickListener {
        listener.onAuthorFollowClick(position, item)
    }

    binding.displayName.setOnClickListener {

        // When loadType is 3 tapping the name or photo does nothing.
        if (loadType != 3) Navigation.userProfile(context, item.authorId, item.authorUsername)
    }

    binding.profilePhoto.setOnClickListener {

        if (loadType != 3) Navigation.userProfile(context, item.authorId, item.authorUsername)
    }

    // The pinned banner needs all three: pinned equal to 1, a signed-in viewer who is the author,
    // and loadType 1. Its text is only set when it will be shown.
    val isPinnedOnAuthorProfile = item.pinned == 1 &&
            (user != null && user.mstaId == item.authorId) && loadType == 1
    if (isPinnedOnAuthorProfile){
        binding.postHeaderNotificationBody.setText(R.string.this_post_pinned_on_your_profile)
    }
    binding.postHeaderNotificationParent.visibility = if (isPinnedOnAuthorProfile) View.VISIBLE else View.GONE

    // The event strip shows for any post with an eventId, except when loadType is 16.
    binding.eventParticipationParent.visibility = if (item.eventId != null && loadType != 16) View.VISIBLE else View.GONE

    // Event related Post
    binding.eventParticipationParent.setOnClickListener {
        listener.onParticipatedEventClick(position, item)
    }
    if (item.eventId != null){
        binding.eventParticipationTitle.text = context.getString(R.string.participation_for_value, item.participationEventName ?: "")
        // Section 1 selects the colours3 drawables; any other section, including null, selects
        // colours2.
        binding.eventParticipationParent.setBackgroundResource(when(item.participationEventSection){
            1 -> R.drawable.rectangle_gradient_colors_background3
            else -> R.drawable.rectangle_gradient_colors_background2
        })
        binding.eventParticipationRectangle.setBackgroundResource(when(item.participationEventSection){
            1 -> R.drawable.rectangle_gradient_large_radius_colors3
            else -> R.drawable.rectangle_gradient_large_radius_colors2
        })
    }


    // The pin icon appears only for pinned posts when loadType is 3; the megaphone appears for any
    // announcement regardless of loadType.
    binding.postLabel.visibility = if (item.pinned == 1 && loadType == 3) View.VISIBLE else View.GONE
    if (item.pinned == 1 && loadType == 3){
        binding.postLabel.setImageResource(R.drawable.ic_pin_24)
    }
    binding.postLabel2.visibility = if (item.announcement == 1) View.VISIBLE else View.GONE
    if (item.announcement == 1){
        binding.postLabel2.setImageResource(R.drawable.ic_baseline_megaphone_24)
    }
}


/**
 * Binds a post's action bar; showReactions controls the reaction statistics and the star button,
 * and loadType 100 together with a membership outside "NORMAL" and "PREMIUM" reveals the report
 * panel.
 */
fun bindPostFooter(
    context: Context,
    user: User?,
    position: Int,
    item: Post,
    loadType: Int,
    showReactions: Boolean,
    binding: ItemViewPostFooterBinding,
    listener: PostsListPagingAdapter.OnItemInteractionListener
){

    // Gift indicator
    binding.sendStarIcon.setImageResource(if (item.isStarGiven == true) R.drawable.ic_app_star_24 else R.drawable.ic_app_star_inactive_24)



    // Only a commentsOff value of exactly 0 shows the comment action; null hides it as well.
    binding.actionComments.visibility = if (item.commentsOff == 0  ){
        View.VISIBLE
    }else{
        View.GONE
    }
    binding.postCommentsCount.text = (item.comments ?: 0).toNumberNotationFormat()
    // userReaction null or not above 0 shows the like button; a positive value shows the unlike
    // button in that reaction's style.
    binding.actionLike.visibility = if ((item.userReaction ?: 0) <= 0 ) View.VISIBLE else View.GONE
    binding.actionUnlike.visibility = if ((item.userReaction ?: 0) > 0 ) View.VISIBLE else View.GONE
    if ((item.userReaction ?: 0) > 0){
        // userReaction is 1-based: a value of 2 reads index 1 of reactionsPropertyNoStroke.
        val reaction = PostsListPagingAdapter.reactionsPropertyNoStroke.get((item.userReaction ?: 1) - 1)
        binding.reactionIcon.setImageResource(reaction.icon)
        binding.reactionIcon.setBackgroundResource(reaction.iconBackground)
        // The reaction's padding is converted by db(context) and applied equally to all four
        // sides.
        binding.reactionIcon.setPadding(
            reaction.padding.db(context), reaction.padding.db(context),
            reaction.padding.db(context), reaction.padding.db(context))
        binding.reactionName.text = context.getResources().getString(reaction.title)
        binding.reactionName.setTextColor(ContextCompat.getColor(context, R.color.white))

        val unlikeButtonColor = ContextCompat.getColor(context, reaction.titleColor)
        binding.actionUnlike.backgroundTintList = ColorStateList.valueOf(unlikeButtonColor)
    }

    // Calculate & display reactions statistics

    if (showReactions) {
        // The statistics click listener and calculateReactions run only when reactions are shown.
        binding.postReactionsParent.setOnClickListener {
            listener.onReactionsParentClick(position, item)
        }
        PostsListPagingAdapter.calculateReactions(context, item, binding)
        binding.actionGiftStar.visibility = View.VISIBLE
        binding.postReactionsStats.visibility = View.VISIBLE
    }else{
        binding.actionGiftStar.visibility = View.GONE
        binding.postReactionsStats.visibility = View.GONE
    }

    // Stars statistics
    val hasStars = (item.stars ?: 0) > 0
    // The star count text is set and shown only when stars is above 0; the comment count is
    // likewise hidden at 0 or null, though its text is always set.
    if (hasStars){
        binding.postStarsCount.text = (item.stars ?: 0).toNumberNotationFormat()
    }
    binding.postStarsCount.visibility = if (hasStars) View.VISIBLE else View.GONE

    binding.postCommentsCount.visibility = if ((item.comments ?: 0) > 0) View.VISIBLE else View.GONE


    binding.actionLike.setOnClickListener {
        listener.onReactClick(position, item, binding)
    }
    binding.actionUnlike.setOnClickListener {
        listener.onReactClick(position, item, binding)
    }

    // Returning true consumes the long press, so the reaction long-click does not also trigger
    // onReactClick.
    binding.actionLike.setOnLongClickListener { view ->
        listener.onReactLongClick(position, view!!, item, binding)
        return@setOnLongClickListener true
    }
    binding.actionUnlike.setOnLongClickListener{ view ->
        listener.onReactLongClick(position, view!!, item, binding)
        return@setOnLongClickListener true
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
        // Elvis binds tighter than !=, so a missing user compares as id 0; gifting is skipped only
        // when the viewer is the author.
        if (user?.mstaId ?: 0 != item.authorId) listener.onGiftClick(position, item)
        return@setOnLongClickListener true
    }

    // Report
    val isShowingReport = !user?.membership.isNullOrEmpty() &&
            user?.membership != "NORMAL" &&
            user?.membership != "PREMIUM" &&
            loadType == 100
    // The delete and cancel listeners are attached only while the report panel is visible.
    if (isShowingReport){

        binding.reportProblem.text = context.getString(R.string.problem_value, Helpers.getReportProblemString(context, item.reportType ?: ""))
        // A null reportNote is shown as the n/a string.
        binding.reportNote.text = context.getString(R.string.note_value,if (item.reportNote == null) context.getString(R.string.n_slash_a) else item.reportNote ?: "")
        // A reports value of 0 is shown as 1; e.g., 0 gives "1" and 4 gives "4".
        binding.reportsCount.text = context.getString(R.string.reported_value_times,if (item.reports == 0) 1 else item.reports.toString())

        binding.actionDeleteContent.setOnClickListener {
            listener.onReportDeleteContentClick(position, item)
        }

        binding.actionCancelReport.setOnClickListener {
            listener.onReportCancelClick(position, item)
        }
    }
    binding.reportActionsParent.visibility = if (isShowingReport) View.VISIBLE else View.GONE
}
