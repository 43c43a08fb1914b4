/*
 * Lists screenshot entries as plain text rows, each showing the string form of its PhotoUri. The
 * adapter has no method that changes items, so it never notifies RecyclerView of changes.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.PhotoUri
import com.calmenex.animeista.databinding.ItemViewText2Binding

class ScreenShotsListAdapter(
    private val context: Context,
    private val items: List<PhotoUri>
) : RecyclerView.Adapter<ScreenShotsListAdapter.ScreenShotsListViewHolder>() {

    inner class ScreenShotsListViewHolder(private val binding: ItemViewText2Binding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(context: Context, item: PhotoUri) = with(binding) {
            // The URI is only shown as text; no image is loaded for it here.
            text.text = item.uri.toString()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ScreenShotsListViewHolder {
        val binding = ItemViewText2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScreenShotsListViewHolder(binding)
    }

    /**
     * items[position] stays in range only while the list's size matches what getItemCount last
     * reported.
     */
    override fun onBindViewHolder(holder: ScreenShotsListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount(): Int = items.size

}
