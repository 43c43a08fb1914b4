package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable and mutable. The nested user, post, comment, event, group and review
 * fields let each entry carry whichever related objects the payload supplies.
 */
data class StaffLog (
        @JsonField("id") var id: Int?,
        @JsonField("topic") var topic: Int?,
        @JsonField("topic_id") var topicId: Int?,
        @JsonField("action") var action: String?,
        @JsonField("action_by") var actionBy: Int?,
        @JsonField("amount") var amount: String?,
        @JsonField("original") var original: String?,
        @JsonField("note") var note: String?,
        @JsonField("date") var date: String?,
        @JsonField("staff_user") var staffUser: User?,
        @JsonField("user") var user: User?,
        @JsonField("post") var post: Post?,
        @JsonField("comment") var comment: Comment?,
        @JsonField("event") var event: Event?,
        @JsonField("group") var group: ChatGroup?,
        @JsonField("review") var review: Review?
)
