/*
 * Shows many unrelated kinds of list row through one RecyclerView adapter, with the kind fixed for
 * each instance by the integer mode in viewType that the constructors choose. getItemCount,
 * onCreateViewHolder and onBindViewHolder all switch on that mode. Creation inflates the mode's
 * layout and checks that its required child views exist. Binding casts the holder back to its
 * concrete class and fills it from the item at that position. The items are held untyped and cast
 * to whatever element type the mode expects, so the list passed in must match the constructor
 * used. Clicks are handed to listener objects built from the adapter, the holder, the item and an
 * integer code, and updateItemProgress changes a daily gift in place and asks for a rebind.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.AdHandler
import bindings.ImageItemBinding
import bindings.TextItemBinding
import browse.GenreLargeListener
import catalog.SerializationListener
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.ChatActivity
import com.calmenex.animeista.ui.adapters.getPersonPositionName
import com.calmenex.animeista.utils.views.zoomimage.ZoomImageView
import com.google.android.gms.internal.ads.i6_2
import com.google.android.gms.internal.ads.wh_2
import com.google.android.gms.internal.ads.ys
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.imageview.ShapeableImageView
import app.binding.AnimeGridItemBinding
import app.binding.ArticleItemBinding
import app.binding.HyperTextBinding
import app.binding.ItemCardBinding
import app.binding.MedalItemBinding
import app.binding.PersonGridItemBinding
import devices.DeviceDetailedBinding
import filters.ChipListener
import imaging.ImageLoader
import coil.Coil
import app.ui.callbacks3.ArticleActionListener
import listeners.GenreListener
import listeners.HomeSliderListener
import listeners.PersonListener
import listeners.SeasonListener
import listeners.StaffListener
import app.model.Anime
import app.model.Animeography
import app.model.Article
import app.model.CharacterProfile
import app.model.ChatGroup
import app.model.Company
import app.model.DailyChallenge
import app.model.DailyGift
import app.model.Device
import app.model.ExternalLink
import models.Genre
import app.model.GifsHistory
import app.model.Hashtag
import app.model.MangaRole
import app.model.Person
import app.model.Quote
import app.model.Serialization
import app.model.Sticker
import app.model.TopicImage
import app.model.Trending
import app.model.Video
import navigation.NavItemBinding
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import recycler.GifPickListener
import app.runnables.RecyclerAdapter
import rewards.DailyChallengeBinding
import settings.ItemActionListener
import settings.SeasonPickListener
import app.spans.TextLinkSpan
import support.AttachmentClickCallback
import app.ui.callbacks.ChatActivityRef
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.IndexedClickListener
import viewer.ImageViewerListener
import views.LoadingErrorBinding
import java.util.Locale

/**
 * Primary constructor shared by every mode. viewType is the fixed mode, not a per-row view type,
 * and never changes after construction. extra usually carries the listener given to a secondary
 * constructor; in image viewer mode it carries an Int instead. Modes 4 to 10, 13 and 21 have no
 * secondary constructor here, so they are only reached by calling this one with the number
 * directly.
 */
class MultiTypeAdapter(
    val context: Context,
    items: List<*>,
    val extra: Any?,
    val viewType: Int
) : RecyclerAdapter() {

    /**
     * Stored as Any, so every reader casts it back, to List or to ArrayList depending on the
     * branch. The element type must be the one the mode's bind method expects; otherwise the
     * failure only shows up as a ClassCastException when a row is bound, not at construction.
     */
    val items: Any = items

    /**
     * Each secondary constructor picks a mode from the static type of its listener argument.
     * Kotlin resolves the overload at compile time, so a listener declared as a broader type picks
     * a different overload or fails to compile. Here a HomeSliderListener selects mode 18, the
     * home slider cards.
     */
    constructor(context: Context, items: List<*>, listener: HomeSliderListener) : this(context, items, listener, 18)
    constructor(context: Context, items: List<*>, listener: AnimeListener) : this(context, items, listener, 0)
    /**
     * The marker Byte exists only to give this overload a different signature from the
     * ItemActionListener overload further down, and its value is ignored. Mode 29 has no branch of
     * its own, so it falls to the else branches and shows hashtags.
     */
    constructor(context: Context, items: List<*>, listener: ItemActionListener, marker: Byte) : this(context, items, listener, 29)
    /**
     * A LoadingErrorBinding passed in the listener position selects mode 26, the sticker grid, and
     * is kept in extra like any other listener.
     */
    constructor(context: Context, items: List<*>, listener: LoadingErrorBinding) : this(context, items, listener, 26)
    /**
     * With the marker the same listener type selects mode 27, the video cards. Without it, the
     * next overload selects mode 2, the articles.
     */
    constructor(context: Context, items: List<*>, listener: ArticleActionListener, marker: Byte) : this(context, items, listener, 27)
    constructor(context: Context, items: List<*>, listener: ArticleActionListener) : this(context, items, listener, 2)
    /**
     * Requires an ArrayList because getItemCount and bindPostAttachment cast items to ArrayList in
     * mode 3, the post attachments.
     */
    constructor(context: Context, items: ArrayList<*>, listener: AttachmentClickCallback) : this(context, items, listener, 3)
    constructor(context: Context, items: List<*>, listener: StaffListener) : this(context, items, listener, 1)
    constructor(context: Context, items: List<*>, listener: GifPickListener) : this(context, items, listener, 20)
    /**
     * Takes a ChatActivity rather than a plain Context. bindNavIconBackground casts context to
     * ChatActivity, so mode 12 only works through this constructor.
     */
    constructor(activity: ChatActivity, items: List<*>, listener: ChatActivityRef) : this(activity, items, listener, 12)
    constructor(context: Context, items: List<*>, listener: CharacterListener) : this(context, items, listener, 22)
    constructor(context: Context, items: List<*>, listener: PersonListener) : this(context, items, listener, 19)
    constructor(context: Context, items: List<*>, listener: SerializationListener) : this(context, items, listener, 25)
    constructor(context: Context, items: List<*>, listener: GenreListener) : this(context, items, listener, 17)
    constructor(context: Context, items: List<*>, listener: GenreLargeListener) : this(context, items, listener, 16)
    constructor(context: Context, items: List<*>, listener: ChipListener) : this(context, items, listener, 15)
    /**
     * The parameter order differs from the others, with extra before items. The Int becomes extra,
     * and bindImageViewer reads it to choose between the anime and manga image paths. The
     * ImageViewerListener is not passed to the primary constructor.
     */
    constructor(context: Context, extra: Int?, items: List<*>, listener: ImageViewerListener) : this(context, items, extra, 28)
    constructor(context: Context, items: List<*>, listener: ItemActionListener) : this(context, items, listener, 11)
    /**
     * Declares an ArrayList, but bindSeasonLabel only needs a List. The resulting mode 24 renders
     * a season as a plain text label.
     */
    constructor(context: Context, items: ArrayList<*>, listener: SeasonPickListener) : this(context, items, listener, 24)
    /**
     * Mode 23 renders a season as an icon with text. It is built from the same Season items as
     * mode 24 but uses another layout and another click listener.
     */
    constructor(context: Context, items: ArrayList<*>, listener: SeasonListener) : this(context, items, listener, 23)
    constructor(context: Context, items: List<*>, listener: ExternalLinkListener) : this(context, items, listener, 14)

    /**
     * Every branch returns the list size; only the cast differs. Modes 3, 9, 10, 13 and 21 cast to
     * ArrayList, so a different List implementation in those modes throws here. An empty list
     * gives 0, and RecyclerView then never calls create or bind.
     */
    override fun getItemCount() = when (viewType) {
        0 -> (items as List<*>).size
        1 -> (items as List<*>).size
        2 -> (items as List<*>).size
        3 -> (items as ArrayList<*>).size
        4 -> (items as List<*>).size
        5 -> (items as List<*>).size
        6 -> (items as List<*>).size
        7 -> (items as List<*>).size
        8 -> (items as List<*>).size
        9 -> (items as ArrayList<*>).size
        10 -> (items as ArrayList<*>).size
        11 -> (items as List<*>).size
        12 -> (items as List<*>).size
        13 -> (items as ArrayList<*>).size
        14 -> (items as List<*>).size
        15 -> (items as List<*>).size
        16 -> (items as List<*>).size
        17 -> (items as List<*>).size
        18 -> (items as List<*>).size
        19 -> (items as List<*>).size
        20 -> (items as List<*>).size
        21 -> (items as ArrayList<*>).size
        22 -> (items as List<*>).size
        23 -> (items as List<*>).size
        24 -> (items as List<*>).size
        25 -> (items as List<*>).size
        26 -> (items as List<*>).size
        27 -> (items as List<*>).size
        28 -> (items as List<*>).size
        else -> (items as List<*>).size
    }

    // Articles use the position itself as view type so the first two get the featured layout
    override fun getItemViewType(position: Int): Int = when (viewType) {
        // In article mode, each position is its own view type. RecyclerView pools holders by view
        // type, so a holder is only reused for the same position. onCreateViewHolder then treats
        // values 0 and 1 as the featured layout.
        2 -> position
        else -> super.getItemViewType(position)
    }

    /**
     * The parameter viewType is the value getItemViewType returned for a row, while this.viewType
     * is the adapter's mode. Only the article branch looks at the parameter; every other branch
     * ignores it.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            // Modes 0, 4 and 5 all inflate AnimeGridItemBinding but wrap it in different holder
            // classes. The matching bind method casts the holder to its own class, so each of
            // these pairs has to change together.
            0 -> {
                val binding = AnimeGridItemBinding.inflate(LayoutInflater.from(group.context), group)
                return AnimeHolder(this, binding)
            }
            1 -> {
                val binding = PersonGridItemBinding.inflatePersonGrid(LayoutInflater.from(group.context), group)
                return PersonHolder(this, binding)
            }
            2 -> {
                val list = items as List<*>
                val callback = extra as ArticleActionListener
                // A position below 2 gets the large featured layout and any later one the small
                // layout. For example, a list of five articles gives featured rows at 0 and 1 and
                // small rows at 2 to 4. Both holders are given the list size when they are
                // created.
                return if (viewType < 2) {
                    val binding = ArticleItemBinding.inflateArticle(LayoutInflater.from(group.context), group)
                    FeaturedArticleHolder(callback, binding, list.size)
                } else {
                    val binding = ArticleItemBinding.inflateArticleSmall(LayoutInflater.from(group.context), group)
                    ArticleHolder(callback, binding, list.size)
                }
            }
            3 -> {
                val binding = LoadingErrorBinding.inflate(LayoutInflater.from(group.context), group)
                return AttachmentHolder(this, binding)
            }
            4 -> {
                val binding = AnimeGridItemBinding.inflate(LayoutInflater.from(group.context), group)
                return AnimeographyHolder(this, binding)
            }
            5 -> {
                val binding = AnimeGridItemBinding.inflate(LayoutInflater.from(group.context), group)
                return MangaRoleHolder(this, binding)
            }
            6 -> {
                // The quote row is bound by hand. id is set to each view's resource id just before
                // that view is looked up, so if a lookup returns null the exception below names
                // the first missing view. The icon and icon-parent lookups only check that the
                // view exists; their results are not kept.
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_quote, group, false)
                var id = R.id.action_quote_copy
                val actionCopy = ViewBindings.findChildViewById(view, R.id.action_quote_copy) as ImageView?
                if (actionCopy != null) {
                    id = R.id.quote
                    val quote = ViewBindings.findChildViewById(view, R.id.quote) as TextView?
                    if (quote != null) {
                        id = R.id.quote_icon
                        if (ViewBindings.findChildViewById(view, R.id.quote_icon) as ImageView? != null) {
                            id = R.id.quote_icon_parent
                            if (ViewBindings.findChildViewById(view, R.id.quote_icon_parent) as LinearLayout? != null) {
                                id = R.id.quote_no
                                val quoteNo = ViewBindings.findChildViewById(view, R.id.quote_no) as TextView?
                                if (quoteNo != null) {
                                    id = R.id.quote_separator
                                    val separator: View? = ViewBindings.findChildViewById(view, R.id.quote_separator)
                                    if (separator != null) {
                                        val layout = view as RelativeLayout
                                        // The checked views and the RelativeLayout root go into
                                        // i6_2 in this argument order, and bindQuote reads them
                                        // back by that class's field names.
                                        val binding = i6_2(layout, actionCopy, quote, quoteNo, separator, 25)
                                        return QuoteHolder(this, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the nested lookups returned null. getResourceName turns
                // the last id stored in id into a readable name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            7 -> {
                val binding = PersonGridItemBinding.inflatePersonGrid(LayoutInflater.from(group.context), group)
                return LanguageHolder(this, binding)
            }
            8 -> {
                val binding = HyperTextBinding.inflate(LayoutInflater.from(group.context), group)
                return TextLinkViewHolder(this, binding)
            }
            9 -> {
                // The daily challenge row uses the same lookup chain. percentage_parent,
                // reward_parent and title_parent are only checked for presence, while the other
                // found views go into the binding.
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_daily_challenge, group, false)
                var id = R.id.challenge_name
                val challengeName = ViewBindings.findChildViewById(view, R.id.challenge_name) as TextView?
                if (challengeName != null) {
                    id = R.id.goal_achieved_icon
                    val goalAchievedIcon = ViewBindings.findChildViewById(view, R.id.goal_achieved_icon) as ImageView?
                    if (goalAchievedIcon != null) {
                        id = R.id.goal_progress
                        val goalProgress = ViewBindings.findChildViewById(view, R.id.goal_progress) as TextView?
                        if (goalProgress != null) {
                            val layout = view as ConstraintLayout
                            id = R.id.percentage_parent
                            if (ViewBindings.findChildViewById(view, R.id.percentage_parent) as LinearLayout? != null) {
                                id = R.id.progress
                                val progress: View? = ViewBindings.findChildViewById(view, R.id.progress)
                                if (progress != null) {
                                    id = R.id.progress_parent
                                    val progressParent = ViewBindings.findChildViewById(view, R.id.progress_parent) as LinearLayout?
                                    if (progressParent != null) {
                                        id = R.id.reward_amount
                                        val rewardAmount = ViewBindings.findChildViewById(view, R.id.reward_amount) as TextView?
                                        if (rewardAmount != null) {
                                            id = R.id.reward_parent
                                            if (ViewBindings.findChildViewById(view, R.id.reward_parent) as LinearLayout? != null) {
                                                id = R.id.title_parent
                                                if (ViewBindings.findChildViewById(view, R.id.title_parent) as RelativeLayout? != null) {
                                                    // The ConstraintLayout root is passed twice, once as
                                                    // the root and once in the slot that
                                                    // bindDailyChallenge reads as container and makes
                                                    // clickable.
                                                    val binding = DailyChallengeBinding(
                                                        layout, challengeName, goalAchievedIcon, goalProgress,
                                                        layout, progress, progressParent, rewardAmount
                                                    )
                                                    return DailyChallengeHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            10 -> {
                // The daily gift row needs eleven child views. parent, percentage_parent and
                // status_indicators are only checked for presence. An id that is missing from the
                // layout aborts creation with that id's name.
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_daily_gift, group, false)
                var id = R.id.action_redeem
                val actionRedeem = ViewBindings.findChildViewById(view, R.id.action_redeem) as MaterialButton?
                if (actionRedeem != null) {
                    id = R.id.ad_notification_view
                    val adNotification = ViewBindings.findChildViewById(view, R.id.ad_notification_view) as TextView?
                    if (adNotification != null) {
                        id = R.id.day
                        val day = ViewBindings.findChildViewById(view, R.id.day) as TextView?
                        if (day != null) {
                            id = R.id.parent
                            if (ViewBindings.findChildViewById(view, R.id.parent) as RelativeLayout? != null) {
                                id = R.id.percentage_parent
                                if (ViewBindings.findChildViewById(view, R.id.percentage_parent) as LinearLayout? != null) {
                                    id = R.id.progress_dot
                                    val progressDot: View? = ViewBindings.findChildViewById(view, R.id.progress_dot)
                                    if (progressDot != null) {
                                        id = R.id.redeem_action_parent
                                        val redeemActionParent = ViewBindings.findChildViewById(view, R.id.redeem_action_parent) as FrameLayout?
                                        if (redeemActionParent != null) {
                                            id = R.id.redeem_progress_bar
                                            val progressBar = ViewBindings.findChildViewById(view, R.id.redeem_progress_bar) as ProgressBar?
                                            if (progressBar != null) {
                                                id = R.id.redeemed_sign
                                                val redeemedSign = ViewBindings.findChildViewById(view, R.id.redeemed_sign) as ImageView?
                                                if (redeemedSign != null) {
                                                    id = R.id.stars
                                                    val stars = ViewBindings.findChildViewById(view, R.id.stars) as TextView?
                                                    if (stars != null) {
                                                        id = R.id.status_indicators
                                                        if (ViewBindings.findChildViewById(view, R.id.status_indicators) as RelativeLayout? != null) {
                                                            val layout = view as ConstraintLayout
                                                            // wh_2 is also built for mode 27 with a different
                                                            // set of views. bindDailyGift reads the fields back
                                                            // by their letter names, so the argument order here
                                                            // decides which view each step of that method
                                                            // touches.
                                                            val binding = wh_2(
                                                                layout, actionRedeem, adNotification, day,
                                                                progressDot, redeemActionParent, progressBar,
                                                                redeemedSign, stars
                                                            )
                                                            return DailyGiftHolder(this, binding)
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            11 -> {
                // The device row keeps six of its found views. device_details_parent,
                // devices_icon, uuid_action_buttons and uuid_parent are only checked for presence.
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_device_detailed, group, false)
                var id = R.id.action_copy_uuid
                val actionCopyUuid = ViewBindings.findChildViewById(view, R.id.action_copy_uuid) as ImageView?
                if (actionCopyUuid != null) {
                    id = R.id.action_search_uuid
                    val actionSearchUuid = ViewBindings.findChildViewById(view, R.id.action_search_uuid) as ImageView?
                    if (actionSearchUuid != null) {
                        id = R.id.device_details_parent
                        if (ViewBindings.findChildViewById(view, R.id.device_details_parent) as RelativeLayout? != null) {
                            id = R.id.device_name
                            val deviceName = ViewBindings.findChildViewById(view, R.id.device_name) as TextView?
                            if (deviceName != null) {
                                val layout = view as ConstraintLayout
                                id = R.id.device_platform
                                val devicePlatform = ViewBindings.findChildViewById(view, R.id.device_platform) as ImageView?
                                if (devicePlatform != null) {
                                    id = R.id.device_uuid
                                    val deviceUuid = ViewBindings.findChildViewById(view, R.id.device_uuid) as TextView?
                                    if (deviceUuid != null) {
                                        id = R.id.devices_icon
                                        if (ViewBindings.findChildViewById(view, R.id.devices_icon) as ImageView? != null) {
                                            id = R.id.uuid_action_buttons
                                            if (ViewBindings.findChildViewById(view, R.id.uuid_action_buttons) as LinearLayout? != null) {
                                                id = R.id.uuid_parent
                                                if (ViewBindings.findChildViewById(view, R.id.uuid_parent) as LinearLayout? != null) {
                                                    val binding = DeviceDetailedBinding(
                                                        layout, actionCopyUuid, actionSearchUuid, deviceName,
                                                        devicePlatform, deviceUuid, 15
                                                    )
                                                    return DeviceHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            12 -> {
                // The nav item root is cast to LinearLayout before any lookup, so a layout with a
                // different root type fails with a ClassCastException, not the missing-view
                // message. The root is passed twice, as root and as the clickable container.
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_nav_item_e_grid, group, false)
                val layout = view as LinearLayout
                var id = R.id.icon
                val icon = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
                if (icon != null) {
                    id = R.id.title
                    val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                    if (title != null) {
                        val binding = NavItemBinding(layout, layout, icon, title, 19, false)
                        return NavItemHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            13 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_emoji_reaction, group, false)
                // The emoji reaction layout is a single TextView with no children to look up. That
                // view serves as both the root and the text slot of the binding.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val text = view as TextView
                val binding = TextItemBinding(17, text, text)
                return EmojiHolder(this, binding)
            }
            14 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_external_link, group, false)
                var id = R.id.favicon
                val favicon = ViewBindings.findChildViewById(view, R.id.favicon) as ImageView?
                if (favicon != null) {
                    id = R.id.url
                    val url = ViewBindings.findChildViewById(view, R.id.url) as TextView?
                    if (url != null) {
                        val layout = view as LinearLayout
                        // LoadingErrorBinding is created through inflate in modes 3 and 20 but
                        // built directly here from the external link row, with the favicon and url
                        // views in its image and text slots.
                        val binding = LoadingErrorBinding(layout, favicon, url, 14)
                        return ExternalLinkHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            15 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_chip, group, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val chip = view as Chip
                // The chip layout's root is itself the Chip, so it fills both the root slot and
                // the view slot that bindChip reads.
                val binding = ImageItemBinding(18, chip, chip, false)
                return ChipHolder(this, binding)
            }
            16 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_genre_large, group, false)
                var id = R.id.img_background
                val imgBackground = ViewBindings.findChildViewById(view, R.id.img_background) as ImageView?
                if (imgBackground != null) {
                    id = R.id.name
                    val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                    if (name != null) {
                        val layout = view as ConstraintLayout
                        // ys is built in two arrangements, here for large genres and in the else
                        // branch for hashtags. bindGenreLarge and bindHashtag each read E, F and G
                        // according to their own arrangement.
                        val binding = ys(layout, imgBackground, name, layout, 18)
                        return GenreLargeHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            17 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_genre, group, false)
                var id = R.id.img_background
                val imgBackground = ViewBindings.findChildViewById(view, R.id.img_background) as ImageView?
                if (imgBackground != null) {
                    id = R.id.name
                    val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                    if (name != null) {
                        val layout = view as ConstraintLayout
                        // The genre card passes the root once more as the last argument, and
                        // bindGenre uses that slot as the tinted, clickable background.
                        val binding = ItemCardBinding(layout, imgBackground, name, layout)
                        return GenreHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            18 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_home_slider, group, false)
                var id = R.id.body
                val body = ViewBindings.findChildViewById(view, R.id.body) as TextView?
                if (body != null) {
                    id = R.id.body_parent
                    if (ViewBindings.findChildViewById(view, R.id.body_parent) as LinearLayout? != null) {
                        id = R.id.image
                        val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
                        if (image != null) {
                            val layout = view as ConstraintLayout
                            id = R.id.title
                            val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                            if (title != null) {
                                // MedalItemBinding is filled as body, image, root and title here.
                                // Mode 19 fills the same slots in another order, and each bind
                                // method reads them by slot name.
                                val binding = MedalItemBinding(layout, body, image, layout, title)
                                return HomeSliderViewHolder(this, binding)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            19 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_person_grid_static_mini, group, false)
                var id = R.id.action_delete
                // action_delete, controls_parent, info_parent, photo_label and photo_parent are
                // only checked for presence. Only the name, photo and roles views reach the
                // binding.
                if (ViewBindings.findChildViewById(view, R.id.action_delete) as LinearLayout? != null) {
                    id = R.id.controls_parent
                    if (ViewBindings.findChildViewById(view, R.id.controls_parent) as LinearLayout? != null) {
                        id = R.id.info_parent
                        if (ViewBindings.findChildViewById(view, R.id.info_parent) as LinearLayout? != null) {
                            id = R.id.name
                            val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                            if (name != null) {
                                val layout = view as ConstraintLayout
                                id = R.id.photo
                                val photo = ViewBindings.findChildViewById(view, R.id.photo) as ImageView?
                                if (photo != null) {
                                    id = R.id.photo_label
                                    if (ViewBindings.findChildViewById(view, R.id.photo_label) as ImageView? != null) {
                                        id = R.id.photo_parent
                                        if (ViewBindings.findChildViewById(view, R.id.photo_parent) as RelativeLayout? != null) {
                                            id = R.id.roles
                                            val roles = ViewBindings.findChildViewById(view, R.id.roles) as TextView?
                                            if (roles != null) {
                                                // The person name goes into the body slot, the photo
                                                // into the image slot and the roles view into the
                                                // title slot. bindPersonMini writes the name into
                                                // body and hides title.
                                                val binding = MedalItemBinding(layout, name, layout, photo, roles)
                                                return PersonStaticHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            20 -> {
                // Mode 20 reuses the inflated LoadingErrorBinding of mode 3 with a different
                // holder. bindImage then fills its image view from a GIF history entry.
                val binding = LoadingErrorBinding.inflate(LayoutInflater.from(group.context), group)
                return ImageHolder(this, binding)
            }
            21 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_chat_group_home, group, false)
                var id = R.id.action_group_members
                val actionGroupMembers = ViewBindings.findChildViewById(view, R.id.action_group_members) as LinearLayout?
                if (actionGroupMembers != null) {
                    id = R.id.group_icon
                    val groupIcon = ViewBindings.findChildViewById(view, R.id.group_icon) as ShapeableImageView?
                    if (groupIcon != null) {
                        id = R.id.group_icon_background
                        val groupIconBackground = ViewBindings.findChildViewById(view, R.id.group_icon_background) as ImageView?
                        if (groupIconBackground != null) {
                            id = R.id.group_icon_parent
                            val groupIconParent = ViewBindings.findChildViewById(view, R.id.group_icon_parent) as FrameLayout?
                            if (groupIconParent != null) {
                                id = R.id.group_name
                                val groupName = ViewBindings.findChildViewById(view, R.id.group_name) as TextView?
                                if (groupName != null) {
                                    id = R.id.icon_background_parent
                                    val iconBackgroundParent = ViewBindings.findChildViewById(view, R.id.icon_background_parent) as RelativeLayout?
                                    if (iconBackgroundParent != null) {
                                        id = R.id.members
                                        val members = ViewBindings.findChildViewById(view, R.id.members) as TextView?
                                        if (members != null) {
                                            id = R.id.parent
                                            val parent = ViewBindings.findChildViewById(view, R.id.parent) as LinearLayout?
                                            if (parent != null) {
                                                id = R.id.verification_tick
                                                val verificationTick = ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                                                if (verificationTick != null) {
                                                    val layout = view as ConstraintLayout
                                                    // The chat group binding is filled field by field,
                                                    // reusing AnimeGridItemBinding's slot names for
                                                    // unrelated views. For example, label holds the
                                                    // group name and score holds the member count.
                                                    // bindChatGroup reads these same names back, so a
                                                    // change on one side must be made on the other.
                                                    val binding = AnimeGridItemBinding()
                                                    binding.root = layout
                                                    binding.separator = actionGroupMembers
                                                    binding.divider = groupIcon
                                                    binding.image = groupIconBackground
                                                    binding.infoEnd = groupIconParent
                                                    binding.label = groupName
                                                    binding.container = iconBackgroundParent
                                                    binding.score = members
                                                    binding.infoStart = parent
                                                    binding.title = verificationTick
                                                    return ChatGroupViewHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            22 -> {
                // Character rows use the character grid variant of PersonGridItemBinding, so the
                // photo, name, roles and container fields that bindCharacter reads come from that
                // layout.
                val binding = PersonGridItemBinding.inflateCharacterGrid(LayoutInflater.from(group.context), group)
                return CharacterViewHolder(this, binding)
            }
            23 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_season_text, group, false)
                var id = R.id.icon
                val icon = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
                if (icon != null) {
                    val layout = view as LinearLayout
                    id = R.id.text
                    val text = ViewBindings.findChildViewById(view, R.id.text) as TextView?
                    if (text != null) {
                        // AdHandler is used here purely as a holder for the season row's views.
                        // bindSeason reads icon, text and action from it, with action being the
                        // root LinearLayout.
                        val binding = AdHandler(layout, icon, layout, text, 17)
                        return SeasonViewHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            24 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_text, group, false)
                // A single required child needs no chain: if text is missing, the exception is
                // thrown at once with its resource name.
                val text = ViewBindings.findChildViewById(view, R.id.text) as TextView?
                if (text == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.text)
                    )
                }
                val layout = view as FrameLayout
                val binding = TextItemBinding(19, layout, text)
                return TextViewHolder(this, binding)
            }
            25 -> {
                val binding = HyperTextBinding.inflate(LayoutInflater.from(group.context), group)
                return HyperTextViewHolder(this, binding)
            }
            26 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_sticker, group, false)
                val layout = view as ConstraintLayout
                val sticker = ViewBindings.findChildViewById(view, R.id.sticker) as ImageView?
                if (sticker == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.sticker)
                    )
                }
                // The sticker ImageView fills the view slot that bindSticker loads into and makes
                // clickable.
                val binding = ImageItemBinding(20, layout, sticker, false)
                return CardViewHolder(this, binding)
            }
            27 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_video_pv_latest, group, false)
                var id = R.id.action_play
                if (ViewBindings.findChildViewById(view, R.id.action_play) as ImageView? != null) {
                    id = R.id.anime_info_parent
                    val animeInfoParent = ViewBindings.findChildViewById(view, R.id.anime_info_parent) as LinearLayout?
                    if (animeInfoParent != null) {
                        id = R.id.image
                        val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
                        if (image != null) {
                            id = R.id.image_label
                            if (ViewBindings.findChildViewById(view, R.id.image_label) as ImageView? != null) {
                                id = R.id.img
                                val img = ViewBindings.findChildViewById(view, R.id.img) as ImageView?
                                if (img != null) {
                                    id = R.id.img_parent
                                    val imgParent = ViewBindings.findChildViewById(view, R.id.img_parent) as FrameLayout?
                                    if (imgParent != null) {
                                        val layout = view as LinearLayout
                                        id = R.id.title
                                        val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                                        if (title != null) {
                                            id = R.id.type
                                            val type = ViewBindings.findChildViewById(view, R.id.type) as TextView?
                                            if (type != null) {
                                                id = R.id.video_title
                                                val videoTitle = ViewBindings.findChildViewById(view, R.id.video_title) as TextView?
                                                if (videoTitle != null) {
                                                    // The video card passes the root twice.
                                                    // bindVideoCard reads the wh_2 fields by letter,
                                                    // including one that it treats as a LinearLayout and
                                                    // makes clickable.
                                                    val binding = wh_2(
                                                        layout, animeInfoParent, image, img, imgParent,
                                                        layout, title, type, videoTitle
                                                    )
                                                    return LinearItemViewHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            28 -> {
                // The image viewer row only needs the ZoomImageView child, and it fails with that
                // view's resource name if it is absent.
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_image_viewer_2, group, false)
                val img = ViewBindings.findChildViewById(view, R.id.img) as ZoomImageView?
                if (img == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.img)
                    )
                }
                val layout = view as ConstraintLayout
                val binding = ImageItemBinding(19, layout, img, false)
                return ZoomHolder(this, binding)
            }
            else -> {
                // Reached for mode 29 and for any mode number without its own branch, and shows a
                // hashtag row. As in mode 12, the root cast happens before any lookup.
                val view = LayoutInflater.from(group.context).inflate(R.layout.item_view_text_hashtag, group, false)
                val layout = view as LinearLayout
                var id = R.id.stats
                val stats = ViewBindings.findChildViewById(view, R.id.stats) as TextView?
                if (stats != null) {
                    id = R.id.text
                    val text = ViewBindings.findChildViewById(view, R.id.text) as TextView?
                    if (text != null) {
                        val binding = ys(layout, layout, stats, text, 21)
                        return HashtagHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    /**
     * Each bind method casts the holder to the class created for the same mode in
     * onCreateViewHolder. The two switches must stay in step, or binding throws a
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> bindAnime(holder, position)
            1 -> bindPerson(holder, position)
            2 -> bindArticle(holder, position)
            3 -> bindPostAttachment(holder, position)
            4 -> bindAnimeography(holder, position)
            5 -> bindMangaRole(holder, position)
            6 -> bindQuote(holder, position)
            7 -> bindLanguage(holder, position)
            8 -> bindCompany(holder, position)
            9 -> bindDailyChallenge(holder, position)
            10 -> bindDailyGift(holder, position)
            11 -> bindDevice(holder, position)
            12 -> bindNavIconBackground(holder, position)
            13 -> bindEmojiReaction(holder, position)
            14 -> bindExternalLink(holder, position)
            15 -> bindChip(holder, position)
            16 -> bindGenreLarge(holder, position)
            17 -> bindGenre(holder, position)
            18 -> bindHomeSlider(holder, position)
            19 -> bindPersonMini(holder, position)
            20 -> bindImage(holder, position)
            21 -> bindChatGroup(holder, position)
            22 -> bindCharacter(holder, position)
            23 -> bindSeason(holder, position)
            24 -> bindSeasonLabel(holder, position)
            25 -> bindNavItem(holder, position)
            26 -> bindSticker(holder, position)
            27 -> bindVideoCard(holder, position)
            28 -> bindImageViewer(holder, position)
            else -> bindHashtag(holder, position)
        }
    }

    /**
     * Fills an anime grid cell: title, type label and colour, year, episode count, score and
     * cover. It then attaches a click listener with code 0.
     */
    private fun bindAnime(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AnimeHolder
        val item: Anime = (items as List<Anime>)[position]
        val binding: AnimeGridItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter

        val titleEn: String? = item.titleEn
        // The English title is used only when the stored title-language preference is "en", with
        // "en" also the default when unset, and titleEn is neither null nor empty. Any other
        // setting, or an empty English title, falls back to the main title.
        if (PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.preference_app_titles_language), "en") == "en"
            && !titleEn.isNullOrEmpty()
        ) {
            (binding.title as TextView).text = item.titleEn
        } else {
            (binding.title as TextView).text = item.title
        }
        val typeView = binding.label as TextView
        val scoreView = binding.score as TextView
        val yearView = binding.infoStart as TextView
        val imageView = binding.image as ImageView

        typeView.setText(
            when (item.type) {
                1 -> R.string.tv
                2 -> R.string.movie
                3 -> R.string.ova
                4 -> R.string.ona
                5 -> R.string.special
                6 -> R.string.music
                else -> R.string.unknown
            }
        )
        val type = item.type
        // The colour lookup runs only for a non-null type. The value at that index in
        // ThemeResources.colors is read as a colour resource id for context.getColor.
        if (type != null) {
            (binding.label as TextView).setTextColor(context.getColor((ThemeResources.colors[type] as Number).toInt()))
        }

        // A null year renders as the text "null", but the next two lines hide both the year and
        // its separator in that case.
        yearView.text = item.year.toString()
        yearView.visibility = if (item.year != null) View.VISIBLE else View.GONE
        (binding.separator as View).visibility = if (item.year != null) View.VISIBLE else View.GONE

        (binding.infoEnd as TextView).text =
            String.format("${item.episodes ?: "?"} ${context.getString(R.string.ep)}")
        // A null score and a score of zero both show the not-applicable string. Otherwise the
        // score gets one decimal in Locale.US, so 7.46 becomes "7.5" with a point in every locale.
        if ((item.score ?: 0f) != 0f) {
            scoreView.text = String.format(Locale.US, "%.1f", item.score)
        } else {
            scoreView.setText(R.string.not_applicable)
        }

        // Clipping to the outline makes the image follow the view's background shape.
        imageView.clipToOutline = true
        val image: String? = item.image
        // A null or blank image name loads the shared no-image asset. Otherwise the name is placed
        // between the anime cover path and ".jpg".
        if (image != null && !image.isBlank()) {
            val url = "https://media.example/cdn/res/anime/images/default/" + item.image + ".jpg"
            val loader: ImageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(url)
            request.target(imageView)
            loader.load(request.build())
        } else {
            val loader: ImageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data("https://media.example/cdn/res/assets/no-image.png")
            request.target(imageView)
            loader.load(request.build())
        }

        (binding.container as ConstraintLayout).setOnClickListener(DetailClickListener(adapter, holder, item, binding, 0))
    }

    /**
     * Fills a person grid cell with a name, role names and a photo, with a click listener carrying
     * code 4.
     */
    private fun bindPerson(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PersonHolder
        val item: Person = (items as List<Person>)[position]
        val binding: PersonGridItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        val photo: ImageView = binding.photo
        binding.name.text = item.name
        val roles: TextView = binding.roles
        // Roles are hidden entirely when positions is null. The text is still computed below.
        roles.visibility = if (item.positions != null) View.VISIBLE else View.GONE
        val positions: String? = item.positions
        var rolesText = ""
        // A positions string with a comma is treated as a list split on ", ". For example, "1, 3"
        // yields the position names for 1 and 3 joined by the localized comma and a space. Parts
        // that are not integers are skipped.
        if ((positions ?: "").contains(",")) {
            val allPositions: String? = item.positions
            if (allPositions != null) {
                val parts = allPositions.split(", ")
                // remaining counts down to 0 on the last part, and that is when no separator is
                // appended.
                var remaining = parts.size
                rolesText = ""
                for (part in parts) {
                    remaining--
                    if (part.toIntOrNull() != null) {
                        rolesText += String.format(
                            "${getPersonPositionName(context, part.toInt())}" +
                                (if (remaining == 0) "" else context.resources.getString(R.string.comma) + " ")
                        )
                    }
                }
            }
            roles.text = rolesText
        } else {
            // Without a comma, the whole string is parsed as one position number before its name
            // is looked up.
            val single: String? = item.positions
            roles.text = getPersonPositionName(context, single?.toInt())
        }

        photo.clipToOutline = true
        val photoName: String? = item.photo
        // Null or empty photo names load the generic no-person-photo asset instead of the people
        // photo path.
        if (!photoName.isNullOrEmpty()) {
            val url = "https://media.example/cdn/res/people/photos/" + item.photo + ".jpg"
            val loader: ImageLoader = Coil.imageLoader(photo.context)
            val request = ImageRequest.Builder(photo.context)
            request.data(url)
            request.target(photo)
            loader.load(request.build())
        } else {
            val loader: ImageLoader = Coil.imageLoader(photo.context)
            val request = ImageRequest.Builder(photo.context)
            request.data("https://media.example/cdn/res/assets/no-person-photo.png")
            request.target(photo)
            loader.load(request.build())
        }
        binding.container.setOnClickListener(ClickDispatcher(adapter, holder, item, 4))
    }

    /**
     * The holder class chosen by position in onCreateViewHolder decides which bind runs. Both
     * holders receive the context and the article, and any other holder class is left untouched.
     */
    private fun bindArticle(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Article = (items as List<Article>)[position]
        if (holder is FeaturedArticleHolder) {
            holder.bind(context, item)
        } else if (holder is ArticleHolder) {
            holder.bind(context, item)
        }
    }

    /**
     * Attachment items are plain strings appended to the support attachments path. The placeholder
     * drawable shows until the load completes, and a tap dispatches the string with code 9.
     */
    private fun bindPostAttachment(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AttachmentHolder
        val item: String = (items as ArrayList<String>)[position]
        val binding: LoadingErrorBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        (binding.image as ImageView).clipToOutline = true
        val image = binding.image as ImageView
        val url = "https://media.example/cdn/support/attachments/" + item
        val loader: ImageLoader = Coil.imageLoader(image.context)
        val request = ImageRequest.Builder(image.context)
        request.data(url)
        request.target(image)
        request.placeholder(R.drawable.rectangle_med_radius_solid_on_background)
        loader.load(request.build())
        image.setOnClickListener(ClickDispatcher(adapter, holder, item, 9))
    }

    /**
     * Same cell layout as bindAnime, filled from the anime inside an Animeography entry, with a
     * click listener carrying code 7.
     */
    private fun bindAnimeography(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AnimeographyHolder
        val item: Animeography = (items as List<Animeography>)[position]
        val binding: AnimeGridItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter

        val titleEn: String? = item.anime.titleEn
        if (PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.preference_app_titles_language), "en") == "en"
            && !titleEn.isNullOrEmpty()
        ) {
            (binding.title as TextView).text = item.anime.titleEn
        } else {
            (binding.title as TextView).text = item.anime.title
        }
        val typeView = binding.label as TextView
        val scoreView = binding.score as TextView
        val imageView = binding.image as ImageView

        typeView.setText(
            when (item.anime.type) {
                1 -> R.string.tv
                2 -> R.string.movie
                3 -> R.string.ova
                4 -> R.string.ona
                5 -> R.string.special
                6 -> R.string.music
                else -> R.string.tv
            }
        )
        (binding.infoStart as TextView).text = item.anime.year.toString()
        (binding.infoEnd as TextView).text =
            String.format("${item.anime.episodes ?: "?"} ${context.getString(R.string.ep)}")
        // The score rule matches bindAnime: null or 0 shows the not-applicable string, and
        // anything else gets one decimal.
        if ((item.anime.score ?: 0f) != 0f) {
            scoreView.text = String.format(Locale.US, "%.1f", item.anime.score)
        } else {
            scoreView.setText(R.string.not_applicable)
        }

        imageView.clipToOutline = true
        val image: String? = item.anime.image
        if (image != null && !image.isBlank()) {
            val url = "https://media.example/cdn/res/anime/images/default/" + item.anime.image + ".jpg"
            val loader: ImageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(url)
            request.target(imageView)
            loader.load(request.build())
        } else {
            val loader: ImageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data("https://media.example/cdn/res/assets/no-image.png")
            request.target(imageView)
            loader.load(request.build())
        }
        (binding.container as ConstraintLayout).setOnClickListener(DetailClickListener(adapter, holder, item, binding, 7))
    }

    /**
     * Fills the anime-style grid cell with a manga: format label, volume count, start year, score
     * and cover. It attaches a click listener with code 9.
     */
    private fun bindMangaRole(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MangaRoleHolder
        val item: MangaRole = (items as List<MangaRole>)[position]
        val binding: AnimeGridItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter

        val titleEn: String? = item.manga.titleEn
        if (PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.preference_app_titles_language), "en") == "en"
            && !titleEn.isNullOrEmpty()
        ) {
            (binding.title as TextView).text = item.manga.titleEn
        } else {
            (binding.title as TextView).text = item.manga.title
        }
        val typeView = binding.label as TextView
        val scoreView = binding.score as TextView
        val imageView = binding.image as ImageView
        val yearView = binding.infoEnd as TextView
        val yearDivider = binding.divider as View

        typeView.setText(
            when (item.manga.type) {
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
        (binding.infoStart as TextView).text =
            String.format("${item.manga.volumes ?: "?"} ${context.getString(R.string.vol)}")
        val publishedFrom: String? = item.manga.publishedFrom
        if (publishedFrom != null) {
            // publishedFrom is expected as dash-separated parts. Text with at least three parts,
            // such as YYYY-MM-DD, shows its first part as the year. A value with fewer parts, or
            // null, hides the year and its divider.
            val split = publishedFrom.split('-')
            if (split.size >= 3) {
                yearView.text = split[0]
                yearView.visibility = View.VISIBLE
                yearDivider.visibility = View.VISIBLE
            } else {
                yearView.visibility = View.GONE
                yearDivider.visibility = View.GONE
            }
        } else {
            yearView.visibility = View.GONE
            yearDivider.visibility = View.GONE
        }

        if ((item.manga.score ?: 0f) != 0f) {
            scoreView.text = String.format(Locale.US, "%.1f", item.manga.score)
        } else {
            scoreView.setText(R.string.not_applicable)
        }

        imageView.clipToOutline = true
        val image: String? = item.manga.image
        if (image != null && !image.isBlank()) {
            // Manga covers come from the manga image path, not the anime one. A null or blank name
            // still falls back to the shared no-image asset.
            val url = "https://media.example/cdn/res/manga/images/default/" + item.manga.image + ".jpg"
            val loader: ImageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(url)
            request.target(imageView)
            loader.load(request.build())
        } else {
            val loader: ImageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data("https://media.example/cdn/res/assets/no-image.png")
            request.target(imageView)
            loader.load(request.build())
        }

        (binding.container as ConstraintLayout).setOnClickListener(DetailClickListener(adapter, holder, item, binding, 9))
    }

    /**
     * Shows one quote with a running number and a copy action that dispatches the quote with code
     * 10.
     */
    private fun bindQuote(holder: RecyclerView.ViewHolder, position: Int) {
        holder as QuoteHolder
        val item: Quote = (items as List<Quote>)[position]
        val binding: i6_2 = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        (binding.F as TextView).text = "\"" + item.quote + ".\""
        (binding.G as TextView).text = String.format("#" + (holder.position + 1))
        (binding.E as ImageView).setOnClickListener(ClickDispatcher(adapter, holder, item, 10))
    }

    /**
     * Reuses Person rows for languages, where positions holds a two-letter language code instead
     * of role numbers.
     */
    private fun bindLanguage(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LanguageHolder
        val item: Person = (items as List<Person>)[position]
        val binding: PersonGridItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        val photo: ImageView = binding.photo
        binding.name.text = item.name
        // Eleven codes are mapped, for example "ja" to Japanese and "pt" to Portuguese. Any other
        // value, including null, shows the unknown string.
        binding.roles.setText(
            when (item.positions) {
                "ar" -> R.string.language_arabic
                "de" -> R.string.language_german
                "en" -> R.string.language_english
                "es" -> R.string.language_spanish
                "fr" -> R.string.language_french
                "he" -> R.string.language_hebrew
                "it" -> R.string.language_italian
                "ja" -> R.string.language_japanese
                "ko" -> R.string.language_korean
                "pt" -> R.string.language_portuguese
                "zh" -> R.string.language_chinese
                else -> R.string.unknown
            }
        )

        photo.clipToOutline = true
        val photoName: String? = item.photo
        if (!photoName.isNullOrEmpty()) {
            val url = "https://media.example/cdn/res/people/photos/" + item.photo + ".jpg"
            val loader: ImageLoader = Coil.imageLoader(photo.context)
            val request = ImageRequest.Builder(photo.context)
            request.data(url)
            request.target(photo)
            loader.load(request.build())
        } else {
            val loader: ImageLoader = Coil.imageLoader(photo.context)
            val request = ImageRequest.Builder(photo.context)
            request.data("https://media.example/cdn/res/assets/no-person-photo.png")
            request.target(photo)
            loader.load(request.build())
        }
        binding.container.setOnClickListener(DetailClickListener(adapter, holder, item, binding, 11))
    }

    /**
     * Companies are shown as a run of linked names with a dot after each one, and a tap dispatches
     * the company with code 18.
     */
    private fun bindCompany(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TextLinkViewHolder
        val item: Company = (items as List<Company>)[position]
        val binding: HyperTextBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        binding.text.text = item.name
        binding.text.setOnClickListener(ClickDispatcher(adapter, holder, item, 18))
        // The dot is shown for every row except the last, so three companies show dots after the
        // first two only.
        binding.dot.visibility =
            if (holder.position < (adapter.items as List<*>).size - 1) View.VISIBLE else View.GONE
    }

    /**
     * Draws a daily challenge row with a proportional progress bar and a completion state.
     */
    private fun bindDailyChallenge(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DailyChallengeHolder
        val item: DailyChallenge = (items as ArrayList<DailyChallenge>)[position]
        val binding: DailyChallengeBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        val challengeName = binding.challengeName as TextView
        val progress = binding.progress as View
        val goalProgress = binding.goalProgress as TextView
        challengeName.setText(
            when (item.type) {
                1 -> R.string.challenge_type_post_creation
                2 -> R.string.challenge_type_post_comment
                else -> R.string.challenge_type_post_reaction
            }
        )
        // Completion means progress equals goal exactly. Then the numeric progress is hidden, the
        // achieved icon is shown and the bar turns green.
        goalProgress.visibility = if (item.goal != item.progress) View.VISIBLE else View.GONE
        (binding.goalAchievedIcon as ImageView).visibility =
            if (item.goal == item.progress) View.VISIBLE else View.GONE
        progress.setBackgroundResource(
            if (item.goal == item.progress) R.drawable.rectangle_complete_radius_solid_green
            else R.drawable.rectangle_complete_radius_solid_primary_transparent
        )
        (binding.rewardAmount as TextView).text = item.reward.toString()
        // Shown as progress/goal, e.g. goal 5 and progress 2 gives "2/5".
        goalProgress.text = "${item.progress}/${item.goal}"
        (binding.progressParent as LinearLayout).weightSum = item.goal.toFloat()
        // The parent's weightSum is the goal and this zero-width, full-height child gets the
        // progress as its weight. So goal 5 with progress 2 fills 2/5, or 40 percent, of the
        // parent's width.
        progress.layoutParams = LinearLayout.LayoutParams(0, -1, item.progress.toFloat())
        (binding.container as ConstraintLayout).setOnClickListener(ClickDispatcher(adapter, holder, item, 20))
    }

    /**
     * Draws one daily gift day. The redeemed field is a state code: 0 means redeemable, 1 means
     * redeemed and 2 means in progress.
     */
    private fun bindDailyGift(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DailyGiftHolder
        val item: DailyGift = (items as ArrayList<DailyGift>)[position]
        val binding: wh_2 = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        val day = binding.e as TextView
        val adNotification = binding.d as TextView
        val actionRedeem = binding.c as MaterialButton
        day.text = context.resources.getString(R.string.day_value, item.day.toString())
        (binding.i as TextView).text = if (holder.position < 5) "1" else "2"
        // State 0 shows the redeem button, state 2 shows the progress bar, and state 1 shows the
        // redeemed sign while hiding the view in binding.f.
        actionRedeem.visibility = if (item.redeemed == 0) View.VISIBLE else View.GONE
        (binding.h as ProgressBar).visibility = if (item.redeemed == 2) View.VISIBLE else View.GONE
        (binding.f as View).visibility = if (item.redeemed == 1) View.GONE else View.VISIBLE
        (binding.a as ImageView).visibility = if (item.redeemed == 1) View.VISIBLE else View.GONE
        // Redeeming is possible only when no hours remain, with null counted as 0, and the gift is
        // still in state 0.
        actionRedeem.isEnabled = (item.nextDayHoursLeft ?: 0) <= 0 && item.redeemed == 0
        if ((item.nextDayHoursLeft ?: 0) > 0) {
            // While hours remain, the button shows the count followed by the hours string and an
            // hourglass icon. The icon size is 16dp converted to pixels, so a screen density of
            // 2.0 gives 32 pixels.
            actionRedeem.text = String.format(
                "${item.nextDayHoursLeft ?: 0}${context.resources.getString(R.string.times_hours)}"
            )
            actionRedeem.icon = context.getDrawable(R.drawable.ic_baseline_hourglass_24)
            actionRedeem.iconSize = (16 * context.resources.displayMetrics.density).toInt()
            adNotification.visibility = View.GONE
        } else {
            // With no wait left, the icon is cleared and the label reads redeem in state 0 or
            // redeemed otherwise. The ad notice is shown only in state 0.
            actionRedeem.icon = null
            actionRedeem.setText(if (item.redeemed == 0) R.string.action_redeem else R.string.redeemed)
            adNotification.visibility = if (item.redeemed == 0) View.VISIBLE else View.GONE
        }
        actionRedeem.setOnClickListener(ClickDispatcher(adapter, holder, item, 21))
    }

    /**
     * Shows a device's manufacturer and model, its uuid and a platform icon, with copy and search
     * actions on the uuid.
     */
    private fun bindDevice(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DeviceHolder
        val item: Device = (items as List<Device>)[position]
        val binding: DeviceDetailedBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        (binding.deviceName as TextView).text = String.format(item.manufacturer + " " + item.model)
        (binding.deviceUuid as TextView).text = item.uuid
        (binding.devicePlatform as ImageView).setImageResource(
            if (item.platform == "IOS") R.drawable.ic_apple_24 else R.drawable.ic_android_24
        )
        (binding.actionCopyUuid as ImageView).setOnClickListener(IndexedClickListener(18, context, item))
        (binding.actionSearchUuid as ImageView).setOnClickListener(ClickDispatcher(adapter, holder, item, 22))
    }

    private fun bindNavIconBackground(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NavItemHolder
        // This cast throws unless the adapter was built through the ChatActivity constructor,
        // which is the only one that selects mode 12.
        context as ChatActivity
        val item: NavIconBackground = (items as List<NavIconBackground>)[position]
        val binding: NavItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        val title = binding.title as TextView
        val container = binding.container as LinearLayout
        title.text = item.title
        val icon = binding.icon as ImageView
        // icon and iconBackground on the item are used directly as drawable resource ids.
        icon.setImageResource(item.icon)
        icon.setBackgroundResource(item.iconBackground)
        container.setBackgroundResource(R.drawable.ripple_radius_large)
        container.setOnClickListener(IndexedClickListener(adapter, holder, item, 22))
    }

    /**
     * Shows one emoji reaction. The selected state switches the background between a solid oval
     * and a ripple oval.
     */
    private fun bindEmojiReaction(holder: RecyclerView.ViewHolder, position: Int) {
        holder as EmojiHolder
        val item: EmojiReaction = (items as ArrayList<EmojiReaction>)[position]
        val binding: TextItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        val view = binding.text as TextView
        view.text = item.emoji
        if (item.selected) {
            view.setBackgroundResource(R.drawable.oval_solid_on_background)
        } else {
            view.setBackgroundResource(R.drawable.ripple_oval)
        }
        // Each row starts shifted left by position × 60 + 20 pixels and slides back to 0 over 250
        // ms. For example, position 2 starts at -140, so later rows travel further.
        view.translationX = -(holder.position * 60 + 20.0f)
        view.animate().translationX(0.0f).setDuration(250L).start()
        view.setOnClickListener(ClickDispatcher(adapter, holder, item, 24))
    }

    /**
     * Shows an external link as underlined clickable text with its favicon.
     */
    private fun bindExternalLink(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ExternalLinkHolder
        val item: ExternalLink = (items as List<ExternalLink>)[position]
        val binding: LoadingErrorBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        val text = binding.text as TextView
        // With a name, the whole text carries an UnderlineSpan and a TextLinkSpan built with the
        // url. LinkMovementMethod is what lets a click reach the span. Without a name, the raw url
        // is shown without spans.
        if (item.name != null) {
            val spannableString = SpannableString(item.name)
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(
                TextLinkSpan(4, context, item.url), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text.text = spannableString
            text.movementMethod = LinkMovementMethod.getInstance()
        } else {
            text.text = item.url
        }
        val image = binding.image as ImageView
        // The data is either a favicon URL string or a local globe drawable. The Coil request
        // accepts either as its data.
        val source: Any? = if (item.favicon != null) {
            "https://media.example/cdn/res/externals/favicons/" + item.favicon + ".png"
        } else {
            context.getDrawable(R.drawable.ic_baseline_globe_24)
        }
        val loader: ImageLoader = Coil.imageLoader(image.context)
        val request = ImageRequest.Builder(image.context)
        request.data(source)
        request.target(image)
        loader.load(request.build())
        text.setOnClickListener(ClickDispatcher(adapter, holder, item, 25))
    }

    /**
     * Shows a genre as a chip whose click listener gets the binding, holder, genre and code 21.
     */
    private fun bindChip(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChipHolder
        val item: Genre = (items as List<Genre>)[position]
        val binding: ImageItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        (binding.view as Chip).text = item.name
        (binding.view as Chip).setOnClickListener(DetailClickListener(adapter, binding, holder, item, 21))
    }

    /**
     * Fills a large genre card: name, background image chosen by genre id, and a tint colour
     * chosen by row position.
     */
    private fun bindGenreLarge(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GenreLargeHolder
        val item: Genre = (items as List<Genre>)[position]
        val binding: ys = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        (binding.F as TextView).text = item.name
        val genresColors: IntArray = context.resources.getIntArray(R.array.genres_colors)
        val imgBackground = binding.E as ImageView
        // The background path is built from the genre id, so genre 3 loads the file named
        // genre-3.jpg.
        val imgURL = "https://media.example/cdn/res/assets/genres/backgrounds/genre-" + item.id + ".jpg"
        val loader: ImageLoader = Coil.imageLoader(imgBackground.context)
        val request = ImageRequest.Builder(imgBackground.context)
        request.data(imgURL)
        request.target(imgBackground)
        loader.load(request.build())
        val constraintLayout = binding.G as ConstraintLayout
        constraintLayout.clipToOutline = true
        // The tint comes from the genres_colors array at the holder's position, so the array must
        // have an entry for every row, or the index throws.
        constraintLayout.backgroundTintList = ColorStateList.valueOf(genresColors[holder.position])
        constraintLayout.setOnClickListener(DetailClickListener(adapter, binding, holder, item, 22))
    }

    /**
     * Same content as bindGenreLarge for the smaller card. Tint and clicks go on the background
     * view, with code 23.
     */
    private fun bindGenre(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GenreHolder
        val item: Genre = (items as List<Genre>)[position]
        val binding: ItemCardBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        binding.title.text = item.name
        val genresColors: IntArray = context.resources.getIntArray(R.array.genres_colors)
        val imgBackground: ImageView = binding.image
        val imgURL = "https://media.example/cdn/res/assets/genres/backgrounds/genre-" + item.id + ".jpg"
        val loader: ImageLoader = Coil.imageLoader(imgBackground.context)
        val request = ImageRequest.Builder(imgBackground.context)
        request.data(imgURL)
        request.target(imgBackground)
        loader.load(request.build())
        val background: View = binding.background
        background.clipToOutline = true
        // The same precondition applies: genres_colors needs at least as many entries as there are
        // genres shown.
        background.backgroundTintList = ColorStateList.valueOf(genresColors[holder.position])
        background.setOnClickListener(DetailClickListener(adapter, binding, holder, item, 23))
    }

    /**
     * Fills a home slider card from a Trending entry. trend.type chooses which linked object
     * supplies the fallback title and image.
     */
    private fun bindHomeSlider(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HomeSliderViewHolder
        val item: Trending = (items as List<Trending>)[position]
        val binding: MedalItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        val image: ImageView = binding.image
        val body: TextView = binding.body
        val title: TextView = binding.title
        image.clipToOutline = true
        // Stays empty when the linked object has no image. The fallback URL is then the type's
        // base path followed directly by ".jpg".
        var fallbackImage = ""
        when (item.trend.type) {
            1 -> {
                // For type 1, an explicit trend title wins over the linked anime's title. A
                // missing anime leaves the title null.
                if (item.trend.title != null) {
                    title.text = item.trend.title
                } else {
                    title.text = item.anime?.title
                }
                // An explicit trend image is loaded from the home slider image path; otherwise the
                // linked anime's cover path is used.
                if (item.trend.image != null) {
                    val url = "https://media.example/cdn/res/assets/home_slider/images/" + item.trend.image + ".jpg"
                    val loader: ImageLoader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                    request.data(url)
                    request.target(image)
                    loader.load(request.build())
                } else {
                    val animeImage: String? = item.anime?.image
                    if (animeImage != null) {
                        fallbackImage = animeImage
                    }
                    val url = "https://media.example/cdn/res/anime/images/default/" + fallbackImage + ".jpg"
                    val loader: ImageLoader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                    request.data(url)
                    request.target(image)
                    loader.load(request.build())
                }
            }
            // Type 2 follows the same two rules with the linked manga and the manga image path.
            2 -> {
                if (item.trend.title != null) {
                    title.text = item.trend.title
                } else {
                    title.text = item.manga?.title
                }
                if (item.trend.image != null) {
                    val url = "https://media.example/cdn/res/assets/home_slider/images/" + item.trend.image + ".jpg"
                    val loader: ImageLoader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                    request.data(url)
                    request.target(image)
                    loader.load(request.build())
                } else {
                    val mangaImage: String? = item.manga?.image
                    if (mangaImage != null) {
                        fallbackImage = mangaImage
                    }
                    val url = "https://media.example/cdn/res/manga/images/default/" + fallbackImage + ".jpg"
                    val loader: ImageLoader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                    request.data(url)
                    request.target(image)
                    loader.load(request.build())
                }
            }
            // Type 3 uses the linked article's heading as fallback title and its thumbnail under
            // the news thumbnails path.
            3 -> {
                if (item.trend.title != null) {
                    title.text = item.trend.title
                } else {
                    title.text = item.article?.heading
                }
                if (item.trend.image != null) {
                    val url = "https://media.example/cdn/res/assets/home_slider/images/" + item.trend.image + ".jpg"
                    val loader: ImageLoader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                    request.data(url)
                    request.target(image)
                    loader.load(request.build())
                } else {
                    val thumbnail: String? = item.article?.thumbnail
                    if (thumbnail != null) {
                        fallbackImage = thumbnail
                    }
                    val url = "https://media.example/cdn/res/news/thumbnails/" + fallbackImage + ".jpg"
                    val loader: ImageLoader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                    request.data(url)
                    request.target(image)
                    loader.load(request.build())
                }
            }
            else -> {
                // Any other type uses only the trend's own title and image. A null image leaves
                // fallbackImage empty, so the file name is just ".jpg".
                title.text = item.trend.title
                val url = "https://media.example/cdn/res/assets/home_slider/images/" +
                    (item.trend.image ?: fallbackImage) + ".jpg"
                val loader: ImageLoader = Coil.imageLoader(image.context)
                val request = ImageRequest.Builder(image.context)
                request.data(url)
                request.target(image)
                loader.load(request.build())
            }
        }
        // The body is hidden when null and only written when present, so a recycled view keeps its
        // previous text while hidden.
        body.visibility = if (item.trend.body != null) View.VISIBLE else View.GONE
        if (item.trend.body != null) {
            body.text = item.trend.body
        }
        // The whole card dispatches the Trending entry with code 28.
        binding.container.setOnClickListener(ClickDispatcher(adapter, holder, item, 28))
    }

    /**
     * Shows a small static person cell: the name goes into the body slot and the title slot is
     * hidden.
     */
    private fun bindPersonMini(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PersonStaticHolder
        val item: Person = (items as List<Person>)[position]
        val binding: MedalItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        binding.body.text = item.name
        binding.title.visibility = View.GONE
        val image: ImageView = binding.image
        image.clipToOutline = true
        val photoName: String? = item.photo
        if (!photoName.isNullOrEmpty()) {
            val url = "https://media.example/cdn/res/people/photos/" + item.photo + ".jpg"
            val loader: ImageLoader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(url)
            request.target(image)
            loader.load(request.build())
        } else {
            val loader: ImageLoader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data("https://media.example/cdn/res/assets/no-person-photo.png")
            request.target(image)
            loader.load(request.build())
        }
        binding.container.setOnClickListener(ClickDispatcher(adapter, holder, item, 29))
    }

    /**
     * Loads the tiny GIF URL of a history entry with Glide instead of Coil. A placeholder shows
     * during loading, and a tap fires code 21.
     */
    private fun bindImage(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ImageHolder
        val item: GifsHistory = (items as List<GifsHistory>)[position]
        val binding: LoadingErrorBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        Glide.with(context).load(item.gifTinyUrl)
            .placeholder(R.drawable.rectangle_med_radius_solid_on_background).into(binding.image as ImageView)
        val image = binding.image as ImageView
        image.clipToOutline = true
        image.setOnClickListener(ImageClickListener(adapter, holder, item, 21))
    }

    /**
     * Fills a chat group row from the reused AnimeGridItemBinding slots set up in
     * onCreateViewHolder.
     */
    private fun bindChatGroup(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChatGroupViewHolder
        val item: ChatGroup = (items as ArrayList<ChatGroup>)[position]
        val binding: AnimeGridItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        val name = binding.label as TextView
        val iconBackground = binding.image as ImageView
        val groupIcon = binding.divider as ShapeableImageView
        val verification = binding.title as ImageView
        name.text = item.name
        val members = item.members
        (binding.score as TextView).text = if (members != null) String.format(Locale.US, "%,d", members) else null
        // A verified value of 1 or more shows the tick. Exactly 2 uses the gold tick, and null, 1
        // or any other value uses the regular tick.
        val isVerified: Boolean = (item.verified ?: 0) >= 1
        if (item.verified == null || item.verified != 2) {
            verification.setImageResource(R.drawable.ic_verified_group_24)
        } else {
            verification.setImageResource(R.drawable.ic_verified_group_gold_24)
        }
        verification.visibility = if (isVerified) View.VISIBLE else View.GONE
        // With an icon, the same image is loaded twice. The background copy uses override(2, 2),
        // so Glide decodes it at 2×2 pixels and, scaled up, it shows only the icon's broad
        // colours.
        if (item.icon != null) {
            val manager = Glide.with(context)
            manager.load("https://media.example/cdn/chat/groups/icons/" + item.icon).into(groupIcon)
            (binding.container as RelativeLayout).clipToOutline = true
            val backgroundManager = Glide.with(context)
            backgroundManager.load("https://media.example/cdn/chat/groups/icons/" + item.icon).override(2, 2)
                .into(iconBackground)
        } else {
            // Resource 0 clears both images, so a recycled row does not keep another group's icon.
            groupIcon.setImageResource(0)
            iconBackground.setImageResource(0)
        }
        (binding.separator as LinearLayout).setOnClickListener(GroupActionListener(adapter, holder, item, 0))
        // The members action, the icon and the info area each get the group listener with their
        // own code, 0, 1 and 2.
        groupIcon.setOnClickListener(GroupActionListener(adapter, holder, item, 1))
        (binding.infoStart as LinearLayout).setOnClickListener(GroupActionListener(adapter, holder, item, 2))
    }

    /**
     * Fills a character cell with a name, a role label and a photo from the character photo path.
     * A tap fires code 24.
     */
    private fun bindCharacter(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CharacterViewHolder
        val item: CharacterProfile = (this.items as List<CharacterProfile>)[position]
        val binding: PersonGridItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        val photo: ImageView = binding.photo
        binding.name.text = item.name
        // Role 1 is main and 2 is supporting. Another non-null role shows unknown, and a null role
        // hides the label.
        binding.roles.visibility = if (item.role != null) View.VISIBLE else View.GONE
        binding.roles.setText(
            when (item.role) {
                1 -> R.string.role_main
                2 -> R.string.role_supporting
                else -> R.string.unknown
            }
        )
        photo.clipToOutline = true
        val photoName: String? = item.photo
        if (!photoName.isNullOrEmpty()) {
            val url = "https://media.example/cdn/res/characters/photos/" + item.photo + ".jpg"
            val loader: ImageLoader = Coil.imageLoader(photo.context)
            val request = ImageRequest.Builder(photo.context)
            request.data(url)
            request.target(photo)
            loader.load(request.build())
        } else {
            val loader: ImageLoader = Coil.imageLoader(photo.context)
            val request = ImageRequest.Builder(photo.context)
            request.data("https://media.example/cdn/res/assets/no-character-photo.png")
            request.target(photo)
            loader.load(request.build())
        }
        binding.container.setOnClickListener(ImageClickListener(adapter, holder, item, 24))
    }

    /**
     * Shows a season as an icon plus text, with the whole row clickable with code 26.
     */
    private fun bindSeason(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SeasonViewHolder
        val item: Season = (items as List<Season>)[position]
        val binding: AdHandler = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter

        (binding.icon as ImageView).setImageResource(
            when (item.season) {
                1 -> R.drawable.ic_season_winter_24
                2 -> R.drawable.ic_season_spring_24
                3 -> R.drawable.ic_season_summer_24
                4 -> R.drawable.ic_season_fall_24
                else -> R.drawable.ic_seasons_colored_24
            }
        )

        // The label is the season name and the year separated by a space, so code 3 gives the
        // summer string followed by the year.
        val seasonText: String = when (item.season) {
            1 -> context.resources.getString(R.string.winter)
            2 -> context.resources.getString(R.string.spring)
            3 -> context.resources.getString(R.string.summer)
            4 -> context.resources.getString(R.string.fall)
            else -> context.resources.getString(R.string.unknown)
        }
        (binding.text as TextView).text = String.format("$seasonText ${item.year}")

        (binding.action as LinearLayout).setOnClickListener(ImageClickListener(adapter, holder, item, 26))
    }

    /**
     * Same season text as bindSeason but without an icon, and the text view itself takes the
     * click.
     */
    private fun bindSeasonLabel(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TextViewHolder
        val item: Season = (items as List<Season>)[position]
        val binding: TextItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter

        val seasonText: String = when (item.season) {
            1 -> context.resources.getString(R.string.winter)
            2 -> context.resources.getString(R.string.spring)
            3 -> context.resources.getString(R.string.summer)
            4 -> context.resources.getString(R.string.fall)
            else -> context.resources.getString(R.string.unknown)
        }
        (binding.text as TextView).text = String.format("$seasonText ${item.year}")

        (binding.text as TextView).setOnClickListener(SeasonTextClickListener(adapter, holder, item))
    }

    /**
     * Serializations are shown exactly like companies: linked names with a dot after every row but
     * the last, dispatching code 27.
     */
    private fun bindNavItem(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HyperTextViewHolder
        val item: Serialization = (items as List<Serialization>)[position]
        val binding: HyperTextBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter

        binding.text.text = item.name
        binding.text.setOnClickListener(ImageClickListener(adapter, holder, item, 27))
        binding.dot.visibility =
            if (holder.position < (adapter.items as List<*>).size - 1) View.VISIBLE else View.GONE
    }

    /**
     * Sticker images come from the stickers path plus the image name. A null name loads the bare
     * path, and the placeholder shows until the load finishes.
     */
    private fun bindSticker(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CardViewHolder
        val item: Sticker = (items as List<Sticker>)[position]
        val binding: ImageItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter

        val sticker = binding.view as ImageView
        val url = "https://media.example/cdn/res/stickers/" + (item.image ?: "")
        val loader: ImageLoader = Coil.imageLoader(sticker.context)
        val request = ImageRequest.Builder(sticker.context)
        request.data(url)
        request.target(sticker)
        request.placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
        loader.load(request.build())
        (binding.view as ImageView).setOnClickListener(ItemTapListener(adapter, holder, item, 0))
    }

    /**
     * Fills a video card with the video title, a YouTube thumbnail for sourceId, and information
     * on the linked anime.
     */
    private fun bindVideoCard(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LinearItemViewHolder
        val item: Video = (items as List<Video>)[position]
        val binding: wh_2 = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        val videoTitle = binding.i as TextView
        val type = binding.a as TextView
        val animeInfoParent = binding.c as LinearLayout
        val image = binding.d as ImageView

        videoTitle.text = item.title
        // An empty video title hides the title view.
        videoTitle.visibility = if (item.title.length > 0) View.VISIBLE else View.GONE
        (binding.f as FrameLayout).clipToOutline = true
        val img = binding.e as ImageView
        val thumbUrl = String.format("https://img.youtube.com/vi/" + item.sourceId + "/hqdefault.jpg")
        val thumbLoader: ImageLoader = Coil.imageLoader(img.context)
        val thumbRequest = ImageRequest.Builder(img.context)
        thumbRequest.data(thumbUrl)
        thumbRequest.target(img)
        thumbLoader.load(thumbRequest.build())

        val animeTitle: String? = item.anime?.title
        // The anime information block is hidden when the linked anime or its title is null or
        // empty. The title text is still written, possibly as null.
        animeInfoParent.visibility = if (animeTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        (binding.h as TextView).text = item.anime?.title
        type.setText(
            when (item.anime?.type) {
                1 -> R.string.tv
                2 -> R.string.movie
                3 -> R.string.ova
                4 -> R.string.ona
                5 -> R.string.special
                6 -> R.string.music
                else -> R.string.tv
            }
        )
        val animeType = item.anime?.type
        if (animeType != null) {
            type.setTextColor(context.getColor((ThemeResources.colors[animeType] as Number).toInt()))
        }
        image.clipToOutline = true
        val animeImage: String? = item.anime?.image
        if (!animeImage.isNullOrEmpty()) {
            val url = "https://media.example/cdn/res/anime/images/default/" + (item.anime?.image ?: "") + ".jpg"
            val loader: ImageLoader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data(url)
            request.target(image)
            loader.load(request.build())
        } else {
            val loader: ImageLoader = Coil.imageLoader(image.context)
            val request = ImageRequest.Builder(image.context)
            request.data("https://media.example/cdn/res/assets/no-image.png")
            request.target(image)
            loader.load(request.build())
        }
        // Two tap targets share the listener class: code 0 for the anime block and code 1 for the
        // slot read from binding.g.
        animeInfoParent.setOnClickListener(VideoClickListener(adapter, holder, item, 0))
        (binding.g as LinearLayout).setOnClickListener(VideoClickListener(adapter, holder, item, 1))
    }

    /**
     * Loads a zoomable image. Only an extra of exactly 2 uses the manga image path; null or any
     * other Int uses the anime path.
     */
    private fun bindImageViewer(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ZoomHolder
        val item: TopicImage = (items as List<TopicImage>)[position]
        val binding: ImageItemBinding = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        (binding.view as ZoomImageView).clipToOutline = true
        val view = binding.view as ZoomImageView
        val type = adapter.extra as Int?
        val url: String = if (type == null || type != 2) {
            "https://media.example/cdn/res/anime/images/default/" + item.image + ".jpg"
        } else {
            "https://media.example/cdn/res/manga/images/default/" + item.image + ".jpg"
        }
        val loader: ImageLoader = Coil.imageLoader(view.context)
        val request = ImageRequest.Builder(view.context)
        request.data(url)
        request.target(view)
        loader.load(request.build())
    }

    /**
     * Shows a hashtag row. The stats text is filled but then always hidden, and a tap fires code
     * 4.
     */
    private fun bindHashtag(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HashtagHolder
        val item: Hashtag = (items as List<Hashtag>)[position]
        val binding: ys = holder.binding
        val adapter: MultiTypeAdapter = holder.adapter
        (binding.G as TextView).text = item.hashtag
        val stats = binding.F as TextView
        stats.text = item.stats.toString()
        stats.visibility = View.GONE
        (binding.E as LinearLayout).setOnClickListener(ItemTapListener(adapter, holder, item, 4))
    }

    /**
     * Used only in daily gift mode, since it casts items to a list of DailyGift. It sets the
     * redeemed state at position and calls notifyItemChanged, so bindDailyGift redraws that row
     * with, for example, the progress bar for 2 or the redeemed sign for 1.
     */
    fun updateItemProgress(position: Int, status: Int) {
        (items as ArrayList<DailyGift>)[position].redeemed = status
        notifyItemChanged(position)
    }
}
