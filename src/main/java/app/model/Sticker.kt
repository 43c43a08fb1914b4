/*
 * Gson-mapped sticker where only mstaId is required, while packId, name and image may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

public data class Sticker(
    @SerializedName("msta_id") var mstaId: Int,
    @SerializedName("pack_id") var packId: Int?,
    @SerializedName("name") var name: String?,
    @SerializedName("image") var image: String?,
)
