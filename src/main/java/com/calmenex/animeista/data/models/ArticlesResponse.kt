/*
 * Models the JSON envelope of an articles request: a numeric status, a message text and the
 * article list.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class ArticlesResponse(
        @SerializedName("status")
        var status: Int? = null,
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("data")
        var data: List<Article> = emptyList()
)
