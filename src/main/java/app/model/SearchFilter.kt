/*
 * Gson-mapped search filter that holds optional lists of genres and of studios, with studios typed
 * as Company.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SearchFilter(
    @SerializedName("genres")
    val genres: kotlin.collections.List<Genre>?,

    @SerializedName("studios")
    val studios: kotlin.collections.List<Company>?
)
