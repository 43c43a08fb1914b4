/*
 * Reply envelope whose data is a list of Mangaography entries; since every parameter has a
 * default, a reply without a data key leaves the list empty instead of null.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class MangaographyResponse(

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
    @SerializedName(value ="data")
    var data: List<Mangaography> = emptyList()
)
