/*
 * Returns the fragment's activity view-model store for type 0 or 3, default creation extras for 1
 * or 4, and the default provider factory for any other type.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelSource3(val fragment: CharacterDetailFragment, val type: Int) : Lambda<Any>(0), Function0<Any> {

	override fun invoke(): Any {

		with(fragment.requireActivity()) {

			return when (type) {
				0 -> viewModelStore
				1 -> defaultViewModelCreationExtras
				2 -> defaultViewModelProviderFactory
				3 -> viewModelStore
				4 -> defaultViewModelCreationExtras
				else -> defaultViewModelProviderFactory
			}
		}
	}
}
