package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * A [Function0] used by the [activityViewModels] delegate. Returns the activity's default
 * [ViewModelProvider.Factory], used in case the ViewModel doesn't exist and has to be created.
 *
 * @see activityViewModels
 */
class ActivityFactoryProvider9(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Read on each call, so it must run while attached; requireActivity throws
        // IllegalStateException otherwise.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
