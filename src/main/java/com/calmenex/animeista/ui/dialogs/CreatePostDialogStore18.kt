/*
 * Returns a lambda that, when called, reads the Lazy owner and yields that owner's ViewModelStore.
 */
package com.calmenex.animeista.ui.dialogs

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal fun Lazy<ViewModelStoreOwner>.injectedViewModelsStore18(): () -> ViewModelStore {
    return { value.viewModelStore }
}
