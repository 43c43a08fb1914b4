/*
 * Holds one record of settings decoded from JSON, with one property per key, grouped by key
 * prefix: status flags, version numbers and name, store, website and social URLs, current, next
 * and previous seasons with their years, chart, member and winner limits, prices, levels, and
 * AdMob and Unity ad capping counts per content area. It has no logic of its own, so any checks or
 * defaults for these values happen wherever it is read.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each property by the key string in its SerializedName rather than by the Kotlin
 * name, so a property can be renamed freely, but editing a key string silently stops that value
 * from being read. Only id and urlFacebook are declared non-nullable; every other value may be
 * null, and callers need a fallback for it. Being a data class, equals, hashCode, copy and
 * toString cover every field, so two configs are equal only when all forty-odd values match.
 */
data class RemoteConfig(
    @SerializedName(value = "id")
    val id: Int,

    @SerializedName(value = "status_server_maintenance")
    val statusServerMaintenance: Int?,

    @SerializedName(value = "status_stars_sending_disabled")
    val statusStarsSendingDisabled: Int?,

    @SerializedName(value = "droid_current_version")
    val appCurrentVersion: Int?,

    @SerializedName(value = "droid_required_version")
    val appRequiredVersion: Int?,

    @SerializedName(value = "droid_current_version_name")
    val appCurrentVersionName: String?,

    @SerializedName(value = "url_play_store")
    val urlPlayStore: String?,

    @SerializedName(value = "url_app_store")
    val urlAppStore: String?,

    @SerializedName(value = "url_website")
    val urlWebsite: String?,

    @SerializedName(value = "url_facebook")
    val urlFacebook: String,

    @SerializedName(value = "url_twitter")
    val urlTwitter: String?,

    @SerializedName(value = "url_youtube")
    val urlYoutube: String?,

    @SerializedName(value = "url_instagram")
    val urlInstagram: String?,

    @SerializedName(value = "season_current")
    val seasonCurrent: Int?,

    @SerializedName(value = "season_current_year")
    val seasonCurrentYear: Int?,

    @SerializedName(value = "season_next")
    val seasonNext: Int?,

    @SerializedName(value = "season_next_year")
    val seasonNextYear: Int?,

    @SerializedName(value = "season_previous")
    val seasonPrevious: Int?,

    @SerializedName(value = "season_previous_year")
    val seasonPreviousYear: Int?,

    @SerializedName(value = "chart_articles")
    val chartArticles: Int?,

    @SerializedName(value = "chart_events")
    val chartEvents: Int?,

    @SerializedName(value = "max_group_members")
    val maxGroupMembers: Int?,

    @SerializedName(value = "max_event_moderators")
    val maxEventModerators: Int?,

    @SerializedName(value = "max_event_winners")
    val maxEventWinners: Int?,

    @SerializedName(value = "price_group_creation")
    val priceGroupCreation: Int?,

    @SerializedName(value = "price_event_creation")
    val priceEventCreation: Int?,

    @SerializedName(value = "price_animated_profile_picture")
    val priceAnimatedProfilePicture: Int?,

    @SerializedName(value = "price_animated_profile_cover")
    val priceAnimatedProfileCover: Int?,

    @SerializedName(value = "level_stars_sending")
    val levelStarsSending: Int?,

    @SerializedName(value = "level_event_creation")
    val levelEventCreation: Int?,

    @SerializedName(value = "ads_capping_admob_chats")
    val adsCappingAdMobChats: Int?,

    @SerializedName(value = "ads_capping_admob_articles")
    val adsCappingAdMobArticles: Int?,

    @SerializedName(value = "ads_capping_admob_events")
    val adsCappingAdMobEvents: Int?,

    @SerializedName(value = "ads_capping_admob_videos")
    val adsCappingAdMobVideos: Int?,

    @SerializedName(value = "ads_capping_admob_stars_redeem")
    val adsCappingAdMobStarsRedeem: Int?,

    @SerializedName(value = "ads_capping_unity_chats")
    val adsCappingUnityChats: Int?,

    @SerializedName(value = "ads_capping_unity_articles")
    val adsCappingUnityArticles: Int?,

    @SerializedName(value = "ads_capping_unity_events")
    val adsCappingUnityEvents: Int?,

    @SerializedName(value = "ads_capping_unity_videos")
    val adsCappingUnityVideos: Int?,

    @SerializedName(value = "ads_capping_unity_stars_redeem")
    val adsCappingUnityStarsRedeem: Int?
)
