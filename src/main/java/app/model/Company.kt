/*
 * Holds one company as Gson reads it from JSON: its names, founding date, website, positions,
 * logo, favicon and favorite count, plus library fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and mstaId are declared non-null, so every other field may come back null.
 */
public data class Company(
        @SerializedName("id") val id: Int,
        @SerializedName("msta_id") val mstaId: Int,
        @SerializedName("name") val name: String?,
        @SerializedName("locale_name") val localeName: String?,
        @SerializedName("established") val established: String?,
        @SerializedName("website_url") val websiteUrl: String?,
        @SerializedName("positions") var positions: String?,
        @SerializedName("logo") val logo: String?,
        @SerializedName("favicon") val favicon: String?,
        @SerializedName("favorites") val favorites: Int?,
        // Library information
        @SerializedName("library_id") val libraryId: Int?,
        @SerializedName("library_owner_id") val libraryOwnerId: Int?,
        @SerializedName("label") val label: Int?,
)
