/*
 * Gson model for one star transaction record, with ids, a transaction string, an amount, a topic
 * pair and a date. Every field is a nullable var that defaults to null. The nested user, post,
 * comment, event, group and review objects are filled only when the JSON carries them.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class StarTransactionLog(
    @field:SerializedName("id")
    var id: Int? = null,
    @field:SerializedName("user_id")
    var userId: Int? = null,
    @field:SerializedName("transaction")
    var transaction: String? = null,
    @field:SerializedName("amount")
    var amount: Int? = null,
    @field:SerializedName("topic")
    var topic: Int? = null,
    @field:SerializedName("topic_id")
    var topicId: Int? = null,
    @field:SerializedName("date")
    var date: String? = null,
    @field:SerializedName("action_user")
    var actionUser: User? = null,
    @field:SerializedName("user")
    var user: User? = null,
    @field:SerializedName("post")
    var post: Post? = null,
    @field:SerializedName("comment")
    var comment: Comment? = null,
    @field:SerializedName("event")
    var event: Event? = null,
    @field:SerializedName("group")
    var group: ChatGroup? = null,
    @field:SerializedName("review")
    var review: Review? = null
)
