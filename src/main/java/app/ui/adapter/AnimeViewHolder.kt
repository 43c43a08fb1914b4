/*
 * Fills one feed row from a Post in bind. The shared header and footer helpers run first, each
 * given the holder's current adapter position, then the card views take the post's sharedAnime
 * fields. Type and status codes map to string, background and colour resources, and the same image
 * URL feeds both the banner and the cover through Glide. Taps on the card area and two more views
 * go to IndexedClickListener and ImageClickListener2, which receive this holder and the post.
 */
package app.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.binding.PostItemBinding
import app.binding.PostReportBinding
import app.model.Post
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.IndexedClickListener
import app.util.appendLabel
import app.util2.ReactionCallback
import com.bumptech.glide.Glide

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.bindPostFooter
import com.calmenex.animeista.ui.adapters.bindPostHeader
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton

/**
 * Binds a post that shares an anime: header and footer through bindPostHeader and bindPostFooter, then the shared anime card.
 */
class AnimeViewHolder(
    val binding: z40,
    private val userStatus: User,
    private val layoutMode: Int,
    private val compact: Boolean,
    private val listener: StaffActionListener
) : RecyclerView.ViewHolder(binding.a as LinearLayout) {

    /**
     * showCommentsMenuItem only reaches the footer helper and the two ReactionCallback values only
     * reach the header helper; the adapter position is read once for each helper rather than
     * shared.
     */
    fun bind(
        context: Context,
        item: Post,
        showCommentsMenuItem: Boolean,
        circularShape: ReactionCallback,
        squaredShape: ReactionCallback
    ) {
        val pos = adapterPosition()
        val headerBinding = binding.m as PostItemBinding
        bindPostHeader(
            context,
            userStatus,
            pos,
            item,
            layoutMode,
            compact,
            circularShape,
            squaredShape,
            headerBinding,
            listener
        )

        val position = adapterPosition()
        val footerBinding = binding.l as PostReportBinding
        bindPostFooter(
            context,
            userStatus,
            position,
            item,
            layoutMode,
            showCommentsMenuItem,
            footerBinding,
            listener
        )

        (binding.n as LinearLayout).setOnClickListener(
            IndexedClickListener(28, this, item)
        )

        // clipToOutline makes each image draw only inside its view's outline, so a rounded
        // background also rounds the loaded picture.
        val coverImage1 = binding.c as ImageView
        coverImage1.clipToOutline = true
        val bannerImage1 = binding.d as ImageView
        bannerImage1.clipToOutline = true
        (binding.o as TextView).text = item.sharedAnimeTitle
        (binding.e as TextView).setText(
            when (item.sharedAnimeType) {
                // Types 1 to 6 each get their own label; null or any other value, e.g. 7, falls
                // back to the TV label.
                1 -> R.string.tv
                2 -> R.string.movie
                3 -> R.string.ova
                4 -> R.string.ona
                5 -> R.string.special
                6 -> R.string.music
                else -> R.string.tv
            }
        )
        val selectedTab = item.sharedAnimeType
        // backgrounds is indexed by type minus one; null or a type outside 1..6 uses the TV
        // background, matching the label above.
        val backgrounds = ThemeResources.backgrounds
        (binding.e as TextView).setBackgroundResource(
            (backgrounds[(selectedTab ?: 1).let { if (it in 1..6) it - 1 else 0 }] as Number).toInt()
        )
        (binding.g as TextView).setText("${item.sharedAnimeYear}")
        (binding.i as TextView).setText(
            String.format(
                appendLabel(StringBuilder(), item.sharedAnimeEpisodes ?: "?", ' ', context, R.string.ep),
                *arrayOf<Any>()
            )
        )
        // The same status picks both label and text colour; e.g. 4 and 5 both draw in red, with
        // the stopped and dropped labels, and anything outside 1 to 5 shows the unknown label.
        val status = item.sharedAnimeStatus
        (binding.j as TextView).setText(
            when (status) {
                1 -> R.string.airing
                2 -> R.string.finished
                3 -> R.string.upcoming
                4 -> R.string.stopped
                5 -> R.string.dropped
                else -> R.string.unknown
            }
        )
        (binding.j as TextView).setTextColor(
            when (status) {
                1 -> context.getColor(R.color.green)
                2 -> context.getColor(R.color.gray_100)
                3 -> context.getColor(R.color.gray_50p)
                4 -> context.getColor(R.color.red)
                5 -> context.getColor(R.color.red)
                else -> R.string.unknown
            }
        )
        // Banner and cover request the same URL built from sharedAnimeImage and share one
        // placeholder drawable, shown until the load finishes.
        Glide.with(context)
            .load("https://media.example/cdn/res/anime/images/default/${item.sharedAnimeImage ?: ""}.jpg")
            .placeholder(R.drawable.rectangle_large_radius_solid_on_background)
            .into(bannerImage1)
        // override(2, 2) makes Glide decode the cover at 2×2 pixels, so the cover shows only a
        // coarse version of the banner's picture.
        Glide.with(context)
            .load("https://media.example/cdn/res/anime/images/default/${item.sharedAnimeImage ?: ""}.jpg")
            .placeholder(R.drawable.rectangle_large_radius_solid_on_background)
            .override(2, 2)
            .into(coverImage1)

        (binding.b as MaterialButton).setOnClickListener(
            ImageClickListener2(
                this,
                binding,
                item,
                0
            )
        )
        (binding.k as RelativeLayout).setOnClickListener(
            ImageClickListener2(
                this,
                binding,
                item,
                1
            )
        )
    }
}
