/*
 * Returns the fragment it was built with on every call, a fixed fragment producer.
 */
package com.calmenex.animeista.ui.dialogs

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke() = fragment
}
