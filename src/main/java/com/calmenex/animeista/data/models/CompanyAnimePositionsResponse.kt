/*
 * Holds a Gson-parsed reply of status, message and CompanyAnimePosition entries, defaulting to
 * null and empty.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class CompanyAnimePositionsResponse (
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("data") var data: List<CompanyAnimePosition> = emptyList(),
)
