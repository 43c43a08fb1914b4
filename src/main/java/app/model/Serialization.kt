/*
 * Names a serialization and carries its mstaId integer, both read from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class Serialization(
    @SerializedName("msta_id") val mstaId: Int,
    @SerializedName("name") val name: String,
)
