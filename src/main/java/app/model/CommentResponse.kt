/*
 * Reply envelope carrying one Comment under the data key with status and message; every parameter
 * has a default, so Kotlin also generates a no-argument constructor.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class CommentResponse(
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
    val data: Comment? = null
) {
}
