package app.model

import com.google.gson.annotations.SerializedName


/**
 * Помеченное слово
 */
data class FlaggedWord(
    @SerializedName(value = "id")
    val id: Int?,

    /**
     * Слово или фраза.
     */
    @SerializedName(value = "word")
    val word: String?,

    /**
     * Интенсивность.
     */
    @SerializedName(value = "intensity")
    val intensity: String?,

    /**
     * Показывать ли слово или фразу.
     */
    @SerializedName(value = "is_shown")
    var isShown: Boolean
)
