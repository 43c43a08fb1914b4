package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each property is bound to the JSON key named in its b_2 annotation, so renaming a Kotlin
 * property is safe but changing a key string breaks parsing. Only id and urlFacebook are
 * non-nullable; every other field may be absent or null, and callers must supply their own
 * fallback. A missing id or Facebook URL cannot be represented as null here, so a payload without
 * them may fail to bind or leave a null behind a non-null type, depending on the b_2 serializer.
 * The season, year, price, level, capping and requirement values arrive as plain Int with no range
 * check, so zero or negative numbers pass through unchanged. The status_ flags are Int rather than
 * Boolean, so readers must decide which numbers count as on. Being a data class, equality compares
 * all fields.
 */
data class RemoteConfig(
    @b_2("id") val id: Int,
    @b_2("status_server_maintenance") val statusServerMaintenance: Int?,
    @b_2("status_stars_sending_disabled") val statusStarsSendingDisabled: Int?,
    @b_2("status_recent_feeds_hidden") val statusRecentFeedsHidden: Int?,
    @b_2("status_staff_panel_hidden") val statusStaffPanelHidden: Int?,
    @b_2("droid_current_version") val appCurrentVersion: Int?,
    @b_2("droid_required_version") val appRequiredVersion: Int?,
    @b_2("droid_current_version_name") val appCurrentVersionName: String?,
    @b_2("url_play_store") val urlPlayStore: String?,
    @b_2("url_app_store") val urlAppStore: String?,
    @b_2("url_website") val urlWebsite: String?,
    @b_2("url_facebook") val urlFacebook: String,
    @b_2("url_twitter") val urlTwitter: String?,
    @b_2("url_youtube") val urlYoutube: String?,
    @b_2("url_instagram") val urlInstagram: String?,
    @b_2("season_current") val seasonCurrent: Int?,
    @b_2("season_current_year") val seasonCurrentYear: Int?,
    @b_2("season_next") val seasonNext: Int?,
    @b_2("season_next_year") val seasonNextYear: Int?,
    @b_2("season_previous") val seasonPrevious: Int?,
    @b_2("season_previous_year") val seasonPreviousYear: Int?,
    @b_2("chart_articles") val chartArticles: Int?,
    @b_2("chart_events") val chartEvents: Int?,
    @b_2("max_group_members") val maxGroupMembers: Int?,
    @b_2("max_event_moderators") val maxEventModerators: Int?,
    @b_2("max_event_winners") val maxEventWinners: Int?,
    @b_2("price_group_creation") val priceGroupCreation: Int?,
    @b_2("price_event_creation") val priceEventCreation: Int?,
    @b_2("price_animated_profile_picture") val priceAnimatedProfilePicture: Int?,
    @b_2("price_animated_profile_cover") val priceAnimatedProfileCover: Int?,
    @b_2("price_verification_standard") val priceVerificationStandard: Int?,
    @b_2("price_membership_premium") val priceMembershipPremium: Int?,
    @b_2("level_stars_sending") val levelStarsSending: Int?,
    @b_2("level_event_creation") val levelEventCreation: Int?,
    @b_2("ads_capping_admob_chats") val adsCappingAdMobChats: Int?,
    @b_2("ads_capping_admob_articles") val adsCappingAdMobArticles: Int?,
    @b_2("ads_capping_admob_events") val adsCappingAdMobEvents: Int?,
    @b_2("ads_capping_admob_videos") val adsCappingAdMobVideos: Int?,
    @b_2("ads_capping_admob_stars_redeem") val adsCappingAdMobStarsRedeem: Int?,
    @b_2("ads_capping_unity_chats") val adsCappingUnityChats: Int?,
    @b_2("ads_capping_unity_articles") val adsCappingUnityArticles: Int?,
    @b_2("ads_capping_unity_events") val adsCappingUnityEvents: Int?,
    @b_2("ads_capping_unity_videos") val adsCappingUnityVideos: Int?,
    @b_2("ads_capping_unity_stars_redeem") val adsCappingUnityStarsRedeem: Int?,
    @b_2("ads_list_native_per_items") val adsListNativePerItems: Int?,
    @b_2("membership_content_creator_required_level") val membershipContentCreatorRequiredLevel: Int?,
    @b_2("membership_content_creator_required_followers") val membershipContentCreatorRequiredFollowers: Int?,
    @b_2("membership_content_creator_required_account_age") val membershipContentCreatorRequiredAccountAge: Int?,
    @b_2("membership_content_creator_required_posts") val membershipContentCreatorRequiredPosts: Int?,
    @b_2("membership_content_creator_required_comments") val membershipContentCreatorRequiredComments: Int?,
    @b_2("verification_standard_required_level") val verificationStandardRequiredLevel: Int?,
    @b_2("verification_standard_required_followers") val verificationStandardRequiredFollowers: Int?,
    @b_2("verification_standard_required_account_age") val verificationStandardRequiredAccountAge: Int?,
    @b_2("verification_standard_required_posts") val verificationStandardRequiredPosts: Int?,
    @b_2("verification_standard_required_comments") val verificationStandardRequiredComments: Int?
)
