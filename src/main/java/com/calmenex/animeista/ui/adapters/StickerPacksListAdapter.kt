/*
 * Shows a vertical list of sticker packs, each row holding a horizontal StickersListAdapter of
 * that pack's stickers. bind decides per row whether the price tag or the owned tag shows, and
 * whether a level lock shows, from the user's membership, the pack's ownership flag and the user's
 * level from LevelUp. Sticker taps pass a gate: a NORMAL or PREMIUM user with an unowned pack gets
 * a price toast, anyone else gets a level check, and only passing taps reach listener.onItemClick.
 * Price taps go to onUnlockPackClick, and updateStickersPackOwnership later sets isOwned on the
 * listed Stickers objects and rebinds the matching rows.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import app.model.Sticker
import app.model.Stickers
import app.model.StickersPack
import app.model.User
import com.calmenex.animeista.databinding.ItemViewStickersPackBinding
import com.calmenex.animeista.utils.LevelUp

class StickerPacksListAdapter(private val context: Context, private val items: List<Stickers>, val user: User?, val listener: OnItemInteractionsListener) :
    RecyclerView.Adapter<StickerPacksListAdapter.StickerPacksListViewHolder>() {

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Sticker)
        fun onUnlockPackClick(position: Int, item: StickersPack?)
    }

    inner class StickerPacksListViewHolder(private val binding: ItemViewStickersPackBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Stickers) {
            binding.name.text = item.pack?.name
            // The price shows only for NORMAL or PREMIUM users, a priced pack and isOwned exactly
            // false, so a null isOwned or a null user hides it.
            binding.priceParent.isVisible =
                (user?.membership == "NORMAL" || user?.membership == "PREMIUM") && item.pack?.price != null && item.isOwned == false
            binding.price.text = item.pack?.price?.toString() ?: "0"
            // The owned tag is always the opposite of the price tag, so it also shows for
            // priceless packs and for users of any other membership.
            binding.ownedParent.isVisible = binding.priceParent.isVisible.not()
            // The lock shows when the user's level is below the pack level, for example user level
            // 3 against pack level 5; a null user counts as 0 exp.
            binding.levelParent.isVisible =
                (user?.membership == "NORMAL" || user?.membership == "PREMIUM") && item.pack?.level != null && LevelUp.getUserLevel(user?.expPoints?:0) < (item.pack?.level?.toInt()?:0)
            binding.level.text = context.getString(R.string.unlock_on_level_value, item.pack?.level?.toString() ?:  "0")
            // The badge image is only set for pack levels of 1 or more; lower or missing levels
            // leave the view's image as it was.
            if ((item.pack?.level ?: 0) >= 1) {
                binding.levelBadge.setImageResource(LevelUp.getUserLevelBadge(item.pack?.level ?: 0))
            }
            binding.priceParent.setOnClickListener {
                this@StickerPacksListAdapter.listener.onUnlockPackClick(bindingAdapterPosition, item.pack)
            }
            binding.stickersRecyclerView.itemAnimator = null
            binding.stickersRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A new nested adapter is built on every bind, capturing this row's item so the gate
            // reads its current isOwned.
            binding.stickersRecyclerView.adapter = StickersListAdapter(context, item.stickers?: emptyList(), object: StickersListAdapter.OnItemInteractionsListener{
                override fun onItemClick(position: Int, sticker: Sticker) {
                    // Members must buy an unowned pack first; everyone else only faces the level gate
                    val isPackUnlocked = item.isOwned==true || !(user?.membership == "NORMAL" || user?.membership == "PREMIUM")
                    if (isPackUnlocked) {
                        // Passing the ownership check is not enough: with pack level 4 and user
                        // level 2 the toast shows and the listener is not called.
                        if (LevelUp.getUserLevel(user?.expPoints?:0) < (item.pack?.level?:0)) {
                            Toast.makeText(context, context.getString(R.string.unlock_on_level_value, (item.pack?.level?:0).toString()), Toast.LENGTH_LONG).show()
                            return
                        }
                        listener.onItemClick(position, sticker)
                    } else {
                        Toast.makeText(context, context.getString(R.string.unlock_this_pack_with_value_stars,item.pack?.price?.toString() ?: "0"), Toast.LENGTH_LONG).show()
                    }
                }

            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerPacksListViewHolder {
        return StickerPacksListViewHolder(ItemViewStickersPackBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StickerPacksListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(context, item)
    }

    /**
     * Rows are matched by pack mstaId; every match is updated and rebound, and an id with no match
     * changes nothing.
     */
    fun updateStickersPackOwnership(packId: Int, isOwned: Boolean) {
        items.forEachIndexed { index, item ->
            if (item.pack?.mstaId == packId) {
                item.isOwned = isOwned
                notifyItemChanged(index)
            }
        }
    }
}
