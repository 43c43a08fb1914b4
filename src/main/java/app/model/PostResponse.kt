package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing "data" leaves data null.
 */
data class PostResponse(
    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: Post? = null
)
