/*
 * Feeds a paged list of posts into a RecyclerView. getItemViewType turns each Post's type into a
 * view-type number, adding an offset for photo posts that carry photosLayoutType.
 * onCreateViewHolder inflates the binding and holder for that number, and onBindViewHolder hands
 * the non-null Post to that holder's bind. Each post holder's bind first calls bindPostHeader and
 * bindPostFooter with the shared user, loadType and listener, then fills its own body and routes
 * taps back through OnItemInteractionListener. The companion holds the diff callback, three
 * reaction style tables and calculateReactions, which picks the three largest reaction counts for
 * a footer.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bumptech.glide.Glide
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Post
import app.model.User
import com.calmenex.animeista.databinding.ItemViewNativeAdAdmobFeedsBinding
import com.calmenex.animeista.databinding.ItemViewPostFooterBinding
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
import com.calmenex.animeista.utils.Navigation
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.google.android.material.shape.ShapeAppearanceModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.calmenex.animeista.utils.algorithms.Algorithms.db
import com.calmenex.animeista.utils.algorithms.Algorithms.toDecimalNumberFormat
import com.calmenex.animeista.utils.algorithms.Algorithms.toNumberNotationFormat

/**
 * Per-list values live here. user, loadType and listener are passed into each holder once, at
 * creation; context and the two shape models are passed again on every bind. A null user is
 * allowed and is forwarded unchanged, so each holder must handle having no current user.
 */
class PostsListPagingAdapter(
    private val context: Context,
    private val user: User?,
    private val loadType: Int,
    private val circularShape: ShapeAppearanceModel,
    private val squaredShape: ShapeAppearanceModel,
    private val listener: OnItemInteractionListener
) : PagingDataAdapter<Post, RecyclerView.ViewHolder>(POST_DIFF_CALLBACK) {

    companion object {
        /**
         * Two items count as the same post when their mstaId matches, so an edited post keeps its
         * row and is rebound in place instead of being removed and inserted. Contents are compared
         * with Post.equals, and any difference it reports causes a rebind of that row.
         */
        private val POST_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Post>() {
            override fun areItemsTheSame(oldItem: Post, newItem: Post) = oldItem.mstaId == newItem.mstaId
            override fun areContentsTheSame(oldItem: Post, newItem: Post) = oldItem == newItem
        }
        /**
         * Eight reaction styles in a fixed order: like, love, haha, wow, boring, sad, angry, care.
         * Each has an icon, a stroked oval background, a label, a label color and a padding
         * number. Position in the list is the only link between an entry and a reaction, so any
         * caller that indexes this list depends on that order.
         */
        val reactionsProperty = listOf(
            PostReactions(
                R.drawable.ic_like_white_24,
                R.drawable.oval_like_stroked,
                R.string.like,
                R.color.reaction_like_color,
                6
            ),
            PostReactions(
                R.drawable.ic_heart_white_24,
                R.drawable.oval_love_stroked,
                R.string.love,
                R.color.reaction_love_color,
                6
            ),
            PostReactions(
                R.drawable.ic_laugh_48,
                R.drawable.oval_laugh_stroked,
                R.string.haha,
                R.color.reaction_laugh_color,
                4
            ),
            PostReactions(
                R.drawable.ic_surprised_24,
                R.drawable.oval_wow_stroked,
                R.string.wow,
                R.color.reaction_wow_color,
                3
            ),
            PostReactions(
                R.drawable.ic_bored_48,
                R.drawable.oval_bored_stroked,
                R.string.boring,
                R.color.reaction_bored_color,
                3
            ),
            PostReactions(
                R.drawable.ic_sad_48,
                R.drawable.oval_sad_stroked,
                R.string.sad,
                R.color.reaction_sad_color,
                4
            ),
            PostReactions(
                R.drawable.ic_angry_24,
                R.drawable.oval_angry_stroked,
                R.string.angry,
                R.color.reaction_angry_color,
                0
            ),
            PostReactions(
                R.drawable.ic_care_24,
                R.drawable.oval_care_stroked,
                R.string.care,
                R.color.reaction_care_color,
                2
            )
        )
        /**
         * Same eight reactions, in the same order and with the same paddings as reactionsProperty.
         * The only difference is the oval background, which here is the unstroked variant.
         */
        val reactionsPropertyNoStroke = listOf(
            PostReactions(
                R.drawable.ic_like_white_24,
                R.drawable.oval_like,
                R.string.like,
                R.color.reaction_like_color,
                6
            ),
            PostReactions(
                R.drawable.ic_heart_white_24,
                R.drawable.oval_love,
                R.string.love,
                R.color.reaction_love_color,
                6
            ),
            PostReactions(
                R.drawable.ic_laugh_48,
                R.drawable.oval_laugh,
                R.string.haha,
                R.color.reaction_laugh_color,
                4
            ),
            PostReactions(
                R.drawable.ic_surprised_24,
                R.drawable.oval_wow,
                R.string.wow,
                R.color.reaction_wow_color,
                3
            ),
            PostReactions(
                R.drawable.ic_bored_48,
                R.drawable.oval_bored,
                R.string.boring,
                R.color.reaction_bored_color,
                3
            ),
            PostReactions(
                R.drawable.ic_sad_48,
                R.drawable.oval_sad,
                R.string.sad,
                R.color.reaction_sad_color,
                4
            ),
            PostReactions(
                R.drawable.ic_angry_24,
                R.drawable.oval_angry,
                R.string.angry,
                R.color.reaction_angry_color,
                0
            ),
            PostReactions(
                R.drawable.ic_care_24,
                R.drawable.oval_care,
                R.string.care,
                R.color.reaction_care_color,
                2
            )
        )
        /**
         * Styles used only by calculateReactions. The backgrounds are stroked, as in
         * reactionsProperty, but the padding numbers differ. Entries are read at key - 1, where
         * keys 1 to 8 follow the like-to-care order of the map in calculateReactions, so both
         * orders must change together.
         */
        private val statsReactionsPropertyStats = listOf(
            PostReactions(
                R.drawable.ic_like_white_24,
                R.drawable.oval_like_stroked,
                R.string.like,
                R.color.reaction_like_color,
                5
            ),
            PostReactions(
                R.drawable.ic_heart_white_24,
                R.drawable.oval_love_stroked,
                R.string.love,
                R.color.reaction_love_color,
                5
            ),
            PostReactions(
                R.drawable.ic_laugh_48,
                R.drawable.oval_laugh_stroked,
                R.string.haha,
                R.color.reaction_laugh_color,
                4
            ),
            PostReactions(
                R.drawable.ic_surprised_24,
                R.drawable.oval_wow_stroked,
                R.string.wow,
                R.color.reaction_wow_color,
                2
            ),
            PostReactions(
                R.drawable.ic_bored_48,
                R.drawable.oval_bored_stroked,
                R.string.boring,
                R.color.reaction_bored_color,
                3
            ),
            PostReactions(
                R.drawable.ic_sad_48,
                R.drawable.oval_sad_stroked,
                R.string.sad,
                R.color.reaction_sad_color,
                3
            ),
            PostReactions(
                R.drawable.ic_angry_24,
                R.drawable.oval_angry_stroked,
                R.string.angry,
                R.color.reaction_angry_color,
                1
            ),
            PostReactions(
                R.drawable.ic_care_24,
                R.drawable.oval_care_stroked,
                R.string.care,
                R.color.reaction_care_color,
                2
            )
        )
        /**
         * icon, iconBackground, title and titleColor hold resource ids. padding is a plain number
         * that calculateReactions passes through db(context) before using it as view padding.
         */
        data class PostReactions(var icon: Int, var iconBackground: Int, var title: Int, var titleColor: Int, var padding:Int)
        /**
         * Shows up to three reaction icons in a post footer, from most to least frequent, plus the
         * total count. Example: like 3, love 0, wow 7, the rest null. The sorted entries start
         * with wow (key 4, 7), then like (key 1, 3), then love (0). reaction1 gets the style at
         * index 3, reaction2 the style at index 0, and reaction3 is hidden. The total label reads
         * 10.
         */
        fun calculateReactions(context: Context, item: Post, binding: ItemViewPostFooterBinding) {
            // sortedByDescending is stable, so equal counts keep the like-to-care order written
            // here, and null counts sort after every number. The map always has eight entries, so
            // reading positions 0 to 2 below never goes out of range.
            val reactionsStats = mapOf(
                1 to item.reactionsLike,
                2 to item.reactionsLove,
                3 to item.reactionsLaugh,
                4 to item.reactionsWow,
                5 to item.reactionsBoring,
                6 to item.reactionsSad,
                7 to item.reactionsAngry,
                8 to item.reactionsCare
            ).entries.sortedByDescending { it.value }

            // Null counts are treated as zero. This total only feeds the count label; the icons
            // come from reactionsStats.
            val reactions: Int = (item.reactionsLike ?: 0) + (item.reactionsLove ?: 0) + (item.reactionsCare ?: 0) +
                    (item.reactionsLaugh ?: 0) + (item.reactionsWow ?: 0) + (item.reactionsBoring ?: 0) +
                    (item.reactionsSad ?: 0) + (item.reactionsAngry ?: 0)

            // A slot shows only for a positive count. Because the entries are sorted, once a slot
            // is hidden every later slot is hidden too, so the icons never leave a gap.
            if ((reactionsStats[0].value ?: 0) > 0) {
                binding.reaction1.visibility = View.VISIBLE
                binding.reaction1.setImageResource(statsReactionsPropertyStats[reactionsStats[0].key - 1].icon)
                binding.reaction1.setBackgroundResource(statsReactionsPropertyStats[reactionsStats[0].key - 1].iconBackground)
                // The stored padding is converted with db(context) and applied equally on all four
                // sides of the icon, inside its oval background.
                val padding = (statsReactionsPropertyStats[reactionsStats[0].key - 1].padding).db(context)
                binding.reaction1.setPadding(padding, padding, padding, padding)
            } else {
                binding.reaction1.visibility = View.GONE
            }
            if ((reactionsStats[1].value?: 0) > 0) {
                binding.reaction2.visibility = View.VISIBLE
                binding.reaction2.setImageResource(statsReactionsPropertyStats[reactionsStats[1].key - 1].icon)
                binding.reaction2.setBackgroundResource(statsReactionsPropertyStats[reactionsStats[1].key - 1].iconBackground)
                val padding = (statsReactionsPropertyStats[reactionsStats[1].key - 1].padding).db(context)
                binding.reaction2.setPadding(padding, padding, padding, padding)
            } else {
                binding.reaction2.visibility = View.GONE
            }
            // Only three slots exist. Reactions ranked fourth or lower never get an icon, though
            // they still count toward the total shown below.
            if ((reactionsStats[2].value?: 0) > 0) {
                binding.reaction3.visibility = View.VISIBLE
                binding.reaction3.setImageResource(statsReactionsPropertyStats[reactionsStats[2].key - 1].icon)
                binding.reaction3.setBackgroundResource(statsReactionsPropertyStats[reactionsStats[2].key - 1].iconBackground)
                val padding = (statsReactionsPropertyStats[reactionsStats[2].key - 1].padding).db(context)
                binding.reaction3.setPadding(padding, padding, padding, padding)
            } else {
                binding.reaction3.visibility = View.GONE
            }
            // The total is shortened with toNumberNotationFormat and hidden when it is zero, so a
            // post with no reactions shows neither icons nor a count.
            binding.postReactionsCount.text = reactions.toNumberNotationFormat()
            binding.postReactionsCount.isVisible = reactions > 0
        }
    }

    /**
     * The view type equals Post.type, except for photo posts (type 2) whose photosLayoutType is 1
     * or 2. Example: type 2 with layout 2 gives 22, which becomes PostPhotos3ViewHolder. Type 2
     * with layout 5 or null gives 2, which becomes PostPhotosViewHolder. A null item, such as an
     * unloaded paging placeholder, gives 0, which onCreateViewHolder treats as a text post.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position)?.type == 2 && getItem(position)?.photosLayoutType != null){
            // photo posts with an alternative layout get their own view types (12, 22)
            when(getItem(position)?.photosLayoutType)  {
                // This branch is only reached when type is 2, so the result here is 12.
                1 -> (getItem(position)?.type ?: 0) + 10
                2 -> (getItem(position)?.type ?: 0) + 20
                else -> getItem(position)?.type ?: 0
            }
        } else{
            getItem(position)?.type ?: 0
        }
    }

    /**
     * Each view-type number maps to one binding and one holder. 7 and 8 share the shared-anime
     * binding but get different holders. Any number not listed, including 0 and 1, falls to the
     * text layout. Every post holder is created with isSinglePostMode false, so every header in
     * this adapter is bound with false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
           12-> {
                val binding = ItemViewPostImages2Binding.inflate(LayoutInflater.from(parent.context),parent,false)
               PostPhotos2ViewHolder(binding, user, loadType, false, listener)
            }
            22 -> {
                val binding = ItemViewPostImages3Binding.inflate(LayoutInflater.from(parent.context),parent,false)
                PostPhotos3ViewHolder(binding, user, loadType, false, listener)
            }
            // getItemViewType only adds offsets to type 2, so 100 can only come from a Post whose
            // own type is 100. It gets the native ad feed layout.
            100 -> {
                val binding = ItemViewNativeAdAdmobFeedsBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                PostADViewHolder(binding)
            }
            2 -> {
                val binding = ItemViewPostImagesBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                PostPhotosViewHolder(binding, user, loadType, false, listener)
            }
            3 -> {
                val binding = ItemViewPostGifBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                PostGifViewHolder(binding, user, loadType, false, listener)
            }
            4 -> {
                val binding = ItemViewPostVideoBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                PostVideoViewHolder(binding, user, loadType, false, listener)
            }
            5 -> {
                val binding = ItemViewPostPollBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                PostPollViewHolder(binding, user, loadType, false, listener)
            }
            6 -> {
                val binding = ItemViewPostSharedUserBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                PostSharedUserViewHolder(binding, user, loadType, false, listener)
            }
            7 -> {
                val binding = ItemViewPostSharedAnimeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                PostSharedAnimeViewHolder(binding, user, loadType, false, listener)
            }
            8 -> {
                val binding = ItemViewPostSharedAnimeBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                PostSharedMangaViewHolder(binding, user, loadType, false, listener)
            }
            9 -> {
                val binding = ItemViewPostYoutubeVideoBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                PostYouTubeViewHolder(binding, user, loadType, false, listener)
            }
            else -> {
                val binding = ItemViewPostTextBinding.inflate(LayoutInflater.from(parent.context),parent,false)
                PostTextViewHolder(binding, user, loadType, false, listener)
            }
        }
    }

    /**
     * Null items are skipped, so a holder bound to a not-yet-loaded position keeps whatever it
     * displayed last. Post holders get showReactions true and the adapter-wide shapes; the ad
     * holder gets only the context. The when has no else branch, so a holder class missing from it
     * is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            when (holder) {
                is PostTextViewHolder -> holder.bind(context, item, true, circularShape, squaredShape)
                is PostPhotosViewHolder -> holder.bind(context, item, true, circularShape, squaredShape)
                is PostPhotos2ViewHolder -> holder.bind(context, item, true, circularShape, squaredShape)
                is PostPhotos3ViewHolder -> holder.bind(context, item, true, circularShape, squaredShape)
                is PostGifViewHolder -> holder.bind(context, item, true, circularShape, squaredShape)
                is PostVideoViewHolder -> holder.bind(context, item, true, circularShape, squaredShape)
                is PostPollViewHolder -> holder.bind(context, item, true, circularShape, squaredShape)
                is PostSharedUserViewHolder -> holder.bind(context, item, true, circularShape, squaredShape)
                is PostSharedAnimeViewHolder -> holder.bind(context, item, true, circularShape, squaredShape)
                is PostSharedMangaViewHolder -> holder.bind(context, item, true, circularShape, squaredShape)
                is PostYouTubeViewHolder -> holder.bind(context, item, true, circularShape, squaredShape)
                is PostADViewHolder -> holder.bind(context)
            }
        }
    }
    /**
     * Exposes the protected getItem to callers outside the adapter. Like getItem, it returns null
     * for a position that isn't loaded yet, and it also counts as an access that can make Paging
     * load pages near that position.
     */
    fun getItemAt(position: Int): Post? {
        return getItem(position)
    }


    /**
     * Holder for view type 100, wrapping the native ad feed layout. Unlike the post holders, it
     * takes no user, loadType or listener.
     */
    inner class PostADViewHolder(private val binding: ItemViewNativeAdAdmobFeedsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context) {
        }
    }

    /**
     * Callbacks the holders use to hand user actions back. Every call passes
     * bindingAdapterPosition as read at tap time, which is RecyclerView.NO_POSITION when the
     * holder has left the adapter between bind and tap, together with the Post captured at bind.
     */
    interface OnItemInteractionListener {
        fun onOptionsMenuClick(position: Int, item: Post)
        fun onItemClick(position: Int, item: Post)
        fun onStarsClick(position: Int, item: Post)
        fun onBodyLongClick(position: Int, item: Post)
        fun onGiftClick(position: Int, item: Post)
        fun onAuthorFollowClick(position: Int, item: Post)
        fun onCommentClick(position: Int, item: Post)
        /**
         * photoNo counts from 1. The photo holders' open-all action calls this with a null view
         * and photoNo 1.
         */
        fun onImageClick(v: View?, photoNo: Int, position: Int, item: Post)
        fun onParticipatedEventClick(position: Int, item: Post)
        /**
         * The four numbered choice callbacks fire only from result rows of polls whose pollType
         * isn't 1. They carry the choice text, not an id.
         */
        fun onPollChoice1Click(position: Int, item: Post, choice: String)
        fun onPollChoice2Click(position: Int, item: Post, choice: String)
        fun onPollChoice3Click(position: Int, item: Post, choice: String)
        fun onPollChoice4Click(position: Int, item: Post, choice: String)
        /**
         * choiceId is the entry from pollChoicesIds at the same position as the tapped choice,
         * parsed with toInt.
         */
        fun onPollVoteClick(position: Int, item: Post, choiceId: Int)
        /**
         * These callbacks receive the footer binding, so the handler can change the footer views
         * of that row directly.
         */
        fun onReactClick(position: Int, item: Post, binding: ItemViewPostFooterBinding)
        fun onReactLongClick(position: Int, v: View, item: Post, binding: ItemViewPostFooterBinding)
        fun onReactionsParentClick(position: Int, item: Post)
        fun onReportCancelClick(position: Int, item: Post)
        fun onReportDeleteContentClick(position: Int, item: Post)
        fun onShareClick(position: Int, item: Post)
        /**
         * v is always the holder's image view, whether the tap came from the details button or the
         * card.
         */
        fun onSharedAnimeDetailsClick(v: View, position: Int, item: Post)
        fun onSharedMangaDetailsClick(v: View, position: Int, item: Post)
        /**
         * Fired by both the follow and the unfollow button. The handler has to tell which action
         * is meant, for example from the post's sharedUserIsFollowed.
         */
        fun onSharedUserFollowClick(position: Int, item: Post)
        /**
         * v is the play button that was tapped.
         */
        fun onVideoPlayClick(v: View, position: Int, item: Post)
    }

    /**
     * Binds photo posts with photosLayoutType 1 (view type 12). photos is a list of names
     * separated by ", ". Exactly one name uses the single img view. Two or more put the first two
     * into img1 and img2 inside imgsGroupParent, a third goes to img3, and more than three show
     * actionOpenPhotos with a +N count.
     */
    class PostPhotos2ViewHolder(
        private val binding: ItemViewPostImages2Binding,
        private val user: User?,
        private val loadType: Int,
        private val isSinglePostMode: Boolean,
        private val listener: OnItemInteractionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Header and footer are bound before the body, the same as in every other post holder.
         */
        fun bind(context: Context, item: Post, showReactions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
            /** Header **/
            bindPostHeader(context, user, bindingAdapterPosition, item, loadType, isSinglePostMode, circularShape, squaredShape, binding.postHeader, listener)

            /** Footer **/
            bindPostFooter(context, user, bindingAdapterPosition, item, loadType, showReactions, binding.postFooter, listener)

            /** Photos **/
            val imgsNames = item.photos?.split(", ") ?: emptyList()
            // Every bind sets a new listener that captures this item, replacing the one left from
            // the holder's previous post.
            binding.postParent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }

            /** Photos **/
            binding.img.isGone = imgsNames.size != 1
            binding.img.clipToOutline = (imgsNames.size == 1)
            if (imgsNames.size == 1) {
                // The single photo is loaded with Glide, while the grid below uses Coil's load
                // extension; both use the same placeholder.
                Glide.with(context).load(Constants.getPostPhoto(imgsNames[0])).placeholder(R.drawable.rectangle_solid_on_background_surface).into(binding.img)
                binding.img.setOnClickListener {
                    listener.onImageClick(it, 1, bindingAdapterPosition, item)
                }
            }

            // Both the group and img2 hide below two names. img1 has no visibility of its own
            // here, so it shows and hides with its group.
            binding.imgsGroupParent.isGone = imgsNames.size < 2
            binding.img2.isGone = (imgsNames.size < 2)
            if (imgsNames.size >= 2) {
                binding.img1.clipToOutline = true
                binding.img2.clipToOutline = true
                binding.img1.load(Constants.getPostPhoto(imgsNames[0])) {
                    placeholder(R.drawable.rectangle_solid_on_background_surface)
                }
                binding.img2.load(Constants.getPostPhoto(imgsNames[1])) {
                    placeholder(R.drawable.rectangle_solid_on_background_surface)
                }
                binding.img1.setOnClickListener {
                    listener.onImageClick(it, 1, bindingAdapterPosition, item)
                }
                binding.img2.setOnClickListener {
                    listener.onImageClick(it, 2, bindingAdapterPosition, item)
                }
            }

            // img3 hides below three names. Each per-image clip is turned on only when that image
            // is used.
            binding.img3.isGone = (imgsNames.size < 3)
            if (imgsNames.size >= 3) {
                binding.img3.clipToOutline = true
                binding.img3.load(Constants.getPostPhoto(imgsNames[2])) {
                    placeholder(R.drawable.rectangle_solid_on_background_surface)
                }
                binding.img3.setOnClickListener {
                    listener.onImageClick(it, 3, bindingAdapterPosition, item)
                }
                binding.img3Parent.clipToOutline = true
                // Example: five names show three photos, and actionOpenPhotos appears with "+2".
                // With exactly three names the action is hidden.
                binding.actionOpenPhotos.isGone = (imgsNames.size <=3)
                if(imgsNames.size > 3) {  binding.imgsCount.text = String.format("+${imgsNames.size - 3}") }
                // Opening the full set reports photo 1 with a null view, so the handler cannot
                // rely on having a view here.
                binding.actionOpenPhotos.setOnClickListener {
                    listener.onImageClick(null, 1, bindingAdapterPosition, item)
                }
            } else {
                binding.actionOpenPhotos.isGone = true
            }


        }
    }

    /**
     * Same flow as PostPhotos2ViewHolder, but for view type 22 with a fourth slot. img4Parent
     * shows from four names, and actionOpenPhotos shows only when there are five or more.
     */
    class PostPhotos3ViewHolder(
        private val binding: ItemViewPostImages3Binding,
        private val user: User?,
        private val loadType: Int,
        private val isSinglePostMode: Boolean,
        private val listener: OnItemInteractionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Post, showReactions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
            /** Header **/
            bindPostHeader(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                isSinglePostMode,
                circularShape, squaredShape,
                binding.postHeader,
                listener
            )

            /** Footer **/
            bindPostFooter(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                showReactions,
                binding.postFooter,
                listener
            )

            /** Photos **/
            val imgsNames = item.photos?.split(", ") ?: emptyList()
            binding.postParent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }

            /** Photos **/
            binding.img.isGone = imgsNames.size != 1
            binding.img.clipToOutline = (imgsNames.size == 1)
            if (imgsNames.size == 1) {
                Glide.with(context).load(Constants.getPostPhoto(imgsNames[0])).placeholder(R.drawable.rectangle_solid_on_background_surface).into(binding.img)
                binding.img.setOnClickListener {
                    listener.onImageClick(it, 1, bindingAdapterPosition, item)
                }
            }

            binding.imgsGroupParent.isGone = imgsNames.size < 2
            binding.img2.isGone = (imgsNames.size < 2)
            if (imgsNames.size >= 2) {
                binding.img1.clipToOutline = true
                binding.img2.clipToOutline = true
                binding.img1.load(Constants.getPostPhoto(imgsNames[0])) {
                    placeholder(R.drawable.rectangle_solid_on_background_surface)
                }
                binding.img2.load(Constants.getPostPhoto(imgsNames[1])) {
                    placeholder(R.drawable.rectangle_solid_on_background_surface)
                }
                binding.img1.setOnClickListener {
                    listener.onImageClick(it, 1, bindingAdapterPosition, item)
                }
                binding.img2.setOnClickListener {
                    listener.onImageClick(it, 2, bindingAdapterPosition, item)
                }
            }

            binding.img3.isGone = (imgsNames.size < 3)
            if (imgsNames.size >= 3) {
                binding.img3.clipToOutline = true
                binding.img3.load(Constants.getPostPhoto(imgsNames[2])) {
                    placeholder(R.drawable.rectangle_solid_on_background_surface)
                }
                binding.img3.setOnClickListener {
                    listener.onImageClick(it, 3, bindingAdapterPosition, item)
                }
            }

            // img4Parent, not img4, controls the fourth slot's visibility, so hiding it hides the
            // photo together with anything else in that parent.
            binding.img4Parent.isGone = (imgsNames.size < 4)
            if (imgsNames.size >= 4) {
                binding.img4.clipToOutline = true
                binding.img4.load(Constants.getPostPhoto(imgsNames[3])) {
                    placeholder(R.drawable.rectangle_solid_on_background_surface)
                }
                binding.img4Parent.clipToOutline = true
                // Hidden with exactly four names and shown with five or more. Any other number
                // hides it in the else branch.
                binding.actionOpenPhotos.isGone = (imgsNames.size <=4)
                if(imgsNames.size > 4) {  binding.imgsCount.text = String.format("+${imgsNames.size - 3}") }
                binding.actionOpenPhotos.setOnClickListener {
                    listener.onImageClick(null, 1, bindingAdapterPosition, item)
                }
                binding.img4.setOnClickListener {
                    listener.onImageClick(it, 4, bindingAdapterPosition, item)
                }
                binding.img4.setOnClickListener {
                    listener.onImageClick(it, 4, bindingAdapterPosition, item)
                }
            } else {
                binding.actionOpenPhotos.isGone = true
            }


        }
    }

    /**
     * Default photo layout, view type 2. It also covers type-2 posts whose photosLayoutType is not
     * 1 or 2. Unlike the numbered variants, it clips the whole imgsGroupParent instead of each
     * grid image, and it toggles img23Parent together with that group.
     */
    class PostPhotosViewHolder(
        private val binding: ItemViewPostImagesBinding,
        private val user: User?,
        private val loadType: Int,
        private val isSinglePostMode: Boolean,
        private val listener: OnItemInteractionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Post, showReactions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
            /** Header **/
            bindPostHeader(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                isSinglePostMode,
                circularShape, squaredShape,
                binding.postHeader,
                listener
            )

            /** Footer **/
            bindPostFooter(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                showReactions,
                binding.postFooter,
                listener
            )

            /** Photos **/
            val imgsNames = item.photos?.split(", ") ?: emptyList()
            binding.postParent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
            // The single view shows only for exactly one name; with two or more, the grid below
            // takes over.
            binding.img.isGone = imgsNames.size != 1
            if (imgsNames.size == 1) {
                binding.img.clipToOutline = true
                Glide.with(context).load(Constants.getPostPhoto(imgsNames[0])).placeholder(R.drawable.rectangle_solid_on_background_surface).into(binding.img)
                binding.img.setOnClickListener {
                    listener.onImageClick(it, 1, bindingAdapterPosition, item)
                }
            }

            // img23Parent and imgsGroupParent both hide below two names, and the group is clipped
            // only while it is shown.
            binding.img23Parent.isGone = imgsNames.size < 2
            binding.imgsGroupParent.isGone = imgsNames.size < 2
            binding.imgsGroupParent.clipToOutline = imgsNames.size >= 2
            binding.img2.isGone = imgsNames.size < 2
            if (imgsNames.size >= 2) {
                binding.img1.load(Constants.getPostPhoto(imgsNames[0])) {
                    placeholder(R.drawable.rectangle_solid_on_background_surface)
                }
                binding.img2.load(Constants.getPostPhoto(imgsNames[1])) {
                    placeholder(R.drawable.rectangle_solid_on_background_surface)
                }
                binding.img1.setOnClickListener {
                    listener.onImageClick(it, 1, bindingAdapterPosition, item)
                }
                binding.img2.setOnClickListener {
                    listener.onImageClick(it, 2, bindingAdapterPosition, item)
                }
            }

            binding.img3.isGone = imgsNames.size < 3
            if (imgsNames.size >= 3) {
                binding.img3.load(Constants.getPostPhoto(imgsNames[2])) {
                    placeholder(R.drawable.rectangle_solid_on_background_surface)
                }
                binding.img3.setOnClickListener {
                    listener.onImageClick(it, 3, bindingAdapterPosition, item)
                }
            }

            // The fourth slot and the open-all action follow the same rules as in
            // PostPhotos3ViewHolder: four names show img4, and five or more also show
            // actionOpenPhotos.
            binding.img4Parent.isGone = imgsNames.size < 4
            if (imgsNames.size >= 4) {
                binding.img4.load(Constants.getPostPhoto(imgsNames[3])) {
                    placeholder(R.drawable.rectangle_solid_on_background_surface)
                }
                binding.actionOpenPhotos.isGone = imgsNames.size <= 4
                if(imgsNames.size > 4) {  binding.imgsCount.text = String.format("+${imgsNames.size - 3}") }
                binding.actionOpenPhotos.setOnClickListener {
                    listener.onImageClick(null, 1, bindingAdapterPosition, item)
                }
                binding.img4.setOnClickListener {
                    listener.onImageClick(it, 4, bindingAdapterPosition, item)
                }
                binding.img4.setOnClickListener {
                    listener.onImageClick(it, 4, bindingAdapterPosition, item)
                }
            } else {
                binding.actionOpenPhotos.isGone = true
            }


        }
    }

    /**
     * Shows a still preview first and swaps in the animated GIF only after actionPlay is tapped.
     * Both images load into the same img view, and actionPlay's visibility records which one is
     * showing.
     */
    class PostGifViewHolder(
        private val binding: ItemViewPostGifBinding,
        private val user: User?,
        private val loadType: Int,
        private val isSinglePostMode: Boolean,
        private val listener: OnItemInteractionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Post, showReactions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
            /** Header **/
            bindPostHeader(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                isSinglePostMode,
                circularShape, squaredShape,
                binding.postHeader,
                listener
            )

            /** Footer **/
            bindPostFooter(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                showReactions,
                binding.postFooter,
                listener
            )

            /** Gif **/
            binding.postParent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
            // Clipping is set on the parent so the preview and the GIF both take its rounded
            // outline.
            binding.gifParent.clipToOutline = true

            // Every bind reloads the preview and shows actionPlay again, so a recycled holder that
            // was playing a GIF starts over from the still image.
            binding.img.apply {
                Glide.with(context).load(item.gifPreviewUrl)
                    .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                    .into(this)
                binding.actionPlay.isVisible = true
                // Tapping the image goes back to the still state by reloading the preview and
                // showing actionPlay again.
                setOnClickListener {
                    Glide.with(context).load(item.gifPreviewUrl)
                        .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                        .into(this)
                    binding.actionPlay.isVisible = true
                }
            }

            // Loads gifUrl over the preview in the same view and hides the play button until the
            // image is tapped again.
            binding.actionPlay.setOnClickListener {
                Glide.with(context).load(item.gifUrl)
                    .placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
                    .into(binding.img)
                binding.actionPlay.isGone = true
            }

        }
    }

    /**
     * Used for type 1, for 0 (null items) and for any type onCreateViewHolder doesn't list. It
     * binds nothing beyond the header, the footer and the parent tap.
     */
    class PostTextViewHolder(
        private val binding: ItemViewPostTextBinding,
        private val user: User?,
        private val loadType: Int,
        private val isSinglePostMode: Boolean,
        private val listener: OnItemInteractionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Post, showReactions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
            /** Header **/
            bindPostHeader(context, user, bindingAdapterPosition, item, loadType, isSinglePostMode, circularShape, squaredShape, binding.postHeader, listener)

            /** Footer **/
            bindPostFooter(context, user, bindingAdapterPosition, item, loadType, showReactions, binding.postFooter, listener)

            /** Body **/
            binding.postParent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    /**
     * Shows only a thumbnail and a play button; what happens on play is left to onVideoPlayClick.
     */
    class PostVideoViewHolder(
        private val binding: ItemViewPostVideoBinding,
        private val user: User?,
        private val loadType: Int,
        private val isSinglePostMode: Boolean,
        private val listener: OnItemInteractionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Post, showReactions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
            /** Header **/
            bindPostHeader(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                isSinglePostMode,
                circularShape, squaredShape,
                binding.postHeader,
                listener
            )

            /** Footer **/
            bindPostFooter(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                showReactions,
                binding.postFooter,
                listener
            )

            /** Video **/
            binding.postParent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
            binding.thumbnail.apply {
                // A null videoThumbnail is turned into an empty name before getPostVideoThumbnail
                // builds the address. Black is shown while the thumbnail loads.
                load(Constants.getPostVideoThumbnail(item.videoThumbnail ?: "")) {
                    placeholder(R.color.black)
                }
            }
            binding.actionPlay.setOnClickListener {
                listener.onVideoPlayClick(it, bindingAdapterPosition, item)
            }

        }
    }

    /**
     * Poll posts show either voting buttons or results, chosen from pollMinutesLeft, pollLength,
     * the user's recorded choice and whether the user wrote the post. Choices, ids, votes and
     * icons arrive as parallel lists separated by ", " and are matched by position.
     */
    class PostPollViewHolder(
        private val binding: ItemViewPostPollBinding,
        private val user: User?,
        private val loadType: Int,
        private val isSinglePostMode: Boolean,
        private val listener: OnItemInteractionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Post, showReactions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
            /** Header **/
            bindPostHeader(context, user, bindingAdapterPosition, item, loadType, isSinglePostMode, circularShape, squaredShape, binding.postHeader, listener)

            /** Footer **/
            bindPostFooter(context, user, bindingAdapterPosition, item, loadType, showReactions, binding.postFooter, listener)

            /** Poll **/
            binding.postParent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
            // Each vote entry is parsed with toInt, so non-numeric text throws
            // NumberFormatException during bind.
            val votes = item.pollChoicesVotes?.split(", ") ?: emptyList()
            // If pollMinutesLeft is null, nothing in the poll section is touched, and the recycled
            // views keep their previous content.
            item.pollMinutesLeft?.let { minutesLeft ->
                var totalVotes = 0
                votes.forEach { choiceVotes ->
                    totalVotes += choiceVotes.toInt()
                }

                // minutesLeft above pollLength (a null pollLength counts as 0) takes the
                // results-only branch for every viewer. Example: pollLength 1440 and minutesLeft
                // 1500 show the total votes and the results, and hide the buttons.
                val pollVotingResults: String = if (minutesLeft > (item.pollLength?: 0)) {
                    val results = context.getString(R.string.value_votes, totalVotes.toDecimalNumberFormat())
                    binding.pollVotingResultsParent.isVisible = true
                    binding.pollVotingActionButtonsParent.isGone = true
                    setPollResults(item)

                    results
                } else {
                    // In this branch minutesLeft is at most pollLength, so minutes is never
                    // negative. Example: pollLength 1440 and minutesLeft 1300 give minutes 140,
                    // hours 2 and days 0, so timesAgo is "2" followed by times_hours. A difference
                    // of 0 gives an empty timesAgo.
                    val minutes = (item.pollLength ?: 0) - minutesLeft
                    val hours = (minutes / 60)
                    val days = hours / 24
                    val timesAgo = if(days > 0){ "$days"+context.getString(R.string.times_days)}
                    else if(hours > 0){ "$hours"+context.getString(R.string.times_hours)}
                    else if(minutes > 0){ "$minutes"+context.getString(R.string.times_minutes)}
                    else ""
                    val results = context.getString(R.string.value_votes_so_far, totalVotes.toDecimalNumberFormat(), timesAgo)

                    // Elvis binds tighter than >, so the first test is (pollUserChoiceId ?: 0) >
                    // 0. Results replace the buttons when the user has voted or wrote the post.
                    // With a null user, only the vote test applies.
                    if(item.pollUserChoiceId?: 0 > 0 || (user != null && item.authorId == user.mstaId)){
                        setPollResults(item)
                        binding.pollVotingResultsParent.isVisible = true
                        binding.pollVotingActionButtonsParent.isGone = true
                    }else {
                        setPollChoices(item)
                        binding.pollVotingResultsParent.isGone = true
                        binding.pollVotingActionButtonsParent.isVisible = true
                    }

                    results
                }
                // Both branches set the label: the closed one shows only the total, and the open
                // one adds the time part.
                binding.pollResults.text = pollVotingResults

            }

        }

        /**
         * Shows one vote button per choice, tied to the id at the same position in pollChoicesIds.
         * Ids are parsed only when a button is tapped, so a short or non-numeric id list fails at
         * tap time, not at bind. Buttons 1 and 2 are set only when there are at least two choices,
         * while 3 and 4 are hidden when their choice is missing.
         */
        private fun setPollChoices(item: Post) = with(binding) {
            val choicesIds = item.pollChoicesIds?.split(", ") ?: emptyList()
            val choices = item.pollChoices?.split(", ")?: emptyList()

            if (choices.size >= 2) {
                actionPollChoice1Vote.text = choices[0]
                actionPollChoice2Vote.text = choices[1]
                actionPollChoice1Vote.isVisible = true
                actionPollChoice2Vote.isVisible = true
                actionPollChoice1Vote.setOnClickListener {
                    listener.onPollVoteClick(bindingAdapterPosition, item, choicesIds[0].toInt())
                }
                actionPollChoice2Vote.setOnClickListener {
                    listener.onPollVoteClick(bindingAdapterPosition, item, choicesIds[1].toInt())
                }
            }
            if (choices.size >= 3) {
                actionPollChoice3Vote.text = choices[2].toString()
                actionPollChoice3Vote.isVisible = true
                actionPollChoice3Vote.setOnClickListener {
                    listener.onPollVoteClick(bindingAdapterPosition, item, choicesIds[2].toInt())
                }
            } else {
                actionPollChoice3Vote.isGone = true
            }
            if (choices.size >= 4) {
                actionPollChoice4Vote.text = choices[3]
                actionPollChoice4Vote.isVisible = true
                actionPollChoice4Vote.setOnClickListener {
                    listener.onPollVoteClick(bindingAdapterPosition, item, choicesIds[3].toInt())
                }
            } else {
                actionPollChoice4Vote.isGone = true
            }
        }

        /**
         * Fills the results rows: titles, percentage text and bars, and voter counts. For polls
         * whose pollType isn't 1, it also sets the row tap targets and the choice icons.
         */
        private fun setPollResults(item: Post) = with(binding) {
            val choices = item.pollChoices?.split(", ") ?: emptyList()
            val votes = item.pollChoicesVotes?.split(", ") ?: emptyList()

            /** Titles **/
            if (choices.size >= 2) {
                pollChoice1Title.text = choices[0]
                pollChoice2Title.text = choices[1]
                pollChoice1PercentParent.clipToOutline = true
                pollChoice2PercentParent.clipToOutline = true
                // For type-1 polls the row listeners are cleared, so a recycled holder from
                // another poll type doesn't keep its old taps.
                if(item.pollType != 1) {
                    pollChoice1PercentParent.setOnClickListener {
                        listener.onPollChoice1Click(bindingAdapterPosition, item, choices[0])
                    }
                    pollChoice2PercentParent.setOnClickListener {
                        listener.onPollChoice2Click(bindingAdapterPosition, item, choices[1])
                    }
                } else {
                    pollChoice1PercentParent.setOnClickListener(null)
                    pollChoice2PercentParent.setOnClickListener(null)
                }
            }
            // Rows 3 and 4 follow the number of choices, while rows 1 and 2 get no visibility
            // change here.
            binding.pollChoice3Parent.isVisible = choices.size >= 3
            if (choices.size >= 3) {
                pollChoice3Title.text = choices[2]
                pollChoice3PercentParent.clipToOutline = true
                if(item.pollType != 1) {
                    pollChoice3PercentParent.setOnClickListener {
                        listener.onPollChoice3Click(bindingAdapterPosition, item, choices[2])
                    }
                } else pollChoice3PercentParent.setOnClickListener(null)
            }
            binding.pollChoice4Parent.isVisible = choices.size >= 4
            if (choices.size >= 4) {
                pollChoice4Title.text = choices[3]
                pollChoice4PercentParent.clipToOutline = true
                if(item.pollType != 1) {
                    pollChoice4PercentParent.setOnClickListener {
                        listener.onPollChoice4Click(bindingAdapterPosition, item, choices[3])
                    }
                } else pollChoice4PercentParent.setOnClickListener(null)
            }

            /** Votes **/
            var sumVotes = 0
            votes.forEach { choiceVotes ->
                sumVotes += choiceVotes.toInt()
            }
            // Each percentage is vote * 100 / sumVotes in integer math, and the same number
            // becomes the bar's LinearLayout weight with zero width. Example: votes 3 and 1 give a
            // sum of 4, so 75% and 25% with weights 75f and 25f. Votes 1, 1, 1 show 33% each,
            // summing to 99. With no votes the text is "0" and the weight 0f. Counts above 99 show
            // as "99+", and entries past the fourth are ignored.
            votes.forEachIndexed { index, vote ->
                when (index) {
                    0 -> {
                        binding.pollChoice1PercentText.text = if (sumVotes > 0) "${vote.toInt() * 100 / sumVotes}%" else "0"
                        binding.pollChoice1PercentView.layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            if (sumVotes > 0) (vote.toInt() * 100 / sumVotes).toFloat() else 0f
                        )
                        binding.actionPollChoice1Voters.text = if(vote.toInt() > 99)"99+" else vote
                    }
                    1 -> {
                        binding.pollChoice2PercentText.text = if (sumVotes > 0) "${vote.toInt() * 100 / sumVotes}%" else "0"
                        binding.pollChoice2PercentView.layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            if (sumVotes > 0) (vote.toInt() * 100 / sumVotes).toFloat() else 0f
                        )
                        binding.actionPollChoice2Voters.text = if(vote.toInt() > 99)"99+" else vote
                    }
                    2 -> {
                        binding.pollChoice3PercentText.text = if (sumVotes > 0) "${vote.toInt() * 100 / sumVotes}%" else "0"
                        binding.pollChoice3PercentView.layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            if (sumVotes > 0) (vote.toInt() * 100 / sumVotes).toFloat() else 0f
                        )
                        binding.actionPollChoice3Voters.text = if(vote.toInt() > 99)"99+" else vote
                    }
                    3 -> {
                        binding.pollChoice4PercentText.text = if (sumVotes > 0) "${vote.toInt() * 100 / sumVotes}%" else "0"
                        binding.pollChoice4PercentView.layoutParams = LinearLayout.LayoutParams(
                            0,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            if (sumVotes > 0) (vote.toInt() * 100 / sumVotes).toFloat() else 0f
                        )
                        binding.actionPollChoice4Voters.text = if(vote.toInt() > 99)"99+" else vote
                    }
                }
            }

            /** Icons **/
            binding.pollChoice1Icon.isVisible = (item.pollType != 1)
            binding.pollChoice2Icon.isVisible = (item.pollType != 1)
            binding.pollChoice3Icon.isVisible = (item.pollType != 1)
            binding.pollChoice4Icon.isVisible = (item.pollType != 1)
            // pollType picks the address builder: 2 uses anime images, 3 manga images and 4
            // character photos. Any other type other than 1 gives an empty address for every icon.
            if (item.pollType != 1) {
                var choice1Icon = ""
                var choice2Icon = ""
                var choice3Icon = ""
                var choice4Icon = ""
                item.pollChoicesIcons?.split(", ")?.let {
                    it.forEachIndexed { index, choiceIcon ->
                        val choiceIconUrl: String = when (item.pollType) {
                            2 -> Constants.getAnimeImage(choiceIcon)
                            3 -> Constants.getMangaImage(choiceIcon)
                            4 -> Constants.getCharacterPhoto(choiceIcon)
                            else -> ""
                        }
                        when (index) {
                            0 -> { choice1Icon = choiceIconUrl }
                            1 -> { choice2Icon = choiceIconUrl }
                            2 -> { choice3Icon = choiceIconUrl }
                            3 -> { choice4Icon = choiceIconUrl }
                        }
                    }
                }
                // Icons 1 and 2 are always loaded when the type isn't 1, even from an empty
                // address, so they show the placeholder or whatever Coil does on failure.
                binding.pollChoice1Icon.apply {
                    clipToOutline = true
                    load(choice1Icon) {
                        placeholder(R.drawable.rectangle_solid_on_background_surface)
                    }
                }
                binding.pollChoice2Icon.apply {
                    clipToOutline = true
                    load(choice2Icon) {
                        placeholder(R.drawable.rectangle_solid_on_background_surface)
                    }
                }
                // Icons 3 and 4 hide when their address stayed empty, which happens when
                // pollChoicesIcons has fewer entries or the type has no address builder.
                binding.pollChoice3Icon.isVisible = choice3Icon.isNotEmpty()
                if (choice3Icon.isNotEmpty()) {
                    binding.pollChoice3Icon.apply {
                        clipToOutline = true
                        load(choice3Icon) {
                            placeholder(R.drawable.rectangle_solid_on_background_surface)
                        }
                    }
                }
                binding.pollChoice4Icon.isVisible = choice4Icon.isNotEmpty()
                if (choice4Icon.isNotEmpty()) {
                    binding.pollChoice4Icon.apply {
                        clipToOutline = true
                        load(choice4Icon) {
                            placeholder(R.drawable.rectangle_solid_on_background_surface)
                        }
                    }
                }
            }

        }
    }

    /**
     * Renders a card for the shared user from the post's sharedUser fields, with follow buttons,
     * and opens that profile when the card is tapped.
     */
    class PostSharedUserViewHolder(
        private val binding: ItemViewPostSharedUserBinding,
        private val user: User?,
        private val loadType: Int,
        private val isSinglePostMode: Boolean,
        private val listener: OnItemInteractionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Post, showReactions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
            /** Header **/
            bindPostHeader(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                isSinglePostMode,
                circularShape, squaredShape,
                binding.postHeader,
                listener
            )

            /** Footer **/
            bindPostFooter(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                showReactions,
                binding.postFooter,
                listener
            )

            /** Shared User **/
            binding.postParent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
            binding.sharedUserUsername.text = "@" + item.sharedUserUsername
            binding.sharedUserDisplayName.text = item.sharedUserDisplayName
            // The tick shows only for acctStatus "VERIFIED". Its icon is the plain one for NORMAL
            // or PREMIUM and the gold one for every other membership, including null.
            binding.sharedUserVerificationTick.isVisible = (item.sharedUserAcctStatus == "VERIFIED")
            binding.sharedUserVerificationTick.setImageResource(when (item.sharedUserMembership) {
                "NORMAL", "PREMIUM" -> R.drawable.ic_verified_24
                else -> R.drawable.ic_verified_gold_24
            })
            // A null intro shows the no_intro text. An empty, non-null intro is shown as it is.
            if (item.sharedUserIntro != null) {
                binding.sharedUserIntro.text = item.sharedUserIntro
            } else {
                binding.sharedUserIntro.setText(R.string.no_intro)
            }
            // Any membership other than NORMAL, null included, shows the badge. NORMAL uses
            // INVISIBLE rather than GONE, so the badge keeps its space in the layout.
            if (item.sharedUserMembership != "NORMAL") {
                binding.sharedUserMembership.isVisible = true
            } else {
                binding.sharedUserMembership.isInvisible = true
            }
            // Background and label use the same membership keys. Any unlisted value, such as
            // PREMIUM, gets the midnight-blue background and the insider label.
            binding.sharedUserMembership.setBackgroundResource(
                when (item.sharedUserMembership) {
                    "DEVELOPER" -> R.drawable.rectangle_complete_radius_solid_milano_red
                    "DATA_ENTRY" -> R.drawable.rectangle_complete_radius_solid_sunset_orange
                    "SUPERVISOR" -> R.drawable.rectangle_complete_radius_solid_brilliant_azure
                    "CONTENTS_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_malachite
                    "ASST_SUPERVISOR" -> R.drawable.rectangle_complete_radius_solid_bright_turquoise
                    "ARTICLES_WRITER" -> R.drawable.rectangle_complete_radius_solid_lochmara
                    "ADMIN" -> R.drawable.rectangle_complete_radius_solid_red
                    "EVENTS_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_mai_tai
                    "REVIEWS_MODERATOR" -> R.drawable.rectangle_complete_radius_solid_pacific_blue
                    else -> R.drawable.rectangle_complete_radius_solid_midnight_blue
                }
            )
            binding.sharedUserMembership.setText(
                when (item.sharedUserMembership) {
                    "DEVELOPER" -> R.string.developer
                    "DATA_ENTRY" -> R.string.data_entry_moderator
                    "SUPERVISOR" -> R.string.supervisor
                    "CONTENTS_MODERATOR" -> R.string.contents_moderator
                    "ASST_SUPERVISOR" -> R.string.asst_supervisor
                    "ARTICLES_WRITER" -> R.string.articles_writer
                    "ADMIN" -> R.string.admin
                    "EVENTS_MODERATOR" -> R.string.events_moderator
                    "REVIEWS_MODERATOR" -> R.string.reviews_moderator
                    else -> R.string.insider
                }
            )
            // Prefers an uploaded picture, whose address comes from getProfilePicture, and falls
            // back to the Google picture address as stored. When both are null or empty, Glide's
            // pending request is cleared so a late load for a previous user can't land, and then
            // the default icon is set.
            val sharedUserProfilePicture = if (!item.sharedUserProfilePicture.isNullOrEmpty()) Constants.getProfilePicture(item.sharedUserProfilePicture) else item.sharedUserGoogleProfilePicture
            if (!sharedUserProfilePicture.isNullOrEmpty()) {
                Glide.with(context).load(sharedUserProfilePicture).into(binding.sharedUserProfilePhoto)
            } else {
                Glide.with(context).clear(binding.sharedUserProfilePhoto)
                binding.sharedUserProfilePhoto.setImageResource(R.drawable.ic_account_circle_24)
            }
            binding.sharedUserProfileCoverParent.clipToOutline = true
            // The cover is loaded only when a cover name exists; otherwise the view is left as the
            // last bind set it.
            if (!item.sharedUserProfileCover.isNullOrEmpty()) {
                Glide.with(context).load(Constants.getProfileCover(item.sharedUserProfileCover)).into(binding.sharedUserProfileCover)
            }
            // Follow buttons hide when the shared user is the current user; a null user and a null
            // sharedId also compare equal here. For other users the buttons reflect
            // sharedUserIsFollowed, and when that is null both buttons keep their previous
            // visibility.
            if (user?.mstaId != item.sharedId) {
                if(item.sharedUserIsFollowed != null){
                    val isUserFollowed = item.sharedUserIsFollowed ?: false
                    binding.actionSharedUserFollow.isVisible = !isUserFollowed
                    binding.actionSharedUserUnfollow.isVisible = isUserFollowed
                }
            } else {
                binding.actionSharedUserFollow.isGone = true
                binding.actionSharedUserUnfollow.isGone = true
            }
            // Both buttons report the same callback, so the handler decides between following and
            // unfollowing.
            binding.actionSharedUserFollow.setOnClickListener {
                listener.onSharedUserFollowClick(bindingAdapterPosition, item)
            }
            binding.actionSharedUserUnfollow.setOnClickListener {
                listener.onSharedUserFollowClick(bindingAdapterPosition, item)
            }
            // Opens the profile directly through Navigation instead of the listener. A null
            // sharedId is sent as 0.
            binding.parent.setOnClickListener {
                Navigation.userProfile(context, item.sharedId ?: 0, item.sharedUserUsername)
            }

        }
    }

    /**
     * Renders a shared anime card: title, type, year, episode count and status, plus the artwork
     * both sharp and as a blurred cover. A tap on the card or the details action goes to
     * onSharedAnimeDetailsClick.
     */
    class PostSharedAnimeViewHolder(
        private val binding: ItemViewPostSharedAnimeBinding,
        private val user: User?,
        private val loadType: Int,
        private val isSinglePostMode: Boolean,
        private val listener: OnItemInteractionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Post, showReactions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
            /** Header **/
            bindPostHeader(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                isSinglePostMode,
                circularShape, squaredShape,
                binding.postHeader,
                listener
            )

            /** Footer **/
            bindPostFooter(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                showReactions,
                binding.postFooter,
                listener
            )

            /** Shared Anime **/
            binding.postParent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
            binding.cover.clipToOutline = true
            binding.image.clipToOutline = true
            binding.title.text = item.sharedAnimeTitle
            binding.info1.setText(
                when (item.sharedAnimeType) {
                    1 -> R.string.tv
                    2 -> R.string.movie
                    3 -> R.string.ova
                    4 -> R.string.ona
                    5 -> R.string.special
                    6 -> R.string.music
                    else -> R.string.tv
                }
            )
            // The type indexes listOfTypesBackground as type - 1; null or a type outside 1..6 uses
            // the TV background, matching the label above.
            binding.info1.setBackgroundResource(listOfTypesBackground[(item.sharedAnimeType ?: 1).let { if (it in 1..6) it - 1 else 0 }])
            binding.info2.text = item.sharedAnimeYear.toString()
            // Null episodes show as "?" followed by the ep text.
            binding.info3.text = String.format("${item.sharedAnimeEpisodes ?: "?"} ${context.resources.getString(R.string.ep)}")
            // Status 1 reads airing here, while the manga holder labels the same code publishing.
            // Codes 2 to 5 share labels, and any other code reads unknown.
            binding.info4.setText(
                when (item.sharedAnimeStatus) {
                    1 -> R.string.airing
                    2 -> R.string.finished
                    3 -> R.string.upcoming
                    4 -> R.string.stopped
                    5 -> R.string.dropped
                    else -> R.string.unknown
                }
            )
            binding.info4.setTextColor(
                when (item.sharedAnimeStatus) {
                    1 -> ContextCompat.getColor(context, R.color.green)
                    2 -> ContextCompat.getColor(context, R.color.gray_100)
                    3 -> ContextCompat.getColor(context, R.color.gray_50p)
                    4 -> ContextCompat.getColor(context, R.color.red)
                    5 -> ContextCompat.getColor(context, R.color.red)
                    else -> R.string.unknown
                }
            )
            Glide.with(context).load(Constants.getAnimeImage(item.sharedAnimeImage ?: "")).placeholder(R.drawable.rectangle_large_radius_solid_on_background).into(binding.image)
            // The cover reuses the same artwork reduced to 2 by 2 pixels by override, so once
            // scaled to fit its view it shows only a smooth blend of the artwork's colors.
            Glide.with(context).load(Constants.getAnimeImage(item.sharedAnimeImage ?: "")).placeholder(R.drawable.rectangle_large_radius_solid_on_background).override(2, 2).into(binding.cover)
            // Both targets pass binding.image as the view, so the handler always receives the
            // artwork view, whichever of the two was tapped.
            binding.actionDetails.setOnClickListener {
                listener.onSharedAnimeDetailsClick(binding.image, bindingAdapterPosition, item)
            }
            binding.parent.setOnClickListener {
                listener.onSharedAnimeDetailsClick(binding.image, bindingAdapterPosition, item)
            }

        }
    }

    /**
     * Reuses the shared-anime binding for manga. info1 shows the manga type, info2 the volumes,
     * info3 the start year and info4 the status.
     */
    class PostSharedMangaViewHolder(
        private val binding: ItemViewPostSharedAnimeBinding,
        private val user: User?,
        private val loadType: Int,
        private val isSinglePostMode: Boolean,
        private val listener: OnItemInteractionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Post, showReactions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
            /** Header **/
            bindPostHeader(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                isSinglePostMode,
                circularShape, squaredShape,
                binding.postHeader,
                listener
            )

            /** Footer **/
            bindPostFooter(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                showReactions,
                binding.postFooter,
                listener
            )

            /** Shared Manga **/
            binding.postParent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
            binding.cover.clipToOutline = true
            binding.image.clipToOutline = true
            binding.title.text = item.sharedMangaTitle
            binding.info1.setText(
                when (item.sharedMangaType) {
                    1 -> R.string.type_manga
                    2 -> R.string.one_shot
                    3 -> R.string.doujinshi
                    4 -> R.string.light_novel_abbrv
                    5 -> R.string.novel
                    6 -> R.string.manhwa
                    7 -> R.string.manhua
                    else -> R.string.type_manga
                }
            )
            // Types from 1 up to the list's size use the background at type - 1. Anything outside
            // that range, or null (treated as 1), falls back to the first entry through getOrElse.
            binding.info1.setBackgroundResource(listOfTypesBackground.getOrElse((item.sharedMangaType ?: 1) - 1) { listOfTypesBackground[0] })
            binding.info2.text = String.format("${item.sharedMangaVolumes ?: "?"} ${context.resources.getString(R.string.vol)}")
            // The start date is split on '-' and only the first part is shown, so "2003-05-14"
            // shows "2003". With fewer than three parts, info3 and its separator are hidden. A
            // null date hides only the separator, and info3 keeps its previous visibility and
            // text.
            if (item.sharedMangaPublishedFrom != null) {
                val publishedFrom = item.sharedMangaPublishedFrom.split('-')
                if (publishedFrom.size >= 3) {
                    binding.info3.text = publishedFrom[0]
                    binding.info3.isVisible = true
                    binding.info2Separator.isVisible = true
                } else {
                    binding.info3.isGone = true
                    binding.info2Separator.isGone = true
                }
            } else {
                binding.info2Separator.isVisible = false
                binding.info2Separator.isGone = true
            }
            binding.info4.setText(
                when (item.sharedMangaStatus) {
                    1 -> R.string.publishing
                    2 -> R.string.finished
                    3 -> R.string.upcoming
                    4 -> R.string.stopped
                    5 -> R.string.dropped
                    else -> R.string.unknown
                }
            )
            // The status colors match the anime card's colors code for code.
            binding.info4.setTextColor(
                when (item.sharedMangaStatus) {
                    1 -> ContextCompat.getColor(context, R.color.green)
                    2 -> ContextCompat.getColor(context, R.color.gray_100)
                    3 -> ContextCompat.getColor(context, R.color.gray_50p)
                    4 -> ContextCompat.getColor(context, R.color.red)
                    5 -> ContextCompat.getColor(context, R.color.red)
                    else -> R.string.unknown
                }
            )
            Glide.with(context).load(Constants.getMangaImage(item.sharedMangaImage ?: "")).placeholder(R.drawable.rectangle_large_radius_solid_on_background).into(binding.image)
            Glide.with(context).load(Constants.getMangaImage(item.sharedMangaImage ?: "")).placeholder(R.drawable.rectangle_large_radius_solid_on_background).override(2, 2).into(binding.cover)
            binding.actionDetails.setOnClickListener {
                listener.onSharedMangaDetailsClick(binding.image, bindingAdapterPosition, item)
            }
            binding.parent.setOnClickListener {
                listener.onSharedMangaDetailsClick(binding.image, bindingAdapterPosition, item)
            }

        }
    }

    /**
     * Shows a still thumbnail for youtubeVideoId and swaps in the embedded player only when the
     * card is tapped.
     */
    class PostYouTubeViewHolder(
        private val binding: ItemViewPostYoutubeVideoBinding,
        private val user: User?,
        private val loadType: Int,
        private val isSinglePostMode: Boolean,
        private val listener: OnItemInteractionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Post, showReactions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
            /** Header **/
            bindPostHeader(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                isSinglePostMode,
                circularShape, squaredShape,
                binding.postHeader,
                listener
            )

            /** Footer **/
            bindPostFooter(
                context,
                user,
                bindingAdapterPosition,
                item,
                loadType,
                showReactions,
                binding.postFooter,
                listener
            )

            /** YouTube **/
            binding.postParent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
            binding.youtubeLabel.clipToOutline = true
            // The thumbnail address is built from the video id on the public YouTube image host.
            // The placeholder shows until it loads.
            binding.img.load(String.format("https://img.youtube.com/vi/${item.youtubeVideoId}/hqdefault.jpg")){
                placeholder(R.drawable.rectangle_solid_on_background_surface)
            }
            // The tapped view is binding.parent, which is hidden while the player view is shown.
            // The video starts at 0 seconds once the player reports ready, and a null id is passed
            // as an empty string.
            binding.parent.setOnClickListener {
                it.isGone = true
                binding.youtubePlayerView.isVisible = true
                binding.youtubePlayerView.getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
                    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.loadVideo(item.youtubeVideoId ?: "", 0f)
                    }
                })
            }

        }
    }
}
