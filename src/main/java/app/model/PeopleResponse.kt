package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * data defaults to an empty list, never null, when the key is absent.
 */
data class PeopleResponse(
    @JsonField("status") val status : Int? = null,
    @JsonField("message") val message : String? = null,
    @JsonField("data") val data: List<Person> = emptyList(),
)
