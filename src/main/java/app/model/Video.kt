package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only isSelected is mutable, and only it and anime may be null; all other keys are required.
 */
data class Video(

	@JsonField("msta_id")
	val mstaId: Int,

	@JsonField("title")
	val title: String,

	@JsonField("source")
	val source: Int,

	@JsonField("source_id")
	val sourceId: String,

	@JsonField("content_title")
	val contentTitle: String,

	@JsonField("content_author")
	val contentAuthor: String,

	@JsonField("type")
	val type: Int,

	@JsonField("views")
	val views: Int,

	@JsonField("is_selected")
	var isSelected: Boolean?,

	@JsonField("anime")
	val anime: Anime?

)
