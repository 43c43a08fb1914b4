package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing "data" yields an empty list.
 */
data class PostsResponse(
    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: List<Post> = emptyList()
)
