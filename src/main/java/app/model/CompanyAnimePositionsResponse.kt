/*
 * Wraps a status, a message and a list of CompanyAnimePosition entries. The list defaults to empty
 * rather than null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CompanyAnimePositionsResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: List<CompanyAnimePosition> = emptyList()
)
