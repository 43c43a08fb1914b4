package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Character
import com.calmenex.animeista.databinding.ItemViewCharacterMostPopularListBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.toDecimalNumberFormat

class CharactersMostPopularListPagingAdapter(
    private val context: Context,
    private val listener: OnItemInteractionListener
): PagingDataAdapter<Character, CharactersMostPopularListPagingAdapter.CharactersMostPopularListPagingViewHolder>(
    CHARACTER_DIFF_CALLBACK
) {
    companion object {
        private val CHARACTER_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Character>() {
            override fun areItemsTheSame(oldItem: Character, newItem: Character) =
                oldItem.mstaId == newItem.mstaId

            override fun areContentsTheSame(oldItem: Character, newItem: Character) =
                oldItem == newItem
        }
    }

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Character, v: View)
    }

    init {
        // Rank and crown come from the position, so rows that an insert, removal or move shifts
        // are bound again even when their character is unchanged.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart + itemCount, getItemCount() - positionStart - itemCount)

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, getItemCount() - positionStart)

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyItemRangeChanged(minOf(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + itemCount)
        })
    }

// The bind() method is where we take data items (characters) and put them into views (row cells).
// ... (binding.root field is where the reference to the view is stored)
    override fun onBindViewHolder(
        holder: CharactersMostPopularListPagingViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        // Null items are placeholders from paging and are not bound.
        if (item != null) {
            holder.bind(context, item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CharactersMostPopularListPagingViewHolder {
// In onCreateViewHolder, you create a view using the layout inflater from the binding class,
// ... which represent your layout XML.
        val itemBinding = ItemViewCharacterMostPopularListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return CharactersMostPopularListPagingViewHolder(itemBinding)
    }

    inner class CharactersMostPopularListPagingViewHolder(
        private val binding: ItemViewCharacterMostPopularListBinding
    ):
// In your ViewHolder class, you pass the binding.root to the super class,
// ... which stores it in the viewHolder.itemView field.
// You then use the binding object to access the view information when binding your data to the view.
// The binding object generated from the XML are direct references to the view hierarchy.
// ... This means that you no longer have to make calls like findViewById().
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Character) {
            binding.name.text = item.name
            // The alternative name is hidden only when both the kanji and locale names are null;
            // the kanji name wins when both exist.
            binding.localeName.isVisible = item.nameKanji != null || item.localeName != null
            binding.localeName.text = if (item.nameKanji != null) "(${item.nameKanji})" else "(${item.localeName})"
            binding.photo.clipToOutline = true
            if (item.photo.isNullOrEmpty()) {
                binding.photo.load("https://media.example/cdn/res/assets/no-character-photo.png")
            } else {
                binding.photo.load(Constants.getCharacterPhoto(item.photo))
            }

            binding.loves.text = item.loved?.let { it.toDecimalNumberFormat() }
            // A null unloved count sets null text, which clears any count left from a recycled
            // row.
            binding.unloves.text = item.unloved?.let { it.toDecimalNumberFormat() }
            // Only the first 100 positions, ranks #1 to #100, show a crown.
            binding.rankCrownIcon.isVisible = bindingAdapterPosition <= 99
            // Ranks #1 to #3 (positions 0 to 2) get the golden crown, later ranks the silver one.
            binding.rankCrownIcon.setImageResource(
                if (bindingAdapterPosition > 2)
                    R.drawable.ic_silver_crown_24
                else
                    R.drawable.ic_golden_crown_24
            )
            // Rank is position plus one, so position 0 shows "#1".
            binding.rank.text = "#${bindingAdapterPosition+1}"

// set the item list click listener
            binding.parent.setOnClickListener {
                // The position is taken when clicked, not when bound, so it follows later list
                // shifts.
                listener.onItemClick(bindingAdapterPosition, item, binding.photo)
            }
        }
    }
}
