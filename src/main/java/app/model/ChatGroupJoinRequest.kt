package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only id is required; status is mutable, so a request can change state after parsing.
 */
data class ChatGroupJoinRequest (

	@JsonField("id")
	val id: Int,

	@JsonField("user_id")
	val userId: Int?,

	@JsonField("group_id")
	val groupId: Int?,

	@JsonField("status")
	var status: Int?,

	@JsonField("date")
	val date: String?,

	@JsonField("member")
	val member: User?,

	@JsonField("group")
	val group: ChatGroup?

)
