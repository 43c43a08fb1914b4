package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * One manga paired with an integer role; both are required, never null.
 */
data class Mangaography(
    @b_2(value = "manga")
    val manga: Manga,
    @b_2(value = "role")
    val role: Int
)
