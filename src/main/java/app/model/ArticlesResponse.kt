package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * data defaults to an empty list rather than null.
 */
data class ArticlesResponse(
    @field:b_2("status")
    var status: Int? = null,
    @field:b_2("message")
    var message: String? = null,
    @field:b_2("data")
    var data: List<Article> = emptyList()
)
