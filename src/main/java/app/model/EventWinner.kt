/*
 * Links a user, who may be null, to an optional integer place read from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class EventWinner (
    @SerializedName("user") val user: User?,
    @SerializedName("place") val place: Int? = null
)
