package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON key msta_id is mapped onto the Kotlin property mstaId.
 */
data class Serialization(
    @JsonField("msta_id") val mstaId: Int,
    @JsonField("name") val name: String,
)
