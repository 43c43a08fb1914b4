/*
 * Hands back the host activity's ViewModelStore, letting the activity's fragments share ViewModels
 * stored in it.
 */
package com.calmenex.animeista.ui.sheets

internal class ActivityViewModelsStoreLambda7(private val fragment: androidx.fragment.app.Fragment) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
