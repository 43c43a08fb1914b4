package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
data class GivenStarsResponse(
    @field:JsonField("status") var status:Int? = null,
    @field:JsonField("message") var message:String? = null,
    @field:JsonField("data") var data: GivenStars? = null
)
