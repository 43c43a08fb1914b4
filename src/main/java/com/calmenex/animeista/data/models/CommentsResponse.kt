/*
 * Holds a Gson-parsed reply carrying a numeric status, an optional message and a list of comments.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class CommentsResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<Comment> = emptyList(),
)
