/*
 * A callback interface with one method that receives a URL string.
 */
package com.calmenex.animeista.ui.dialogs

interface YouTubeUrlCallback {
    fun onUrlInserted(url: String)
}
