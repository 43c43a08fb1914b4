package com.calmenex.animeista.ui.sheets

import androidx.fragment.app.Fragment

/**
 * Exposes a held Fragment as a function that returns it unchanged.
 */
class FragmentGetter3(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment { return fragment }
}
