/*
 * Shows daily gifts in a RecyclerView, one row per DailyGift in the mutable list the caller passes
 * in. Each row's widgets are set from the item's redeemed code and its nextDayHoursLeft. Tapping
 * redeem only reports the row and item to the listener. The caller then sets the new code through
 * updateRedeemingStatus, which writes into that same list and rebinds the row.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import app.model.DailyGift
import com.calmenex.animeista.databinding.ItemViewDailyGiftBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.db

class DailyGiftsAdapter(
    private val context: Context,
    private val items: MutableList<DailyGift>,
    private val listener: OnItemInteractsListener
) : RecyclerView.Adapter<DailyGiftsAdapter.DailyGiftsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyGiftsViewHolder {
        val binding = ItemViewDailyGiftBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DailyGiftsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DailyGiftsViewHolder, position: Int) =
        holder.bind(context, items[position])

    inner class DailyGiftsViewHolder(
        private val binding: ItemViewDailyGiftBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: DailyGift) = with(binding) {
            day.text = context.resources.getString(R.string.day_value, item.day.toString())
            // The star text comes from the row position, not item.day: rows 0 to 4 show 1 and row
            // 5 onward shows 2.
            stars.text = if (bindingAdapterPosition < 5) "1" else "2"

            // Redeemed code 0 shows the button, 2 shows the progress bar and 1 shows the redeemed
            // sign; the dot is hidden only for 1.
            actionRedeem.isVisible = item.redeemed == 0
            redeemProgressBar.isVisible = item.redeemed == 2
            progressDot.isVisible = item.redeemed != 1
            redeemedSign.isVisible = item.redeemed == 1
            // A null hour count counts as 0, so the button is enabled only when no wait remains
            // and the code is 0; with 3 hours left it stays disabled and reads 3 followed by the
            // hours string.
            actionRedeem.isEnabled = (item.nextDayHoursLeft ?: 0) <= 0 && item.redeemed == 0
            if ((item.nextDayHoursLeft ?: 0) > 0) {
                actionRedeem.text =
                    String.format("${item.nextDayHoursLeft ?: 0}${context.resources.getString(R.string.times_hours)}")
                actionRedeem.icon =
                    ContextCompat.getDrawable(context, R.drawable.ic_baseline_hourglass_24)
                actionRedeem.iconSize = 16.db(context)
            } else {
                actionRedeem.icon = null
                actionRedeem.setText(if (item.redeemed == 0) R.string.action_redeem else R.string.redeemed)
            }
            actionRedeem.setOnClickListener {
                // The position is read at tap time, while item is the one captured when the row
                // was bound.
                listener.onRedeemClick(bindingAdapterPosition, item)

            }
        }
    }

    override fun getItemCount() = items.size

    interface OnItemInteractsListener {
        fun onRedeemClick(position: Int, item: DailyGift)

    }

    /**
     * A position outside the list throws IndexOutOfBoundsException; notifyItemChanged makes
     * RecyclerView call onBindViewHolder again so the row shows the new code.
     */
    fun updateRedeemingStatus(position :Int, redeem: Int) {
        items[position].redeemed = redeem
        notifyItemChanged(position)
    }
}
