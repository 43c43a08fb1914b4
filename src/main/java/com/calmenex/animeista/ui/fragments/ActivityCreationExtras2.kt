/*
 * Yields view-model creation extras: the supplied producer's result if that producer is non-null,
 * else the default extras of the activity hosting the fragment.
 */
package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras2(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
