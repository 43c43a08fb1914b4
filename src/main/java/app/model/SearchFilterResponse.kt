/*
 * Wraps a JSON reply carrying a status code, a message and one SearchFilter, each null unless
 * present.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class SearchFilterResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: SearchFilter? = null
)
