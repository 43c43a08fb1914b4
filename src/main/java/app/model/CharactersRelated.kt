/*
 * Pairs a character with its voice actor, read from JSON by Gson.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CharactersRelated(
    @SerializedName("character") val character: Character,
    @SerializedName("voice_actor") val voiceActor: Person
)
