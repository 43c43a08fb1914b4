/*
 * Turns an untyped producer into an owner supplier; each call reruns it and casts the result,
 * which fails for null or non-owners.
 */
package com.calmenex.animeista.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class UserFavoritesFragmentSpecialInlinedViewModelsDefault27(private val ownerProducer: Function0<*>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
