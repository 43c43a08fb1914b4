/*
 * Returns the receiving owner-producing lambda unchanged, typed as a ViewModelStoreOwner supplier.
 */
package com.calmenex.animeista.ui.dialogs

import androidx.lifecycle.ViewModelStoreOwner

internal fun (() -> ViewModelStoreOwner).injectedViewModelsStoreOwner7(): () -> ViewModelStoreOwner = this
