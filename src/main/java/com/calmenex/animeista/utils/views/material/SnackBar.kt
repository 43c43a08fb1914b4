/*
 * Shows a Snackbar on the given view with a long, short or indefinite duration. The action button
 * appears only when both the action text and the listener are given.
 */
package com.calmenex.animeista.utils.views.material

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackBar {

    fun long_(view: View, message: String, action: String? = null, clickListener: View.OnClickListener? = null) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(action, clickListener).show()
    }

    fun short_(view: View, message: String, action: String? = null, clickListener: View.OnClickListener? = null) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).setAction(action, clickListener).show()
    }

    /**
     * Stays shown until it is dismissed or replaced by another snackbar.
     */
    fun infinit(view: View, message: String, action: String? = null, clickListener: View.OnClickListener? = null) {
        Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE).setAction(action, clickListener).show()
    }
}
