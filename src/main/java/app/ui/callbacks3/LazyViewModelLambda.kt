package app.ui.callbacks3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even indexes up to 28 supply the owner's view model store; all others its default creation extras.
class LazyViewModelLambda(
	private val switchIndex: Int,
	private val viewModelLazy: Lazy<*>
): () -> Any {
	override fun invoke(): Any {
		// Even indexes above 28 and negative indexes fall through to creation extras.
		return if(switchIndex in 0..28 && switchIndex % 2 == 0) {
			val viewModel = viewModelLazy.value as ViewModelStoreOwner
			viewModel.viewModelStore
		}
		else{
			val viewModel = viewModelLazy.value as ViewModelStoreOwner
			val hasDefaultViewModelProviderFactory = viewModel as? HasDefaultViewModelProviderFactory
			// Owners without a default factory get empty extras instead of null.
			hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
		}
	}
}
