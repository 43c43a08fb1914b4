/*
 * Shows one pack's stickers as image cells loaded with Coil and passes each tap, with its adapter
 * position, to the listener. It applies no lock rules itself; StickerPacksListAdapter supplies a
 * listener that does.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Sticker
import com.calmenex.animeista.databinding.ItemViewStickerBinding
import androidx.recyclerview.widget.RecyclerView

class StickersListAdapter(private val context: Context, private val items: List<Sticker>, private val listener: OnItemInteractionsListener) :
    RecyclerView.Adapter<StickersListAdapter.StickersListViewHolder>() {

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, sticker: Sticker)
    }

    inner class StickersListViewHolder(private val binding: ItemViewStickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Sticker) {
            // The URL comes from Constants.getSticker, with a null image passed in as an empty
            // string, and the placeholder drawable shows until the image loads.
            binding.sticker.load("${Constants.getSticker(item.image?:"")}") {
                placeholder(R.drawable.rectangle_large_radius_solid_on_background_surface)
            }
            binding.sticker.setOnClickListener {
                // The position is read when the tap happens, so it reflects the row's current
                // place in this adapter.
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickersListViewHolder {
        return StickersListViewHolder(ItemViewStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StickersListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(context, item)
    }
}
