/*
 * Gson-mapped invitation for a user to join a chat group, carrying the inviter and the group
 * alongside their ids.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Only status is a var, so it can be changed on an existing instance.
 */
data class ChatGroupJoinInvitation(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("group_id")
    val groupId: Int?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("inviter")
    val inviter: User?,
    @SerializedName("group")
    val group: ChatGroup?
)
