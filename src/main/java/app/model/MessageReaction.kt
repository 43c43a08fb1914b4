package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * id is required, while emoji and user may be null.
 */
data class MessageReaction(
    @field:JsonField("id") var id:Int,
    @field:JsonField("emoji") var emoji:String?,
    @field:JsonField("user") var user: User?
)
