/*
 * Shows a fixed list of Term entries, one row each, with a heading and body text. The list is read
 * by index on each bind. The heading shows only on the first row, and a row's body shows only
 * while its expanded flag is set.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.data.models.Term
import com.calmenex.animeista.databinding.ItemViewTermBinding

class TermsListAdapter(
    private val context: Context,
    private val items: List<Term>,
) :
    RecyclerView.Adapter<TermsListAdapter.TermsListViewHolder>() {

    inner class TermsListViewHolder(private val binding: ItemViewTermBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Term) {
            binding.apply {
                // Only position 0 shows its heading; every other row still gets the heading text
                // set but keeps it hidden.
                heading.isVisible = bindingAdapterPosition == 0
                heading.text = item.heading
                // expanded is read only at bind time, so flipping it takes effect only after that
                // row is rebound.
                term.isVisible = item.expanded
                term.text = item.terms
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermsListViewHolder {
        return TermsListViewHolder(
            ItemViewTermBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TermsListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount() = items.size
}
