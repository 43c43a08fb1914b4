package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only company is non-nullable; names, abouts and userLibrary may each be null.
 */
data class CompanyDetails(

        @b_2("company")
        var company: Company,

        @b_2("names")
        var names: List<Name>?,

        @b_2("abouts")
        var abouts: List<About>?,

        @b_2("user_library")
        var userLibrary: Library?)
