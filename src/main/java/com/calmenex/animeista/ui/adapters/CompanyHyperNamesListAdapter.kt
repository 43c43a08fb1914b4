/*
 * Shows a fixed list of companies as clickable names separated by dots. Each bind sets the name
 * and wires a click that reports the position, the company and the clicked view to the listener.
 * It also hides the dot on the last row.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.model.Company
import app.binding.HyperTextBinding

class CompanyHyperNamesListAdapter(private val context: Context,
                                   private val items: List<Company>,
                                   private val listener: OnItemInteractionListener
) : RecyclerView.Adapter<CompanyHyperNamesListAdapter.CompanyHyperNamesListViewHolder>(
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyHyperNamesListViewHolder {
        val binding = HyperTextBinding.inflate(LayoutInflater.from(parent.context), parent)

        return CompanyHyperNamesListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompanyHyperNamesListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    /**
     * The count comes from the list given at construction, and the adapter itself does not change
     * that list.
     */
    override fun getItemCount() = items.size

    inner class CompanyHyperNamesListViewHolder(private val binding: HyperTextBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * The dot check uses the position at bind time, e.g. with three companies rows 0 and 1
         * show a dot and row 2 does not.
         */
        fun bind(
            context: Context,
            item: Company
        ) {
            with(binding) {
                text.text = item.name
                text.setOnClickListener {
                    listener.onItemClick(bindingAdapterPosition, item, it)
                }
                // Separator dot is shown between names, not after the last one
                binding.dot.isVisible = bindingAdapterPosition < itemCount - 1

            }
        }
    }

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Company, v: View)
    }
}
