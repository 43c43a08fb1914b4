package app.model

import com.google.gson.annotations.SerializedName


/**
 * Each property maps to the JSON key named in its SerializedName annotation. Only id and mstaId are
 * non-null, so a payload lacking either cannot populate this class; positions alone is var.
 */
data class Person (
    @SerializedName("id")
    val id: Int,

    @SerializedName("msta_id")
    val mstaId: Int,

    @SerializedName("name")
    val name: String?,

    @SerializedName("locale_name")
    val localeName: String?,

    @SerializedName("given_name")
    val givenName: String?,

    @SerializedName("family_name")
    val familyName: String?,

    @SerializedName("alt_names")
    val altNames: String?,

    @SerializedName("website_url")
    val websiteUrl: String?,

    @SerializedName("birthday")
    val birthday: String?,

    @SerializedName("positions")
    var positions: String?,

    @SerializedName("photo")
    val photo: String?,

    @SerializedName("favorites")
    val favorites: Int?,

    @SerializedName("library_id")
    val libraryId: Int?,

    @SerializedName("library_owner_id")
    val libraryOwnerId: Int?,

    @SerializedName("label")
    val label: Int?
)
