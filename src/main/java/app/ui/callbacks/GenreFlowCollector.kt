/*
 * Feeds adapter flow f to an AdapterFlowCollector made from 0, the activity and the adapter, and
 * collectGenreFlow runs that only while the activity is started.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calmenex.animeista.ui.activities.LoadByGenreActivity
import z4.l1

suspend fun collectStates(
    activity: LoadByGenreActivity,
    adapter: l1,
) {
    adapter.f.collect(AdapterFlowCollector(0, activity, adapter))
}

/**
 * Suspends until the activity is destroyed; each return to STARTED begins a fresh collection,
 * cancelled again on stop.
 */
suspend fun collectGenreFlow(
    activity: LoadByGenreActivity,
    adapter: l1,
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) { // Collect the adapter flow while started
        collectStates(activity, adapter)
    }
}
