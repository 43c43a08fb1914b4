/*
 * Maps a JSON reply to a status, a message and one optional manga details payload.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class MangaDetailsResponse(
    @SerializedName("status") val status : Int? = null,
    @SerializedName("message") val message : String? = null,
    @SerializedName("data") val data: MangaDetails? = null,
)
