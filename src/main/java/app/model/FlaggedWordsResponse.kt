/*
 * Gson model for a flagged word list response, holding a status code, a message and the list of
 * FlaggedWord items.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class FlaggedWordsResponse(
    @field:SerializedName("status")
    var status: Int? = null,
    @field:SerializedName("message")
    var message: String? = null,
    @field:SerializedName("data")
    var data: List<FlaggedWord> = emptyList()
)
