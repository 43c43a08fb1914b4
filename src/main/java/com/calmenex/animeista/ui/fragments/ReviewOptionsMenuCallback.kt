/*
 * Callback for choosing edit from a review's options menu.
 */
package com.calmenex.animeista.ui.fragments

interface ReviewOptionsMenuCallback {
    fun onReviewEditClick()
}
