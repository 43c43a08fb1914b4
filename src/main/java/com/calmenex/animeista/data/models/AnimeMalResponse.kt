/*
 * Wrapper whose data field holds AnimeMalDetails and defaults to null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class AnimeMalResponse(
    @SerializedName("data") val data: AnimeMalDetails? = null,
)
