/*
 * Describes one quote by a character, with optional counts of likes and dislikes. Only
 * userReaction is declared var, so a reaction can be changed on an existing object.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys name, locale_name and photo map to characterName, characterLocaleName and
 * characterPhoto.
 */
data class CharacterQuote(
    @SerializedName("quote_id")
    val quoteId: Int,

    @SerializedName("character_id")
    val characterId: Int,

    @SerializedName("name")
    val characterName: String,

    @SerializedName("locale_name")
    val characterLocaleName: String? = null,

    @SerializedName("photo")
    val characterPhoto: String? = null,

    @SerializedName("quote")
    val quote: String,

    @SerializedName("likes")
    val likes: Int? = null,

    @SerializedName("dislikes")
    val dislikes: Int? = null,

    @SerializedName("user_reaction")
    var userReaction: Int? = null
)
