/*
 * Wraps a status, a message and the list of Genre entries, which defaults to empty.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class GenresResponse(
    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("data")
    var data: List<Genre> = emptyList()
)
