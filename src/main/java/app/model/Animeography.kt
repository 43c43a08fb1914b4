package app.model

import json.JsonField

/**
 * role is a plain Int; both fields are required with no defaults.
 */
data class Animeography(
    @JsonField("anime") val anime: Anime,
    @JsonField("role") val role: Int,
)
