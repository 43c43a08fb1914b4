/*
 * Wraps a server reply whose data key carries an ArticleEditor beside a status code and message;
 * each field defaults to null when absent.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class ArticleEditorResponse(

    /**
     * Состояние.
     */
    @SerializedName(value = "status")
    val status: Int? = null,

    /**
     * Информация о состоянии запроса.
     */
    @SerializedName(value = "message")
    val message: String? = null,

    /**
     * Результаты запроса.
     */
    @SerializedName(value = "data")
    val data: ArticleEditor? = null
)
