/*
 * Forwards every call to the supplied owner producer and returns whatever owner it gives back.
 */
package com.calmenex.animeista.ui.sheets

internal class ViewModelsOwnerLambda7(private val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner) : () -> androidx.lifecycle.ViewModelStoreOwner {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        return ownerProducer()
    }
}
