package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Server reply for one flagged word; data stays null when the key is absent.
 */
data class FlaggedWordResponse(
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
    val data: FlaggedWord? = null
)
