/*
 * Reply envelope whose data holds a CommentOptionsMenu, named by its full package path under
 * ui.sheets; status and message accompany it, all nullable and null by default.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class CommentOptionsMenuResponse(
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
    val data: com.calmenex.animeista.ui.sheets.CommentOptionsMenu? = null,
)
