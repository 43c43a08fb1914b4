package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The four Int fields are non-nullable and have no defaults; only the text and image fields may be
 * null.
 */
data class Related(
        @b_2("msta_id")
        val mstaId: Int,
        @b_2("title")
        val title: String?,
        @b_2("title_en")
        val titleEn: String?,
        @b_2("info1")
        val info1: String?,
        @b_2("type")
        val type: Int,
        @b_2("image")
        val image: String?,
        @b_2("relation_type")
        val relationType: Int,
        @b_2("related_type")
        val relatedType: Int
)
