package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data defaults to an empty list, so an absent key never gives null.
 */
data class DevicesResponse(
    @b_2("status")
    var status: Int? = null,
    @b_2("message")
    var message: String? = null,
    @b_2("data")
    var data: List<Device> = listOf()
)
