/*
 * The lambda returns the host activity's ViewModelStore, read only when it is called.
 */
package com.calmenex.animeista.ui.fragments

import androidx.fragment.app.Fragment

internal inline fun Fragment.thisActivityStoreProducer3() = { requireActivity().viewModelStore }
