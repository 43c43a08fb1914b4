/*
 * Pairs an emoji string with a User object under a numeric id.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class MessageReaction(
    @field:SerializedName("id") var id:Int,
    @field:SerializedName("emoji") var emoji:String?,
    @field:SerializedName("user") var user: User?
)
