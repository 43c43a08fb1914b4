package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * If the payload omits data, the default empty list is kept, so data is never null here.
 */
data class MessageReactionStatsResponse(
    @field:b_2("status")
    val status: Int? = null,

    @field:b_2("message")
    val message: String? = null,

    @field:b_2("data")
    val data: List<MessageReactionStat> = emptyList(),
)
