/*
 * Mirrors NanoGif field for field; Gson reads url, duration, preview, dims and size into it from
 * JSON.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class NanoMp4(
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
