package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only id is required; the recipient fields and uri may be null.
 */
data class ChatWallpaper (
        @JsonField("id")
        val id: Int,

        @JsonField("recipient_id")
        val recipientId: Int?,

        @JsonField("recipient_type")
        val recipientType: Int?,

        @JsonField("uri")
        val uri: String?
)
