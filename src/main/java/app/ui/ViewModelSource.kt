package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even kinds up to 28 yield the owner's ViewModelStore; every other kind yields its default creation extras.
class ViewModelSource(
    private val source: Lazy<*>,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        // Odd kinds and any kind above 28 or below 0 fall to the else branch; both branches cast
        // source.value, so a non-owner throws ClassCastException.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
            (source.value as ViewModelStoreOwner).viewModelStore

        else -> {
            // An owner without a default factory gets CreationExtras.Empty rather than null.
            val owner = source.value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
