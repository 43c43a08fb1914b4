/*
 * Binds a fixed list of Person entries into grid cells that show a name, a line of role names and
 * a photo. The role line comes from the positions text, which holds either one position id or
 * several ids joined by ", ". Each id becomes a name through getPersonPositionName. A click on a
 * cell reports the item and its current adapter position to the listener.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Person
import com.calmenex.animeista.databinding.ItemViewPersonGridStaticBinding
import com.calmenex.animeista.utils.algorithms.Algorithms
import com.calmenex.animeista.utils.algorithms.Algorithms.isInteger

/**
 * Rows index items directly by position, and the row count is items.size.
 */
class AnimeStaffListAdapter(
    private val context: Context, private val items: List<Person>,
    private val listener: OnItemInteractionListener
) : RecyclerView.Adapter<AnimeStaffListAdapter.AnimeStaffListViewHolder>() {

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Person)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AnimeStaffListViewHolder {
        val binding = ItemViewPersonGridStaticBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AnimeStaffListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnimeStaffListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class AnimeStaffListViewHolder(private val binding: ItemViewPersonGridStaticBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, item: Person) {
            binding.name.text = item.name
            // Roles stay visible for an empty but non-null positions string.
            binding.roles.visibility = if (item.positions != null) View.VISIBLE else View.GONE
            // Positions hold one position id or a ", "-separated list of ids
            if (item.positions.isNullOrEmpty() || !item.positions!!.contains(","))
                // toIntOrNull passes null when the text is empty or not a number.
                binding.roles.text = getPersonPositionName(context, item.positions?.toIntOrNull())
            else {
                var positions = ""
                if (item.positions != null) {
                    // For "1, 4", count drops to 1 and then 0, so the first name gets the comma
                    // resource and a space after it and the last name gets nothing.
                    val items = item.positions!!.split(", ")
                    var count = items.size
                    for (i in items) {
                        count -= 1
                        // Parts that are not integers are skipped, and no name is added for them.
                        if (i.isInteger())
                            positions += String.format(
                                getPersonPositionName(context, i.toInt()) +
                                        if (count == 0) "" else ("${context.resources.getString(R.string.comma)} ")
                            )
                    }
                }
                binding.roles.text = positions
            }

            binding.photo.clipToOutline = true
            // A null or empty photo loads a fixed fallback image; otherwise the path goes through
            // Constants.getPersonPhoto.
            if (item.photo.isNullOrEmpty())
                binding.photo.load("https://media-host.example/cdn/res/assets/no-person-photo.png")
            else
                binding.photo.load(Constants.getPersonPhoto(item.photo))

            // The position is read when the click happens, not when the row is bound.
            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }
}
