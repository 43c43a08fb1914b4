/*
 * Gson-mapped response envelope carrying status, an optional message and a single nullable Review.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * All three properties default to null.
 */
data class ReviewResponse (

    @SerializedName("status")
    val status: Int? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: Review? = null

)
