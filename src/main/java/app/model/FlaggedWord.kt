package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Помеченное слово
 */
data class FlaggedWord(
    @b_2(value = "id")
    val id: Int?,

    /**
     * Слово или фраза.
     */
    @b_2(value = "word")
    val word: String?,

    /**
     * Интенсивность.
     */
    @b_2(value = "intensity")
    val intensity: String?,

    /**
     * Показывать ли слово или фразу.
     */
    @b_2(value = "is_shown")
    var isShown: Boolean
)
