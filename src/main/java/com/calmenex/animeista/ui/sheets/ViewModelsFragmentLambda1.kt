/*
 * Returns, on every call, the same fragment instance it was constructed with.
 */
package com.calmenex.animeista.ui.sheets

internal class ViewModelsFragmentLambda1(private val fragment: androidx.fragment.app.Fragment) : () -> androidx.fragment.app.Fragment {
    override fun invoke(): androidx.fragment.app.Fragment {
        return fragment
    }
}
