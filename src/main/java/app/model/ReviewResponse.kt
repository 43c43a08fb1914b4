package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so missing keys in a response still construct.
 */
data class ReviewResponse (

    @JsonField("status")
    val status: Int? = null,

    @JsonField("message")
    val message: String? = null,

    @JsonField("data")
    val data: Review? = null

)
