package app.model

import com.google.gson.annotations.SerializedName as b_2

/** ##################### Ответ сервера на запрос Оценка и рецензии#################### **/

data class MangaUserRatingResponse(
    @b_2(value = "status")
    val status: Int?= null,
    @b_2(value = "message")
    val message: String?= null,

    @b_2(value = "data")
    val data: MangaUserRatingAndReview?= null
)
