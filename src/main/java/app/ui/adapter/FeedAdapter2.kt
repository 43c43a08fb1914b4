/*
 * Feeds paged posts into a RecyclerView, choosing a row layout from each post's type and, for
 * photo posts, its photo layout type, with a native ad row when the type is 100. getItemViewType
 * turns a position into a view-type number, onCreateViewHolder maps that number to a holder built
 * on an inflated binding, and onBindViewHolder binds the post or, for ad rows, asks the adapter's
 * AdLoader for an ad. The content holders share the same user, variant and staff listener. The
 * companion object holds the diff callback and three fixed reaction tables.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import app.ads.AdLoader
import app.binding.GridItemBinding
import app.binding.MultiLayoutBinding
import app.binding.PollPostBinding
import app.characters.CharacterCastingBinding
import app.comments.CommentDetailsBinding
import app.model.Post
import app.model.User
import app.post.dao.DispatchingFunction
import app.util2.ReactionCallback
import app.util3.BottomBarBinding
import app.util3.CompactUserBinding
import app.views.ErrorMessages
import db.ActivityBinding

/**
 * dataSource, variant and listener are handed unchanged to every content holder at creation, while
 * context and both reaction callbacks are handed over on every bind; the ad holder gets none of
 * them, only this adapter.
 */
class FeedAdapter2(
    private val context: Context,
    private val dataSource: User?,
    private val variant: Int,
    private val onReactionClick: ReactionCallback,
    private val onReactionLongClick: ReactionCallback,
    private val listener: StaffActionListener
) : PagingDataAdapter<Post, RecyclerView.ViewHolder>(diffCallback) {
    /**
     * One loader per adapter, created once in init; ad rows reach it through the adapter reference
     * their holder keeps, not through this field directly.
     */
    private val adLoader: AdLoader

    init {
        adLoader = AdLoader()
    }

    /**
     * The number returned here must match a branch in onCreateViewHolder. For example a post of
     * type 2 with photo layout type 1 gives 12, with layout type 2 gives 22, and with layout type
     * null or 3 keeps 2.
     */
    override fun getItemViewType(position: Int): Int {
        val post = r(position)
        // Photo posts are offset by their photo layout type
        if (post != null && post.getType() == 2 && r(position)?.getPhotosLayoutType() != null) {
            if (r(position)?.getPhotosLayoutType() == 1) {
                return (r(position)?.getType() ?: 0) + 10
            } else if (r(position)?.getPhotosLayoutType() == 2) {
                return (r(position)?.getType() ?: 0) + 20
            }
        }
        // A position where r gives null yields 0, which reaches the default branch of
        // onCreateViewHolder; the row is then left unbound.
        return r(position)?.getType() ?: 0
    }

    /**
     * Each branch inflates its own binding into parent without attaching it. Types not listed,
     * such as 0, 1, 10 or any unknown type, get a CompactUserViewHolder, so a new post type shows
     * as a compact row until a branch is added here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            // Reached only from a type-2 post with photo layout type 1 (2 + 10); unlike most
            // holders below, this one and the 22 holder take no boolean flag.
            12 -> return PostPhotosViewHolder(
                GridItemBinding.inflatePostImages(
                    LayoutInflater.from(
                        parent.context
                    ), parent
                ), dataSource, variant, listener
            )

            // Reached only from a type-2 post with photo layout type 2 (2 + 20).
            22 -> return CommunityPostViewHolder(
                BottomBarBinding.inflate(LayoutInflater.from(parent.context), parent),
                dataSource,
                variant,
                listener
            )

            // The ad layout's children are looked up one at a time in a fixed order, each lookup
            // nested in the previous one's success, so the first absent view ends the chain and
            // falls through to the throw below.
            100 -> {
                val view = ErrorMessages.inflateItem(parent, R.layout.item_view_native_ad_admob_feeds, parent, false)
                // Id of the view that is looked up next, reported when it is missing
                var missingId = R.id.ad_advertiser
                val advertiser = ViewBindings.findChildViewById(view, R.id.ad_advertiser) as TextView?
                if (advertiser != null) {
                    missingId = R.id.ad_advertiser_dot
                    val advertiserDot = ViewBindings.findChildViewById(view, R.id.ad_advertiser_dot) as TextView?
                    if (advertiserDot != null) {
                        missingId = R.id.ad_app_icon
                        val appIcon = ViewBindings.findChildViewById(view, R.id.ad_app_icon) as ShapeableImageView?
                        if (appIcon != null) {
                            missingId = R.id.ad_body
                            val body = ViewBindings.findChildViewById(view, R.id.ad_body) as TextView?
                            if (body != null) {
                                missingId = R.id.ad_call_to_action
                                val callToAction = ViewBindings.findChildViewById(view, R.id.ad_call_to_action) as MaterialButton?
                                if (callToAction != null) {
                                    missingId = R.id.ad_content
                                    val content = ViewBindings.findChildViewById(view, R.id.ad_content) as LinearLayout?
                                    if (content != null) {
                                        missingId = R.id.ad_headline
                                        val headline = ViewBindings.findChildViewById(view, R.id.ad_headline) as TextView?
                                        if (headline != null) {
                                            missingId = R.id.ad_media
                                            val media = ViewBindings.findChildViewById(view, R.id.ad_media) as MediaView?
                                            if (media != null) {
                                                missingId = R.id.ad_notification_view
                                                // This view is required to exist but is not kept or
                                                // passed to the binding.
                                                if ((ViewBindings.findChildViewById(view, R.id.ad_notification_view) as TextView?) != null) {
                                                    missingId = R.id.ad_price
                                                    val price = ViewBindings.findChildViewById(view, R.id.ad_price) as TextView?
                                                    if (price != null) {
                                                        missingId = R.id.ad_price_dot
                                                        val priceDot = ViewBindings.findChildViewById(view, R.id.ad_price_dot) as TextView?
                                                        if (priceDot != null) {
                                                            missingId = R.id.ad_stars
                                                            val stars = ViewBindings.findChildViewById(view, R.id.ad_stars) as RatingBar?
                                                            if (stars != null) {
                                                                missingId = R.id.ad_store
                                                                val store = ViewBindings.findChildViewById(view, R.id.ad_store) as TextView?
                                                                if (store != null) {
                                                                    // The root of the ad layout must itself be a
                                                                    // NativeAdView; any other root type throws a
                                                                    // ClassCastException here, after the earlier lookups
                                                                    // have passed.
                                                                    val adView = view as NativeAdView
                                                                    missingId = R.id.store_price_parent
                                                                    val storePriceParent = ViewBindings.findChildViewById(view, R.id.store_price_parent) as LinearLayout?
                                                                    if (storePriceParent != null) {
                                                                        // The argument order must match z40's constructor;
                                                                        // adView is passed twice, first and again after
                                                                        // store.
                                                                        val binding = z40(
                                                                            adView, advertiser, advertiserDot, appIcon,
                                                                            body, callToAction, content, headline, media,
                                                                            price, priceDot, stars, store, adView,
                                                                            storePriceParent
                                                                        )
                                                                        // The holder keeps this adapter so onBindViewHolder
                                                                        // can later reach adLoader through it.
                                                                        return NativeAdViewHolder(this, binding)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // missingId was set just before each lookup, so the message names the first view
                // that was not found; for example a layout lacking ad_body reports ad_body even if
                // later views are also absent.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Type-2 posts whose photo layout type is neither 1 nor 2 land here, with the flag
            // false as for every holder below.
            2 -> return PostPhotosHolder(
                MultiLayoutBinding.inflatePostImages(
                    LayoutInflater.from(
                        parent.context
                    ), parent
                ), dataSource, variant, false, listener
            )

            3 -> return AnimeItemViewHolder(
                CommentDetailsBinding.inflate(LayoutInflater.from(parent.context), parent),
                dataSource,
                variant,
                false,
                listener
            )

            4 -> return MediaItemViewHolder(
                ActivityBinding.inflate(LayoutInflater.from(parent.context), parent),
                dataSource,
                variant,
                false,
                listener
            )

            5 -> return VoteItemViewHolder(
                PollPostBinding.inflate(LayoutInflater.from(parent.context), parent),
                dataSource,
                variant,
                false,
                listener
            )

            6 -> return UserViewHolder(
                z40.d(LayoutInflater.from(parent.context), parent),
                dataSource,
                variant,
                false,
                listener
            )

            7 -> return AnimeViewHolder(
                z40.c(LayoutInflater.from(parent.context), parent),
                dataSource,
                variant,
                false,
                listener
            )

            // Shares the z40.c inflation with type 7; only the holder class differs.
            8 -> return MangaViewHolder(
                z40.c(LayoutInflater.from(parent.context), parent),
                dataSource,
                variant,
                false,
                listener
            )

            9 -> return VideoItemViewHolder(
                CharacterCastingBinding.inflate(LayoutInflater.from(parent.context), parent),
                dataSource,
                variant,
                false,
                listener
            )

            else -> return CompactUserViewHolder(
                CompactUserBinding.inflate(LayoutInflater.from(parent.context), parent),
                dataSource,
                variant,
                false,
                listener
            )
        }
    }

    /**
     * Nothing is bound when the post at the position is null, including ad rows, so a row inflated
     * for a placeholder keeps whatever it showed before. Each content holder receives true as the
     * third argument together with both reaction callbacks.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val post = r(position)
        if (post != null) {
            // Holders are matched by class rather than by view type, so a new holder class must be
            // added to this chain as well or its rows stay empty.
            if (holder is CompactUserViewHolder) {
                holder.bind(context, post, true, onReactionClick, onReactionLongClick)
            } else if (holder is PostPhotosHolder) {
                holder.bind(context, post, true, onReactionClick, onReactionLongClick)
            } else if (holder is PostPhotosViewHolder) {
                holder.bind(context, post, true, onReactionClick, onReactionLongClick)
            } else if (holder is CommunityPostViewHolder) {
                holder.bind(context, post, true, onReactionClick, onReactionLongClick)
            } else if (holder is AnimeItemViewHolder) {
                holder.bind(context, post, true, onReactionClick, onReactionLongClick)
            } else if (holder is MediaItemViewHolder) {
                holder.bind(context, post, true, onReactionClick, onReactionLongClick)
            } else if (holder is VoteItemViewHolder) {
                holder.bind(context, post, true, onReactionClick, onReactionLongClick)
            } else if (holder is UserViewHolder) {
                holder.bind(context, post, true, onReactionClick, onReactionLongClick)
            } else if (holder is AnimeViewHolder) {
                holder.bind(context, post, true, onReactionClick, onReactionLongClick)
            } else if (holder is MangaViewHolder) {
                holder.bind(context, post, true, onReactionClick, onReactionLongClick)
            } else if (holder is VideoItemViewHolder) {
                holder.bind(context, post, true, onReactionClick, onReactionLongClick)
            } else if (holder is NativeAdViewHolder) {
                // The ad is requested again on every bind of the row, including rebinds after
                // scrolling, through the adapter kept by the holder; the binding and that adapter
                // go to DispatchingFunction, built with selector 6, as the load callback.
                val binding = holder.binding
                val adapter = holder.adapter
                // The ad unit id is read from string resources on each bind.
                val adUnitId = context.getString(R.string.admob_native_feed_posts)
                adapter.adLoader.loadAd(context, adUnitId, DispatchingFunction(6, binding, adapter))
            }
        }
    }

    companion object {
        /**
         * Shared by every instance of this adapter; PagingDataAdapter uses it to decide which rows
         * changed between pages.
         */
        private val diffCallback: ItemDiffCallback<Post?> = ItemDiffCallback(2)
        /**
         * Eight reactions in the fixed order like, love, haha, wow, boring, sad, angry, care; each
         * entry pairs an icon, a filled oval background, a label, a color and a trailing integer.
         * Code that picks a reaction by index depends on this order, so it must stay the same
         * across all three lists.
         */
        val plainReactions: List<PostReactions> =
                    listOf(*arrayOf(
            PostReactions(
                R.drawable.ic_like_white_24, R.drawable.oval_like, R.string.like,
                R.color.reaction_like_color, 6
            ),
            PostReactions(
                R.drawable.ic_heart_white_24, R.drawable.oval_love, R.string.love,
                R.color.reaction_love_color, 6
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
        ))
        /**
         * Same order, icons, labels, colors and trailing integers as plainReactions; only the oval
         * backgrounds switch to the stroked drawables.
         */
        val strokedReactions: List<PostReactions> =
            listOf(*arrayOf(
                PostReactions(
                    R.drawable.ic_like_white_24, R.drawable.oval_like_stroked, R.string.like,
                    R.color.reaction_like_color, 6
                ),
                PostReactions(
                    R.drawable.ic_heart_white_24, R.drawable.oval_love_stroked, R.string.love,
                    R.color.reaction_love_color, 6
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
                    R.drawable.ic_sad_48, R.drawable.oval_sad_stroked, R.string.sad,
                    R.color.reaction_sad_color, 4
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
            ))
        /**
         * Uses the stroked backgrounds like strokedReactions but with different trailing integers:
         * 5, 5, 4, 2, 3, 3, 1, 2 against 6, 6, 4, 3, 3, 4, 0, 2 in the other two lists.
         */
        val alternateReactions: List<PostReactions> =
            listOf(*arrayOf(
                PostReactions(
                    R.drawable.ic_like_white_24, R.drawable.oval_like_stroked, R.string.like,
                    R.color.reaction_like_color, 5
                ),
                PostReactions(
                    R.drawable.ic_heart_white_24, R.drawable.oval_love_stroked, R.string.love,
                    R.color.reaction_love_color, 5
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
                    R.drawable.ic_sad_48, R.drawable.oval_sad_stroked, R.string.sad,
                    R.color.reaction_sad_color, 3
                ),
                PostReactions(
                    R.drawable.ic_angry_24, R.drawable.oval_angry_stroked, R.string.angry,
                    R.color.reaction_angry_color, 1
                ),
                PostReactions(
                    R.drawable.ic_care_24,
                    R.drawable.oval_care_stroked,
                    R.string.care,
                    R.color.reaction_care_color,
                    2
                )
            ))
    }
}
