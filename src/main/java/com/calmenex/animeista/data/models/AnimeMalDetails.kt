/*
 * Gson-mapped favorites, popularity and rank counts, each a mutable non-null Int.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class AnimeMalDetails(
    @SerializedName("favorites") var favorites: Int,
    @SerializedName("popularity") var popularity: Int,
    @SerializedName("rank") var rank: Int,
)
