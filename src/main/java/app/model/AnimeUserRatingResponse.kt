package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields default to null, so any of them may be missing.
 */
data class AnimeUserRatingResponse(
    @JsonField("status") val status: Int? = null,
    @JsonField("message") val message: String? = null,
    @JsonField("data") val data: AnimeUserRatingAndReview? = null,
)
