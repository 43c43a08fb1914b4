/*
 * Implements PickerCallback with empty handlers, so any anime, manga, user or character pick sent
 * to it has no effect.
 */
package com.calmenex.animeista.ui.sheets

import com.calmenex.animeista.data.models.Anime
import com.calmenex.animeista.data.models.Character
import com.calmenex.animeista.data.models.Manga
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.ui.dialogs.PickerCallback

/**
 * This class holds no state, so one instance can serve wherever a PickerCallback is required.
 */
class EventCreatePickerCallback : PickerCallback {
    // Picks are ignored while creating an event
    override fun onAnimePicked(anime: Anime) {
    }

    override fun onMangaPicked(manga: Manga) {
    }

    override fun onUserPicked(user: User) {
    }

    override fun onCharacterPicked(character: Character) {
    }
}
