/*
 * Wraps a Home payload with status and message, all three defaulting to null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class HomeResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Home? = null)
