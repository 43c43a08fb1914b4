/*
 * Wraps a status, a message and one Post taken from a JSON reply.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PostResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: Post? = null
)
