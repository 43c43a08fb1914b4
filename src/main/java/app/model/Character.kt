package app.model

import com.google.gson.annotations.SerializedName

/** Personal info + role of a character. */
public data class Character(
    @SerializedName("id") val id: Int,
    @SerializedName("msta_id") val mstaId: Int,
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
    // Library information
    @SerializedName("library_id") val libraryId: Int?,
    @SerializedName("library_owner_id") val libraryOwnerId: Int?,
    @SerializedName("library_loved") val libraryLoved: Int?,
    @SerializedName("label") val label: Int?,
)
