/*
 * Fills one news or article row from an Article. It sets the heading, a published-at line, a type
 * badge, a topic label, an optional thumbnail loaded through Coil, a separator and two click
 * listeners. itemTotal is fixed when the holder is built and is compared with the current adapter
 * position to decide whether the separator shows. It must therefore match the list size for the
 * last row to be detected.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.ww

import app.binding.ArticleItemBinding
import app.model.Article
import app.analytics.AppHelpers
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.CommonUtils
import app.ui.callbacks.IndexedClickListener
import coil.Coil

class NewsViewHolder(
    val listener: NewsItemListener, val binding: ArticleItemBinding, val itemTotal: Int
) : RecyclerView.ViewHolder(binding.rootView) {
    fun bind(context: Context, article: Article) {
        val heading = binding.heading
        val type: TextView = binding.type
        val image: ImageView = binding.image
        heading.text = article.heading
        // The line is built from the short date, then the symbol_comm string and a space, then the
        // time of day, with both parts formatted from the same publishedAt value.
        binding.publishedAt.text =
            StringBuilder().append(
                article.publishedAt?.let { AppHelpers.formatShortDate(context, it) }).append(
                context.resources.getString(R.string.symbol_comm)).append(' ').append(
                article.publishedAt?.let { AppHelpers.formatTimeOfDay(context, it) }
            )
                .toString()
        // format type
        type.setBackgroundResource(
            when (article.type) {
                2    -> R.drawable.rectangle_complete_radius_solid_sunset_orange
                else -> R.drawable.rectangle_complete_radius_solid_midnight_blue
            })
        // Type 2 gets the article label on the orange background; every other type, including
        // null, shows the news label on the midnight-blue background.
        type.setText(when (article.type) {
            2    -> R.string.article
            else -> R.string.type_news
        })
        // format topic
        val topic: TextView = binding.topic
        // Topic 3 and any unlisted value, including null, fall to the other label.
        topic.setText(when (article.topic) {
            1    -> R.string.type_anime
            2    -> R.string.type_manga
            4    -> R.string.type_characters
            5    -> R.string.people
            6    -> R.string.company
            7    -> R.string.magazine
            else -> R.string.other
        })
        // The thumbnail token is placed between the thumbnails path and .jpg. The built request is
        // enqueued on Coil's shared image loader, which loads asynchronously, so the image appears
        // after bind returns.
        if (article.thumbnail != null) {
            image.clipToOutline = true
            val token = article.thumbnail
            val url = CommonUtils.concatThree("https://app.example/cdn/res/news/thumbnails/",
                token, ".jpg")
            val imageLoader = Coil.imageLoader(image.context)
            val requestBuilder = ww(image.context)
            requestBuilder.G = url
            requestBuilder.g(image)
            requestBuilder.c()
            requestBuilder.e(R.drawable.rectangle_solid_on_background_surface)
            imageLoader.enqueue(requestBuilder.b())
        } else {
            // Clears any image a recycled holder may still show from an earlier article.
            image.setImageResource(0)
        }
        // With itemTotal 5, positions 0 to 3 show the separator and position 4, the last row,
        // hides it.
        binding.separator.visibility =
            if (bindingAdapterPosition < itemTotal - 1) View.VISIBLE else View.GONE
        // Both listeners are replaced on every bind and built with the current article, the
        // options menu with 15 and the container with 7 and the binding.
        binding.actionOptionsMenu.setOnClickListener(
            IndexedClickListener(
                15,
                this,
                article
            )
        )
        binding.container.setOnClickListener(
            ClickDispatcher(this, article, binding, 7)
        )
    }
}
