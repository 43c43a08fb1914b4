/*
 * Declares the callback a picker dialog's host implements to receive the user, manga, anime or
 * character chosen in the dialog.
 */
package com.calmenex.animeista.ui.dialogs

import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.User

interface PickerCallback {
    fun onUserPicked(user: User)
    fun onMangaPicked(manga: Manga)
    fun onAnimePicked(anime: Anime)
    fun onCharacterPicked(character: Character)
}
