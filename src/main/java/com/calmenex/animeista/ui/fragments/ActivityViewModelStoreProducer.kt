package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the activity hosting the given fragment.
 */
private class ActivityViewModelStoreProducer(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {
    /**
     * requireActivity throws if the fragment is not attached, so call this only after attachment.
     */
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
