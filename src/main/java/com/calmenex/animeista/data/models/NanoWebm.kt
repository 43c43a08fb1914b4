/*
 * Takes the same JSON shape as NanoMp4, with duration as a Double and dims as a list of Long.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class NanoWebm(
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
