/*
 * Gson-mapped record of a user's request to join a chat group, with nested member and group.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Only status is a var, so it can be changed in place after parsing.
 */
data class ChatGroupJoinRequest (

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

	@SerializedName("member")
	val member: User?,

	@SerializedName("group")
	val group: ChatGroup?

)
