/*
 * Holds one staff log entry read by Gson, with every field nullable: topic and topic id, action
 * text, amount, original, note and date strings, plus two User objects and nested Post, Comment,
 * Event, ChatGroup and Review objects that a payload may include or omit.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class StaffLog (
        @SerializedName("id") var id: Int?,
        @SerializedName("topic") var topic: Int?,
        @SerializedName("topic_id") var topicId: Int?,
        @SerializedName("action") var action: String?,
        @SerializedName("action_by") var actionBy: Int?,
        @SerializedName("amount") var amount: String?,
        @SerializedName("original") var original: String?,
        @SerializedName("note") var note: String?,
        @SerializedName("date") var date: String?,
        @SerializedName("staff_user") var staffUser: User?,
        @SerializedName("user") var user: User?,
        @SerializedName("post") var post: Post?,
        @SerializedName("comment") var comment: Comment?,
        @SerializedName("event") var event: Event?,
        @SerializedName("group") var group: ChatGroup?,
        @SerializedName("review") var review: Review?
)
