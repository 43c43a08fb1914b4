package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a nullable var defaulting to null, so an instance can be built with no arguments
 * and any field may be left unset. The nested user, post, comment, event, group and review objects
 * may all be absent together.
 */
data class StarTransactionLog(
    @field:b_2("id")
    var id: Int? = null,
    @field:b_2("user_id")
    var userId: Int? = null,
    @field:b_2("transaction")
    var transaction: String? = null,
    @field:b_2("amount")
    var amount: Int? = null,
    @field:b_2("topic")
    var topic: Int? = null,
    @field:b_2("topic_id")
    var topicId: Int? = null,
    @field:b_2("date")
    var date: String? = null,
    @field:b_2("action_user")
    var actionUser: User? = null,
    @field:b_2("user")
    var user: User? = null,
    @field:b_2("post")
    var post: Post? = null,
    @field:b_2("comment")
    var comment: Comment? = null,
    @field:b_2("event")
    var event: Event? = null,
    @field:b_2("group")
    var group: ChatGroup? = null,
    @field:b_2("review")
    var review: Review? = null
)
