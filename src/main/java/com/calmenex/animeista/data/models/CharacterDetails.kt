/*
 * Groups a character with its related lists and the user's library entry, forming the data payload
 * of a character details response.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key quotes fills characterQuotes.
 */
data class CharacterDetails(
    @SerializedName("character") val character: Character,
    @SerializedName("names") val names: List<Name>?,
    @SerializedName("abouts") var abouts: List<About>?,
    @SerializedName("quotes") var characterQuotes: List<Quote>?,
    @SerializedName("voice_actors") var voiceActors: List<Person>?,
    @SerializedName("animeography") var animeography: List<Animeography>?,
    @SerializedName("mangaography") var mangaography: List<Mangaography>?,
    @SerializedName("user_library") val userLibrary: Library?
) {
}
