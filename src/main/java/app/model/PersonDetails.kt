/*
 * Bundles a non-null Person with nullable Name, About and Library data from the matching JSON
 * keys.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class PersonDetails(
    @SerializedName("person")
    var person: Person,

    @SerializedName("names")
    var names: List<Name>?,

    @SerializedName("abouts")
    var abouts: List<About>?,

    @SerializedName("user_library")
    var userLibrary: Library?
)
