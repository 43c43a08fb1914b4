package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is non-nullable with no default, so each listed JSON key must be present. The
 * created value is kept as Double.
 */
data class Tenor (

	@JsonField("id")
	val id: String,

	@JsonField("title")
	val title: String,

	@JsonField("media_formats")
	val mediaFormats: MediaFormats,

	@JsonField("created")
	val created: Double,

	@JsonField("content_description")
	val contentDescription: String,

	@JsonField("itemurl")
	val itemUrl: String,
	
	@JsonField("url")
	val url: String,
	
	@JsonField("tags")
	val tags: List<String>,
	
	@JsonField("flags")
	val flags: List<String>,
	
	@JsonField("hasaudio")
	val hasAudio: Boolean

)
