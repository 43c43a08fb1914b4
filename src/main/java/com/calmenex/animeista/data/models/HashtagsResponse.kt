/*
 * Gson-mapped reply carrying a status code, a message and a list of Hashtag records that is empty
 * by default.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class HashtagsResponse(
        @SerializedName("status")
        var status: Int? = null,

        @SerializedName("message")
        var message: String? = null,

        @SerializedName("data")
        var data: List<Hashtag> = listOf() // hashtags
)
