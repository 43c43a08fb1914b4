/*
 * Shows a list of PhotosViewer entries and loads each entry's photoUrl into the row's image with
 * Coil. The adapter keeps the list and listener as given. Rows share one layout:
 * onCreateViewHolder inflates it and bind fills it.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.calmenex.animeista.databinding.ItemViewImageViewerBinding

class ImagesViewerAdapter(
    private val context: Context, private val items: List<PhotosViewer>,
    private val listener: OnItemInteractListener
) :
    RecyclerView.Adapter<ImagesViewerAdapter.ImagesViewerViewHolder>() {
    interface OnItemInteractListener {
        fun onItemClick(position: Int, item: PhotosViewer)
    }

    inner class ImagesViewerViewHolder(private val binding: ItemViewImageViewerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: PhotosViewer) {
            // Coil's load on a recycled ImageView replaces any request still running for that
            // view, so an earlier photo cannot land in this row.
            binding.img.load(item.photoUrl)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesViewerViewHolder {
        val binding = ItemViewImageViewerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ImagesViewerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImagesViewerViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
