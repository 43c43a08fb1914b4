package app.model

import json.JsonField

/**
 * user is nullable yet has no default, unlike place, which defaults to null.
 */
data class EventWinner (
    @JsonField("user") val user: UserProfile?,
    @JsonField("place") val place: Int? = null
)
