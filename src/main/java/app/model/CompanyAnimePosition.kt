/*
 * Pairs one Anime with its positions, held as a single mutable String.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CompanyAnimePosition(
    @SerializedName("anime")
    val anime: Anime,

    @SerializedName("positions")
    var positions: String
)
