package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment

/**
 * Hands back the fragment it was given, the same instance on every call.
 */
class FragmentProvider1(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
