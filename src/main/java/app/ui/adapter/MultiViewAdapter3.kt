/*
 * Turns paged items into RecyclerView rows for twenty different lists, and each adapter instance
 * serves exactly one of them. The constructor that is called fixes viewType (0 to 19) and hands
 * the matching diff callback to PagingDataAdapter. onCreateViewHolder() then inflates that list's
 * layout, looks up every required child by id, and wraps the views in a binding and a holder.
 * onBindViewHolder() casts the row's item and fills the binding's slots with text, Coil or Glide
 * image loads and click listeners. The slot a view is placed in at creation must be the slot the
 * bind branch later reads and casts, so the two methods have to be changed together.
 */
package app.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleItemBinding
import app.binding.CardBinding
import app.binding.CharacterPopularBinding
import app.binding.MultiLayoutBinding
import app.binding.PersonItemBinding
import app.binding.RankedItemBinding
import app.grid.VideoGridBinding
import app.handlers.ListItemHandler
import app.interaction.InteractionListener
import app.layouts.CharacterCastingBinding
import app.listeners.ItemEventListener
import app.listeners.ItemInteractionListener
import app.model.Article
import app.model.CharacterProfile
import app.model.CharacterQuote
import app.model.CharactersRelated
import app.model.ChatGroupJoinInvitation
import app.model.ChatGroupJoinRequest
import app.model.Company
import app.model.CompanyAnimePosition
import app.model.MembershipApplication
import app.model.MessageReaction
import app.model.Person
import app.model.Post
import app.model.StaffLog
import app.model.StaffStarsWithdrawalRequest
import app.model.StarTransactionLog
import app.model.TenorResult
import app.model.UserNotification
import app.model.Video
import app.time.DateFormatter
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.CommonUtils
import app.ui.callbacks2.MultiEventListener
import app.util.ViewHelpers
import app.util3.BottomBarBinding
import app.util3.LoadingErrorBinding
import coil.Coil
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.SearchTenorActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffActivityLogActivity
import com.calmenex.animeista.ui.activities.support.staff.StaffUsersStarTransactionsLogActivity
import com.calmenex.animeista.ui.adapters.getPersonPositionName
import com.google.android.gms.internal.ads.b9_2
import com.google.android.gms.internal.ads.wh_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import java.util.Locale

/**
 * Adapter whose layout, diff callback and bind logic are all picked by the viewType fixed in its
 * constructor, not by the item. A single instance only ever builds and binds one kind of row. The
 * items are typed Any and cast per branch in onBindViewHolder(), so items must match the constructor that was
 * used.
 */
class MultiViewAdapter3 : PagingDataAdapter<Any, RecyclerView.ViewHolder> {

    /**
     * Set once by the constructor and never changed afterwards. Across the twenty constructors it
     * takes each value from 0 to 19 exactly once. getItemViewType(), onCreateViewHolder() and
     * onBindViewHolder() all branch on it. Value 19 has no branch of its own and reaches the
     * notification code through each else. In onCreateViewHolder() a parameter with the same name
     * shadows this field, so that method reads the field as this.viewType.
     */
    @JvmField
    val viewType: Int
    /**
     * Supplies strings, colours and resources, and serves as the Glide context in
     * onBindViewHolder(). The constructors for viewTypes 8, 16 and 18 accept only one specific
     * activity type. The matching bind branches cast this field back to that activity type, and
     * those casts succeed only because the constructor enforced it.
     */
    @JvmField
    val context: Context
    /**
     * Held as Any?, so its real type is fixed only by which constructor was called. In the code
     * shown, only the article branch of onCreateViewHolder() reads it: it casts it to
     * MultiEventListener? and passes it to the article holders. Every other branch passes the
     * adapter itself (this) to its holder.
     */
    @JvmField
    val listener: Any?

    companion object {
        // One shared diff callback per list kind. Each constructor passes exactly one of these to
        // super, so the callback always belongs to the same item class that onBindViewHolder() casts to for that
        // viewType.
        @JvmField
        val userDiff = TypedItemCallback(2)
        @JvmField
        val videoDiff = TypedItemCallback(4)
        @JvmField
        val episodeDiff = TypedItemCallback(5)
        @JvmField
        val characterMostFavoritedDiff = TypedItemCallback(9)
        @JvmField
        val characterMostPopularDiff = TypedItemCallback(10)
        @JvmField
        val characterQuoteDiff = TypedItemCallback(11)
        @JvmField
        val companyDiff = TypedItemCallback(14)
        @JvmField
        val animeDiff = TypedItemCallback(15)
        @JvmField
        val gifDiff = TypedItemCallback(19)
        @JvmField
        val invitationDiff = TypedItemCallback(21)
        @JvmField
        val joinRequestDiff = TypedItemCallback(22)
        @JvmField
        val membershipApplicationDiff = TypedItemCallback(26)
        @JvmField
        val messageReactionDiff = TypedItemCallback(27)
        // ItemDiffCallback and TypedItemCallback are separate classes, so the same number in each
        // yields two distinct callbacks. For example, videoDiff and characterRelatedDiff both use
        // 4 but are different objects. Each of the twenty callbacks in this object is passed to
        // exactly one constructor.
        @JvmField
        val personTopDiff = ItemDiffCallback(1)
        @JvmField
        val videoGridDiff = ItemDiffCallback(3)
        @JvmField
        val characterRelatedDiff = ItemDiffCallback(4)
        @JvmField
        val staffActivityLogDiff = ItemDiffCallback(6)
        @JvmField
        val staffStarsWithdrawalRequestDiff = ItemDiffCallback(7)
        @JvmField
        val staffStarsTransactionLogDiff = ItemDiffCallback(8)
        @JvmField
        val userNotificationDiff = ItemDiffCallback(13)
    }

    /**
     * Builds the article list: viewType 2 with episodeDiff. The Byte marker is the only thing that
     * separates this overload from the (Context, MultiEventListener?) constructor, which builds
     * user rows instead. A caller that drops the marker silently gets a different layout, diff
     * callback and bind branch.
     */
    constructor(context: Context, listener: MultiEventListener?, marker: Byte) : super(episodeDiff) {
        viewType = 2
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the staff activity log, viewType 16. Requiring a StaffActivityLogActivity here is
     * what lets the viewType 16 bind branch cast context to that class.
     */
    constructor(context: StaffActivityLogActivity, listener: ListItemHandler?) : super(staffActivityLogDiff) {
        viewType = 16
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the top companies list, viewType 6. Five constructors take a plain Context and an
     * ItemInteractionListener. The marker's type alone (none, Byte, Int, Short or Char) decides
     * which list they build, so changing a literal's type at a call site switches the whole row
     * kind.
     */
    constructor(context: Context, listener: ItemInteractionListener, marker: Byte) : super(companyDiff) {
        viewType = 6
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the top people list, viewType 13, selected by an Int marker. It binds the same Person
     * item class as viewType 0, but with its own layout, personTopDiff and a ranked-row bind
     * branch.
     */
    constructor(context: Context, listener: ItemInteractionListener, marker: Int) : super(personTopDiff) {
        viewType = 13
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the most-popular characters list, viewType 4. ItemEventListener also selects four
     * different lists: this Byte overload, the Char overload, the overload with no marker, and the
     * Int overload with a nullable listener.
     */
    constructor(context: Context, listener: ItemEventListener, marker: Byte) : super(characterMostPopularDiff) {
        viewType = 4
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the users' star transaction log, viewType 18. The bind branch casts context to
     * StaffUsersStarTransactionsLogActivity, and it relies on this parameter type for that cast to
     * succeed.
     */
    constructor(context: StaffUsersStarTransactionsLogActivity, listener: ItemInteractionListener?) : super(staffStarsTransactionLogDiff) {
        viewType = 18
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the anime list for a company, viewType 7. It is chosen by the Char marker among the
     * ItemEventListener overloads.
     */
    constructor(context: Context, listener: ItemEventListener, marker: Char) : super(animeDiff) {
        viewType = 7
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the most-favorited characters list, viewType 3. This is the ItemInteractionListener
     * overload that takes no marker.
     */
    constructor(context: Context, listener: ItemInteractionListener) : super(characterMostFavoritedDiff) {
        viewType = 3
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the GIF search results, viewType 8. The bind branch casts context to
     * SearchTenorActivity and passes it to Glide.with(), which is valid only because this
     * parameter has that type.
     */
    constructor(context: SearchTenorActivity, listener: InteractionListener?) : super(gifDiff) {
        viewType = 8
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the user list, viewType 0. These are the same argument types as the article
     * constructor, minus its Byte marker.
     */
    constructor(context: Context, listener: MultiEventListener?) : super(userDiff) {
        viewType = 0
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the stars withdrawal requests, viewType 17. This is the ItemEventListener overload
     * without a marker, and it takes a non-null listener.
     */
    constructor(context: Context, listener: ItemEventListener) : super(staffStarsWithdrawalRequestDiff) {
        viewType = 17
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the list of characters paired with their voice actors, viewType 15, selected by a
     * Short marker.
     */
    constructor(context: Context, listener: ItemInteractionListener, marker: Short) : super(characterRelatedDiff) {
        viewType = 15
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the membership applications list, viewType 11, selected by a Char marker among the
     * ItemInteractionListener overloads.
     */
    constructor(context: Context, listener: ItemInteractionListener, marker: Char) : super(membershipApplicationDiff) {
        viewType = 11
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the character quotes list, viewType 5. Of the three MultiEventListener overloads,
     * only this Char one takes a non-null listener.
     */
    constructor(context: Context, listener: MultiEventListener, marker: Char) : super(characterQuoteDiff) {
        viewType = 5
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the notifications list, viewType 19. Neither onCreateViewHolder() nor
     * onBindViewHolder() has a branch numbered 19, so both reach the notification code through
     * their else. A new viewType added without its own branches would fall into that code too.
     */
    constructor(context: Context, listener: ListItemHandler) : super(userNotificationDiff) {
        viewType = 19
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the video list, viewType 1. The Byte overload right below takes the same listener
     * type but builds group join requests instead.
     */
    constructor(context: Context, listener: j5.g0_2) : super(videoDiff) {
        viewType = 1
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the group join requests list, viewType 10, selected by the Byte marker.
     */
    constructor(context: Context, listener: j5.g0_2, marker: Byte) : super(joinRequestDiff) {
        viewType = 10
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the group invitations list, viewType 9. The other InteractionListener constructors
     * differ by their context type (SearchTenorActivity, for GIFs) or by a Byte marker (the video
     * grid).
     */
    constructor(context: Context, listener: InteractionListener) : super(invitationDiff) {
        viewType = 9
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the message reactions list, viewType 12. It takes an Int marker and a nullable
     * ItemEventListener.
     */
    constructor(context: Context, listener: ItemEventListener?, marker: Int) : super(messageReactionDiff) {
        viewType = 12
        this.context = context
        this.listener = listener
    }

    /**
     * Builds the grid of post videos, viewType 14. It takes a Byte marker and a nullable
     * InteractionListener.
     */
    constructor(context: Context, listener: InteractionListener?, marker: Byte) : super(videoGridDiff) {
        viewType = 14
        this.context = context
        this.listener = listener
    }

    // Article lists use the position as view type so the first rows can get their own layout
    override fun getItemViewType(position: Int): Int {
        // The article list is the only one whose row type differs by row. Every other list returns
        // whatever super.c(position) gives. onCreateViewHolder() ignores that value, because it
        // branches on the field, not on its parameter.
        return when (viewType) {
            // The position is returned as the item view type, so onCreateViewHolder() receives it in its viewType
            // parameter. Every article row then has its own view type, and holders are never
            // recycled between the large and small layouts.
            2 -> position
            else -> super.c(position)
        }
    }

    /**
     * Creates the holder for the adapter's single row kind. Most branches inflate a layout through
     * ViewHelpers.inflate and then look up its children by id in a fixed order. When a lookup
     * returns null, the nesting ends and the NullPointerException below names that id. Some ids
     * are checked only for presence: they must exist in the layout but are not kept in the
     * binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // User rows are inflated by PersonItemBinding.inflate(), so this branch makes no
                // id checks of its own.
                val binding = PersonItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                PersonHolder(this, binding)
            }
            1 -> {
                // Video row: ten ids are checked in order. action_play, image_label and
                // title_info_parent are only tested for presence. The other seven views, plus the
                // root, go into the binding.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_video_pv2, parent, false)
                // missingId always holds the id that is about to be looked up. When a lookup
                // fails, the throw at the end therefore reports that exact id. For example, a
                // layout that lacks img reports img, even though action_play through image_label
                // were all found.
                var missingId = R.id.action_play
                if ((ViewBindings.findChildViewById(view, R.id.action_play) as ImageView?) != null) {
                    missingId = R.id.action_title_overview
                    val actionTitleOverview = ViewBindings.findChildViewById(view, R.id.action_title_overview) as RelativeLayout?
                    if (actionTitleOverview != null) {
                        missingId = R.id.image
                        val image = ViewBindings.findChildViewById(view, R.id.image) as ImageView?
                        if (image != null) {
                            missingId = R.id.image_label
                            if ((ViewBindings.findChildViewById(view, R.id.image_label) as ImageView?) != null) {
                                missingId = R.id.img
                                val img = ViewBindings.findChildViewById(view, R.id.img) as ImageView?
                                if (img != null) {
                                    missingId = R.id.img_parent
                                    val imgParent = ViewBindings.findChildViewById(view, R.id.img_parent) as FrameLayout?
                                    if (imgParent != null) {
                                        // The root is cast only after img_parent has been found. A
                                        // layout whose root is not a ConstraintLayout fails here
                                        // with ClassCastException, not with the
                                        // NullPointerException below.
                                        val root = view as ConstraintLayout
                                        missingId = R.id.title
                                        val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                                        if (title != null) {
                                            missingId = R.id.title_info_parent
                                            if ((ViewBindings.findChildViewById(view, R.id.title_info_parent) as LinearLayout?) != null) {
                                                missingId = R.id.type
                                                val type = ViewBindings.findChildViewById(view, R.id.type) as TextView?
                                                if (type != null) {
                                                    missingId = R.id.video_title
                                                    val videoTitle = ViewBindings.findChildViewById(view, R.id.video_title) as TextView?
                                                    if (videoTitle != null) {
                                                        // root is passed twice: once as the binding root and
                                                        // once as a view slot. It is the only
                                                        // ConstraintLayout among the arguments. The bind
                                                        // branch casts slot g to ConstraintLayout for the
                                                        // selection background and the click listener, so
                                                        // that slot must receive the root.
                                                        val binding = wh_2(root, actionTitleOverview, image, img, imgParent,
                                                            root, title, type, videoTitle)
                                                        return ConstraintItemViewHolder2(this, binding)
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
                // Reached only when one of the lookups above returned null. getResourceName()
                // expands missingId into its full resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                // The listener stored by the article constructor is cast here and handed to
                // whichever article holder is built.
                val typedListener = listener as MultiEventListener?
                if (viewType < 4) {
                    // Here viewType is the parameter, which for articles equals the row position
                    // (see getItemViewType()). Positions 0 to 3 therefore get the large layout and
                    // every later position the small one. For example, position 2 gets a large
                    // card and position 7 a small one.
                    val binding = ArticleItemBinding.inflateLarge(LayoutInflater.from(parent.context), parent)
                    // getItemCount() is passed to the holder at creation. Whatever it returns is fixed for
                    // the holder's lifetime.
                    NewsViewHolder(typedListener, binding, itemCount)
                } else {
                    // Small article rows share the same listener and item count as the large ones.
                    // Only the layout inflated and the holder class differ.
                    val binding = ArticleItemBinding.inflateSmall(LayoutInflater.from(parent.context), parent)
                    NewsViewHolder2(typedListener, binding, itemCount)
                }
            }
            3 -> {
                // Most-favorited character row. It has the same lookup chain as the most-popular
                // row below, minus unloves. photo_label, photo_parent and role must be present but
                // are not stored.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_character_most_favorited_list, parent, false)
                var missingId = R.id.locale_name
                val localeName = ViewBindings.findChildViewById(view, R.id.locale_name) as TextView?
                if (localeName != null) {
                    missingId = R.id.loves
                    val loves = ViewBindings.findChildViewById(view, R.id.loves) as TextView?
                    if (loves != null) {
                        missingId = R.id.name
                        val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                        if (name != null) {
                            // The root is cast to ConstraintLayout as soon as name is found. A
                            // root of another type throws ClassCastException before the remaining
                            // ids are checked.
                            val root = view as ConstraintLayout
                            missingId = R.id.photo
                            val photo = ViewBindings.findChildViewById(view, R.id.photo) as ImageView?
                            if (photo != null) {
                                missingId = R.id.photo_label
                                if ((ViewBindings.findChildViewById(view, R.id.photo_label) as ImageView?) != null) {
                                    missingId = R.id.photo_parent
                                    if ((ViewBindings.findChildViewById(view, R.id.photo_parent) as RelativeLayout?) != null) {
                                        missingId = R.id.rank
                                        val rank = ViewBindings.findChildViewById(view, R.id.rank) as TextView?
                                        if (rank != null) {
                                            missingId = R.id.rank_crown_icon
                                            val rankCrownIcon = ViewBindings.findChildViewById(view, R.id.rank_crown_icon) as ImageView?
                                            if (rankCrownIcon != null) {
                                                missingId = R.id.role
                                                if ((ViewBindings.findChildViewById(view, R.id.role) as TextView?) != null) {
                                                    // The bind branch reads the arguments after the
                                                    // first root as firstView, secondView and so on, in
                                                    // this order. So localeName is firstView, the second
                                                    // root is fourthView, photo is fifthView and
                                                    // rankCrownIcon is seventhView. Reordering the
                                                    // arguments breaks the casts there.
                                                    val binding = CharacterCastingBinding(root, localeName, loves, name, root,
                                                        photo, rank, rankCrownIcon)
                                                    return ConstraintInfoViewHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Only a failed lookup reaches this throw, and it names the first absent id.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            4 -> {
                // Most-popular character row. It uses the same ids as the most-favorited row, plus
                // unloves, and the extra view ends the chain.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_character_most_popular_list, parent, false)
                var missingId = R.id.locale_name
                val localeName = ViewBindings.findChildViewById(view, R.id.locale_name) as TextView?
                if (localeName != null) {
                    missingId = R.id.loves
                    val loves = ViewBindings.findChildViewById(view, R.id.loves) as TextView?
                    if (loves != null) {
                        missingId = R.id.name
                        val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                        if (name != null) {
                            val root = view as ConstraintLayout
                            missingId = R.id.photo
                            val photo = ViewBindings.findChildViewById(view, R.id.photo) as ImageView?
                            if (photo != null) {
                                missingId = R.id.photo_label
                                if ((ViewBindings.findChildViewById(view, R.id.photo_label) as ImageView?) != null) {
                                    missingId = R.id.photo_parent
                                    if ((ViewBindings.findChildViewById(view, R.id.photo_parent) as RelativeLayout?) != null) {
                                        missingId = R.id.rank
                                        val rank = ViewBindings.findChildViewById(view, R.id.rank) as TextView?
                                        if (rank != null) {
                                            missingId = R.id.rank_crown_icon
                                            val rankCrownIcon = ViewBindings.findChildViewById(view, R.id.rank_crown_icon) as ImageView?
                                            if (rankCrownIcon != null) {
                                                missingId = R.id.role
                                                if ((ViewBindings.findChildViewById(view, R.id.role) as TextView?) != null) {
                                                    // unloves is looked up last, so a layout lacking
                                                    // only this view still fails with a message naming
                                                    // unloves.
                                                    missingId = R.id.unloves
                                                    val unloves = ViewBindings.findChildViewById(view, R.id.unloves) as TextView?
                                                    if (unloves != null) {
                                                        // CharacterPopularBinding receives the root twice,
                                                        // plus the three counters and the crown. The bind
                                                        // branch reads it through named fields (name, loves,
                                                        // unloves, rank and so on).
                                                        val binding = CharacterPopularBinding(root, localeName, loves, name,
                                                            root, photo, rank, rankCrownIcon, unloves)
                                                        return CardHolderRoot(this, binding)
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            5 -> {
                // Quote row. action_buttons, photo_label, quote_icon and quote_icon_parent only
                // need to exist. The four action icons, the character block, the name, the photo
                // and the quote text are kept.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_character_quote, parent, false)
                var missingId = R.id.action_buttons
                if ((ViewBindings.findChildViewById(view, R.id.action_buttons) as LinearLayout?) != null) {
                    missingId = R.id.action_copy
                    val actionCopy = ViewBindings.findChildViewById(view, R.id.action_copy) as ImageView?
                    if (actionCopy != null) {
                        missingId = R.id.action_dislike
                        val actionDislike = ViewBindings.findChildViewById(view, R.id.action_dislike) as ImageView?
                        if (actionDislike != null) {
                            missingId = R.id.action_like
                            val actionLike = ViewBindings.findChildViewById(view, R.id.action_like) as ImageView?
                            if (actionLike != null) {
                                missingId = R.id.action_share
                                val actionShare = ViewBindings.findChildViewById(view, R.id.action_share) as ImageView?
                                if (actionShare != null) {
                                    missingId = R.id.character_parent
                                    val characterParent = ViewBindings.findChildViewById(view, R.id.character_parent) as LinearLayout?
                                    if (characterParent != null) {
                                        missingId = R.id.name
                                        val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                                        if (name != null) {
                                            val root = view as ConstraintLayout
                                            missingId = R.id.photo
                                            // photo is cast to ShapeableImageView rather than
                                            // ImageView. If the layout declares a plain ImageView
                                            // for this id, the cast throws ClassCastException
                                            // instead of yielding null.
                                            val photo = ViewBindings.findChildViewById(view, R.id.photo) as ShapeableImageView?
                                            if (photo != null) {
                                                missingId = R.id.photo_label
                                                if ((ViewBindings.findChildViewById(view, R.id.photo_label) as ImageView?) != null) {
                                                    missingId = R.id.quote
                                                    val quote = ViewBindings.findChildViewById(view, R.id.quote) as TextView?
                                                    if (quote != null) {
                                                        missingId = R.id.quote_icon
                                                        if ((ViewBindings.findChildViewById(view, R.id.quote_icon) as ImageView?) != null) {
                                                            missingId = R.id.quote_icon_parent
                                                            if ((ViewBindings.findChildViewById(view, R.id.quote_icon_parent) as RelativeLayout?) != null) {
                                                                // The argument order here defines which binding slot
                                                                // later holds which view. onBindViewHolder() reads photo from a,
                                                                // dislike from d, like from e, and so on, so the
                                                                // order must stay in step with the bind code.
                                                                val binding = wh_2(root, actionCopy, actionDislike, actionLike,
                                                                    actionShare, characterParent, name, photo, quote)
                                                                return QuoteHolder(this, binding)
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
                // Reports the first quote-row id that the layout does not contain.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            6 -> {
                // Company row: nine ids are checked. logo_label and logo_parent are presence
                // checks only. The logo view is stored and later read by the bind code as
                // binding.image.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_company_top_list, parent, false)
                var missingId = R.id.favorites
                val favorites = ViewBindings.findChildViewById(view, R.id.favorites) as TextView?
                if (favorites != null) {
                    missingId = R.id.favorites_parent
                    val favoritesParent = ViewBindings.findChildViewById(view, R.id.favorites_parent) as LinearLayout?
                    if (favoritesParent != null) {
                        missingId = R.id.jp_name
                        val jpName = ViewBindings.findChildViewById(view, R.id.jp_name) as TextView?
                        if (jpName != null) {
                            missingId = R.id.logo
                            val logo = ViewBindings.findChildViewById(view, R.id.logo) as ImageView?
                            if (logo != null) {
                                missingId = R.id.logo_label
                                if ((ViewBindings.findChildViewById(view, R.id.logo_label) as ImageView?) != null) {
                                    missingId = R.id.logo_parent
                                    if ((ViewBindings.findChildViewById(view, R.id.logo_parent) as RelativeLayout?) != null) {
                                        missingId = R.id.name
                                        val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                                        if (name != null) {
                                            val root = view as ConstraintLayout
                                            missingId = R.id.rank
                                            val rank = ViewBindings.findChildViewById(view, R.id.rank) as TextView?
                                            if (rank != null) {
                                                missingId = R.id.rank_crown_icon
                                                val rankCrownIcon = ViewBindings.findChildViewById(view, R.id.rank_crown_icon) as ImageView?
                                                if (rankCrownIcon != null) {
                                                    // RankedItemBinding takes the root twice, once as
                                                    // the binding root and once among the views. The
                                                    // bind branch uses named fields such as
                                                    // favoritesParent, jpName and rankCrownIcon.
                                                    val binding = RankedItemBinding(root, favorites, favoritesParent, jpName,
                                                        logo, name, root, rank, rankCrownIcon)
                                                    // ItemClickHolderLogo receives the adapter itself.
                                                    // The bind branch later reads its owner and binding.
                                                    return ItemClickHolderLogo(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            7 -> {
                // Anime rows for a company are inflated by BottomBarBinding.inflate(), so this
                // branch makes no id checks. The bind branch still reads the result through its
                // numbered slots (firstView, secondView, ...).
                val binding = BottomBarBinding.inflate(LayoutInflater.from(parent.context), parent)
                BottomBarHolder(this, binding)
            }
            8 -> {
                // GIF cell: the inflated layout is a single view. The lines below check it for
                // null and then cast it.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_gif_tiny, parent, false)
                // ViewHelpers.inflate() may return null here. This check turns that case into a
                // NullPointerException with the message "rootView" before the cast.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root must itself be an ImageView. Any other root type throws
                // ClassCastException.
                val imageView = view as ImageView
                // The same ImageView fills two slots. The bind branch reads it as firstView for
                // the Glide load, clipping and the click listener.
                val binding = LoadingErrorBinding(18, imageView, imageView)
                GifHolder(this, binding)
            }
            9 -> {
                // Invitation row: ten ids. display_data and request_status_parent are presence
                // checks only. The accept and reject buttons are MaterialButtons, and the profile
                // photo is a ShapeableImageView.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_chat_group_invitation, parent, false)
                var missingId = R.id.action_accept
                val actionAccept = ViewBindings.findChildViewById(view, R.id.action_accept) as MaterialButton?
                if (actionAccept != null) {
                    missingId = R.id.action_reject
                    val actionReject = ViewBindings.findChildViewById(view, R.id.action_reject) as MaterialButton?
                    if (actionReject != null) {
                        missingId = R.id.display_data
                        if ((ViewBindings.findChildViewById(view, R.id.display_data) as LinearLayout?) != null) {
                            missingId = R.id.display_name
                            val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
                            if (displayName != null) {
                                missingId = R.id.group_name
                                val groupName = ViewBindings.findChildViewById(view, R.id.group_name) as TextView?
                                if (groupName != null) {
                                    val root = view as ConstraintLayout
                                    missingId = R.id.profile_photo
                                    val profilePhoto = ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                                    if (profilePhoto != null) {
                                        missingId = R.id.request_date
                                        val requestDate = ViewBindings.findChildViewById(view, R.id.request_date) as TextView?
                                        if (requestDate != null) {
                                            missingId = R.id.request_status_parent
                                            if ((ViewBindings.findChildViewById(view, R.id.request_status_parent) as LinearLayout?) != null) {
                                                missingId = R.id.status
                                                val status = ViewBindings.findChildViewById(view, R.id.status) as TextView?
                                                if (status != null) {
                                                    missingId = R.id.verification_tick
                                                    val verificationTick = ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                                                    if (verificationTick != null) {
                                                        // CardBinding is shared with join requests. The
                                                        // reject button occupies the slot that the bind code
                                                        // reads as declineButton.
                                                        val binding = CardBinding(root, actionAccept, actionReject,
                                                            displayName, groupName, root, profilePhoto, requestDate, status,
                                                            verificationTick)
                                                        // InvitationHolder wraps the binding for the
                                                        // viewType 9 bind branch, which casts the holder
                                                        // back to this class.
                                                        return InvitationHolder(this, binding)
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            10 -> {
                // Join-request row. It has the same ids as invitations, except that action_deny
                // replaces action_reject.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_chat_group_join_request, parent, false)
                var missingId = R.id.action_accept
                val actionAccept = ViewBindings.findChildViewById(view, R.id.action_accept) as MaterialButton?
                if (actionAccept != null) {
                    missingId = R.id.action_deny
                    val actionDeny = ViewBindings.findChildViewById(view, R.id.action_deny) as MaterialButton?
                    if (actionDeny != null) {
                        missingId = R.id.display_data
                        if ((ViewBindings.findChildViewById(view, R.id.display_data) as LinearLayout?) != null) {
                            missingId = R.id.display_name
                            val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
                            if (displayName != null) {
                                missingId = R.id.group_name
                                val groupName = ViewBindings.findChildViewById(view, R.id.group_name) as TextView?
                                if (groupName != null) {
                                    val root = view as ConstraintLayout
                                    missingId = R.id.profile_photo
                                    val profilePhoto = ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                                    if (profilePhoto != null) {
                                        missingId = R.id.request_date
                                        val requestDate = ViewBindings.findChildViewById(view, R.id.request_date) as TextView?
                                        if (requestDate != null) {
                                            missingId = R.id.request_status_parent
                                            if ((ViewBindings.findChildViewById(view, R.id.request_status_parent) as LinearLayout?) != null) {
                                                missingId = R.id.status
                                                val status = ViewBindings.findChildViewById(view, R.id.status) as TextView?
                                                if (status != null) {
                                                    missingId = R.id.verification_tick
                                                    val verificationTick = ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                                                    if (verificationTick != null) {
                                                        // The deny button goes where the invitation row puts
                                                        // reject, so the bind branch can use declineButton
                                                        // for both lists.
                                                        val binding = CardBinding(root, actionAccept, actionDeny,
                                                            displayName, groupName, root, profilePhoto, requestDate, status,
                                                            verificationTick)
                                                        return ClickListenerJoinHolder(this, binding)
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            11 -> {
                // Membership application row: twelve ids. application_status_parent and
                // display_data are presence checks only.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_membership_application, parent, false)
                var missingId = R.id.action_confirm
                val actionConfirm = ViewBindings.findChildViewById(view, R.id.action_confirm) as MaterialButton?
                if (actionConfirm != null) {
                    missingId = R.id.action_deny
                    val actionDeny = ViewBindings.findChildViewById(view, R.id.action_deny) as MaterialButton?
                    if (actionDeny != null) {
                        missingId = R.id.application_date
                        val applicationDate = ViewBindings.findChildViewById(view, R.id.application_date) as TextView?
                        if (applicationDate != null) {
                            missingId = R.id.application_status_parent
                            if ((ViewBindings.findChildViewById(view, R.id.application_status_parent) as LinearLayout?) != null) {
                                missingId = R.id.application_title
                                val applicationTitle = ViewBindings.findChildViewById(view, R.id.application_title) as TextView?
                                if (applicationTitle != null) {
                                    missingId = R.id.display_data
                                    if ((ViewBindings.findChildViewById(view, R.id.display_data) as LinearLayout?) != null) {
                                        missingId = R.id.display_name
                                        val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
                                        if (displayName != null) {
                                            missingId = R.id.membership
                                            val membership = ViewBindings.findChildViewById(view, R.id.membership) as TextView?
                                            if (membership != null) {
                                                val root = view as ConstraintLayout
                                                missingId = R.id.profile_photo
                                                val profilePhoto = ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                                                if (profilePhoto != null) {
                                                    missingId = R.id.status
                                                    val status = ViewBindings.findChildViewById(view, R.id.status) as TextView?
                                                    if (status != null) {
                                                        missingId = R.id.verification_tick
                                                        val verificationTick = ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                                                        if (verificationTick != null) {
                                                            // The bind branch reads this b9_2 binding by its
                                                            // lettered slots: b and c as buttons, d the date, e
                                                            // the title, f the display name, g the membership
                                                            // text, h the root, i the photo, j the status and k
                                                            // the tick.
                                                            val binding = b9_2(root, actionConfirm, actionDeny,
                                                                applicationDate, applicationTitle, displayName, membership,
                                                                root, profilePhoto, status, verificationTick)
                                                            return MembershipHolder(this, binding)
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            12 -> {
                // Reaction row. names_parent is only checked for presence. Every other view goes
                // into the binding.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_user_reaction_emoji, parent, false)
                var missingId = R.id.display_name
                val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
                if (displayName != null) {
                    missingId = R.id.names_parent
                    if ((ViewBindings.findChildViewById(view, R.id.names_parent) as LinearLayout?) != null) {
                        missingId = R.id.parent
                        // Named parentLayout because the method parameter is already called
                        // parent.
                        val parentLayout = ViewBindings.findChildViewById(view, R.id.parent) as RelativeLayout?
                        if (parentLayout != null) {
                            missingId = R.id.profile_photo
                            val profilePhoto = ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                            if (profilePhoto != null) {
                                missingId = R.id.profile_photo_background
                                val profilePhotoBackground = ViewBindings.findChildViewById(view, R.id.profile_photo_background) as ShapeableImageView?
                                if (profilePhotoBackground != null) {
                                    missingId = R.id.profile_photo_parent
                                    val profilePhotoParent = ViewBindings.findChildViewById(view, R.id.profile_photo_parent) as FrameLayout?
                                    if (profilePhotoParent != null) {
                                        missingId = R.id.reaction
                                        val reaction = ViewBindings.findChildViewById(view, R.id.reaction) as TextView?
                                        if (reaction != null) {
                                            missingId = R.id.user_name
                                            val userName = ViewBindings.findChildViewById(view, R.id.user_name) as TextView?
                                            if (userName != null) {
                                                missingId = R.id.verification_tick
                                                val verificationTick = ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                                                if (verificationTick != null) {
                                                    // Unlike most branches, the root is cast only after
                                                    // every lookup has succeeded.
                                                    val root = view as ConstraintLayout
                                                    // The bind branch reads these wh_2 slots by letter:
                                                    // a the username text, c the display name, d the
                                                    // clickable layout, e and f the two profile images,
                                                    // h the emoji and i the tick.
                                                    val binding = wh_2(root, displayName, parentLayout, profilePhoto,
                                                        profilePhotoBackground, profilePhotoParent, reaction, userName,
                                                        verificationTick)
                                                    return UserReactionHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            13 -> {
                // Top-person row. photo_label and photo_parent are presence checks only. It has
                // the same ranked-row shape as companies, with a photo in place of the logo.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_person_top_list, parent, false)
                var missingId = R.id.favorites
                val favorites = ViewBindings.findChildViewById(view, R.id.favorites) as TextView?
                if (favorites != null) {
                    missingId = R.id.favorites_parent
                    val favoritesParent = ViewBindings.findChildViewById(view, R.id.favorites_parent) as LinearLayout?
                    if (favoritesParent != null) {
                        missingId = R.id.jp_name
                        val jpName = ViewBindings.findChildViewById(view, R.id.jp_name) as TextView?
                        if (jpName != null) {
                            missingId = R.id.name
                            val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                            if (name != null) {
                                val root = view as ConstraintLayout
                                missingId = R.id.photo
                                val photo = ViewBindings.findChildViewById(view, R.id.photo) as ImageView?
                                if (photo != null) {
                                    missingId = R.id.photo_label
                                    if ((ViewBindings.findChildViewById(view, R.id.photo_label) as ImageView?) != null) {
                                        missingId = R.id.photo_parent
                                        if ((ViewBindings.findChildViewById(view, R.id.photo_parent) as RelativeLayout?) != null) {
                                            missingId = R.id.rank
                                            val rank = ViewBindings.findChildViewById(view, R.id.rank) as TextView?
                                            if (rank != null) {
                                                missingId = R.id.rank_crown_icon
                                                val rankCrownIcon = ViewBindings.findChildViewById(view, R.id.rank_crown_icon) as ImageView?
                                                if (rankCrownIcon != null) {
                                                    // The same RankedItemBinding class as the company
                                                    // row. The bind branch for viewType 13 reads the
                                                    // photo through binding.image.
                                                    val binding = RankedItemBinding(root, favorites, favoritesParent, jpName,
                                                        name, root, photo, rank, rankCrownIcon)
                                                    return StarsRankHolder(this, binding)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            14 -> {
                // Video grid cell: only two ids are looked up, the option-menu icon and the
                // thumbnail.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_video_grid, parent, false)
                var missingId = R.id.action_option_menu
                val actionOptionMenu = ViewBindings.findChildViewById(view, R.id.action_option_menu) as ImageView?
                if (actionOptionMenu != null) {
                    // The root must be a FrameLayout. Because it is cast before the thumbnail
                    // lookup, a wrong root type fails ahead of any thumbnail check.
                    val root = view as FrameLayout
                    missingId = R.id.thumbnail
                    val thumbnail = ViewBindings.findChildViewById(view, R.id.thumbnail) as ImageView?
                    if (thumbnail != null) {
                        // The root fills two slots. The bind branch reads secondView as the
                        // FrameLayout for the cell click, firstView as the option-menu icon and
                        // thirdView as the thumbnail.
                        val binding = VideoGridBinding(root, actionOptionMenu, root, thumbnail, 21, false)
                        return VideoGridHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            15 -> {
                // Character-to-person row. centered_icon, character_photo_label and
                // person_photo_label are presence checks. Both name, photo and label groups, and
                // both role and position texts, are kept.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_character_to_person, parent, false)
                var missingId = R.id.centered_icon
                if ((ViewBindings.findChildViewById(view, R.id.centered_icon) as ImageView?) != null) {
                    missingId = R.id.character
                    val character = ViewBindings.findChildViewById(view, R.id.character) as LinearLayout?
                    if (character != null) {
                        missingId = R.id.character_name
                        val characterName = ViewBindings.findChildViewById(view, R.id.character_name) as TextView?
                        if (characterName != null) {
                            missingId = R.id.character_photo
                            val characterPhoto = ViewBindings.findChildViewById(view, R.id.character_photo) as ImageView?
                            if (characterPhoto != null) {
                                missingId = R.id.character_photo_label
                                if ((ViewBindings.findChildViewById(view, R.id.character_photo_label) as ImageView?) != null) {
                                    missingId = R.id.character_role
                                    val characterRole = ViewBindings.findChildViewById(view, R.id.character_role) as TextView?
                                    if (characterRole != null) {
                                        missingId = R.id.person
                                        val person = ViewBindings.findChildViewById(view, R.id.person) as LinearLayout?
                                        if (person != null) {
                                            missingId = R.id.person_name
                                            val personName = ViewBindings.findChildViewById(view, R.id.person_name) as TextView?
                                            if (personName != null) {
                                                missingId = R.id.person_photo
                                                val personPhoto = ViewBindings.findChildViewById(view, R.id.person_photo) as ImageView?
                                                if (personPhoto != null) {
                                                    missingId = R.id.person_photo_label
                                                    if ((ViewBindings.findChildViewById(view, R.id.person_photo_label) as ImageView?) != null) {
                                                        missingId = R.id.person_position
                                                        val personPosition = ViewBindings.findChildViewById(view, R.id.person_position) as TextView?
                                                        if (personPosition != null) {
                                                            // This row's root is a RelativeLayout, unlike the
                                                            // ConstraintLayout roots of the other rows.
                                                            val root = view as RelativeLayout
                                                            // The bind branch uses slot a as the person photo
                                                            // and e as the character photo. It uses c and g as
                                                            // the two clickable LinearLayouts, d and h as the
                                                            // two names, f as the role and i as the language
                                                            // text.
                                                            val binding = wh_2(root, character, characterName,
                                                                characterPhoto, characterRole, person, personName,
                                                                personPhoto, personPosition)
                                                            return RelativeLayoutHolderB(this, binding)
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            16 -> {
                // Staff log row: thirteen ids are looked up, and every view found is kept in the
                // binding.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_staff_log, parent, false)
                var missingId = R.id.action_copy_note
                val actionCopyNote = ViewBindings.findChildViewById(view, R.id.action_copy_note) as ImageView?
                if (actionCopyNote != null) {
                    missingId = R.id.action_copy_original_status
                    val actionCopyOriginalStatus = ViewBindings.findChildViewById(view, R.id.action_copy_original_status) as ImageView?
                    if (actionCopyOriginalStatus != null) {
                        missingId = R.id.action_load_by_action
                        val actionLoadByAction = ViewBindings.findChildViewById(view, R.id.action_load_by_action) as ImageView?
                        if (actionLoadByAction != null) {
                            missingId = R.id.action_staff_user_profile
                            val actionStaffUserProfile = ViewBindings.findChildViewById(view, R.id.action_staff_user_profile) as ImageView?
                            if (actionStaffUserProfile != null) {
                                missingId = R.id.action_topic_details
                                val actionTopicDetails = ViewBindings.findChildViewById(view, R.id.action_topic_details) as ImageView?
                                if (actionTopicDetails != null) {
                                    missingId = R.id.action_type
                                    val actionType = ViewBindings.findChildViewById(view, R.id.action_type) as TextView?
                                    if (actionType != null) {
                                        missingId = R.id.action_type_note
                                        val actionTypeNote = ViewBindings.findChildViewById(view, R.id.action_type_note) as TextView?
                                        if (actionTypeNote != null) {
                                            missingId = R.id.note
                                            val note = ViewBindings.findChildViewById(view, R.id.note) as TextView?
                                            if (note != null) {
                                                missingId = R.id.note_parent
                                                val noteParent = ViewBindings.findChildViewById(view, R.id.note_parent) as LinearLayout?
                                                if (noteParent != null) {
                                                    missingId = R.id.original_status
                                                    val originalStatus = ViewBindings.findChildViewById(view, R.id.original_status) as TextView?
                                                    if (originalStatus != null) {
                                                        missingId = R.id.original_status_parent
                                                        val originalStatusParent = ViewBindings.findChildViewById(view, R.id.original_status_parent) as LinearLayout?
                                                        if (originalStatusParent != null) {
                                                            missingId = R.id.staff_user_data
                                                            val staffUserData = ViewBindings.findChildViewById(view, R.id.staff_user_data) as TextView?
                                                            if (staffUserData != null) {
                                                                missingId = R.id.topic_data
                                                                val topicData = ViewBindings.findChildViewById(view, R.id.topic_data) as TextView?
                                                                if (topicData != null) {
                                                                    // The root is cast only after all thirteen lookups
                                                                    // have succeeded.
                                                                    val root = view as ConstraintLayout
                                                                    // The binding receives every looked-up view except
                                                                    // the root twice, in the order that onBindViewHolder() reads them
                                                                    // for staff log rows.
                                                                    val binding = MultiLayoutBinding(root, actionCopyNote,
                                                                        actionCopyOriginalStatus, actionLoadByAction,
                                                                        actionStaffUserProfile, actionTopicDetails,
                                                                        actionType, actionTypeNote, note, noteParent,
                                                                        originalStatus, originalStatusParent,
                                                                        staffUserData, topicData)
                                                                    return StaffLogHolder(this, binding)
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            17 -> {
                // Withdrawal request row: fourteen ids. display_data and request_status_parent
                // must exist but are not stored.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_stars_withdrawal_request, parent, false)
                var missingId = R.id.action_confirm
                val actionConfirm = ViewBindings.findChildViewById(view, R.id.action_confirm) as MaterialButton?
                if (actionConfirm != null) {
                    missingId = R.id.action_deny
                    val actionDeny = ViewBindings.findChildViewById(view, R.id.action_deny) as MaterialButton?
                    if (actionDeny != null) {
                        missingId = R.id.amount
                        val amount = ViewBindings.findChildViewById(view, R.id.amount) as TextView?
                        if (amount != null) {
                            missingId = R.id.display_data
                            if ((ViewBindings.findChildViewById(view, R.id.display_data) as LinearLayout?) != null) {
                                missingId = R.id.display_name
                                val displayName = ViewBindings.findChildViewById(view, R.id.display_name) as TextView?
                                if (displayName != null) {
                                    missingId = R.id.note
                                    val note = ViewBindings.findChildViewById(view, R.id.note) as TextView?
                                    if (note != null) {
                                        missingId = R.id.note_parent
                                        val noteParent = ViewBindings.findChildViewById(view, R.id.note_parent) as LinearLayout?
                                        if (noteParent != null) {
                                            // The root is cast after note_parent and before
                                            // profile_photo. A non-ConstraintLayout root fails
                                            // here even if the later ids exist.
                                            val root = view as ConstraintLayout
                                            missingId = R.id.profile_photo
                                            val profilePhoto = ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                                            if (profilePhoto != null) {
                                                missingId = R.id.request_date
                                                val requestDate = ViewBindings.findChildViewById(view, R.id.request_date) as TextView?
                                                if (requestDate != null) {
                                                    missingId = R.id.request_status_parent
                                                    if ((ViewBindings.findChildViewById(view, R.id.request_status_parent) as LinearLayout?) != null) {
                                                        missingId = R.id.request_title
                                                        val requestTitle = ViewBindings.findChildViewById(view, R.id.request_title) as TextView?
                                                        if (requestTitle != null) {
                                                            missingId = R.id.status
                                                            val status = ViewBindings.findChildViewById(view, R.id.status) as TextView?
                                                            if (status != null) {
                                                                missingId = R.id.verification_tick
                                                                val verificationTick = ViewBindings.findChildViewById(view, R.id.verification_tick) as ImageView?
                                                                if (verificationTick != null) {
                                                                    // BottomBarBinding is reused with thirteen views for
                                                                    // withdrawal requests, while viewType 7 builds it by
                                                                    // inflation. Both branches depend on the slot
                                                                    // positions that onBindViewHolder() reads.
                                                                    val binding = BottomBarBinding(root, actionConfirm,
                                                                        actionDeny, amount, displayName, note, noteParent,
                                                                        root, profilePhoto, requestDate, requestTitle,
                                                                        status, verificationTick)
                                                                    return StarsWithdrawalHolder(this, binding)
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
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            18 -> {
                // Star transaction row: seven ids are looked up, and each one is kept.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_stars_transaction_log, parent, false)
                var missingId = R.id.action_action_user_profile
                val actionActionUserProfile = ViewBindings.findChildViewById(view, R.id.action_action_user_profile) as ImageView?
                if (actionActionUserProfile != null) {
                    missingId = R.id.action_load_by_transaction
                    val actionLoadByTransaction = ViewBindings.findChildViewById(view, R.id.action_load_by_transaction) as ImageView?
                    if (actionLoadByTransaction != null) {
                        missingId = R.id.action_topic_details
                        val actionTopicDetails = ViewBindings.findChildViewById(view, R.id.action_topic_details) as ImageView?
                        if (actionTopicDetails != null) {
                            missingId = R.id.action_user_data
                            val actionUserData = ViewBindings.findChildViewById(view, R.id.action_user_data) as TextView?
                            if (actionUserData != null) {
                                missingId = R.id.stars_amount
                                val starsAmount = ViewBindings.findChildViewById(view, R.id.stars_amount) as TextView?
                                if (starsAmount != null) {
                                    missingId = R.id.topic_data
                                    val topicData = ViewBindings.findChildViewById(view, R.id.topic_data) as TextView?
                                    if (topicData != null) {
                                        missingId = R.id.transaction_type
                                        val transactionType = ViewBindings.findChildViewById(view, R.id.transaction_type) as TextView?
                                        if (transactionType != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // seven views have been found.
                                            val root = view as ConstraintLayout
                                            // The bind branch reads the arguments after the root
                                            // as firstView to seventhView, in this order. For
                                            // example, transactionType is seventhView and
                                            // topicDetails is thirdView.
                                            val binding = CharacterCastingBinding(root, actionActionUserProfile,
                                                actionLoadByTransaction, actionTopicDetails, actionUserData, starsAmount,
                                                topicData, transactionType)
                                            return StarsTransactionHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Notification row, reached for viewType 19. profile_photo_parent and
                // notification_body_parent are presence checks only.
                val view = ViewHelpers.inflate(parent, R.layout.item_view_notification, parent, false)
                var missingId = R.id.notification_action_type_icon
                val notificationActionTypeIcon = ViewBindings.findChildViewById(view, R.id.notification_action_type_icon) as ImageView?
                if (notificationActionTypeIcon != null) {
                    missingId = R.id.notification_body
                    val notificationBody = ViewBindings.findChildViewById(view, R.id.notification_body) as TextView?
                    if (notificationBody != null) {
                        missingId = R.id.notification_body_parent
                        if ((ViewBindings.findChildViewById(view, R.id.notification_body_parent) as LinearLayout?) != null) {
                            missingId = R.id.notification_date
                            val notificationDate = ViewBindings.findChildViewById(view, R.id.notification_date) as TextView?
                            if (notificationDate != null) {
                                missingId = R.id.notification_title
                                val notificationTitle = ViewBindings.findChildViewById(view, R.id.notification_title) as TextView?
                                if (notificationTitle != null) {
                                    missingId = R.id.options_menu
                                    val optionsMenu = ViewBindings.findChildViewById(view, R.id.options_menu) as ImageView?
                                    if (optionsMenu != null) {
                                        val root = view as ConstraintLayout
                                        missingId = R.id.profile_photo
                                        val profilePhoto = ViewBindings.findChildViewById(view, R.id.profile_photo) as ShapeableImageView?
                                        if (profilePhoto != null) {
                                            missingId = R.id.profile_photo_parent
                                            if ((ViewBindings.findChildViewById(view, R.id.profile_photo_parent) as RelativeLayout?) != null) {
                                                // The root appears twice. Slot order makes the
                                                // second root sixthView, which the bind branch uses
                                                // for the row's background and click. profilePhoto
                                                // becomes seventhView.
                                                val binding = CharacterCastingBinding(root, notificationActionTypeIcon,
                                                    notificationBody, notificationDate, notificationTitle, optionsMenu,
                                                    root, profilePhoto)
                                                return NotificationHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first notification-row id that the layout lacks.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Binds one row for this adapter's fixed viewType. Each branch first casts the holder to the
     * type that onCreateViewHolder() created for that viewType, then casts r(position) to the item class. When the
     * item is null, or is not of that class, the branch returns at once and leaves the recycled
     * views as they were.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch reads holder.binding and holder.owner. It then builds listener objects from
        // the owner, the holder, the item and a small integer, which tells apart the controls of
        // one row. In invitations, for example, 0 goes to accept, 1 to decline and 2 to the whole
        // row.
        when (this.viewType) {
            0 -> {
                // Within one adapter instance, onCreateViewHolder() always builds a PersonHolder
                // for viewType 0, so this cast matches. A holder from another adapter would throw
                // ClassCastException.
                val holder = holder as PersonHolder
                // Only a null item returns early and leaves the recycled views untouched. A
                // non-null item of another class makes the as Person? cast throw
                // ClassCastException.
                val data = r(position) as Person? ?: return
                val context = this.context
                val binding = holder.binding
                val owner = holder.owner
                binding.name.text = data.name
                // Visibility follows localeName alone. When it is non-null, the next line writes
                // it in parentheses, so localeName "Kana" shows as "(Kana)".
                binding.localeName.visibility = if (data.localeName == null) View.GONE else View.VISIBLE
                if (data.localeName != null) CommonUtils.setFormattedText(arrayOf(), 0, "(${data.localeName})", binding.localeName)
                // positions holds one or more numeric codes separated by ", ". Each code is turned
                // into a display name by getPersonPositionName() with the context.
                binding.positions.visibility = if (data.positions == null) View.GONE else View.VISIBLE
                var finalOutput = ""
                // A value with a comma goes through the loop below. A single code such as "3" goes
                // straight to getPersonPositionName(), after toIntOrNull(), so a non-numeric
                // single value passes null.
                if ((data.positions ?: "").contains(",")) {
                    val positions = data.positions
                    if (positions != null) {
                        val positionsList = positions.split(", ")
                        // index starts at the token count and is decremented before each token is
                        // handled. It is therefore 0 exactly on the last token, where the
                        // separator is omitted. For "1, 3", the first token (index 1) yields
                        // name(1) followed by the comma string and a space, and the second (index
                        // 0) yields name(3) alone.
                        var index = positionsList.size
                        for (result in positionsList) {
                            index--
                            if (result.toIntOrNull() != null) finalOutput += String.format(
                                "${getPersonPositionName(context, result.toInt())}${if (index == 0) "" else "${context.resources.getString(R.string.comma)} "}")
                        }
                    }
                    // Written whether or not any token was numeric. If none were, finalOutput
                    // stays empty and the view shows nothing.
                    binding.positions.text = finalOutput
                } else binding.positions.text = getPersonPositionName(context, data.positions?.toIntOrNull())
                // Clips the drawn image to the view's outline, so the photo takes the shape of the
                // view's background.
                binding.photo.clipToOutline = true
                if (data.photo.isNullOrEmpty().not()) {
                    val photo = data.photo
                    // The URL is built from the people-photo prefix, the photo value and ".jpg".
                    // ViewHelpers.checkedConcat() also receives the value and the label "photo".
                    val imageUrl = ViewHelpers.checkedConcat(photo, "photo", "https://media.example/cdn/res/people/photos/", photo, ".jpg")
                    val loader = Coil.imageLoader(binding.photo.context)
                    val request = ImageRequest.Builder(binding.photo.context)
                    request.data(imageUrl)
                    loader.enqueue(request.target(binding.photo).build())
                } else {
                    // With no photo, a fixed placeholder image is requested instead. The target is
                    // always given a new request, so the previous row's image is replaced once the
                    // load finishes.
                    val loader = Coil.imageLoader(binding.photo.context)
                    val request = ImageRequest.Builder(binding.photo.context)
                    request.data("https://media.example/cdn/res/assets/no-person-photo.png")
                    loader.enqueue(request.target(binding.photo).build())
                }
                // The tag 4 sets this click apart from the other DetailClickListener uses in this
                // method, which pass 6, 14, 15, 19, 20 and 29.
                binding.root.setOnClickListener(DetailClickListener(owner, holder, data, binding, 4))
            }
            1 -> {
                // Video rows fill the lettered wh_2 slots. i shows the video title and is hidden
                // when the title is empty. g gets the selected background when isSelected is true
                // and resource 0 (no background) otherwise. h shows the anime title.
                val holder = holder as ConstraintItemViewHolder2
                val data = r(position) as Video? ?: return
                val context = this.context
                val binding = holder.binding
                val owner = holder.owner
                // Slot d receives the anime cover. The load further down depends on the anime's
                // image field.
                val image = binding.d as ImageView
                (binding.i as TextView).text = data.title
                (binding.i as TextView).visibility = if (data.title.count() > 0) View.VISIBLE else View.GONE
                (binding.f as FrameLayout).clipToOutline = true
                // Slot e is the video thumbnail, which is loaded from the video's sourceId.
                val thumbnail = binding.e as ImageView
                // Builds a public thumbnail address from sourceId. A null sourceId is interpolated
                // as the text "null".
                val thumbnailUrl = String.format("https://img.youtube.com/vi/${data.sourceId}/hqdefault.jpg")
                val thumbnailLoader = Coil.imageLoader(thumbnail.context)
                val thumbnailRequest = ImageRequest.Builder(thumbnail.context)
                thumbnailRequest.data(thumbnailUrl)
                thumbnailRequest.target(thumbnail)
                thumbnailLoader.enqueue(thumbnailRequest.build())
                (binding.g as ConstraintLayout).setBackgroundResource(if (data.isSelected == true) R.drawable.rectangle_large_radius_solid_on_background_surface else 0)
                (binding.h as TextView).text = data.anime?.title
                (binding.a as TextView).setText(when (data.anime?.type) {
                    // Type codes 1 to 6 choose the TV, movie, OVA, ONA, special and music labels.
                    // Any other value, including a null anime or type, shows the TV label.
                    1 -> R.string.tv
                    2 -> R.string.movie
                    3 -> R.string.ova
                    4 -> R.string.ona
                    5 -> R.string.special
                    6 -> R.string.music
                    else -> R.string.tv
                })
                // The text colour is looked up by the raw type value, not by type minus one as in
                // the anime-position branch. It is set only when type is non-null.
                data.anime?.type?.let { (binding.a as TextView).setTextColor(context.getColor(AnimeTypeColors.textColors[it])) }
                image.clipToOutline = true
                // A non-empty anime image loads the default-size cover. Otherwise the no-image
                // placeholder is requested, so recycled rows never keep an old cover.
                if (data.anime?.image.isNullOrEmpty().not()) {
                    val imageUrl = CommonUtils.concat("https://media.example/cdn/res/anime/images/default/", data.anime?.image ?: "", ".jpg")
                    val loader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                    request.data(imageUrl)
                    loader.enqueue(request.target(image).build())
                } else {
                    val loader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                    request.data("https://media.example/cdn/res/assets/no-image.png")
                    loader.enqueue(request.target(image).build())
                }
                (binding.c as RelativeLayout).setOnClickListener(DetailClickListener(owner, holder, data, binding, 6))
                (binding.g as ConstraintLayout).setOnClickListener(ClickDispatcher(owner, holder, data, 5))
            }
            2 -> {
                // Only a null article returns early. The holder class, which onCreateViewHolder()
                // chose from the position, decides how the row is filled.
                val data = r(position) as Article? ?: return
                // Each article holder binds itself from the context and the article. A holder of
                // neither class is left unchanged.
                if (holder is NewsViewHolder) holder.bind(context, data)
                else if (holder is NewsViewHolder2) holder.bind(context, data)
            }
            3 -> {
                // Most-favorited characters: thirdView gets the name. firstView shows nameKanji in
                // parentheses when it is present and localeName otherwise, and it is hidden only
                // when both are null.
                val holder = holder as ConstraintInfoViewHolder
                val data = r(position) as CharacterProfile? ?: return
                val binding = holder.binding
                val owner = holder.owner
                // The slot numbers follow the argument order used in onCreateViewHolder(): photo
                // is fifthView and the crown icon is seventhView.
                val photo = binding.fifthView as ImageView
                val rankCrownIcon = binding.seventhView as ImageView
                (binding.thirdView as TextView).text = data.name
                (binding.firstView as TextView).visibility = if (data.nameKanji == null && data.localeName == null) View.GONE else View.VISIBLE
                (binding.firstView as TextView).text = if (data.nameKanji != null) "(${data.nameKanji})" else "(${data.localeName})"
                photo.clipToOutline = true
                // A non-empty photo loads from the character-photo prefix plus ".jpg". An empty or
                // null photo loads the no-character placeholder.
                if (data.photo.isNullOrEmpty().not()) {
                    val characterPhoto = data.photo
                    val imageUrl = ViewHelpers.checkedConcat(characterPhoto, "photo", "https://media.example/cdn/res/characters/photos/", characterPhoto, ".jpg")
                    val loader = Coil.imageLoader(photo.context)
                    val request = ImageRequest.Builder(photo.context)
                    request.data(imageUrl)
                    loader.enqueue(request.target(photo).build())
                } else {
                    val loader = Coil.imageLoader(photo.context)
                    val request = ImageRequest.Builder(photo.context)
                    request.data("https://media.example/cdn/res/assets/no-character-photo.png")
                    loader.enqueue(request.target(photo).build())
                }
                (binding.secondView as TextView).text = data.loved?.let { String.format(Locale.US, "%,d", it) }
                // Crown rules for the ranked lists: b() above 99 hides the crown, 0 to 2 gives
                // gold and 3 to 99 silver, and the rank text is b() + 1. So b() = 0 shows a gold
                // crown and "#1", b() = 5 a silver crown and "#6", and b() = 120 no crown and
                // "#121".
                rankCrownIcon.visibility = if (holder.b() > 99) View.GONE else View.VISIBLE
                // The crown image is chosen even when the line above hid the icon, so a row that
                // becomes visible again already has the right image.
                rankCrownIcon.setImageResource(if (holder.b() <= 2) R.drawable.ic_golden_crown_24 else R.drawable.ic_silver_crown_24)
                // The rank text goes through CommonUtils.setFormattedText() with an empty argument
                // array, in sixthView.
                CommonUtils.setFormattedText(arrayOf(), 0, "#${holder.b().plus(1)}", binding.sixthView as TextView)
                (binding.fourthView as ConstraintLayout).setOnClickListener(DetailClickListener(owner, holder, data, binding, 14))
            }
            4 -> {
                // Most-popular characters use CharacterPopularBinding's named fields instead of
                // numbered slots. Apart from that, the row matches the most-favorited one plus the
                // unloves counter.
                val holder = holder as CardHolderRoot
                val data = r(position) as CharacterProfile? ?: return
                val binding = holder.binding
                val owner = holder.owner
                binding.name.text = data.name
                // Same name precedence as the favorited list. For example, with nameKanji null and
                // localeName "Lo" the view shows "(Lo)", and with both null it is hidden.
                binding.localeName.visibility = if (data.nameKanji == null && data.localeName == null) View.GONE else View.VISIBLE
                binding.localeName.text = if (data.nameKanji != null) "(${data.nameKanji})" else "(${data.localeName})"
                binding.photo.clipToOutline = true
                if (data.photo.isNullOrEmpty().not()) {
                    val characterPhoto = data.photo
                    val imageUrl = ViewHelpers.checkedConcat(characterPhoto, "photo", "https://media.example/cdn/res/characters/photos/", characterPhoto, ".jpg")
                    val loader = Coil.imageLoader(binding.photo.context)
                    val request = ImageRequest.Builder(binding.photo.context)
                    request.data(imageUrl)
                    loader.enqueue(request.target(binding.photo).build())
                } else {
                    val loader = Coil.imageLoader(binding.photo.context)
                    val request = ImageRequest.Builder(binding.photo.context)
                    request.data("https://media.example/cdn/res/assets/no-character-photo.png")
                    loader.enqueue(request.target(binding.photo).build())
                }
                // loved and unloved use US grouping, so 12345 becomes "12,345". A null counter
                // sets the text to null, which empties the view.
                binding.loves.text = data.loved?.let { String.format(Locale.US, "%,d", it) }
                binding.unloves.text = data.unloved?.let { String.format(Locale.US, "%,d", it) }
                // Same crown and rank rules as the most-favorited list, driven by holder.b().
                binding.rankCrownIcon.visibility = if (holder.b() > 99) View.GONE else View.VISIBLE
                binding.rankCrownIcon.setImageResource(if (holder.b() <= 2) R.drawable.ic_golden_crown_24 else R.drawable.ic_silver_crown_24)
                CommonUtils.setFormattedText(arrayOf(), 0, "#${holder.b().plus(1)}", binding.rank)
                binding.root.setOnClickListener(DetailClickListener(owner, holder, data, binding, 15))
            }
            5 -> {
                // Quote rows read the wh_2 slots by letter. h gets the character name and i gets
                // the quote wrapped in double quotes with a period added: a quote of "Hello" shows
                // as "Hello." inside quotes.
                val holder = holder as QuoteHolder
                val data = r(position) as CharacterQuote? ?: return
                val binding = holder.binding
                val owner = holder.owner
                // Slot a is the character photo and must be a ShapeableImageView.
                // onCreateViewHolder() enforces this with its own cast.
                val photo = binding.a as ShapeableImageView
                val dislike = binding.d as ImageView
                val like = binding.e as ImageView
                (binding.h as TextView).text = data.characterName
                (binding.i as TextView).text = "\"${data.quote}.\""
                // A non-empty characterPhoto loads from the character-photo prefix plus ".jpg".
                // Otherwise the no-character placeholder is requested.
                if (data.characterPhoto.isNullOrEmpty().not()) {
                    val characterPhoto = data.characterPhoto
                    val imageUrl = ViewHelpers.checkedConcat(characterPhoto, "photo", "https://media.example/cdn/res/characters/photos/", characterPhoto, ".jpg")
                    val loader = Coil.imageLoader(photo.context)
                    val request = ImageRequest.Builder(photo.context)
                    request.data(imageUrl)
                    // This branch calls request.target(...) and loader.enqueue(...) as separate statements,
                    // and does not set clipToOutline on the photo.
                    request.target(photo)
                    loader.enqueue(request.build())
                } else {
                    val loader = Coil.imageLoader(photo.context)
                    val request = ImageRequest.Builder(photo.context)
                    request.data("https://media.example/cdn/res/assets/no-character-photo.png")
                    request.target(photo)
                    loader.enqueue(request.build())
                }
                // Both icons are set in every case, so a recycled row never keeps the previous
                // reaction. A userReaction of 1 shows a blue like, 2 shows a red dislike, and
                // anything else, including null, shows both neutral.
                when (data.userReaction) {
                    1 -> {
                        like.setImageResource(R.drawable.ic_like_blue_24)
                        dislike.setImageResource(R.drawable.ic_baseline_dislike_24)
                    }
                    2 -> {
                        like.setImageResource(R.drawable.ic_baseline_like_24)
                        dislike.setImageResource(R.drawable.ic_dislike_red_24)
                    }
                    else -> {
                        like.setImageResource(R.drawable.ic_baseline_like_24)
                        dislike.setImageResource(R.drawable.ic_baseline_dislike_24)
                    }
                }
                (binding.g as LinearLayout).setOnClickListener(QuoteActionListener(owner, holder, data, 0))
                // Listener tags in this row: 0 for the character block, 1 for like, 2 for dislike,
                // 3 for the image in slot c and 4 for the image in slot f.
                like.setOnClickListener(QuoteActionListener(owner, holder, data, 1))
                dislike.setOnClickListener(QuoteActionListener(owner, holder, data, 2))
                (binding.c as ImageView).setOnClickListener(QuoteActionListener(owner, holder, data, 3))
                (binding.f as ImageView).setOnClickListener(QuoteActionListener(owner, holder, data, 4))
            }
            6 -> {
                // Company rows use RankedItemBinding's named fields. The logo is shown through
                // binding.image.
                val holder = holder as ItemClickHolderLogo
                val data = r(position) as Company? ?: return
                val binding = holder.binding
                val owner = holder.owner
                binding.name.text = data.name
                // jpName is hidden when localeName is null. The next line still formats the text
                // in either case.
                binding.jpName.visibility = if (data.localeName == null) View.GONE else View.VISIBLE
                CommonUtils.setFormattedText(arrayOf(), 0, "(${data.localeName})", binding.jpName)
                // The favorites block is hidden when the count is null. When shown, the count uses
                // US grouping, so 1500 appears as "1,500".
                binding.favoritesParent.visibility = if (data.favorites == null) View.GONE else View.VISIBLE
                binding.favorites.text = data.favorites?.let { String.format(Locale.US, "%,d", it) }
                binding.image.clipToOutline = true
                if (data.logo.isNullOrEmpty().not()) {
                    val logo = data.logo
                    val imageUrl = ViewHelpers.checkedConcat(logo, "logo", "https://media.example/cdn/res/companies/logos/", logo, ".png")
                    val loader = Coil.imageLoader(binding.image.context)
                    val request = ImageRequest.Builder(binding.image.context)
                    request.data(imageUrl)
                    loader.enqueue(request.target(binding.image).build())
                } else {
                    val loader = Coil.imageLoader(binding.image.context)
                    val request = ImageRequest.Builder(binding.image.context)
                    request.data("https://media.example/cdn/res/assets/no-company-logo.png")
                    loader.enqueue(request.target(binding.image).build())
                }
                binding.favorites.text = data.favorites?.let { String.format(Locale.US, "%,d", it) }
                // Same crown and rank rules as the other ranked lists.
                binding.rankCrownIcon.visibility = if (holder.b() > 99) View.GONE else View.VISIBLE
                binding.rankCrownIcon.setImageResource(if (holder.b() <= 2) R.drawable.ic_golden_crown_24 else R.drawable.ic_silver_crown_24)
                CommonUtils.setFormattedText(arrayOf(), 0, "#${holder.b().plus(1)}", binding.rank)
                binding.root.setOnClickListener(DetailClickListener(owner, holder, data, binding, 19))
            }
            7 -> {
                // Anime rows for a company read BottomBarBinding's numbered slots. eleventhView
                // gets the title, secondView the type label and tenthView the score.
                val holder = holder as BottomBarHolder
                val data = r(position) as CompanyAnimePosition? ?: return
                val context = this.context
                val binding = holder.binding
                val owner = holder.owner
                // The English title is used only when ViewHelpers.isPreferenceValue() returns true
                // for the titles-language preference and "en", and the English title is non-null
                // and non-empty. In every other case the main title is shown.
                val englishTitle = data.anime.englishTitle
                if (ViewHelpers.isPreferenceValue(context, R.string.preference_app_titles_language, a.a_2.i(context), "en", "en")
                    && englishTitle != null && englishTitle.length != 0) {
                    (binding.eleventhView as TextView).text = data.anime.englishTitle
                } else {
                    (binding.eleventhView as TextView).text = data.anime.title
                }
                // The slots are named as used below: secondView is the type label, tenthView the
                // score, eighthView the positions text and firstView the cover image.
                val type = binding.secondView as TextView
                val score = binding.tenthView as TextView
                val positions = binding.eighthView as TextView
                val image = binding.firstView as ImageView
                // The same type-to-label mapping as the video branch. Unknown or null types show
                // TV.
                type.setText(when (data.anime.type) {
                    1 -> R.string.tv
                    2 -> R.string.movie
                    3 -> R.string.ova
                    4 -> R.string.ona
                    5 -> R.string.special
                    6 -> R.string.music
                    else -> R.string.tv
                })
                // The background colour table starts at type 1, hence it - 1; a type outside 1..6
                // takes the TV colour, as its label does.
                data.anime.type?.let { (binding.secondView as TextView).setBackgroundResource(AnimeTypeColors.backgroundColors[if (it in 1..6) it - 1 else 0]) }
                (binding.fourthView as TextView).text = data.anime.year.toString()
                // Builds the episode count, a space and the "ep" string. 12 episodes gives "12"
                // plus the unit, and a null count gives "?" plus the unit.
                val episodesText = ViewHelpers.appendResourceString(StringBuilder(), data.anime.episodes ?: "?", ' ', context, R.string.ep)
                // The result is written into sixthView through CommonUtils.setFormattedText() with
                // no format arguments.
                CommonUtils.setFormattedText(arrayOf(), 0, episodesText, binding.sixthView as TextView)
                (binding.seventhView as TextView).text = data.anime.genres?.let { ol.n_2.J0(it, ',') }?.replace(",", " \u2022 ")
                // Uses the same countdown loop as user rows: "2, 5" becomes name(2), the comma
                // string and a space, then name(5). Here the names come from
                // com.bumptech.glide.f_2.n, and positions is read without a null check.
                if (data.positions.contains(",")) {
                    val positionsList = data.positions.split(", ")
                    var index = positionsList.size
                    var finalOutput = ""
                    for (result in positionsList) {
                        index--
                        if (result.toIntOrNull() != null) finalOutput += String.format(
                            "${com.bumptech.glide.f_2.n(context, result.toInt())}${if (index == 0) "" else "${context.resources.getString(R.string.comma)} "}")
                    }
                    positions.text = finalOutput
                } else positions.text = com.bumptech.glide.f_2.n(context, data.positions.toIntOrNull())
                // A null score counts as 0.0 and shows the "not applicable" string. Any other
                // score is formatted with one decimal under the US locale.
                if ((data.anime.score ?: 0.0f) != 0.0f) {
                    ViewHelpers.setLocaleFormattedText(arrayOf(data.anime.score), 1, Locale.US, "%.1f", score)
                } else score.setText(R.string.not_applicable)
                image.clipToOutline = true
                // The cover uses isBlank() instead of an emptiness check. An image value of only
                // spaces therefore counts as absent and gets the placeholder.
                val animeImage = data.anime.image
                if (animeImage != null && animeImage.isBlank().not()) {
                    val imageUrl = CommonUtils.concat("https://media.example/cdn/res/anime/images/default/", animeImage, ".jpg")
                    val loader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                    request.data(imageUrl)
                    loader.enqueue(request.target(image).build())
                } else {
                    val loader = Coil.imageLoader(image.context)
                    val request = ImageRequest.Builder(image.context)
                    request.data("https://media.example/cdn/res/assets/no-image.png")
                    loader.enqueue(request.target(image).build())
                }
                (binding.ninthView as RelativeLayout).setOnClickListener(DetailClickListener(owner, holder, data, binding, 20))
            }
            8 -> {
                // GIF rows: the holder's binding holds the single ImageView in firstView.
                val holder = holder as GifHolder
                val data = r(position) as TenorResult? ?: return
                // This cast holds only because the viewType 8 constructor accepts nothing but a
                // SearchTenorActivity.
                val context = this.context as SearchTenorActivity
                val binding = holder.binding
                val owner = holder.owner
                // Glide shows the rounded placeholder drawable until the GIF at
                // data.mediaFormats.gif.url has loaded into the view.
                Glide.with(context).load(data.mediaFormats.gif.url)
                    .placeholder(R.drawable.rectangle_med_radius_solid_on_background).into(binding.firstView as ImageView)
                val gif = binding.firstView as ImageView
                gif.clipToOutline = true
                // Tag 27 identifies the GIF click to ClickDispatcher, and the owner and holder go
                // with it.
                gif.setOnClickListener(ClickDispatcher(owner, holder, data, 27))
            }
            9 -> {
                // Invitations use CardBinding's named fields. The inviter, not the group, supplies
                // the name, the tick and the photo.
                val holder = holder as InvitationHolder
                val data = r(position) as ChatGroupJoinInvitation? ?: return
                val context = this.context
                val binding = holder.binding
                val owner = holder.owner
                // The group line is the label string, a space, and the group name.
                binding.groupName.text = StringBuilder().append(context.getString(R.string.join_invitation_to_group_colon)).append(' ').append(data.group?.name).toString()
                binding.displayName.text = data.inviter?.displayName
                // The tick is visible only when the inviter's acctStatus is exactly "VERIFIED".
                binding.verificationTick.visibility = if (data.inviter?.acctStatus == "VERIFIED") View.VISIBLE else View.GONE
                // NORMAL and PREMIUM give a blue tick, CONTENT_CREATOR gold and FORMER_MODERATOR
                // silver. Any other membership, including null, gives red.
                binding.verificationTick.setImageResource(when (data.inviter?.membership) {
                    "NORMAL" -> R.drawable.ic_verified_blue_24
                    "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                    "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                    "PREMIUM" -> R.drawable.ic_verified_blue_24
                    else -> R.drawable.ic_verified_red_24
                })
                // With a date, the text becomes a leading space, the time of day in parentheses
                // and the relative day. Without one, the text is not written at all.
                val date = data.date
                if (date != null) binding.requestDate.text = " (${DateFormatter.formatTimeOfDay(context, date)}) ${DateFormatter.formatRelativeDay(context, date)}"
                // The uploaded profilePicture takes priority, then googleProfilePicture, and only
                // when both are null or empty is the default account icon set.
                if (data.inviter?.profilePicture.isNullOrEmpty().not()) {
                    val imageUrl = "https://media.example/cdn/users/profile_pictures/${data.inviter?.profilePicture ?: ""}"
                    Glide.with(context).load(imageUrl).into(binding.profilePhoto)
                } else if (data.inviter?.googleProfilePicture.isNullOrEmpty().not()) {
                    val imageUrl = data.inviter?.googleProfilePicture
                    Glide.with(context).load(imageUrl).into(binding.profilePhoto)
                } else binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                // Status 1 shows both buttons and hides the status text. Any other value hides the
                // buttons and shows "accepted" for 2 and "rejected" otherwise.
                binding.acceptButton.visibility = if (data.status == 1) View.VISIBLE else View.GONE
                binding.declineButton.visibility = if (data.status == 1) View.VISIBLE else View.GONE
                binding.status.visibility = if (data.status == 1) View.GONE else View.VISIBLE
                binding.status.setText(if (data.status == 2) R.string.accepted else R.string.rejected)
                // Tags: 0 for accept, 1 for decline and 2 for the whole row.
                binding.acceptButton.setOnClickListener(InvitationClickListener(owner, holder, data, 0))
                binding.declineButton.setOnClickListener(InvitationClickListener(owner, holder, data, 1))
                binding.root.setOnClickListener(InvitationClickListener(owner, holder, data, 2))
            }
            10 -> {
                // Join requests mirror invitations, but the member, not an inviter, supplies the
                // name, the tick and the photo.
                val holder = holder as ClickListenerJoinHolder
                val data = r(position) as ChatGroupJoinRequest? ?: return
                val context = this.context
                val binding = holder.binding
                val owner = holder.owner
                binding.groupName.text = StringBuilder().append(context.getString(R.string.join_request_to_group_colon)).append(' ').append(data.group?.name).toString()
                binding.displayName.text = data.member?.displayName
                binding.verificationTick.visibility = if (data.member?.acctStatus == "VERIFIED") View.VISIBLE else View.GONE
                // The mapping is the same as for invitations, except that an unknown or null
                // membership gives a gold tick here, not red.
                binding.verificationTick.setImageResource(when (data.member?.membership) {
                    "NORMAL" -> R.drawable.ic_verified_blue_24
                    "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                    "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                    "PREMIUM" -> R.drawable.ic_verified_blue_24
                    else -> R.drawable.ic_verified_gold_24
                })
                val date = data.date
                if (date != null) binding.requestDate.text = " (${DateFormatter.formatTimeOfDay(context, date)}) ${DateFormatter.formatRelativeDay(context, date)}"
                if (data.member?.profilePicture.isNullOrEmpty().not()) {
                    val imageUrl = "https://media.example/cdn/users/profile_pictures/${data.member?.profilePicture ?: ""}"
                    Glide.with(context).load(imageUrl).into(binding.profilePhoto)
                } else if (data.member?.googleProfilePicture.isNullOrEmpty().not()) {
                    val imageUrl = data.member?.googleProfilePicture
                    Glide.with(context).load(imageUrl).into(binding.profilePhoto)
                } else binding.profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                binding.acceptButton.visibility = if (data.status == 1) View.VISIBLE else View.GONE
                binding.declineButton.visibility = if (data.status == 1) View.VISIBLE else View.GONE
                binding.status.visibility = if (data.status == 1) View.GONE else View.VISIBLE
                // A status other than 1 or 2 shows the "denied" string in this list.
                binding.status.setText(if (data.status == 2) R.string.accepted else R.string.denied)
                // JoinRequestClickListener receives tag 0 for accept, 1 for deny and 2 for the
                // row.
                binding.acceptButton.setOnClickListener(JoinRequestClickListener(owner, holder, data, 0))
                binding.declineButton.setOnClickListener(JoinRequestClickListener(owner, holder, data, 1))
                binding.root.setOnClickListener(JoinRequestClickListener(owner, holder, data, 2))
            }
            11 -> {
                // Membership applications read b9_2's lettered slots. e gets the title string, f
                // the user's display name, and h is the clickable root.
                val holder = holder as MembershipHolder
                val data = r(position) as MembershipApplication? ?: return
                val context = this.context
                val binding = holder.binding
                val owner = holder.owner
                // g is the membership text, k the verification tick and j the status text.
                val membership = binding.g as TextView
                val verificationTick = binding.k as ImageView
                val status = binding.j as TextView
                (binding.e as TextView).text = context.getString(R.string.staff_stars_withdrawal_request)
                (binding.f as TextView).text = data.user?.displayName
                verificationTick.visibility = if (data.user?.acctStatus == "VERIFIED") View.VISIBLE else View.GONE
                verificationTick.setImageResource(when (data.user?.membership) {
                    "NORMAL" -> R.drawable.ic_verified_blue_24
                    "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                    "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                    "PREMIUM" -> R.drawable.ic_verified_blue_24
                    else -> R.drawable.ic_verified_red_24
                })
                // Only CONTENT_CREATOR sets text and a shader here. For any other membership this
                // branch does not touch the view.
                if (data.membership == "CONTENT_CREATOR") {
                    membership.setText(R.string.content_creator)
                    // The gradient runs from x 0 to the measured width of the label and from y 0
                    // to the text size. Without a positions array, its four colours are spread
                    // evenly. CLAMP repeats the edge colours past that width.
                    membership.paint.shader = LinearGradient(0f, 0f, membership.paint.measureText(context.getString(R.string.content_creator)), membership.textSize, intArrayOf(context.getColor(R.color.razzmatazz), context.getColor(R.color.yellow), context.getColor(R.color.purple), context.getColor(R.color.deep_sky_blue)), null, Shader.TileMode.CLAMP)
                }
                // Same date format as the other request rows, written to slot d only when the date
                // is non-null.
                val date = data.date
                if (date != null) (binding.d as TextView).text = " (${DateFormatter.formatTimeOfDay(context, date)}) ${DateFormatter.formatRelativeDay(context, date)}"
                if (data.user?.profilePicture.isNullOrEmpty().not()) {
                    val imageUrl = "https://media.example/cdn/users/profile_pictures/${data.user?.profilePicture ?: ""}"
                    Glide.with(context).load(imageUrl).into(binding.i as ShapeableImageView)
                } else if (data.user?.googleProfilePicture.isNullOrEmpty().not()) {
                    val imageUrl = data.user?.googleProfilePicture
                    Glide.with(context).load(imageUrl).into(binding.i as ShapeableImageView)
                } else (binding.i as ShapeableImageView).setImageResource(R.drawable.ic_account_circle_24)
                (binding.b as MaterialButton).visibility = if (data.status == 1) View.VISIBLE else View.GONE
                (binding.c as MaterialButton).visibility = if (data.status == 1) View.VISIBLE else View.GONE
                // Status 1 means pending: both buttons are visible and the status text is hidden.
                status.visibility = if (data.status == 1) View.GONE else View.VISIBLE
                // 2 shows "confirmed". Any other non-pending value shows "denied".
                status.setText(if (data.status == 2) R.string.confirmed else R.string.denied)
                // Confirmed is green and denied is red. The three listeners that follow use tags 0
                // (b), 1 (c) and 2 (the root h).
                status.setTextColor(context.getColor(if (data.status == 2) R.color.green else R.color.red))
                (binding.b as MaterialButton).setOnClickListener(MembershipClickListener(owner, holder, data, 0))
                (binding.c as MaterialButton).setOnClickListener(MembershipClickListener(owner, holder, data, 1))
                (binding.h as ConstraintLayout).setOnClickListener(MembershipClickListener(owner, holder, data, 2))
            }
            12 -> {
                // Reaction rows read wh_2's lettered slots. a gets the "@" username, c the display
                // name and h the emoji.
                val holder = holder as UserReactionHolder
                val data = r(position) as MessageReaction? ?: return
                val context = this.context
                val binding = holder.binding
                val owner = holder.owner
                val verificationTick = binding.i as ImageView
                // The username is prefixed with "@", so "kai" shows as "@kai".
                CommonUtils.setFormattedText(arrayOf(), 0, "@${data.user?.username}", binding.a as TextView)
                (binding.c as TextView).text = data.user?.displayName
                verificationTick.visibility = if (data.user?.acctStatus == "VERIFIED") View.VISIBLE else View.GONE
                verificationTick.setImageResource(when (data.user?.membership) {
                    "NORMAL" -> R.drawable.ic_verified_blue_24
                    "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                    "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                    "PREMIUM" -> R.drawable.ic_verified_blue_24
                    else -> R.drawable.ic_verified_red_24
                })
                // The same picture priority as the request rows. Each chosen URL is loaded twice,
                // into the photo e and into the background f.
                if (data.user?.profilePicture.isNullOrEmpty().not()) {
                    val imageUrl = "https://media.example/cdn/users/profile_pictures/${data.user?.profilePicture ?: ""}"
                    Glide.with(context).load(imageUrl).into(binding.e as ShapeableImageView)
                    // override(4, 4) makes Glide decode the picture at 4 by 4 pixels, so the
                    // background view shows that tiny image scaled up.
                    Glide.with(context).load(imageUrl).override(4, 4).into(binding.f as ShapeableImageView)
                } else if (data.user?.googleProfilePicture.isNullOrEmpty().not()) {
                    val imageUrl = data.user?.googleProfilePicture
                    Glide.with(context).load(imageUrl).into(binding.e as ShapeableImageView)
                    Glide.with(context).load(imageUrl).override(4, 4).into(binding.f as ShapeableImageView)
                } else {
                    (binding.e as ShapeableImageView).setImageResource(R.drawable.ic_account_circle_24)
                    (binding.f as ShapeableImageView).setImageResource(0)
                }
                (binding.h as TextView).text = data.emoji
                (binding.d as RelativeLayout).setOnClickListener(UserReactionClickListener(owner, holder, data, 3))
            }
            13 -> {
                // Top-person rows use RankedItemBinding's named fields, like the company branch,
                // but take their text from a Person.
                val holder = holder as StarsRankHolder
                val data = r(position) as Person? ?: return
                val binding = holder.binding
                val owner = holder.owner
                binding.name.text = data.name
                // jpName is hidden only when localeName is null and either givenName or familyName
                // is null.
                binding.jpName.visibility = if (data.localeName == null && (data.givenName == null || data.familyName == null)) View.GONE else View.VISIBLE
                // localeName wins. Without it, both given and family names are required: givenName
                // "Aki" with familyName "Sato" shows "(Aki Sato)".
                if (data.localeName != null) {
                    CommonUtils.setFormattedText(arrayOf(), 0, "(${data.localeName})", binding.jpName)
                } else if (data.givenName != null && data.familyName != null) {
                    // Reached only when localeName is null and both name parts exist. In every
                    // other case the text is left as it was.
                    CommonUtils.setFormattedText(arrayOf(), 0, "(${data.givenName} ${data.familyName})", binding.jpName)
                }
                binding.favoritesParent.visibility = if (data.favorites == null) View.GONE else View.VISIBLE
                binding.favorites.text = data.favorites?.let { String.format(Locale.US, "%,d", it) }
                binding.image.clipToOutline = true
                if (data.photo.isNullOrEmpty().not()) {
                    val photo = data.photo
                    val imageUrl = ViewHelpers.checkedConcat(photo, "photo", "https://media.example/cdn/res/people/photos/", photo, ".jpg")
                    val loader = Coil.imageLoader(binding.image.context)
                    val request = ImageRequest.Builder(binding.image.context)
                    request.data(imageUrl)
                    loader.enqueue(request.target(binding.image).build())
                } else {
                    val loader = Coil.imageLoader(binding.image.context)
                    val request = ImageRequest.Builder(binding.image.context)
                    request.data("https://media.example/cdn/res/assets/no-person-photo.png")
                    loader.enqueue(request.target(binding.image).build())
                }
                binding.favorites.text = data.favorites?.let { String.format(Locale.US, "%,d", it) }
                binding.rankCrownIcon.visibility = if (holder.b() > 99) View.GONE else View.VISIBLE
                binding.rankCrownIcon.setImageResource(if (holder.b() <= 2) R.drawable.ic_golden_crown_24 else R.drawable.ic_silver_crown_24)
                CommonUtils.setFormattedText(arrayOf(), 0, "#${holder.b().plus(1)}", binding.rank)
                binding.root.setOnClickListener(DetailClickListener(owner, holder, data, binding, 29))
            }
            14 -> {
                // Post cells use VideoGridBinding's numbered slots: thirdView is the thumbnail,
                // secondView the cell, and firstView the option icon.
                val holder = holder as VideoGridHolder
                // Only a null post returns early. The thumbnail below is requested even when
                // videoThumbnail is null.
                val data = r(position) as Post? ?: return
                val binding = holder.binding
                val owner = holder.owner
                (binding.thirdView as ImageView).clipToOutline = true
                val thumbnail = binding.thirdView as ImageView
                // A null videoThumbnail leaves the part after the thumbnails prefix empty.
                val thumbnailUrl = "https://media.example/cdn/community/posts/videos/thumbnails/${data.videoThumbnail ?: ""}"
                val loader = Coil.imageLoader(thumbnail.context)
                val request = ImageRequest.Builder(thumbnail.context)
                request.data(thumbnailUrl)
                // The request is not enqueued here. It goes to CommonUtils.loadWithPlaceholder()
                // together with the target, the black colour resource and the loader.
                CommonUtils.loadWithPlaceholder(request, thumbnail, R.color.black, loader)
                (binding.secondView as FrameLayout).setOnClickListener(ItemClickListener4(owner, holder, data, 0))
                (binding.firstView as ImageView).setOnClickListener(ItemClickListener4(owner, holder, data, 1))
            }
            15 -> {
                // Character–voice-actor rows read wh_2's lettered slots. d and h hold the
                // character and actor names, and c and g are the two tappable blocks.
                val holder = holder as RelativeLayoutHolderB
                val data = r(position) as CharactersRelated? ?: return
                val binding = holder.binding
                val owner = holder.owner
                // Slot a is the voice actor's photo and e the character's photo.
                val personPhoto = binding.a as ImageView
                val characterPhoto = binding.e as ImageView
                (binding.d as TextView).text = data.character.name
                (binding.h as TextView).text = data.voiceActor.name
                (binding.f as TextView).setText(when (data.character.role) {
                    // Role 1 shows "main" and role 2 "supporting", and anything else shows
                    // "unknown". The actor's language code below is mapped the same way, with
                    // unlisted codes falling back to "unknown".
                    1 -> R.string.role_main
                    2 -> R.string.role_supporting
                    else -> R.string.unknown
                })
                (binding.i as TextView).setText(when (data.voiceActor.language) {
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
                })
                characterPhoto.clipToOutline = true
                // A non-empty character photo loads from the character-photo prefix plus ".jpg".
                // Otherwise the no-character placeholder is requested.
                if (data.character.photo.isNullOrEmpty().not()) {
                    val imageUrl = CommonUtils.concat("https://media.example/cdn/res/characters/photos/", data.character.photo, ".jpg")
                    val loader = Coil.imageLoader(characterPhoto.context)
                    val request = ImageRequest.Builder(characterPhoto.context)
                    request.data(imageUrl)
                    loader.enqueue(request.target(characterPhoto).build())
                } else {
                    val loader = Coil.imageLoader(characterPhoto.context)
                    val request = ImageRequest.Builder(characterPhoto.context)
                    request.data("https://media.example/cdn/res/assets/no-character-photo.png")
                    loader.enqueue(request.target(characterPhoto).build())
                }
                personPhoto.clipToOutline = true
                // The voice actor's photo follows the same pattern with the people-photo prefix
                // and the no-person placeholder.
                if (data.voiceActor.photo.isNullOrEmpty().not()) {
                    val imageUrl = CommonUtils.concat("https://media.example/cdn/res/people/photos/", data.voiceActor.photo, ".jpg")
                    val loader = Coil.imageLoader(personPhoto.context)
                    val request = ImageRequest.Builder(personPhoto.context)
                    request.data(imageUrl)
                    loader.enqueue(request.target(personPhoto).build())
                } else {
                    val loader = Coil.imageLoader(personPhoto.context)
                    val request = ImageRequest.Builder(personPhoto.context)
                    request.data("https://media.example/cdn/res/assets/no-person-photo.png")
                    loader.enqueue(request.target(personPhoto).build())
                }
                (binding.c as LinearLayout).setOnClickListener(DetailsClickListener(owner, holder, data, binding, 0))
                (binding.g as LinearLayout).setOnClickListener(DetailsClickListener(owner, holder, data, binding, 1))
            }
            16 -> {
                // Staff log rows use MultiLayoutBinding's named slots, in the order that
                // onCreateViewHolder() passed them.
                val holder = holder as StaffLogHolder
                val data = r(position) as StaffLog? ?: return
                // The cast holds because the viewType 16 constructor accepts only a
                // StaffActivityLogActivity.
                val context = this.context as StaffActivityLogActivity
                val binding = holder.binding
                val owner = holder.owner
                // Maps the action code to its label string. Any code not listed, including null,
                // shows "other".
                val action = when (data.action) {
                    "BAN" -> R.string.action_ban
                    "CHANGE_MEMBERSHIP" -> R.string.action_change_membership
                    "DELETE" -> R.string.delete_content
                    "DELETE_PROFILE_COVER" -> R.string.action_delete_profile_cover
                    "DELETE_PROFILE_PICTURE" -> R.string.action_delete_profile_picture
                    "EDIT" -> R.string.edit_content
                    "EDIT_ACCOUNT_EMAIL" -> R.string.edit_email
                    "EDIT_ACCOUNT_LOCATION" -> R.string.edit_location
                    "EDIT_PROFILE" -> R.string.edit_profile
                    "EDIT_PROFILE_DISPLAY_NAME" -> R.string.edit_display_name
                    "EDIT_PROFILE_INTRO" -> R.string.edit_intro
                    "EDIT_PROFILE_USERNAME" -> R.string.edit_username
                    "MARK_ACCOUNT_DELETION" -> R.string.action_schedule_for_deletion
                    "RESTORE" -> R.string.restore_content
                    "STARS_RECEIVED" -> R.string.received_stars
                    "UNBAN" -> R.string.action_unban
                    "UNVERIFY" -> R.string.action_unverify
                    "VERIFY" -> R.string.action_verify
                    else -> R.string.other
                }
                // A second lookup on the same codes picks the colour. An unlisted action gets
                // sunset orange, the same colour as EDIT_ACCOUNT_LOCATION.
                val actionColor = when (data.action) {
                    "BAN" -> R.color.milano_red
                    "CHANGE_MEMBERSHIP" -> R.color.brilliant_azure
                    "DELETE" -> R.color.tyrian_purple
                    "DELETE_PROFILE_COVER" -> R.color.brilliant_azure
                    "DELETE_PROFILE_PICTURE" -> R.color.brilliant_azure
                    "EDIT" -> R.color.corn_flower
                    "EDIT_ACCOUNT_EMAIL" -> R.color.brilliant_azure
                    "EDIT_ACCOUNT_LOCATION" -> R.color.sunset_orange
                    "EDIT_PROFILE" -> R.color.brilliant_azure
                    "EDIT_PROFILE_DISPLAY_NAME" -> R.color.brilliant_azure
                    "EDIT_PROFILE_INTRO" -> R.color.brilliant_azure
                    "EDIT_PROFILE_USERNAME" -> R.color.brilliant_azure
                    "MARK_ACCOUNT_DELETION" -> R.color.razzmatazz
                    "RESTORE" -> R.color.green
                    "STARS_RECEIVED" -> R.color.gold
                    "UNBAN" -> R.color.malachite
                    "UNVERIFY" -> R.color.lochmara
                    "VERIFY" -> R.color.summer_sky
                    else -> R.color.sunset_orange
                }
                // The resolved colour is shared by the action label, the load-by-action icon tint
                // and the note text.
                val actionColorValue = context.getColor(actionColor)
                // Topic codes 8, 9, 10, 12, 13 and 16 map to user, post, comment, review, group
                // and event. Every other code shows "other".
                val topic = when (data.topic) {
                    8 -> context.getString(R.string.user)
                    9 -> context.getString(R.string.post)
                    10 -> context.getString(R.string.comment)
                    12 -> context.getString(R.string.review)
                    13 -> context.getString(R.string.group)
                    16 -> context.getString(R.string.event)
                    else -> context.getString(R.string.other)
                }
                // Locals for the two views that are used more than once below.
                val topicDetails = binding.actionTopicDetails as ImageView
                val actionTypeNote = binding.actionTypeNote as TextView
                (binding.actionType as TextView).setText(action)
                (binding.actionType as TextView).setTextColor(actionColorValue)
                (binding.actionLoadByAction as ImageView).imageTintList = ColorStateList.valueOf(actionColorValue)
                // The note under the action is shown only when amount is non-empty, and it takes
                // the action's colour.
                val hasAmount = data.amount.isNullOrEmpty().not()
                actionTypeNote.visibility = if (hasAmount) View.VISIBLE else View.GONE
                actionTypeNote.setTextColor(actionColorValue)
                // For bans the amount is a length in minutes, shown as days, hours and minutes
                if (hasAmount) data.amount?.toIntOrNull().let {
                    // toIntOrNull() is followed by let without a safe call, so the block runs even
                    // when the amount is not an integer.
                    if (data.action == "BAN") {
                        // The minutes are split with integer division: days = it / 1440, hours =
                        // the remainder / 60, minutes = what is left. For 1505 minutes that gives
                        // 1 day, 1 hour and 5 minutes. A ban amount that is not an integer shows
                        // the permanent-ban text instead.
                        if (it != null) actionTypeNote.text = context.getString(R.string.d_h_s_values, "${it / 60 / 24}", "${(it - (it / 60 / 24 * 60 * 24)) / 60}", "${it - (it / 60 / 24 * 60 * 24) - ((it - ((it / 60 / 24) * 60 * 24)) / 60 * 60)}")
                        else actionTypeNote.text = context.getString(R.string.permanent_ban)
                    } else actionTypeNote.text = data.amount
                }
                (binding.staffUserData as TextView).text = context.getString(R.string.action_by_value_id_value, "${data.staffUser?.displayName ?: ""}", "${data.staffUser?.mstaId}")
                // The topic-details button is hidden for topic 12 and shown for every other topic.
                topicDetails.visibility = if (data.topic == 12) View.GONE else View.VISIBLE
                (binding.topicData as TextView).text = context.getString(R.string.topic_value_id_value, topic, "${data.topicId}")
                (binding.noteParent as LinearLayout).visibility = if (data.note != null) View.VISIBLE else View.GONE
                (binding.note as TextView).text = data.note ?: ""
                (binding.originalStatusParent as LinearLayout).visibility = if (data.original != null) View.VISIBLE else View.GONE
                (binding.originalStatus as TextView).text = data.original
                (binding.actionLoadByAction as ImageView).setOnClickListener(ActivityLogClickListener(owner, holder, data, 0))
                (binding.actionStaffUserProfile as ImageView).setOnClickListener(ActivityLogClickListener(owner, holder, data, 1))
                // Tags: 0 for load-by-action, 1 for the staff profile, 2 for topic details, 3 for
                // copy note and 4 for copy original status.
                topicDetails.setOnClickListener(ActivityLogClickListener(owner, holder, data, 2))
                // actionCopyNote is used without a cast, unlike its sibling slots.
                binding.actionCopyNote.setOnClickListener(ActivityLogClickListener(owner, holder, data, 3))
                (binding.actionCopyOriginalStatus as ImageView).setOnClickListener(ActivityLogClickListener(owner, holder, data, 4))
            }
            17 -> {
                // Withdrawal rows read BottomBarBinding's numbered slots, in the thirteen-view
                // order built in onCreateViewHolder().
                val holder = holder as StarsWithdrawalHolder
                val data = r(position) as StaffStarsWithdrawalRequest? ?: return
                val context = this.context
                val binding = holder.binding
                val owner = holder.owner
                // firstView and secondView are the confirm and deny buttons, eighthView the photo,
                // twelfthView the tick and eleventhView the status.
                val confirmButton = binding.firstView as MaterialButton
                val denyButton = binding.secondView as MaterialButton
                val profilePhoto = binding.eighthView as ShapeableImageView
                val verificationTick = binding.twelfthView as ImageView
                val status = binding.eleventhView as TextView
                (binding.tenthView as TextView).text = context.getString(R.string.staff_stars_withdrawal_request)
                (binding.fourthView as TextView).text = data.user?.displayName
                verificationTick.visibility = if (data.user?.acctStatus == "VERIFIED") View.VISIBLE else View.GONE
                verificationTick.setImageResource(when (data.user?.membership) {
                    "NORMAL" -> R.drawable.ic_verified_blue_24
                    "CONTENT_CREATOR" -> R.drawable.ic_verified_gold_24
                    "FORMER_MODERATOR" -> R.drawable.ic_verified_silver_24
                    "PREMIUM" -> R.drawable.ic_verified_blue_24
                    else -> R.drawable.ic_verified_red_24
                })
                (binding.thirdView as TextView).text = data.amount.toString()
                (binding.sixthView as LinearLayout).visibility = if (data.note != null) View.VISIBLE else View.GONE
                (binding.fifthView as TextView).text = data.note ?: ""
                // Same date text as the other request rows, in ninthView. A null date leaves the
                // previous text in place.
                val date = data.date
                if (date != null) (binding.ninthView as TextView).text = " (${DateFormatter.formatTimeOfDay(context, date)}) ${DateFormatter.formatRelativeDay(context, date)}"
                // Uploaded picture first, then googleProfilePicture, and otherwise the default
                // account icon.
                if (data.user?.profilePicture.isNullOrEmpty().not()) {
                    val imageUrl = "https://media.example/cdn/users/profile_pictures/${data.user?.profilePicture}"
                    Glide.with(context).load(imageUrl).into(profilePhoto)
                } else if (data.user?.googleProfilePicture.isNullOrEmpty().not()) {
                    val imageUrl = data.user?.googleProfilePicture
                    Glide.with(context).load(imageUrl).into(profilePhoto)
                } else profilePhoto.setImageResource(R.drawable.ic_account_circle_24)
                // Status 1 means pending: both buttons are shown and the status text is hidden.
                confirmButton.visibility = if (data.status == 1) View.VISIBLE else View.GONE
                denyButton.visibility = if (data.status == 1) View.VISIBLE else View.GONE
                status.visibility = if (data.status == 1) View.GONE else View.VISIBLE
                // 2 shows "confirmed" in green. Any other non-pending value shows "denied" in red.
                status.setText(if (data.status == 2) R.string.confirmed else R.string.denied)
                status.setTextColor(context.getColor(if (data.status == 2) R.color.green else R.color.red))
                // Tags: 0 for confirm, 1 for deny and 2 for the row root in seventhView.
                confirmButton.setOnClickListener(WithdrawalRequestClickListener(owner, holder, data, 0))
                denyButton.setOnClickListener(WithdrawalRequestClickListener(owner, holder, data, 1))
                (binding.seventhView as ConstraintLayout).setOnClickListener(WithdrawalRequestClickListener(owner, holder, data, 2))
            }
            18 -> {
                // Transaction rows read the numbered slots of CharacterCastingBinding, in the
                // argument order used in onCreateViewHolder().
                val holder = holder as StarsTransactionHolder
                val data = r(position) as StarTransactionLog? ?: return
                // The cast holds because the viewType 18 constructor requires a
                // StaffUsersStarTransactionsLogActivity.
                val context = this.context as StaffUsersStarTransactionsLogActivity
                val binding = holder.binding
                val owner = holder.owner
                // Maps the transaction code to its label. Unlisted codes, including null, show
                // "other".
                val tran = when (data.transaction) {
                    "ANIMATED_PROFILE_COVER" -> R.string.action_set_animated_profile_cover
                    "ANIMATED_PROFILE_PICTURE" -> R.string.action_set_animated_profile_picture
                    "CHAT_GROUP_CREATION" -> R.string.action_create_group
                    "EVENT_CREATION" -> R.string.action_create_event
                    "POST_GIFT" -> R.string.post_gift
                    "STANDARD_VERIFICATION_MONTHLY" -> R.string.standard_verification
                    "TRANSFER" -> R.string.stars_transfer
                    "UNLOCK_STICKER_PACK" -> R.string.stickers_pack
                    else -> R.string.other
                }
                // Every transaction uses dark gold, whatever its type.
                val actionColorValue = context.getColor(R.color.dark_gold)
                // The same topic mapping as the staff log: 8, 9, 10, 12, 13 and 16, with "other"
                // for everything else.
                val topic = when (data.topic) {
                    8 -> context.getString(R.string.user)
                    9 -> context.getString(R.string.post)
                    10 -> context.getString(R.string.comment)
                    12 -> context.getString(R.string.review)
                    13 -> context.getString(R.string.group)
                    16 -> context.getString(R.string.event)
                    else -> context.getString(R.string.other)
                }
                val transactionType = binding.seventhView as TextView
                val topicDetails = binding.thirdView as ImageView
                val loadByTransaction = binding.secondView as ImageView
                transactionType.setText(tran)
                transactionType.setTextColor(actionColorValue)
                // The shader spans the measured width of the label string, fading from dark gold
                // to light gold and back to dark. It replaces the plain text colour set just
                // above.
                transactionType.paint.shader = LinearGradient(0f, 0f, transactionType.paint.measureText(context.getString(tran)), transactionType.textSize, intArrayOf(context.getColor(R.color.dark_gold), context.getColor(R.color.light_gold), context.getColor(R.color.dark_gold)), null, Shader.TileMode.CLAMP)
                loadByTransaction.imageTintList = ColorStateList.valueOf(actionColorValue)
                (binding.fifthView as TextView).text = "${data.amount ?: 0}"
                (binding.fourthView as TextView).text = context.getString(R.string.action_by_value_id_value, "${data.actionUser?.displayName ?: ""}", "${data.actionUser?.mstaId}")
                // The topic-details icon is hidden for topic 12, as in the staff log.
                topicDetails.visibility = if (data.topic == 12) View.GONE else View.VISIBLE
                (binding.sixthView as TextView).text = context.getString(R.string.topic_value_id_value, topic, "${data.topicId}")
                // Tags: 0 for load-by-transaction, 1 for topic details and 2 for the acting user's
                // profile icon in firstView.
                loadByTransaction.setOnClickListener(StarsTransactionClickListener(owner, holder, data, 0))
                topicDetails.setOnClickListener(StarsTransactionClickListener(owner, holder, data, 1))
                (binding.firstView as ImageView).setOnClickListener(StarsTransactionClickListener(owner, holder, data, 2))
            }
            else -> {
                // Notification rows (viewType 19) use numbered slots. seventhView is the actor's
                // photo, fourthView the message, secondView the quoted body and firstView the
                // action icon.
                val holder = holder as NotificationHolder
                val data = r(position) as UserNotification? ?: return
                val context = this.context
                val binding = holder.binding
                val owner = holder.owner
                // Picture priority: the uploaded actionUserProfilePicture, then
                // actionUserGoogleProfilePicture, and otherwise the default account icon.
                if (data.actionUserProfilePicture.isNullOrEmpty().not()) {
                    val imageUrl = "https://media.example/cdn/users/profile_pictures/${data.actionUserProfilePicture}"
                    Glide.with(context).load(imageUrl).into(binding.seventhView as ShapeableImageView)
                } else if (data.actionUserGoogleProfilePicture.isNullOrEmpty().not()) {
                    val imageUrl = data.actionUserGoogleProfilePicture
                    Glide.with(context).load(imageUrl).into(binding.seventhView as ShapeableImageView)
                } else (binding.seventhView as ShapeableImageView).setImageResource(R.drawable.ic_account_circle_24)
                (binding.fourthView as TextView).text = when (data.action) {
                    // Action 1 is a reaction, and the topic picks the message. Topic 9 also checks
                    // topicType, while 10, 11 and 16 use fixed strings. Any other topic gives an
                    // empty message.
                    1 -> when (data.topic) {
                        // topicType 2, 4 and 5 choose the photos, video and poll messages. Any
                        // other value falls back to the generic post message.
                        9 -> when (data.topicType) {
                            2 -> context.resources.getString(R.string.value_reacted_to_your_photos, data.actionUserDisplayName)
                            4 -> context.resources.getString(R.string.value_reacted_to_your_video, data.actionUserDisplayName)
                            5 -> context.resources.getString(R.string.value_reacted_to_your_poll, data.actionUserDisplayName)
                            else -> context.resources.getString(R.string.value_reacted_to_your_post, data.actionUserDisplayName)
                        }
                        10 -> context.resources.getString(R.string.value_reacted_to_your_comment, data.actionUserDisplayName)
                        11 -> context.resources.getString(R.string.value_reacted_to_your_reply, data.actionUserDisplayName)
                        16 -> context.getString(R.string.value_liked_your_event, data.actionUserDisplayName)
                        else -> ""
                    }
                    // Action 2 covers comments on topics 9, 3 and 16. Action 3 below covers
                    // replies on topics 9 and 10. Unlisted topics leave the message empty.
                    2 -> when (data.topic) {
                        9 -> context.resources.getString(R.string.value_commented_on_your_post, data.actionUserDisplayName)
                        3 -> context.resources.getString(R.string.value_commented_on_your_article, data.actionUserDisplayName)
                        16 -> context.getString(R.string.value_commented_on_your_event, data.actionUserDisplayName)
                        else -> ""
                    }
                    3 -> when (data.topic) {
                        9 -> context.resources.getString(R.string.value_replied_on_comment_on_your_post, data.actionUserDisplayName)
                        10 -> context.resources.getString(R.string.value_replied_on_your_comment, data.actionUserDisplayName)
                        else -> ""
                    }
                    // Actions 4, 5 and 6 ignore the topic and insert only the actor's display
                    // name.
                    4 -> context.resources.getString(R.string.value_following_you, data.actionUserDisplayName)
                    5 -> context.resources.getString(R.string.value_created_new_post, data.actionUserDisplayName)
                    6 -> context.resources.getString(R.string.value_voted_on_your_poll, data.actionUserDisplayName)
                    7 -> when (data.topic) {
                        9 -> context.resources.getString(R.string.value_mentioned_you_in_a_post, data.actionUserDisplayName)
                        10 -> context.resources.getString(R.string.value_mentioned_you_in_a_comment, data.actionUserDisplayName)
                        else -> ""
                    }
                    // Action 9 inserts the actor's name. Action 10 also inserts the amount as
                    // text, so 50 fills the second placeholder with "50".
                    9 -> context.resources.getString(R.string.value_gave_you_a_star, data.actionUserDisplayName)
                    // Actions not listed here, such as 8, produce an empty message.
                    10 -> context.resources.getString(R.string.value_sent_you_value_stars, data.actionUserDisplayName, data.amount.toString())
                    else -> ""
                }
                val body = binding.secondView as TextView
                val actionTypeIcon = binding.firstView as ImageView
                // The body is hidden when topicBody is null. The next line still writes it wrapped
                // in double quotes.
                body.visibility = if (data.topicBody != null) View.VISIBLE else View.GONE
                body.text = "\"${data.topicBody}\""
                // The action icon is hidden only for reactions (action 1). For every other action
                // it is shown.
                actionTypeIcon.visibility = if (data.action == 1) View.GONE else View.VISIBLE
                // 2 gives the discussion icon, 4 the followed icon, and 9 and 10 the star icon.
                // Any other action, such as 5, gets the bell. After this, isRead 1 selects the
                // plain background for the root in sixthView, and any other value selects the
                // surface one.
                actionTypeIcon.setImageResource(when (data.action) {
                    1 -> R.drawable.ic_reactions_24
                    2 -> R.drawable.ic_discussion_24
                    4 -> R.drawable.ic_baseline_followed_24
                    9 -> R.drawable.ic_app_star_24
                    10 -> R.drawable.ic_app_star_24
                    else -> R.drawable.ic_bells_24
                })
                (binding.thirdView as TextView).text = data.date?.let { DateFormatter.formatTimeAgo(context, it) }
                (binding.sixthView as ConstraintLayout).setBackgroundResource(if (data.isRead == 1) R.drawable.rectangle_solid_on_background else R.drawable.rectangle_solid_on_background_surface)
                (binding.fifthView as ImageView).setOnClickListener(NotificationClickListener(owner, holder, data, 0))
                (binding.sixthView as ConstraintLayout).setOnClickListener(NotificationClickListener(owner, holder, data, 1))
            }
        }
    }

}
