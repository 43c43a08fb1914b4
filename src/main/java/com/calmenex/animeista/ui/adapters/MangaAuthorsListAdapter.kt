/*
 * Shows a fixed list of people as small grid cells with a name and a photo, and reports taps
 * through a listener interface. onCreateViewHolder inflates a cell, onBindViewHolder hands the
 * item at that position to bind, and bind fills the cell and wires the tap.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import app.model.Person
import com.calmenex.animeista.databinding.ItemViewPersonGridStaticMiniBinding

class MangaAuthorsListAdapter(
    private val context: Context,
    private val items: List<Person>,
    private val listener: OnItemInteractionListener
) : RecyclerView.Adapter<MangaAuthorsListAdapter.MangaAuthorsListViewHolder>() {

    inner class MangaAuthorsListViewHolder(private val binding: ItemViewPersonGridStaticMiniBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: Person) {
            binding.name.text = item.name
            // The cell layout has a roles line, which is always hidden here so only the name and
            // photo show.
            binding.roles.visibility = View.GONE

            binding.photo.clipToOutline = true

            // A null photo and an empty photo both use the fixed placeholder image instead of
            // building a photo address.
            if (!item.photo.isNullOrEmpty()) {
                binding.photo.load(Constants.getPersonPhoto(item.photo))
            } else {
                binding.photo.load("https://media-host.example/cdn/res/assets/no-person-photo.png")
            }

            binding.parent.setOnClickListener {
                // The position is read when the tap happens rather than at bind time, so it
                // matches the cell's current place in the adapter.
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MangaAuthorsListViewHolder {
        return MangaAuthorsListViewHolder(
            ItemViewPersonGridStaticMiniBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MangaAuthorsListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Person)
    }
}
