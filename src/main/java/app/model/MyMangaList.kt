package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Volumes and chapters are counted separately, and every field may be null when absent.
 */
data class MyMangaList(
    @b_2("user_id")
    val userId: Int?,
    @b_2("manga_id")
    val mangaId: Int?,
    @b_2("type")
    val type: Int?,
    @b_2("volumes_read")
    val volumesRead: Int?,
    @b_2("chapters_read")
    val chaptersRead: Int?,
    @b_2("date")
    val date: String?,
    @b_2("start_date")
    val startDate: String?,
    @b_2("end_date")
    val endDate: String?
)
