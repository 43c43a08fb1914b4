/*
 * Carries status, message and an Init payload, each null when its key is absent.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class InitResponse(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: Init? = null)
