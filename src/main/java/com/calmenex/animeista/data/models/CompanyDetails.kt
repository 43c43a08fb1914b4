/*
 * Groups a Company with its optional names, abouts and user library; abouts alone is reassignable
 * after parsing.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class CompanyDetails(
    @SerializedName("company") val company: Company,
    @SerializedName("names") val names: List<Name>?,
    @SerializedName("abouts") var abouts: List<About>?,
    @SerializedName("user_library") val userLibrary: Library?,
)
