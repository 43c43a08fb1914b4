package app.model

import com.google.gson.annotations.SerializedName


/**
 * Each property is bound to the snake_case key named in its SerializedName annotation, so renaming a property
 * is harmless but changing a key string breaks the mapping. Only id and mstaId are non-null; every
 * other field may be absent and reads as null. The fields from libraryId through label describe
 * one owner's list entry, and rate1 to rate10 hold one count per score step.
 */
data class Manga(
    @SerializedName("id") val id: Int,
    @SerializedName("msta_id") val mstaId: Int,
    @SerializedName("mal_id") val malId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("title_en") val titleEn: String?,
    @SerializedName("genres") val genres: String?,
    @SerializedName("synopsis") val synopsis: String?,
    @SerializedName("background") val background: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("chapters") val chapters: Int?,
    @SerializedName("volumes") val volumes: Int?,
    @SerializedName("published_from") val publishedFrom: String?,
    @SerializedName("published_to") val publishedTo: String?,
    @SerializedName("rank") val rank: Int?,
    @SerializedName("popularity") val popularity: Int?,
    @SerializedName("score") val score: Float?,
    @SerializedName("type") val type: Int?,
    @SerializedName("image") val image: String?,
    @SerializedName("favorites") val favorites: Int?,
    @SerializedName("reading") val reading: Int?,
    @SerializedName("completed") val completed: Int?,
    @SerializedName("on_hold") val onHold: Int?,
    @SerializedName("dropped") val dropped: Int?,
    @SerializedName("plan_to_read") val planToRead: Int?,
    @SerializedName("rate_1") val rate1: Int?,
    @SerializedName("rate_2") val rate2: Int?,
    @SerializedName("rate_3") val rate3: Int?,
    @SerializedName("rate_4") val rate4: Int?,
    @SerializedName("rate_5") val rate5: Int?,
    @SerializedName("rate_6") val rate6: Int?,
    @SerializedName("rate_7") val rate7: Int?,
    @SerializedName("rate_8") val rate8: Int?,
    @SerializedName("rate_9") val rate9: Int?,
    @SerializedName("rate_10") val rate10: Int?,
    @SerializedName("library_id") val libraryId: Int?,
    @SerializedName("library_owner_id") val libraryOwnerId: Int?,
    @SerializedName("my_list_type") val myListType: Int?,
    @SerializedName("volumes_read") val volumesRead: Int?,
    @SerializedName("chapters_read") val chaptersRead: Int?,
    @SerializedName("label") val label: Int?
)
