/*
 * Shows a fixed list of Toggleable switch rows and reports switch changes and sign-in prompt taps
 * to the listener. bind sets the title, optional hint and icon, shows a separator under every row
 * but the last, and shows a sign-in prompt on every row but the first when no user is signed in.
 * Each callback receives the row's adapter position read at event time together with the item. The
 * adapter never writes isChecked itself.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.model.User
import com.calmenex.animeista.databinding.ItemViewToggleableItemABinding

class ToggleableListAdapter(
    private val context: Context,
    private val user: User?,
    private val items: List<Toggleable>,
    private val listener: OnItemInteractionsListener,
) :
    RecyclerView.Adapter<ToggleableListAdapter.ToggleableListViewHolder>() {

    inner class ToggleableListViewHolder(private val binding: ItemViewToggleableItemABinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Toggleable) {
            binding.apply {
                title.setText(item.title)
                hint.isVisible = item.hint != null
                item.hint?.let { hint.setText(it) }
                icon.isVisible = item.icon != null
                item.icon?.let { icon.setImageResource(it) }

                // With no user and three rows, rows 1 and 2 show the prompt and row 0 does not.
                // The prompt's listeners are attached only when it is shown.
                val showSignInPrompt = user == null && bindingAdapterPosition > 0
                if (showSignInPrompt) {
                    signInForMore.setOnClickListener {
                        listener.onSignInClicked(bindingAdapterPosition, item)
                    }
                    signInForMore.setOnLongClickListener {
                        listener.onSignInLongClicked(bindingAdapterPosition, item)
                        // Returning true marks the long click as handled, so no further handling
                        // of that press follows.
                        true
                    }
                }
                signInForMore.isVisible = showSignInPrompt
                // With three items, rows 0 and 1 show the separator and row 2 hides it; INVISIBLE
                // keeps the row's height the same as the others.
                if (bindingAdapterPosition < items.size - 1) {
                    separator.visibility = View.VISIBLE
                } else {
                    separator.visibility = View.INVISIBLE
                }

                // The old listener is cleared and the checked state set before the new listener is
                // attached, otherwise a recycled listener would fire for another item.
                actionToggle.setOnCheckedChangeListener(null)
                // The switch state comes from item.isChecked. The listener has to update the item,
                // or a later rebind puts the old state back.
                actionToggle.isChecked = item.isChecked
                actionToggle.setOnCheckedChangeListener { _, isChecked ->
                    listener.onItemChecked(bindingAdapterPosition, item, isChecked)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToggleableListViewHolder {
        return ToggleableListViewHolder(
            ItemViewToggleableItemABinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ToggleableListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Positions come from bindingAdapterPosition when the event fires and can be
     * RecyclerView.NO_POSITION if the row was removed.
     */
    interface OnItemInteractionsListener {
        fun onItemChecked(position: Int, item: Toggleable, isChecked: Boolean)
        fun onSignInClicked(position: Int, item: Toggleable)
        fun onSignInLongClicked(position: Int, item: Toggleable)
    }
}
