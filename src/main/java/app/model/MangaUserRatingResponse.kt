package app.model

import com.google.gson.annotations.SerializedName


/** ##################### Ответ сервера на запрос Оценка и рецензии#################### **/

data class MangaUserRatingResponse(
    @SerializedName(value = "status")
    val status: Int?= null,
    @SerializedName(value = "message")
    val message: String?= null,

    @SerializedName(value = "data")
    val data: MangaUserRatingAndReview?= null
)
