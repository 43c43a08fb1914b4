/*
 * Gson maps one genre onto this class: mstaId and name are non-null, while type and stats are
 * nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

public data class Genre(
    @SerializedName("msta_id") var mstaId: Int,
    @SerializedName("name") var name: String,
    @SerializedName("type") var type: Int?,
    @SerializedName("stats") var stats: Int?,
)
