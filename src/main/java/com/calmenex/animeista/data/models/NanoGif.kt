/*
 * Gson fills each field from the JSON key named in its annotation: url, duration, preview, dims as
 * a list, and size.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class NanoGif(
	@field:SerializedName("url")
	val url: String,
	@field:SerializedName("duration")
	val duration: Double,
	@field:SerializedName("preview")
	val preview: String,
	@field:SerializedName("dims")
	val dims: List<Long>,
	@field:SerializedName("size")
	val size: Long
)
