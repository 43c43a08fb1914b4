/*
 * Builds the CreationExtras for view model creation, letting an optional caller-supplied producer
 * override the owner's defaults. The owner is a Lazy and is resolved only when the producer is
 * absent or returns null.
 */
package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class UserFavoritesFragmentSpecialInlinedViewModelsDefault4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        // A null producer and a null result both fall through to the owner lookup below.
        if (extrasProducer != null) {
            val result = extrasProducer.invoke()
            if (result != null) {
                return result
            }
        }
        // Without produced extras, use the owner's defaults or empty extras
        val owner = ownerDelegate.value
        // A safe cast, so owners without HasDefaultViewModelProviderFactory yield null here
        // instead of throwing.
        val defaultViewModelProviderFactory = owner as? HasDefaultViewModelProviderFactory
        return if (defaultViewModelProviderFactory != null) {
            defaultViewModelProviderFactory.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
