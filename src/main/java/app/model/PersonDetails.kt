package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only person is non-null; names, abouts and userLibrary may all be null.
 */
data class PersonDetails(
    @JsonField("person")
    var person: Person,

    @JsonField("names")
    var names: List<Name>?,

    @JsonField("abouts")
    var abouts: List<About>?,

    @JsonField("user_library")
    var userLibrary: Library?
)
