/*
 * Shows related titles as grid cards with a title, a type label coloured by type, a count line and
 * a cover image. relatedType 1 selects the anime labels, the ep unit and the anime image folder;
 * every other value selects the manga ones. The cover is loaded through Coil and a card tap goes
 * to MultiActionClickListener with the adapter, holder, item and code 23. items is public and
 * mutable, and replaceItems refills it with one insert event per item.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.binding.AnimeGridItemBinding
import coil.Coil
import app.model.Related
import androidx.recyclerview.widget.RecyclerView
import app.runnables.RecyclerAdapter
import app.ui.callbacks.CommonUtils

import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.pe0
import com.google.android.gms.internal.ads.ww

class ItemListAdapter(
    private val context: Context,
    val items: MutableList<Related>,
    private val listener: ResultListener
) : RecyclerAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MediaViewHolder(
            this,
            AnimeGridItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as MediaViewHolder
        val item = items[position]
        val binding = holder.binding
        val adapter = holder.adapter
        val titleText = binding.titleText as TextView
        val coverImage = binding.coverImage as ImageView
        titleText.setText(item.title)
        val typeLabel = binding.typeLabel as TextView
        // e.g. relatedType 1 with type 3 gets R.string.ova, any other relatedType with type 3 gets
        // R.string.doujinshi, and unlisted types fall back to tv or type_manga.
        val type = if (item.relatedType == 1) {
            when (item.type) {
                2 -> R.string.movie
                3 -> R.string.ova
                4 -> R.string.ona
                5 -> R.string.special
                else -> R.string.tv
            }
        } else {
            when (item.type) {
                2 -> R.string.one_shot
                3 -> R.string.doujinshi
                4 -> R.string.light_novel
                5 -> R.string.novel
                6 -> R.string.manhwa
                7 -> R.string.manhua
                else -> R.string.type_manga
            }
        }
        typeLabel.setText(type)
        val typeIndex = item.type
        // The colour is indexed straight by item.type, unlike the label, so each type value must
        // be a valid index into ThemeResources.colors.
        val typeColor = (ThemeResources.colors[typeIndex] as Number).toInt()
        typeLabel.setTextColor(context.getColor(typeColor))
        val detailsText = binding.detailsText as TextView
        // e.g. info1 12 on an anime gives "12 " followed by the ep string, and a null info1 shows
        // "?" instead.
        var airingInfo = "${item.info1 ?: "?"} "
        airingInfo += if (item.relatedType == 1)
            context.resources.getString(R.string.ep)
        else
            context.resources.getString(R.string.vol)

        CommonUtils.setFormattedText(arrayOf<Any>(), 0, airingInfo, detailsText)

        val hiddenLabel = binding.hiddenLabel as TextView
        // 8 is View.GONE, so both views are removed from layout on every card.
        hiddenLabel.setVisibility(8)
        (binding.hiddenView as View).setVisibility(8)

        coverImage.clipToOutline = true
        val noImage = "https://media.example/cdn/res/assets/no-image.png"
        // relatedType also picks the image folder; the image name goes between the folder and
        // .jpg.
        val url = if (item.relatedType == 1) CommonUtils.concatThree(
            "https://media.example/cdn/res/anime/images/default/",
            item.image ?: noImage,
            ".jpg"
        )
        else CommonUtils.concatThree(
            "https://media.example/cdn/res/manga/images/default/",
            item.image ?: noImage,
            ".jpg"
        )

        val imageLoader = Coil.imageLoader(coverImage.context)
        val loadRequest = ww(coverImage.context)
        loadRequest.G = url
        pe0.r(loadRequest, coverImage, imageLoader)
        (binding.cardLayout as ConstraintLayout).setOnClickListener(
            MultiActionClickListener(adapter, holder, item, 23)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the content in place, one insert event per item. The clear is announced first, so
     * RecyclerView's count is 0 before the inserts.
     */
    fun replaceItems(newList: List<Related>) {
        items.apply {
            clear()
            notifyDataSetChanged()
            newList.forEachIndexed { index, item ->
                this.add(item)
                // Items are appended in order, so each insert index is the item's new position;
                // e.g. three items notify 0, 1 and 2.
                notifyItemInserted(index)
            }
        }
    }
}
