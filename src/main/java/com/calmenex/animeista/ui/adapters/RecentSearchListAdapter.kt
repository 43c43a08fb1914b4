/*
 * Lists past search strings and tells a listener which one was tapped. The adapter keeps a
 * reference to the mutable list it was built with. The view holder writes each entry's text and
 * wires the row click. updateList swaps that list's contents and then redraws every row.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.SearchHistory
import com.calmenex.animeista.databinding.ItemViewSearchHistoryBinding

class RecentSearchListAdapter(
    private val context: Context,
    private val items: MutableList<SearchHistory>,
    private val listener: OnItemInteractionsListener) :
    RecyclerView.Adapter<RecentSearchListAdapter.RecentSearchListViewHolder>() {

    inner class RecentSearchListViewHolder(private val binding: ItemViewSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: SearchHistory) {
            binding.text.text = item.recentSearch

            binding.parent.setOnClickListener {
                // The position is read when the click happens, not at bind time, so it follows
                // later moves. It can be RecyclerView.NO_POSITION (-1) if the row is being
                // removed.
                listener.onItemClick(bindingAdapterPosition, item)
            }


        }


    }

    interface OnItemInteractionsListener {
        fun onItemClick(position: Int, item: SearchHistory)

    }

    // ViewHolder Methods -------------------------------------------------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchListViewHolder =
        RecentSearchListViewHolder(
            ItemViewSearchHistoryBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun onBindViewHolder(holder: RecentSearchListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount() = items.size

    // Utility ------------------------------------------------------------------------------------
    fun updateList(searchHistory: List<SearchHistory>) {
        // Clearing and refilling changes the same list object that was passed into the
        // constructor, so the caller sees the new contents too.
        this.items.clear()
        this.items.addAll(searchHistory)
        notifyDataSetChanged()
    }
}
