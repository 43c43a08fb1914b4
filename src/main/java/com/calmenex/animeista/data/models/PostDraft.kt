/*
 * Describes a post to send as JSON through Gson, with each property mapped to a snake_case key by
 * its SerializedName annotation. Only userId, type and postBody are required; the GIF, YouTube,
 * poll and shared-post fields are nullable and may be left empty.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

/**
 * Poll choices are four flat numbered pairs of text and icon rather than a list. A draft therefore
 * holds at most four choices, and unused pairs stay null.
 */
data class PostDraft(
    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("type")
    val type: Int,

    @SerializedName("body")
    val postBody: String,

    @SerializedName("gif_url")
    val gifUrl: String?,

    @SerializedName("gif_preview_url")
    val gifPreviewUrl: String?,

    @SerializedName("youtube_url")
    val youtubeUrl: String?,

    @SerializedName("poll_type")
    val pollType: Int?,

    @SerializedName("poll_length")
    val pollLength: Int?,

    @SerializedName("shared_id")
    val sharedId: Int?,

    @SerializedName("poll_choice_1")
    val pollChoice1: String?,
    @SerializedName("poll_choice_1_icon")
    val pollChoice1Icon: String?,
    @SerializedName("poll_choice_2")
    val pollChoice2: String?,
    @SerializedName("poll_choice_2_icon")
    val pollChoice2Icon: String?,
    @SerializedName("poll_choice_3")
    val pollChoice3: String?,
    @SerializedName("poll_choice_3_icon")
    val pollChoice3Icon: String?,
    @SerializedName("poll_choice_4")
    val pollChoice4: String?,
    @SerializedName("poll_choice_4_icon")
    val pollChoice4Icon: String?
)
