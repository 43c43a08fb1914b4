/*
 * Gson maps a JSON object's name, type and language_code keys onto this value.
 */
package com.calmenex.animeista.data.models

import com.google.gson.annotations.SerializedName

data class Name(

	@field:SerializedName("name")
	val name: String,

	@field:SerializedName("type")
	val type: Int,

	@field:SerializedName("language_code")
	val languageCode: String
)
