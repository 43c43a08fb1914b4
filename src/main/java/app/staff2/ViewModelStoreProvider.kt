/*
 * Resolves the lazy owner and, for even kinds 0 to 20, returns its ViewModelStore. Other kinds
 * return its default CreationExtras, or CreationExtras.Empty when the owner has no default
 * factory.
 */
package app.staff2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelStoreProvider(
  val lazyOwner: Lazy<*>,
  val kind: Int
) : () -> Any {

  override fun invoke(): Any = when (kind) {
    0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20 ->
      (lazyOwner.value as ViewModelStoreOwner).viewModelStore

    else -> ((lazyOwner.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)
      ?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
