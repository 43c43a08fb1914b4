/*
 * Runnable that pushes one progress value to a target chosen by kind. Kind 0 sets the chat bottom
 * bar's progress bar, and 1 sets the bar in the create-post dialog's crop fragment. Any other kind
 * hands the value to every listener of the target's a field. The target must match its kind, or
 * the cast throws.
 */
package app.ui.callbacks

import android.widget.ProgressBar
import app.compose.CreatePostDialog
import com.calmenex.animeista.ui.activities.ChatActivity

/**
 * Applies [progress] to a progress bar, or forwards it to the listeners of the
 * target's owner, depending on [kind].
 */
class ProgressUpdater(
    val target: Any?,
    val progress: Float,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            KIND_CHAT_BOTTOM_BAR -> {
                // The float is truncated toward zero by toInt, so 42.9 shows as 42.
                val binding = (target as ChatActivity).binding
                (binding.bottomBarBinding.k as ProgressBar)
                    .setProgress(progress.toInt())
            }
            KIND_CREATE_POST_IMAGE_CROP -> {
                // imageCropFragment must be non-null when this runs, or the !! throws.
                val binding = (target as CreatePostDialog).imageCropFragment!!
                (binding.progressLayout.k as ProgressBar)
                    .setProgress(progress.toInt())
            }
            else -> {
                val dispatcher = (target as qi.g_2).a
                dispatcher.getListeners().forEach {
                    it.a(dispatcher.getInstance(), progress)
                }
            }
        }
    }

    private companion object {
        const val KIND_CHAT_BOTTOM_BAR = 0
        const val KIND_CREATE_POST_IMAGE_CROP = 1
    }
}
