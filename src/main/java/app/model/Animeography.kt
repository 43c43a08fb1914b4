/*
 * Pairs one anime with an integer role, both read from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class Animeography(
    @SerializedName("anime") val anime: Anime,
    @SerializedName("role") val role: Int,
)
