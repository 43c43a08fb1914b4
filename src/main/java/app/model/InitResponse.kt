/*
 * Gson envelope wrapping a single Init value with a status code and message.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * All three fields default to null.
 */
data class InitResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: Init? = null
)
