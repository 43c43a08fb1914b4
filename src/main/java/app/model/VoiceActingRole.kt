/*
 * Gson-mapped pairing of a voiced character with the anime it appears in.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VoiceActingRole(
    @SerializedName("character")
    val character: Character,

    @SerializedName("anime")
    val anime: Anime
)
