/*
 * Describes one related item keyed by msta_id, with optional titles, info text and image.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * type, relation_type and related_type are kept as plain integers and are required, while the text
 * fields and image may be null.
 */
data class Related(
        @SerializedName("msta_id")
        val mstaId: Int,
        @SerializedName("title")
        val title: String?,
        @SerializedName("title_en")
        val titleEn: String?,
        @SerializedName("info1")
        val info1: String?,
        @SerializedName("type")
        val type: Int,
        @SerializedName("image")
        val image: String?,
        @SerializedName("relation_type")
        val relationType: Int,
        @SerializedName("related_type")
        val relatedType: Int
)
