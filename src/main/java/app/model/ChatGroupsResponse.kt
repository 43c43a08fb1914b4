package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * data defaults to an empty list, so a missing key reads as no groups rather than null.
 */
data class ChatGroupsResponse(
    @b_2("status")
    var status: Int? = null,

    @b_2("message")
    var message: String? = null,

    @b_2("data")
    var data: List<ChatGroup> = listOf()
)
