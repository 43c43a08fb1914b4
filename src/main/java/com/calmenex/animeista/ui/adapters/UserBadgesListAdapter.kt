/*
 * Lists badges, each row showing a label and an icon chosen from the badge code.
 * onCreateViewHolder inflates the row binding, and onBindViewHolder passes the item at that
 * position to bind. bind picks the string and the drawable from the badge value.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calmenex.animeista.R
import app.model.UserBadge
import com.calmenex.animeista.databinding.ItemViewUserBadgeBinding

class UserBadgesListAdapter(
    private val context: Context,
    private val items: List<UserBadge>,
    private val listener: OnItemInteractListener
) :
    RecyclerView.Adapter<UserBadgesListAdapter.UserBadgesListViewHolder>() {

    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: UserBadge)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserBadgesListViewHolder {
        val binding = ItemViewUserBadgeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserBadgesListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserBadgesListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class UserBadgesListViewHolder(private val binding: ItemViewUserBadgeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: UserBadge) {
            binding.apply {

                // Badge 1 is the artist badge; all others show the author badge
                when (item.badge) {
                    // Both branches set the name and the icon, so a recycled row never keeps the
                    // previous badge's label or image.
                    1 -> {
                        // The label is fetched through the passed context, so it resolves from
                        // that context's resources.
                        name.text = context.getString(R.string.artists_badge)
                        icon.setImageResource(R.drawable.ic_artist_badge_24_2)
                    }
                    else -> {
                        // Any code other than 1, such as 0 or 2, gets the author label and icon.
                        name.text = context.getString(R.string.authors_badge)
                        icon.setImageResource(R.drawable.ic_author_badge_24)
                    }
                }
            }
        }
    }
}
