package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * role is a plain Int; both fields are required with no defaults.
 */
data class Animeography(
    @JsonField("anime") val anime: Anime,
    @JsonField("role") val role: Int,
)
