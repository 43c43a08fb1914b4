/*
 * Holds one anime record as Gson reads it from JSON. Each property is bound to a snake_case key
 * through @SerializedName, so the Kotlin names can differ from the wire names. Only id and mstaId
 * are declared non-null. Every other field is nullable, so a key that is absent or null leaves
 * that property null.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * All properties are val, so a record is read-only once Gson builds it, and copy() is the way to
 * derive a changed one. As a data class it compares every property in equals and hashCode, so two
 * records with the same id but a different episodesSeen are not equal. rate1 to rate10 are ten
 * separate nullable Ints keyed rate_1 to rate_10, not one list.
 */
data class Anime(
    @SerializedName("id")val id: Int,
    @SerializedName("msta_id")val mstaId: Int,
    @SerializedName("mal_id")val malId: Int?,
    @SerializedName("title")val title: String?,
    @SerializedName("title_en")val titleEn: String?,
    @SerializedName("locale_title")val localeTitle: String?,
    @SerializedName("genres")val genres: String?,
    @SerializedName("synopsis")val synopsis: String?,
    @SerializedName("background")val background: String?,
    @SerializedName("status")val status: Int?,
    @SerializedName("episodes")val episodes: Int?,
    @SerializedName("duration")val duration: Int?,
    @SerializedName("broadcast_day")val broadcastDay: Int?,
    @SerializedName("broadcast_time")val broadcastTime: String?,
    @SerializedName("year")val year: Int?,
    @SerializedName("airing_from")val airingFrom: String?,
    @SerializedName("airing_to")val airingTo: String?,
    @SerializedName("season")val season: Int?,
    @SerializedName("season_no")val seasonNo: Int?,
    @SerializedName("source")val source: String?,
    @SerializedName("rating")val rating: Int?,
    @SerializedName("rank")val rank: Int?,
    @SerializedName("popularity")val popularity: Int?,
    @SerializedName("score")val score: Float?,
    @SerializedName("type")val type: Int?,
    @SerializedName("image")val image: String?,
    @SerializedName("favorites")val favorites: Int?,
    @SerializedName("watching")val watching: Int?,
    @SerializedName("completed")val completed: Int?,
    @SerializedName("on_hold")val onHold: Int?,
    @SerializedName("dropped")val dropped: Int?,
    @SerializedName("plan_to_watch")val planToWatch: Int?,
    @SerializedName("rate_1")val rate1: Int?,
    @SerializedName("rate_2")val rate2: Int?,
    @SerializedName("rate_3")val rate3: Int?,
    @SerializedName("rate_4")val rate4: Int?,
    @SerializedName("rate_5")val rate5: Int?,
    @SerializedName("rate_6")val rate6: Int?,
    @SerializedName("rate_7")val rate7: Int?,
    @SerializedName("rate_8")val rate8: Int?,
    @SerializedName("rate_9")val rate9: Int?,
    @SerializedName("rate_10")val rate10: Int?,
    @SerializedName("library_id")val libraryId: Int?,
    @SerializedName("library_owner_id")val libraryOwnerId: Int?,
    @SerializedName("my_list_type")val myListType: Int?,
    @SerializedName("episodes_seen")val episodesSeen: Int?,
    @SerializedName("label")val label: Int?
)
