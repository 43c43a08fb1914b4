package app.ui.callbacks

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.FrameLayout
import app.api.LoadState
import app.common.WinnerClickListener
import app.model.User
import com.calmenex.animeista.ui.activities.EventWinnersActivity
import app.ui.adapter.UserWinnerAdapter
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * A single [Observer] implementation shared across multiple
 * LiveData sources in [EventWinnersActivity].
 *
 * Use [caseIndex] to select the behaviour:
 *
 *  - 0 — sets up the [RecyclerView] and [UserWinnerAdapter] with the fetched
 *    winner list, attaching a [WinnerClickListener].
 *  - 1 — responds to a [LoadState] change by toggling the visibility of the
 *    list view, shimmer placeholder, and error [FrameLayout] accordingly.
 *  - 2 — stores the emitted user and triggers the winner fetch when no user
 *    was stored before.
 *
 * @param activity   The current [EventWinnersActivity] instance, captured for closure access.
 * @param caseIndex  Selects the behaviour branch (0, 1, or 2).
 */
class EventWinnersObserver(
    private val activity: EventWinnersActivity,
    private val caseIndex: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A null list is ignored, so the previous adapter and the list stored on the
                // activity stay as they were.
                val winners = value as List<Nothing>?
                if (winners != null) {
                    activity.winners = winners
                    val binding = activity.binding
                    (binding.recyclerView as RecyclerView).run {
                        // Item animations are turned off because the whole adapter is replaced on
                        // every emission.
                        itemAnimator = null
                        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                        adapter = UserWinnerAdapter(
                            activity,
                            activity.winners ?: emptyList(),
                            activity.adapter,
                            WinnerClickListener(24, activity, binding, false)
                        )
                    }
                }
            }
            1 -> {
                // Exactly one of the three views is visible for Success, Loading or Error; any
                // other state, including null, hides all three.
                val state = value as LoadState?
                (activity.binding.recyclerView as RecyclerView).visibility =
                    if (state === LoadState.Success) View.VISIBLE else View.GONE
                (activity.binding.progressShimmer as ShimmerFrameLayout).visibility =
                    if (state === LoadState.Loading) View.VISIBLE else View.GONE
                (activity.binding.loadingErrorParent as FrameLayout).visibility =
                    if (state === LoadState.Error) View.VISIBLE else View.GONE
            }
            else -> {
                val currentUser = value as User?
                val isFirstLoad = activity.adapter == null
                activity.adapter = currentUser
                if (isFirstLoad) activity.loadWinners()
            }
        }
    }
}
