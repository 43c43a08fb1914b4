package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * user is nullable yet has no default, unlike place, which defaults to null.
 */
data class EventWinner (
    @JsonField("user") val user: User?,
    @JsonField("place") val place: Int? = null
)
