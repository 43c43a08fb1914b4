package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * type is non-null, so a link entry without a type cannot bind.
 */
data class ExternalLink(
    @JsonField("name") var name: String?,
    @JsonField("url") var url: String?,
    @JsonField("favicon") var favicon: String?,
    @JsonField("type") var type: Int
)
