/*
 * Holds a notifications response that Gson fills from the JSON keys status, message and data.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every parameter has a default, so absent keys keep null or an empty list.
 */
data class UserNotificationsResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<UserNotification> = emptyList()
)
