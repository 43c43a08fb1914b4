/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive the fragment and
 * other users of that store share them.
 */
package com.calmenex.animeista.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
