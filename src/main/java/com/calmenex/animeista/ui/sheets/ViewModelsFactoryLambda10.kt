/*
 * Chooses the ViewModel factory: the lazily resolved owner's default factory when it offers one,
 * otherwise the fragment's own default factory.
 */
package com.calmenex.animeista.ui.sheets

internal class ViewModelsFactoryLambda10(private val fragment: androidx.fragment.app.Fragment, private val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        // The cast uses as?, so an owner without default-factory support gives null instead of
        // throwing.
        val ownerFactory =  {
            val owner = ownerDelegate.value
            (owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory)?.let {
                it.defaultViewModelProviderFactory
            }
        }.invoke()
        if (ownerFactory != null)
            return ownerFactory

        return fragment.defaultViewModelProviderFactory
    }
}
