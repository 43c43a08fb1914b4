/*
 * Wraps one UserNotification under the data key, along with status and message; each of the three
 * is null unless the JSON sets it.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class UserNotificationResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: UserNotification? = null
)
