/*
 * Gson fills this from JSON, pairing a required company with optional lists of names and abouts
 * and an optional user library.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class CompanyDetails(

        @SerializedName("company")
        var company: Company,

        @SerializedName("names")
        var names: List<Name>?,

        @SerializedName("abouts")
        var abouts: List<About>?,

        @SerializedName("user_library")
        var userLibrary: Library?)
