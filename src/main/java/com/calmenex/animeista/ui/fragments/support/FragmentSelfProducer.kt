/*
 * Callable object whose every invocation returns the fragment passed at construction.
 */
package com.calmenex.animeista.ui.fragments.support

import androidx.fragment.app.Fragment

class FragmentSelfProducer(private val fragment: Fragment) :
    () -> Fragment {
    override fun invoke() = fragment
}
