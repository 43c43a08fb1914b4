package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the given extras, falling back to the activity's defaults
internal inline fun Fragment.thisActivityExtrasProducer2(
    noinline extrasProducer: (() -> CreationExtras)?
) =
    {
        extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
    }
