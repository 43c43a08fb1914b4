/*
 * Gson-mapped reply envelope for many posts; when built without arguments, data starts as an empty
 * list.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class PostsResponse (
    @SerializedName("status")
    var status: Int?=null,
    @SerializedName("message")
    var message: String?=null,
    @SerializedName("data")
    var data: List<Post> = emptyList<Post>()
)
