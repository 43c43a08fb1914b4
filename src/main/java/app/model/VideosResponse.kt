/*
 * Gson-mapped response envelope: optional status and message, plus a list of videos that defaults
 * to empty.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class VideosResponse(
    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: List<Video> = emptyList()
)
