/*
 * Bundles a Person with its optional names, abouts and user library, read from one JSON object.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * abouts is var, so its list can be replaced after parsing.
 */
data class PersonDetails(
    @SerializedName("person")
    val person: Person,
    @SerializedName("names")
    val names: List<Name>?,
    @SerializedName("abouts")
    var abouts: List<About>?,
    @SerializedName("user_library")
    val userLibrary: Library?,
)
