/*
 * Fills one community post row: shared helper functions draw the header and footer, then up to
 * four photos taken from the post's comma-separated photos string are laid out. One photo loads
 * through Glide into its own full view; two or more fill a row loaded through Coil's image loader,
 * with third and fourth slots added as the count grows and a counter over the fourth when there
 * are more. Each tappable area gets a PostItemClickListener carrying its own action code, and the
 * visibility of the photo slots is set on every bind so a recycled row does not keep an earlier
 * post's layout.
 */
package app.ui.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.binding.PostItemBinding
import app.binding.PostReportBinding
import coil.Coil
import app.model.Post
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import app.util2.ReactionCallback
import app.util3.BottomBarBinding
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.bindPostFooter
import com.calmenex.animeista.ui.adapters.bindPostHeader

/**
 * The position passed in is stored at construction time and sent along with boundPosition() to
 * both bindPostHeader and bindPostFooter.
 */
class CommunityPostViewHolder(
    val binding: BottomBarBinding,
    val adapter: User, val position:
    Int,
    val listener: StaffActionListener
) :
    RecyclerView.ViewHolder(binding.root as LinearLayout) {

    /**
     * clickable reaches only the footer, while the header always gets false in that slot; the two
     * ReactionCallback arguments go only to the header.
     */
    fun bind(
        context: Context, item: Post, clickable: Boolean,
        circularShape: ReactionCallback, squaredShape: ReactionCallback
    ) {

        // Each binding field is cast to a concrete view type, so a layout whose view differs
        // throws ClassCastException here.
        val overlayFrame = binding.overlayFrame as FrameLayout
        val fourthPhotoFrame = binding.fourthPhotoFrame as FrameLayout
        val singlePhoto = binding.singlePhoto as ImageView
        val firstPhoto = binding.firstPhoto as ImageView
        val secondPhoto = binding.secondPhoto as ImageView
        val thirdPhoto = binding.thirdPhoto as ImageView
        val fourthPhoto = binding.fourthPhoto as ImageView
        val publicationData = binding.postItem as PostItemBinding


        bindPostHeader(
            context,
            adapter,
            boundPosition(),
            item,
            position,
            false,
            circularShape,
            squaredShape,
            publicationData,
            listener
        )

        bindPostFooter(
            context,
            adapter,
            boundPosition(),
            item,
            position,
            clickable,
            binding.reportBinding as PostReportBinding,
            listener
        )

        val linkArea = binding.clickArea as LinearLayout
        // Action code 0 is for the text area; the photo listeners below use codes 1 through 7.
        linkArea.setOnClickListener(PostItemClickListener(this, item, 0))


        // The string is split on a comma followed by a space, so "a.jpg, b.jpg, c.jpg" gives three
        // names; a null photos value gives an empty list and every photo slot is hidden.
        val originals = item.photos
            ?.split(", ")
            ?: emptyList()


        // The full-width view is used only for exactly one photo; with two or more it is hidden
        // and the grid below takes over.
        val singleColumn = originals.size == 1
        if (originals.size == 1) {
            val url = originals[0]
            // Each stored name is appended to the same fixed photo path to form the URL to load.
            val singleUrl = "https://media.example/cdn/community/posts/photos/" + url

            Glide.with(context).load(singleUrl)
                .placeholder(R.drawable.rectangle_solid_on_background_surface)
                .into(singlePhoto)

            singlePhoto.setOnClickListener(PostItemClickListener(this, item, 1))
        }
        singlePhoto.clipToOutline = singleColumn
        singlePhoto.isVisible = singleColumn

        // Two or more photos show the row holding the first two, loaded with Coil; the row and
        // second view stay hidden for zero or one photo.
        val singleRow = originals.size >= 2
        if (originals.size >= 2) {
            val originalsLine1 = originals[0]
            val originalsLine2 = originals[1]

            firstPhoto.clipToOutline = singleRow
            secondPhoto.clipToOutline = singleRow

            val originalUrlFirst =
                "https://media.example/cdn/community/posts/photos/" + originalsLine1
            val firstLoader = Coil.imageLoader(firstPhoto.context)
            val firstRequest = ImageRequest.Builder(firstPhoto.context)
            firstRequest.data(originalUrlFirst)
            firstRequest.target(firstPhoto)
            firstRequest.placeholder(R.drawable.rectangle_solid_on_background_surface)
            // enqueue returns at once; the placeholder stays in the view until the image arrives.
            firstLoader.enqueue(firstRequest.build())


            val originalUrlSecond =
                "https://media.example/cdn/community/posts/photos/" + originalsLine2
            val secondLoader = Coil.imageLoader(secondPhoto.context)
            val secondRequest = ImageRequest.Builder(secondPhoto.context)
            secondRequest.data(originalUrlSecond)
            secondRequest.target(secondPhoto)
            secondRequest.placeholder(R.drawable.rectangle_solid_on_background_surface)
            secondLoader.enqueue(secondRequest.build())


            val thirdAction = PostItemClickListener(this, item, 2)
            firstPhoto.setOnClickListener(thirdAction)

            val fourthAction = PostItemClickListener(this, item, 3)
            secondPhoto.setOnClickListener(fourthAction)
        }
        (binding.photoRow as LinearLayout).isVisible = singleRow
        secondPhoto.isVisible = singleRow


        // The third slot appears from three photos up and carries action code 4.
        val thirdColumn = originals.size >= 3
        if (originals.size >= 3) {
            val originalLine = originals[2]

            thirdPhoto.clipToOutline = thirdColumn

            val originalUrl = "https://media.example/cdn/community/posts/photos/" + originalLine
            val thirdLoader = Coil.imageLoader(thirdPhoto.context)
            val thirdRequest = ImageRequest.Builder(thirdPhoto.context)
            thirdRequest.data(originalUrl)
            thirdRequest.target(thirdPhoto)
            thirdRequest.placeholder(R.drawable.rectangle_solid_on_background_surface)
            thirdLoader.enqueue(thirdRequest.build())


            val thirdColumnListener = PostItemClickListener(this, item, 4)
            thirdPhoto.setOnClickListener(thirdColumnListener)
        }
        thirdPhoto.isVisible = thirdColumn


        val fourthColumn = originals.size >= 4
        if (originals.size >= 4) {
            val originalLine = originals[3]

            fourthPhoto.clipToOutline = fourthColumn

            val firstOriginalUrl = "https://media.example/cdn/community/posts/photos/" + originalLine
            val fourthLoader = Coil.imageLoader(fourthPhoto.context)
            val fourthRequest = ImageRequest.Builder(fourthPhoto.context)
            fourthRequest.data(firstOriginalUrl)
            fourthRequest.target(fourthPhoto)
            fourthRequest.placeholder(R.drawable.rectangle_solid_on_background_surface)
            fourthLoader.enqueue(fourthRequest.build())

            fourthPhotoFrame.clipToOutline = fourthColumn

            // the fourth photo is covered by a counter of the photos not shown
            val overflowIndicator = originals.size > 4
            // With more than four photos the overlay counts everything from the fourth on: six
            // photos show "+3" over the fourth slot.
            if (overflowIndicator) {
                val counter = binding.overflowCount as TextView
                val indicator = "+" + (originals.size - 3)
                counter.text = String.format(indicator)
            }
            // With exactly four photos the overlay is hidden and the fourth photo shows plainly.
            overlayFrame.isVisible = overflowIndicator

            overlayFrame.setOnClickListener(PostItemClickListener(this, item, 5))

            fourthPhoto.setOnClickListener(PostItemClickListener(this, item, 6))
            fourthPhoto.setOnClickListener(PostItemClickListener(this, item, 7))
        } else {
            // Fewer than four photos also hide the overlay, so a recycled row drops the counter
            // from an earlier post.
            overlayFrame.isVisible = false
        }
        fourthPhotoFrame.isVisible = fourthColumn
    }

}
