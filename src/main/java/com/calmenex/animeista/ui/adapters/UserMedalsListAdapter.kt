/*
 * Shows the user's medals as RecyclerView rows backed by a list the adapter shares with its
 * caller. Each row gets a name, an icon and, for achievement levels 1 to 3, a star threshold; a
 * tap passes the row's current position and its medal to the listener. addMedalItem grows the list
 * and tells RecyclerView about the new row.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calmenex.animeista.R
import app.model.UserMedal
import com.calmenex.animeista.databinding.ItemViewUserMedalBinding

/**
 * The list is stored as given, so the caller and the adapter see the same entries.
 */
class UserMedalsListAdapter(private val context: Context,
        private val items: MutableList<UserMedal>,
        private val listener: OnItemInteractListener): RecyclerView.Adapter<UserMedalsListAdapter.UserAMedalsListViewHolder>() {

    interface OnItemInteractListener {

        fun onItemClick(position: Int, item: UserMedal)
    }

    inner class UserAMedalsListViewHolder(private val binding: ItemViewUserMedalBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: UserMedal) {

            binding.medalName.text = item.name
            // item.icon is used as a drawable resource id.
            binding.medalIcon.setImageResource(item.icon)

            // Level 1 passes "20+", level 2 "100+" and level 3 "250+" into value_stars; any other
            // level hides the details text.
            when (item.achievement) {
                1 -> binding.medalDetails.text = context.getString(R.string.value_stars, "20+")
                2 -> binding.medalDetails.text = context.getString(R.string.value_stars, "100+")
                3 -> binding.medalDetails.text = context.getString(R.string.value_stars, "250+")
                else -> binding.medalDetails.visibility = View.GONE
            }

            binding.parent.setOnClickListener {
                // The position is read at tap time, so it matches the row's current place in the
                // list.
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserAMedalsListViewHolder {
        val binding = ItemViewUserMedalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserAMedalsListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserAMedalsListViewHolder, position: Int) {
        val item = items[position]
        holder.bind(context, item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addMedalItem(position: Int, item: UserMedal) {
        // The medal always goes to the end of the list; position is used only for the notify call,
        // so with 3 medals the new one is stored at index 3.
        items.add(items.size, item)
        notifyItemInserted(position)
    }
}
