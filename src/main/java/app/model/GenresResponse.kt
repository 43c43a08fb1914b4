package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing "data" yields an empty list, not null.
 */
data class GenresResponse(
    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: List<Genre> = emptyList()
)
