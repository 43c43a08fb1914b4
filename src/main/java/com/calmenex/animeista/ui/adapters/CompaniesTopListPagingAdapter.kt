/*
 * Shows a ranked, paged list of companies in which each row's rank number and crown come from its
 * adapter position rather than from the company. Pages arrive through PagingDataAdapter with
 * mstaId-based diffing. onBindViewHolder hands each loaded company to the holder's bind, which
 * fills in the name, locale name, favorites and logo and then derives the rank and crown. An
 * observer registered in init rebinds rows whose position shifts, so ranks stay in order after
 * inserts, removals and moves.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Company
import com.calmenex.animeista.databinding.ItemViewCompanyTopListBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.toDecimalNumberFormat

class CompaniesTopListPagingAdapter(
        private val context: Context,
        private val listener: CompaniesTopListPagingAdapter.OnItemInteractionListener)
    : PagingDataAdapter<Company, CompaniesTopListPagingAdapter.CompaniesTopListPagingViewHolder>(COMPANIES_DIFF_CALLBACK) {

    init {
        // Rank and crown come from the position, so rows that an insert, removal or move shifts
        // are bound again even when their company is unchanged.
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Example: with 20 rows after 2 are inserted at 5, rows 7 to 19 are rebound, since the
            // new rows bind on their own. These calls reach onItemRangeChanged, which is not
            // overridden, so the observer never triggers itself.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart + itemCount, getItemCount() - positionStart - itemCount)

            // Example: removing rows at 3 leaves 17, and positions 3 to 16 are rebound.
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, getItemCount() - positionStart)

            // Example: moving one row from 8 to 2 rebinds 7 rows starting at 2, which are
            // positions 2 to 8.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyItemRangeChanged(minOf(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + itemCount)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompaniesTopListPagingViewHolder {
        return CompaniesTopListPagingViewHolder(ItemViewCompanyTopListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CompaniesTopListPagingViewHolder, position: Int) {
        // Null placeholder items are skipped, as in the plain list.
        getItem(position)?.let {
            holder.bind(context, it)
        }
    }

    inner class CompaniesTopListPagingViewHolder(private val binding: ItemViewCompanyTopListBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Company) {
            binding.name.text = item.name

            binding.jpName.visibility = if (item.localeName != null) View.VISIBLE else View.GONE
            binding.jpName.text = "(${item.localeName})"

            binding.favoritesParent.visibility = if (item.favorites != null) View.VISIBLE else View.GONE
            // Clearing the text on null keeps a reused row from showing an earlier company's
            // count.
            if (item.favorites != null) {
                binding.favorites.text = item.favorites.toDecimalNumberFormat()
            } else {
                binding.favorites.text = null
            }

            binding.logo.clipToOutline = true
            // A null or empty logo loads a fixed placeholder, and any other value goes through
            // Constants.getCompanyLogo.
            if (item.logo.isNullOrEmpty()) {
                binding.logo.load("https://app.example/cdn/res/assets/no-company-logo.png")
            } else {
                binding.logo.load(Constants.getCompanyLogo(item.logo))
            }


            if (item.favorites != null) {
                binding.favorites.text = item.favorites.toDecimalNumberFormat()
            } else {
                binding.favorites.text = null
            }

            // Crown only for the top 100; gold for the first three, silver for the rest
            binding.rankCrownIcon.visibility = if (bindingAdapterPosition > 99) View.GONE else View.VISIBLE
            // Example: position 0 gets the gold crown and position 3 the silver one. At position
            // 100 the icon is hidden, but the image is still set.
            if (bindingAdapterPosition > 2) {
                binding.rankCrownIcon.setImageResource(
                    R.drawable.ic_silver_crown_24)
            } else {
                binding.rankCrownIcon.setImageResource(
                    R.drawable.ic_golden_crown_24)
            }

            // Ranks are one-based, so position 0 shows "#1" and position 9 shows "#10".
            binding.rank.text = "#${bindingAdapterPosition + 1}"

            // The position is read at tap time, so it matches the rank shown after any shift.
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item, binding.logo)
            }
        }
    }


    /**
     * There is only a row tap here, since this list has no delete control.
     */
    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Company, v: View)
    }


    companion object {
        private val COMPANIES_DIFF_CALLBACK = object : DiffUtil.ItemCallback<Company>() {
            override fun areItemsTheSame(oldItem: Company, newItem: Company): Boolean {
                return oldItem.mstaId == newItem.mstaId
            }

            override fun areContentsTheSame(oldItem: Company, newItem: Company): Boolean {
                return oldItem == newItem
            }
        }
    }
}
