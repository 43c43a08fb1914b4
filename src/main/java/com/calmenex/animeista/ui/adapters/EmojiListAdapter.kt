/*
 * Shows a horizontal row of emoji reactions, each a tappable chip whose background marks whether
 * it is selected. The adapter only reads the list it is given and never changes a selection
 * itself. Each bind replays a short slide-in animation, so scrolling a chip back into view or
 * rebinding it animates it again. Taps go straight to the listener, which decides what a selection
 * means.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewEmojiReactionBinding

class EmojiListAdapter(
    private val context: Context,
    private val items: List<EmojiReaction>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<EmojiListAdapter.EmojiListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiListViewHolder {
        val binding =
            ItemViewEmojiReactionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EmojiListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EmojiListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(context, item)
    }

    override fun getItemCount() = items.size

    inner class EmojiListViewHolder(private val binding: ItemViewEmojiReactionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: EmojiReaction) {
            binding.emoji.text = item.emoji

            // Selected chips get a solid oval. The others keep a ripple oval, so unselected ones
            // still give touch feedback.
            if (item.selected) {
                binding.emoji.setBackgroundResource(R.drawable.oval_solid_on_background)
            } else {
                binding.emoji.setBackgroundResource(R.drawable.ripple_oval)
            }

            // Start each emoji shifted left by its position, then slide it into place
            binding.emoji.translationX = -(20 + (60 * bindingAdapterPosition)).toFloat()
            // Worked offsets: position 0 starts at -20 px and position 2 at -(20 + 120) = -140 px,
            // so later chips travel further in the same 250 ms.
            binding.emoji.animate().translationX(0f).setDuration(250L).start()

            // The position is read when the tap happens, not when the row is bound, while the item
            // is the one captured at bind time.
            binding.emoji.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item) }

        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: EmojiReaction)
    }
}
