/*
 * Shows small thumbnails for a fixed list of attachment image names. Each name is turned into an
 * address by Constants.getSupportTicketAttachment and loaded with Coil. Taps go back through
 * OnItemInteractListener with the row position and the name.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import com.calmenex.animeista.databinding.ItemViewImageTinyBinding

class AttachedPhotosListAdapter(
    private val context: Context,
    private val items: List<String>,
    private val listener: OnItemInteractListener
) : RecyclerView.Adapter<AttachedPhotosListAdapter.AttachedPhotosListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachedPhotosListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemViewImageTinyBinding.inflate(layoutInflater, parent, false)
        return AttachedPhotosListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachedPhotosListViewHolder, position: Int) {
        val currentItem = items[position]
        holder.bind(context, currentItem)
    }

    override fun getItemCount(): Int = items.size

    /**
     * This holder is inner so that bind can reach the adapter's listener.
     */
    inner class AttachedPhotosListViewHolder(
        private val binding: ItemViewImageTinyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The placeholder shows until Coil finishes, and clipToOutline trims the image to the
         * view's background shape.
         */
        fun bind(context: Context, item: String) {
            binding.apply {
                img.clipToOutline = true
                img.load(Constants.getSupportTicketAttachment(item)) {
                    placeholder(R.drawable.rectangle_med_radius_solid_on_background)
                }

                // The position is read at tap time, while the name is the one bound here.
                img.setOnClickListener { view -> listener.onItemClick(bindingAdapterPosition, item) }
            }
        }
    }

    interface OnItemInteractListener {
        fun onItemClick(position: Int, imageName: String)
    }
}
