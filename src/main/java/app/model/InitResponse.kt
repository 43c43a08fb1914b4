package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so an empty body still builds an instance.
 */
data class InitResponse(
    @b_2("status")
    var status: Int? = null,
    @b_2("message")
    var message: String? = null,
    @b_2("data")
    var data: Init? = null
)
