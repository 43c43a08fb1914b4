/*
 * Gson model of one issue report whose Kotlin names differ from the JSON keys, for example
 * reporterBody comes from report_body; only mstaId is declared nullable.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class IssueReport(
    @SerializedName("msta_id")
    val mstaId: Int?,
    @SerializedName("reporter_id")
    val reporterId: Int,
    @SerializedName("report_body")
    val reporterBody: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("date")
    val date: String,
    @SerializedName("language")
    val language: Int,
)
