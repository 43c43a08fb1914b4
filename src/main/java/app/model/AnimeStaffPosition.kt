/*
 * Gson maps one anime and its staff positions, held as a single string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AnimeStaffPosition(
    @SerializedName("anime")
    val anime: Anime,

    @SerializedName("positions")
    val positions: kotlin.String
)
