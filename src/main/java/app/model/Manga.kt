package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is bound to the snake_case key named in its b_2 annotation, so renaming a property
 * is harmless but changing a key string breaks the mapping. Only id and mstaId are non-null; every
 * other field may be absent and reads as null. The fields from libraryId through label describe
 * one owner's list entry, and rate1 to rate10 hold one count per score step.
 */
data class Manga(
    @b_2("id") val id: Int,
    @b_2("msta_id") val mstaId: Int,
    @b_2("mal_id") val malId: Int?,
    @b_2("title") val title: String?,
    @b_2("title_en") val titleEn: String?,
    @b_2("genres") val genres: String?,
    @b_2("synopsis") val synopsis: String?,
    @b_2("background") val background: String?,
    @b_2("status") val status: Int?,
    @b_2("chapters") val chapters: Int?,
    @b_2("volumes") val volumes: Int?,
    @b_2("published_from") val publishedFrom: String?,
    @b_2("published_to") val publishedTo: String?,
    @b_2("rank") val rank: Int?,
    @b_2("popularity") val popularity: Int?,
    @b_2("score") val score: Float?,
    @b_2("type") val type: Int?,
    @b_2("image") val image: String?,
    @b_2("favorites") val favorites: Int?,
    @b_2("reading") val reading: Int?,
    @b_2("completed") val completed: Int?,
    @b_2("on_hold") val onHold: Int?,
    @b_2("dropped") val dropped: Int?,
    @b_2("plan_to_read") val planToRead: Int?,
    @b_2("rate_1") val rate1: Int?,
    @b_2("rate_2") val rate2: Int?,
    @b_2("rate_3") val rate3: Int?,
    @b_2("rate_4") val rate4: Int?,
    @b_2("rate_5") val rate5: Int?,
    @b_2("rate_6") val rate6: Int?,
    @b_2("rate_7") val rate7: Int?,
    @b_2("rate_8") val rate8: Int?,
    @b_2("rate_9") val rate9: Int?,
    @b_2("rate_10") val rate10: Int?,
    @b_2("library_id") val libraryId: Int?,
    @b_2("library_owner_id") val libraryOwnerId: Int?,
    @b_2("my_list_type") val myListType: Int?,
    @b_2("volumes_read") val volumesRead: Int?,
    @b_2("chapters_read") val chaptersRead: Int?,
    @b_2("label") val label: Int?
)
