/*
 * Carries a response status, a message and a list of Device records found under the JSON key data.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class DevicesResponse (
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: List<Device> = emptyList()
)
