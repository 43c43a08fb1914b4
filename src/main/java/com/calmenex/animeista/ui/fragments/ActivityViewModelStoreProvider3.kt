/*
 * Returns the host activity's ViewModelStore, so view models live with the activity and not the
 * fragment.
 */
package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
            fragment.requireActivity().viewModelStore
}
