/*
 * Gson-mapped link entry pairing a name and url with a favicon and integer type.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class ExternalLink(
    @SerializedName("name") var name: String?,
    @SerializedName("url") var url: String?,
    @SerializedName("favicon") var favicon: String?,
    @SerializedName("type") var type: Int
)
