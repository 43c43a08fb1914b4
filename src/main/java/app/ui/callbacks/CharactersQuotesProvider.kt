/*
 * Picks the view-model factory for the quotes screen by kind. Kind 0 gets the characters factory,
 * 1 gets the user factory, and any other value gets the app factory. Each one comes from
 * getViewModelsFactory() and is built for the activity.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.activities.CharactersQuotesActivity
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * CharactersQuotesActivity view-model factory provider, selected by [kind].
 */
class CharactersQuotesProvider(
    val activity: CharactersQuotesActivity,
    val kind: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // An unknown kind falls back to the app factory instead of failing.
        return when (kind) {
            KIND_FAVORITE -> getViewModelsFactory().provideCharactersViewModelFactory(activity)
            KIND_NOTIFICATION -> getViewModelsFactory().provideUserViewModelFactory(activity)
            else -> getViewModelsFactory().provideAppViewModelFactory(activity)
        }
    }

    private companion object {
        const val KIND_FAVORITE = 0
        const val KIND_NOTIFICATION = 1
    }
}
