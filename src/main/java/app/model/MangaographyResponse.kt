package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Server reply for a mangaography list; data defaults to an empty list, so a missing key reads as
 * no entries.
 */
data class MangaographyResponse(

    /**
     * Состояние.
     */
    @b_2(value = "status")
    var status: Int? = null,

    /**
     * Информация о состоянии запроса.
     */
    @b_2(value = "message")
    var message: String? = null,

    /**
     * Результаты запроса.
     */
    @b_2(value ="data")
    var data: List<Mangaography> = emptyList()
)
