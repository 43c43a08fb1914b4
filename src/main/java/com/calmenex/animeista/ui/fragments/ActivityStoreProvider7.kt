package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * A [Function0] used by the [activityViewModels] delegate. Returns the [ViewModelStore] that is
 * owned by the fragment's activity. Throws an [IllegalStateException] if the fragment is not
 * attached to an activity.
 *
 * @see activityViewModels
 */
class ActivityStoreProvider7(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Same store for every fragment in this activity, so a ViewModel fetched here outlives
        // this fragment until the activity's store clears.
        return fragment.requireActivity().viewModelStore
    }
}
