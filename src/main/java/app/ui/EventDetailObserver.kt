/*
 * Drives the event wallpaper sheet from observed data, with one observer class serving three
 * streams chosen by kind. Kind 0 switches the fragment between progress, error and content views
 * and calls onEventLoaded on success. Kind 1 stores the user in wallpaperSetter and, on the first
 * update, registers a kind-2 instance on eventsFor(eventId). That instance keeps the event in
 * imageLoader and fills in its name, image and a color theme that depends on the section.
 * wallpaperSetter decides when the event subscription starts, and imageLoader holds the last event
 * received.
 */
package app.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.Event
import app.model.User
import app.viewmodel.AppViewModel
import com.bumptech.glide.Glide
import com.calmenex.animeista.R

// kind selects the callback: 0 = load state, 1 = user, anything else = event
class EventDetailObserver(private val kind: Int, private val fragment: WallpaperSheetFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Each state leaves exactly one of progressBar, loadingErrorParent and content
                // visible. A null state, or any state other than SUCCESS and LOADING, shows the
                // error view.
                when (value as LoadState?) {
                    LoadState.SUCCESS -> {
                        fragment.binding.progressBar.isVisible = false
                        fragment.binding.loadingErrorParent.isVisible = false
                        fragment.binding.content.isVisible = true
                        // This runs on every SUCCESS update, after the views have been switched.
                        fragment.onEventLoaded()
                    }
                    LoadState.LOADING -> {
                        fragment.binding.progressBar.isVisible = true
                        fragment.binding.loadingErrorParent.isVisible = false
                        fragment.binding.content.isVisible = false
                    }
                    else -> {
                        fragment.binding.progressBar.isVisible = false
                        fragment.binding.loadingErrorParent.isVisible = true
                        fragment.binding.content.isVisible = false
                    }
                }
            }
            1 -> {
                val user = value as User?
                val wasNull = fragment.wallpaperSetter == null
                // wasNull is read before this assignment, so a null user leaves wallpaperSetter
                // null and the next update takes the wasNull path again. A null eventId is passed
                // as 0.
                fragment.wallpaperSetter = user
                // Only the first user update starts observing the event
                if (wasNull) {
                    (fragment.wallpaperViewModel as AppViewModel).eventsFor(fragment.eventId ?: 0).d(
                        fragment.p(),
                        EventDetailObserver(2, fragment)
                    )
                }
            }
            else -> {
                // Every later read goes through imageLoader. A null event leaves the name text
                // null, hides googleLoginButton and falls to the colors2 theme.
                fragment.imageLoader = value as Event?
                val binding = fragment.binding
                // eventName holds iconView, which receives the image, while the event's name is
                // written to createAccountButton.
                val eventName = binding.iconView
                val eventDescription = binding.createAccountButton
                eventDescription.text = fragment.imageLoader?.eventName
                if (fragment.imageLoader?.image != null) {
                    // Both views clip their content to their outline, so the loaded image takes
                    // that outline's shape.
                    eventName.clipToOutline = true
                    binding.middleParent.clipToOutline = true
                    val context: Context = fragment.Q()
                    // The image field is appended to a fixed base path, and Glide loads the result
                    // into iconView asynchronously.
                    Glide.with(context).load("https://media.example/cdn/events/images/${fragment.imageLoader?.image ?: ""}").into(eventName)
                }
                // The button is visible exactly when the event has an image.
                binding.googleLoginButton.isVisible = (fragment.imageLoader?.image != null)
                val loadingIcon = binding.progressBar
                val loginButton = binding.loginButton
                val usernameInput = binding.usernameInput
                val usernameContainer = binding.usernameLayout
                val title = binding.titleText
                // Section 1 gets the colors3 drawables, a razzmatazz spinner and a brilliant azure
                // to razzmatazz to atomic tangerine title. Any other section, including null, gets
                // colors2 and the blue palette.
                if (fragment.imageLoader?.section == 1) {
                    usernameContainer.setBackgroundResource(
                        R.drawable.rectangle_gradient_large_radius_colors3
                    )
                    usernameInput.setBackgroundResource(
                        R.drawable.rectangle_gradient_complete_radius_colors3
                    )
                    loginButton.setBackgroundResource(
                        R.drawable.rectangle_gradient_complete_radius_colors3
                    )
                    loadingIcon.indeterminateTintList = ColorStateList.valueOf(fragment.Q().getColor(
                        R.color.razzmatazz))
                    val textWidth = title.paint.measureText(fragment.n(R.string.set_event_wallpaper))
                    // The gradient runs diagonally from (0, 0) to (text width, textSize). With a
                    // width of 300px and 48px text it ends at (300, 48), and MIRROR reflects the
                    // colors back and forth beyond that point.
                    val textShader: Shader = LinearGradient(0f, 0f, textWidth, title.textSize, intArrayOf(fragment.Q().getColor(
                        R.color.brilliant_azure), fragment.Q().getColor(R.color.razzmatazz), fragment.Q().getColor(R.color.atomic_tangerine)), null, Shader.TileMode.MIRROR)
                    title.paint.shader = textShader
                } else {
                    usernameContainer.setBackgroundResource(
                        R.drawable.rectangle_gradient_large_radius_colors2
                    )
                    usernameInput.setBackgroundResource(
                        R.drawable.rectangle_gradient_complete_radius_colors2
                    )
                    loginButton.setBackgroundResource(
                        R.drawable.rectangle_gradient_complete_radius_colors2
                    )
                    loadingIcon.indeterminateTintList = ColorStateList.valueOf(fragment.Q().getColor(
                        R.color.baby_blue))
                    // Same geometry as the section 1 branch; only the three colors differ.
                    val textWidth = title.paint.measureText(fragment.n(R.string.set_event_wallpaper))
                    val textShader: Shader = LinearGradient(0f, 0f, textWidth, title.textSize, intArrayOf(fragment.Q().getColor(
                        R.color.deep_sky_blue_500), fragment.Q().getColor(R.color.cloud_blue_900), fragment.Q().getColor(R.color.summer_sky)), null, Shader.TileMode.MIRROR)
                    title.paint.shader = textShader
                }
            }
        }
    }
}
