package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a val with no defaults, so all seventeen values must be given at construction.
 * Only userId, type and postBody are non-null; gif, youtube, poll and shared fields may be null.
 * Poll choices and icons pair by number.
 */
data class PostDraft(
    @field:b_2("user_id")
    val userId: Int,
    @field:b_2("type")
    val type: Int,
    @field:b_2("body")
    val postBody: String,
    @field:b_2("gif_url")
    val gifUrl: String?,
    @field:b_2("gif_preview_url")
    val gifPreviewUrl: String?,
    @field:b_2("youtube_url")
    val youtubeUrl: String?,
    @field:b_2("poll_type")
    val pollType: Int?,
    @field:b_2("poll_length")
    val pollLength: Int?,
    @field:b_2("shared_id")
    val sharedId: Int?,
    @field:b_2("poll_choice_1")
    val pollChoice1: String?,
    @field:b_2("poll_choice_1_icon")
    val pollChoice1Icon: String?,
    @field:b_2("poll_choice_2")
    val pollChoice2: String?,
    @field:b_2("poll_choice_2_icon")
    val pollChoice2Icon: String?,
    @field:b_2("poll_choice_3")
    val pollChoice3: String?,
    @field:b_2("poll_choice_3_icon")
    val pollChoice3Icon: String?,
    @field:b_2("poll_choice_4")
    val pollChoice4: String?,
    @field:b_2("poll_choice_4_icon")
    val pollChoice4Icon: String?
)
