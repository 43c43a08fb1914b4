/*
 * Callback through which a changed MyAnimeList is handed to a listener.
 */
package com.calmenex.animeista.ui.fragments

import com.calmenex.animeista.data.models.MyAnimeList

interface MyAnimeListCallback {

    fun onMyListChanged(myList: MyAnimeList)
}
