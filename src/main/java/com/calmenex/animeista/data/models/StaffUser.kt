package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * A staff list row: the user and, for insiders, how far they are toward eligibility.
 */
data class StaffUser(
    @SerializedName("user") val user: User?,
    @SerializedName("eligibility") val eligibility: Int?,
    @SerializedName("eligibility_progress") val eligibilityProgress: Float
)
