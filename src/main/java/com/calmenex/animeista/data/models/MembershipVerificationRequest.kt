/*
 * Gson maps a membership verification record: a numeric id and status, the user id string, and an
 * optional date.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class MembershipVerificationRequest(
    @SerializedName("id")
    val id: Int,
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("date")
    var date: String?,
)
