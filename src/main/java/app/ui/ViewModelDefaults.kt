/*
 * Resolves, by kind, either the ViewModelStore or the default creation extras of the owner held in
 * lazyViewModel, serving as the producers that a lazy ViewModel lookup needs. Even kinds 0 to 28
 * give the store. Odd kinds 1 to 27, and every other value, including 29 and above and negatives,
 * give the extras.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * lazyViewModel.value is read only inside invoke, so the lazy is initialized on the first call,
 * not when this object is constructed.
 */
class ViewModelDefaults(val lazyViewModel: Lazy<*>, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result is typed Any?, so callers must cast it to ViewModelStore or CreationExtras
     * according to the kind they passed.
     */
    override fun invoke(): Any? {
        return when (this.kind) {
            // The value must be a ViewModelStoreOwner; anything else throws ClassCastException
            // here or in the odd branches.
            0 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            // An owner that does not implement HasDefaultViewModelProviderFactory gets
            // CreationExtras.Empty instead of failing.
            1 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            2 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            3 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            4 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            5 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            6 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            7 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            8 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            9 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            10 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            11 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            12 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            13 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            14 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            15 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            16 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            17 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            18 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            19 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            20 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            21 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            22 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            23 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            24 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            25 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            26 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            27 -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            // For example, kind 28 returns the store, while kind 29 or 30 falls to else and
            // returns the extras; no kind ever returns a factory.
            28 -> (this.lazyViewModel.value as ViewModelStoreOwner).viewModelStore
            else -> ((this.lazyViewModel.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
