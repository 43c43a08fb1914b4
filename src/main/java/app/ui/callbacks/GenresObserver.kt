/*
 * Reacts to the genres screen's live data, with the index fixed at construction choosing how each
 * incoming value is read. Index 0 takes a User, stores it on the activity and starts loading
 * genres. Index 1 shows a String as a long toast, and 2 installs a grid and adapter for a received
 * list. Any other index treats the value as a LoadState and switches which of the list, shimmer
 * and error views is shown.
 */
package app.ui.callbacks

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.api.LoadState
import app.dispatch.EventDispatcher
import app.ui.adapter.MultiTypeAdapter
import com.calmenex.animeista.ui.activities.GenresActivity
import app.model.User

/**
 * Observer for the live data of [GenresActivity]; [index] selects which value is handled.
 */
class GenresObserver : Observer<Any?> {

    val index: Int
    val activity: GenresActivity

    constructor(activity: GenresActivity, index: Int) : super() {
        this.index = index
        this.activity = activity
    }

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val user = value as User?
                activity.adapter = user
                activity.loadGenres()
            }
            1 -> {
                val message = value as String?
                Toast.makeText(
                    activity, message, Toast.LENGTH_LONG
                )
                    .show()
            }
            2 -> {
                val list = value as MutableList<Any>
                val recyclerView = activity.binding.recyclerView
                val displayMetrics = activity.resources.displayMetrics
                // One column per roughly 180dp of screen width
                val spanCount = (displayMetrics.widthPixels / displayMetrics.density / 180 + 0.2).toInt()
                recyclerView.layoutManager = GridLayoutManager(
                    activity, spanCount
                )
                // A new adapter and event dispatcher are built on every list emission, replacing
                // the previous ones rather than updating them.
                recyclerView.adapter = MultiTypeAdapter(
                    activeContext = activity,
                    dataSet = list,
                    eventListener = EventDispatcher(activity)
                )
            }
            else -> {
                // Exactly one of the three views is visible after each state; null or any state
                // other than SUCCESS and LOADING shows the error view.
                when (value as LoadState?) {
                    LoadState.SUCCESS -> {
                        activity.binding.recyclerView.visibility = View.VISIBLE
                        activity.binding.progressShimmer.visibility = View.GONE
                        activity.binding.loadingErrorParent.visibility = View.GONE
                    }
                    LoadState.LOADING -> {
                        activity.binding.recyclerView.visibility = View.GONE
                        activity.binding.progressShimmer.visibility = View.VISIBLE
                        activity.binding.loadingErrorParent.visibility = View.GONE
                    }
                    else -> {
                        activity.binding.recyclerView.visibility = View.GONE
                        activity.binding.progressShimmer.visibility = View.GONE
                        activity.binding.loadingErrorParent.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
