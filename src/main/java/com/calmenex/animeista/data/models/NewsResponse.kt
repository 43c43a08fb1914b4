/*
 * Gson model for a news-list reply; data stays an empty list when the JSON has no data key.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class NewsResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: List<News> = emptyList()
)
