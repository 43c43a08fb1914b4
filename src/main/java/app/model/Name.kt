package app.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each field binds to the JSON key in its annotation; all three are required and non-nullable.
 */
data class Name(

	@JsonField("name")
	val name: String,

	@JsonField("type")
	val type: Int,

	@JsonField("language_code")
	val languageCode: String

)
