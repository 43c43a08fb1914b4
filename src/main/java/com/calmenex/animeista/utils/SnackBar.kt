/*
 * Shows a Material Snackbar on the given view with an optional action button. The three functions
 * differ only in how long the bar stays on screen.
 */
package com.calmenex.animeista.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackBar {
    fun long(
        view: View,
        message: String,
        action: String? = null,
        clickListener: View.OnClickListener? = null
    ) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            .setAction(action, clickListener)
            .show()
    }

    fun short(
        view: View,
        message: String,
        action: String? = null,
        clickListener: View.OnClickListener? = null
    ) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
            .setAction(action, clickListener)
            .show()
    }

    fun infinit(
        view: View,
        message: String,
        action: String? = null,
        clickListener: View.OnClickListener? = null
    ) {
        // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed or replaced by another
        // Snackbar.
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(action, clickListener)
            .show()
    }
}
