/*
 * Callback through which a changed MyMangaList is handed to a listener.
 */
package com.calmenex.animeista.ui.fragments

import com.calmenex.animeista.data.models.MyMangaList

interface MyMangaListCallback {

    fun onMyListChanged(myList: MyMangaList)
}
