/*
 * Holds one character record parsed from JSON, with the snake_case JSON keys mapped to camelCase
 * properties by SerializedName.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only id, mstaId and name are declared non-nullable. loved and unloved are the only var
 * properties, so they can be updated in place after parsing, while every other field stays fixed.
 */
data class Character(
    @SerializedName("id") val id: Int,
    @SerializedName("msta_id")  val mstaId: Int,
    @SerializedName("mal_id") val malId: Int?,
    @SerializedName("name") val name: String,
    @SerializedName("locale_name") val localeName: String?,
    @SerializedName("name_kanji") val nameKanji: String?,
    @SerializedName("birthday") val birthday: String?,
    @SerializedName("blood_type") val bloodType: String?,
    @SerializedName("age") val age: String?,
    @SerializedName("height") val height: String?,
    @SerializedName("role") val role: Int?,
    @SerializedName("photo") val photo: String?,
    @SerializedName("loved") var loved: Int?,
    @SerializedName("unloved") var unloved: Int?,
    @SerializedName("library_id") val libraryId: Int?,
    @SerializedName("library_owner_id") val libraryOwnerId: Int?,
    @SerializedName("library_loved") val libraryLoved: Int?,
    @SerializedName("label") val label: Int?
) {
}
