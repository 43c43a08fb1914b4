/*
 * Binds one video post row. The header and footer are drawn by shared bind functions using the
 * holder's current adapter position, the display mode, the options and the listener. Tapping the
 * content sends action 0 through ItemClickListener2, and tapping the menu area sends action 1. The
 * thumbnail request, built from the post's thumbnail name, is passed with R.color.black to
 * LoadHelpers.loadWithPlaceholder.
 */
package app.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.PostFooterBinding
import bindings.PostHeaderBinding
import coil.Coil
import coil.request.ImageRequest
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.bindPostFooter
import com.calmenex.animeista.ui.adapters.bindPostHeader
import dispatch.LoadHelpers
import layouts.ActivityBinding
import app.model.Post
import app.model.User
import shapes.ShapeLoader

class MediaItemViewHolder(
        val binding: ActivityBinding,
        val user: User?,
        val displayMode: Int,
        val headerOption: Boolean,
        val listener: StaffActionListener
) : RecyclerView.ViewHolder(binding.rootLayout as LinearLayout) {

    fun bind(
            context: Context,
            item: Post,
            footerOption: Boolean,
            circularShape: ShapeLoader,
            squaredShape: ShapeLoader
    ) {
        // bindingAdapterPosition is read at bind time, so the header and footer receive the row's
        // position as of this bind.
        bindPostHeader(context, user, bindingAdapterPosition, item, displayMode, headerOption, circularShape, squaredShape, binding.header as PostHeaderBinding, listener)

        bindPostFooter(context, user, bindingAdapterPosition, item, displayMode, footerOption, binding.footer as PostFooterBinding, listener)

        (binding.contentLayout as LinearLayout).setOnClickListener(ItemClickListener2(this, item, 0))

        val thumbnail = binding.thumbnail as ImageView
        val url = "https://media.example/cdn/community/posts/videos/thumbnails/" + (item.videoThumbnail ?: "")
        val imageLoader = Coil.imageLoader(thumbnail.context)
        val request = ImageRequest.Builder(thumbnail.context)
        request.data(url)
        LoadHelpers.loadWithPlaceholder(request, thumbnail, R.color.black, imageLoader)
        (binding.menuLayout as ConstraintLayout).setOnClickListener(ItemClickListener2(this, item, 1))
    }
}
