/*
 * Callback for a post's options menu: an edit tap and a completed deletion.
 */
package com.calmenex.animeista.ui.fragments

interface OptionMenuCallback {
    fun onPostEditClick()
    fun onPostDeleteSucceeded()
}
