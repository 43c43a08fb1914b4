package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * data defaults to an empty list, never null, when the key is absent.
 */
data class PeopleResponse(
    @JsonField("status") var status : Int? = null,
    @JsonField("message") var message : String? = null,
    @JsonField("data") var data: List<Person> = emptyList(),
)
