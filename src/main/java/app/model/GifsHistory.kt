/*
 * Describes one GIF record by id, with optional full, tiny and preview URLs and a source, read
 * from snake_case JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName


data class GifsHistory(
        @SerializedName("id")
        val id: String,
        @SerializedName("gif_url")
        val gifUrl: String?,
        @SerializedName("gif_tiny_url")
        val gifTinyUrl: String?,
        @SerializedName("gif_preview_url")
        val gifPreviewUrl: String?,
        @SerializedName("source")
        val source: String?
)
