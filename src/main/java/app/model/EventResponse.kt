package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * data is nullable, so callers must handle a response that carries only status and message.
 */
data class EventResponse(
    @b_2("status")
    var status: Int? = null,

    @b_2("message")
    var message: String? = null,

    @b_2("data")
    var data: Event? = null
)
