/*
 * Binds one feed post that shares a manga. The shared post header and report footer are filled by
 * bindPostHeader and bindPostFooter, then the manga card's own views are filled from the post's
 * sharedManga fields. The constructor stores the z40 binding, the viewing user, span count, shape
 * flag and listener, which bind reads on every call, and the binding's LinearLayout field a serves
 * as the item view. bind overwrites texts, visibilities, images and click listeners left by an
 * earlier post, so it must run on each rebind. bindingAdapterPosition is read at call time, so it
 * reflects the holder's current position.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.bindPostFooter
import com.calmenex.animeista.ui.adapters.bindPostHeader
import com.google.android.gms.internal.ads.z40
import com.google.android.material.button.MaterialButton

import app.model.Post
import app.model.User
import app.binding.PostItemBinding
import app.binding.PostReportBinding
import app.ui.callbacks.IndexedClickListener
import app.util2.ReactionCallback
import com.bumptech.glide.Glide
import util.Helpers

class MangaViewHolder(
    binding: z40,
    user: User, spanCount: Int, useCircle: Boolean,
    listener: StaffActionListener):
    RecyclerView.ViewHolder(binding.a as LinearLayout)
{
    /**
     * These are set once in init and never change; the listener, user, span count and shape flag
     * are handed to the header and footer helpers on every bind.
     */
    val listener: StaffActionListener
    val spanCount: Int
    val useCircle: Boolean
    val user: User
    val binding: z40
    /**
     * reportEnabled goes only to the footer, while the two ReactionCallback values go only to the
     * header.
     */
    fun bind(
        context: Context, post: Post, reportEnabled: Boolean,
        circularShape: ReactionCallback, squaredShape: ReactionCallback)
    {
        val statusText = binding.j as TextView
        val airedText = binding.i as TextView
        val airedParent = binding.h as View
        // bind post
        bindPostHeader(context, user, bindingAdapterPosition, post, spanCount, useCircle, circularShape, squaredShape,
            binding.m as PostItemBinding, listener)
        // bind post report
        bindPostFooter(context, user, bindingAdapterPosition, post, spanCount, reportEnabled,
            binding.l as PostReportBinding, listener)
        (binding.n as LinearLayout).setOnClickListener(IndexedClickListener(29, this, post))
        // bind other components
        val coverImage = binding.c as ImageView
        coverImage.clipToOutline = true
        val posterImage = binding.d as ImageView
        posterImage.clipToOutline = true
        (binding.o as TextView).text = post.sharedMangaTitle
        val typeText = binding.e as TextView
        // A null or unlisted type shows the manga label, so type 9 reads the same as type 1.
        typeText.setText(when (post.sharedMangaType)
        {
            1 -> R.string.type_manga
            2 -> R.string.one_shot
            3 -> R.string.doujinshi
            4 -> R.string.light_novel_abbrv
            5 -> R.string.novel
            6 -> R.string.manhwa
            7 -> R.string.manhua
            else -> R.string.type_manga
        })
        // The type indexes the background table from zero, so type 1 uses entry 0 and null is
        // treated as 1; a type of 0, a negative value or one past the table size uses entry 0,
        // matching the manga label.
        typeText.setBackgroundResource(
            ThemeResources.backgrounds.getOrElse((post.sharedMangaType ?: 1) - 1) { ThemeResources.backgrounds[0] }
        )
        // bind volumes
        val volumesText = binding.g as TextView
        // The builder receives the volume count, or a question mark when it is null, then a space
        // character and the vol string, in that order.
        volumesText.text = String.format(
            Helpers.appendText(StringBuilder(), post.sharedMangaVolumes ?: "?", ' ', context, R.string.vol))
        // bind aired year
        val publishedFrom = post.sharedMangaPublishedFrom
        // Only the first dash-separated part is shown, and only when there are at least three
        // parts. For example, 2004-05-12 shows 2004, while 2004-05 or a null date hides both the
        // year text and its parent.
        if (publishedFrom != null) {
            val details = publishedFrom.split('-')
            if (details.size >= 3) {
                airedText.text = details[0]
                airedText.visibility = View.VISIBLE
                airedParent.visibility = View.VISIBLE
            } else {
                airedText.visibility = View.GONE
                airedParent.visibility = View.GONE
            }
        } else {
            airedText.visibility = View.GONE
            airedParent.visibility = View.GONE
        }
        // Statuses 1 to 5 pick a label, and a null or unlisted status shows unknown. Statuses 4
        // and 5 share the red color but keep different labels.
        statusText.setText(
            when (post.sharedMangaStatus) {
                1 -> R.string.publishing
                2 -> R.string.finished
                3 -> R.string.upcoming
                4 -> R.string.stopped
                5 -> R.string.dropped
                else -> R.string.unknown
            })
        statusText.setTextColor(when (post.sharedMangaStatus) {
            1 -> context.getColor(R.color.green)
            2 -> context.getColor(R.color.gray_100)
            3 -> context.getColor(R.color.gray_50p)
            4 -> context.getColor(R.color.red)
            5 -> context.getColor(R.color.red)
            else -> R.string.unknown
        })
        // bind image
        Glide.with(context).load("https://app.example/cdn/res/manga/images/default/" + (post.sharedMangaImage ?: "") + ".jpg").placeholder(R.drawable.rectangle_large_radius_solid_on_background).into(posterImage)
        // Both images load the same URL; a null image name gives a path ending in just .jpg, and
        // the cover additionally receives the override(2, 2) step.
        Glide.with(context).load("https://app.example/cdn/res/manga/images/default/" + (post.sharedMangaImage ?: "") + ".jpg").placeholder(R.drawable.rectangle_large_radius_solid_on_background).override(2, 2).into(coverImage)
        // set listeners
        (binding.b as MaterialButton).setOnClickListener(MangaButtonListener(this, binding, post, 0))
        (binding.k as RelativeLayout).setOnClickListener(MangaButtonListener(this, binding, post, 1))
    }

    /**
     * Runs with the primary constructor, copying its parameters into the read-only properties
     * declared above, so they are set before any bind call.
     */
    init {
        this.binding = binding
        this.user = user
        this.spanCount = spanCount
        this.useCircle = useCircle
        this.listener = listener
    }
}
