/*
 * Binds one Post into a CommentDetailsBinding row. Header and footer work is handed to
 * bindPostHeader and bindPostFooter, and the holder then wires its own footer and media views. The
 * user settings, a fixed position, the overlay flag and a StaffActionListener come from
 * construction and are passed into both helpers on every bind.
 */
package app.ui.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PostItemBinding
import app.binding.PostReportBinding
import app.model.Post
import app.model.User
import app.ui.callbacks.IndexedClickListener
import app.util2.ReactionCallback
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.bindPostFooter
import com.calmenex.animeista.ui.adapters.bindPostHeader
import layouts.CommentDetailsBinding

class AnimeItemViewHolder(
    val binding: CommentDetailsBinding,
    val settings: User, private val position: Int,
    val showOverlay: Boolean,
    val listener: StaffActionListener
) :
    RecyclerView.ViewHolder(binding.root as LinearLayout) {
    fun bind(
        context: Context, item: Post,
        isMainProfileDialog: Boolean,
        circularShape: ReactionCallback, squaredShape: ReactionCallback
    ) {
        // Both helpers receive adapterPosition, the holder's current place in the adapter, as well
        // as position, the value fixed at construction; the two can differ once rows move.
        bindPostHeader(
            context, settings,
            adapterPosition, item, position,
            showOverlay, circularShape, squaredShape,
            binding.postItem as PostItemBinding, listener
        )
        bindPostFooter(
            context, settings, adapterPosition, item,
            position, isMainProfileDialog,
            binding.reportBinding as PostReportBinding, listener
        )
        (binding.footerLayout as LinearLayout).setOnClickListener(
            IndexedClickListener(
                26, this,
                item
            )
        )
        (binding.imageFrame as FrameLayout).clipToOutline = true
        val imageView = binding.thumbnail as ImageView
        // Glide shows the rounded placeholder drawable until the GIF preview loads, and it
        // replaces any earlier load into this recycled view.
        Glide.with(context)
            .load(item.gifPreviewUrl).placeholder(
                R.drawable.rectangle_large_radius_solid_on_background_surface
            )
            .into(imageView)
        // Tapping the thumbnail and tapping the preview frame create ImageLoadClickListener with
        // codes 0 and 1 over the same image view.
        imageView.setOnClickListener(
            ImageLoadClickListener(
                context, item,
                imageView, binding, 0
            )
        )
        (binding.previewFrame as FrameLayout).setOnClickListener(
            ImageLoadClickListener(
                context, item,
                imageView, binding, 1
            )
        )
    }

}
