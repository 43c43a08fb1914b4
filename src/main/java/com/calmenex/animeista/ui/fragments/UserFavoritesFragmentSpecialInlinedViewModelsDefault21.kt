/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class UserFavoritesFragmentSpecialInlinedViewModelsDefault21(private val thisViewModels: Fragment) :
    Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
