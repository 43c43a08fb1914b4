package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only id and mstaId are non-null, so a payload missing either cannot build this object. The ten
 * rate fields hold one count per score from 1 to 10; a mean is their weighted sum over their
 * total, e.g. rate10=3 and rate8=1 give (30+8)/4 = 9.5. Library fields are null unless the title
 * sits in a user's list. Status, type, season, rating and broadcastDay are integer codes, while
 * broadcastTime and the airing dates stay as raw strings.
 */
data class Anime(
    @b_2("id")val id: Int,
    @b_2("msta_id")val mstaId: Int,
    @b_2("mal_id")val malId: Int?,
    @b_2("title")val title: String?,
    @b_2("title_en")val titleEn: String?,
    @b_2("locale_title")val localeTitle: String?,
    @b_2("genres")val genres: String?,
    @b_2("synopsis")val synopsis: String?,
    @b_2("background")val background: String?,
    @b_2("status")val status: Int?,
    @b_2("episodes")val episodes: Int?,
    @b_2("duration")val duration: Int?,
    @b_2("broadcast_day")val broadcastDay: Int?,
    @b_2("broadcast_time")val broadcastTime: String?,
    @b_2("year")val year: Int?,
    @b_2("airing_from")val airingFrom: String?,
    @b_2("airing_to")val airingTo: String?,
    @b_2("season")val season: Int?,
    @b_2("season_no")val seasonNo: Int?,
    @b_2("source")val source: String?,
    @b_2("rating")val rating: Int?,
    @b_2("rank")val rank: Int?,
    @b_2("popularity")val popularity: Int?,
    @b_2("score")val score: Float?,
    @b_2("type")val type: Int?,
    @b_2("image")val image: String?,
    @b_2("favorites")val favorites: Int?,
    @b_2("watching")val watching: Int?,
    @b_2("completed")val completed: Int?,
    @b_2("on_hold")val onHold: Int?,
    @b_2("dropped")val dropped: Int?,
    @b_2("plan_to_watch")val planToWatch: Int?,
    @b_2("rate_1")val rate1: Int?,
    @b_2("rate_2")val rate2: Int?,
    @b_2("rate_3")val rate3: Int?,
    @b_2("rate_4")val rate4: Int?,
    @b_2("rate_5")val rate5: Int?,
    @b_2("rate_6")val rate6: Int?,
    @b_2("rate_7")val rate7: Int?,
    @b_2("rate_8")val rate8: Int?,
    @b_2("rate_9")val rate9: Int?,
    @b_2("rate_10")val rate10: Int?,
    @b_2("library_id")val libraryId: Int?,
    @b_2("library_owner_id")val libraryOwnerId: Int?,
    @b_2("my_list_type")val myListType: Int?,
    @b_2("episodes_seen")val episodesSeen: Int?,
    @b_2("label")val label: Int?
)
