/*
 * Shows a list of questions whose answers expand and collapse in place. The expanded state lives
 * on each Faq object in the supplied list, so toggling changes the caller's objects too. A tap on
 * a row's expand action goes to expandFaq, which flips the flag and rebinds only that row. Bind
 * then derives the answer's visibility and the arrow icon from the flag.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.calmenex.animeista.data.models.Faq
import com.calmenex.animeista.databinding.ItemViewFaqBinding

class FaqListAdapter(
    private val context: Context,
    private val items: List<Faq>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<FaqListAdapter.FaqListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqListViewHolder {
        val binding = ItemViewFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FaqListViewHolder(binding)
    }

    /**
     * Toggles instead of setting, so a second tap collapses the row again. Only the one row is
     * rebound.
     */
    fun expandFaq(position: Int) {
        items[position].expanded = !items[position].expanded
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: FaqListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(context, item)
    }

    override fun getItemCount() = items.size

    inner class FaqListViewHolder(private val binding: ItemViewFaqBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Faq) {
            binding.question.setText(item.question)
            binding.answer.setText(item.answer)
            // GONE rather than INVISIBLE, so a collapsed row takes no space for the answer.
            binding.answer.visibility = if (!item.expanded) View.GONE else View.VISIBLE
            // The arrow points up when expanded, meaning a tap will collapse, and down when
            // collapsed.
            binding.expandQuestionArrow.setImageResource(
                if (item.expanded) {
                    R.drawable.ic_arrow_up_24
                } else {
                    R.drawable.ic_arrow_down_24
                }
            )

            // The position is read at tap time, so it stays correct after rows above are inserted
            // or removed.
            binding.actionExpandQuestion.setOnClickListener {
                expandFaq(bindingAdapterPosition)
            }
        }
    }

    interface OnItemInteractionsListener {
        fun onExpandClick(position: Int, item: Faq)
    }
}
