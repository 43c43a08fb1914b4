/*
 * Supplies the view-model factory CharactersActivity needs each time it is invoked, asking
 * getViewModelsFactory() for the variant chosen by the integer fixed at construction.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.ui.activities.CharactersActivity
import com.calmenex.animeista.utils.getViewModelsFactory

/**
 * View-model factory provider for CharactersActivity: type 0 the characters', 1 the user's, any
 * other the app's.
 */
class CharactersRepositoryProvider(private val activity: CharactersActivity, private val repoType: Int) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Every call from one instance takes the same branch, and a negative repoType also reaches
        // the else branch.
        return when (repoType) {
            0 -> getViewModelsFactory().provideCharactersViewModelFactory(activity)
            1 -> getViewModelsFactory().provideUserViewModelFactory(activity)
            else -> getViewModelsFactory().provideAppViewModelFactory(activity)
        }
    }
}
