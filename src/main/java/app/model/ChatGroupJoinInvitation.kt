package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Status is the one var, so it can be changed in place after parsing.
 */
data class ChatGroupJoinInvitation(
    @b_2("id")
    val id: Int,
    @b_2("user_id")
    val userId: Int?,
    @b_2("group_id")
    val groupId: Int?,
    @b_2("status")
    var status: Int?,
    @b_2("date")
    val date: String?,
    @b_2("inviter")
    val inviter: User?,
    @b_2("group")
    val group: ChatGroup?
)
