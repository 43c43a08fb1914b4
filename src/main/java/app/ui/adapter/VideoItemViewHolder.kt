/*
 * Binds a post that carries a video, showing its thumbnail between the shared post header and
 * footer. bind passes both the live adapterPosition and the position fixed at construction to
 * bindPostHeader and bindPostFooter. It then wires two taps to ActionClickListener3: code 2 for
 * the item container with this holder, and code 3 for the play area with the binding.
 */
package app.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.helpers.ViewHelpers
import app.imaging.LoaderProvider
import app.layouts.CharacterCastingBinding
import app.model.Post
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest
import app.binding.PostItemBinding
import app.binding.PostReportBinding
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.bindPostFooter
import com.calmenex.animeista.ui.adapters.bindPostHeader
import com.google.android.material.shape.ShapeAppearanceModel

class VideoItemViewHolder(
        val binding: CharacterCastingBinding,
        val user: User?,
        val position: Int,
        val showAvatar: Boolean,
        val listener: StaffActionListener
) : RecyclerView.ViewHolder(binding.root as LinearLayout) {

        fun bind(context: Context, item: Post, showActions: Boolean, circularShape: ShapeAppearanceModel, squaredShape: ShapeAppearanceModel) {
                bindPostHeader(context, user, adapterPosition, item, position, showAvatar, circularShape, squaredShape, binding.postItem as PostItemBinding, listener)
                bindPostFooter(context, user, adapterPosition, item, position, showActions, binding.postReport as PostReportBinding, listener)

                (binding.itemContainer as LinearLayout).setOnClickListener(ActionClickListener3(2, this, item))

                (binding.thumbnailFrame as ImageView).clipToOutline = true

                // Setting clipToOutline on the frame above trims the thumbnail to the frame's
                // outline. The thumbnail address is built from item.youtubeVideoId using the
                // high-quality default image name.
                val videoThumbnail = binding.videoThumbnail as ImageView
                val thumbnailUrl = String.format("https://img.youtube.com/vi/" + item.youtubeVideoId + "/hqdefault.jpg")
                val imageLoader = LoaderProvider.get(videoThumbnail.context)
                val request = ImageRequest.Builder(videoThumbnail.context)
                request.data(thumbnailUrl)
                // The Coil request builder is passed to ViewHelpers.loadImage before it is built,
                // together with a drawable resource and the loader that LoaderProvider returns for
                // this context.
                ViewHelpers.loadImage(request, videoThumbnail, R.drawable.rectangle_solid_on_background_surface, imageLoader)

                (binding.playContainer as RelativeLayout).setOnClickListener(ActionClickListener3(3, binding, item))
        }

}
