/*
 * Fills one article row from an Article and sends its clicks to a HeaderListener. bind sets the
 * heading, a date-and-time line, a type label, a topic label and an optional thumbnail, then hides
 * the separator on the last row. That check needs count to equal the number of rows the adapter
 * shows. Taps on the options menu pass the row position with the item, and taps on the container
 * pass the binding with the item.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.view.isGone
import app.analytics.AppHelpers
import app.binding.ArticleItemBinding
import app.model.Article
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.R
import com.google.android.gms.internal.ads.ww
import coil.Coil

class NewsViewHolder2(
        val listener: HeaderListener,
        val binding: ArticleItemBinding,
        val count: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(
            context: Context,
            item: Article
        ) {
            binding.heading.text = item.heading
            // The short date and the time of day both come from the same publishedAt value, joined
            // by a separator string resource and a space.
            binding.publishedAt.text =
                item.publishedAt?.let { AppHelpers.formatShortDate(context, it) } + context.resources.getString(R.string.symbol_comm) + " " + item.publishedAt?.let { AppHelpers.formatTimeOfDay(context, it) }

            // Only type 2 gets the orange article label; every other value, null included, falls
            // to the blue news label.
            when (item.type) {
                2 -> {
                    binding.type.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_orange)
                    binding.type.setText(R.string.article)
                }
                else -> {
                    binding.type.setBackgroundResource(R.drawable.rectangle_complete_radius_solid_midnight_blue)
                    binding.type.setText(R.string.type_news)
                }
            }

            // Topic codes map to labels as listed; 3, any unlisted number and null all show the
            // generic other label.
            when (item.topic) {
                2 -> {
                    binding.topic.setText(R.string.type_manga)
                }
                4 -> {
                    binding.topic.setText(R.string.type_characters)
                }
                5 -> {
                    binding.topic.setText(R.string.people)
                }
                6 -> {
                    binding.topic.setText(R.string.company)
                }
                7 -> {
                    binding.topic.setText(R.string.magazine)
                }
                1 -> {
                    binding.topic.setText(R.string.type_anime)
                }
                else -> {
                    binding.topic.setText(R.string.other)
                }
            }

            // The thumbnail value is a file name stem: the URL is the base path, then the
            // thumbnail, then .jpg, and it is queued on Coil's shared image loader for this view's
            // context.
            if (item.thumbnail != null) {
                binding.image.clipToOutline = true

                val pseudoUrl = "https://media.example/cdn/res/news/thumbnails/"
                val extension = ".jpg"
                val imageUrl = pseudoUrl + item.thumbnail + extension

                val imageLoader = Coil.imageLoader(binding.image.context)
                val request = ww(binding.image.context)
                request.G = imageUrl
                request.g(binding.image)
                request.c()
                request.e(R.drawable.rectangle_solid_on_background_surface)
                imageLoader.enqueue(request.b())
            } else {
                // Resource 0 clears any image a recycled row still shows.
                binding.image.setImageResource(0)
            }

            // With count 5, positions 0 to 3 keep the separator and position 4 hides it.
            binding.separator.isGone = position >= count - 1
            // position is read inside the lambda, so it is taken when the tap happens, not when
            // bind runs.
            binding.actionOptionsMenu.setOnClickListener {
                listener.action(position, item) }

            binding.container.setOnClickListener {
                listener.click(
                    binding,
                    item
                ) }
        }
    }
