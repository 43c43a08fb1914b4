/*
 * Turns one observed Post, Comment or Message into pages of the image viewer, choosing the type by
 * the constructor's kind. Each branch splits the item's photos string into file names, appends one
 * PhotosViewer per name under a base address for that content type, sets itemCount and then calls
 * setupPager.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import app.model.Comment
import app.model.Message
import app.model.Post
import com.calmenex.animeista.ui.adapters.PhotosViewer
import com.calmenex.animeista.ui.activities.ImagesViewerActivity

class ImagesViewerObserver(
    private val activity: ImagesViewerActivity,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> with(activity) {
                (value as Post?)?.let { post ->
                    // photo file names are stored comma separated
                    val listIds: List<String> = post.photos?.split(", ") ?: emptyList()
                    listIds.forEach {
                        // A null topicId is passed as 0.
                        images.add(PhotosViewer(topic = topic, topicId = (topicId ?: 0), photoUrl = "https://app.example/cdn/community/posts/photos/" + it))
                    }
                    // images is only appended to here, while itemCount comes from this value's
                    // list alone.
                    itemCount = listIds.size
                    setupPager()
                }
            }
            1 -> with(activity) {
                (value as Comment?)?.let { comment ->
                    // photo file names are stored comma separated
                    val listIds: List<String> = comment.photos?.split(", ") ?: emptyList()
                    listIds.forEach {
                        images.add(PhotosViewer(topic = topic, topicId = (topicId ?: 0), photoUrl = "https://app.example/cdn/community/comments/photos/" + it))
                    }
                    itemCount = listIds.size
                    setupPager()
                }
            }
            else -> with(activity) {
                (value as Message?)?.let { message ->
                    // photo file names are stored comma separated
                    val listIds: List<String> = message.photos?.split(", ") ?: emptyList()
                    listIds.forEach {
                        images.add(PhotosViewer(topic = topic, topicId = (topicId ?: 0), photoUrl = "https://app.example/cdn/chat/messages/photos/" + it))
                    }
                    itemCount = listIds.size
                    setupPager()
                }
            }
        }
    }
}
