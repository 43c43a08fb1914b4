package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * id is the only non-nullable field; each of the three URL fields and source may be null.
 */
data class GifsHistory(
        @b_2("id")
        val id: String,
        @b_2("gif_url")
        val gifUrl: String?,
        @b_2("gif_tiny_url")
        val gifTinyUrl: String?,
        @b_2("gif_preview_url")
        val gifPreviewUrl: String?,
        @b_2("source")
        val source: String?
)
