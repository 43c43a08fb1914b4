/*
 * Shows anime and manga related to an entry as grid cards with title, type label, count and cover,
 * and reports card taps to a listener. A relatedType of 1 sends a card down the anime path for its
 * type label, unit word and image address, and every other value takes the manga path.
 * updateItemsList replaces the list's contents and then announces each new item as an insertion.
 */
package com.calmenex.animeista.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.Constants
import com.calmenex.animeista.R
import app.model.Related
import com.calmenex.animeista.databinding.ItemViewAnimeGridMediumBinding

class RelatedAnimeListAdapter(
    private val context: Context,
    private val items: MutableList<Related>,
    private val listener: OnItemInteractionListener
) :
    RecyclerView.Adapter<RelatedAnimeListAdapter.RelatedAnimeTabsListViewHolder>() {

    inner class RelatedAnimeTabsListViewHolder(private val binding: ItemViewAnimeGridMediumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The type colour comes from indexing getListOfTypesColors() directly with item.type, so
         * type must be a valid index into that list. The second info line is the count followed by
         * the unit: info1 of 12 on an anime gives 12 and the ep string, and a null count shows
         * "?".
         */
        fun bind(context: Context, item: Related) {

            // Title
            binding.title.text = item.title

            // Info 1 - Anime / Manga Type
            binding.info1.setText(
                if(item.relatedType == 1) {
                    // Anime type codes 1 to 5 map to their labels, and anything else falls back to
                    // TV. Code 3, for instance, is OVA here but doujinshi on the manga side.
                    when (item.type) {
                        1 -> R.string.tv
                        2 -> R.string.movie
                        3 -> R.string.ova
                        4 -> R.string.ona
                        5 -> R.string.special
                        else -> R.string.tv
                    }
                }else{
                    // Manga type codes 1 to 7 map to their labels, and anything else falls back to
                    // manga.
                    when (item.type) {
                        1 -> R.string.type_manga
                        2 -> R.string.one_shot
                        3 -> R.string.doujinshi
                        4 -> R.string.light_novel
                        5 -> R.string.novel
                        6 -> R.string.manhwa
                        7 -> R.string.manhua
                        else -> R.string.type_manga
                    }
                })
            // Recolor Info1
            binding.info1.setTextColor(
                ContextCompat.getColor(context, getListOfTypesColors()[item.type])
            )

            // Info 2 - Anime Episodes / Manga Volumes
            binding.info2.text = String.format(
                "${item.info1 ?: "?"} ${
                    if (item.relatedType == 1)
                        context.resources.getString(R.string.ep)
                    else context.resources.getString(R.string.vol)
                }"
            )
            // Hide Info 3
            binding.info3.visibility = View.GONE
            // Only two info fields are used, so the third and its separator are hidden on every
            // bind.
            binding.info2Separator.visibility = View.GONE

            // Image
            binding.image.clipToOutline = true
            // A null image is replaced by a fixed fallback address, which still goes through the
            // anime or manga builder.
            val imageUrl = if(item.relatedType == 1)
                Constants.getAnimeImage(item.image ?: "https://assets.example/cdn/res/assets/no-image.png")
            else Constants.getMangaImage(item.image ?: "https://assets.example/cdn/res/assets/no-image.png")

            val imageLoader = Coil.imageLoader(binding.image.context)
            val request = ImageRequest.Builder(binding.image.context)
                .data(imageUrl)
                .target(binding.image)
            imageLoader.enqueue(request.build())

            binding.parent.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }
    }

    interface OnItemInteractionListener {
        fun onItemClick(position: Int, item: Related)
    }

    // ViewHolder Methods -----------------------------------------------------------------------------------------
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelatedAnimeTabsListViewHolder =
        RelatedAnimeTabsListViewHolder(
            ItemViewAnimeGridMediumBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: RelatedAnimeTabsListViewHolder, position: Int) {
        holder.bind(context, items[position])
    }

    override fun getItemCount() = items.size

    // Utility ------------------------------------------------------------------------------------
    fun updateItemsList(newList: List<Related>) {
        // The caller's list object is cleared and redrawn as empty first. Then each new item is
        // added and announced at its index, so three items give notifyItemInserted(0), (1) and
        // (2).
        items.clear()
        notifyDataSetChanged()

        for ((count, item) in newList.withIndex()) {
            items.add(item)
            notifyItemInserted(count)
        }
    }
}
