/*
 * Describes one company as Gson maps it from snake_case JSON keys, covering its names, links,
 * images, favorites count and library fields.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only id and mstaId are non-null; every other field may be null, and positions alone is a var
 * that can be reassigned after parsing.
 */
data class Company(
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
    @SerializedName("library_id") val libraryId: Int?,
    @SerializedName("library_owner_id") val libraryOwnerId: Int?,
    @SerializedName("label") val label: Int?,
)
