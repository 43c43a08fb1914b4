/*
 * Gson-mapped entry in a user's manga list, linking user and manga ids with a list type and read
 * progress.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Progress is kept as separate volume and chapter counts, every field is nullable, and the dates
 * stay raw strings.
 */
data class MyMangaList(
    @SerializedName("user_id")
    val userId: Int?,
    @SerializedName("manga_id")
    val mangaId: Int?,
    @SerializedName("type")
    val type: Int?,
    @SerializedName("volumes_read")
    val volumesRead: Int?,
    @SerializedName("chapters_read")
    val chaptersRead: Int?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?
)
