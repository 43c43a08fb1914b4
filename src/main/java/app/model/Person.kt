package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each property maps to the JSON key named in its JsonField annotation. Only id and mstaId are
 * non-null, so a payload lacking either cannot populate this class; positions alone is var.
 */
data class Person (
    @JsonField("id")
    val id: Int,

    @JsonField("msta_id")
    val mstaId: Int,

    @JsonField("name")
    val name: String?,

    @JsonField("locale_name")
    val localeName: String?,

    @JsonField("given_name")
    val givenName: String?,

    @JsonField("family_name")
    val familyName: String?,

    @JsonField("alt_names")
    val altNames: String?,

    @JsonField("website_url")
    val websiteUrl: String?,

    @JsonField("birthday")
    val birthday: String?,

    @JsonField("positions")
    var positions: String?,

    @JsonField("photo")
    val photo: String?,

    @JsonField("favorites")
    val favorites: Int?,

    @JsonField("library_id")
    val libraryId: Int?,

    @JsonField("library_owner_id")
    val libraryOwnerId: Int?,

    @JsonField("label")
    val label: Int?
)
