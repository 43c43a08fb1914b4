/*
 * Gson maps a reply's status, message and single chat contact under data onto these fields.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class ChatContactResponse(
    @field:SerializedName("status")
    val status: Int? = null,
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("data")
    val data: ChatContact? = null
)
