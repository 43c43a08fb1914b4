package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * status and message are nullable, and data stays null when the payload carries no SearchFilter.
 */
data class SearchFilterResponse(
    @b_2("status")
    var status: Int? = null,

    @b_2("message")
    var message: String? = null,

    @b_2("data")
    var data: SearchFilter? = null
)
