/*
 * Binds a post with photos: a shared header and footer, then up to four photo tiles read from the
 * post's comma-space separated photo names. A single photo fills one large image, while two or
 * more switch to a grid of tiles. With more than four photos the fourth tile carries a "+N"
 * counter. Each clickable area gets a PostItemClickListener carrying this holder, the post and an
 * index telling which area was tapped.
 */
package app.ui.adapter

import android.content.Context
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.adapters.bindPostFooter
import com.calmenex.animeista.ui.adapters.bindPostHeader
import app.binding.MultiLayoutBinding
import app.model.Post
import app.model.User
import androidx.recyclerview.widget.RecyclerView
import app.util2.ReactionCallback
import coil.request.ImageRequest
import app.ui.callbacks.CommonUtils
import coil.Coil

class PostPhotosHolder(
    val binding: MultiLayoutBinding,
    val options: User,
    val position: Int,
    val circular: Boolean,
    @JvmField val listener: StaffActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(context: Context, item: Post, showActions: Boolean,
             circularShape: ReactionCallback, squaredShape: ReactionCallback) {
        // Header and footer receive both the live bindingAdapterPosition and the position given at
        // construction.
        bindPostHeader(
            context, options, bindingAdapterPosition, item, position, circular,
            circularShape, squaredShape, binding.usernameLayout, listener
        )
        bindPostFooter(
            context, options, bindingAdapterPosition, item, position,
            showActions, binding.usernameInput, listener
        )

        binding.loginContent.setOnClickListener(PostItemClickListener(this, item, 0))

        // A post without photos gives an empty list, which hides the single image and every grid
        // tile below.
        val posts = item.getPhotos()?.split(", ") ?: emptyList()
        if (posts.count() == 1) {
            binding.iconView.clipToOutline = true

            Glide.with(context).load(
                "https://media.example/cdn/community/posts/photos/" + posts[0]
            ).placeholder(R.drawable.rectangle_solid_on_background_surface).into(binding.iconView)

            binding.iconView.setOnClickListener(PostItemClickListener(this, item, 1))
        }

        // Visibility is set on every bind, not only inside the branches, so a recycled row does
        // not keep tiles from a previous post.
        binding.iconView.isVisible = posts.count() == 1

        if (posts.count() >= 2) {
            // data() takes the url, target() the view, placeholder() the placeholder, build() builds the request
            val firstUrl = "https://media.example/cdn/community/posts/photos/" + posts[0]
            val firstLoader = Coil.imageLoader(binding.googleLoginButton.context)
            val firstRequest = ImageRequest.Builder(binding.googleLoginButton.context)
            firstRequest.data(firstUrl)
            // The first tile's request goes through CommonUtils.loadWithPlaceholder with the view,
            // placeholder and loader; the other tiles set target and placeholder on the builder
            // directly.
            CommonUtils.loadWithPlaceholder(
                firstRequest, binding.googleLoginButton,
                R.drawable.rectangle_solid_on_background_surface, firstLoader
            )

            val secondUrl = "https://media.example/cdn/community/posts/photos/" + posts[1]
            val secondLoader = Coil.imageLoader(binding.homeIcon.context)
            val secondRequest = ImageRequest.Builder(binding.homeIcon.context)
            secondRequest.data(secondUrl)
            secondRequest.target(binding.homeIcon)
            secondRequest.placeholder(R.drawable.rectangle_solid_on_background_surface)
            secondLoader.enqueue(secondRequest.build())

            binding.googleLoginButton.setOnClickListener(PostItemClickListener(this, item, 2))

            binding.homeIcon.setOnClickListener(PostItemClickListener(this, item, 3))

        }

        // These views are shown only from two photos up, matching the grid tiles.
        binding.forgotPasswordButton.isVisible = posts.count() >= 2
        binding.photosCount.isVisible = posts.count() >= 2

        binding.photosCount.clipToOutline = posts.count() >= 2

        binding.homeIcon.isVisible = posts.count() >= 2

        if (posts.count() >= 3) {
            val thirdUrl = "https://media.example/cdn/community/posts/photos/" + posts[2]
            val thirdLoader = Coil.imageLoader(binding.titleText.context)
            val thirdRequest = ImageRequest.Builder(binding.titleText.context)
            thirdRequest.data(thirdUrl)
            thirdRequest.target(binding.titleText)
            thirdRequest.placeholder(R.drawable.rectangle_solid_on_background_surface)
            thirdLoader.enqueue(thirdRequest.build())

            binding.titleText.setOnClickListener(PostItemClickListener(this, item, 4))
        }

        binding.titleText.isVisible = posts.count() >= 3

        if (posts.count() >= 4) {
            val fourthUrl = "https://media.example/cdn/community/posts/photos/" + posts[3]
            val fourthLoader = Coil.imageLoader(binding.loginButton.context)
            val fourthRequest = ImageRequest.Builder(binding.loginButton.context)
            fourthRequest.data(fourthUrl)
            fourthRequest.target(binding.loginButton)
            fourthRequest.placeholder(R.drawable.rectangle_solid_on_background_surface)
            fourthLoader.enqueue(fourthRequest.build())

            // The counter is set only when there are more than four photos: six photos give "+3",
            // which is size minus 3.
            val discover: Boolean = posts.count() > 4

            if (discover) {
                CommonUtils.setFormattedText(
                    arrayOf<Any>(), 0, "+${posts.size - 3}", binding.createAccountButton
                )
            }

            binding.middleParent.isVisible = discover

            // The overflow area gets its listener even when hidden, but a hidden view receives no
            // taps.
            binding.middleParent.setOnClickListener(PostItemClickListener(this, item, 5))

            binding.loginButton.setOnClickListener(PostItemClickListener(this, item, 6))
            binding.loginButton.setOnClickListener(PostItemClickListener(this, item, 7))
        } else {
            // With fewer than four photos the overflow area is hidden, so a recycled row never
            // shows a stale counter.
            binding.middleParent.isVisible = false
        }

        // passwordInput is shown only when the fourth photo is.
        binding.passwordInput.isVisible = posts.count() >= 4
    }
}
