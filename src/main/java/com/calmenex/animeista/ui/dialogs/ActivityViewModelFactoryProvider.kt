/*
 * Returns the host activity's default ViewModel factory on each call, and requireActivity throws
 * IllegalStateException before the fragment is attached.
 */
package com.calmenex.animeista.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
