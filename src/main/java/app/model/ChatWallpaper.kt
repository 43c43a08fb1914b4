/*
 * Gson-parsed record whose id is a non-null Int, while recipient id, recipient type and uri may be
 * null.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class ChatWallpaper (
        @SerializedName("id")
        val id: Int,

        @SerializedName("recipient_id")
        val recipientId: Int?,

        @SerializedName("recipient_type")
        val recipientType: Int?,

        @SerializedName("uri")
        val uri: String?
)
