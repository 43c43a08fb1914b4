/*
 * Shows a paged feed of full-screen video posts in a RecyclerView, drawing items whose type is 100
 * as ad cells and every other type as a video reel. Each reel holder owns its own ExoPlayer, which
 * streams the post video through a shared cache, plays when the view attaches and pauses when it
 * detaches. Bound reel holders are collected so the host can pause or release every player at
 * once. Clicks on author, follow, reaction, comment, share, star and menu controls go to the
 * listener with the holder's current adapter position, and a mute flag in the companion object is
 * applied on each bind.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.media.AudioManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Post
import app.model.User
import com.calmenex.animeista.databinding.ItemViewNativeAdVungleReelsBinding
import com.calmenex.animeista.databinding.ItemViewVideoReelBinding
import com.calmenex.animeista.utils.ads.NativeAdManager
import com.calmenex.animeista.utils.algorithms.Algorithms
import kotlin.math.abs
import com.calmenex.animeista.utils.algorithms.Algorithms.db
import com.calmenex.animeista.utils.algorithms.Algorithms.toNumberNotationFormat

/**
 * The signed-in user is compared with each post's author to hide follow and star controls on the
 * user's own posts; a null user means those controls are shown.
 */
class VideoReelsPagingAdapter(
    private val context: Context,
    private val user: User?,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Post, RecyclerView.ViewHolder>(POST_DIFF_CALLBACK) {
    /**
     * Gets one entry on every bind of a reel holder, and is walked by pausePlayers and
     * releasePlayers to reach their players.
     */
    private val viewHolders: MutableList<VideoReelsPagingViewHolder> = arrayListOf()
    val nativeAdManager = NativeAdManager()

    companion object {
        // Identity is the post's mstaId and content is equals(), so a post that keeps its id but
        // changes is rebound in place rather than removed and reinserted.
        private val POST_DIFF_CALLBACK: DiffUtil.ItemCallback<Post> =
            object : DiffUtil.ItemCallback<Post>() {
                override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean {
                    return oldItem.mstaId == newItem.mstaId
                }

                override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean {
                    return oldItem == newItem
                }
            }

        // Lives in the companion object, so one value is shared by every holder and every adapter
        // instance and outlives any single adapter; holders read it in bind and flip it from the
        // mute button.
        private var isMuted: Boolean = false
    }

    /**
     * A null item, such as a paging placeholder, reports type 0 and therefore gets the reel
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item?.type ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only 100 selects the ad layout; 0 and any other value fall through to the reel layout.
        return when (viewType) {
            100 -> {
                val binding = ItemViewNativeAdVungleReelsBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return VideoReelsADViewHolder(binding)
            }

            else -> {
                val binding = ItemViewVideoReelBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                return VideoReelsPagingViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // When paging yields a null item nothing is bound, so the holder keeps whatever views it
        // last showed.
        if (item != null) {
            if (holder is VideoReelsPagingViewHolder) {
                viewHolders.add(holder)
            }

            when (holder) {
                is VideoReelsPagingViewHolder -> holder.bind(context, item)
                is VideoReelsADViewHolder -> {
                    holder.bind(context)
                }
            }
        }
    }

    /**
     * Setting playWhenReady here means a reel starts on its own as soon as it is on screen and its
     * source has been prepared in bind.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is VideoReelsPagingViewHolder) {
            holder.resumePlayer()
        }
    }

    /**
     * Pauses without releasing, so the player keeps its source and buffer and can resume if the
     * item scrolls back.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is VideoReelsPagingViewHolder) {
            holder.pausePlayer()
        }
    }

    /**
     * Reaches only holders that have passed through onBindViewHolder.
     */
    fun pausePlayers() {
        for (vh in viewHolders)
            vh.pausePlayer()
    }

    /**
     * A released ExoPlayer cannot be used again, so these holders must not be bound or attached
     * after this call.
     */
    fun releasePlayers() {
        for (vh in viewHolders)
            vh.releasePlayer()
    }

    /**
     * Every callback receives bindingAdapterPosition read at click time, which is
     * RecyclerView.NO_POSITION (-1) when the holder is no longer bound; the reaction callbacks
     * also get the binding so the caller can update the reel's views directly.
     */
    interface OnItemInteractionListener {
        fun onReactClick(position: Int, item: Post, binding: ItemViewVideoReelBinding)

        fun onReactLongClick(
            position: Int,
            v: View,
            item: Post,
            binding: ItemViewVideoReelBinding
        )

        fun onItemClick(position: Int, item: Post)
        fun onCommentClick(position: Int, item: Post)
        fun onShareClick(position: Int, item: Post)
        fun onStarsClick(position: Int, item: Post)
        fun onOptionsMenuClick(position: Int, item: Post)
        fun onAuthorFollowClick(position: Int, item: Post)
        fun onAuthorProfileClick(position: Int, item: Post)
    }

    /**
     * Builds its ExoPlayer at construction, so the number of players follows the number of holders
     * RecyclerView creates, not the number of posts.
     */
    inner class VideoReelsPagingViewHolder(
        private val binding: ItemViewVideoReelBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * With these values the player starts after 500 ms of media is buffered, resumes after a
         * stall once 1000 ms is buffered, and keeps loading to hold between 5 s and 60 s ahead.
         */
        private val minBufferMs: Int = 5000
        private val maxBufferMs: Int = 60000
        private val bufferForPlaybackMs: Int = 500
        private val bufferForPlaybackAfterRebufferMs: Int = 1000

        private val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                minBufferMs,
                maxBufferMs,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs
            ).build()

        private val playerView: PlayerView = binding.playerView2
        private val shimmerView: FrameLayout = binding.reelProgressShimmer

        /**
         * Built with the adapter's context.
         */
        private val exoPlayer: ExoPlayer =
            ExoPlayer.Builder(context).setLoadControl(loadControl).build()

        /**
         * The player is attached to the view once; later binds only swap its media source.
         */
        init {
            playerView.player = exoPlayer
        }

        fun resumePlayer() {
            exoPlayer.playWhenReady = true
        }

        fun pausePlayer() {
            exoPlayer.playWhenReady = false
        }

        /**
         * The listener is removed first so no state callback touches the shimmer view during
         * release.
         */
        fun releasePlayer() {
            exoPlayer.removeListener(playbackStateListener)
            exoPlayer.pause()
            exoPlayer.release()
        }

        /**
         * The shimmer is hidden in every state except buffering, which leaves it as it was; this
         * property is used only from bind, after construction has finished.
         */
        private val playbackStateListener: Player.Listener =
            object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            // keep the shimmer visible while buffering
                        }
                        Player.STATE_ENDED -> {
                            // Seeking to the start on end makes the reel loop while playWhenReady
                            // stays true, because the player moves back through buffering to ready
                            // and continues.
                            exoPlayer.seekTo(0)
                            shimmerView.visibility = View.GONE
                        }
                        else -> {
                            shimmerView.visibility = View.GONE
                        }
                    }
                }
            }

        /**
         * Order matters: the listener is added before prepare so the first state change reaches
         * it, and the source is set before any view wiring.
         */
        fun bind(context: Context, item: Post) {
            val postVideo = Constants.getPostVideo(item.video ?: "")

            exoPlayer.addListener(playbackStateListener)

            // Reads go to VideoCache.cache first and fall back to DefaultDataSource on a miss;
            // FLAG_IGNORE_CACHE_ON_ERROR makes the request bypass the cache after any cache error
            // instead of failing playback.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(VideoCache.cache)
                .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            // Progressive media source that reads the video through the shared cache
            val videoSource = ProgressiveMediaSource.Factory(cacheDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(postVideo))

            // setMediaSource replaces whatever source the recycled player held before, and prepare
            // starts loading; actual playback waits for playWhenReady.
            exoPlayer.setMediaSource(videoSource)
            exoPlayer.prepare()

            // Pressing pauses the reel and lifting or cancelling resumes it; returning true keeps
            // the PlayerView's own touch handling from running, so a click is raised only through
            // performClick.
            binding.playerView2.setOnTouchListener { it, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    exoPlayer.playWhenReady = false
                } else if (event.action == MotionEvent.ACTION_UP) {
                    if (isSingleTap(event))
                        it.performClick()
                    exoPlayer.playWhenReady = true
                } else if (event.action == MotionEvent.ACTION_CANCEL) {
                    exoPlayer.playWhenReady = true
                }
                //consume all touches
                true
            }

            // The shared mute flag is applied on every bind, so a recycled or rebound reel matches
            // the state last chosen on any reel.
            if (isMuted) {
                exoPlayer.volume = 0f
                binding.actionMute.setImageResource(R.drawable.ic_baseline_volume_slash_24)
            } else {
                val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                exoPlayer.volume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                binding.actionMute.setImageResource(R.drawable.ic_baseline_volume_24)
            }

            // Notifying the other positions makes RecyclerView call bind on them again, which
            // re-reads isMuted and also sets and prepares their media source afresh.
            binding.actionMute.setOnClickListener {
                //rebind the other items so they pick up the new mute state
                for (i in 0..itemCount) {
                    if (i != bindingAdapterPosition) {
                        notifyItemChanged(i)
                    }
                }
                // The choice goes by this player's current volume rather than by isMuted: a volume
                // of 0 is taken as muted and switched to sound.
                if (exoPlayer.volume == 0f) {
                    isMuted = false
                    val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    exoPlayer.volume =
                        audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                    binding.actionMute.setImageResource(R.drawable.ic_baseline_volume_24)
                } else {
                    isMuted = true
                    exoPlayer.volume = 0f
                    binding.actionMute.setImageResource(R.drawable.ic_baseline_volume_slash_24)
                }
            }

            //Show the plain post body only when no body color is set
            val isPostBody = item.bodyColor?.isEmpty() ?: true
            binding.postBody.visibility = if (isPostBody) View.VISIBLE else View.GONE
            if (isPostBody) {
                binding.postBody.originalText = item.body ?: ""
                binding.postBody.limitedMaxLines = 3
            }

            binding.displayName.text = item.authorDisplayName
            // Only the status "VERIFIED" shows the tick; memberships "NORMAL" and "PREMIUM" get
            // the plain icon, and any other value, null included, gets the gold one.
            binding.verificationTick.visibility =
                if (item.authorAcctStatus == "VERIFIED") View.VISIBLE else View.GONE
            binding.verificationTick.setImageResource(
                when (item.authorMembership) {
                    "NORMAL", "PREMIUM" -> R.drawable.ic_verified_24
                    else -> R.drawable.ic_verified_gold_24
                }
            )

            // A non-empty own picture is resolved through Constants.getProfilePicture; otherwise
            // the Google picture is used as is.
            val photoUrl =
                if (item.authorProfilePicture.isNullOrEmpty()) item.authorGoogleProfilePicture
                else Constants.getProfilePicture(item.authorProfilePicture)

            if (photoUrl.isNullOrEmpty()) {
                // Clearing cancels any Glide request still pending for this recycled view, so an
                // older author's photo cannot replace the placeholder later.
                Glide.with(context).clear(binding.profilePhoto)
                binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            } else
                Glide.with(context).load(photoUrl).into(binding.profilePhoto)

            binding.displayName.setOnClickListener {
                listener.onAuthorProfileClick(bindingAdapterPosition, item)
            }

            binding.profilePhoto.setOnClickListener {
                listener.onAuthorProfileClick(bindingAdapterPosition, item)
            }

            // Follow and unfollow both call the same callback; the listener tells them apart from
            // the item's authorIsFollowed.
            binding.actionFollow.setOnClickListener {
                listener.onAuthorFollowClick(bindingAdapterPosition, item)
            }

            binding.actionUnfollow.setOnClickListener {
                listener.onAuthorFollowClick(bindingAdapterPosition, item)
            }

            // With a null user the left side is null, which equals only a null authorId, so follow
            // controls are shown for other posts.
            if (user?.mstaId == item.authorId) {
                binding.actionFollow.visibility = View.GONE
                binding.actionUnfollow.visibility = View.GONE
                binding.actionFollowDot.visibility = View.GONE
            } else {
                binding.actionFollowDot.visibility = View.VISIBLE
                // A null authorIsFollowed counts as not followed, showing the follow button.
                binding.actionFollow.visibility =
                    if (item.authorIsFollowed == true) View.GONE else View.VISIBLE
                binding.actionUnfollow.visibility =
                    if (item.authorIsFollowed == true) View.VISIBLE else View.GONE
            }

            // A null or non-positive userReaction shows the like button; any value above 0 shows
            // the unlike button instead.
            binding.actionLike.visibility =
                if ((item.userReaction ?: 0) <= 0) View.VISIBLE else View.GONE
            binding.actionUnlike.visibility =
                if ((item.userReaction ?: 0) > 0) View.VISIBLE else View.GONE

            // The reaction is 1-based: userReaction 1 picks index 0 of
            // PostsListPagingAdapter.reactionsProperty, and 3 picks index 2.
            if ((item.userReaction ?: 0) > 0) {
                val reactions =
                    PostsListPagingAdapter.reactionsProperty[(item.userReaction ?: 1) - 1]

                binding.actionLikeIcon.setImageResource(reactions.icon)
                binding.actionLikeIcon.setBackgroundResource(reactions.iconBackground)
                // The padding value is converted with db using the context before being applied to
                // all four sides.
                val padding = reactions.padding.db(context)
                binding.actionLikeIcon.setPadding(padding, padding, padding, padding)
            }

            // With a null user the author id is compared with 0.
            binding.actionSendStar.visibility =
                if ((user?.mstaId ?: 0) == item.authorId) View.GONE
                else View.VISIBLE

            // A null isStarGiven shows the inactive star.
            binding.starIcon.setImageResource(
                if (item.isStarGiven == true) R.drawable.ic_app_star_24
                else R.drawable.ic_app_star_inactive_24
            )

            /********************************/
            /* Setup listeners for buttons  */
            /********************************/
            binding.actionComments.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not at bind time, so it
                // reflects moves since binding.
                listener.onCommentClick(bindingAdapterPosition, item)
            }

            binding.actionLike.setOnClickListener {
                listener.onReactClick(bindingAdapterPosition, item, binding)
            }

            binding.actionUnlike.setOnClickListener {
                listener.onReactClick(bindingAdapterPosition, item, binding)
            }

            binding.actionLike.setOnLongClickListener {
                listener.onReactLongClick(bindingAdapterPosition, it, item, binding)
                // Returning true consumes the long press, so no ordinary click follows it.
                return@setOnLongClickListener true
            }

            binding.actionUnlike.setOnLongClickListener {
                listener.onReactLongClick(bindingAdapterPosition, it, item, binding)
                return@setOnLongClickListener true
            }

            binding.actionShare.setOnClickListener {
                listener.onShareClick(bindingAdapterPosition, item)
            }

            binding.actionSendStar.setOnClickListener {
                listener.onStarsClick(bindingAdapterPosition, item)
            }

            binding.actionOptionsMenu.setOnClickListener {
                listener.onOptionsMenuClick(bindingAdapterPosition, item)
            }

            // The counters are filled last, from the same item, so they match the reaction state
            // shown above.
            calculateReactions(context, item, binding)
        }
    }

    /**
     * Holds the inflated ad layout for view type 100.
     */
    inner class VideoReelsADViewHolder(
        private val binding: ItemViewNativeAdVungleReelsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context) {
        }
    }

    private fun isSingleTap(event: MotionEvent): Boolean {
        // The platform's touch slop is the distance in pixels a pointer may move and still count
        // as a tap rather than a drag.
        val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        val downX = event.rawX
        val downY = event.rawY
        return if (event.action == MotionEvent.ACTION_UP) {
            if (abs(event.rawX - downX) <= scaledTouchSlop && abs(event.rawY - downY) <= scaledTouchSlop) {
                return true
            }
            false
        } else false
    }

    /**
     * Sums the eight reaction counters with null as 0, for example like 3 and love 2 with the rest
     * null gives 5, and writes the same formatted total into both likes views.
     */
    fun calculateReactions(context: Context, item: Post, binding: ItemViewVideoReelBinding) {
        val reactions =
            (item.reactionsLike ?: 0) + (item.reactionsLove ?: 0) +
                    (item.reactionsCare ?: 0) + (item.reactionsLaugh ?: 0) +
                    (item.reactionsWow ?: 0) + (item.reactionsBoring ?: 0) +
                    (item.reactionsSad ?: 0) + (item.reactionsAngry ?: 0)

        binding.likes.text = reactions.toNumberNotationFormat()
        binding.likes2.text = reactions.toNumberNotationFormat()

        // A null comment or star count gives null text, which a TextView shows as empty.
        binding.comments.text = item.comments?.let { it.toNumberNotationFormat() } ?: null
        binding.stars.text = item.stars?.let { it.toNumberNotationFormat() } ?: null
    }

    private fun releaseNativeAds() {
    }
}
