/*
 * Holds a new post as Gson-annotated fields ready to be turned into JSON. It carries the author
 * id, a post type and a body, plus optional GIF, YouTube and shared-post references and poll
 * settings. Up to four poll choices each have a text key and a matching icon key.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Every parameter is a val without a default, so each one, nullable ones included, must be passed
 * at construction. The body text sits in postBody but is written under the key "body".
 */
data class PostDraft(
    @field:SerializedName("user_id")
    val userId: Int,
    @field:SerializedName("type")
    val type: Int,
    @field:SerializedName("body")
    val postBody: String,
    @field:SerializedName("gif_url")
    val gifUrl: String?,
    @field:SerializedName("gif_preview_url")
    val gifPreviewUrl: String?,
    @field:SerializedName("youtube_url")
    val youtubeUrl: String?,
    @field:SerializedName("poll_type")
    val pollType: Int?,
    @field:SerializedName("poll_length")
    val pollLength: Int?,
    @field:SerializedName("shared_id")
    val sharedId: Int?,
    @field:SerializedName("poll_choice_1")
    val pollChoice1: String?,
    @field:SerializedName("poll_choice_1_icon")
    val pollChoice1Icon: String?,
    @field:SerializedName("poll_choice_2")
    val pollChoice2: String?,
    @field:SerializedName("poll_choice_2_icon")
    val pollChoice2Icon: String?,
    @field:SerializedName("poll_choice_3")
    val pollChoice3: String?,
    @field:SerializedName("poll_choice_3_icon")
    val pollChoice3Icon: String?,
    @field:SerializedName("poll_choice_4")
    val pollChoice4: String?,
    @field:SerializedName("poll_choice_4_icon")
    val pollChoice4Icon: String?
)
