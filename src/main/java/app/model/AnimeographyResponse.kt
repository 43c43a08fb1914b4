/*
 * Gson fills status, message and an Animeography list from same-named keys; data defaults empty.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class AnimeographyResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: List<Animeography> = emptyList()
)
