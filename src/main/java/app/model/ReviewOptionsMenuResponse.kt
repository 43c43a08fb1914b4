package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Data holds a ReviewReport, despite the menu-oriented class name.
 */
data class ReviewOptionsMenuResponse(
    @b_2("status")
    val status: Int? = null,
    @b_2("message")
    val message: String? = null,
    @b_2("data")
    val data: ReviewReport? = null
)
