/*
 * Manages an editable list of flagged words. Each word is masked until revealed, and its intensity
 * is shown as a coloured label. The adapter owns changes to the list: additions, show toggles and
 * deletions update the ArrayList first and then send the matching notify call, so the RecyclerView
 * counts stay in step. Show and delete taps are then reported to the listener. Because the
 * ArrayList is passed in, the caller sees the same changes.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import app.model.FlaggedWord
import com.calmenex.animeista.databinding.ItemViewFlaggedWordBinding

class FlaggedWordsListAdapter(
    private val context: Context,
    private val items: ArrayList<FlaggedWord>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<FlaggedWordsListAdapter.FlaggedWordsListViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FlaggedWordsListViewHolder {
        val binding =
            ItemViewFlaggedWordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FlaggedWordsListViewHolder(binding)
    }

    /**
     * The word is appended, so its index is the new count minus one. For example, 3 words plus one
     * notifies index 3.
     */
    fun addWord(item: FlaggedWord) {
        items.add(item)
        notifyItemInserted(itemCount - 1)
    }

    override fun onBindViewHolder(holder: FlaggedWordsListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(context, item)
    }

    override fun getItemCount() = items.size

    inner class FlaggedWordsListViewHolder(private val binding: ItemViewFlaggedWordBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: FlaggedWord) {
            // A null word is treated as empty text and shows nothing when masked.
            binding.word.text = if (item.isShown) item.word else getMaskedWord(item.word ?: "")

            // Only "MEDIUM" and "LOW" are matched. Any other value, null included, shows as high.
            binding.intensity.setText(
                when (item.intensity) {
                    "MEDIUM" -> R.string.medium
                    "LOW" -> R.string.low
                    else -> R.string.high
                }
            )

            binding.intensity.setTextColor(
                ContextCompat.getColor(
                    context,
                    when (item.intensity) {
                        "MEDIUM" -> R.color.yellow_500
                        "LOW" -> R.color.malachite_900
                        else -> R.color.red
                    }
                )
            )

            // When the word is shown, the button offers to hide it, using the crossed-eye icon and
            // a green tint. When hidden, it offers to reveal, using the open eye and red.
            binding.actionShow.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, if (item.isShown) R.color.malachite_500 else R.color.red))
            binding.actionShow.setImageResource(if (item.isShown) R.drawable.ic_eye_crossed_24 else R.drawable.ic_baseline_eye_24)

            binding.actionShow.setOnClickListener {
                // The flag is changed on the list entry and the row is rebound to show the new
                // mask and icon. The listener then gets the item captured at bind time, which is
                // the same entry.
                items[bindingAdapterPosition].isShown = !items[bindingAdapterPosition].isShown
                notifyItemChanged(bindingAdapterPosition)
                listener.onShowClick(bindingAdapterPosition, item)
            }

            binding.actionDelete.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION appears while the holder is being removed or is not yet laid out; a
                // second tap then would remove the wrong row or go out of range.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The removal comes before notifyItemRemoved so the adapter's count already
                // matches. The listener gets the old position and the removed item.
                items.removeAt(position)
                notifyItemRemoved(position)
                listener.onDeleteClick(position, item)
            }
        }

        /**
         * Keeps the first and last letters and stars out the rest. For example, "spoiler" (7
         * letters) becomes "s*****r" with 5 stars.
         */
        fun getMaskedWord(word: String): String {
            if (word.length <= 2) {
                return word // Return the original word if length is 2 or less
            }

            val firstLetter = word.first()
            val lastLetter = word.last()
            val stars = "*".repeat(word.length - 2)

            return "$firstLetter$stars$lastLetter"
        }
    }

    interface OnItemInteractionsListener {
        fun onShowClick(position: Int, item: FlaggedWord)
        fun onDeleteClick(position: Int, item: FlaggedWord)
    }
}
