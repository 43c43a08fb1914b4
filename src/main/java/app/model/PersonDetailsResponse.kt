package app.model

import json.JsonField

/**
 * Every field defaults to null, so an empty object still binds.
 */
data class PersonDetailsResponse(
    @JsonField("status") var status: Int? = null,
    @JsonField("message") var message: String? = null,
    @JsonField("data") var data: PersonDetails? = null
)
