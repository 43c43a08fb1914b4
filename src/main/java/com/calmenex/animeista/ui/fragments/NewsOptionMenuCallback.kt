/*
 * Single callback, onNewsSaved; NewsFragment implements it and refreshes when loadType is 4.
 */
package com.calmenex.animeista.ui.fragments

interface NewsOptionMenuCallback {
    fun onNewsSaved()

}
