/*
 * Binds paged Review items into review cards in a RecyclerView and decides which parts of each
 * card show, based on the constructor's loadType and the viewing user. The Paging library supplies
 * the items and diffs them with REVIEWS_DIFF_CALLBACK. onCreateViewHolder inflates a card, and
 * onBindViewHolder passes each loaded item to the holder's bind. bind fills in text, loads images
 * through Coil, sets the vote state and shows or hides the report actions. Every click goes to the
 * OnItemInteractionListener with the holder's position at click time and the bound item; the
 * adapter itself changes no data.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.NonNull
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Review
import app.model.User
import com.calmenex.animeista.databinding.ItemViewReviewBinding
import com.calmenex.animeista.utils.DateTime
import com.calmenex.animeista.utils.Helpers

import java.util.Locale
import com.calmenex.animeista.utils.DateTime.toTimeAgo

/**
 * loadType selects the layout: 1 shows the view-all-reviews action, 2 hides the title header, and
 * 100 lets staff members see the report actions. user may be null for a viewer who is not signed
 * in.
 */
class ReviewsListPagingAdapter(
    private val context: Context,
    private val user: User?,
    private val loadType: Int,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Review, ReviewsListPagingAdapter.ReviewsListPagingViewHolder>(
    REVIEWS_DIFF_CALLBACK
) {
    @NonNull
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReviewsListPagingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = ItemViewReviewBinding.inflate(layoutInflater, parent, false)
        return ReviewsListPagingViewHolder(binding)
    }

    override fun onBindViewHolder(
        @NonNull holder: ReviewsListPagingViewHolder,
        position: Int
    ) {
        // getItem returns null for a placeholder position whose page is not loaded yet; bind is
        // skipped for it.
        val item = getItem(position)
        if (item != null) {
            holder.bind(context, item)
        }
    }

    /**
     * Every callback receives bindingAdapterPosition as read at click time, which can be
     * RecyclerView.NO_POSITION if the holder is no longer bound to the adapter.
     */
    interface OnItemInteractionListener {
        fun onItemVoteUp(position: Int, item: Review?)
        fun onItemVoteDown(position: Int, item: Review?)
        fun onOptionMenuClick(position: Int, item: Review?)
        fun onReportDeleteContentClick(position: Int, item: Review?)
        fun onReportCancelClick(position: Int, item: Review?)
        fun onAuthorClick(position: Int, item: Review?)
        fun onTitleClick(v: View?, position: Int, item: Review?)
        fun onViewAllReviewsClick(position: Int, item: Review?)
    }

    /**
     * Declared inner so bind can read the adapter's user, loadType and listener.
     */
    inner class ReviewsListPagingViewHolder(private val binding: ItemViewReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Review) {
            val topic = item.topic
            val authorId = item.authorId
            // Without a user, userId is 0, and that 0 is what gets compared with authorId for the
            // vote controls.
            val userId = if (user != null) user.mstaId else 0
            // The title header shows only when the review has a title and loadType is not 2.
            binding.subjectParent.visibility =
                if (item.title != null && loadType != 2) View.VISIBLE else View.GONE
            binding.actionViewAllReviews.visibility =
                if (loadType == 1) View.VISIBLE else View.GONE
            val title = item.title
            if (title != null) {
                binding.subject.text = item.title
                // Builds the type label in parentheses, e.g. topic 1 with titleType 2 gives the
                // movie string. An unlisted titleType falls back to TV for anime or manga for
                // manga, and any other topic gives the unknown string.
                binding.type.text = String.format(
                    "(%s)",
                    if (topic == 1 /*TOPIC_ANIME*/) {
                        when (item.titleType) {
                            1 /*TYPE_TV*/ -> context.resources.getString(R.string.tv)
                            2 /*TYPE_MOVIE*/ -> context.resources.getString(R.string.movie)
                            3 /*TYPE_OVA*/ -> context.resources.getString(R.string.ova)
                            4 /*TYPE_ONA*/ -> context.resources.getString(R.string.ona)
                            5 /*TYPE_SPECIAL*/ -> context.resources.getString(R.string.special)
                            else -> context.resources.getString(R.string.tv)
                        }
                    } else if (topic == 2 /*TOPIC_MANGA*/) {
                        when (item.titleType) {
                            1 /*TYPE_MANGA*/ -> context.resources.getString(R.string.type_manga)
                            2 /*TYPE_ONE_SHOT*/ -> context.resources.getString(R.string.one_shot)
                            3 /*TYPE_DOUJINSHI*/ -> context.resources.getString(R.string.doujinshi)
                            4 /*TYPE_LIGHT_NOVEL*/ -> context.resources.getString(R.string.light_novel)
                            5 /*TYPE_NOVEL*/ -> context.resources.getString(R.string.novel)
                            6 /*TYPE_MANHWA*/ -> context.resources.getString(R.string.manhwa)
                            7 /*TYPE_MANHUA*/ -> context.resources.getString(R.string.manhua)
                            else -> context.resources.getString(R.string.type_manga)
                        }
                    } else {
                        context.resources.getString(R.string.unknown)
                    }
                )
                // Lets the view's outline, such as a rounded background, clip the loaded image.
                binding.titleImage.clipToOutline = true
                // Any topic other than 1 uses the manga image path, and a null titleImage is
                // passed as an empty string.
                val titleImage =
                    if (topic != 1 /*TOPIC_ANIME*/) Constants.getMangaImage(
                        item.titleImage ?: ""
                    ) else Constants.getAnimeImage(item.titleImage ?: "")
                val titleImageLoader = Coil.imageLoader(binding.titleImage.context)
                val titleImageRequest = ImageRequest.Builder(binding.titleImage.context)
                    .data(titleImage)
                    .target(binding.titleImage)
                    .build()
                titleImageLoader.enqueue(titleImageRequest)
                // This click listener is set only while binding a review that has a title.
                binding.titleImage.setOnClickListener { v: View? ->
                    listener.onTitleClick(
                        v!!,
                        bindingAdapterPosition,
                        item
                    )
                }
            }
            binding.reviewBody.text = item.body
            // A null publishedAt sets the text to null, which clears any date left over from a
            // recycled holder.
            binding.reviewDate.text = if (item.publishedAt != null) item.publishedAt
                ?.let { it.toTimeAgo(context) } else null
            // Non-anime reviews show the single rating to one decimal, with null shown as 0.0;
            // Locale.US keeps the decimal separator a period.
            if (topic != 1 /*TOPIC_ANIME*/) {
                binding.rate.text = String.format(
                    Locale.US,
                    "%.1f",
                    if (item.rating != null) item.rating!! else 0f
                )
            } else {
                // Anime reviews average four sub-ratings, with each null counted as 0 and the sum
                // still divided by four. For example, story 8, characters 7, graphics 9 and music
                // null give 24 * 0.25 = 6.0.
                val overallRating =
                    (if (item.storyRating != null) item.storyRating!! else 0)
                        .plus(if (item.charactersRating != null) item.charactersRating!! else 0) +
                    (if (item.graphicsRating != null) item.graphicsRating!! else 0) +
                    if (item.musicRating != null) item.musicRating!! else 0
                binding.rate.text = String.format(
                    Locale.US,
                    "%.1f",
                    overallRating * 0.25f
                )
            }
            // Shows the localized you label in place of the author's name when the author id
            // equals the viewer's mstaId.
            binding.displayName.text =
                if (authorId == user?.mstaId) context.resources.getString(R.string.you) else item.authorDisplayName
            // The tick shows only for the VERIFIED account status.
            binding.verificationTick.visibility =
                if (item.authorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
            // Any membership other than NORMAL or PREMIUM, null included, gets the gold tick.
            binding.verificationTick.setImageResource(
                if (item.authorMembership == "NORMAL" ||
                    item.authorMembership == "PREMIUM"
                )
                    R.drawable.ic_verified_24 else
                    R.drawable.ic_verified_gold_24
            )

            // A non-empty app-hosted picture takes priority; otherwise the Google profile picture
            // is used, which may itself be null or empty.
            val profilePicture: String? =
                if (!item.authorProfilePicture.isNullOrEmpty()) Constants.getProfilePicture(
                    item.authorProfilePicture
                ) else item.authorGoogleProfilePicture

            // When neither picture is available, the default account icon is used.
            if (!profilePicture.isNullOrEmpty()) {
                val profilePicLoader = Coil.imageLoader(binding.profilePhoto.context)
                val profilePicRequest = ImageRequest.Builder(binding.profilePhoto.context)
                    .data(profilePicture)
                    .target(binding.profilePhoto)
                    .build()
                profilePicLoader.enqueue(profilePicRequest)
            } else {
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            }
            binding.profilePhoto.setOnClickListener {
                listener.onAuthorClick(bindingAdapterPosition, item)
            }
            // Recommendation values 1, 2 and 3 each show exactly one badge; any other value hides
            // all three.
            binding.recommended.visibility =
                if (item.recommendation == 1) View.VISIBLE else View.GONE
            binding.unrecommended.visibility =
                if (item.recommendation == 2) View.VISIBLE else View.GONE
            binding.notSure.visibility = if (item.recommendation == 3) View.VISIBLE else View.GONE
            // Net score is up votes minus down votes, with nulls counted as 0. For example, 12 up
            // and 5 down shows 7.
            binding.votes.text = (if (item.votesUp != null) item.votesUp!! else 0).minus(
                if (item.votesDown != null) item.votesDown!! else 0
            ).toString()
            // An author viewing their own review gets the disabled icons. Otherwise a userVoting
            // of 1 or 2 highlights the matching arrow.
            val userVoting = item.userVoting
            binding.actionVoteUp.setImageResource(
                if (authorId != null && userId == authorId) R.drawable.ic_vote_up_disabled_24 else if (userVoting == 1 /*VOTE_UP*/) R.drawable.ic_vote_up_primary_24 else R.drawable.ic_vote_up_24
            )
            binding.actionVoteDown.setImageResource(
                if (authorId != null && userId == authorId) R.drawable.ic_vote_down_disabled_24 else if (userVoting == 2 /*VOTE_DOWN*/) R.drawable.ic_vote_down_primary_24 else R.drawable.ic_vote_down_24
            )
            // Voting is enabled when the author is unknown or is not the viewer; both arrows
            // follow the same rule.
            binding.actionVoteUp.isEnabled = authorId == null || userId != authorId
            binding.actionVoteDown.isEnabled = authorId == null || userId != authorId
            // With no user, membership is "", which fails the check below, so a signed-out viewer
            // never sees the report actions.
            val membership = if (user != null) user.membership else ""
            // Report actions are shown only to staff members on the reported reviews list
            val isModeratorRole = !membership.isNullOrEmpty() &&
                    membership != "NORMAL" &&
                    membership != "PREMIUM" &&
                    loadType == 100
            if (isModeratorRole) {
                binding.reportProblem.text = context.getString(
                    R.string.problem_value,
                    Helpers.getReportProblemString(context, item.reportType ?: "")
                )
                binding.reportNote.text = context.getString(
                    R.string.note_value,
                    if (item.reportNote != null) item.reportNote else context.getString(R.string.n_slash_a)
                )
                // A report count of 0 is displayed as 1; any other count is shown as is.
                binding.reportsCount.text = context.getString(
                    R.string.reported_value_times,
                    if (item.reports == 0) "1" else item.reports.toString()
                )
                binding.actionDeleteContent.setOnClickListener { v: View? ->
                    listener.onReportDeleteContentClick(
                        bindingAdapterPosition,
                        item
                    )
                }
                binding.actionCancelReport.setOnClickListener { v: View? ->
                    listener.onReportCancelClick(
                        bindingAdapterPosition,
                        item
                    )
                }
            }
            // Visibility is set on every bind, so a recycled holder does not keep report actions
            // from an earlier item.
            binding.reportActionsParent.visibility =
                if (isModeratorRole) View.VISIBLE else View.GONE
            // Listeners are reassigned on each bind so that they capture the current item and not
            // one from a recycled binding.
            binding.actionVoteUp.setOnClickListener { v: View? ->
                listener.onItemVoteUp(
                    bindingAdapterPosition,
                    item
                )
            }
            binding.actionVoteDown.setOnClickListener { v: View? ->
                listener.onItemVoteDown(
                    bindingAdapterPosition,
                    item
                )
            }
            binding.actionOptionMenu.setOnClickListener { v: View? ->
                listener.onOptionMenuClick(
                    bindingAdapterPosition,
                    item
                )
            }
            binding.actionViewAllReviews.setOnClickListener { v: View? ->
                listener.onViewAllReviewsClick(
                    bindingAdapterPosition,
                    item
                )
            }
        }
    }

    companion object {
        /**
         * Paging uses this callback to compute changes between page snapshots, which lets
         * unchanged rows keep their views.
         */
        private val REVIEWS_DIFF_CALLBACK: DiffUtil.ItemCallback<Review> =
            object : DiffUtil.ItemCallback<Review>() {
                override fun areItemsTheSame(
                    @NonNull oldItem: Review,
                    @NonNull newItem: Review
                ): Boolean {
                    // Two reviews are the same row when their mstaId values match, even if other
                    // fields differ.
                    return oldItem.mstaId == newItem.mstaId
                }

                override fun areContentsTheSame(
                    @NonNull oldItem: Review,
                    @NonNull newItem: Review
                ): Boolean {
                    // Changed contents, judged by Review's equals, cause the row to be rebound.
                    return oldItem == newItem
                }
            }
    }
}
