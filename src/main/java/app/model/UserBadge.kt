/*
 * Records one badge held by a user as a badge number, a user id and an optional date string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UserBadge(
    @SerializedName("id")
    val id: Int,

    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("badge")
    val badge: Int,

    @SerializedName("date")
    val date: String? = null
)
