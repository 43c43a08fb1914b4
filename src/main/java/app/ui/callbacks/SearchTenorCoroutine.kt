/*
 * Collects the search adapter's flow into a BindingFlowCollector of kind 1, restarting the
 * collection each time the activity reaches STARTED.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.MyListItemBinding
import com.calmenex.animeista.ui.activities.SearchTenorActivity

suspend fun collectSearchResults(activity: SearchTenorActivity, helper: MyListItemBinding) {
    // When the adapter or its flow is null, the function returns without collecting anything.
    val flow = activity.adapter?.f ?: return
    flow.collect(BindingFlowCollector(1, helper, activity))
}

suspend fun collectSearchWhenStarted(activity: SearchTenorActivity, helper: MyListItemBinding) {
    // The block is cancelled below STARTED and relaunched on return, and the call suspends until
    // the activity is destroyed.
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectSearchResults(activity, helper)
    }
}
