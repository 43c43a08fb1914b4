package app.model

import com.google.gson.annotations.SerializedName

/**
 * Review options menu state: whether the user already reported the review.
 */
data class ReviewReport(
    @SerializedName("reported") val isReported: Boolean
)
