/*
 * Builds any view model by reflection from the one repository this factory holds, so a single
 * factory class serves every screen; tag only labels the error message.
 */
package app.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * One factory for every screen's view model: each caller hands in the repository its view model
 * takes and the tag of the screen family it stands for. Every view model here takes its
 * repository as the only constructor argument, so the view model is built from the constructor
 * that accepts this repository.
 */
class ViewModelFactory(val repository: Any, val tag: Int = 0) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Picks the first public constructor with exactly one parameter whose type accepts the
        // repository's runtime class; if none matches, this throws and names the class and the
        // tag.
        val constructor = modelClass.constructors.firstOrNull {
            it.parameterTypes.size == 1 && it.parameterTypes[0].isInstance(repository)
        } ?: throw IllegalArgumentException("Unknown ViewModel class ${modelClass.name} for factory $tag")
        return modelClass.cast(constructor.newInstance(repository))!!
    }
}
