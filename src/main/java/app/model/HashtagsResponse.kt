package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields left out of the payload keep their defaults: null status and message, and an empty list
 * for data.
 */
data class HashtagsResponse(
    @field:b_2("status")
    val status: Int? = null,

    @field:b_2("message")
    val message: String? = null,

    @field:b_2("data")
    val data: List<Hashtag> = emptyList()
)
