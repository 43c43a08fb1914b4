/*
 * Declares operations on chat wallpapers, keyed by a recipientId and recipientType pair: observe
 * them as flows, insert a uri, and clear one pair or all of them.
 */
package com.calmenex.animeista.data.cache.dao

import com.calmenex.animeista.data.models.ChatWallpaper

import kotlinx.coroutines.flow.Flow

interface ChatWallpaperDao {

    fun loadWallpapers(recipientId: Int, recipientType: Int): Flow<List<ChatWallpaper>>

    fun loadWallpaper(recipientId: Int, recipientType: Int): Flow<ChatWallpaper?>

    fun insert(recipientId: Int, recipientType: Int, uri: String)

    fun clear(recipientId: Int, recipientType: Int)

    fun clearAll()
}
