/*
 * Wraps a status code, a message and a GivenStars payload from one JSON response.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor.
 */
data class GivenStarsResponse(
    @field:SerializedName("status") var status:Int? = null,
    @field:SerializedName("message") var message:String? = null,
    @field:SerializedName("data") var data: GivenStars? = null
)
