/*
 * Shows a list of sticker packs, each row holding the pack name, a price block or its alternative,
 * an optional level requirement with badge, and a horizontal inner list of the pack's stickers.
 * onCreateViewHolder inflates the pack layout, checks that each required child exists and wraps
 * them in a holder tied to this adapter. onBindViewHolder then reads the user back through that
 * holder's adapter and sets each block's visibility from membership, price, ownership and level.
 * Every entry in items must be a Stickers, because binding casts without checking.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.utils.LevelUp
import app.dispatch.StickerPackClickListener
import app.model.Stickers
import app.model.User
import app.runnables.RecyclerAdapter
import androidx.viewbinding.ViewBindings
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.wh_2
import nj.ErrorMessages
import sg.LoadingErrorBinding

class StickerPackAdapter(
    val context: Context,
    val items: List<Any>,
    val user: User?,
    val listener: StickerPackClickListener?,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts throw if a holder from elsewhere or a non-Stickers entry reaches this
        // adapter.
        val viewHolder = holder as AdViewHolder
        val item = items[position] as Stickers
        val binding = viewHolder.binding
        val adapter = viewHolder.adapter
        val stickersRecyclerView = binding.i as RecyclerView
        val priceParent = binding.a as LinearLayout

        (binding.f as TextView).text = item.pack?.name

        // Show the price button based on User Membership Type and ownership status
        val user = adapter.user
        // Only the four listed membership strings can see a price; a null user or any other value
        // hides it. For those four, the price shows only for a priced pack whose isOwned is
        // exactly false, so a null isOwned hides it too. The block set just after this is always
        // given the opposite visibility, so exactly one of the two is shown.
        priceParent.visibility = when (user?.membership) {
            "NORMAL", "PREMIUM", "CONTENT_CREATOR", "FORMER_MODERATOR" ->
                if (item.pack?.price != null && item.isOwned == false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            else -> View.GONE
        }

        (binding.h as TextView).text = (item.pack?.price ?: 0).toString()
        (binding.g as LinearLayout).visibility =
            if (priceParent.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        // Show "Level Requirement" based on User Level and Pack Level Requirement
        (binding.e as LinearLayout).visibility = when (user?.membership) {
            "NORMAL", "PREMIUM", "CONTENT_CREATOR", "FORMER_MODERATOR" ->
                if ((item.pack?.level != null) && (LevelUp.getUserLevel(user?.expPoints ?: 0) < (item.pack?.level ?: 0))) {
                    // Reached when the pack has a level and the user's level, computed from
                    // expPoints with 0 when missing, is below it. For example, a pack at level 10
                    // with a computed level of 7 shows the requirement, while a computed level of
                    // 10 hides it.
                    View.VISIBLE
                } else {
                    View.GONE
                }
            else -> View.GONE
        }

        (binding.c as TextView).text = context.getString(R.string.unlock_at_level_value, (item.pack?.level ?: 0).toString())

        // A missing level counts as 0, so the badge is set only for packs at level 1 or above.
        if ((item.pack?.level ?: 0) >= 1) {
            (binding.d as ImageView).setImageResource(LevelUp.getUserLevelBadge(item.pack?.level ?: 0))
        }
        // A new listener is built on each bind from the adapter, holder and item, so a recycled
        // row acts on the item it currently shows.
        priceParent.setOnClickListener(MultiActionClickListener(
            adapter,
            viewHolder,
            item,
            29
        ))

        // Clearing the item animator turns off item animations in the inner sticker list.
        stickersRecyclerView.itemAnimator = null
        stickersRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The inner list gets a new adapter on every bind, and a pack with null stickers shows an
        // empty list.
        stickersRecyclerView.adapter =
            MultiTypeAdapter(
                context,
                item.stickers ?: listOf(),
                LoadingErrorBinding(item, adapter, context, 28)
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ErrorMessages.inflate(parent, R.layout.item_view_stickers_pack, parent, false)
        // Track the id being looked up so a missing view can be reported
        var missingId = R.id.level
        val level = ViewBindings.findChildViewById(view, R.id.level) as TextView?
        if (level != null) {
            missingId = R.id.level_badge
            val levelBadge = ViewBindings.findChildViewById(view, R.id.level_badge) as ImageView?
            if (levelBadge != null) {
                missingId = R.id.level_parent
                val levelParent = ViewBindings.findChildViewById(view, R.id.level_parent) as LinearLayout?
                if (levelParent != null) {
                    missingId = R.id.name
                    val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                    if (name != null) {
                        missingId = R.id.owned_icon
                        // owned_icon must exist, but it is not kept in the binding.
                        if ((ViewBindings.findChildViewById(view, R.id.owned_icon) as ImageView?) != null) {
                            missingId = R.id.owned_parent
                            val ownedParent = ViewBindings.findChildViewById(view, R.id.owned_parent) as LinearLayout?
                            if (ownedParent != null) {
                                // The inflated root must be a ConstraintLayout, or this cast
                                // throws.
                                val root = view as ConstraintLayout
                                missingId = R.id.price
                                val price = ViewBindings.findChildViewById(view, R.id.price) as TextView?
                                if (price != null) {
                                    missingId = R.id.price_parent
                                    val priceParent = ViewBindings.findChildViewById(view, R.id.price_parent) as LinearLayout?
                                    if (priceParent != null) {
                                        missingId = R.id.stickers_recycler_view
                                        val stickersRecyclerView =
                                            ViewBindings.findChildViewById(view, R.id.stickers_recycler_view) as RecyclerView?
                                        if (stickersRecyclerView != null) {
                                            val binding = wh_2(
                                                root, level, levelBadge, levelParent, name,
                                                ownedParent, price, priceParent, stickersRecyclerView
                                            )
                                            // The holder keeps this adapter, which
                                            // onBindViewHolder reads back to find the user.
                                            return AdViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails. missingId was set just before that lookup, so the message
        // names the first required child that is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
