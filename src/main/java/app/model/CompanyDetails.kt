package app.model

import qh.b_2

/**
 * Only company is non-nullable; names, abouts and userLibrary may each be null.
 */
data class CompanyDetails(

        @b_2("company")
        var company: Company,

        @b_2("names")
        var names: List<NameInfo>?,

        @b_2("abouts")
        var abouts: List<About>?,

        @b_2("user_library")
        var userLibrary: Library?)
