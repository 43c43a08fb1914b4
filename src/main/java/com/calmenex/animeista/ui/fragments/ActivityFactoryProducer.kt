/*
 * Gives a lambda that returns the host activity's default ViewModel provider factory.
 */
package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment

internal inline fun Fragment.thisActivityFactoryProducer() =
    { requireActivity().defaultViewModelProviderFactory }
