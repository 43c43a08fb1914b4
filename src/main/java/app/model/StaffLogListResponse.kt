package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Defaults let the class be built with no arguments; data starts as an empty list.
 */
data class StaffLogListResponse(

    @JsonField("status")
    var status: Int? = null,

    @JsonField("message")
    var message: String? = null,

    @JsonField("data")
    var data: List<StaffLog> = emptyList()

)
