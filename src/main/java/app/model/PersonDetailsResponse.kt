package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so an empty object still binds.
 */
data class PersonDetailsResponse(
    @JsonField("status") var status: Int? = null,
    @JsonField("message") var message: String? = null,
    @JsonField("data") var data: PersonDetails? = null
)
