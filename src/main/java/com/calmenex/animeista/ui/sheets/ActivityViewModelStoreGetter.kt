/*
 * Returns the host activity's ViewModelStore, so view models kept there are scoped to the activity
 * rather than the fragment.
 */
package com.calmenex.animeista.ui.sheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore { return fragment.requireActivity().viewModelStore }
}
