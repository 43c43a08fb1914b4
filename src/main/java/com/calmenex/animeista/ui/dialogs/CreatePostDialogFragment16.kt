/*
 * Turns the receiving Fragment into a supplier lambda that returns that same Fragment.
 */
package com.calmenex.animeista.ui.dialogs

import androidx.fragment.app.Fragment

internal fun Fragment.injectedViewModelsFragment16(): () -> Fragment = { this }
