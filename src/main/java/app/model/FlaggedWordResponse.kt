/*
 * Reply envelope that carries a single FlaggedWord under the data key, next to the status code and
 * message, all of them optional.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class FlaggedWordResponse(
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
    val data: FlaggedWord? = null
)
