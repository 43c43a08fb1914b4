package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Server reply for the article editor; data stays null when the key is absent.
 */
data class ArticleEditorResponse(

    /**
     * Состояние.
     */
    @b_2(value = "status")
    val status: Int? = null,

    /**
     * Информация о состоянии запроса.
     */
    @b_2(value = "message")
    val message: String? = null,

    /**
     * Результаты запроса.
     */
    @b_2(value = "data")
    val data: ArticleEditor? = null
)
