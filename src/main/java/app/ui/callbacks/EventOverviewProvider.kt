package app.ui.callbacks

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.activities.EventOverviewActivity
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * The view-model factories of the event screen; switchingPrototype 0 gives the user's, 1 the
 * events', any other value the app's.
 */
class EventOverviewProvider(val activity: EventOverviewActivity, val switchingPrototype: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return when (switchingPrototype) {
            0 -> getViewModelsFactory().provideUserViewModelFactory(activity)
            1 -> getViewModelsFactory().provideEventsViewModelFactory(activity)
            else -> getViewModelsFactory().provideAppViewModelFactory(activity)
        }
    }
}
