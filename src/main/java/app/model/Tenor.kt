/*
 * Gson-mapped Tenor GIF result with ids, title, media formats, a Double creation time, tags, flags
 * and an audio flag.
 */
package app.model

import com.google.gson.annotations.SerializedName


/**
 * Properties are non-null, yet Gson sets fields reflectively, so a missing key can leave one null.
 */
data class Tenor (

	@SerializedName("id")
	val id: String,

	@SerializedName("title")
	val title: String,

	@SerializedName("media_formats")
	val mediaFormats: MediaFormats,

	@SerializedName("created")
	val created: Double,

	@SerializedName("content_description")
	val contentDescription: String,

	@SerializedName("itemurl")
	val itemUrl: String,
	
	@SerializedName("url")
	val url: String,
	
	@SerializedName("tags")
	val tags: List<String>,
	
	@SerializedName("flags")
	val flags: List<String>,
	
	@SerializedName("hasaudio")
	val hasAudio: Boolean

)
