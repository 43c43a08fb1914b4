/*
 * Wraps a server reply with an optional status and message and a list of membership applications,
 * which is empty by default.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class MembershipApplicationsResponse(

        @SerializedName("status")
        var status: Int? = null,

        @SerializedName("message")
        var message: String? = null,

        @SerializedName("data")
        var data: List<MembershipApplication> = emptyList()
)
