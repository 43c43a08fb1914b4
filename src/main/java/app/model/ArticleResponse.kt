package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Server reply for one article; status, message and data default to null.
 */
data class ArticleResponse(
    /**
     * Состояние.
     */
    @b_2(value = "status")
    var status: Int? = null,

    /**
     * Информация о состоянии запроса.
     */
    @b_2(value = "message")
    var message: String? = null,

    /**
     * Результаты запроса.
     */
    @b_2(value = "data")
    var data: Article? = null
)
