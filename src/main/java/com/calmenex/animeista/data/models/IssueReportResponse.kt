/*
 * Gson envelope for a single report; each field stays null when its key is absent.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class IssueReportResponse(
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: IssueReport? = null
)
