/*
 * Gson-mapped reply envelope carrying a status code, a message and at most one Post.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class PostResponse (
    @SerializedName("status")
    var status: Int?=null,
    @SerializedName("message")
    var message: String?=null,
    @SerializedName("data")
    var data: Post?=null
)
