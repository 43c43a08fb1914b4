/*
 * Pairs a Manga with an integer role, both required when constructing it.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class Mangaography(
    @SerializedName(value = "manga")
    val manga: Manga,
    @SerializedName(value = "role")
    val role: Int
)
