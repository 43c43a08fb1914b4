/*
 * Wraps a status code, message and company details payload from JSON, with each field defaulting
 * to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CompanyDetailsResponse(
    @SerializedName("status") val status: Int ?=null,
    @SerializedName("message") val message: String ?=null,
    @SerializedName("data") val data: CompanyDetails ?=null
)
