package app.ui.callbacks

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.activities.EventsActivity
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * Creates the view-model factories of the events screen; caseIndex 0 gives the user's, any other
 * value the events'.
 */
class EventsViewModelFactory(
    @JvmField val activity: EventsActivity,
    @JvmField val caseIndex: Int,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        when (caseIndex) {
            0 -> getViewModelsFactory().provideUserViewModelFactory(activity)
            else -> getViewModelsFactory().provideEventsViewModelFactory(activity)
        }
}
