/*
 * Reply envelope with status, message and a single Article as data; the fields are var, so they
 * can be reassigned after parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class ArticleResponse(
    /**
     * Состояние.
     */
    @SerializedName(value = "status")
    var status: Int? = null,

    /**
     * Информация о состоянии запроса.
     */
    @SerializedName(value = "message")
    var message: String? = null,

    /**
     * Результаты запроса.
     */
    @SerializedName(value = "data")
    var data: Article? = null
)
