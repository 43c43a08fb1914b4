package app.ui.callbacks

import com.calmenex.animeista.ui.activities.UserFavoritesActivity
import com.calmenex.animeista.utils.getViewModelsFactory

// Supplies the view model factories of UserFavoritesActivity; type selects which one
class UserFavoritesProvider(
    private val type: Int,
    private val activity: UserFavoritesActivity
) : () -> Any? {
    /**
     * Every call builds a new factory from the shared database and API service; nothing is cached
     * here.
     */
    override fun invoke(): Any? =
        when (type) {
            0 -> getViewModelsFactory().provideUserViewModelFactory(activity)
            1 -> {
                // Type 1 closes the activity instead of building a factory, so invoke returns Unit
                // here and a caller expecting a factory gets none.
                activity.finish()
            }
            2 -> getViewModelsFactory().provideAnimeViewModelFactory(activity)
            3 -> getViewModelsFactory().provideMangaViewModelFactory(activity)
            4 -> getViewModelsFactory().provideCharactersViewModelFactory(activity)
            5 -> getViewModelsFactory().provideCompaniesViewModelFactory(activity)
            // Any other type falls through to the people factory.
            else -> getViewModelsFactory().providePeopleViewModelFactory(activity)
        }
}
