package app.ui.callbacks

import app.analytics.ViewModelFactory
import app.measurement.ServiceLocator
import app.sync.RemoteConfigStore
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.ui.activities.MyStarsActivity

/**
 * Supplies the view model factory for MyStarsActivity; kind selects the store accessor and the
 * mode number passed to ViewModelFactory.
 */
class MyStarsProviderFactory(
    private val activity: MyStarsActivity,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 ->
            with(activity) {
                ViewModelFactory(RemoteConfigStore.getInstance(
                    AppDatabase.getDatabase(activity), ServiceLocator.apiService()), 1)
            }
        else ->
            with(activity) {
                // Uses RemoteConfigStore.from rather than getInstance, with mode 16.
                ViewModelFactory(RemoteConfigStore.from(
                    AppDatabase.getDatabase(activity), ServiceLocator.apiService()), 16)
            }
    }
}
