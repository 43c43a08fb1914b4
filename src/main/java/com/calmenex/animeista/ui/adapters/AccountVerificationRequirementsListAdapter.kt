/*
 * Lists verification requirements as rows, each showing the title string and icon drawable of one
 * Nav item. selectItem marks at most one item as selected by writing straight into the caller's
 * Nav objects, then asks every row to redraw.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.databinding.ItemViewNavItemMembershipVerificationRequirementBinding

class AccountVerificationRequirementsListAdapter(
    private val context: Context,
    private val items: List<Nav>,
    private val listener: OnItemInteractionsListener
) : RecyclerView.Adapter<AccountVerificationRequirementsListAdapter.AccountVerificationRequirementsListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountVerificationRequirementsListViewHolder {
        val binding = ItemViewNavItemMembershipVerificationRequirementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AccountVerificationRequirementsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountVerificationRequirementsListViewHolder, position: Int) {
        // Rows are recycled, so bind must set both views every time.
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Any position outside 0 until size, such as -1, clears every selection. The loop notifies
     * each row, so the cost grows with the list length.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, nav ->
            nav.selected = index == position && index != -1
            notifyItemChanged(index)
        }
    }

    inner class AccountVerificationRequirementsListViewHolder(private val binding: ItemViewNavItemMembershipVerificationRequirementBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Nav) {

            // title
            binding.navTitle.setText(item.title)

            // icon
            binding.navIcon.setImageResource(item.icon)
        }
    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: Nav)

    }
}
