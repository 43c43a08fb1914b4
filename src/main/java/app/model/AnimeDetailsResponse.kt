/*
 * Gson maps an anime details reply's status, message and data keys onto these fields.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class AnimeDetailsResponse(
    @field:SerializedName("status")
    var status: Int? = null,
    @field:SerializedName("message")
    var message: String? = null,
    @field:SerializedName("data")
    var data: AnimeDetails? = null
)
