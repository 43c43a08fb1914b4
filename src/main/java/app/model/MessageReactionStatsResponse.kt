/*
 * Gson reply envelope with a status, a message and a MessageReactionStat list that is empty when
 * the data key is absent.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class MessageReactionStatsResponse(
    @field:SerializedName("status")
    val status: Int? = null,

    @field:SerializedName("message")
    val message: String? = null,

    @field:SerializedName("data")
    val data: List<MessageReactionStat> = emptyList(),
)
