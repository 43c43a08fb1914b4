/*
 * Gson reply envelope with a status, a message and a Hashtag list that is empty when data is
 * absent.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class HashtagsResponse(
    @field:SerializedName("status")
    var status: Int? = null,

    @field:SerializedName("message")
    var message: String? = null,

    @field:SerializedName("data")
    var data: List<Hashtag> = emptyList()
)
