package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * A [Function0] used by the [activityViewModels] delegate. Returns the [ViewModelStore] that is
 * owned by the fragment's activity, making it available across all fragments attached to the same
 * activity. Throws an [IllegalStateException] if the fragment is not attached to an activity.
 *
 * @see activityViewModels
 */
class ActivityStoreProvider4(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Resolved on every call rather than cached, so it must run while the fragment is
        // attached; before attach or after detach requireActivity throws.
        return fragment.requireActivity().viewModelStore
    }
}
