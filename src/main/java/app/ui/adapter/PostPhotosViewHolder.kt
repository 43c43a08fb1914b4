/*
 * Fills a grid post row: it binds the shared post header and report footer, then lays out up to
 * three photos from the post's photo list and hides the slots the count does not use. A single
 * photo goes into one large image through Glide, two or more fill a side-by-side pair through
 * Coil, a third fills one more slot, and any beyond three are counted on an overlay. Each tappable
 * area gets a PostClickListener whose last argument tells which area was tapped, from 0 for the
 * whole row to 5 for the overlay.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.GridItemBinding
import app.binding.PostItemBinding
import app.binding.PostReportBinding
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.bindPostFooter
import com.calmenex.animeista.ui.adapters.bindPostHeader
import com.google.android.material.shape.ShapeAppearanceModel
import coil.Coil
import app.model.Post
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import coil.request.ImageRequest

class PostPhotosViewHolder(
    val binding: GridItemBinding,
    val user: User?,
    val mode: Int,
    val listener: StaffActionListener
) : RecyclerView.ViewHolder(binding.rootView as LinearLayout) {

    /**
     * Header and footer are keyed by adapterPosition as read at call time, and each photo slot's
     * visibility is set on every call so a recycled holder does not keep the previous post's
     * layout.
     */
    fun bind(
        context: Context,
        item: Post,
        showControls: Boolean,
        circularShape: ShapeAppearanceModel,
        squaredShape: ShapeAppearanceModel
    ) {
        val position = adapterPosition
        val postItemBinding = binding.score as PostItemBinding
        val morePhotosFrame = binding.frame as FrameLayout
        val imageTwoTwo = binding.actionDelete as ImageView
        val thirdImage = binding.infoFirst as ImageView
        val imageThreeTwo = binding.controlsParent as ImageView
        val singleImage = binding.image as ImageView
        bindPostHeader(
            context, user, position, item, mode, false,
            circularShape, squaredShape, postItemBinding, listener
        )
        val reportPosition = adapterPosition
        val postItemReporter = binding.footer as PostReportBinding
        bindPostFooter(
            context, user, reportPosition, item, mode, showControls,
            postItemReporter, listener
        )
        val container = binding.title as LinearLayout
        container.setOnClickListener(PostClickListener(this, item, 0))
        // Names are split on a comma followed by a space, so "a.jpg, b.jpg, c.jpg" gives three
        // names; a null photo list becomes empty and every slot whose visibility is set below is
        // hidden.
        val uriList = item.photos?.split(", ") ?: emptyList()

        val hasOnePhoto = uriList.size == 1
        // Only an exact count of one uses the large image; with two or more it is hidden and the
        // pair shows the first two photos instead.
        if (hasOnePhoto) {
            Glide.with(context)
                .load("https://media.example/cdn/community/posts/photos/" + uriList[0])
                .placeholder(R.drawable.rectangle_solid_on_background_surface)
                .into(singleImage)
            singleImage.setOnClickListener(PostClickListener(this, item, 1))
        }
        singleImage.clipToOutline = hasOnePhoto
        singleImage.visibility = if (hasOnePhoto) View.VISIBLE else View.GONE

        val image2TwoSeparator = binding.infoThird as LinearLayout
        val hasTwoPhotos = uriList.size >= 2
        // Each image request is enqueued on its own through Coil's loader, so the two pair images
        // load independently and may appear in either order.
        if (hasTwoPhotos) {
            imageTwoTwo.clipToOutline = true
            imageThreeTwo.clipToOutline = true
            val firstPhotoUrl = "https://media.example/cdn/community/posts/photos/" + uriList[0]
            val firstLoader = Coil.imageLoader(imageTwoTwo.context)
            val firstRequest = ImageRequest.Builder(imageTwoTwo.context)
            firstRequest.data(firstPhotoUrl)
            firstRequest.target(imageTwoTwo)
            firstRequest.placeholder(R.drawable.rectangle_solid_on_background_surface)
            firstLoader.enqueue(firstRequest.build())
            val secondPhotoUrl = "https://media.example/cdn/community/posts/photos/" + uriList[1]
            val secondLoader = Coil.imageLoader(imageThreeTwo.context)
            val secondRequest = ImageRequest.Builder(imageThreeTwo.context)
            secondRequest.data(secondPhotoUrl)
            secondRequest.target(imageThreeTwo)
            secondRequest.placeholder(R.drawable.rectangle_solid_on_background_surface)
            secondLoader.enqueue(secondRequest.build())
            imageTwoTwo.setOnClickListener(PostClickListener(this, item, 2))
            imageThreeTwo.setOnClickListener(PostClickListener(this, item, 3))
        }
        // These visibility lines run for every count, so a row that earlier showed two photos is
        // reset when it is reused for one.
        image2TwoSeparator.visibility = if (hasTwoPhotos) View.VISIBLE else View.GONE
        imageThreeTwo.visibility = if (hasTwoPhotos) View.VISIBLE else View.GONE

        val hasThreePhotos = uriList.size >= 3
        if (hasThreePhotos) {
            thirdImage.clipToOutline = true
            val thirdPhotoUrl = "https://media.example/cdn/community/posts/photos/" + uriList[2]
            val thirdLoader = Coil.imageLoader(thirdImage.context)
            val thirdRequest = ImageRequest.Builder(thirdImage.context)
            thirdRequest.data(thirdPhotoUrl)
            thirdRequest.target(thirdImage)
            thirdRequest.placeholder(R.drawable.rectangle_solid_on_background_surface)
            thirdLoader.enqueue(thirdRequest.build())
            thirdImage.setOnClickListener(PostClickListener(this, item, 4))
            val image3TwoSeparator = binding.infoFirstSeparator as FrameLayout
            image3TwoSeparator.clipToOutline = true
            // With more than three photos the overlay counts those left out; five photos give
            // "+2".
            val hasMorePhotos = uriList.size > 3
            if (hasMorePhotos) {
                val morePhotosText = binding.infoSecond as TextView
                morePhotosText.text = String.format("+${uriList.size - 3}")
            }
            morePhotosFrame.visibility = if (hasMorePhotos) View.VISIBLE else View.GONE
            // The overlay listener is set whenever a third photo exists, even while the overlay
            // itself is hidden.
            morePhotosFrame.setOnClickListener(PostClickListener(this, item, 5))
        } else {
            morePhotosFrame.visibility = View.GONE
        }
        thirdImage.visibility = if (hasThreePhotos) View.VISIBLE else View.GONE
    }
}
