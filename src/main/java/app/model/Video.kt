/*
 * Gson-mapped video entry with source identifiers, content metadata, a view count and an optional
 * linked Anime.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * isSelected is the only var and is nullable, so selection can be set after parsing even if the
 * JSON omits it.
 */
data class Video(

	@SerializedName("msta_id")
	val mstaId: Int,

	@SerializedName("title")
	val title: String,

	@SerializedName("source")
	val source: Int,

	@SerializedName("source_id")
	val sourceId: String,

	@SerializedName("content_title")
	val contentTitle: String,

	@SerializedName("content_author")
	val contentAuthor: String,

	@SerializedName("type")
	val type: Int,

	@SerializedName("views")
	val views: Int,

	@SerializedName("is_selected")
	var isSelected: Boolean?,

	@SerializedName("anime")
	val anime: Anime?

)
