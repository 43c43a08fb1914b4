/*
 * Stores one recent search string together with its integer id from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class SearchHistory(
    @SerializedName("id") val id: Int,
    @SerializedName("recent_search") val recentSearch: String,
)
