package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * data may be null, so callers must check it before reading the details.
 */
data class MangaDetailsResponse(
    @JsonField("status") val status : Int? = null,
    @JsonField("message") val message : String? = null,
    @JsonField("data") val data: MangaDetails? = null,
)
