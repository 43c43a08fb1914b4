package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, and data defaults to an empty list rather than null.
 */
data class MembershipApplicationsResponse(

        @b_2("status")
        var status: Int? = null,

        @b_2("message")
        var message: String? = null,

        @b_2("data")
        var data: List<MembershipApplication> = emptyList()
)
