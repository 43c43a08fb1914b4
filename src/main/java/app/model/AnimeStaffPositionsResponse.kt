/*
 * Gson-mapped response envelope: optional status and message, plus staff positions that default to
 * an empty list.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AnimeStaffPositionsResponse(
    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: List<AnimeStaffPosition> = emptyList()
)
