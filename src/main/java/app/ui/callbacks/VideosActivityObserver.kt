/*
 * Observes several LiveData streams for the videos screen, with the constructor index choosing how
 * each untyped value is cast and applied. Index 0 stores a RemoteConfig on the activity, 1 shows a
 * Snackbar from a string resource id, 2 shows a toast, and any other index handles a User. On its
 * first emission, the user branch builds the trailers list, starts a coroutine and wires retry and
 * swipe-to-refresh to loadVideos.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmenex.animeista.ui.activities.VideosActivity
import app.model.RemoteConfig
import app.model.User
import kotlinx.coroutines.launch
import com.calmenex.animeista.ui.adapters.AnimeTrailersPagingAdapter
import com.google.android.material.snackbar.Snackbar

class VideosActivityObserver(
    private val activity: VideosActivity,
    private val index: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val data = value as RemoteConfig?
                activity.adapter = data
            }

            1 -> {

                // The value is cast to a non-null Int and used as a string resource id.
                val res = value as Int
                val view = activity.binding.root
                val message = activity.resources.getString(res)
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).run {
                    // No action is attached to the Snackbar.
                    setAction(null, null)
                    show()
                }
            }

            2 -> Toast.makeText(activity, value as String?, Toast.LENGTH_LONG).show()
            else -> {
                val info = value as User?
                // The list is set up only once, on the first user value
                val shouldLoad = activity.sourceInfo == null
                // sourceInfo is checked before it is assigned, and later users only replace it.
                activity.sourceInfo = info
                if (shouldLoad) {
                    activity.pagingAdapter = AnimeTrailersPagingAdapter(activity, activity.onCreateCallback)
                    activity.binding.recyclerView.run {
                        itemAnimator = null
                        layoutManager = LinearLayoutManager(
                            activity,
                            RecyclerView.VERTICAL,
                            false
                        )
                        adapter = activity.pagingAdapter
                    }
                    // Runs in the activity's lifecycleScope, so it is cancelled when the activity
                    // is destroyed.
                    activity.lifecycleScope.launch {
                        VideosActivityCoroutine(activity, 1).invoke(this)
                    }
                    activity.binding.loadingError.retryButton.setOnClickListener {
                        activity.binding.progressShimmer.visibility = View.VISIBLE
                        activity.loadVideos()

                    }
                    activity.binding.swipeRefresh.setOnRefreshListener {
                        activity.binding.loadingErrorParent.visibility = View.GONE
                        // The pull-to-refresh spinner stops at once, and the shimmer shows
                        // progress instead.
                        activity.binding.swipeRefresh.isRefreshing = false
                        activity.binding.progressShimmer.visibility = View.VISIBLE

                        activity.loadVideos()
                    }
                    // The first load starts only after the adapter and both listeners are in
                    // place.
                    activity.loadVideos()
                }

            }
        }
    }
}
