package app.model

import com.google.gson.annotations.SerializedName

/** Main info of a character */
public data class CharacterDetails(
    @SerializedName("character") var character: Character,
    @SerializedName("names") var names: List<Name>?,
    @SerializedName("abouts") var abouts: List<About>?,
    @SerializedName("quotes") var characterQuotes: List<Quote>?,
    @SerializedName("voice_actors") var voiceActors: List<Person>?,
    @SerializedName("animeography") var animeography: List<Animeography>?,
    @SerializedName("mangaography") var mangaography: List<Mangaography>?,
    // User info
    @SerializedName("user_library") var userLibrary: Library?,
)
