/*
 * Describes one membership application and the User who made it. Every field is nullable, so any
 * of them may be absent. Only status is var, so it can be changed after creation.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class MembershipApplication(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("user_id")
    val userId: Int?,

    @SerializedName("membership")
    val membership: String?,

    @SerializedName("status")
    var status: Int?,

    @SerializedName("date")
    val date: String?,

    @SerializedName("user")
    val user: User?
)
