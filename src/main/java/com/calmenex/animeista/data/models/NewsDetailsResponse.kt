/*
 * Gson model for a news-details reply: a status code, a message and one NewsDetails payload, all
 * nullable.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class NewsDetailsResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: NewsDetails? = null
)
