package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Server reply holding a comment options menu; every field defaults, so data is null when absent.
 */
data class CommentOptionsMenuResponse(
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
    val data: com.calmenex.animeista.ui.sheets.CommentOptionsMenu? = null,
)
