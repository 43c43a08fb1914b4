package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Maps the JSON key recent_search onto recentSearch; id is a non-null Int.
 */
data class SearchHistory(
    @JsonField("id") val id: Int,
    @JsonField("recent_search") val recentSearch: String,
)
