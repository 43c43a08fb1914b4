package app.model

import com.google.gson.annotations.SerializedName


/**
 * Each property is bound to the JSON key named in its SerializedName annotation, so renaming a Kotlin
 * property is safe but changing a key string breaks parsing. Only id and urlFacebook are
 * non-nullable; every other field may be absent or null, and callers must supply their own
 * fallback. A missing id or Facebook URL cannot be represented as null here, so a payload without
 * them may fail to bind or leave a null behind a non-null type, depending on the SerializedName serializer.
 * The season, year, price, level, capping and requirement values arrive as plain Int with no range
 * check, so zero or negative numbers pass through unchanged. The status_ flags are Int rather than
 * Boolean, so readers must decide which numbers count as on. Being a data class, equality compares
 * all fields.
 */
data class RemoteConfig(
    @SerializedName("id") val id: Int,
    @SerializedName("status_server_maintenance") val statusServerMaintenance: Int?,
    @SerializedName("status_stars_sending_disabled") val statusStarsSendingDisabled: Int?,
    @SerializedName("status_recent_feeds_hidden") val statusRecentFeedsHidden: Int?,
    @SerializedName("status_staff_panel_hidden") val statusStaffPanelHidden: Int?,
    @SerializedName("droid_current_version") val appCurrentVersion: Int?,
    @SerializedName("droid_required_version") val appRequiredVersion: Int?,
    @SerializedName("droid_current_version_name") val appCurrentVersionName: String?,
    @SerializedName("url_play_store") val urlPlayStore: String?,
    @SerializedName("url_app_store") val urlAppStore: String?,
    @SerializedName("url_website") val urlWebsite: String?,
    @SerializedName("url_facebook") val urlFacebook: String,
    @SerializedName("url_twitter") val urlTwitter: String?,
    @SerializedName("url_youtube") val urlYoutube: String?,
    @SerializedName("url_instagram") val urlInstagram: String?,
    @SerializedName("season_current") val seasonCurrent: Int?,
    @SerializedName("season_current_year") val seasonCurrentYear: Int?,
    @SerializedName("season_next") val seasonNext: Int?,
    @SerializedName("season_next_year") val seasonNextYear: Int?,
    @SerializedName("season_previous") val seasonPrevious: Int?,
    @SerializedName("season_previous_year") val seasonPreviousYear: Int?,
    @SerializedName("chart_articles") val chartArticles: Int?,
    @SerializedName("chart_events") val chartEvents: Int?,
    @SerializedName("max_group_members") val maxGroupMembers: Int?,
    @SerializedName("max_event_moderators") val maxEventModerators: Int?,
    @SerializedName("max_event_winners") val maxEventWinners: Int?,
    @SerializedName("price_group_creation") val priceGroupCreation: Int?,
    @SerializedName("price_event_creation") val priceEventCreation: Int?,
    @SerializedName("price_animated_profile_picture") val priceAnimatedProfilePicture: Int?,
    @SerializedName("price_animated_profile_cover") val priceAnimatedProfileCover: Int?,
    @SerializedName("price_verification_standard") val priceVerificationStandard: Int?,
    @SerializedName("price_membership_premium") val priceMembershipPremium: Int?,
    @SerializedName("level_stars_sending") val levelStarsSending: Int?,
    @SerializedName("level_event_creation") val levelEventCreation: Int?,
    @SerializedName("ads_capping_admob_chats") val adsCappingAdMobChats: Int?,
    @SerializedName("ads_capping_admob_articles") val adsCappingAdMobArticles: Int?,
    @SerializedName("ads_capping_admob_events") val adsCappingAdMobEvents: Int?,
    @SerializedName("ads_capping_admob_videos") val adsCappingAdMobVideos: Int?,
    @SerializedName("ads_capping_admob_stars_redeem") val adsCappingAdMobStarsRedeem: Int?,
    @SerializedName("ads_capping_unity_chats") val adsCappingUnityChats: Int?,
    @SerializedName("ads_capping_unity_articles") val adsCappingUnityArticles: Int?,
    @SerializedName("ads_capping_unity_events") val adsCappingUnityEvents: Int?,
    @SerializedName("ads_capping_unity_videos") val adsCappingUnityVideos: Int?,
    @SerializedName("ads_capping_unity_stars_redeem") val adsCappingUnityStarsRedeem: Int?,
    @SerializedName("ads_list_native_per_items") val adsListNativePerItems: Int?,
    @SerializedName("membership_content_creator_required_level") val membershipContentCreatorRequiredLevel: Int?,
    @SerializedName("membership_content_creator_required_followers") val membershipContentCreatorRequiredFollowers: Int?,
    @SerializedName("membership_content_creator_required_account_age") val membershipContentCreatorRequiredAccountAge: Int?,
    @SerializedName("membership_content_creator_required_posts") val membershipContentCreatorRequiredPosts: Int?,
    @SerializedName("membership_content_creator_required_comments") val membershipContentCreatorRequiredComments: Int?,
    @SerializedName("verification_standard_required_level") val verificationStandardRequiredLevel: Int?,
    @SerializedName("verification_standard_required_followers") val verificationStandardRequiredFollowers: Int?,
    @SerializedName("verification_standard_required_account_age") val verificationStandardRequiredAccountAge: Int?,
    @SerializedName("verification_standard_required_posts") val verificationStandardRequiredPosts: Int?,
    @SerializedName("verification_standard_required_comments") val verificationStandardRequiredComments: Int?
)
