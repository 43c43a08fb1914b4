package app.model

import com.google.gson.annotations.SerializedName

/**
 * A user's score for a manga (one value, posted by manga/rating/rate.php).
 */
data class MangaRating(
    @SerializedName("id") val id: Int?,
    @SerializedName("user_id") val userId: Int?,
    @SerializedName("manga_id") val mangaId: Int?,
    @SerializedName("rating") val rating: Int
)
