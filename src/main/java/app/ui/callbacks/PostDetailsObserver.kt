/*
 * Reacts to LiveData emissions on the post details screen, and each instance handles one kind of
 * value chosen by the kind it is built with. Kinds 0, 4 and any other unlisted kind show the value
 * as a long toast. Kind 1 switches the shimmer, the frame and the list on or off from a load
 * state. Kind 2 records the signed-in user and, while no user was stored before, starts observing
 * the post through a new kind 3 instance. Kind 3 then shows the post and either the moderation
 * actions or the single-item list with its comments sheet, and records in hasPost whether a post
 * exists, which later kind 1 emissions read.
 */
package app.ui.callbacks

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.b_2
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.api.LoadState
import app.model.Post
import app.model.User
import app.ui.CommentsBottomSheet
import app.ui.adapter.SeriesItemAdapter
import app.util.BundleUtils
import app.util.CollectionUtils
import com.calmenex.animeista.R
import com.calmenex.animeista.ui.activities.PostDetailsActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PostDetailsObserver(
    private val activity: PostDetailsActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a non-null String here, or the cast throws.
                val message = value as String
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            1 -> {
                val loadState = value as LoadState?
                when (loadState?.let { GenreTypeSwitchMap.loadStateCodes[it.ordinal] } ?: -1) {
                    1 -> {
                        (activity.binding.j as ShimmerFrameLayout).visibility = View.GONE
                        (activity.binding.g as FrameLayout).visibility = View.GONE
                        (activity.binding.i as RecyclerView).visibility = View.VISIBLE
                    }
                    // For code 2, the shimmer shows only until a post has arrived, and after that
                    // the list stays visible.
                    2 -> {
                        (activity.binding.j as ShimmerFrameLayout).visibility =
                            if (!activity.hasPost) View.VISIBLE else View.GONE
                        (activity.binding.g as FrameLayout).visibility = View.GONE
                        (activity.binding.i as RecyclerView).visibility =
                            if (activity.hasPost) View.VISIBLE else View.GONE
                    }
                    // For code 3, the frame replaces the shimmer only when there is no post yet,
                    // so a post that is already shown stays on screen.
                    3 -> {
                        (activity.binding.j as ShimmerFrameLayout).visibility = View.GONE
                        (activity.binding.g as FrameLayout).visibility =
                            if (!activity.hasPost) View.VISIBLE else View.GONE
                        (activity.binding.i as RecyclerView).visibility =
                            if (activity.hasPost) View.VISIBLE else View.GONE
                    }
                    else -> {
                        (activity.binding.j as ShimmerFrameLayout).visibility = View.GONE
                        (activity.binding.g as FrameLayout).visibility = View.VISIBLE
                        (activity.binding.i as RecyclerView).visibility = View.GONE
                    }
                }
            }
            2 -> {
                val user = value as User?
                val first = (activity.currentUser == null)
                activity.currentUser = user
                if (first) {
                    val postId = activity.postId
                    // A missing or non-numeric postId becomes 0, so the query then runs for id 0.
                    activity.postViewModel.postsFor(postId?.toIntOrNull() ?: 0).observe(activity, PostDetailsObserver(activity, 3))
                    activity.lifecycleScope.launch(block = b_2(activity, null, 13) as suspend CoroutineScope.() -> Unit)
                }
            }
            3 -> {
                val post = value as Post?
                activity.hasPost = post != null
                if (post != null) {
                    val binding = activity.binding
                    val actionsParent = binding.k as LinearLayout
                    val actionButton = binding.b as MaterialButton
                    val postRecyclerView = binding.i as RecyclerView
                    (binding.d as TextView).text = activity.resources.getString(R.string.value_post, post.authorDisplayName)
                    // With no user the id falls back to 0, so a post by author 42 with status 0
                    // takes this branch, while status 1 or a post by the viewer's own id takes the
                    // else branch.
                    if (post.authorId != (activity.currentUser?.mstaId ?: 0) && post.status != 1) {
                        actionsParent.visibility = View.VISIBLE
                        postRecyclerView.adapter = null
                        // Any comments sheet added earlier is dropped in a fragment transaction,
                        // and the field is cleared so that the else branch can add a new one
                        // later.
                        activity.postAdapter?.let {
                            activity.supportFragmentManager.commit { h(it) }
                            activity.postAdapter = null
                        }
                        // The button shows only when the user's membership equals one of these
                        // exact strings, and a null user hides it.
                        actionButton.visibility = if (activity.currentUser?.membership in listOf("ADMIN", "SUPERVISOR", "ASST_SUPERVISOR", "CONTENT_MODERATOR", "EVENTS_MODERATOR", "REVIEWS_MODERATOR", "ARTICLES_WRITER")) View.VISIBLE else View.GONE
                        actionButton.setOnClickListener(AnimeListHolder(6, post, activity))
                    } else {
                        actionsParent.visibility = View.GONE
                        actionButton.visibility = View.GONE
                        postRecyclerView.visibility = View.VISIBLE
                        val color = ShapeAppearanceModel.builder(
                            activity,
                            R.style.CircularImageViewStyle,
                            0
                        ).build()
                        val mediaItem = ShapeAppearanceModel.builder(
                            activity,
                            R.style.SquareImageViewStyle2,
                            0
                        ).build()
                        // The adapter gets a one-element list holding this post, the circular
                        // style and the square style.
                        val seriesItemAdapter = SeriesItemAdapter(
                            context = activity,
                            list = CollectionUtils.listOf(post),
                            currentUser = activity.currentUser,
                            genreAdapterStyles = color,
                            mediaItemAdapterStyles = mediaItem,
                            quantitiesViewModel = activity.quantitiesViewModel,
                        )
                        postRecyclerView.adapter = seriesItemAdapter
                        // The null check keeps a repeated post emission from adding a second
                        // sheet.
                        if (activity.postAdapter == null) {
                            val postId = activity.postId?.toIntOrNull() ?: 0
                            activity.postAdapter = CommentsBottomSheet().apply {
                                // The bundle is built for topic 9 with the numeric post id, and
                                // load_type and typing_activated are added to it afterwards.
                                arguments = BundleUtils.createBundle(
                                    9, postId, "topic", "topic_id"
                                ).apply {
                                    putInt("load_type", 2)
                                    putBoolean("typing_activated", false)
                                }
                            }
                            activity.supportFragmentManager.commit {
                                // The sheet goes into the nav_host container and onto the back
                                // stack under this name, so Back pops it.
                                add(R.id.nav_host, activity.postAdapter!!)
                                addToBackStack("CommentsModalBottomSheet")
                            }
                        }
                    }
                }
            }
            4 -> {
                val message = value as String
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            else -> {
                // Unlisted kinds are treated like 0 and 4, and the value must again be a non-null
                // String.
                val message = value as String
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
