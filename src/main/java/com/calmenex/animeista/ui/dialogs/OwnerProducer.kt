/*
 * Adapts an untyped producer to ViewModelStoreOwner; the cast throws ClassCastException for any
 * other object.
 */
package com.calmenex.animeista.ui.dialogs

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override operator fun invoke() = ownerProducer() as ViewModelStoreOwner
}
