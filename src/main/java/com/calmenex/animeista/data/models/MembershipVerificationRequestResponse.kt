/*
 * Wraps one optional MembershipVerificationRequest in a status, message and data envelope, with
 * every field nullable and defaulting to null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class MembershipVerificationRequestResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: MembershipVerificationRequest? = null
)
