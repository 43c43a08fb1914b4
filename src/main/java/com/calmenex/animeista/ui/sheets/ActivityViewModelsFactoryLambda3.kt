/*
 * Returns the host activity's default ViewModel factory, looked up afresh on each call;
 * requireActivity throws if the fragment is detached.
 */
package com.calmenex.animeista.ui.sheets

internal class ActivityViewModelsFactoryLambda3(private val fragment: androidx.fragment.app.Fragment) : () -> androidx.lifecycle.ViewModelProvider.Factory {
    override fun invoke(): androidx.lifecycle.ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
