package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A [Function0] used by the [activityViewModels] delegate. Returns the activity's default
 * [ViewModelProvider.Factory], used in case the ViewModel doesn't exist and has to be created.
 *
 * @see activityViewModels
 */
class ActivityFactoryProvider6(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's factory, not the fragment's, so ViewModels created here match those
        // the activity itself would create.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
