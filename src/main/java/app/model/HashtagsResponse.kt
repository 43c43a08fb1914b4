package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields left out of the payload keep their defaults: null status and message, and an empty list
 * for data.
 */
data class HashtagsResponse(
    @field:b_2("status")
    var status: Int? = null,

    @field:b_2("message")
    var message: String? = null,

    @field:b_2("data")
    var data: List<Hashtag> = emptyList()
)
