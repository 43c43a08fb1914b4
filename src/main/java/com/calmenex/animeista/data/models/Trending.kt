/*
 * Couples a required Trend with related entities of several kinds; each entity is nullable, so
 * callers must check which ones are non-null.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class Trending(
    @SerializedName("trend") val trend: Trend,
    @SerializedName("anime") val anime: Anime?,
    @SerializedName("manga") val manga: Manga?,
    @SerializedName("article") val article: Article?,
    @SerializedName("character") val character: Character?,
    @SerializedName("person") val person: Person?,
    @SerializedName("company") val company: Company?,
    @SerializedName("post") val post: Post?
)
